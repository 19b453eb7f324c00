package net.calrolix.playticketbar.calrolix.personal;

import static net.calrolix.playticketbar.calrolix.home.HomeTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import net.calrolix.playticketbar.calrolix.personal.view.impl.fragment.UserDetailFragment;

import server.BackendServer;
import server.StartEndpoints;

/** What the personal part's tests share: a user on the backend stand-in, a tap and the screen it opens. */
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

    /** The me tab in a screen of its own. */
    public static UserDetailFragment meTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UserDetailFragment tab = new UserDetailFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab;
    }

    /** A code screen's request is answered: it tells that the code was sent (and its countdown runs). */
    public static void codeSent() {
        assertTrue(waitFor(() -> "验证码已发送到您的手机请注意查收！".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** The next screen the activity starts, once it has started it (some start after an answer arrives). */
    public static Intent next(Activity from) {
        Intent[] started = new Intent[1];
        assertTrue(waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null));
        return started[0];
    }

    /** The next screen the activity starts, of that class, built from the Intent the app started it with. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent open = next(from);
        assertEquals(type.getName(), open.getComponent().getClassName());
        synchronized (BackendServer.store) { // the answers wait until the screen is set up: on a device its first frame comes first
            return Robolectric.buildActivity(type, open).setup().get();
        }
    }
}
