/*
 * Looks at an event from a user who is not its organizer. The event is stored directly for one
 * user, and a second login then makes another user the app's saved user. The detail screen is
 * opened with the event's targetId as its "ActiveId" extra, and each check drives the main looper
 * until the screen shows the expected text or the store holds the expected rows. Sign-ups are
 * counted from the store's eventApplies rows for that user.
 */
package net.calrolix.playticketbar.calrolix.home.view;

import android.app.Activity;
import android.content.Intent;

import java.util.Map;

import net.calrolix.playticketbar.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

import static net.calrolix.playticketbar.calrolix.home.HomeTests.*;
import static net.calrolix.playticketbar.calrolix.home.view.DemandJobTest.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** An event's detail, applying for it (once only), and its apply list. */
@RunWith(RobolectricTestRunner.class)
public class EventJobTest {

    @BeforeClass
    public static void server() {
        BackendServer.start();
    }

    @Test
    public void eventDetailApplyAndApplyList() {
        // The second login replaces the saved user, so every later request comes from 报名者 and not
        // from the organizer.
        Map<String, Object> event = trend(login("组织者"), 2, "港口车队联谊会", "周六下午");
        Map<String, Object> me = login("报名者");

        Intent open = new Intent().putExtra("ActiveId", ((Number) event.get("targetId")).intValue());
        Activity detail = Robolectric.buildActivity(ActivityDetailsActivity.class, open).setup().get();
        assertTrue(waitFor(() -> "港口车队联谊会".equals(text(detail, R.id.txt_find_activity_detail_title))));
        // The count starts at "0人" because trend stores joinedCount 0.
        assertEquals("0人", text(detail, R.id.txt_activity_detail_signcount));

        detail.findViewById(R.id.btn_Event_submit).performClick();
        assertTrue(waitFor(() -> "活动报名成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, BackendServer.store.where("eventApplies", "userId", me.get("id")).size());
        // A second sign-up is refused with the server's message.
        detail.findViewById(R.id.btn_Event_submit).performClick();
        assertTrue(waitFor(() -> "您已报名".equals(ShadowToast.getTextOfLatestToast())));
        // The refused sign-up wrote no row, so the count stays at one.
        assertEquals(1, BackendServer.store.where("eventApplies", "userId", me.get("id")).size());

        // A fresh screen built from the same intent loads the detail again, which picks up the one
        // sign-up.
        Activity again = Robolectric.buildActivity(ActivityDetailsActivity.class, open).setup().get();
        assertTrue(waitFor(() -> "1人".equals(text(again, R.id.txt_activity_detail_signcount))));
        again.findViewById(R.id.ll_joincount).performClick();
        Intent toList = shadowOf(again).getNextStartedActivity();
        Activity applies = Robolectric.buildActivity(EventApplyListActivity.class, toList).setup().get();
        assertTrue(waitFor(() -> shows(applies, "报名者")));
    }

    @Test
    public void menuOpensWhileTheDetailLoadsAndAgainAfterARow() {
        Map<String, Object> event = trend(login("组织者"), 2, "码头夜跑", "周日早上");
        login("看客");
        Intent open = new Intent().putExtra("ActiveId", ((Number) event.get("targetId")).intValue());
        ActivityDetailsActivity detail = Robolectric.buildActivity(ActivityDetailsActivity.class, open).setup().get();
        // The menu at once, before the detail is shown.
        detail.findViewById(R.id.img_right).performClick();
        // Nothing waits for the load before this point, so the menu has to open while the request
        // is still unanswered.
        assertTrue(detail.popupWindow.isShowing());
        assertTrue(texts(detail.popupWindow.getContentView()).containsAll(java.util.Arrays.asList("收藏", "举报")));
        tap(detail.popupWindow.getContentView(), "举报");
        assertFalse(detail.popupWindow.isShowing());
        // Lets the main thread run the post that turns ButterKnife's debounce back on; without it
        // the next tap would be ignored.
        pause(50);
        // One more tap opens it again.
        detail.findViewById(R.id.img_right).performClick();
        assertTrue(detail.popupWindow.isShowing());
    }
}
