/*
 * Robolectric tests drive the group and people-finding screens against a BackendServer whose store
 * the tests fill and read directly. Each test logs in users, builds an activity, and follows
 * navigation by building the next activity from the intent the previous screen started. Screen
 * answers are awaited through waitFor, and results are checked both on screen and in store rows.
 * pullUp imitates a finger drag on a pull-to-refresh list to ask for the next page.
 */
package net.calrolix.playticketbar.calrolix.home.view;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Map;

import net.calrolix.playticketbar.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

import static net.calrolix.playticketbar.calrolix.home.HomeTests.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static server.BackendServer.row;

/** Groups ("herds"): find by class, list, detail, join; find people; search more; city search. */
@RunWith(RobolectricTestRunner.class)
public class GroupsJobTest {

    @BeforeClass
    public static void server() {
        // Runs once for the whole class, not before each test.
        BackendServer.start();
    }

    @Test
    public void findGroupListDetailAndJoin() {
        // The owner logs in first so the group's ownerId names a real user; the later login makes
        // "入群者" the user who joins.
        Map<String, Object> owner = login("群主");
        Map<String, Object> local = BackendServer.store.where("groupClasses", "name", "本地").get(0);
        // The group starts with 1 of 2 places taken, so one join fills it and the third user is
        // refused.
        Map<String, Object> group = BackendServer.store.add("groups", row("name", "北仑集卡群", "groupClass", local.get("id"),
                "groupClassName", "本地", "groupNo", "880001", "disrictName", "浙江省,宁波市,北仑区", "groupDiscribe", "集卡司机交流",
                "image", "", "currentGroupPeople", 1, "maxGroupPeople", 2, "ownerId", owner.get("id")));
        Map<String, Object> me = login("入群者");

        Activity classes = Robolectric.buildActivity(FindHerdActivity.class).setup().get();
        AdapterView<?> grid = classes.findViewById(R.id.findhred_gridview);
        assertTrue(waitFor(() -> grid.getAdapter() != null && shows(classes, "本地")));
        // Scans the grid for the item map whose ItemText is "本地"; it relies on the wait above
        // having shown that label.
        int pos = 0;
        while (!"本地".equals(((Map<?, ?>) grid.getItemAtPosition(pos)).get("ItemText"))) pos++;
        // A null view is passed, and the position doubles as the id.
        grid.performItemClick(null, pos, pos);
        // The intent the grid click started carries the class on to the list screen, which is
        // built from it.
        Intent toList = shadowOf(classes).getNextStartedActivity();
        Activity list = Robolectric.buildActivity(HerdListActivity.class, toList).setup().get();
        assertTrue(waitFor(() -> shows(list, "北仑集卡群")));
        AdapterView<?> groups = list.findViewById(R.id.find_herdtype_list);
        // Clicks the first row, expected to be the group seeded above.
        groups.performItemClick(null, 0, 0);

        Activity detail = Robolectric.buildActivity(HerdDetailsActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertTrue(waitFor(() -> shows(detail, "880001") && shows(detail, "集卡司机交流")));
        detail.findViewById(R.id.btn_addherd_commit).performClick();
        // The join is checked in the store: exactly one groupApplies row for the joining user.
        assertTrue(waitFor(() -> BackendServer.store.where("groupApplies", "userId", me.get("id")).size() == 1));
        // Read from the map that store.add returned: 1 before the join, 2 after, which equals
        // maxGroupPeople.
        assertEquals(2, group.get("currentGroupPeople"));
        // The group is now full: a third member is refused with the server's message.
        login("晚来者");
        Activity full = Robolectric.buildActivity(HerdDetailsActivity.class,
                new Intent().putExtra("GroupId", "" + group.get("id"))).setup().get();
        assertTrue(waitFor(() -> shows(full, "880001")));
        full.findViewById(R.id.btn_addherd_commit).performClick();
        assertTrue(waitFor(() -> "群已满员".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void findPeopleSearchMoreAndCitySearch() {
        // The first login creates the person to be found; the second is the user the screens act
        // as.
        login("货代小李");
        login("查找者");
        Activity people = Robolectric.buildActivity(FindPeopleActivity.class).setup().get();
        assertTrue(waitFor(() -> shows(people, "货代小李")));

        // The box is filled and search_line clicked even though SearchName is already passed as an
        // extra.
        Activity more = Robolectric.buildActivity(SearchMoreActivity.class,
                new Intent().putExtra("SearchName", "小李").putExtra("SearchType", 1)).setup().get();
        ((EditText) more.findViewById(R.id.edit_Find_searchAll)).setText("小李");
        more.findViewById(R.id.search_line).performClick();
        assertTrue(waitFor(() -> shows(more, "货代小李")));

        BackendServer.store.add("cityStores", row("name", "港区汽修厂", "head_pic", "", "descr", "专修集卡"));
        Activity city = Robolectric.buildActivity(TongCitySearchActivity.class).setup().get();
        EditText box = city.findViewById(R.id.edit_Find_searchAll);
        box.setText("汽修");
        // IME_ACTION_SEARCH imitates the keyboard's search key.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(waitFor(() -> shows(city, "港区汽修厂") && shows(city, "专修集卡")));
    }

    @Test
    public void citySearchAfterLoadingMoreShowsOnlyTheNewResults() {
        login("翻页搜索者");
        // Twelve matching stores and one that does not match "汽修": "汽修店10" shows on the first
        // answer, and "汽修店12" only after a pull-up.
        for (int i = 1; i <= 12; i++) BackendServer.store.add("cityStores", row("name", "汽修店" + i, "head_pic", "", "descr", "修车"));
        BackendServer.store.add("cityStores", row("name", "港口加油站", "head_pic", "", "descr", "加油"));
        Activity city = Robolectric.buildActivity(TongCitySearchActivity.class).setup().get();
        EditText box = city.findViewById(R.id.edit_Find_searchAll);
        box.setText("汽修");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(waitFor(() -> shows(city, "汽修店10")));
        // The user pulls the list up for the next page.
        pullUp(city.findViewById(R.id.find_searchTongCity_refresh_view));
        assertTrue(waitFor(() -> shows(city, "汽修店12")));

        // A new search must replace the paged rows: no "汽修店" row may remain beside the new result.
        box.setText("港口");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(waitFor(() -> shows(city, "港口加油站")));
        assertFalse(shows(city, "汽修店"));
    }

    @Test
    public void aSearchFindingNobodyShowsNoOldRowsAndNoRetryPage() {
        login("货代老王");
        login("查找者");
        Activity people = Robolectric.buildActivity(FindPeopleActivity.class).setup().get();
        // The search button starts SearchMoreActivity, which is built from that intent.
        people.findViewById(R.id.search_findpeople).performClick();
        Activity more = Robolectric.buildActivity(SearchMoreActivity.class, shadowOf(people).getNextStartedActivity()).setup().get();
        EditText box = more.findViewById(R.id.edit_Find_searchAll);
        box.setText("无此人");
        more.findViewById(R.id.search_line).performClick();
        assertTrue(waitFor(() -> "没有找到相关数据".equals(ShadowToast.getTextOfLatestToast())));
        // Pulling up for more keeps the (empty) list on screen, not the retry page.
        pullUp(more.findViewById(R.id.find_searchAll_refresh_view));
        // Pulling up on an empty result must still get an answer and leave the list shown.
        assertTrue(answered());
        assertTrue(more.findViewById(R.id.find_searchAll_refresh_list).isShown());

        box.setText("老王");
        more.findViewById(R.id.search_line).performClick();
        assertTrue(waitFor(() -> shows(more, "货代老王")));
        // Another search that finds nobody leaves none of the earlier rows.
        ShadowToast.reset();
        box.setText("无此人");
        more.findViewById(R.id.search_line).performClick();
        // Toasts were reset above, so only this second empty search can satisfy the check.
        assertTrue(waitFor(() -> "没有找到相关数据".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(shows(more, "货代老王"));
    }

    /** Drags the list's pull-to-refresh layout up far enough to load more, as a finger does. */
    private static void pullUp(View layout) {
        texts(layout);
        // All three events share t as both down time and event time.
        long t = SystemClock.uptimeMillis();
        // Down at y 3000, move to y 0, up at y 0, all at x 500: a 3000-pixel upward drag, with
        // metaState 0.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 3000, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 500, 0, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 500, 0, 0));
    }

    @Test
    public void findPeopleAreaAllOfARegionWithFewerCities() {
        login("选地区者");
        Activity people = Robolectric.buildActivity(FindPeopleActivity.class).setup().get();
        assertTrue(answered());
        View tabs = people.findViewById(R.id.expandtab_view);
        // Tapping the tab that shows "宁波市" opens the area popup, read back as the application's
        // latest popup window.
        tap(tabs, "宁波市");
        View area = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // A later city of one province, then a province with fewer cities and its "全部".
        viewWithText(area, "浙江省").performClick();
        viewWithText(area, "温州市").performClick();
        viewWithText(area, "北京市").performClick();
        viewWithText(area.findViewById(R.id.listView3), "全部").performClick();
        assertTrue(answered());
        // After "全部" under the province, the first tab shows the province name "北京市".
        assertEquals("北京市", ((TextView) ((android.view.ViewGroup) tabs).getChildAt(0)).getText().toString());
    }
}
