package com.velvilor.wallet.home.utils;

import android.text.TextUtils;

import com.velvilor.core.util.SPJsonUtil;
import com.velvilor.wallet.bizbase.response.SPHomeConfigResp;
import com.velvilor.wallet.bizbase.store.SPStoreFactory;

/**
 * How long cached home data stays fresh, and the cached server configuration.
 */
public final class SPCacheUtil {
    public static final long HEAD_CACHE_TIME = 30 * 60 * 1000L;
    public static final long GRID_CACHE_TIME = 30 * 60 * 1000L;
    public static final long ADVERT_CACHE_TIME = 10 * 60 * 1000L;
    private static final String KEY_CONFIG = "HOME_CONFIG_CACHE";
    private static final SPCacheUtil INSTANCE = new SPCacheUtil();

    public static SPCacheUtil getInstance() {
        return INSTANCE;
    }

    /** True when data saved at time is older than cacheTime (or from the future). */
    public static boolean isCacheDataFailure(long time, long cacheTime) {
        long age = System.currentTimeMillis() - time;
        return age < 0 || age >= cacheTime;
    }

    public SPHomeConfigResp getConfig() {
        String json = SPStoreFactory.globalStore().get(KEY_CONFIG);
        return TextUtils.isEmpty(json) ? null : SPJsonUtil.fromJson(json, SPHomeConfigResp.class);
    }

    public void setConfig(SPHomeConfigResp config) {
        SPStoreFactory.globalStore().set(KEY_CONFIG, SPJsonUtil.toJson(config));
    }
}
