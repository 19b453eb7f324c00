/*
 * Fills a ListView with account transaction records, showing each one's type, formatted time and
 * amount. Rows are recycled: a ViewHolder stored as the view's tag keeps the looked-up child
 * views, so findViewById runs only when a new row is inflated.
 */
package net.calrolix.playticketbar.calrolix.ocean.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.personal.bean.AccountDetailVO;

public class FrozenFundsAdapter extends BaseAdapter {
    private Context mContext;
    private List<AccountDetailVO.AccountDetailRecord> records;
    private boolean showEdittrue = false;
    private LayoutInflater inflater = null;
    public FrozenFundsAdapter(Context context, List<AccountDetailVO.AccountDetailRecord> records) {
        this.records =records;
        this.mContext=context;
        inflater=LayoutInflater.from(mContext);

    }

    @Override
    public int getCount() {
        // A null or empty list gives a count of 0, so the list never calls getItem or getView on a
        // missing list.
        if (records!=null&&records.size()>0){
            return records.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Views are looked up once here and cached in the holder; reused views skip this
            // branch.
            convertView = inflater.inflate(R.layout.transactionitm, null);

            holder.title = (TextView) convertView
                    .findViewById(R.id.title);
            holder.time = (TextView) convertView
                    .findViewById(R.id.time);
            holder.monry = (TextView) convertView
                    .findViewById(R.id.monry);
            holder.fre_contact_icon = (SimpleDraweeView) convertView
                    .findViewById(R.id.fre_contact_icon);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The icon is hidden on every row.
        holder.fre_contact_icon.setVisibility(View.GONE);
        holder.title.setText(records.get(position).getTranscationType());
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
            // The record time is in seconds and is multiplied by 1000L for milliseconds. For
            // example, 60 becomes 60000 ms, one minute after the epoch, formatted in the device's
            // default time zone.
            holder.time.setText(""+sdf.format(new Date(records.get(position).getTime().intValue()*1000L)));
        }catch (Exception e){
            // clear the time when it can't be formatted
            holder.time.setText("");
        }

        holder.monry.setTextColor(mContext.getResources().getColor(R.color.toptitle));
        holder.monry.setText(""+records.get(position).getMoney());
        return convertView;
    }

    /**
     * Caches a row's child views so a reused row skips the lookups.
     */
    public class ViewHolder {
        SimpleDraweeView fre_contact_icon;
        TextView title,time,monry;
    }
}
