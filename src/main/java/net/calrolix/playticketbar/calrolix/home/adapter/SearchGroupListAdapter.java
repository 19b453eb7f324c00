/*
 * Adapts an array of group search results to a ListView, inflating one row layout per group and
 * filling it with avatar, name, member count, district and a shortened description. Rows are
 * recycled through a ViewHolder stored as the view tag, so each bind must overwrite whatever the
 * previous group left in the row. addData grows the backing array by copying, and getCount,
 * getItem and getView all read that same array by position.
 */
package net.calrolix.playticketbar.calrolix.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.utils.FrecsoUtils;
import net.calrolix.playticketbar.calrolix.home.bean.FindSearchHerdResult;

public class SearchGroupListAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Backing array whose indexes match list positions; getItemId returns the position itself
     * rather than any id from the item.
     */
    private FindSearchHerdResult.items[] itemses;
    private LayoutInflater mLayoutInflater;


    public SearchGroupListAdapter(Context mContext, FindSearchHerdResult.items[] itemses) {
        this.itemses = itemses;
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);
    }


    /**
     * Builds a new array sized to the old length plus the new length, copies the existing items
     * first and the new ones after, then swaps it in; for 10 old and 5 new items the result has
     * 15, with the new ones at indexes 10 to 14.
     */
    public void addData(FindSearchHerdResult.items[] itemses) {
        FindSearchHerdResult.items[] items1 = new FindSearchHerdResult.items[this.itemses.length + itemses.length];

        System.arraycopy(this.itemses, 0, items1, 0,
                this.itemses.length);
        System.arraycopy(itemses, 0, items1, this.itemses.length,
                itemses.length);

        this.itemses = items1;
    }

    @Override
    public int getCount() {
        return itemses.length;
    }

    @Override
    public Object getItem(int i) {
        return itemses[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.layout_find_herdtype_item, null);
            holder = new ViewHolder();
            holder.img_findherdtype_avator = (SimpleDraweeView) view.findViewById(R.id.img_findherdtype_avator);
            holder.txt_findherdtype_herdtitle = (TextView) view.findViewById(R.id.txt_findherdtype_herdtitle);
            holder.txt_findherd_herdcount = (TextView) view.findViewById(R.id.txt_findherd_herdcount);
            holder.txt_findherd_herdlocation = (TextView) view.findViewById(R.id.txt_findherd_herdlocation);
            holder.txt_findherd_recommend = (TextView) view.findViewById(R.id.txt_findherd_recommend);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        if (itemses!=null){
            if (itemses[i].getImage() != null) {
                FrecsoUtils.loadImage(itemses[i].getImage(), holder.img_findherdtype_avator);
            } else {
                // The null is cast to String so the call picks the String overload, and a recycled
                // row does not keep the previous group's avatar.
                FrecsoUtils.loadImage((String) null, holder.img_findherdtype_avator);
            }
            holder.txt_findherdtype_herdtitle.setText(itemses[i].getName());
            holder.txt_findherd_herdcount.setText(itemses[i].getCurrentGroupPeople()+"人");
            // The district string is comma separated; a value such as "A,市辖区,B" becomes "A B", and
            // one without that segment has every comma turned into a space, so "A,B,C" becomes "A
            // B C".
            if (itemses[i].getDisrictName() != null && !"".equals(itemses[i].getDisrictName())) {
                if (itemses[i].getDisrictName().contains("市辖区")){
                    holder.txt_findherd_herdlocation.setText(itemses[i].getDisrictName().replace(",市辖区,", " "));
                }else {
                    holder.txt_findherd_herdlocation.setText(itemses[i].getDisrictName().replace(",", " "));
                }
            }
            // Descriptions longer than 30 characters after trimming are cut to their first 28 and
            // given "...", so a 31 character text is shown as 31 characters; one of exactly 30 is
            // shown whole.
            if ((itemses[i].getGroupDiscribe().trim()).length() > 30) {
                String substring = itemses[i].getGroupDiscribe().trim().substring(0, 30-2);
                holder.txt_findherd_recommend.setText(substring + "...");
            } else {
                holder.txt_findherd_recommend.setText(itemses[i].getGroupDiscribe().trim());
            }
        }


        return view;
    }

    public static class ViewHolder {

        SimpleDraweeView img_findherdtype_avator;
        TextView txt_findherdtype_herdtitle;
        TextView txt_findherd_herdcount;
        TextView txt_findherd_herdlocation;
        TextView txt_findherd_recommend;
    }
}
