/*
 * Drives sign-up, login, password reset, profile completion and industry choice through the real
 * screens against BackendServer, with StartEndpoints adding users and issuing SMS codes. Small
 * helpers type into fields and click with the main looper drained, and chain into login, register
 * and completeProfile. Started screens are read app-wide through nextStarted and nextIntent from
 * WelcomeActivityTest. The logged-in user lives in UserManager across tests, so it is logged out
 * before each one. Each test uses a new phone number because the server keeps its users for the
 * whole run.
 */
package net.calrolix.playticketbar.calrolix.login.view.impl;

import static net.calrolix.playticketbar.calrolix.login.view.impl.WelcomeActivityTest.nextIntent;
import static net.calrolix.playticketbar.calrolix.login.view.impl.WelcomeActivityTest.nextStarted;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.waitFor;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.codeSent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.login.bean.IndustryBean;
import net.calrolix.playticketbar.calrolix.personal.view.ChangePwdSuccessActivity;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.find.WebActivity;
import net.calrolix.playticketbar.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import server.StartEndpoints;

/** Sign-up, login, password reset, profile and industry, driven through the screens. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Counter added to the time-based value so two numbers drawn in the same microsecond still
     * differ.
     */
    private static int phones = 0;

    @BeforeClass
    public static void backend() {
        BackendServer.start();
    }

    /** The user stays in UserManager's static field from test to test. */
    @Before
    public void loggedOut() {
        UserManager.getInstance().logout();
    }

    /** A phone number no other test uses (the stand-in keeps its users for the whole run). */
    private static String newPhone() {
        // Example: nanoTime/1000 = 1234567890123 and phones becomes 1, giving 1234567890124 %
        // 100000000 = 67890124 and "13967890124"; a smaller value such as 42 is zero-padded to
        // "00000042", so the result always has 11 digits.
        return "139" + String.format("%08d", (System.nanoTime() / 1000 + ++phones) % 100000000);
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Drains posted main-thread work so the click's effects are visible to the next step.
        ShadowLooper.idleMainLooper();
    }

    private static LoginActivity login(String phone, String password) {
        // A fresh login screen per call; the caller reads the started screen or the toast
        // afterwards.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.wq_user_login, phone);
        type(login, R.id.wq_pass_login, password);
        click(login, R.id.imageView);
        click(login, R.id.submit);
        // Returns the screen so callers can check its button state.
        return login;
    }

    /** Registers through the login screen's register form; ends on the profile screen. */
    private static void register(String phone, String password) throws Exception {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The register control switches this same activity to its register form, whose fields are
        // filled below.
        click(screen, R.id.register);
        type(screen, R.id.wq_user, phone);
        click(screen, R.id.addAuthCode);
        // codeSent is called before the code is read, so the read follows the request for this
        // phone.
        codeSent();
        type(screen, R.id.wq_code, StartEndpoints.lastSmsCode(phone));
        type(screen, R.id.wq_pass, password);
        click(screen, R.id.imageView);
        click(screen, R.id.submit);
        // A new account lands on the profile screen, not on the main screen.
        assertEquals(PerfectionDatumActivityView.class.getName(), nextStarted());
    }

    /** Completes the profile as the industry screen hands it back (extras IndustryBean1/2). */
    private static void completeProfile(String name) throws Exception {
        // The same child object appears both in the parent's list and as IndustryBean2.
        IndustryBean child = new IndustryBean(2, "整车运输", null, true);
        ArrayList<IndustryBean> children = new ArrayList<>();
        children.add(child);
        Intent back = new Intent().putExtra("IndustryBean1", new IndustryBean(1, "物流运输", children, true))
                .putExtra("IndustryBean2", child);
        // The profile screen is built with this intent as if the industry screen had returned it.
        PerfectionDatumActivityView datum = Robolectric.buildActivity(PerfectionDatumActivityView.class, back).setup().get();
        type(datum, R.id.name, name);
        click(datum, R.id.next);
        // A completed profile leads to the main screen.
        assertEquals(MainActivity.class.getName(), nextStarted());
    }

    @Test
    public void register_thenLoginWithThem_reachesTheMainScreen() throws Exception {
        String phone = newPhone();
        register(phone, "abc12345");
        completeProfile("张三");

        // Logging out first makes the later user fields come from the login answer.
        UserManager.getInstance().logout();
        login(phone, "abc12345");
        assertEquals(MainActivity.class.getName(), nextStarted());
        assertEquals(phone, UserManager.getInstance().getUser().getMobile());
        // Status 2 is what the completed profile leaves; the reset test sets it by hand on a user
        // that never filled a profile.
        assertEquals(2, UserManager.getInstance().getUser().getRegisterStatus());
    }

    @Test
    public void login_keepsNoPasswordOnTheDevice() throws Exception {
        String phone = newPhone();
        StartEndpoints.addUser(phone, "abc12345");
        login(phone, "abc12345");
        nextStarted();
        // Every stored value in the "config" preferences is searched, whatever its key.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).getAll().containsValue("abc12345"));
    }

    @Test
    public void login_wrongPassword_showsTheServersMessage_emptyPhoneSendsNothing() throws Exception {
        String phone = newPhone();
        StartEndpoints.addUser(phone, "abc12345");

        LoginActivity screen = login(phone, "wrong1234");
        // waitFor's result is not asserted; the next assertEquals fails if the toast never came.
        waitFor(() -> "密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // The button reads "登录" again after the failed attempt.
        assertEquals("登录", ((TextView) screen.findViewById(R.id.submit)).getText().toString());
        assertNull(UserManager.getInstance().getUser());

        LoginActivity empty = login("", "abc12345");
        // The empty phone is caught before any request, so the toast is there at once without
        // waiting.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // After the empty-phone check the button stays enabled.
        assertTrue(((TextView) empty.findViewById(R.id.submit)).isEnabled());
        assertNull(UserManager.getInstance().getUser());
    }

    @Test
    public void forgetPassword_thenLoginWithTheNewOne() throws Exception {
        String phone = newPhone();
        Map<String, Object> user = StartEndpoints.addUser(phone, "old12345");
        // Set by hand because this user skips the profile screen; the login at the end then
        // expects the main screen.
        user.put("registerStatus", 2);

        ActivityController<ForgetPsswordActivityView> forgetScreen = Robolectric.buildActivity(ForgetPsswordActivityView.class).setup();
        ForgetPsswordActivityView forget = forgetScreen.get();
        type(forget, R.id.wq_phone, phone);
        click(forget, R.id.addAuthCode);
        codeSent();
        type(forget, R.id.wq_authcode, StartEndpoints.lastSmsCode(phone));
        // "12345678" has no letters, so it breaks the letters-and-digits rule the toast states;
        // "new12345" passes it.
        type(forget, R.id.wq_passNew, "12345678");
        click(forget, R.id.registerOK);
        assertTrue(ShadowToast.showedToast("密码必须为8～16位字母和数字组合"));
        type(forget, R.id.wq_passNew, "new12345");
        click(forget, R.id.registerOK);
        assertEquals(ChangePwdSuccessActivity.class.getName(), nextStarted());
        // close runs pause, stop and destroy on the screen.
        forgetScreen.close(); // left: its code countdown stops

        login(phone, "new12345");
        assertEquals(MainActivity.class.getName(), nextStarted());
    }

    @Test
    public void industrySelect_listsTheServersMenus_andHandsThePickToTheProfile() throws Exception {
        register(newPhone(), "abc12345");
        IndustrySelect select = Robolectric.buildActivity(IndustrySelect.class,
                new Intent().putExtra("type", "0")).setup().get();
        ExpandableListView list = select.findViewById(R.id.left_drawer);
        // As above, the following assertion reports a list that never loads.
        waitFor(() -> list.getExpandableListAdapter() != null);
        assertEquals("物流运输", ((IndustryBean) list.getExpandableListAdapter().getGroup(0)).getName());

        list.expandGroup(0);
        ShadowLooper.idleMainLooper();
        // Flat position 1 is the first child of the expanded group 0, since position 0 is the
        // group row; its id comes from getChildId(0, 0).
        list.performItemClick(null, 1, list.getExpandableListAdapter().getChildId(0, 0));
        click(select, R.id.industry_next);
        // Read from the industry screen's own shadow, not app-wide.
        Intent picked = org.robolectric.Shadows.shadowOf(select).getNextStartedActivity();
        assertEquals(PerfectionDatumActivityView.class.getName(), picked.getComponent().getClassName());

        PerfectionDatumActivityView datum = Robolectric.buildActivity(PerfectionDatumActivityView.class, picked).setup().get();
        // The profile screen joins group and child names with two spaces.
        assertEquals("物流运输  整车运输", ((TextView) datum.findViewById(R.id.trade)).getText().toString());
        type(datum, R.id.name, "李四");
        click(datum, R.id.next);
        assertEquals(MainActivity.class.getName(), nextStarted());
        // The stored industry name uses a single space, unlike the screen text.
        assertEquals("物流运输 整车运输", UserManager.getInstance().getUser().getIndustryName());
    }

    @Test
    public void privacyPolicyLink_opensItsPageWithItsTitle() throws Exception {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(screen, R.id.tv_agreement);
        Intent open = nextIntent();
        assertEquals(WebActivity.class.getName(), open.getComponent().getClassName());
        WebActivity web = Robolectric.buildActivity(WebActivity.class, open).setup().get();
        assertEquals("隐私政策", ((TextView) web.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("http://admin.app.example/mobile_test/html/share/priv.html",
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
