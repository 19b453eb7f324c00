package com.velvilor.wallet.framework.utils;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.velvilor.core.util.SPNumberUtil;
import com.velvilor.wallet.bizbase.helper.SPThemeHelper;

import java.math.BigDecimal;

public final class SPStringUtils {
    private static final int MAX_INTEGER_DIGITS = 8;

    /**
     * Keeps an amount field to a money amount (at most 8 integer digits and 2 decimals, no
     * leading zeros, "." becomes "0.") and enables next only for an amount above 0. Returns the
     * amount, "" for none.
     */
    public static String getEdittextString(EditText editText, String input, TextView next) {
        String text = input == null ? "" : input;
        if (text.startsWith(".")) {
            text = "0" + text;
        }
        int dot = text.indexOf('.');
        String integer = dot < 0 ? text : text.substring(0, dot);
        String decimals = dot < 0 ? null : text.substring(dot + 1).replace(".", "");
        while (integer.length() > 1 && integer.startsWith("0")) {
            integer = integer.substring(1);
        }
        if (integer.length() > MAX_INTEGER_DIGITS) {
            integer = integer.substring(0, MAX_INTEGER_DIGITS);
        }
        if (decimals != null && decimals.length() > 2) {
            decimals = decimals.substring(0, 2);
        }
        String fixed = decimals == null ? integer : integer + "." + decimals;
        if (!fixed.equals(input)) {
            editText.setText(fixed);
            editText.setSelection(fixed.length());
        }
        boolean positive = SPNumberUtil.isNumber(fixed) && new BigDecimal(fixed).signum() > 0;
        next.setEnabled(positive);
        SPThemeHelper.setButtonTextColor(next);
        return TextUtils.isEmpty(fixed) ? "" : fixed;
    }
}
