/*
 * Backs a ListView with a list of SPApplicationBean entries, given by a subclass's constructor and
 * kept as passed. Each row shows the entry's elementName and subTitle. Row views are inflated from
 * wifipay_item_application only when no convertView is offered, and item ids are the positions.
 */
package com.velvilor.wallet.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvilor.wallet.R;
import com.velvilor.wallet.home.bean.SPApplicationBean;

import java.util.List;

/**
 * Rows of application entries: name and subtitle.
 */
abstract class SPApplicationListAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * Held as given, not copied, so the caller's list and this adapter share the same entries.
     */
    private final List<SPApplicationBean> mEntries;

    SPApplicationListAdapter(Context context, List<SPApplicationBean> entries) {
        mContext = context;
        mEntries = entries;
    }

    @Override
    public int getCount() {
        return mEntries.size();
    }

    @Override
    public Object getItem(int position) {
        return mEntries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.wifipay_item_application, parent, false);
        // Both texts are set on every bind, overwriting whatever a reused row showed before.
        SPApplicationBean entry = mEntries.get(position);
        ((TextView) row.findViewById(R.id.wifipay_item_application_name)).setText(entry.elementName);
        ((TextView) row.findViewById(R.id.wifipay_item_application_sub)).setText(entry.subTitle);
        return row;
    }
}
