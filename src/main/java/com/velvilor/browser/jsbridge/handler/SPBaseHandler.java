/*
 * Shared base for the bridge handlers: request stores the reply callback and parses the incoming
 * data into mDataJson, which subclasses read after calling super.request. Every callback overload
 * funnels into the three-argument form, which builds a JSON reply holding retCode and, when given,
 * retMsg and retData. Subclasses must call super.request before reading mDataJson or replying.
 */
package com.velvilor.browser.jsbridge.handler;

import com.velvilor.browser.SPWVJBWebViewClient;
import com.velvilor.browser.jsbridge.SPHybridInterface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息处理基类
 */
public class SPBaseHandler implements SPWVJBWebViewClient.WVJBHandler {
    /**
     * 消息回调错误码，0为失败，1为成功
     */
    public static final String RET_CODE_ERROR = "0";
    public static final String RET_CODE_OK = "1";

    /**
     * 回调方法，回调原生消息给H5
     */
    protected SPWVJBWebViewClient.WVJBResponseCallback mCallback;

    /**
     * json 格式的消息数据
     */
    protected JSONObject mDataJson;
    /**
     * JS与Native交互接口
     */
    protected SPHybridInterface mHybridInterface;

    public SPBaseHandler(SPHybridInterface hybridInterface) {
        this.mHybridInterface = hybridInterface;
    }

    @Override
    public void request(Object data, SPWVJBWebViewClient.WVJBResponseCallback callback) {
        this.mCallback = callback;

        // When data is null or is not valid JSON, mDataJson keeps the value it already had, which
        // is null on first use.
        if (data != null) {
            try {
                mDataJson = new JSONObject(data.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void callbackOk() {
        callback(RET_CODE_OK, null, null);
    }

    public void callbackError() {
        callback(RET_CODE_ERROR, null, null);
    }

    public void callback(String retCode, JSONObject retData) {
        callback(retCode, null, retData);
    }

    public void callback(String retCode, String retMsg) {
        callback(retCode, retMsg, null);
    }

    public void callback(String retCode, String retMsg, JSONObject retData) {
        // Without a stored callback the reply has nowhere to go, so it is dropped.
        if (mCallback == null) {
            return;
        }

        JSONObject callbackJson = new JSONObject();
        try {
            // retMsg and retData are added only when non-null, so callbackOk sends just
            // {"retCode":"1"}.
            callbackJson.put("retCode", retCode);
            if (retMsg != null) {
                callbackJson.put("retMsg", retMsg);
            }

            if (retData != null) {
                callbackJson.put("retData", retData);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mCallback.callback(callbackJson);
    }
}
