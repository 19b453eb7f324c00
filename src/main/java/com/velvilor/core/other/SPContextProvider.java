package com.velvilor.core.other;

import android.app.Application;
import android.content.Context;

/**
 * Holds the host application, taken from the first context the wallet is given.
 */
public final class SPContextProvider {
    private static final SPContextProvider INSTANCE = new SPContextProvider();
    private Application mApplication;

    public static SPContextProvider getInstance() {
        return INSTANCE;
    }

    public void attachContext(Context context) {
        if (context != null) {
            mApplication = (Application) context.getApplicationContext();
        }
    }

    public Application getApplication() {
        return mApplication;
    }
}
