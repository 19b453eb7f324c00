/*
 * Formats epoch milliseconds as date-time text, to the second or to the millisecond.
 */
package com.velvilor.core.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class SPDateTimeUtil {

    public static String formatToYMDHMS(long time) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe. It
        // uses the device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
    }

    public static String formatToYMDHMSSS(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA).format(new Date(time));
    }
}
