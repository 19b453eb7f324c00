package com.velvilor.core.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money text: yuan with two decimals.
 */
public final class SPAmountUtil {

    /** "1234" fen gives "12.34"; empty or non-numeric text gives "0.00". */
    public static String fenToYuan(String fen) {
        if (!SPNumberUtil.isNumber(fen)) {
            return "0.00";
        }
        return new BigDecimal(fen).movePointLeft(2).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** "5" gives "5.00", "1.5" gives "1.50"; non-numeric text is returned as it is. */
    public static String decimalFormat(String amount) {
        if (TextUtils.isEmpty(amount) || !SPNumberUtil.isNumber(amount)) {
            return amount;
        }
        return new BigDecimal(amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
