/*
 * Shows the emotion panel as a grid with one cell per entry of the classic map, in the map's
 * insertion order, plus a final delete cell. The same list of names, with null marking the delete
 * cell, feeds both the adapter and the click listener, so grid positions line up with names. A
 * click only edits text once a text box is attached to the helper instance for this activity.
 */
package net.calrolix.playticketbar.calrolix.base.emotionkeybord.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.emotionkeybord.utils.EmotionUtils;
import net.calrolix.playticketbar.calrolix.base.emotionkeybord.utils.GlobalOnItemClickManagerUtils;

/**
 * 表情面板：各表情加最后一个删除键，点击交给 GlobalOnItemClickManagerUtils
 */
public class EmotiomComplateFragment extends Fragment {

    public static final String EMOTION_MAP_TYPE = "EMOTION_MAP_TYPE";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_emotion_complate, container, false);
        // The type comes from the arguments that FragmentFactory sets and falls back to classic
        // when it is missing. It only reaches the click listener, because the grid always uses the
        // classic map.
        int type = getArguments() == null ? EmotionUtils.EMOTION_CLASSIC_TYPE
                : getArguments().getInt(EMOTION_MAP_TYPE, EmotionUtils.EMOTION_CLASSIC_TYPE);
        final List<String> names = new ArrayList<>(EmotionUtils.EMOTION_CLASSIC_MAP.keySet());
        // The null entry is the delete key; getView and the click listener both test for it.
        names.add(null);
        GridView grid = (GridView) root.findViewById(R.id.emotion_grid);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return names.size();
            }

            @Override
            public Object getItem(int position) {
                return names.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses convertView only when it is an ImageView; otherwise it inflates
                // item_emotion, whose root must be an ImageView for this cast.
                ImageView image = convertView instanceof ImageView ? (ImageView) convertView
                        : (ImageView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emotion, parent, false);
                String name = names.get(position);
                // The non-null names come from the map's own keys, so the lookup finds a value
                // here before it is unboxed.
                image.setImageResource(name == null ? R.drawable.emotion_delete : EmotionUtils.EMOTION_CLASSIC_MAP.get(name));
                image.setContentDescription(name == null ? "删除" : name);
                return image;
            }
        });
        // The helper is looked up by the hosting activity, so the text box must be attached on the
        // instance returned for that same activity.
        grid.setOnItemClickListener(GlobalOnItemClickManagerUtils.getInstance(getActivity())
                .getOnItemClickListener(type, names.toArray(new String[0])));
        return root;
    }
}
