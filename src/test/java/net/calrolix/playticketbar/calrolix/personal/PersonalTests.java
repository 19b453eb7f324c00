package net.calrolix.playticketbar.calrolix.personal;

import com.google.gson.Gson;

import java.util.Map;
import java.util.function.BooleanSupplier;

import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.login.bean.UserLoginBean;

import org.robolectric.shadows.ShadowLooper;

import server.BackendServer;
import server.StartEndpoints;

/** What the personal part's tests share: a logged-in user on the backend stand-in, and a bounded wait. */
public final class PersonalTests {
    private static int phones = 10_000_000 + new java.util.Random().nextInt(80_000_000);

    private PersonalTests() {
    }

    /** Registers a user with a completed profile on the stand-in and logs the app in as that user. */
    public static Map<String, Object> login(String name, String company) {
        BackendServer.start();
        return loginAs(newUser(name, company));
    }

    /** Logs the app in as a user of the stand-in. */
    public static Map<String, Object> loginAs(Map<String, Object> user) {
        UserManager.getInstance().saveUser(new Gson().fromJson(BackendServer.GSON.toJson(StartEndpoints.userView(user)), UserLoginBean.class));
        return user;
    }

    /** A second user on the stand-in (not logged in on the app). */
    public static Map<String, Object> newUser(String name, String company) {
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

    /** Runs the main looper until the condition holds (the app's requests answer on other threads); false after 10 s. */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        ShadowLooper.idleMainLooper();
        return condition.getAsBoolean();
    }
}
