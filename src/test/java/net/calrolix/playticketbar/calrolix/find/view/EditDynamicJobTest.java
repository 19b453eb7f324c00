package net.calrolix.playticketbar.calrolix.find.view;

import static net.calrolix.playticketbar.calrolix.find.FindTests.click;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.loginAs;
import static net.calrolix.playticketbar.calrolix.find.FindTests.newUser;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.tap;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.viewWithText;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.utils.SharedPreferencesUtils;
import net.calrolix.playticketbar.calrolix.find.newfind.NewHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job: the feed row menu's 编辑动态 changes a post's text, and the feed shows the new text. */
@RunWith(RobolectricTestRunner.class)
public class EditDynamicJobTest {

    @Test
    public void editedPostShowsItsNewTextInTheFeed() {
        loginAs(newUser("孙九", "庚物流"));
        HairDynamicActivity post = Robolectric.buildActivity(HairDynamicActivity.class,
                new Intent().putExtra("targetID", "1").putExtra("titleName", "发行业圈")).setup().get();
        ((EditText) post.findViewById(R.id.dynamic_words)).setText("明早舟山有两车冻品");
        click(post.findViewById(R.id.txt_right));
        assertTrue(waitFor(post::isFinishing));

        // The feed offers 编辑动态 on others' posts to one account (NewTopicAdapter).
        Map<String, Object> editor = newUser("审核员", "平台运营");
        editor.put("id", 108269L);
        loginAs(editor);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SharedPreferencesUtils.saveString(app, "city", "上海");
        NewHomeActivity feed = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
        View root = feed.getWindow().getDecorView();
        assertTrue(waitFor(() -> viewWithText(root, "明早舟山有两车冻品") != null));
        View row = viewWithText(root, "明早舟山有两车冻品");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        click(row.findViewById(R.id.iv_xiala));
        tap(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "编辑动态");

        EditDynamicActivity edit = Robolectric.buildActivity(EditDynamicActivity.class,
                shadowOf(feed).getNextStartedActivity()).setup().get();
        EditText words = (EditText) edit.findViewById(R.id.dynamic_words);
        assertEquals("明早舟山有两车冻品", words.getText().toString());
        words.setText("明早舟山有三车冻品");
        click(edit.findViewById(R.id.txt_right));
        assertTrue(waitFor(edit::isFinishing));

        View again = Robolectric.buildActivity(NewHomeActivity.class).setup().get().getWindow().getDecorView();
        assertTrue(waitFor(() -> viewWithText(again, "明早舟山有三车冻品") != null));
        assertNull(viewWithText(again, "明早舟山有两车冻品"));
    }
}
