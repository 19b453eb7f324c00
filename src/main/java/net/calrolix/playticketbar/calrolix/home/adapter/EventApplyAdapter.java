/*
 * Backs a ListView of sign-up entries held in an array of EventApplyBean, one row per element.
 * getView inflates the row layout only for a new row, caches its four child views in a ViewHolder
 * stored as the view's tag, and on every call rewrites the avatar, name, company and badge from
 * the bean at that position. addData grows the backing array by concatenation, and getCount,
 * getItem and getView all read that same array, so later calls see the longer list.
 */
package net.calrolix.playticketbar.calrolix.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.utils.FrecsoUtils;
import net.calrolix.playticketbar.calrolix.home.bean.EventApplyBean;

/**
 *
 * describe:报名列表Adapter
 *
 */
public class EventApplyAdapter extends BaseAdapter {


    /**
     * Backing array that addData replaces rather than mutates. It must be non-null, because
     * getCount reads its length straight away.
     */
    private EventApplyBean[] eventApplyBeen;
    private LayoutInflater mLayoutInflater;
    private Context mContext;

    public EventApplyAdapter(Context mContext, EventApplyBean[] eventApplyBeen) {
        this.mContext = mContext;
        this.eventApplyBeen = eventApplyBeen;
        mLayoutInflater = LayoutInflater.from(this.mContext);
    }


    /**
     * Builds a new array sized to both lengths, copies the old entries first and newData after
     * them. With 3 existing and 2 new entries the result holds 5, the new ones at indices 3 and 4.
     * A null newData throws NullPointerException when its length is read.
     */
    public void addData(EventApplyBean[] newData) {
        EventApplyBean[] temp = new EventApplyBean[eventApplyBeen.length + newData.length];
        System.arraycopy(eventApplyBeen, 0, temp, 0, eventApplyBeen.length);
        System.arraycopy(newData, 0, temp, eventApplyBeen.length, newData.length);
        eventApplyBeen = temp;
    }

    @Override
    public int getCount() {
        return eventApplyBeen.length;
    }

    @Override
    public Object getItem(int position) {
        return eventApplyBeen[position];
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position; because addData only appends, ids of earlier rows stay the
        // same.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only a fresh row inflates the layout and looks up its children; a recycled row takes the
        // holder back from its tag.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.layout_findpeople_recycle_item, null);
            viewHolder = new ViewHolder();
            viewHolder.img_findpeople_avator = (SimpleDraweeView) convertView.findViewById(R.id.img_findpeople_avator);
            viewHolder.txt_findpeople_username = (TextView) convertView.findViewById(R.id.txt_findpeople_username);
            viewHolder.txt_findpeople_userpower = (TextView) convertView.findViewById(R.id.txt_findpeople_userpower);
            viewHolder.img_findpeople_isv = (ImageView) convertView.findViewById(R.id.img_findpeople_isv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Each field is written when its value is non-empty. Otherwise the view is cleared.
        if (!TextUtils.isEmpty(eventApplyBeen[position].getHeading())) {
            FrecsoUtils.loadImage(eventApplyBeen[position].getHeading(), viewHolder.img_findpeople_avator);
        } else {
            // Clearing matters because a recycled row would otherwise keep the previous entry's
            // avatar, and the same holds for the two text fields below.
            viewHolder.img_findpeople_avator.setImageURI((Uri) null);
        }

        if (!TextUtils.isEmpty(eventApplyBeen[position].getTrueName())) {
            viewHolder.txt_findpeople_username.setText(eventApplyBeen[position].getTrueName());
        } else {
            viewHolder.txt_findpeople_username.setText("");
        }

        if (!TextUtils.isEmpty(eventApplyBeen[position].getCompany())) {
            viewHolder.txt_findpeople_userpower.setText(eventApplyBeen[position].getCompany());
        } else {
            viewHolder.txt_findpeople_userpower.setText("");
        }

        // Auth status 3 shows the badge. Any other value hides it.
        if (eventApplyBeen[position].getAuthStatus() == 3) {
            viewHolder.img_findpeople_isv.setVisibility(View.VISIBLE);
            viewHolder.img_findpeople_isv.setImageResource(R.drawable.v);
        } else {
            viewHolder.img_findpeople_isv.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Keeps the row's child views so findViewById runs only when a row is first inflated.
     */
    public static class ViewHolder {
        SimpleDraweeView img_findpeople_avator;
        ImageView img_findpeople_isv;
        TextView txt_findpeople_username;
        TextView txt_findpeople_userpower;
    }

}
