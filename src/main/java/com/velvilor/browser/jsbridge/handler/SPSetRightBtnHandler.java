/*
 * Builds a button model from the payload's text, icon, onClick and type fields and installs it as
 * the right button. callbackOk runs whether or not a payload was parsed.
 */
package com.velvilor.browser.jsbridge.handler;

import com.velvilor.browser.SPWVJBWebViewClient;
import com.velvilor.browser.jsbridge.SPHybridButtonModel;
import com.velvilor.browser.jsbridge.SPHybridInterface;

/**
 * 设置右侧按钮
 */
public class SPSetRightBtnHandler extends SPBaseHandler {
    public SPSetRightBtnHandler(SPHybridInterface hybridInterface) {
        super(hybridInterface);
    }

    @Override
    public void request(Object data, SPWVJBWebViewClient.WVJBResponseCallback callback) {
        super.request(data, callback);
        if (mDataJson != null) {
            // A fresh model per request means absent fields become empty strings through optString
            // rather than keeping earlier values.
            SPHybridButtonModel buttonModel = new SPHybridButtonModel();
            buttonModel.setText(mDataJson.optString("text")); // 文本
            buttonModel.setIcon(mDataJson.optString("icon"));
            buttonModel.setOnClick(mDataJson.optString("onClick"));
            buttonModel.setType(mDataJson.optString("type"));
            mHybridInterface.setRightBtn(buttonModel);
        }

        callbackOk();
    }


}
