/*
 * Static shortcut that writes an error-level message to the Android log.
 */
package net.calrolix.playticketbar.server.utils;

import android.util.Log;

public class NLog {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
