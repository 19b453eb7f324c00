/*
 * Warns the user with a short toast whenever a received broadcast finds neither the mobile nor the
 * Wi-Fi network connected; it does nothing when either one is up.
 */
package net.calrolix.playticketbar.calrolix.message.chat.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;

public class ConnectionChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // a device without that network type yields null
        if ((mobNetInfo == null || !mobNetInfo.isConnected()) && (wifiNetInfo == null || !wifiNetInfo.isConnected())) {
            ToastUtils.showShort(context, "网络连接不可用，请检查是否开启网络连接！");
        }
    }
}
