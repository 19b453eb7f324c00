// Stand-in for the wallet host app's WkSettings: the host's login token and privacy consent ("wk_settings" preferences), written from its callers.
package com.lantern.core;

import android.content.Context;

public class WkSettings {

    public static String getUserToken(Context context) {
        return context.getSharedPreferences("wk_settings", Context.MODE_PRIVATE).getString("user_token", null);
    }

    /** Whether the host's user agreed to its privacy terms; false outside the host. */
    public static boolean isAgree() {
        WkApplication app = WkApplication.getInstance();
        return app != null && app.getSharedPreferences("wk_settings", Context.MODE_PRIVATE).getBoolean("agree", false);
    }
}
