package com.velvilor.core.net.cache;

import android.support.annotation.NonNull;

import com.velvilor.core.appertizers.SPError;

/**
 * Gets a cached answer parsed into T (the subclass's type argument), or onFail when there is none.
 */
public abstract class SPGenericCacheCallback<T> {

    public abstract void onCache(@NonNull T result, Object tag);

    public void onFail(@NonNull SPError error, Object tag) {
    }
}
