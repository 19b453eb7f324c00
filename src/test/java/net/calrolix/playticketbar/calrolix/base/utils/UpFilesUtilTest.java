package net.calrolix.playticketbar.calrolix.base.utils;

import static net.calrolix.playticketbar.calrolix.home.HomeTests.loginAs;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.waitFor;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.newUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Uploads to the backend's picture upload (carTrading/insertCarPicture, which keeps any file) and what each reports. */
@RunWith(RobolectricTestRunner.class)
public class UpFilesUtilTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void chatFileUploadHandsOverTheServersAnswer() throws Exception {
        loginAs(newUser("周五", "丙物流"));
        File voice = new File(app.getCacheDir(), "voice-" + System.nanoTime() + ".amr");
        try (FileOutputStream out = new FileOutputStream(voice)) {
            out.write("a short voice".getBytes("UTF-8"));
        }
        List<Message> answers = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                answers.add(Message.obtain(msg));
            }
        };
        UpFilesUtil.ChatUpLoadYuyinFiles(app, "carTrading/insertCarPicture", "{}", voice.getPath(), handler);
        assertTrue(waitFor(() -> !answers.isEmpty()));
        assertEquals(0, answers.get(0).what);
        assertTrue(((ResponseBody) answers.get(0).obj).string().contains("http://media.example/"));
    }
}
