/*
 * Shows activity entries held in an array: title, organizer avatar, name and company, address,
 * expected head count, and date with time. A badge appears when the status is "CLOSED". addData
 * grows the list by replacing the array with a longer copy, and getCount and getView read
 * whichever array is current. Rows reuse their views through a static ViewHolder kept as the row's
 * tag.
 */
package net.calrolix.playticketbar.calrolix.personal.adapter;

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
import net.calrolix.playticketbar.calrolix.home.bean.MyActiveBean;

/**
 * @desc 找活动
 */
public class MyActiveAdapter extends BaseAdapter {

    private LayoutInflater mLayoutInflater;
    private Context mContext;
    /**
     * Must be non-null, since getCount and addData read its length directly.
     */
    private MyActiveBean.MyActiveList[] activeBeanList;

    public MyActiveAdapter(Context context, MyActiveBean.MyActiveList[] myActiveLists) {
        this.activeBeanList = myActiveLists;
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);

    }

    /**
     * Allocates an array sized for both, copies the existing entries to the front and the new ones
     * after them; with 3 held and 2 added the result has 5, with the new ones at indices 3 and 4.
     * The caller needs to call notifyDataSetChanged for the list to redraw with them.
     */
    public void addData(MyActiveBean.MyActiveList[] MyActiveList) {
        MyActiveBean.MyActiveList[] data = new MyActiveBean.MyActiveList[activeBeanList.length + MyActiveList.length];

        System.arraycopy(activeBeanList, 0, data, 0, activeBeanList.length);
        System.arraycopy(MyActiveList, 0, data, activeBeanList.length, MyActiveList.length);
        activeBeanList = data;

    }

    @Override
    public int getCount() {
        return activeBeanList.length;
    }

    @Override
    public Object getItem(int i) {
        return activeBeanList[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        // A new row is inflated and its views looked up once; a recycled row gets its holder back
        // from the tag.
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.layout_find_activty_recycle_item, null);
            holder = new ViewHolder();
            holder.activityTitle = (TextView) view.findViewById(R.id.txt_find_activity_title);
            holder.icon_find_activity_avatar = (SimpleDraweeView) view.findViewById(R.id.icon_find_activity_avatar);
            holder.txt_find_activity_username = (TextView) view.findViewById(R.id.txt_find_activity_username);
            holder.userCompany = (TextView) view.findViewById(R.id.txt_find_activity_power);
            holder.txt_active_address = (TextView) view.findViewById(R.id.txt_active_address);
            holder.txt_activity_people_count = (TextView) view.findViewById(R.id.txt_activity_people_count);
            holder.txt_activity_date = (TextView) view.findViewById(R.id.txt_activity_date);
            holder.overdue = (ImageView) view.findViewById(R.id.overdue);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.activityTitle.setText(activeBeanList[position].getActivityName());
        // A null heading clears the controller so a recycled row does not keep the previous
        // entry's avatar; a non-null one is loaded through FrecsoUtils.
        if (activeBeanList[position].getHeading() != null) {
            FrecsoUtils.loadImage(activeBeanList[position].getHeading(), holder.icon_find_activity_avatar);
        } else {
            holder.icon_find_activity_avatar.setController(null);
        }
        // Shows the date and then the time, separated by a space.
        holder.txt_activity_date.setText(activeBeanList[position].getDate() + " " + activeBeanList[position].getTime());
        holder.txt_find_activity_username.setText(activeBeanList[position].getUserName());
        holder.userCompany.setText(activeBeanList[position].getCompany());
        holder.txt_active_address.setText(activeBeanList[position].getAddress());
        holder.txt_activity_people_count.setText(activeBeanList[position].getPredictNum());
        // Comparing against the literal needs getStatus to be non-null; any other status,
        // including one in a different case, hides the badge.
        if (activeBeanList[position].getStatus().equals("CLOSED")){
            holder.overdue.setVisibility(View.VISIBLE);
        }else {
            holder.overdue.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Static, so a holder keeps no reference to the adapter; it only caches the row's looked-up
     * views.
     */
    public static class ViewHolder {
        TextView activityTitle;
        SimpleDraweeView icon_find_activity_avatar;
        TextView txt_find_activity_username;
        TextView userCompany;
        TextView txt_active_address;
        TextView txt_activity_people_count;
        TextView txt_activity_date;
        ImageView overdue;
    }
}
