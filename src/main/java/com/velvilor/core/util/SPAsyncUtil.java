/*
 * Hands out one lazily created Handler on the main looper, so posted work runs on the UI thread;
 * synchronization stops concurrent first calls from making two.
 */
package com.velvilor.core.util;

import android.os.Handler;
import android.os.Looper;

public final class SPAsyncUtil {
    private static Handler sMainHandler;

    public static synchronized Handler getMainHandler() {
        if (sMainHandler == null) {
            sMainHandler = new Handler(Looper.getMainLooper());
        }
        return sMainHandler;
    }
}
