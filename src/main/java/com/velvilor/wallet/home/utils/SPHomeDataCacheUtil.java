package com.velvilor.wallet.home.utils;

import com.velvilor.wallet.bizbase.store.SPStoreFactory;

/**
 * When each piece of home data was last taken from the server.
 */
public final class SPHomeDataCacheUtil {

    public static void saveTime(String key) {
        SPStoreFactory.globalStore().set("HOME_DATA_TIME_" + key, String.valueOf(System.currentTimeMillis()));
    }
}
