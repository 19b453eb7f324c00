/*
 * Answers network questions from the active network that ConnectivityManager reports for the
 * application held by SPContextProvider, and opens the phone dialer. Without an attached
 * application, the network is treated as absent.
 */
package com.velvilor.core.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.velvilor.core.other.SPContextProvider;

public final class SPDeviceUtil {

    public static boolean isNetworkAvailable() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    /** "WIFI", "MOBILE" or "NONE". */
    public static String getNetworkStateDesc() {
        NetworkInfo info = activeNetwork();
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        // Any connected network that is not Wi-Fi, Ethernet for example, is reported as "MOBILE".
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE";
    }

    /** Opens the dialer with the number filled in. */
    public static void startPhoneCall(String number, Activity activity, int requestCode) {
        // ACTION_DIAL only fills in the dialer and the user must press call. Any result comes back
        // to the activity's onActivityResult under requestCode.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        activity.startActivityForResult(intent, requestCode);
    }

    private static NetworkInfo activeNetwork() {
        Context app = SPContextProvider.getInstance().getApplication();
        if (app == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
