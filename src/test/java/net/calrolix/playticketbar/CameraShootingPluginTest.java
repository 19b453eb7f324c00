/*
 * Robolectric tests of the chat's video recording. shoot logs in a sender, opens a private chat
 * with a new user, runs ChatVideoView from the intent the chat started and feeds its result back
 * to the chat. Before handing the result back, it writes VIDEO to the recorded path and registers
 * a duration and frames with ShadowMediaMetadataRetriever, which the chat reads from that file.
 * The tests then check the message sent, the receiver's download and the refusal of a video over
 * two minutes; shoot must run first, as it sets me, other and chat.
 */
package net.calrolix.playticketbar;

import static net.calrolix.playticketbar.calrolix.home.HomeTests.viewWithText;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.waitFor;
import static net.calrolix.playticketbar.calrolix.message.MessageTests.chatLogin;
import static net.calrolix.playticketbar.calrolix.message.MessageTests.messages;
import static net.calrolix.playticketbar.calrolix.message.MessageTests.open;
import static net.calrolix.playticketbar.calrolix.message.MessageTests.privateChat;
import static net.calrolix.playticketbar.calrolix.message.MessageTests.switchTo;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.newUser;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.widget.ListView;

import io.rong.imkit.model.UIMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Map;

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

/** The chat bar's "拍摄": records on ChatVideoView, uploads the cover and the video, sends a video message to the open chat, which the receiver fetches. */
@RunWith(RobolectricTestRunner.class)
public class CameraShootingPluginTest {

    /**
     * The recorded file's content; the receiver's download is compared byte for byte against it.
     */
    private static final byte[] VIDEO = {0, 0, 0, 24, 'f', 't', 'y', 'p'};
    /**
     * Set by shoot: the sending and receiving users' data maps.
     */
    private Map<String, Object> me, other;
    private ConversationActivityNew chat;

    /** In a private chat, taps "拍摄", records on the screen it opens, and hands the recording back; the device's recorder gives a video of that length. */
    private String shoot(String durationMs) throws Exception {
        me = chatLogin("郑七", "戊物流");
        other = newUser("王八", "己物流");
        // The camera permission is granted up front, so the test exercises the recording path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        chat = open(privateChat(other));
        viewWithText(chat.getFragment().getEditText(), "拍摄").performClick();
        // The chat starts the recorder for a result; the same intent is needed later to deliver
        // the result back through receiveResult.
        Intent shoot = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(ChatVideoView.class.getName(), shoot.getComponent().getClassName());
        // ChatVideoView is built by hand from that intent, because Robolectric records started
        // activities without launching them.
        ChatVideoView camera = Robolectric.buildActivity(ChatVideoView.class, shoot).setup().get();
        viewWithText(camera.getWindow().getDecorView(), "按下录制").performClick();
        viewWithText(camera.getWindow().getDecorView(), "停止").performClick();
        Intent recorded = shadowOf(camera).getResultIntent();
        String path = recorded.getStringExtra("path");
        // The recorder leaves only the path in its result; the test writes the file itself, so the
        // upload has content to send.
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(VIDEO);
        }
        // The duration is given as milliseconds in text; 121000 is over two minutes, which the
        // second test relies on.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, durationMs);
        Bitmap frame = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        // Frames are registered at time 1 and at -1, so a cover image is found at either of these
        // times.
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
        // 5400 ms is reported as 5 whole seconds.
        assertEquals(5, video.getDuration());

        // The receiver's chat shows it and fetches the video.
        switchTo(other);
        // After switchTo, the receiver opens the chat with the sender and must see that same
        // single message.
        ListView theirs = messages(open(privateChat(me)).getFragment());
        assertTrue(waitFor(() -> theirs.getAdapter().getCount() == 1));
        // The receiver's copy is expected under RongCloud/Media/ in external storage, with the
        // same file name as the sender's.
        File fetched = new File(Environment.getExternalStorageDirectory(), "RongCloud/Media/" + path.substring(path.lastIndexOf('/') + 1));
        assertTrue(waitFor(() -> fetched.length() == VIDEO.length)); // the file shows as the download starts writing it
        assertArrayEquals(VIDEO, Files.readAllBytes(fetched.toPath()));
    }

    @Test
    public void videoLongerThanTwoMinutesIsRefused() throws Exception {
        shoot("121000");
        // Runs the queued main-looper work, so the refusal toast is posted before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("只能上传不大于2分钟的视频", ShadowToast.getTextOfLatestToast());
        // Refused: no message reaches the chat list.
        assertEquals(0, messages(chat.getFragment()).getAdapter().getCount());
    }
}
