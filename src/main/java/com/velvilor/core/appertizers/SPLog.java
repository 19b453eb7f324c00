/*
 * Every level method goes through print, which writes only while logging is enabled. A caller tag
 * is put in front of the message as "[tag] ", and a message without a caller tag is written as is.
 */
package com.velvilor.core.appertizers;

import android.util.Log;

/**
 * Wallet log: off until config(true, tag); every line goes to logcat under the configured tag, with
 * the caller's tag in front of the message.
 */
public final class SPLog {
    /**
     * Off by default, so nothing is written before config(true, ...) is called.
     */
    private static boolean sEnable;
    private static String sTag = "WALLET";

    public static void config(boolean enable, String tag) {
        sEnable = enable;
        // A null tag keeps the current one, so config(false, null) only switches logging off.
        if (tag != null) {
            sTag = tag;
        }
    }

    public static void v(String msg) {
        print(Log.VERBOSE, null, msg);
    }

    public static void d(String msg) {
        print(Log.DEBUG, null, msg);
    }

    public static void d(String tag, String msg) {
        print(Log.DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        print(Log.INFO, tag, msg);
    }

    public static void w(String msg) {
        print(Log.WARN, null, msg);
    }

    public static void w(String tag, String msg) {
        print(Log.WARN, tag, msg);
    }

    public static void w(String tag, Throwable e) {
        // The throwable is written as its full stack trace text.
        print(Log.WARN, tag, Log.getStackTraceString(e));
    }

    public static void e(String msg) {
        print(Log.ERROR, null, msg);
    }

    public static void e(String tag, String msg) {
        print(Log.ERROR, tag, msg);
    }

    private static void print(int level, String tag, String msg) {
        if (sEnable) {
            // String.valueOf turns a null message into "null". Example: d("NET", "ok") with the
            // default tag logs "[NET] ok" under the logcat tag "WALLET".
            Log.println(level, sTag, tag == null ? String.valueOf(msg) : "[" + tag + "] " + msg);
        }
    }
}
