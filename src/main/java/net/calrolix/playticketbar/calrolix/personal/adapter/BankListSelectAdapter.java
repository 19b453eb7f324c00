/*
 * Shows bank cards as a list to pick from, one row per BankListSelectBean.BankCardList entry. Each
 * row loads the bank logo through FrecsoUtils and shows the bank name. Below it is the card
 * number, as received, followed by the card type. Views are recycled through a ViewHolder stored
 * in each row's tag.
 */
package net.calrolix.playticketbar.calrolix.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.utils.FrecsoUtils;
import net.calrolix.playticketbar.calrolix.personal.bean.BankListSelectBean;
import net.calrolix.playticketbar.calrolix.personal.model.BankModel;

public class BankListSelectAdapter extends BaseAdapter {
    private BankModel model = new BankModel();
    private List<BankListSelectBean.BankCardList> l;
    private Context mContext;
    private boolean showEdittrue = false;
    private LayoutInflater inflater = null;


    public BankListSelectAdapter(Context mContext, List<BankListSelectBean.BankCardList> l) {
        this.l = l;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // Returns zero for a null or empty list, so the other list methods are only asked for
        // valid positions.
        if (l != null && l.size() > 0) {
            return l.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return l.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // The row layout is inflated and searched only when no recycled view is offered; otherwise
        // the holder saved in the tag is reused.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.bank_list_itm, null);
            holder.image_mark = (SimpleDraweeView) convertView.findViewById(R.id.image_bank);
            holder.banName = (TextView) convertView.findViewById(R.id.banName);
            holder.codeType = (TextView) convertView.findViewById(R.id.codeType);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        FrecsoUtils.loadImage(l.get(position).getBankLogo(), holder.image_mark);
        holder.banName.setText(l.get(position).getBankName());
        // Joins the card number and type name with one space, e.g. "6222021234567890 Debit card";
        // the number is shown exactly as stored, without masking.
        holder.codeType.setText(l.get(position).getCardNo() + " " + l.get(position).getTypeName());

        return convertView;
    }


    public class ViewHolder {
        SimpleDraweeView image_mark;
        TextView banName, codeType;
    }
}
