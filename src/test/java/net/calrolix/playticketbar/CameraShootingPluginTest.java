package net.calrolix.playticketbar;

import static net.calrolix.playticketbar.calrolix.message.MessageTests.chatLogin;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.newUser;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import io.rong.imkit.RongExtension;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import net.calrolix.playticketbar.calrolix.message.view.chatVideo.ChatVideoView;
import net.calrolix.playticketbar.share.bean.CustomVoiceMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

/** The chat bar's "拍摄" plugin: records on ChatVideoView, uploads the cover, sends a video message. */
@RunWith(RobolectricTestRunner.class)
public class CameraShootingPluginTest {

    private static Button button(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Button && text.equals(((Button) child).getText().toString())) return (Button) child;
            if (child instanceof ViewGroup && button((ViewGroup) child, text) != null) return button((ViewGroup) child, text);
        }
        return null;
    }

    private RongExtension bar;
    private String friend;

    /** A chat bar of a private conversation with the plugin, as the chat shows it. */
    private void openChat() {
        chatLogin("郑七", "戊物流");
        friend = String.valueOf(newUser("王八", "己物流").get("id"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment chat = new Fragment();
        page.getSupportFragmentManager().beginTransaction().add(chat, "chat").commitNow();
        bar = new RongExtension(page);
        bar.setConversation(Conversation.ConversationType.PRIVATE, friend, chat);
        bar.addPlugin(new CameraShootingPlugin());
        page.setContentView(bar);
    }

    /** Taps "拍摄", records on ChatVideoView and hands its result back; the device's recorder gives a video of that length. */
    private String shoot(String durationMs) throws Exception {
        button(bar, "拍摄").performClick();
        Intent shoot = shadowOf((FragmentActivity) bar.getContext()).getNextStartedActivity();
        assertEquals(ChatVideoView.class.getName(), shoot.getComponent().getClassName());

        ChatVideoView camera = Robolectric.buildActivity(ChatVideoView.class, shoot).setup().get();
        button((ViewGroup) camera.getWindow().getDecorView(), "按下录制").performClick();
        button((ViewGroup) camera.getWindow().getDecorView(), "停止").performClick();
        assertEquals(ChatVideoView.RESULT_VIDEO, shadowOf(camera).getResultCode());
        Intent recorded = shadowOf(camera).getResultIntent();
        String path = recorded.getStringExtra("path");
        // What the device's recorder and decoder give: the file, its length and its first frame.
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, durationMs);
        Bitmap frame = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        ShadowMediaMetadataRetriever.addFrame(path, 1, frame);
        ShadowMediaMetadataRetriever.addFrame(path, -1, frame);
        assertTrue(bar.onActivityPluginResult(10, ChatVideoView.RESULT_VIDEO, recorded));
        return path;
    }

    private List<Message> lastMessage() {
        final List<Message> found = new ArrayList<>();
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, friend, -1, 1,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        found.addAll(messages);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
        ShadowLooper.idleMainLooper();
        return found;
    }

    @Test
    public void recordedVideoIsSentToTheConversation() throws Exception {
        openChat();
        String path = shoot("5400");
        assertTrue(waitFor(() -> !lastMessage().isEmpty()));
        CustomVoiceMessage video = (CustomVoiceMessage) lastMessage().get(0).getContent();
        String name = path.substring(path.lastIndexOf('/') + 1);
        assertEquals("http://media.example/" + name, video.getVideoUrl());
        assertEquals(path, video.getLocalPath());
        assertEquals(5, video.getDuration());
        // The cover is served back at the address the message carries.
        assertEquals(200, ((HttpURLConnection) new URL(video.getBase64imageCode()).openConnection()).getResponseCode());
    }

    @Test
    public void videoLongerThanTwoMinutesIsRefused() throws Exception {
        openChat();
        shoot("121000");
        ShadowLooper.idleMainLooper();
        assertEquals("只能上传不大于2分钟的视频", ShadowToast.getTextOfLatestToast());
        assertTrue(lastMessage().isEmpty());
    }
}
