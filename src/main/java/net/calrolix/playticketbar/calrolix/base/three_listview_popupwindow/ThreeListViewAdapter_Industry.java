/*
 * Binds CategoryBean items to the same row layout as the city adapter and shows each item's
 * getValue text. At most one row, set through select, is highlighted. The type from the
 * constructor picks the background pair: 1 and 2 each use their own selected and unselected
 * colors, and other values set no background. Callers must call notifyDataSetChanged after select
 * for the highlight to move.
 */
package net.calrolix.playticketbar.calrolix.base.three_listview_popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.store.home.bean.CategoryBean;

public class ThreeListViewAdapter_Industry extends BaseAdapter {

    private ArrayList<CategoryBean> categories;
    private Context mContext;
    private LayoutInflater inflater = null;
    /**
     * -1 means no row is selected, because ListView positions are never negative.
     */
    private int index = -1;
    //控制背景颜色的
    private int type;

    public ThreeListViewAdapter_Industry(Context mContext, ArrayList<CategoryBean> categories, int type) {
        this.categories = categories;
        this.mContext = mContext;
        this.type = type;
        this.inflater = LayoutInflater.from(mContext);
    }

    /**
     * Stores the position only. Nothing is redrawn until the caller notifies the adapter.
     */
    public void select(int position) {
        index = position;
    }

    @Override
    public int getCount() {
        // A null category list counts as empty, so getView and getItem are never asked for a row.
        if (categories != null && categories.size() > 0) {
            return categories.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        return categories.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Position doubles as the id, so a given item's id changes whenever the list contents
        // change.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        View convertView = view;
        // Inflates and caches the child views only for new rows. Recycled rows take their holder
        // back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.threelistviewpopupwindowitm, null);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.img = (ImageView) convertView.findViewById(R.id.img);
            holder.itmLinearyout = (LinearLayout) convertView.findViewById(R.id.itmLinearyout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The row shows getValue from the category, not its name.
        holder.name.setText(categories.get(i).getValue());


        //type控制背景颜色的
        if (index == i) {
            // Every state is set in both branches so a recycled row drops any earlier highlight.
            // Types other than 1 or 2 keep the recycled background.
            holder.name.setSelected(true);
            holder.img.setImageResource(R.drawable.pitchon);
            holder.name.setTextColor(mContext.getResources().getColor(R.color.toptitle));
            if (type == 1) {
                holder.itmLinearyout.setBackgroundColor(Color.parseColor("#f9f9f9"));
            } else if (type == 2) {
                holder.itmLinearyout.setBackgroundColor(Color.parseColor("#f2f2f2"));
            }

        } else {
            holder.name.setSelected(false);
            // 0 as the resource removes the image from rows that are not selected.
            holder.img.setImageResource(0);
            holder.name.setTextColor(mContext.getResources().getColor(R.color.blackziti));
            if (type == 1) {
                holder.itmLinearyout.setBackgroundColor(Color.parseColor("#ffffff"));
            } else if (type == 2) {
                holder.itmLinearyout.setBackgroundColor(Color.parseColor("#f9f9f9"));
            }
        }


        return convertView;
    }

    public class ViewHolder {
        TextView name;
        LinearLayout itmLinearyout;//布局选中背景颜色显示
        ImageView img;
    }
}
