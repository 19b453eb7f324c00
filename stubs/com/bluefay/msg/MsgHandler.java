// Stand-in for the wallet host app's MsgHandler: a Handler that listens to the host's message ids, written from its callers.
package com.bluefay.msg;

import android.os.Handler;
import android.os.Looper;

public class MsgHandler extends Handler {
    private final int[] ids;

    public MsgHandler(int[] ids) {
        super(Looper.getMainLooper());
        this.ids = ids == null ? new int[0] : ids.clone();
    }

    /** True when the handler listens to this message id. */
    public boolean isListening(int what) {
        for (int id : ids) {
            if (id == what) return true;
        }
        return false;
    }
}
