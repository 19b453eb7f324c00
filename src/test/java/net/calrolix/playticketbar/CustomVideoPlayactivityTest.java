/*
 * Checks that CustomVideoPlayactivity loads the videouri extra into its JZVideoPlayerStandard,
 * that confirming the not-on-Wi-Fi prompt moves the player into the preparing state, and that the
 * player's back button finishes the screen.
 */
package net.calrolix.playticketbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CustomVideoPlayactivityTest {
    @Test
    public void playsTheVideoItIsHandedAndBackCloses() {
        Intent intent = new Intent().putExtra("videouri", "http://media.example/clip.mp4")
                .putExtra("image", Uri.parse("http://media-cdn.example/clip.png"));
        CustomVideoPlayactivity screen = Robolectric.buildActivity(CustomVideoPlayactivity.class, intent).setup().get();
        JZVideoPlayerStandard player = screen.findViewById(R.id.vedio);
        assertEquals("http://media.example/clip.mp4", player.getCurrentUrl());
        // Not on Wi-Fi: the player asks first; the user goes on.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The main looper is drained, so work posted by the click has run before the player state
        // is read.
        ShadowLooper.idleMainLooper();
        assertEquals(JZVideoPlayer.CURRENT_STATE_PREPARING, player.currentState);
        player.backButton.performClick();
        assertTrue(screen.isFinishing());
    }
}
