// Stand-in for the old WeChat SDK's IWXAPI: the app's handle to the WeChat client, written from its callers.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    /** Hands the request to the WeChat client; false when it was not sent. */
    boolean sendReq(PayReq req);
}
