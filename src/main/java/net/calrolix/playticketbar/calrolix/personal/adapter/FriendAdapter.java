/*
 * Lists AuthRecord entries in a transaction row layout, showing each record's text, its creation
 * day and its charge prefixed with a plus sign. Rows reuse their views through a ViewHolder stored
 * as the view's tag. The list given to the constructor is read directly on each bind.
 */
package net.calrolix.playticketbar.calrolix.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.personal.bean.AuthRecord;

public class FriendAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater = null;
    private List<AuthRecord> authRecords;
    private boolean showEdittrue = false;

    /**
     * 构造函数
     *
     * @param authRecords list数组，数据源
     */
    public FriendAdapter(Context context, List<AuthRecord> authRecords) {
        this.authRecords = authRecords;
        this.mContext = context;

        inflater = LayoutInflater.from(mContext);
    }

    public void showEdit(boolean showedit) {
        showEdittrue = showedit;
    }

    // 该函数必须重载，不然getView函数不会被调用
    @Override
    public int getCount() {
        // A null list reports zero rows, so the list stays empty instead of failing.
        if (authRecords != null && authRecords.size() > 0) {
            return authRecords.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return authRecords.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new row is inflated and looked up; a recycled one brings its holder back through
        // the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.transactionitm, null);

            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            holder.monry = (TextView) convertView.findViewById(R.id.monry);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Concatenating with an empty string turns the value into text, so a null reference shows
        // as null.
        holder.title.setText(""+authRecords.get(position).getRecord());
        // getCreatedAt is treated as seconds and multiplied by 1000L to get the milliseconds Date
        // expects, and the long literal keeps the product in long arithmetic. For example, 1500
        // seconds becomes 1500000 ms, which is then formatted as year.month.day in the device time
        // zone.
        holder.time.setText(""+new SimpleDateFormat("yyyy.MM.dd").format(new Date( authRecords.get(position).getCreatedAt()*1000L)));
        holder.monry.setTextColor(mContext.getResources().getColor(R.color.toptitle));
        // Every charge gets a plus sign and the same color, whatever its value.
        holder.monry.setText("+"+authRecords.get(position).getCharge());
        return convertView;
    }

    public class ViewHolder {
        TextView title;
        TextView time;
        TextView monry;
    }
}
