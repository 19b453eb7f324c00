/*
 * parse returns the response text unchanged, so onSuccess receives exactly the body that execute
 * read.
 */
package com.velvilor.core.net;

import android.support.annotation.NonNull;

/**
 * Gets the server's answer as text.
 */
public abstract class SPStringNetCallback extends SPNetCallback {

    public abstract void onSuccess(@NonNull String respStr, Object tag);

    @Override
    protected Object parse(String body) {
        return body;
    }

    @Override
    protected void success(Object result, Object tag) {
        onSuccess((String) result, tag);
    }
}
