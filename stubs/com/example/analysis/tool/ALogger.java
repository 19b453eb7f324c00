// Stand-in for the analysis tool's ALogger: switches its log lines (under a tag) on or off, written from its callers.
package com.example.analysis.tool;

import android.util.Log;

public class ALogger {
    private static String tag = "ALogger";
    private static boolean enabled;

    public static void init(String logTag, boolean enable) {
        tag = logTag;
        enabled = enable;
    }

    public static void d(String msg) {
        if (enabled) Log.d(tag, msg);
    }
}
