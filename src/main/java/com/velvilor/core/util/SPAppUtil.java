/*
 * Reports the host application's label and package version, read through the application held by
 * SPContextProvider. Before a context is attached, getAppName gives null, the version code gives 0
 * and the version name gives "".
 */
package com.velvilor.core.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.velvilor.core.other.SPContextProvider;

/**
 * The host application's name and version.
 */
public final class SPAppUtil {

    public static String getAppName() {
        Context app = SPContextProvider.getInstance().getApplication();
        if (app == null) {
            return null;
        }
        ApplicationInfo info = app.getApplicationInfo();
        CharSequence label = app.getPackageManager().getApplicationLabel(info);
        return label == null ? null : label.toString();
    }

    public static int getAppVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    public static String getAppVersionName() {
        PackageInfo info = packageInfo();
        return info == null ? "" : info.versionName;
    }

    private static PackageInfo packageInfo() {
        Context app = SPContextProvider.getInstance().getApplication();
        try {
            // Looks up the app's own package with no extra flags. A NameNotFoundException is
            // turned into null, the same as a missing context.
            return app == null ? null : app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
