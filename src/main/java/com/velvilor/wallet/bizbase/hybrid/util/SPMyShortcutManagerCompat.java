/*
 * Asks the launcher to add a home-screen shortcut that fires this app's own action intent. On
 * Android 8.0 and later it requests a pinned shortcut through ShortcutManager. On older releases
 * it sends the legacy install-shortcut broadcast.
 */
package com.velvilor.wallet.bizbase.hybrid.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.text.TextUtils;

/**
 * Puts a launcher shortcut that starts the action of this app (with data as extra "data").
 */
public final class SPMyShortcutManagerCompat {

    /** @return false when the launcher does not take shortcuts. */
    public static boolean addShortcutCompact(Context context, String action, String title, Bitmap icon, String data) {
        // Returns before touching the system when the action, title or icon is missing.
        if (TextUtils.isEmpty(action) || TextUtils.isEmpty(title) || icon == null) {
            return false;
        }
        Intent target = new Intent(action);
        // Tying the intent to this package keeps another app that declares the same action from
        // receiving it.
        target.setPackage(context.getPackageName());
        target.putExtra("data", data);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ShortcutManager manager = context.getSystemService(ShortcutManager.class);
            if (manager == null || !manager.isRequestPinShortcutSupported()) {
                return false;
            }
            // The id is action#title, such as "x.PAY#Pay", so repeating the same pair reuses one
            // id.
            ShortcutInfo info = new ShortcutInfo.Builder(context, action + "#" + title)
                    .setShortLabel(title).setIcon(Icon.createWithBitmap(icon)).setIntent(target).build();
            return manager.requestPinShortcut(info, null);
        }
        Intent install = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        install.putExtra(Intent.EXTRA_SHORTCUT_NAME, title);
        install.putExtra(Intent.EXTRA_SHORTCUT_ICON, icon);
        install.putExtra(Intent.EXTRA_SHORTCUT_INTENT, target);
        context.sendBroadcast(install);
        // The broadcast gives no answer, so true only means it was sent.
        return true;
    }
}
