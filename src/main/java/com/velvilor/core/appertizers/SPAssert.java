package com.velvilor.core.appertizers;

import android.util.Log;

/**
 * Development checks: when enabled (outside production) a failed check throws; otherwise it is
 * only logged.
 */
public final class SPAssert {
    private static boolean sEnable;

    public static void setEnable(boolean enable) {
        sEnable = enable;
    }

    public static void assertTrue(String msg, boolean condition) {
        if (!condition) {
            assertFail(msg);
        }
    }

    public static void assertFalse(String msg, boolean condition) {
        assertTrue(msg, !condition);
    }

    public static void assertFail(String msg) {
        if (sEnable) {
            throw new AssertionError(msg);
        }
        Log.e("WALLET", "assert failed: " + msg);
    }
}
