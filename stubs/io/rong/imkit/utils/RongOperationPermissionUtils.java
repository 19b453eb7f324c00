// Stand-in for the IM SDK's RongOperationPermissionUtils: media playback/recording is refused during a phone or VoIP call, written from its callers.
package io.rong.imkit.utils;

import android.content.Context;
import android.media.AudioManager;

public class RongOperationPermissionUtils {

    public static boolean isMediaOperationPermit(Context context) {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audio == null) return true;
        int mode = audio.getMode();
        return mode != AudioManager.MODE_IN_CALL && mode != AudioManager.MODE_IN_COMMUNICATION;
    }
}
