/*
 * Backs a list of demand rows with an array of FindActiveListResult items. Each row shows a title,
 * an optional image, content in an AutoSplitTextView and a pinned label. The list reads items by
 * position through getCount, getItem and getView, and addData replaces the array with a longer one
 * that holds the old and new items in order. getView reuses rows by keeping their child views in a
 * ViewHolder set as the view's tag, and it sets all four holder views on each call, so nothing
 * from an earlier item stays visible.
 */
package net.calrolix.playticketbar.calrolix.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.utils.FrecsoUtils;
import net.calrolix.playticketbar.calrolix.base.widget.AutoSplitTextView;
import net.calrolix.playticketbar.calrolix.home.bean.FindActiveListResult;

public class FindDemandAdapter extends BaseAdapter {

    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private FindActiveListResult[] detailResults;

    /**
     * The inflater is created once from the given context and reused for every row that getView
     * inflates.
     */
    public FindDemandAdapter(Context context, FindActiveListResult[] detailResults) {
        this.detailResults = detailResults;
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);

    }

    //增加数据
    public void addData(FindActiveListResult[] activeResults) {
        FindActiveListResult[] newArray = new FindActiveListResult[detailResults.length + activeResults.length];
        System.arraycopy(detailResults, 0, newArray, 0, detailResults.length);
        System.arraycopy(activeResults, 0, newArray, detailResults.length, activeResults.length);
        detailResults = newArray;
    }

    @Override
    public int getCount() {
        return detailResults.length;
    }

    @Override
    public Object getItem(int position) {
        return detailResults[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.layout_find_demand_recycle_item, null);
            viewHolder = new ViewHolder();
            viewHolder.txt_demand_title = (TextView) convertView.findViewById(R.id.txt_demand_title);
            viewHolder.txt_demand_stick_top = (TextView) convertView.findViewById(R.id.txt_demand_stick_top);
            viewHolder.img_finddemand_avator = (SimpleDraweeView) convertView.findViewById(R.id.img_finddemand_avator);
            viewHolder.txt_demand_content = (AutoSplitTextView) convertView.findViewById(R.id.txt_demand_content);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.txt_demand_title.setText(detailResults[position].getTitle());
        // Loads the image when the item has a URL; otherwise clears any image left on a recycled row.
        if (detailResults[position].getImgUrl() != null) {
            FrecsoUtils.loadImage(detailResults[position].getImgUrl(), viewHolder.img_finddemand_avator);
        } else {
            viewHolder.img_finddemand_avator.setImageURI((Uri) null);
        }
        viewHolder.txt_demand_content.setText(detailResults[position].getContent());
        // Only the value 1 shows the pinned label. Any other value hides it with GONE, which also
        // removes its space from the layout.
        if (detailResults[position].getIsTop() == 1) {
            viewHolder.txt_demand_stick_top.setVisibility(View.VISIBLE);
        } else {
            viewHolder.txt_demand_stick_top.setVisibility(View.GONE);
        }
        return convertView;
    }


    public static class ViewHolder {
        TextView txt_demand_title;
        TextView txt_demand_stick_top;
        SimpleDraweeView img_finddemand_avator;
        AutoSplitTextView txt_demand_content;

    }
}
