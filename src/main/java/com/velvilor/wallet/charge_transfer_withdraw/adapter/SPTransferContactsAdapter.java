/*
 * List adapter for transfer contacts that shows each payee with a partly hidden name and login.
 * refreshAdapter swaps in the list that getCount, getItem and getView read, and getView recycles
 * rows through a ViewHolder kept in the view tag.
 */
package com.velvilor.wallet.charge_transfer_withdraw.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvilor.core.util.SPStringUtil;
import com.velvilor.wallet.R;
import com.velvilor.wallet.R;
import com.velvilor.wallet.charge_transfer_withdraw.bean.SPContactsDetail;

import java.util.ArrayList;

/**
 * 转账联系人列表适配器
 */
public class SPTransferContactsAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<SPContactsDetail> contactList;

    public SPTransferContactsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the reference as given, and nothing here calls notifyDataSetChanged. A null list
     * shows as empty through getCount.
     */
    public void refreshAdapter(ArrayList<SPContactsDetail> contactList) {
        this.contactList = contactList;
    }

    @Override
    public int getCount() {
        return contactList == null ? 0 : contactList.size();
    }

    @Override
    public Object getItem(int position) {
        return contactList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.wifipay_item_transfer_linkman, parent, false);
            holder.mName = (TextView) convertView.findViewById(R.id.wifipay_item_transfer_name);
            holder.mPhoneNumber = (TextView) convertView.findViewById(R.id.wifipay_item_transfer_number);
            convertView.setTag(holder);
        }
        //姓名
        String name = contactList.get(position).payeeName;
        if (TextUtils.isEmpty(name) || SPStringUtil.containChinese(name)) { //名字为空或含中文不显示
            // INVISIBLE rather than GONE keeps the name's space in the row layout.
            holder.mName.setVisibility(View.INVISIBLE);
        } else {
            holder.mName.setVisibility(View.VISIBLE);
            // Keeps the last two characters after a star, so abcde becomes *ce.
            if (name.length() > 2) { //大于两个字，*替换掉最后两个字之前的部分
                String substring = name.substring(0, name.length() - 2);
                holder.mName.setText("*" + name.substring(substring.length()));
            } else {
                // For one or two characters the first is dropped: ab becomes *b, and a single
                // character leaves only *.
                String substring = name.substring(0, 1);
                holder.mName.setText("*" + name.substring(substring.length()));
            }
        }
        //手机号或邮箱号
        String number = contactList.get(position).payeeLoginName;
        // Both branches keep characters 0 to 2, insert four stars and keep everything from index
        // 7, so 12345678901 becomes 123****8901. The login must have at least seven characters for
        // substring(7).
        if (SPStringUtil.checkEmail(number)) {
            holder.mPhoneNumber.setText(SPStringUtil.maskEmail(number.substring(0, 3)
                    + "****" + number.substring(7)));
        } else {
            holder.mPhoneNumber.setText(number.substring(0, 3)
                    + "****" + number.substring(7));
        }
        return convertView;
    }

    class ViewHolder {
        TextView mName;
        TextView mPhoneNumber;
    }
}
