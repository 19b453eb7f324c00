/*
 * Shows or hides the native loading indicator on request and calls callbackOk whether or not a
 * payload arrived.
 */
package com.velvilor.browser.jsbridge.handler;

import com.velvilor.browser.SPWVJBWebViewClient;
import com.velvilor.browser.jsbridge.SPHybridInterface;

/**
 * 加载框
 */
public class SPLoadingHandler extends SPBaseHandler {
    public SPLoadingHandler(SPHybridInterface hybridInterface) {
        super(hybridInterface);
    }

    @Override
    public void request(Object data, SPWVJBWebViewClient.WVJBResponseCallback callback) {
        super.request(data, callback);
        if (mDataJson != null) {
            // Only show equal to 1 shows the indicator; a missing field or any other number hides
            // it.
            boolean show = (mDataJson.optInt("show") == 1);
            mHybridInterface.loading(show);
        }

        callbackOk();
    }
}
