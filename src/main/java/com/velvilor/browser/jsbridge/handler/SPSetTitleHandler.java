/*
 * Passes a hide flag and a title from the payload to the hybrid interface, then calls callbackOk,
 * even when there is no payload.
 */
package com.velvilor.browser.jsbridge.handler;

import com.velvilor.browser.SPWVJBWebViewClient;
import com.velvilor.browser.jsbridge.SPHybridInterface;

/**
 * 设置标题
 */
public class SPSetTitleHandler extends SPBaseHandler {
    public SPSetTitleHandler(SPHybridInterface hybridInterface) {
        super(hybridInterface);
    }

    @Override
    public void request(Object data, SPWVJBWebViewClient.WVJBResponseCallback callback) {
        super.request(data, callback);
        if (mDataJson != null) {
            // A missing hide field reads as 0 and a missing title reads as an empty string.
            int hide = mDataJson.optInt("hide");
            String title = mDataJson.optString("title");
            mHybridInterface.setTitle(hide, title);
        }
        callbackOk();
    }
}
