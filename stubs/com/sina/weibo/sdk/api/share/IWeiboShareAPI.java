// Stand-in for the Weibo SDK's IWeiboShareAPI: the app's handle to the Weibo client, written from its callers.
package com.sina.weibo.sdk.api.share;

import android.content.Intent;

public interface IWeiboShareAPI {
    boolean registerApp();

    boolean isWeiboAppInstalled();

    /** Reads a share result carried by the intent; false when it carries none. */
    boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response response);
}
