/*
 * Turns connectivity broadcasts into a single network state for one listener: 0x00 for Wi-Fi, 0x01
 * for any other connected network, 0x02 for none. The listener must be set before broadcasts
 * arrive; until then each broadcast is ignored.
 */
package com.velvilor.wallet.home.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells the home about network changes: 0x00 WIFI, 0x01 mobile, 0x02 none.
 */
public class SPNetWorkStateReceiver extends BroadcastReceiver {
    /**
     * Only one listener is kept; setting another replaces it.
     */
    private NetChangeInterface mListener;

    public void setNetWorkListener(NetChangeInterface listener) {
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // With no listener the connectivity service is not even queried.
        if (mListener == null) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts the same as having no active network.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // An active network that is still connecting or is disconnected reports 0x02, just like no
        // network at all.
        if (info == null || !info.isConnected()) {
            mListener.onNetWorkChange(0x02);
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            mListener.onNetWorkChange(0x00);
        } else {
            mListener.onNetWorkChange(0x01);
        }
    }

    public interface NetChangeInterface {
        void onNetWorkChange(int netWorkState);
    }
}
