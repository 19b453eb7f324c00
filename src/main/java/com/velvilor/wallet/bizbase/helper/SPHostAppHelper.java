/*
 * Identifies the host app by comparing the application package name, case-insensitively, with one
 * fixed package string per check. Each call reads the package name afresh from the shared context
 * provider, so an application must be available there.
 */
package com.velvilor.wallet.bizbase.helper;

import com.velvilor.core.other.SPContextProvider;

public final class SPHostAppHelper {

    /**
     * 是否DEMO包
     */
    public static boolean isDemoApp(){
        return "com.velvilor.demo".equalsIgnoreCase(SPContextProvider.getInstance().getApplication().getPackageName());
    }

    /**
     * 是否WIFI万能钥匙包
     */
    public static boolean isWiFiMaster(){
        return "com.snda.wifilocating".equalsIgnoreCase(SPContextProvider.getInstance().getApplication().getPackageName());
    }

    /**
     * 是否WIFI速联包
     */
    public static boolean isWiFiFast(){
        return "com.snda.lantern.wifilocating".equalsIgnoreCase(SPContextProvider.getInstance().getApplication().getPackageName());
    }

    /**
     * 是否LX包
     */
    public static boolean isLX(){
        return "com.zenmen.palmchat".equalsIgnoreCase(SPContextProvider.getInstance().getApplication().getPackageName());
    }
}
