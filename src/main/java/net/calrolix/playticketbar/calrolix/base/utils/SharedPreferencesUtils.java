/*
 * Static helpers that read and write single values in the private preferences file "config". Each
 * getter hands its default to SharedPreferences for a missing key.
 */
package net.calrolix.playticketbar.calrolix.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {

    public static void saveString(Context ctx, String key, String value) {
        // apply() updates memory at once and writes to disk in the background.
        ctx.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getString(Context ctx, String key, String defValue) {
        return ctx.getSharedPreferences("config", Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("config", Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        // commit() writes synchronously and returns a success flag, which is ignored here.
        editor.commit();
    }

    public static boolean isFirst(Context context) {
        // Returns true until "isfirst" is stored, for example through setBoolean(context,
        // "isfirst", false).
        return getBoolean(context, "isfirst", true);
    }


    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean(key, defValue);

    }

    public static void saveHeight(Context context, String key, int value) {
        SharedPreferences.Editor editor = context
                .getSharedPreferences("config", Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static int getHeight(Context context, String key) {
        // Returns -1 for a missing key.
        return context.getSharedPreferences("config", Context.MODE_PRIVATE).getInt(key, -1);
    }

    public static int getHeight(Context context, String key, int value) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE).getInt(key, value);
    }
}
