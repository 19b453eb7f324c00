/*
 * Robolectric tests of UpFilesUtil's two upload helpers against the backend's picture upload:
 * ChatUpLoadYuyinFiles reports through a Handler on the main looper, and UpLoadFiles3 reports
 * through an UpLoadCallback. Each test logs in a new user first, then polls with waitFor until the
 * first report arrives.
 */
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
import java.util.HashMap;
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
        // nanoTime makes the file name unique, so a run does not reuse an earlier file in the
        // cache directory.
        File voice = new File(app.getCacheDir(), "voice-" + System.nanoTime() + ".amr");
        try (FileOutputStream out = new FileOutputStream(voice)) {
            out.write("a short voice".getBytes("UTF-8"));
        }
        List<Message> answers = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Message.obtain(msg) copies the message, because the looper recycles the original
                // after handleMessage returns.
                answers.add(Message.obtain(msg));
            }
        };
        UpFilesUtil.ChatUpLoadYuyinFiles(app, "carTrading/insertCarPicture", "{}", voice.getPath(), handler);
        assertTrue(waitFor(() -> !answers.isEmpty()));
        // what 0 is the success report, with the response body in obj; the body must contain a
        // media.example URL.
        assertEquals(0, answers.get(0).what);
        assertTrue(((ResponseBody) answers.get(0).obj).string().contains("http://media.example/"));
    }

    @Test
    public void refusedUploadReachesOnFailure() {
        loginAs(newUser("吴六", "丁物流"));
        List<String> told = new ArrayList<>();
        HashMap<String, Object> param = new HashMap<>();
        param.put("type", "1");
        // An empty picture list is passed, so the first report must be onFailure with 请选择车辆图片.
        UpFilesUtil.UpLoadFiles3(app, "carTrading/insertCarPicture", param, new ArrayList<>(), new UpFilesUtil.UpLoadCallback() {
            @Override
            public void onSuccess(String url) {
                told.add("success " + url);
            }

            @Override
            public void onFailure(String erroinfo) {
                told.add("failure " + erroinfo);
            }
        });
        assertTrue(waitFor(() -> !told.isEmpty()));
        assertEquals("failure 请选择车辆图片", told.get(0));
    }
}
