package net.calrolix.playticketbar.calrolix.personal;


import java.util.Map;


import org.robolectric.shadows.ShadowLooper;

import server.BackendServer;
import server.StartEndpoints;

/** What the personal part's tests share: a logged-in user on the backend stand-in, and a bounded wait. */
public final class PersonalTests {
    private static int phones = 10_000_000 + new java.util.Random().nextInt(80_000_000);

    private PersonalTests() {
    }

    /** A second user on the stand-in (not logged in on the app). */
    public static Map<String, Object> newUser(String name, String company) {
        BackendServer.start();
        synchronized (BackendServer.store) {
            Map<String, Object> user = StartEndpoints.addUser("139" + (phones++), "secret1");
            user.put("name", name);
            user.put("truename", name);
            user.put("company", company);
            user.put("job", "调度");
            user.put("industryId", 2);
            user.put("industryName", "整车运输");
            user.put("registerStatus", 2);
            return user;
        }
    }

    /** Taps the view as a user does: the main looper first runs what is pending (ButterKnife re-enables clicks by a post). */
    public static void click(android.view.View view) {
        ShadowLooper.idleMainLooper();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}
