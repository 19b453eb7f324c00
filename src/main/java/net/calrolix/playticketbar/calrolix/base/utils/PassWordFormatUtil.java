/*
 * Checks that a password string uses only ASCII letters and digits and contains at least one of
 * each.
 */
package net.calrolix.playticketbar.calrolix.base.utils;

/**
 * 密码格式校验
 */
public class PassWordFormatUtil {

    /**
     * 只由字母和数字组成，且两者都有
     */
    public static boolean isLetterDigit(String str) {
        if (str == null) {
            return false;
        }
        boolean hasDigit = false;
        boolean hasLetter = false;
        // An empty string skips the loop and returns false, because neither flag gets set.
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c >= '0' && c <= '9') {
                hasDigit = true;
            } else if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                hasLetter = true;
            } else {
                // Any other character, such as a space, underscore or non-ASCII letter, rejects at
                // once: "abc_1" fails, "abc123" passes and "abcdef" fails.
                return false;
            }
        }
        return hasDigit && hasLetter;
    }
}
