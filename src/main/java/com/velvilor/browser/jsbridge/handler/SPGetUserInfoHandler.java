/*
 * Passes a user-info request straight to the hybrid interface; the payload is parsed but unused,
 * and this handler never invokes the stored callback.
 */
package com.velvilor.browser.jsbridge.handler;

import com.velvilor.browser.SPWVJBWebViewClient;
import com.velvilor.browser.jsbridge.SPHybridInterface;

/**
 * 获取用户信息
 */
public class SPGetUserInfoHandler extends SPBaseHandler {
    public SPGetUserInfoHandler(SPHybridInterface hybridInterface) {
        super(hybridInterface);
    }

    @Override
    public void request(Object data, SPWVJBWebViewClient.WVJBResponseCallback callback) {
        super.request(data, callback);
        mHybridInterface.getUserInfo();
    }
}
