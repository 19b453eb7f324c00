// Stand-in for the speech SDK's SpeechSynthesizer (text to speech): speaking ends with the "no speech engine" error, written from its callers.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechSynthesizer extends SpeechSession {

    private SpeechSynthesizer(InitListener listener) {
        super(listener);
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        return new SpeechSynthesizer(listener);
    }

    public int startSpeaking(String text, final SynthesizerListener listener) {
        return start(new Runnable() {
            public void run() { listener.onCompleted(SpeechError.noEngine()); }
        });
    }

    public void stopSpeaking() {
        active = false;
    }

    /** Nothing ever speaks (no engine), so there is nothing to pause or resume. */
    public void pauseSpeaking() {
        active = false;
    }

    public void resumeSpeaking() {
        active = false;
    }
}
