/*
 * Adapts a list of strings to spinner rows, each showing one string in a single text view.
 */
package net.calrolix.playticketbar.calrolix.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.calrolix.playticketbar.R;

public class SpinnerAdapter extends BaseAdapter {

    private List<String> mSpinnerList;
    private Context mContext;

    public SpinnerAdapter(Context context, List<String> spinnerList) {
        this.mContext = context;
        this.mSpinnerList = spinnerList;
    }

    @Override
    public int getCount() {
        return mSpinnerList.size();
    }

    @Override
    public Object getItem(int position) {
        return mSpinnerList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id follows the row's place in the list, not the string.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Inflates a fresh row on every call, so convertView is never reused; the row shows the
        // string at that position.
        convertView = LayoutInflater.from(mContext).inflate(
                R.layout.layout_spinner_item, null);
        TextView txt_spinner_itemName = (TextView) convertView
                .findViewById(R.id.txt_spinner_itemName);
        txt_spinner_itemName.setText(mSpinnerList.get(position));

        return convertView;
    }

}
