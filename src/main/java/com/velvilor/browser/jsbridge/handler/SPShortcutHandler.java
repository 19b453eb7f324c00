/*
 * Requests an app shortcut using action, title, iconUrl and params from the payload. With no
 * payload H5 gets an error reply; otherwise this handler sends no reply.
 */
package com.velvilor.browser.jsbridge.handler;

import com.velvilor.browser.SPWVJBWebViewClient;
import com.velvilor.browser.jsbridge.SPHybridInterface;

/**
 * 应用快捷方式
 */
public class SPShortcutHandler extends SPBaseHandler {
    public SPShortcutHandler(SPHybridInterface hybridInterface) {
        super(hybridInterface);
    }

    @Override
    public void request(Object data, SPWVJBWebViewClient.WVJBResponseCallback callback) {
        super.request(data, callback);
        if (mDataJson != null) {
            String action = mDataJson.optString("action");
            String iconUrl = mDataJson.optString("iconUrl");
            String title = mDataJson.optString("title");
            String params = mDataJson.optString("params");
            // The argument order differs from the read order: title comes before iconUrl in the
            // interface call.
            mHybridInterface.shortcut(action, title, iconUrl, params);
            return;
        }
        callbackError();
    }
}
