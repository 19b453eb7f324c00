package com.fentero.xf.utils;

import android.util.Log;

/**
 * Log output of the speech module, under one tag.
 */
public class LogUtils {
    private static final String TAG = "SRModule";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
