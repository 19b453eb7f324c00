/*
 * Thin wrappers over android.util.Log that send debug, info and error messages under one shared
 * tag, with an error overload for a custom tag.
 */
package net.calrolix.playticketbar.calrolix.base.utils;

import android.util.Log;

/**
 * 日志输出，统一 tag
 */
public class LogUtil {

    private static final String TAG = "playticketbar";

    public static void d(String msg) {
        // String.valueOf turns a null message into the text "null", so Log always receives a
        // non-null string.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
