package com.velvilor.core.util;

import android.os.SystemClock;

public final class SPBehaviorUtil {
    private static final long MIN_INTERVAL = 500;
    private static long sLastClick;

    /** True when the previous click was less than 500 ms ago. */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.uptimeMillis();
        boolean fast = sLastClick != 0 && now - sLastClick < MIN_INTERVAL;
        sLastClick = now;
        return fast;
    }
}
