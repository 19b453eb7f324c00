/*
 * Tests cover sending road info for a group, the stick settings with their pin quota, and the
 * all-modules grid. Each screen is built with the extras it reads and checked through toasts,
 * store rows, or the result it sets. stickScreen builds the stick settings screen for events and
 * waits until its quota text is filled, and the tests change the user's status and pinned trends
 * between builds.
 */
package net.calrolix.playticketbar.calrolix.home.view;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;

import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.message.MessageTests;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

import static net.calrolix.playticketbar.calrolix.home.HomeTests.*;
import static net.calrolix.playticketbar.calrolix.home.view.DemandJobTest.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Road info for a road group, the sticky settings with their pin quota, and the all-modules grid. */
@RunWith(RobolectricTestRunner.class)
public class RoadStickModulesJobTest {

    @BeforeClass
    public static void server() {
        // Runs once for the whole class.
        BackendServer.start();
    }

    @Test
    public void sendRoadInfo() {
        // The map switchTo returns supplies the id used to find the stored row.
        Map<String, Object> me = MessageTests.switchTo(login("路况员"));
        Activity send = Robolectric.buildActivity(SendRoadInfoActivity.class, new Intent().putExtra("groupid", "3")).setup().get();
        // Submitting with nothing entered is refused on the screen with a toast.
        send.findViewById(R.id.txt_right).performClick();
        assertEquals("温馨提示和路况信息都为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) send.findViewById(R.id.et_content)).setText("穿山隧道拥堵");
        send.findViewById(R.id.txt_right).performClick();
        assertTrue(waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast())));
        Map<String, Object> info = BackendServer.store.where("highwayConditions", "user_id", me.get("id")).get(0);
        // The "3" string extra is stored as the number 3.
        assertEquals(3, info.get("groupId"));
        assertEquals("穿山隧道拥堵", info.get("content"));
    }

    @Test
    public void stickySettingsFollowAuthAndQuota() {
        Map<String, Object> me = login("置顶人");
        // Built while the user is not yet authenticated.
        Activity unverified = stickScreen();
        ((CompoundButton) unverified.findViewById(R.id.sb_sticks)).setChecked(true);
        unverified.findViewById(R.id.txt_right).performClick();
        assertEquals("未认证用户不能置顶活动", ShadowToast.getTextOfLatestToast());

        // With authenticationStatus 3 and three pinned trends, the screen shows "已用完".
        me.put("authenticationStatus", 3);
        for (int i = 0; i < 3; i++) trend(me, 2, "置顶活动" + i, "内容").put("isTop", 1);
        Activity used = stickScreen();
        assertTrue(waitFor(() -> "已用完".equals(text(used, R.id.txt_stickcount_event))));
        ((CompoundButton) used.findViewById(R.id.sb_sticks)).setChecked(true);
        used.findViewById(R.id.txt_right).performClick();
        assertEquals("当前活动置顶次数已达上限", ShadowToast.getTextOfLatestToast());

        // Unpinning one of the three leaves two, and the count then shows "1".
        BackendServer.store.where("trends", "userId", me.get("id")).get(0).put("isTop", 0);
        Activity free = stickScreen();
        assertTrue(waitFor(() -> "1".equals(text(free, R.id.txt_stickcount_event))));
        ((CompoundButton) free.findViewById(R.id.sb_sticks)).setChecked(true);
        free.findViewById(R.id.txt_right).performClick();
        ShadowActivity result = shadowOf(free);
        // A free quota passes the choice back as isStick "置顶" and closes the screen.
        assertEquals("置顶", result.getResultIntent().getStringExtra("isStick"));
        assertTrue(free.isFinishing());
    }

    @Test
    public void allModulesPickOne() {
        Activity modules = Robolectric.buildActivity(AllModuleActivity.class, new Intent().putExtra("which", 2)).setup().get();
        assertTrue(shows(modules, "招聘"));
        tap(modules.getWindow().getDecorView(), "码头");
        // Tapping "码头" returns result code 1 with choice 5.
        assertEquals(1, shadowOf(modules).getResultCode());
        assertEquals(5, shadowOf(modules).getResultIntent().getIntExtra("choice", -1));
    }

    private static Activity stickScreen() {
        Activity a = Robolectric.buildActivity(StickSetingActivity.class,
                new Intent().putExtra("type", "event").putExtra("stickName", "不置顶")).setup().get();
        // Waits until the quota text is filled so callers read the server's answer; the result of
        // waitFor is not checked here.
        waitFor(() -> !text(a, R.id.txt_stickcount_event).isEmpty());
        return a;
    }
}
