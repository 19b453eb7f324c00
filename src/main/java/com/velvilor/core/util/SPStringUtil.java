/*
 * Provides text checks and masks: a CJK ideograph test, email and 18-character ID checks, and
 * masking of mobile numbers and of the name part of emails.
 */
package com.velvilor.core.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

public final class SPStringUtil {
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final Pattern ID_CARD = Pattern.compile("^\\d{17}[\\dXx]$");

    public static boolean containChinese(String s) {
        if (s == null) {
            return false;
        }
        for (char c : s.toCharArray()) {
            // U+4E00 to U+9FA5 is the basic CJK unified ideograph block; punctuation and extension
            // characters do not count.
            if (c >= '\u4e00' && c <= '\u9fa5') {
                return true;
            }
        }
        return false;
    }

    public static boolean checkEmail(String s) {
        return s != null && EMAIL.matcher(s).matches();
    }

    /** An 18-character resident ID number whose last character matches its check digit. */
    public static boolean checkIDCard(String id) {
        if (id == null || !ID_CARD.matcher(id).matches()) {
            return false;
        }
        // Each of the first 17 digits is multiplied by its weight, and the sum mod 11 picks the
        // expected last character from checks. A sum of 35 gives index 2, so the ID must end in X
        // or x.
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        String checks = "10X98765432";
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return checks.charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    /** "13812345678" gives "138****5678"; shorter text is returned as it is. */
    public static String maskMobile(String mobile) {
        if (TextUtils.isEmpty(mobile) || mobile.length() < 7) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }

    /** Keeps the first three characters of the name part: "abcdef@x.com" gives "abc***@x.com". */
    public static String maskEmail(String email) {
        if (email == null) {
            return null;
        }
        int at = email.indexOf('@');
        if (at <= 3) {
            return email;
        }
        return email.substring(0, 3) + "***" + email.substring(at);
    }
}
