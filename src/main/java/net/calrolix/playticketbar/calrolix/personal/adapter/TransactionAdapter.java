/*
 * Shows account transaction records as transactionitm rows with an avatar, transaction type,
 * formatted time and an amount coloured by balance type, and opens BillDetailsActivity when a row
 * is tapped. getView recycles rows through a ViewHolder in the view tag and refills every field
 * from the record at that position. The click handler reads the records list again at tap time, so
 * it reflects the list as it is when tapped, not as it was when bound.
 */
package net.calrolix.playticketbar.calrolix.personal.adapter;

import android.content.Context;
import android.content.Intent;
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
import net.calrolix.playticketbar.calrolix.base.utils.FrecsoUtils;
import net.calrolix.playticketbar.calrolix.ocean.activity.BillDetailsActivity;
import net.calrolix.playticketbar.calrolix.personal.bean.AccountDetailVO;

public class TransactionAdapter extends BaseAdapter {
    private boolean showEdittrue = false;

    private Context mContext;
    private List<AccountDetailVO.AccountDetailRecord> records;
    private LayoutInflater inflater = null;

    public TransactionAdapter(Context mContext, List<AccountDetailVO.AccountDetailRecord> records) {
        this.records = records;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }


    @Override
    public int getCount() {
        if (records != null && records.size() > 0) {

            return records.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        return records.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.transactionitm, null);
            viewHolder.title = (TextView) convertView.findViewById(R.id.title);
            viewHolder.time = (TextView) convertView.findViewById(R.id.time);
            viewHolder.monry = (TextView) convertView.findViewById(R.id.monry);
            viewHolder.fre_contact_icon = (SimpleDraweeView) convertView.findViewById(R.id.fre_contact_icon);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        FrecsoUtils.loadImage(records.get(position).getHeading(), viewHolder.fre_contact_icon);
        viewHolder.title.setText(records.get(position).getTranscationType());
        // A null time or other failure is caught here, and the time text is cleared for this
        // bind.
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss"); //要转换的时间格式
            // getTime is treated as seconds. A value of 1500000000 becomes 1500000000000 ms after
            // the 1000L multiply and is then shown as yyyy.MM.dd HH:mm:ss in the device's default
            // time zone.
            viewHolder.time.setText(formatter.format(new Date(records.get(position).getTime().intValue() * 1000L)) + "");
        } catch (Exception e) {
            viewHolder.time.setText("");
        }
        // Only the exact string EXPENDITURE gets the blackziti colour; any other value, including
        // null, gets toptitle. The amount text is the same in both branches, so no sign is added
        // here. The colour is set in both branches because rows are reused.
        if ("EXPENDITURE".equals(records.get(position).getBalanceType())) {
            viewHolder.monry.setTextColor(mContext.getResources().getColor(R.color.blackziti));
            viewHolder.monry.setText(records.get(position).getMoney() + "");
        } else {
            viewHolder.monry.setTextColor(mContext.getResources().getColor(R.color.toptitle));
            viewHolder.monry.setText(records.get(position).getMoney() + "");
        }
        // A new listener is attached on each bind, so a recycled row opens the record now at its
        // position. The extras pass the raw money and time values, not the formatted text, and put
        // getTranscationType under both name and type.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(mContext, BillDetailsActivity.class);
                it.putExtra("heading", records.get(position).getHeading());
                it.putExtra("name", records.get(position).getTranscationType());
                it.putExtra("account", records.get(position).getMoney());
                it.putExtra("no", records.get(position).getBizId());
                it.putExtra("time", records.get(position).getTime());
                it.putExtra("type", records.get(position).getTranscationType());
                mContext.startActivity(it);

            }
        });

        return convertView;
    }

    public class ViewHolder {
        SimpleDraweeView fre_contact_icon;
        TextView title;
        TextView time;
        TextView monry;

    }
}
