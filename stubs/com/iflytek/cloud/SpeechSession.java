// Shared part of the speech stand-ins: parameters, and every session ending with the "no speech engine" error on the main thread.
package com.iflytek.cloud;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

abstract class SpeechSession {
    final Handler main = new Handler(Looper.getMainLooper());
    final Map<String, String> parameters = new HashMap<>();
    boolean active;

    SpeechSession(final InitListener listener) {
        if (listener != null) {
            main.post(new Runnable() {
                public void run() { listener.onInit(SpeechError.ERROR_NO_ENGINE); }
            });
        }
    }

    /** "params" with a null value clears every parameter. */
    public boolean setParameter(String key, String value) {
        if ("params".equals(key) && value == null) parameters.clear();
        else parameters.put(key, value);
        return true;
    }

    /** Starts a session that ends at once: no engine can run it. */
    int start(final Runnable reportError) {
        active = true;
        main.post(new Runnable() {
            public void run() {
                if (!active) return;
                active = false;
                reportError.run();
            }
        });
        return SpeechError.ERROR_NO_ENGINE;
    }

    public void cancel() {
        active = false;
    }

    public boolean destroy() {
        active = false;
        return true;
    }
}
