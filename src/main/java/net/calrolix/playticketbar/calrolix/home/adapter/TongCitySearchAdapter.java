/*
 * Shows a list of search results, each row holding an avatar loaded through FrecsoUtils, a name
 * and a description. Results sit in an array, and addData replaces it with a longer copy for each
 * further page. getView reuses rows through a ViewHolder stored as the view's tag, and clears a
 * reused row with resetViewHolder before filling it.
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
import net.calrolix.playticketbar.calrolix.home.bean.SearchTongCityListBean;

/**
 * 同城搜索数据列表
 */
public class TongCitySearchAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * addData replaces this array rather than changing it, while getCount, getItem and getView
     * index it directly.
     */
    private SearchTongCityListBean.TongCityListBean[] detailResults;
    private LayoutInflater mLayoutInflater;

    public TongCitySearchAdapter(Context context,
                                 SearchTongCityListBean.TongCityListBean[] detailResults) {
        super();
        this.mContext = context;
        this.detailResults = detailResults;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Appends a page by allocating an array of the combined length, then copying the old entries
     * first and the new ones after them. For example, 10 existing and 5 new give 15, with the new
     * entries at indexes 10 to 14. Nothing is notified here, so the rows appear only after
     * notifyDataSetChanged is called.
     */
    public void addData(SearchTongCityListBean.TongCityListBean[] detailResults) {
        //在原有数据后追加数据
        SearchTongCityListBean.TongCityListBean[] tongCityListBeans =
                new SearchTongCityListBean.TongCityListBean
                        [this.detailResults.length + detailResults.length];
        System.arraycopy(this.detailResults,0,tongCityListBeans,0,this.detailResults.length);
        System.arraycopy(detailResults,0,tongCityListBeans,this.detailResults.length,detailResults.length);
        this.detailResults = tongCityListBeans;
    }

    @Override
    public int getCount() {
        return detailResults.length;
    }

    @Override
    public Object getItem(int i) {
        return detailResults[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated and its three views are cached in a ViewHolder tag. A recycled row
        // takes the cached holder and is cleared first, so nothing from its previous entry stays
        // visible while the new avatar loads.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mLayoutInflater.inflate(
                    R.layout.layout_searchtongcity_list_recycle_item, null);
            viewHolder.img_tongcitylist_avator = (SimpleDraweeView) convertView
                    .findViewById(R.id.img_tongcitylist_avator);
            viewHolder.txt_tongcitylist_username = (TextView) convertView
                    .findViewById(R.id.txt_tongcitylist_username);
            viewHolder.txt_tongcitylist_userpower = (TextView) convertView
                    .findViewById(R.id.txt_tongcitylist_userpower);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            resetViewHolder(viewHolder);
        }
        // An empty or null avatar URL is passed to FrecsoUtils as a null String, and the cast
        // picks the String overload.
        if(!"".equals(detailResults[i].getHead_pic()) && detailResults[i].getHead_pic() != null){
            FrecsoUtils.loadImage(detailResults[i].getHead_pic(), viewHolder.img_tongcitylist_avator);
        }else {
            FrecsoUtils.loadImage((String) null,viewHolder.img_tongcitylist_avator);
        }
        // Concatenating with an empty string turns a null name or description into the text null
        // rather than failing.
        viewHolder.txt_tongcitylist_username.setText(detailResults[i].getName() + "");
        viewHolder.txt_tongcitylist_userpower.setText(detailResults[i].getDescr() + "");
        return convertView;
    }


    public static class ViewHolder {
        SimpleDraweeView img_tongcitylist_avator;
        TextView txt_tongcitylist_username;
        TextView txt_tongcitylist_userpower;
    }

    /**
     * Called only for recycled rows, before the new entry's data is bound.
     */
    protected void resetViewHolder(ViewHolder viewHolder) {
        viewHolder.img_tongcitylist_avator.setImageURI(Uri.parse(""));
        viewHolder.txt_tongcitylist_username.setText(null);
        viewHolder.txt_tongcitylist_userpower.setText(null);
    }
}
