/*
 * Runs three Robolectric tests of the main screen against an in-process backend that is started
 * once for the class. Each test first saves a logged-in user with a completed profile, then builds
 * MainActivity. The first test taps the five tabs and checks the pager page and the fragment
 * behind each one. The second checks that the pager and tab bar tile the content area, and that
 * the contacts search takes over the screen until it is cancelled. The third goes from the mine
 * tab to settings and confirms logout.
 */
package net.calrolix.playticketbar.ui.activity;

import static net.calrolix.playticketbar.calrolix.login.view.impl.WelcomeActivityTest.nextStarted;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Map;

import io.rong.imkit.fragment.ConversationListFragment;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.contact.view.ContactsFragment;
import net.calrolix.playticketbar.calrolix.home.HomeTests;
import net.calrolix.playticketbar.calrolix.login.bean.UserLoginBean;
import net.calrolix.playticketbar.calrolix.login.view.impl.LoginActivity;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.System_StupActivity;
import net.calrolix.playticketbar.calrolix.personal.view.impl.fragment.UserDetailFragment;
import net.calrolix.playticketbar.ui.fragment.DiscoverFragment;
import net.calrolix.playticketbar.ui.fragment.NewHomeFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.BackendServer;
import server.StartEndpoints;

/** The main screen: its tabs, and logging out from the mine tab's settings. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void backend() {
        // Starts once before any test in the class; every test depends on it for user rows.
        BackendServer.start();
    }

    /** A user with a completed profile, logged in as the login screen leaves it. */
    private static void loggedIn() {
        // The phone number is "137" plus up to eight digits taken from the clock: for example a
        // nanoTime of 123456789012345 becomes 123456789012 after dividing by 1000, and 56789012
        // after the modulo, giving "13756789012". Leading zeros drop, so the number can be
        // shorter.
        Map<String, Object> row = StartEndpoints.addUser("137" + (System.nanoTime() / 1000 % 100000000), "abc12345");
        // The status is set on the row before userView builds the response shape, so the saved
        // bean carries it.
        row.put("registerStatus", 2);
        // The row is serialised with the server's Gson and read back with a plain Gson into
        // UserLoginBean, so UserManager holds the same bean shape the login response produces.
        String json = BackendServer.GSON.toJson(StartEndpoints.userView(row));
        UserManager.getInstance().saveUser(new com.google.gson.Gson().fromJson(json, UserLoginBean.class));
    }

    @Test
    public void eachTabShowsItsFragment() {
        loggedIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.main_viewpager);
        int[] tabs = {R.id.tab_home, R.id.tab_discover, R.id.tab_messages, R.id.tab_contacts, R.id.tab_mine};
        Class<?>[] pages = {NewHomeFragment.class, DiscoverFragment.class, ConversationListFragment.class, ContactsFragment.class, UserDetailFragment.class};
        // Going from the last tab back to the first makes each click after the first select a page
        // other than the one before.
        for (int i = tabs.length - 1; i >= 0; i--) {
            main.findViewById(tabs[i]).performClick();
            // Runs the posted work from the click, such as fragment transactions, before the pager
            // and fragment are checked.
            ShadowLooper.idleMainLooper();
            assertEquals(i, pager.getCurrentItem());
            // Asks the adapter for page i; the next assertions require it to be the expected
            // class, attached, with a view and with the user-visible hint set.
            Fragment shown = (Fragment) pager.getAdapter().instantiateItem(pager, i);
            assertEquals(pages[i], shown.getClass());
            assertTrue(shown.isAdded() && shown.getView() != null && shown.getUserVisibleHint());
        }
    }

    @Test
    public void tabPagesFillTheScreenAboveTheTabBar_contactsSearchShowsOnlyWhenUsed() {
        loggedIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.main_viewpager);
        View screen = main.findViewById(android.R.id.content), tabBar = main.findViewById(R.id.tab_bottom),
                search = main.findViewById(R.id.ct_seek), results = main.findViewById(R.id.lv_search);
        TextView cancel = main.findViewById(R.id.tv_cancle);
        ShadowLooper.idleMainLooper();
        // No gap is allowed: the pager's bottom must meet the tab bar's top, and the two heights
        // must add up to the content view's height.
        assertTrue(tabBar.getHeight() > 0 && pager.getBottom() == tabBar.getTop());
        assertEquals(screen.getHeight(), pager.getHeight() + tabBar.getHeight());
        assertFalse(search.isShown() || results.isShown() || cancel.isShown());

        main.findViewById(R.id.tab_contacts).performClick();
        ShadowLooper.idleMainLooper();
        // Index 3 is the contacts page, matching the tab order used in the first test.
        View contacts = ((Fragment) pager.getAdapter().instantiateItem(pager, 3)).getView();
        ListView friends = contacts.findViewById(R.id.listview);
        // The list is wrapped in a HeaderViewListAdapter; the test waits until the wrapped data
        // adapter is set before tapping search.
        assertTrue(HomeTests.waitFor(() -> ((HeaderViewListAdapter) friends.getAdapter()).getWrappedAdapter() != null));
        contacts.findViewById(R.id.contacts_search).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(search.isShown() && results.isShown() && cancel.isShown());
        assertEquals("取消", cancel.getText().toString());
        // While searching, the search views replace both the pager and the tab bar.
        assertFalse(pager.isShown() || tabBar.isShown());

        cancel.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(search.isShown() || results.isShown() || cancel.isShown());
        // Cancelling must restore the same tiling as before the search.
        assertEquals(screen.getHeight(), pager.getHeight() + tabBar.getHeight());
    }

    @Test
    public void logout_fromTheSettingsOfTheMineTab_returnsToLogin() throws Exception {
        loggedIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mine).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.setting).performClick();
        // Robolectric only records started activities, so the test checks the recorded class name
        // and then builds the settings screen itself.
        assertEquals(System_StupActivity.class.getName(), nextStarted());

        System_StupActivity settings = Robolectric.buildActivity(System_StupActivity.class).setup().get();
        settings.findViewById(R.id.loginOut).performClick();
        assertNotNull(ShadowDialog.getLatestDialog());
        // Logout asks for confirmation; tapping the dialog's ok button is what starts the login
        // screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted());
        // The result of waitFor is not asserted; the next line asserts finishing directly.
        waitFor(main::isFinishing);
        assertTrue(main.isFinishing());
        assertFalse(UserManager.getInstance().isLogin());
    }
}
