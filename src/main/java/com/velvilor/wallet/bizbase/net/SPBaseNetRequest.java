package com.velvilor.wallet.bizbase.net;

import com.google.gson.Gson;
import com.velvilor.core.net.SPINetRequest;
import com.velvilor.core.net.SPNetCall;
import com.velvilor.wallet.bizbase.other.SPServerUrlManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A POST to the wallet server at getOperation(). The body is the added parameters as a form
 * (format 0) or the request object's own fields as JSON (format 1). The common headers of
 * SPNetHelper (who is asking) go with every request.
 */
public abstract class SPBaseNetRequest implements SPINetRequest {
    private final transient Map<String, Object> mParams = new LinkedHashMap<>();
    private final transient Map<String, String> mHeaders = new LinkedHashMap<>();
    private transient Object mTag;

    public abstract String getOperation();

    /** Whether the request body is to be encrypted (the stand-in transport carries it plain). */
    protected boolean isReqNeedEncrypt() {
        return true;
    }

    /** Whether the answer is to be decrypted (the stand-in transport carries it plain). */
    protected boolean isRespNeedDecrypt() {
        return true;
    }

    /** 0: form parameters; 1: the request's fields as JSON. */
    protected int getPostContentFormat() {
        return 0;
    }

    @Override
    public void addParam(String key, Object value) {
        mParams.put(key, value);
    }

    public void addHeader(String key, String value) {
        mHeaders.put(key, value);
    }

    public void setTag(Object tag) {
        mTag = tag;
    }

    @Override
    public SPNetCall buildNetCall() {
        Map<String, String> headers = SPNetHelper.getCommonHeaders();
        headers.putAll(mHeaders);
        String url = SPServerUrlManager.getInstance().getServerUrl(SPServerUrlManager.KEY_HOST) + getOperation();
        if (getPostContentFormat() == 1) {
            return new SPNetCall(url, "POST", headers, new Gson().toJson(this), "application/json; charset=utf-8", mTag, getOperation());
        }
        return new SPNetCall(url, "POST", headers, formBody(), "application/x-www-form-urlencoded; charset=utf-8", mTag, getOperation());
    }

    private String formBody() {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, Object> e : mParams.entrySet()) {
                if (e.getValue() == null) {
                    continue;
                }
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }
}
