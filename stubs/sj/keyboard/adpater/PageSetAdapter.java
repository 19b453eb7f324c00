// Stand-in for the emoticon keyboard's PageSetAdapter: pages of emoticon grids (each page ends with a delete key) for a ViewPager, written from its callers.
package sj.keyboard.adpater;

import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

import sj.keyboard.interfaces.EmoticonClickListener;

public class PageSetAdapter extends PagerAdapter {
    public static final int COLUMNS = 7;
    public static final int PER_PAGE = COLUMNS * 3 - 1;
    private static final String DELETE = "\u232B";

    private final List<List<String>> pages = new ArrayList<>();
    private final List<EmoticonClickListener> listeners = new ArrayList<>();

    /** Adds the emoticons (their text), PER_PAGE to a page, tapped ones going to the listener. */
    public void add(List<String> emoticons, EmoticonClickListener listener) {
        for (int i = 0; i < emoticons.size(); i += PER_PAGE) {
            pages.add(new ArrayList<>(emoticons.subList(i, Math.min(emoticons.size(), i + PER_PAGE))));
            listeners.add(listener);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final List<String> cells = new ArrayList<>(pages.get(position));
        cells.add(DELETE);
        final EmoticonClickListener listener = listeners.get(position);
        GridView grid = new GridView(container.getContext());
        grid.setNumColumns(COLUMNS);
        grid.setGravity(Gravity.CENTER);
        grid.setAdapter(new ArrayAdapter<>(container.getContext(), android.R.layout.simple_list_item_1, cells));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                if (listener == null) return;
                boolean delete = pos == cells.size() - 1;
                listener.onEmoticonClick(delete ? null : cells.get(pos), 0, delete);
            }
        });
        container.addView(grid);
        return grid;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
