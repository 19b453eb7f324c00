/*
 * Static wrappers over one private preferences file. Each call opens the file by name through the
 * given context, and setString writes with apply, which saves to disk in the background while
 * later reads in the same process already see the value.
 */
package net.calrolix.playticketbar.calrolix.base.emotionkeybord.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 表情键盘等使用的简单存储（文件 "emotion_sp"）
 */
public class SharedPreferencedUtils {

    private static final String FILE = "emotion_sp";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static String getString(Context context, String key) {
        // A missing key returns an empty string rather than null, so callers cannot tell it apart
        // from a stored empty value.
        return sp(context).getString(key, "");
    }

    public static void setString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }
}
