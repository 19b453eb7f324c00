// Stand-in for the wallet host app's TaiChiApi (A/B switches): values the host stored, else the default, written from its callers.
package com.lantern.taichi;

import android.content.Context;

import com.lantern.core.WkApplication;

public class TaiChiApi {

    public static String getString(String key, String defaultValue) {
        WkApplication app = WkApplication.getInstance();
        return app == null ? defaultValue : app.getSharedPreferences("taichi", Context.MODE_PRIVATE).getString(key, defaultValue);
    }
}
