/*
 * Converts a string to lowercase, toneless pinyin one character at a time, as full syllables or
 * first letters. It uses one lazily built ICU Transliterator that all callers share.
 */
package net.calrolix.playticketbar.calrolix.base.utils;

import android.icu.text.Transliterator;

/**
 * 汉字转拼音（小写，无声调）。非汉字原样保留。
 */
public class PinYinUtils {

    /**
     * Built on first use and then reused; access only happens inside the synchronized toPinyin.
     */
    private static Transliterator transliterator;

    private static synchronized String toPinyin(char c) {
        // Characters outside this range are returned unchanged without touching the
        // transliterator.
        if (c < 0x4E00 || c > 0x9FA5) {
            return String.valueOf(c);
        }
        if (transliterator == null) {
            // The chain romanizes Han characters, strips the accents to ASCII and lowercases the
            // result.
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
        }
        // trim removes spacing the transliterator may add around the syllable.
        return transliterator.transliterate(String.valueOf(c)).trim();
    }

    /**
     * @param isFull true：全拼；false：每个字的首字母
     */
    public static String convertHanzi2Pinyin(String hanzi, boolean isFull) {
        if (hanzi == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < hanzi.length(); i++) {
            // Each char is converted alone, so "张三" gives "zhangsan" in full mode and "zs" in
            // first-letter mode, and "ab中" gives "abzhong".
            String py = toPinyin(hanzi.charAt(i));
            if (isFull) {
                sb.append(py);
            } else if (py.length() > 0) {
                sb.append(py.charAt(0));
            }
        }
        return sb.toString();
    }

    /**
     * 全拼
     */
    public static String converterToSpell(String chines) {
        return convertHanzi2Pinyin(chines, true);
    }

    /**
     * 首字母
     */
    public static String converterToFirstSpell(String chines) {
        return convertHanzi2Pinyin(chines, false);
    }
}
