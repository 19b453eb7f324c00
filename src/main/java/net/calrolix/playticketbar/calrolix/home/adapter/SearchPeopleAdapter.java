/*
 * Shows an array of people search results as ListView rows with avatar, name, company and a
 * verification badge. Rows are inflated once and then reused through a ViewHolder kept in the view
 * tag, and addData replaces the backing array with a longer copy that every other method reads by
 * position.
 */
package net.calrolix.playticketbar.calrolix.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.utils.FrecsoUtils;
import net.calrolix.playticketbar.calrolix.home.bean.FindSearchPeopleResult;

public class SearchPeopleAdapter extends BaseAdapter {
    private Context mContext;
    private FindSearchPeopleResult.PeopleDetailResult[] detailVOs;
    private LayoutInflater mLayoutInflater;


    public SearchPeopleAdapter(Context mContext, FindSearchPeopleResult.PeopleDetailResult[] detailVOs) {
        this.mContext = mContext;
        this.detailVOs = detailVOs;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Concatenates by copying into a fresh array of both lengths, old entries first; 4 existing
     * plus 6 new gives 10, with the new ones at indexes 4 to 9. Either array being null throws
     * before anything is replaced.
     */
    public void addData(FindSearchPeopleResult.PeopleDetailResult[] detailVOs) {
        FindSearchPeopleResult.PeopleDetailResult[] vos = new FindSearchPeopleResult.PeopleDetailResult[this.detailVOs.length + detailVOs.length];

        System.arraycopy(this.detailVOs, 0, vos, 0,
                this.detailVOs.length);
        System.arraycopy(detailVOs, 0, vos, this.detailVOs.length,
                detailVOs.length);

        this.detailVOs = vos;
    }


    @Override
    public int getCount() {
        return detailVOs.length;
    }

    @Override
    public Object getItem(int i) {
        return detailVOs[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.layout_findpeople_recycle_item, null);
            holder = new ViewHolder();
            holder.img_findpeople_avator = (SimpleDraweeView) view.findViewById(R.id.img_findpeople_avator);
            holder.txt_findpeople_username = (TextView) view.findViewById(R.id.txt_findpeople_username);
            holder.txt_findpeople_userpower = (TextView) view.findViewById(R.id.txt_findpeople_userpower);
            holder.img_findpeople_isv = (ImageView) view.findViewById(R.id.img_findpeople_isv);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        FrecsoUtils.loadImage(detailVOs[i].getHeading(), holder.img_findpeople_avator);
        holder.txt_findpeople_username.setText(detailVOs[i].getName());
        // The second text line of the row shows the company value.
        holder.txt_findpeople_userpower.setText(detailVOs[i].getCompany());
        // Only an auth status of 3 shows the badge; every other status hides it, and both branches
        // set visibility so a recycled row never keeps the previous person's badge.
        if (detailVOs[i].getAuthStatus() == 3) {
            holder.img_findpeople_isv.setVisibility(View.VISIBLE);
            holder.img_findpeople_isv.setImageResource(R.drawable.v);
        } else {
            holder.img_findpeople_isv.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Caches the four child views of one row so findViewById runs only when the row is first
     * inflated.
     */
    public static class ViewHolder {
        SimpleDraweeView img_findpeople_avator;
        TextView txt_findpeople_username;
        TextView txt_findpeople_userpower;
        ImageView img_findpeople_isv;
    }
}
