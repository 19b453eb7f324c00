package com.velvilor.core.appertizers;

import java.util.HashMap;
import java.util.Map;

/**
 * An error from the network layer or from the server: its code, message and extra values (the
 * parsed response is kept under "NET_RESULT_OBJECT" when the server answered with an error code).
 */
public class SPError {
    private final String mCode;
    private final String mMessage;
    private final Map<String, Object> mExtras = new HashMap<>();

    public SPError(String code, String message) {
        mCode = code;
        mMessage = message;
    }

    public String getCode() {
        return mCode;
    }

    public String getMessage() {
        return mMessage;
    }

    public Object getExtra(String key) {
        return mExtras.get(key);
    }

    public void putExtra(String key, Object value) {
        mExtras.put(key, value);
    }

    @Override
    public String toString() {
        return "SPError(" + mCode + ", " + mMessage + ")";
    }
}
