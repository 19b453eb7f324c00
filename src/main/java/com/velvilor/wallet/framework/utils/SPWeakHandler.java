package com.velvilor.wallet.framework.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread handler whose message callback is held weakly, so a pending message does not keep
 * its screen alive.
 */
public class SPWeakHandler extends Handler {
    private final WeakReference<Handler.Callback> mCallback;

    public SPWeakHandler() {
        this(null);
    }

    public SPWeakHandler(Handler.Callback callback) {
        super(Looper.getMainLooper());
        mCallback = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        Handler.Callback callback = mCallback.get();
        if (callback != null) {
            callback.handleMessage(msg);
        }
    }
}
