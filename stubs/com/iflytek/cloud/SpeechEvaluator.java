// Stand-in for the speech SDK's SpeechEvaluator (pronunciation scoring): sessions end with the "no speech engine" error, written from its callers.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechEvaluator extends SpeechSession {

    private SpeechEvaluator(InitListener listener) {
        super(listener);
    }

    public static SpeechEvaluator createEvaluator(Context context, InitListener listener) {
        return new SpeechEvaluator(listener);
    }

    public int startEvaluating(String text, String params, final EvaluatorListener listener) {
        return start(new Runnable() {
            public void run() { listener.onError(SpeechError.noEngine()); }
        });
    }

    /** Audio for a running session; refused when none runs. */
    public boolean writeAudio(byte[] data, int offset, int length) {
        return active;
    }

    public void stopEvaluating() {
        active = false;
    }
}
