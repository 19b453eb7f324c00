/*
 * Shows the listPay entries of an SPApplicationResp as name-and-subtitle rows; resp.resultObject
 * is read directly and must not be null.
 */
package com.velvilor.wallet.home.adapter;

import android.content.Context;

import com.velvilor.wallet.home.response.SPApplicationResp;

/**
 * The entries of the payment settings list.
 */
public class SPSettingPayAdapter extends SPApplicationListAdapter {

    public SPSettingPayAdapter(Context context, SPApplicationResp resp) {
        super(context, resp.resultObject.listPay);
    }
}
