/*
 * Checks editing a post from the feed's row menu. One user publishes a post through the feed
 * opened from the discover tab. An account with a fixed id then opens the same feed, finds that
 * post's row, chooses 编辑动态 from the row's dropdown, and changes the text. The test expects the
 * edit screen to come prefilled and the feed afterwards to show only the new text. feed() is used
 * for both passes, and location permission and a saved city are set before the first feed is
 * built.
 */
package net.calrolix.playticketbar.calrolix.find.view;

import static net.calrolix.playticketbar.calrolix.find.FindTests.click;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.loginAs;
import static net.calrolix.playticketbar.calrolix.find.FindTests.newUser;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.tap;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.viewWithText;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.waitFor;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.utils.SharedPreferencesUtils;
import net.calrolix.playticketbar.calrolix.find.newfind.NewHomeActivity;
import net.calrolix.playticketbar.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job: the feed row menu's 编辑动态 changes a post's text, and the feed shows the new text. */
@RunWith(RobolectricTestRunner.class)
public class EditDynamicJobTest {

    /** The feed (行业圈) that the main screen's discover tab opens. */
    private static NewHomeActivity feed() {
        // Builds the main screen, taps the discover tab and then the 行业圈 entry, and builds the
        // activity that tap started.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tab_discover));
        click(main.findViewById(R.id.hangyequan));
        return next(main, NewHomeActivity.class);
    }

    @Test
    public void editedPostShowsItsNewTextInTheFeed() {
        Application app = RuntimeEnvironment.getApplication();
        // The location permission and a saved city are set on the application before any feed is
        // built.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SharedPreferencesUtils.saveString(app, "city", "上海");
        loginAs(newUser("孙九", "庚物流"));
        NewHomeActivity mine = feed();
        click(mine.findViewById(R.id.img_right)); // 发行业圈
        HairDynamicActivity post = next(mine, HairDynamicActivity.class);
        ((EditText) post.findViewById(R.id.dynamic_words)).setText("明早舟山有两车冻品");
        click(post.findViewById(R.id.txt_right));
        assertTrue(waitFor(post::isFinishing));

        // The feed offers 编辑动态 on others' posts to one account (NewTopicAdapter).
        Map<String, Object> editor = newUser("审核员", "平台运营");
        // The id is set on the user map before login, so the session carries this fixed id.
        editor.put("id", 108269L);
        loginAs(editor);
        NewHomeActivity feed = feed();
        View root = feed.getWindow().getDecorView();
        assertTrue(waitFor(() -> viewWithText(root, "明早舟山有两车冻品") != null));
        View row = viewWithText(root, "明早舟山有两车冻品");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        click(row.findViewById(R.id.iv_xiala));
        // Taps the menu item by its text in the latest alert dialog.
        tap(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "编辑动态");

        EditDynamicActivity edit = next(feed, EditDynamicActivity.class);
        EditText words = (EditText) edit.findViewById(R.id.dynamic_words);
        // The edit screen must open holding the post's current text.
        assertEquals("明早舟山有两车冻品", words.getText().toString());
        words.setText("明早舟山有三车冻品");
        click(edit.findViewById(R.id.txt_right));
        assertTrue(waitFor(edit::isFinishing));

        // Back on the feed, which reloads once the edit is saved.
        assertTrue(waitFor(() -> viewWithText(root, "明早舟山有三车冻品") != null));
        // The old text must be gone, so the row was replaced and not added alongside.
        assertNull(viewWithText(root, "明早舟山有两车冻品"));
    }
}
