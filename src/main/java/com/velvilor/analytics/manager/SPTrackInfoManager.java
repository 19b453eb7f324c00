/*
 * Keeps the tracking set-up in one process-wide instance reached through getInstance(). The
 * initialized flag, application context, option, global session id and info provider are plain
 * fields, each written by its setter and returned unchanged by its getter. Nothing here checks or
 * orders these calls: a getter returns null, or false for the flag, until its setter has run.
 */
package com.velvilor.analytics.manager;

import android.content.Context;

import com.velvilor.analytics.api.SPTrackApi;
import com.velvilor.analytics.api.SPTrackOption;

/**
 * The tracking set-up given through SPTrackApi.
 */
public final class SPTrackInfoManager {
    /**
     * Created eagerly when the class loads, so getInstance() never returns null.
     */
    private static final SPTrackInfoManager INSTANCE = new SPTrackInfoManager();
    private boolean mTrackInitialized;
    private Context mApplicationContext;
    private SPTrackOption mTrackOption;
    private String mGlobalSessionId;
    private SPTrackApi.SPTrackInfoProvider mTrackInfoProvider;

    public static SPTrackInfoManager getInstance() {
        return INSTANCE;
    }

    public boolean isTrackInitialized() {
        return mTrackInitialized;
    }

    public void setTrackInitialized(boolean initialized) {
        mTrackInitialized = initialized;
    }

    public Context getApplicationContext() {
        return mApplicationContext;
    }

    public void setApplicationContext(Context context) {
        mApplicationContext = context;
    }

    public SPTrackOption getTrackOption() {
        return mTrackOption;
    }

    public void setTrackOption(SPTrackOption option) {
        mTrackOption = option;
    }

    public String getGlobalSessionId() {
        return mGlobalSessionId;
    }

    public void setGlobalSessionId(String sessionId) {
        mGlobalSessionId = sessionId;
    }

    public SPTrackApi.SPTrackInfoProvider getTrackInfoProvider() {
        return mTrackInfoProvider;
    }

    public void setTrackInfoProvider(SPTrackApi.SPTrackInfoProvider provider) {
        mTrackInfoProvider = provider;
    }
}
