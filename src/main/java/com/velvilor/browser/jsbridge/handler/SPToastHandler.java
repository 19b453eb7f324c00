/*
 * Shows a native toast with the payload's message and delay, skipping empty messages, and calls
 * callbackOk in every case.
 */
package com.velvilor.browser.jsbridge.handler;

import android.text.TextUtils;

import com.velvilor.browser.SPWVJBWebViewClient;
import com.velvilor.browser.jsbridge.SPHybridInterface;

/**
 * 提示
 */
public class SPToastHandler extends SPBaseHandler {
    public SPToastHandler(SPHybridInterface hybridInterface) {
        super(hybridInterface);
    }

    @Override
    public void request(Object data, SPWVJBWebViewClient.WVJBResponseCallback callback) {
        super.request(data, callback);
        if (mDataJson != null) {
            String message = mDataJson.optString("message");
            // duration stays 0 when delay is absent; a present but non-numeric delay also yields 0
            // through optInt.
            int duration = 0;
            if (mDataJson.has("delay")) {
                duration = mDataJson.optInt("delay");
            }
            // A missing message reads as an empty string, so TextUtils.isEmpty suppresses the
            // toast.
            if (!TextUtils.isEmpty(message)) {
                mHybridInterface.toast(message, duration);
            }
        }
        callbackOk();
    }
}
