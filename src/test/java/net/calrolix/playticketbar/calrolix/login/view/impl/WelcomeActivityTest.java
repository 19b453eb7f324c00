/*
 * Tests the launcher's path through WelcomeActivity: the first-launch privacy dialog, the
 * "isFirstOpenApp" preference that gates it, the version check, the cached advert and the guide
 * pager. nextStarted and nextIntent poll the application's record of started activities;
 * LoginActivityTest imports them too. Version tests change the server's advertised version and
 * restore it in finally, because that setting outlives the test. A logout before each test keeps
 * UserManager's static user from leaking between tests.
 */
package net.calrolix.playticketbar.calrolix.login.view.impl;

import static net.calrolix.playticketbar.calrolix.home.HomeTests.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.advertisement.Advertisement_activity;
import net.calrolix.playticketbar.calrolix.advertisement.api.AdvertisementApi;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.utils.SharedPreferencesUtils;
import net.calrolix.playticketbar.calrolix.home.HomeTests;
import net.calrolix.playticketbar.ui.activity.MainActivity;
import net.calrolix.playticketbar.ui.dialog.PrivacyPolicyDialog;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.BackendServer;
import server.StartEndpoints;

/** The launcher's path: privacy dialog, version check, advert and guide. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @BeforeClass
    public static void backend() {
        server.BackendServer.start();
    }

    /** The user stays in UserManager's static field from test to test. */
    @Before
    public void loggedOut() {
        UserManager.getInstance().logout();
    }

    /** Waits for the next activity the app starts and returns its class name. */
    public static String nextStarted() throws InterruptedException {
        // The component is read directly, so this is meant for explicit intents.
        return nextIntent().getComponent().getClassName();
    }

    /** Waits for the next activity the app starts and returns the Intent it started it with. */
    static Intent nextIntent() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // A one-element array lets the lambda store the popped intent, since a lambda cannot
        // assign a local.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes each intent it returns, so successive calls see later
        // starts; the application's shadow records starts from every activity.
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        // waitFor's result is ignored here; this assertion gives the failure its message.
        assertNotNull("no screen was started", next[0]);
        return next[0];
    }

    private static void agreedBefore() {
        // Writing false marks consent as already given, so the launch skips the dialog.
        SharedPreferencesUtils.setBoolean(RuntimeEnvironment.getApplication(), "isFirstOpenApp", false);
    }

    @Test
    public void firstLaunch_privacyDialog_agreeIsStoredAndTheNextLaunchSkipsIt() throws Exception {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With no agreedBefore call, the flag falls back to its default, so the dialog shows on
        // launch.
        assertTrue(dialog instanceof PrivacyPolicyDialog && dialog.isShowing());

        dialog.findViewById(R.id.tv_agree).performClick();
        // The default passed is true, so false can only come from the agree click having stored
        // it.
        assertFalse(SharedPreferencesUtils.getBoolean(RuntimeEnvironment.getApplication(), "isFirstOpenApp", true));
        assertEquals(MainActivity.class.getName(), nextStarted());

        // Cleared so getLatestDialog can only return a dialog from the second launch.
        ShadowDialog.reset();
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Dialog second = ShadowDialog.getLatestDialog();
        assertFalse(second instanceof PrivacyPolicyDialog);
        assertEquals(MainActivity.class.getName(), nextStarted());
    }

    @Test
    public void firstLaunch_disagree_closesTheApp() {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(welcome.isFinishing());
        // Cancel leaves the flag unset, so the next launch asks again.
        assertTrue(SharedPreferencesUtils.getBoolean(welcome, "isFirstOpenApp", true));
    }

    @Test
    public void firstLaunch_privacyPolicyLinkOpensAPageTitledAsIt() throws Exception {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        TextView top = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_privacy_policy_top);
        Spanned text = (Spanned) top.getText();
        int at = text.toString().indexOf("《隐私政策》");
        // The span is found at the first character of "《隐私政策》" and clicked on the dialog's text
        // view.
        text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(top);
        Intent page = nextIntent();
        // Only the path's end is checked, not the host.
        assertTrue(page.getStringExtra("url").endsWith("/privacy.html"));
        assertEquals("隐私政策", page.getStringExtra("title"));
    }

    @Test
    public void versionCheck_newerVersionShowsTheUpdateDialog_laterGoesOn() throws Exception {
        agreedBefore();
        // "99.0.0" is above the running version; finally puts back "3.0.66" so later tests see no
        // update.
        StartEndpoints.setVersion("99.0.0", 0, "新增订单分享", "http://static.service.example/apk/app.apk");
        try {
            Robolectric.buildActivity(WelcomeActivity.class).setup();
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog update = ShadowDialog.getLatestDialog();
            assertEquals("发现新版本", ((TextView) update.findViewById(R.id.dialog_title)).getText().toString());
            assertEquals("新增订单分享", ((TextView) update.findViewById(R.id.dialog_message)).getText().toString());

            // Cancel is the later choice; the launch goes on to the main screen.
            update.findViewById(R.id.cancel).performClick();
            assertEquals(MainActivity.class.getName(), nextStarted());
        } finally {
            StartEndpoints.setVersion("3.0.66", 0, "修复已知问题", "http://static.service.example/apk/app.apk");
        }
    }

    @Test
    public void versionCheck_updateNow_downloadsTheApkAndStartsTheInstallerOnIt() throws Exception {
        agreedBefore();
        StartEndpoints.setVersion("99.0.0", 0, "新增订单分享", "http://static.service.example/apk/app.apk");
        try {
            WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            assertTrue(HomeTests.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
            // tap clicks the dialog's view showing "立即更新".
            HomeTests.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即更新");

            Intent[] install = new Intent[1];
            // The installer is started from the welcome activity, so its own shadow is polled.
            assertTrue(HomeTests.waitFor(() -> (install[0] = shadowOf(welcome).getNextStartedActivity()) != null));
            assertEquals(Intent.ACTION_VIEW, install[0].getAction());
            assertEquals("application/vnd.android.package-archive", install[0].getType());
            Uri apk = install[0].getData();
            // The URI must go through the app's FileProvider authority.
            assertEquals("net.calrolix.playticketbar.FileProvider", apk.getAuthority());
            try (InputStream in = welcome.getContentResolver().openInputStream(apk)) {
                // The file read through the content resolver must equal target/resources.ap_ byte
                // for byte.
                assertArrayEquals(Files.readAllBytes(Paths.get("target/resources.ap_")), okio.Okio.buffer(okio.Okio.source(in)).readByteArray());
            }
        } finally {
            StartEndpoints.setVersion("3.0.66", 0, "修复已知问题", "http://static.service.example/apk/app.apk");
        }
    }

    @Test
    public void versionCheck_sameVersionGoesOnWithoutDialog() throws Exception {
        agreedBefore();
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        assertEquals(MainActivity.class.getName(), nextStarted());
        // Either no dialog was made or the one made is not showing.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void versionCheck_loggedIn_sendsTheUsersId() throws Exception {
        agreedBefore();
        Map<String, Object> me = HomeTests.login("周一");
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        nextStarted();
        // The server keeps each version check with the uid sent, so a row for this user proves the
        // id was sent.
        assertNotNull(BackendServer.store.one("versionChecks", "uid", me.get("id")));
    }

    @Test
    public void advert_cachedFromTheServer_isShownOnTheNextLaunch_thenLogin() throws Exception {
        agreedBefore();
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Intent toMain = nextIntent();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, toMain).setup();
        // Opening the main screen is what fetches the advert; the wait ends once it is cached.
        waitFor(() -> AdvertisementApi.getInstance().whetherAdvertisement(RuntimeEnvironment.getApplication()) != null);

        // On a second launch with the advert cached, the advert screen opens instead of the main
        // screen.
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Intent toAdvert = nextIntent();
        assertEquals(Advertisement_activity.class.getName(), toAdvert.getComponent().getClassName());

        Advertisement_activity advert = Robolectric.buildActivity(Advertisement_activity.class, toAdvert).setup().get();
        // The countdown text starts at "3".
        assertEquals("3", ((TextView) advert.findViewById(R.id.time)).getText().toString());
        advert.findViewById(R.id.advert).performClick();
        // Tapping the advert goes to login; the user was logged out before the test.
        assertEquals(LoginActivity.class.getName(), nextStarted());
    }

    @Test
    public void guide_lastPageShowsStart_whichOpensTheMainScreen() throws Exception {
        MyGuide guide = Robolectric.buildActivity(MyGuide.class).setup().get();
        View start = guide.findViewById(R.id.open);
        // The start button is hidden on the first page.
        assertEquals(View.GONE, start.getVisibility());

        android.support.v4.view.ViewPager pager = guide.findViewById(R.id.contentPager);
        // Three pages, so index 2 is the last.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        // Drained so the page change reaches the listener that shows the button.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, start.getVisibility());

        start.performClick();
        assertEquals(MainActivity.class.getName(), nextStarted());
        assertTrue(guide.isFinishing());
    }
}
