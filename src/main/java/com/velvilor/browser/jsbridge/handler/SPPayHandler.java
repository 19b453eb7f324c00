/*
 * Starts a payment when the payload contains a preOrder key, handing the whole parsed JSON to the
 * hybrid interface; otherwise H5 receives an error reply.
 */
package com.velvilor.browser.jsbridge.handler;

import com.velvilor.browser.SPWVJBWebViewClient;
import com.velvilor.browser.jsbridge.SPHybridInterface;

/**
 * 支付
 */
public class SPPayHandler extends SPBaseHandler {
    public SPPayHandler(SPHybridInterface hybridInterface) {
        super(hybridInterface);
    }

    @Override
    public void request(Object data, SPWVJBWebViewClient.WVJBResponseCallback callback) {
        super.request(data, callback);
        // has is true even when preOrder is an explicit JSON null.
        if (mDataJson != null && mDataJson.has("preOrder")) {
            mHybridInterface.pay(mDataJson);
            return;
        }
        callbackError();
    }
}
