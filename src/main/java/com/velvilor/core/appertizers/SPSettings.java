/*
 * Wraps a private SharedPreferences file. Writes use apply(), so they return at once and are saved
 * to disk in the background, while reads see the new value right away.
 */
package com.velvilor.core.appertizers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key/value text settings kept in one SharedPreferences file.
 */
public class SPSettings {
    private final SharedPreferences mPrefs;

    public SPSettings(Context context, String fileName) {
        mPrefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public String get(String key) {
        // A key that was never set, or was removed, reads as null.
        return mPrefs.getString(key, null);
    }

    public void set(String key, String value) {
        mPrefs.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        mPrefs.edit().remove(key).apply();
    }

    public void clear() {
        mPrefs.edit().clear().apply();
    }
}
