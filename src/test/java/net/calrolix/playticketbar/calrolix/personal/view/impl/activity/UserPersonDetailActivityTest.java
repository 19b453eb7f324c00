/*
 * Drives another user's profile screens under Robolectric, and then checks views, the latest toast
 * and rows in the in-process BackendServer store. Each test logs in a new user and creates a
 * second user to look at. Two of the tests reach that second user through the first row of the
 * joined-posts list. That row exists because the logged-in user praised the other user's post
 * through FindTests.send. The store's tables (follows, visitors, trends) carry state between the
 * UI steps and the final assertions.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.click;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.next;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.loginAs;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.newUser;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.find.FindTests;
import net.calrolix.playticketbar.calrolix.home.HomeTests;
import net.calrolix.playticketbar.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** Another user's detail page (also after a recreate), following them from its menu, their QR card; visiting counts as a visitor; masking them lists them in privacy. */
@RunWith(RobolectricTestRunner.class)
public class UserPersonDetailActivityTest {

    @Test
    public void personDetailFollowAndQrCode() {
        Map<String, Object> me = loginAs(newUser("王五", "丁物流"));
        Map<String, Object> other = newUser("赵六", "戊物流");
        // The other user's id is passed as a string extra under userId. The same intent later
        // opens the QR card, so both screens read the same key.
        Intent open = new Intent().putExtra("userId", String.valueOf(other.get("id")));
        UserPersonDetailActivity detail = Robolectric.buildActivity(UserPersonDetailActivity.class, open).setup().get();
        TextView name = (TextView) detail.findViewById(R.id.user_name);
        // The name is checked through waitFor rather than read directly, so text filled in after
        // setup() still passes.
        assertTrue(waitFor(() -> name.getText().toString().contains("赵六")));

        // Tapping the right title image shows detail.popupWindow. A RecyclerView creates its
        // children only during layout, so the menu is given a fixed 480x800 box before
        // getChildAt(0) is read.
        click(detail.findViewById(R.id.img_right));
        RecyclerView menu = (RecyclerView) detail.popupWindow.getContentView().findViewById(R.id.recycler);
        menu.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 480, 800);
        assertEquals("加入关注列表", ((TextView) menu.getChildAt(0).findViewById(R.id.pop_title)).getText().toString());
        click(menu.getChildAt(0));
        assertTrue(waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast())));
        // Exactly one follows row from me to the other user must exist. A duplicate row would make
        // the size 2 and fail.
        assertEquals(1, BackendServer.store.where("follows", f -> f.get("userId").equals(me.get("id"))
                && f.get("relationId").equals(other.get("id"))).size());
        // The test expects exactly one visitors row with me as visitorId after this single opening
        // of the detail page.
        assertEquals(1, BackendServer.store.where("visitors", "visitorId", me.get("id")).size());

        UserQrCodeActivity card = Robolectric.buildActivity(UserQrCodeActivity.class, open).setup().get();
        TextView cardName = (TextView) card.findViewById(R.id.name);
        assertTrue(waitFor(() -> "赵六".equals(cardName.getText().toString())));
        // The profession line is the company given to newUser, then one space, then a fixed role
        // word.
        assertEquals("戊物流 调度", ((TextView) card.findViewById(R.id.profession)).getText().toString());
    }

    /** The first row of the posts I joined: another user's post that I praised. */
    private static View joinedRow(MyJoinDynamicActivity joined) {
        RecyclerView list = (RecyclerView) joined.findViewById(R.id.recycler);
        // Waits until the adapter is set and has rows, then lays the list out through
        // FindTests.layout so that child 0 exists. An empty list fails the assertion instead of
        // returning null.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
        FindTests.layout(list);
        return list.getChildAt(0);
    }

    @Test
    public void anotherUsersPageShowsThatUser() throws Exception {
        // The other user is created before loginAs, so the session ends with me. The introduction
        // is put on that user's map, and the page is later expected to show it.
        Map<String, Object> other = newUser("杨八", "未物流");
        other.put("introduce", "十年冷链车队经验");
        Map<String, Object> me = loginAs(newUser("韩七", "午物流"));
        FindTests.send(other, "trends/addActive", "targetType", "1", "content", "冷链车出租");
        FindTests.send(me, "trends/praise", "targetId", String.valueOf(BackendServer.store.one("trends", "content", "冷链车出租").get("targetId")));
        MyJoinDynamicActivity joined = Robolectric.buildActivity(MyJoinDynamicActivity.class).setup().get();
        // Tapping the author name in the joined row starts the detail page. next(joined) supplies
        // that started intent to buildActivity.
        click(joinedRow(joined).findViewById(R.id.user_name));

        ActivityController<UserPersonDetailActivity> page = Robolectric.buildActivity(UserPersonDetailActivity.class, next(joined)).setup();
        assertTrue(waitFor(() -> HomeTests.shows(page.get(), "十年冷链车队经验")));
        assertTrue(HomeTests.shows(page.get(), "杨八") && HomeTests.shows(page.get(), "未物流"));
        // recreate() rebuilds the activity through the controller, and page.get() then returns the
        // new instance. The wait therefore checks that the rebuilt page shows the introduction
        // again.
        page.recreate();
        assertTrue(waitFor(() -> HomeTests.shows(page.get(), "十年冷链车队经验")));
    }

    @Test
    public void aMaskedUserIsListedInPrivacy() throws Exception {
        Map<String, Object> other = newUser("朱九", "申物流");
        Map<String, Object> me = loginAs(newUser("秦十", "酉物流"));
        FindTests.send(other, "trends/addActive", "targetType", "1", "content", "高栏车找货");
        FindTests.send(me, "trends/praise", "targetId", String.valueOf(BackendServer.store.one("trends", "content", "高栏车找货").get("targetId")));
        MyJoinDynamicActivity joined = Robolectric.buildActivity(MyJoinDynamicActivity.class).setup().get();
        // A long press on the joined row opens a dialog. Tapping its option by text masks the
        // post's author.
        joinedRow(joined).performLongClick();
        HomeTests.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "屏蔽该用户");
        assertTrue(waitFor(() -> "屏蔽成功".equals(ShadowToast.getTextOfLatestToast())));

        // The blocked list is reached through the me tab, settings and privacy. Each screen is
        // built from the intent its predecessor started, so every click must start the next one.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tab_mine));
        click(main.findViewById(R.id.setting));
        System_StupActivity settings = Robolectric.buildActivity(System_StupActivity.class, next(main)).setup().get();
        click(settings.findViewById(R.id.privacy));
        Privacy_Activity privacy = Robolectric.buildActivity(Privacy_Activity.class, next(settings)).setup().get();
        click(privacy.findViewById(R.id.NoLookHe));
        Privacy_List_Activity list = Robolectric.buildActivity(Privacy_List_Activity.class, next(privacy)).setup().get();
        // The masked user's name must show up in the list once it loads.
        assertTrue(waitFor(() -> HomeTests.shows(list, "朱九")));
    }
}
