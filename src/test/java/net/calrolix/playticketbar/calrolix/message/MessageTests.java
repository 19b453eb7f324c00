package net.calrolix.playticketbar.calrolix.message;

import java.util.Map;

import io.rong.imkit.RongIM;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserSqlIte;
import net.calrolix.playticketbar.calrolix.home.HomeTests;
import net.calrolix.playticketbar.calrolix.personal.PersonalTests;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.BackendServer;

/** What the message part's tests share: a user logged in the way the login screen leaves the app. */
public final class MessageTests {
    private MessageTests() {
    }

    /** A new user of the stand-in, logged in: saved, local database open, IM started and connected. */
    public static Map<String, Object> chatLogin(String name, String company) {
        BackendServer.start();
        return switchTo(PersonalTests.newUser(name, company));
    }

    /** Logs the previous user out and the app in as this one (the IM token is the user id, as the IM stand-in reads it). */
    public static Map<String, Object> switchTo(Map<String, Object> user) {
        UserManager.getInstance().logout();
        HomeTests.loginAs(user);
        UserSqlIte.getInstance().init(RuntimeEnvironment.getApplication());
        App.initView();
        RongIM.connect(String.valueOf(user.get("id")), null);
        ShadowLooper.idleMainLooper();
        return user;
    }
}
