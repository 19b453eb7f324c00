// Stand-in for the wallet host app's WkServer: device and account values the host keeps (its "wk_server" preferences, Android id from the system), written from its callers.
package com.lantern.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

public class WkServer {
    private final Context context;
    private final SharedPreferences prefs;

    public WkServer(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("wk_server", Context.MODE_PRIVATE);
    }

    public String getUHID() { return prefs.getString("uhid", null); }
    public String getDHID() { return prefs.getString("dhid", null); }
    public String getIMEI() { return prefs.getString("imei", null); }
    public String getIMSI() { return prefs.getString("imsi", null); }
    public String getOneId() { return prefs.getString("oneid", null); }
    public String getLocalMac() { return prefs.getString("mac", null); }
    public String getMapProvider() { return prefs.getString("map_provider", null); }
    public String getLongitude() { return prefs.getString("longitude", null); }
    public String getLatitude() { return prefs.getString("latitude", null); }
    public String getChannelID() { return prefs.getString("channel", null); }

    public String getAndroidId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
