package com.velvilor.analytics.api;

import android.app.Application;

import com.velvilor.analytics.data.DatabaseHelper;
import com.velvilor.analytics.data.EventData;
import com.velvilor.core.util.SPCryptoUtil;
import com.velvilor.wallet.R;
import com.velvilor.wallet.home.activity.SPHomeMoreActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static com.velvilor.wallet.WalletTestSupport.member;
import static com.velvilor.wallet.WalletTestSupport.waitFor;
import static org.junit.Assert.assertTrue;

/** Once tracking is set up, the events the wallet screens send are stored, encrypted, for upload. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SPTrackApiTest {

    @Test
    public void screensEventsAreRecorded() {
        member();
        SPTrackOption option = new SPTrackOption();
        option.appId = "WIFI";
        option.sdkVersion = "5.0.1";
        option.aesKey = "track-key";
        SPTrackApi.initTrack(RuntimeEnvironment.getApplication(), option);
        SPTrackApi.setTrackSessionId("session-1");
        DatabaseHelper db = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication());

        SPHomeMoreActivity more = Robolectric.buildActivity(SPHomeMoreActivity.class).setup().get();
        assertTrue(waitFor(() -> all(db).contains("HomePageMoreEnter")));
        more.findViewById(R.id.wifipay_home_more_title_back_image).performClick();
        String events = all(db);
        assertTrue(events.contains("\"eventType\":\"ControlClick\"") && events.contains("wifipay_home_more_title_back_image"));
        assertTrue(events.contains("HomePageMoreReturn") && events.contains("\"sessionId\":\"session-1\""));
    }

    private static String all(DatabaseHelper db) {
        StringBuilder sb = new StringBuilder();
        synchronized (db) {
            List<EventData> rows = db.generateDataString(1000, "3");
            for (EventData e : rows) {
                sb.append(SPCryptoUtil.decryptAES(e.getEventMessage(), "track-key")).append('\n');
            }
        }
        return sb.toString();
    }
}
