/*
 * Launches the auth bridge screen in place of the requested one. The original intent is handed
 * over as an extra under KEY_BIZ_TARGET_INTENT for the bridge activity to read.
 */
package com.velvilor.wallet.bizbase.helper;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.velvilor.wallet.bizbase.ui.SPAuthBridgeActivity;

public class SPAuthBridgeHelper {
    public static final String KEY_BIZ_TARGET_INTENT = "biz_target_intent";
    public static final int REQUEST_CODE_WIFI_LOGIN = 1002;

    public static void startActivityViaAuthBridge(@NonNull Activity activity, @NonNull Intent originalIntent) {
        Intent intent = new Intent(activity, SPAuthBridgeActivity.class);
        intent.putExtra(KEY_BIZ_TARGET_INTENT, originalIntent);
        activity.startActivity(intent);
    }
}
