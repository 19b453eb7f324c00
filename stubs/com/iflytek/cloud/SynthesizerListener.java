// Stand-in for the speech SDK's SynthesizerListener: synthesis progress and its end (error or null), written from its callers.
package com.iflytek.cloud;

import android.os.Bundle;

public interface SynthesizerListener {
    void onSpeakBegin();
    void onSpeakPaused();
    void onSpeakResumed();
    void onBufferProgress(int percent, int beginPos, int endPos, String info);
    void onSpeakProgress(int percent, int beginPos, int endPos);
    void onCompleted(SpeechError error);
    void onEvent(int eventType, int arg1, int arg2, Bundle obj);
}
