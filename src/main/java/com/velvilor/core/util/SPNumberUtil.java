/*
 * Tests and compares decimal number strings by parsing them with BigDecimal.
 */
package com.velvilor.core.util;

import android.text.TextUtils;

import java.math.BigDecimal;

public final class SPNumberUtil {

    public static boolean isNumber(String s) {
        if (TextUtils.isEmpty(s)) {
            return false;
        }
        try {
            // Anything BigDecimal accepts after trimming counts, such as " 12 ", "-0.5" or "1e3";
            // "1,000" does not.
            new BigDecimal(s.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Compares two decimal strings; an empty or non-numeric one counts as 0. */
    public static int compareNumberString(String a, String b) {
        // compareTo ignores scale, so "2.50" against "2.5" gives 0. "abc" against "0" also gives
        // 0.
        return toDecimal(a).compareTo(toDecimal(b));
    }

    private static BigDecimal toDecimal(String s) {
        return isNumber(s) ? new BigDecimal(s.trim()) : BigDecimal.ZERO;
    }
}
