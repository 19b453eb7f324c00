/*
 * Maps an H5 alert request onto the native alert: the base request parses the payload into
 * mDataJson, then the title, the message and up to two button labels go to the hybrid interface. A
 * missing or unparsable payload is reported back to H5 as an error.
 */
package com.velvilor.browser.jsbridge.handler;

import com.velvilor.browser.SPWVJBWebViewClient;
import com.velvilor.browser.jsbridge.SPHybridInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 弹窗
 */
public class SPAlertHandler extends SPBaseHandler {
    public SPAlertHandler(SPHybridInterface hybridInterface) {
        super(hybridInterface);
    }

    @Override
    public void request(Object data, SPWVJBWebViewClient.WVJBResponseCallback callback) {
        super.request(data, callback);
        if (mDataJson != null) {
            String title = mDataJson.optString("title");
            String message = mDataJson.optString("message");
            JSONArray buttons = mDataJson.optJSONArray("buttons");
            try {
                String left = "";
                String right = "";
                // Only one or two buttons give labels; no buttons, or three or more, leave both
                // labels empty, e.g. three buttons yield alert(title, message, "", "").
                if (buttons != null && buttons.length() == 1) {
                    left = getButtonText(buttons.getJSONObject(0));
                } else if (buttons != null && buttons.length() == 2) {
                    left = getButtonText(buttons.getJSONObject(0));
                    right = getButtonText(buttons.getJSONObject(1));
                }
                mHybridInterface.alert(title, message, left, right);
                // Returning here skips the error reply below, so a shown alert sends no reply from
                // this handler.
                return;
            } catch (JSONException e) {
            }
        }
        // 告诉H5错误
        callbackError();
    }

    private String getButtonText(JSONObject obj) {
        if (obj != null) {
            return obj.optString("text");
        }
        return "";
    }
}
