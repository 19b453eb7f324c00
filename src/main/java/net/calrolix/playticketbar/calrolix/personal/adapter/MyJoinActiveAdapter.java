/*
 * Shows an array of activities as rows. Each row has a title, user avatar, name, company, date and
 * time, expected head count, address and a marker for closed entries. Rows are inflated once,
 * their views are cached in a ViewHolder on the view tag, and every field is rebound on each
 * getView call without a separate reset step. addData replaces the array with a longer copy that
 * holds the old entries before the new ones. Count, item and row lookups all read the current
 * array.
 */
package net.calrolix.playticketbar.calrolix.personal.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.utils.FrecsoUtils;
import net.calrolix.playticketbar.calrolix.base.utils.LogUtil;
import net.calrolix.playticketbar.calrolix.home.bean.MyActiveBean;

public class MyJoinActiveAdapter extends BaseAdapter {
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    /**
     * Read directly by index, so it must be non-null when the list view asks for rows.
     */
    private MyActiveBean.MyActiveList[] activeBeanList;
    public static class ViewHolder{
        //活动主题
        TextView activityTitle;
        SimpleDraweeView icon_find_activity_avatar;
        TextView txt_find_activity_username;
        TextView userCompany;
        TextView txt_activity_date;
        //活动预计人数
        TextView txt_activity_people_count;
        TextView txt_active_address;
        ImageView overdue;

    }

    /**
     * Keeps the given array as is and builds the inflater once from the context.
     */
    public MyJoinActiveAdapter(Context context, MyActiveBean.MyActiveList[] activeBeanList) {
        this.activeBeanList = activeBeanList;
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Copies the old entries and then the new ones into one array of the summed length. For
     * example, 6 old and 3 new give 9, with the new entries at indexes 6 to 8. The log records the
     * new total.
     */
    public void addData(MyActiveBean.MyActiveList[] newData) {
        MyActiveBean.MyActiveList[] total = new MyActiveBean.MyActiveList[this.activeBeanList.length + newData.length];
        System.arraycopy(this.activeBeanList, 0, total, 0, this.activeBeanList.length);
        System.arraycopy(newData, 0, total, this.activeBeanList.length, newData.length);
        this.activeBeanList = total;
        LogUtil.d("刷新集合大小：" + total.length);
    }

    @Override
    public int getCount() {
        return activeBeanList.length;
    }

    @Override
    public Object getItem(int position) {
        return activeBeanList[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewholder = null;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.layout_find_activty_recycle_item, null);
            viewholder = new ViewHolder();
            viewholder.activityTitle = (TextView) convertView.findViewById(R.id.txt_find_activity_title);
            viewholder.icon_find_activity_avatar = (SimpleDraweeView) convertView.findViewById(R.id.icon_find_activity_avatar);
            viewholder.txt_find_activity_username = (TextView) convertView.findViewById(R.id.txt_find_activity_username);
            // userCompany is found by the id txt_find_activity_power and is bound to the entry's
            // company below.
            viewholder.userCompany = (TextView) convertView.findViewById(R.id.txt_find_activity_power);
            viewholder.txt_activity_date = (TextView) convertView.findViewById(R.id.txt_activity_date);
            viewholder.txt_activity_people_count = (TextView) convertView.findViewById(R.id.txt_activity_people_count);
            viewholder.txt_active_address = (TextView) convertView.findViewById(R.id.txt_active_address);
            viewholder.overdue = (ImageView) convertView.findViewById(R.id.overdue);
            convertView.setTag(viewholder);
        } else {
            // No reset is needed on reuse because every view below is set again, including
            // clearing the avatar when there is no heading.
            viewholder = (ViewHolder) convertView.getTag();
        }
        viewholder.activityTitle.setText(activeBeanList[position].getActivityName());
        // Only a null heading clears the avatar. The cast selects the Uri overload of setImageURI
        // for the null argument.
        if(activeBeanList[position].getHeading()!=null){
            FrecsoUtils.loadImage(activeBeanList[position].getHeading(),viewholder.icon_find_activity_avatar);
        }else {
            viewholder.icon_find_activity_avatar.setImageURI((Uri) null);
        }
        // Date and time are joined with one space, so values A and B show as "A B".
        viewholder.txt_activity_date.setText(activeBeanList[position].getDate()+" "+activeBeanList[position].getTime());
        viewholder.txt_find_activity_username.setText(activeBeanList[position].getUserName());
        viewholder.userCompany.setText(activeBeanList[position].getCompany());
        viewholder.txt_active_address.setText(activeBeanList[position].getAddress());
        viewholder.txt_activity_people_count.setText(activeBeanList[position].getPredictNum());
        // Only the exact status text CLOSED shows the overdue marker. Any other status hides it,
        // so a recycled row doesn't keep it.
        if(activeBeanList[position].getStatus().equals("CLOSED")){
            viewholder.overdue.setVisibility(View.VISIBLE);
        }else {
            viewholder.overdue.setVisibility(View.GONE);
        }

        return convertView;
    }


}
