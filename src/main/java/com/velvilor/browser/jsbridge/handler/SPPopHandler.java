/*
 * Closes pages on an H5 request by passing an index to the hybrid interface's pop, then calls
 * callbackOk.
 */
package com.velvilor.browser.jsbridge.handler;

import com.velvilor.browser.SPWVJBWebViewClient;
import com.velvilor.browser.jsbridge.SPHybridInterface;

/**
 * 退出页面
 */
public class SPPopHandler extends SPBaseHandler {
    public SPPopHandler(SPHybridInterface hybridInterface) {
        super(hybridInterface);
    }

    @Override
    public void request(Object data, SPWVJBWebViewClient.WVJBResponseCallback callback) {
        super.request(data, callback);

        // The default of 1 applies only when there is no payload; a payload without index gives 0
        // from optInt, e.g. {} leads to pop(0).
        int index = 1;
        if (mDataJson != null) {
            index = mDataJson.optInt("index");
        }

        mHybridInterface.pop(index);
        callbackOk();
    }


}
