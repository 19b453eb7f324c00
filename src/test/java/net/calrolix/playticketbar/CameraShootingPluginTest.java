package net.calrolix.playticketbar;

import static net.calrolix.playticketbar.calrolix.home.HomeTests.viewWithText;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.waitFor;
import static net.calrolix.playticketbar.calrolix.message.MessageTests.chatLogin;
import static net.calrolix.playticketbar.calrolix.message.MessageTests.messages;
import static net.calrolix.playticketbar.calrolix.message.MessageTests.open;
import static net.calrolix.playticketbar.calrolix.message.MessageTests.privateChat;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.newUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.widget.ListView;

import io.rong.imkit.model.UIMessage;

import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import net.calrolix.playticketbar.calrolix.message.view.chatVideo.ChatVideoView;
import net.calrolix.playticketbar.share.bean.CustomVoiceMessage;
import net.calrolix.playticketbar.ui.activity.ConversationActivityNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

/** The chat bar's "拍摄": records on ChatVideoView, uploads the cover, sends a video message to the open chat. */
@RunWith(RobolectricTestRunner.class)
public class CameraShootingPluginTest {

    private ConversationActivityNew chat;

    /** In a private chat, taps "拍摄", records on the screen it opens, and hands the recording back; the device's recorder gives a video of that length. */
    private String shoot(String durationMs) throws Exception {
        chatLogin("郑七", "戊物流");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        chat = open(privateChat(newUser("王八", "己物流")));
        viewWithText(chat.getFragment().getEditText(), "拍摄").performClick();
        Intent shoot = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(ChatVideoView.class.getName(), shoot.getComponent().getClassName());
        ChatVideoView camera = Robolectric.buildActivity(ChatVideoView.class, shoot).setup().get();
        viewWithText(camera.getWindow().getDecorView(), "按下录制").performClick();
        viewWithText(camera.getWindow().getDecorView(), "停止").performClick();
        Intent recorded = shadowOf(camera).getResultIntent();
        String path = recorded.getStringExtra("path");
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, durationMs);
        Bitmap frame = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        ShadowMediaMetadataRetriever.addFrame(path, 1, frame);
        ShadowMediaMetadataRetriever.addFrame(path, -1, frame);
        shadowOf(chat).receiveResult(shoot, shadowOf(camera).getResultCode(), recorded);
        return path;
    }

    @Test
    public void recordedVideoIsSentToTheConversation() throws Exception {
        String path = shoot("5400");
        ListView list = messages(chat.getFragment());
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 1));
        CustomVoiceMessage video = (CustomVoiceMessage) ((UIMessage) list.getAdapter().getItem(0)).getContent();
        assertEquals("http://media.example/" + path.substring(path.lastIndexOf('/') + 1), video.getVideoUrl());
        assertEquals(path, video.getLocalPath());
        assertEquals(5, video.getDuration());
        // The cover is served back at the address the message carries.
        assertEquals(200, ((HttpURLConnection) new URL(video.getBase64imageCode()).openConnection()).getResponseCode());
    }

    @Test
    public void videoLongerThanTwoMinutesIsRefused() throws Exception {
        shoot("121000");
        ShadowLooper.idleMainLooper();
        assertEquals("只能上传不大于2分钟的视频", ShadowToast.getTextOfLatestToast());
        assertEquals(0, messages(chat.getFragment()).getAdapter().getCount());
    }
}
