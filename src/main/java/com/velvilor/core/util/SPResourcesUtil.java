package com.velvilor.core.util;

import com.velvilor.core.other.SPContextProvider;

public final class SPResourcesUtil {

    public static String getString(int resId, Object... args) {
        return SPContextProvider.getInstance().getApplication().getString(resId, args);
    }

    /** The string resource of that name, "" when there is none. */
    public static String getStringByName(String name) {
        android.content.Context app = SPContextProvider.getInstance().getApplication();
        int id = app.getResources().getIdentifier(name, "string", app.getPackageName());
        return id == 0 ? "" : app.getString(id);
    }

    public static int getColor(int resId) {
        return SPContextProvider.getInstance().getApplication().getResources().getColor(resId);
    }
}
