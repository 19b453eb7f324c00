/*
 * Forwards a pull-to-refresh setup request to the hybrid interface and always calls callbackOk,
 * even when no payload was parsed.
 */
package com.velvilor.browser.jsbridge.handler;

import com.velvilor.browser.SPWVJBWebViewClient;
import com.velvilor.browser.jsbridge.SPHybridInterface;

/**
 * 下拉刷新
 */
public class SPDropDownHandler extends SPBaseHandler {
    public SPDropDownHandler(SPHybridInterface hybridInterface) {
        super(hybridInterface);
    }

    @Override
    public void request(Object data, SPWVJBWebViewClient.WVJBResponseCallback callback) {
        super.request(data, callback);
        if (mDataJson != null) {
            // Absent open or show fields arrive as -1, which keeps them apart from an explicit 0;
            // a missing onDropDownRefresh becomes an empty string.
            int open = mDataJson.optInt("open", -1); // 是否开启下拉刷新
            String onDropDownRefresh = mDataJson.optString("onDropDownRefresh"); // 下拉时的回调
            int show = mDataJson.optInt("show", -1);
            mHybridInterface.dropDownRefresh(open, onDropDownRefresh, show);
        }

        callbackOk();
    }
}
