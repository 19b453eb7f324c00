// Stand-in for the Weibo SDK's WeiboShareSDK: an IWeiboShareAPI for a build without the Weibo client, written from its callers.
package com.sina.weibo.sdk.api.share;

import android.content.Context;
import android.content.Intent;

public class WeiboShareSDK {
    /** Intent extras of a share result. */
    public static final String EXTRA_ERR_CODE = "_weibo_resp_errcode";
    public static final String EXTRA_ERR_MSG = "_weibo_resp_errstr";

    public static IWeiboShareAPI createWeiboAPI(Context context, final String appKey) {
        return new IWeiboShareAPI() {
            private boolean registered;

            public boolean registerApp() {
                registered = appKey != null && !appKey.isEmpty();
                return registered;
            }

            /** This build carries no Weibo client. */
            public boolean isWeiboAppInstalled() {
                return false;
            }

            public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
                if (!registered || intent == null || !intent.hasExtra(EXTRA_ERR_CODE) || handler == null) return false;
                BaseResponse response = new BaseResponse();
                response.errCode = intent.getIntExtra(EXTRA_ERR_CODE, 2);
                response.errMsg = intent.getStringExtra(EXTRA_ERR_MSG);
                handler.onResponse(response);
                return true;
            }
        };
    }
}
