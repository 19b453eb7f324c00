/*
 * Builds a button model from the payload's icon, onClick and type fields and installs it as the
 * left button. It then calls callbackOk, even when no payload was parsed.
 */
package com.velvilor.browser.jsbridge.handler;

import com.velvilor.browser.SPWVJBWebViewClient;
import com.velvilor.browser.jsbridge.SPHybridButtonModel;
import com.velvilor.browser.jsbridge.SPHybridInterface;

/**
 * 设置左侧按钮
 */
public class SPSetLeftBtnHandler extends SPBaseHandler {
    public SPSetLeftBtnHandler(SPHybridInterface hybridInterface) {
        super(hybridInterface);
    }

    @Override
    public void request(Object data, SPWVJBWebViewClient.WVJBResponseCallback callback) {
        super.request(data, callback);
        if (mDataJson != null) {
            // Unlike the right-button handler, no text field is read, so the model's text keeps
            // whatever default SPHybridButtonModel gives it.
            SPHybridButtonModel buttonModel = new SPHybridButtonModel();
            buttonModel.setIcon(mDataJson.optString("icon")); // 图标
            buttonModel.setOnClick(mDataJson.optString("onClick")); // 点击事件
            buttonModel.setType(mDataJson.optString("type"));
            mHybridInterface.setLeftBtn(buttonModel);
        }
        callbackOk();

    }
}
