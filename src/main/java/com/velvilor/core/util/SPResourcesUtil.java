/*
 * Reads strings and colours from the host application's resources, so SPContextProvider must have
 * been given a context first. getString formats args into the resource text.
 */
package com.velvilor.core.util;

import com.velvilor.core.other.SPContextProvider;

public final class SPResourcesUtil {

    public static String getString(int resId, Object... args) {
        return SPContextProvider.getInstance().getApplication().getString(resId, args);
    }

    public static int getColor(int resId) {
        return SPContextProvider.getInstance().getApplication().getResources().getColor(resId);
    }
}
