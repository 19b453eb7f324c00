/*
 * Backs a ListView of activities from an array of FindActiveListResult. getView inflates and
 * caches row views in a ViewHolder tag. It then fills the image, title, date, name, company,
 * address and predicted count from the element at the row's position. It also sets a title click
 * handler that opens ActivityDetailsActivity with that element's target id under the extra
 * "ActiveId". addData appends a batch by building a new array, which getCount, getItem and the
 * click handlers then read.
 */
package net.calrolix.playticketbar.calrolix.home.adapter;

import android.content.Context;
import android.content.Intent;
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
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.home.bean.FindActiveListResult;
import net.calrolix.playticketbar.calrolix.home.view.ActivityDetailsActivity;

/**
 *        describe:活动列表Adapter
 *
 */

public class FindActiveAdapter extends BaseAdapter {

    private LayoutInflater mLayoutInflater;
    private Context mContext;
    /**
     * Replaced as a whole by addData; click handlers index into whichever array is current when
     * they fire.
     */
    private FindActiveListResult[] detailResults;

    public FindActiveAdapter(Context mContext, FindActiveListResult[] detailResults) {
        this.detailResults = detailResults;
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(this.mContext);
    }

    /**
     * Copies existing entries first and newData after them. 10 old plus 5 new gives 15, with the
     * new ones at indices 10 to 14. The old array is then dropped.
     */
    public void addData(FindActiveListResult[] newData) {
        FindActiveListResult[] temp = new FindActiveListResult[detailResults.length + newData.length];
        System.arraycopy(detailResults, 0, temp, 0, detailResults.length);
        System.arraycopy(newData, 0, temp, detailResults.length, newData.length);
        detailResults = temp;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.layout_find_activty_recycle_item, null);
            viewHolder = new ViewHolder();
            viewHolder.icon_find_activity_avatar = (SimpleDraweeView) convertView.findViewById(R.id.icon_find_activity_avatar);
            viewHolder.txt_find_activity_username = (TextView) convertView.findViewById(R.id.txt_find_activity_username);
            viewHolder.txt_find_activity_title = (TextView) convertView.findViewById(R.id.txt_find_activity_title);
            viewHolder.txt_find_activity_power = (TextView) convertView.findViewById(R.id.txt_find_activity_power);
            viewHolder.txt_active_address = (TextView) convertView.findViewById(R.id.txt_active_address);
            viewHolder.txt_activity_people_count = (TextView) convertView.findViewById(R.id.txt_activity_people_count);
            viewHolder.txt_activity_date = (TextView) convertView.findViewById(R.id.txt_activity_date);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Only a null URL clears the image; an empty string still goes to FrecsoUtils.loadImage.
        if (detailResults[position].getImgUrl() != null) {

            FrecsoUtils.loadImage(detailResults[position].getImgUrl(), viewHolder.icon_find_activity_avatar);
        } else {
            viewHolder.icon_find_activity_avatar.setImageURI((Uri) null);
        }

        viewHolder.txt_find_activity_title.setText(detailResults[position].getActivityName());
        // The event time is narrowed to an int before Util.TimeStampToString2 formats it.
        viewHolder.txt_activity_date.setText(Util.TimeStampToString2(detailResults[position].getEventTime().intValue()));
        viewHolder.txt_find_activity_username.setText(detailResults[position].getTrueName());
        viewHolder.txt_find_activity_power.setText(detailResults[position].getCompany());
        // Every occurrence of the literal "市辖区" is removed from the address text before display.
        viewHolder.txt_active_address.setText(detailResults[position].getAddress().toString().replace("市辖区",""));
        // The predicted count is shown through its toString form, so a value of 30 appears as
        // "30".
        viewHolder.txt_activity_people_count.setText(detailResults[position].getPredictCount().toString());
        // A new listener is set on each bind, so a recycled title view opens the activity for its
        // current row, not the row it first showed.
        viewHolder.txt_find_activity_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ActivityDetailsActivity.class);
                // The id is read from detailResults at click time, so it reflects the array as it
                // stands then.
                intent.putExtra("ActiveId", detailResults[position].getTargetId());
                mContext.startActivity(intent);
            }
        });

        return convertView;
    }


    public static class ViewHolder {
        SimpleDraweeView icon_find_activity_avatar;
        ImageView icon_activity_free;
        TextView txt_find_activity_username;
        TextView txt_find_activity_title;
        TextView txt_find_activity_power;
        TextView txt_active_address;
        TextView txt_activity_people_count;
        TextView txt_activity_date;
        TextView txt_event_stick_top;
    }

}
