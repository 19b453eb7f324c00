/*
 * Binds a list of menu items, each with an optional icon and a name, to rows of a popup list.
 * getView inflates a row once, keeps its two views in a ViewHolder on the view tag, and rebinds
 * the entry at that position on every call. The count is zero for a null or empty list.
 */
package net.calrolix.playticketbar.calrolix.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.personal.bean.PopWindowItmBean;

public class PopwindowAdapter extends BaseAdapter {
    private Context mContext;
    private List<PopWindowItmBean> itemList;
    private LayoutInflater inflater = null;


    /**
     * Keeps the caller's list by reference and creates the inflater once for all rows.
     */
    public PopwindowAdapter(Context mContext, List<PopWindowItmBean> list){
        this.itemList = list;
        this.mContext = mContext;
        inflater = LayoutInflater.from(this.mContext);
    }

    @Override
    public int getCount() {
        if (itemList != null && itemList.size() > 0){
            return itemList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        return itemList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Caches the icon and name views so rebinding a recycled row doesn't search the view tree.
     */
    public class ViewHolder{
        ImageView img;
        TextView name;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        // Copied to a final local that every lookup below uses for the same entry.
        final int position = i;
        if (view == null) {
            viewHolder = new ViewHolder();

            view = inflater.inflate(R.layout.popwindowitm,null);
            viewHolder.img = (ImageView) view.findViewById(R.id.img);
            viewHolder.name = (TextView) view.findViewById(R.id.name);

            view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder)view.getTag();
        }

        // An image value of 0 means the item has no icon, since 0 is never a valid resource id, so
        // the view is hidden. Otherwise it is shown again, because a recycled row may have hidden
        // it.
        if (itemList.get(position).getImg() == 0){
            viewHolder.img.setVisibility(View.GONE);
        }else {
            viewHolder.img.setVisibility(View.VISIBLE);
            viewHolder.img.setImageResource(itemList.get(position).getImg());
        }
        viewHolder.name.setText(itemList.get(position).getName());

        return view;
    }
}
