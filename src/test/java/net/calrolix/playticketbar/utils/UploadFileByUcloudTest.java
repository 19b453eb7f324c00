/*
 * Tests UploadFileByUcloud against the in-process backend, which keeps uploaded objects in its
 * "ufile_objects" table. A Handler on the main looper records a copy of every message the uploader
 * sends. The tests wait for the reply code they expect: 1001 ends a successful transfer and 1002
 * reports a failure. One test uploads a file and downloads it again as a received chat video. The
 * other three ask for a file that is missing or was never uploaded and expect 1002.
 */
package net.calrolix.playticketbar.utils;

import static net.calrolix.playticketbar.calrolix.home.HomeTests.loginAs;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.newUser;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.share.bean.CustomVoiceMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

/** A chat video goes to the storage service through the UFile client and comes back to a receiver. */
@RunWith(RobolectricTestRunner.class)
public class UploadFileByUcloudTest {
    /**
     * Filled only on the main looper through the handler below, and read by the test through
     * answered().
     */
    private final List<android.os.Message> answers = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(android.os.Message msg) {
            // A copy is kept because the looper recycles the original message after handleMessage
            // returns.
            answers.add(android.os.Message.obtain(msg));
        }
    };

    private static Message received(String name) {
        // Builds an incoming video message: a remote URL ending in the file name, a sender-side
        // local path that does not exist on this device, a duration of 3 and a label.
        CustomVoiceMessage video = new CustomVoiceMessage("http://media.example/" + name, "/sender/dcim/" + name, 3, "[小视频]", "");
        Message message = Message.obtain("friend", Conversation.ConversationType.PRIVATE, video);
        // The sender id differs from the logged-in user's, so the message is from another user.
        message.setSenderUserId("someone-else");
        return message;
    }

    /**
     * Scans every message recorded so far, so an earlier reply with the same code also counts.
     */
    private boolean answered(int what) {
        for (android.os.Message m : answers) if (m.what == what) return true;
        return false;
    }

    @Test
    public void uploadedVideoIsKeptAndDownloadedByTheReceiver() throws Exception {
        loginAs(newUser("周五", "丙物流"));
        byte[] video = "a short video".getBytes("UTF-8");
        // The name includes nanoTime so that each run stores under a fresh key; the test then
        // looks the object up by that name.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip-" + System.nanoTime() + ".mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(video);
        }
        // The view is only passed through; the failure tests expect it back as the reply message's
        // obj.
        View progress = new View(RuntimeEnvironment.getApplication());

        UploadFileByUcloud.getstance().obiectOperate(file, handler, progress);
        // Waits until the backend has a row for this key, then checks that the stored bytes and
        // content type match the file.
        assertTrue(waitFor(() -> !BackendServer.store.where("ufile_objects", "key", file.getName()).isEmpty()));
        Map<String, Object> kept = BackendServer.store.one("ufile_objects", "key", file.getName());
        assertArrayEquals(video, (byte[]) kept.get("data"));
        assertEquals("video/mp4", kept.get("type"));
        assertTrue(waitFor(() -> answered(1001))); // the upload's end
        // Cleared so that the download's 1001 is not matched by the upload's earlier reply.
        answers.clear();

        UploadFileByUcloud.getstance().getFile(received(file.getName()), handler, progress);
        assertTrue(waitFor(() -> answered(1001)));
        // The downloaded copy is expected under RongCloud/Media in external storage, with the same
        // file name.
        File saved = new File(Environment.getExternalStorageDirectory(), "RongCloud/Media/" + file.getName());
        assertArrayEquals(video, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void uploadOfAVideoNoLongerOnDiskReportsAFailure() {
        loginAs(newUser("郑七", "戊物流"));
        View progress = new View(RuntimeEnvironment.getApplication());
        // The file is never written, so the upload starts from a path that does not exist.
        File gone = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone-" + System.nanoTime() + ".mp4");
        UploadFileByUcloud.getstance().obiectOperate(gone, handler, progress);
        assertTrue(waitFor(() -> answered(1002)));
        // The last recorded reply must carry the progress view given to the call.
        assertEquals(progress, answers.get(answers.size() - 1).obj);
    }

    @Test
    public void missingPictureReportsAFailedDownload() {
        loginAs(newUser("王八", "己物流"));
        // The URL was never uploaded, so the download must end with 1002; the message's obj is not
        // checked here.
        UploadFileByUcloud.getstance().getPicture("http://media.example/never-uploaded.png", handler, RuntimeEnvironment.getApplication());
        assertTrue(waitFor(() -> answered(1002)));
    }

    @Test
    public void missingVideoReportsAFailedDownload() {
        loginAs(newUser("吴六", "丁物流"));
        View progress = new View(RuntimeEnvironment.getApplication());
        // Uses loadFile rather than getFile, with a name that was never uploaded.
        UploadFileByUcloud.getstance().loadFile(received("never-uploaded.mp4"), handler, progress);
        assertTrue(waitFor(() -> answered(1002)));
        assertEquals(progress, answers.get(answers.size() - 1).obj);
    }
}
