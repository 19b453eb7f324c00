/*
 * Lets an action through only when at least the interval has passed since the last action that was
 * let through, measured in uptime milliseconds.
 */
package com.velvilor.browser.jsbridge;

import android.os.SystemClock;

/**
 * Lets one action through per interval.
 */
public class SPDoubleClickPrevent {
    private final long mInterval;
    /**
     * -1 means nothing has passed yet, so the first call always succeeds. Example with an interval
     * of 500: a call at 1000 passes, one at 1300 is refused, and one at 1500 passes.
     */
    private long mLast = -1;

    public SPDoubleClickPrevent(long intervalMillis) {
        mInterval = intervalMillis;
    }

    public synchronized boolean couldClick() {
        long now = SystemClock.uptimeMillis();
        if (mLast >= 0 && now - mLast < mInterval) {
            return false;
        }
        mLast = now;
        return true;
    }
}
