package com.velvilor.wallet.home.adapter;

import android.content.Context;

import com.velvilor.wallet.home.response.SPApplicationResp;

/**
 * The entries of the balance page (deposit, withdraw...).
 */
public class SPRemainAdapter extends SPApplicationListAdapter {

    public SPRemainAdapter(Context context, SPApplicationResp resp) {
        super(context, resp.resultObject.listAlipay);
    }
}
