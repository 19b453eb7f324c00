/*
 * Opens a new page from an H5 request, passing url, title, params and a finish flag to the hybrid
 * interface. Without a payload it replies with an error; on success this handler sends no reply
 * itself.
 */
package com.velvilor.browser.jsbridge.handler;

import com.velvilor.browser.SPWVJBWebViewClient;
import com.velvilor.browser.jsbridge.SPHybridInterface;

/**
 * 打开新页面
 */
public class SPPushHandler extends SPBaseHandler {
    public SPPushHandler(SPHybridInterface hybridInterface) {
        super(hybridInterface);
    }

    @Override
    public void request(Object data, SPWVJBWebViewClient.WVJBResponseCallback callback) {
        super.request(data, callback);
        if (mDataJson != null) {
            String url = mDataJson.optString("url");
            String title = mDataJson.optString("title");
            String params = mDataJson.optString("params");
            // finish is true only for the number 1; a missing field or any other value gives
            // false.
            boolean finish = (mDataJson.optInt("finish") == 1);
            mHybridInterface.push(url, title, params, finish);
            return;
        }
        callbackError();
    }
}
