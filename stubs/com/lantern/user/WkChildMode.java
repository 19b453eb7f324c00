// Stand-in for the wallet host app's WkChildMode: whether the host runs in child mode (its "wk_settings" flag), written from its callers.
package com.lantern.user;

import android.content.Context;

import com.lantern.core.WkApplication;

public class WkChildMode {

    public static boolean isEnable() {
        WkApplication app = WkApplication.getInstance();
        return app != null && app.getSharedPreferences("wk_settings", Context.MODE_PRIVATE).getBoolean("child_mode", false);
    }
}
