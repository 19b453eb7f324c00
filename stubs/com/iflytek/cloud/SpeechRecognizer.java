// Stand-in for the speech SDK's SpeechRecognizer (dictation): sessions end with the "no speech engine" error, written from its callers.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechRecognizer extends SpeechSession {

    private SpeechRecognizer(InitListener listener) {
        super(listener);
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        return new SpeechRecognizer(listener);
    }

    public int startListening(final RecognizerListener listener) {
        return start(new Runnable() {
            public void run() { listener.onError(SpeechError.noEngine()); }
        });
    }

    public void stopListening() {
        active = false;
    }

    public boolean isListening() {
        return active;
    }
}
