/*
 * Static helpers that read the app's version name and its manifest channel, each falling back to
 * an empty string, and that check an 18-character ID number.
 */
package net.calrolix.playticketbar.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 版本、渠道与身份证号校验
 */
public class CommonUtils {

    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 应用版本名（如 3.0.66），取不到时为空串
     */
    public static String getClientVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 渠道：清单中 meta-data "CHANNEL" 的值，没有时为空串
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object channel = info.metaData == null ? null : info.metaData.get("CHANNEL");
            return channel == null ? "" : channel.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 18 位居民身份证号：前 17 位数字、出生日期合理、最后一位校验码正确（X 不分大小写）
     */
    public static boolean isIDCard(String id) {
        // The format check comes first: 17 digits then a digit or X, so numbers of any other
        // length fail.
        if (id == null || !id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        // Characters at indexes 10–13 are read as month and day, and only their ranges are
        // checked, so day 31 passes in any month.
        int month = Integer.parseInt(id.substring(10, 12));
        int day = Integer.parseInt(id.substring(12, 14));
        if (month < 1 || month > 12 || day < 1 || day > 31) {
            return false;
        }
        int sum = 0;
        // Each of the first 17 digits is multiplied by the weight at the same index, and the
        // products are summed.
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // The sum modulo 11 indexes the expected last character: a remainder of 2 requires X and 0
        // requires 1. Uppercasing lets a lowercase x match.
        return Character.toUpperCase(id.charAt(17)) == ID_CHECK[sum % 11];
    }
}
