// Stand-in for the IM SDK's RLog: log lines through android.util.Log, written from its callers.
package io.rong.common;

import android.util.Log;

public class RLog {
    public static void i(String tag, String msg) { Log.i(tag, msg); }
    public static void d(String tag, String msg) { Log.d(tag, msg); }
    public static void w(String tag, String msg) { Log.w(tag, msg); }
    public static void e(String tag, String msg) { Log.e(tag, msg); }
}
