/*
 * Robolectric tests that create SRModule as a script host would. The module gets an SDK instance
 * over a plain activity that has both audio permissions granted, and its script-facing methods are
 * called with one recording callback. Every answer, whether one-shot or kept alive, is appended to
 * a single list. Checks then read the newest entry as JSON or search the list for an exact string.
 */
package com.fentero.xf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;

import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The host's part: creates SRModule and calls its script methods; the speech SDK has no engine. */
@RunWith(RobolectricTestRunner.class)
public class SRModuleTest {
    private SRModule module;
    private final List<Object> answers = new ArrayList<>();
    /**
     * Both invoke variants append to the same list, so kept-alive answers and final answers keep
     * their call order.
     */
    private final UniJSCallback callback = new UniJSCallback() {
        public void invoke(Object data) { answers.add(data); }
        public void invokeAndKeepAlive(Object data) { answers.add(data); }
    };

    @Before
    public void setUp() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf((Application) page.getApplicationContext()).grantPermissions(
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.RECORD_AUDIO);
        module = new SRModule();
        // The SDK instance is set before init, which receives the app id the tests use.
        module.mUniSDKInstance = new UniSDKInstance(page);
        module.init("app-id");
    }

    private JSONObject last() throws Exception {
        // Answers can arrive through main-looper posts, so pending work runs before the newest
        // entry is read. An empty list throws here, and so does an entry that is not a JSON
        // string.
        ShadowLooper.idleMainLooper();
        return new JSONObject((String) answers.get(answers.size() - 1));
    }

    @Test
    public void synthesisWithSpeakerEndsInNoEngineError() throws Exception {
        module.createTts(callback);
        // createTts answers with code 20001. textToVoice later answers 1010, with that same code
        // as the prefix of its data.
        assertEquals(20001, last().getInt("code"));
        module.setSpeaker("xiaoyan");
        module.textToVoice("你好", callback);
        JSONObject answer = last();
        assertEquals(1010, answer.getInt("code"));
        assertTrue(answer.getString("data").startsWith("20001-"));
    }

    @Test
    public void evaluationOfAMissingFileReportsIt() throws Exception {
        module.createIse(callback);
        module.startEvaluatingWithPath("你好", "/no/such/file.wav", callback);
        // The exact JSON text is matched, so key order and the trailing null are part of the
        // check.
        assertTrue(answers.contains("{\"code\":1010,\"data\":\"open audio file error:null\"}"));
    }

    @Test
    public void destroyCalledTwiceReleasesOnce() throws Exception {
        module.createTts(callback);
        module.createIat(callback);
        module.createIse(callback);
        // A second destroy must not throw. Creating again afterwards still answers 20001, so the
        // module keeps working after release.
        module.destroy();
        module.destroy();
        module.createIat(callback);
        assertEquals(20001, last().getInt("code"));
    }
}
