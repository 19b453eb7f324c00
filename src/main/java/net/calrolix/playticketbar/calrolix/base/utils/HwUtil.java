/*
 * Updates the launcher icon badge on one manufacturer's devices. It sums the unread counts of all
 * recent chat items from RecentDBUtil. The total is sent through that launcher's content provider
 * call.
 */
package net.calrolix.playticketbar.calrolix.base.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import net.calrolix.playticketbar.calrolix.message.chat.bean.RecentItem;
import net.calrolix.playticketbar.calrolix.message.chat.utils.RecentDBUtil;

/**
 * 华为桌面图标角标
 */
public class HwUtil {

    /**
     * The launcher requires the fully qualified class name of the app's entry activity along with
     * the package name.
     */
    private static final String LAUNCHER = "net.calrolix.playticketbar.calrolix.login.view.impl.WelcomeActivity";

    /**
     * 华为设备上把角标设为所有会话的未读消息数
     */
    public static void updateHwBadge(Context context) {
        // Any other manufacturer returns immediately, so the recent-chat query is skipped there.
        if (!"HUAWEI".equals(Build.MANUFACTURER)) {
            return;
        }
        int count = 0;
        for (RecentItem item : RecentDBUtil.getInstance().queryAll()) {
            count += item.getUnReadNum();
        }
        Bundle bundle = new Bundle();
        bundle.putString("package", context.getPackageName());
        bundle.putString("class", LAUNCHER);
        bundle.putInt("badgenumber", count);
        // Launchers without this provider make the call throw, and the exception is only logged.
        try {
            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                    "change_badge", null, bundle);
        } catch (Exception e) {
            LogUtil.e("角标设置失败：" + e);
        }
    }
}
