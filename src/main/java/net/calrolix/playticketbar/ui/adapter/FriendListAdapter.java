/*
 * Binds Friend records to contact rows that carry a letter heading. For each row, getView compares
 * the first character of the row's letters with that of the row above and hides the heading when
 * they match. Headings therefore group rows only when the list is ordered by letters.
 * updateListView swaps in a whole new list, for example after filtering.
 */
package net.calrolix.playticketbar.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.db.Friend;

/**
 * Friends sorted by their letters: each row shows the display name when there is one, else the
 * name, under a letter heading that only the first row of a letter shows.
 */
public class FriendListAdapter extends BaseAdapter {

    private Context context;
    /**
     * May be null; getCount then reports zero rows.
     */
    private List<Friend> list;

    public FriendListAdapter(Context context, List<Friend> list) {
        this.context = context;
        this.list = list;
    }

    /** Shows another (filtered or reloaded) list. */
    public void updateListView(List<Friend> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_contact1, null);
        }
        Friend friend = list.get(position);
        // Null letters give an empty heading, and the min keeps empty letters from failing the
        // substring. For example, "Zhang" gives "Z".
        String letter = friend.getLetters() == null ? "" : friend.getLetters().substring(0, Math.min(1, friend.getLetters().length()));
        // The first row, or a row below one with null letters, gets null here, and no letter
        // equals null, so its heading always shows. For example, rows "A…", "A…", "B…" show
        // headings A, none, B.
        String previous = position == 0 || list.get(position - 1).getLetters() == null ? null
                : list.get(position - 1).getLetters().substring(0, Math.min(1, list.get(position - 1).getLetters().length()));
        convertView.findViewById(R.id.ll_firstle).setVisibility(letter.equals(previous) ? View.GONE : View.VISIBLE);
        ((TextView) convertView.findViewById(R.id.tv_firstle)).setText(letter);
        ((TextView) convertView.findViewById(R.id.tv_contact)).setText(
                friend.isExitsDisplayName() ? friend.getDisplayName() : friend.getName());
        // Recycled views are reset on every bind, so a reused row keeps neither the description
        // nor the VIP icon visible.
        convertView.findViewById(R.id.tv_contact_dec).setVisibility(View.GONE);
        convertView.findViewById(R.id.iv_contact_vip).setVisibility(View.GONE);
        return convertView;
    }
}
