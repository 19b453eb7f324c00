/*
 * Regex checks that a whole string is a mobile number, a landline number, or exactly eleven
 * digits; null always gives false.
 */
package net.calrolix.playticketbar.calrolix.base.utils;

import java.util.regex.Pattern;

/**
 * 电话号码格式校验
 */
public class PhoneFormatCheckUtils {

    /**
     * 大陆手机号：1 开头，第二位 3-9，共 11 位
     */
    public static boolean isChinaPhoneLegal(String str) {
        // Pattern.matches tests the whole string, so any surrounding spaces make the check fail.
        return str != null && Pattern.matches("^1[3-9]\\d{9}$", str);
    }

    /**
     * 固定电话：可带区号（0 开头 3-4 位，可用 - 分隔），号码 7-8 位
     */
    public static boolean IsTelephone(String str) {
        // The area code and dash are optional, so "12345678", "0101234567" and "010-1234567" all
        // match.
        return str != null && Pattern.matches("^(0\\d{2,3}-?)?[1-9]\\d{6,7}$", str);
    }

    /**
     * 是否为 11 位数字
     */
    public static boolean isEleven(String str) {
        // Unlike isChinaPhoneLegal, no prefix is checked, so any eleven digits pass.
        return str != null && Pattern.matches("^\\d{11}$", str);
    }
}
