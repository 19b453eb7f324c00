// Stand-in for the old WeChat SDK's WXAPIFactory: an IWXAPI that finds no WeChat client and so sends nothing, written from its callers.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            private String registeredAppId = appId;

            public boolean registerApp(String id) {
                registeredAppId = id;
                return id != null && !id.isEmpty();
            }

            /** This build carries no WeChat client. */
            public boolean isWXAppInstalled() {
                return false;
            }

            /** Nothing to hand the request to: never sent, whatever its fields. */
            public boolean sendReq(PayReq req) {
                return isWXAppInstalled() && registeredAppId != null && req != null && req.checkArgs();
            }
        };
    }
}
