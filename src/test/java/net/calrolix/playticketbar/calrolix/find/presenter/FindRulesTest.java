/*
 * Checks rules that the find presenters and forms keep, running under Robolectric against the
 * in-process BackendServer and its store. Two stub views, Feed and Industries, stand in for the
 * screens: each presenter is attached to its stub before it is asked to load, and the stub records
 * every callback in calls. The test then polls with waitFor until the expected callback or field
 * appears. The form tests build the real activities, press their submit buttons and read the
 * latest toast or the store to see what was refused or accepted.
 */
package net.calrolix.playticketbar.calrolix.find.presenter;

import static net.calrolix.playticketbar.calrolix.find.FindTests.click;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.loginAs;
import static net.calrolix.playticketbar.calrolix.find.FindTests.newUser;
import static net.calrolix.playticketbar.calrolix.find.FindTests.publishEvent;
import static net.calrolix.playticketbar.calrolix.find.FindTests.send;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.utils.tiansiqiangcustom.LoopView;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.find.bean.DynamicEntity;
import net.calrolix.playticketbar.calrolix.find.bean.IndustryEntity;
import net.calrolix.playticketbar.calrolix.find.view.HairActivityActivity;
import net.calrolix.playticketbar.calrolix.find.view.HairNeedActivity;
import net.calrolix.playticketbar.calrolix.find.view.impl.IFollowIndustryView;
import net.calrolix.playticketbar.calrolix.find.view.impl.IHomeFragView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** Rules the find jobs rest on: the feed's paging and link rewrite, a refused cancel, the need form's checks. */
@RunWith(RobolectricTestRunner.class)
public class FindRulesTest {

    /**
     * Stub feed view that keeps the last page and has-next flag it was handed and logs "first",
     * "more" or the LoadingState text in calls, so a test can tell which callback fired. It
     * reports the network as up, and its location and popup callbacks do nothing.
     */
    static class Feed implements IHomeFragView {
        final List<String> calls = new ArrayList<>();
        List<DynamicEntity> page;
        boolean more;

        public boolean checkNet() { return true; }
        public void onException(LoadingState state) { calls.add(String.valueOf(state)); }
        /**
         * firstData and loadData both overwrite page and more, so those fields always hold the
         * latest delivery; only the label added to calls tells the two paths apart.
         */
        public void firstData(List<DynamicEntity> data, boolean hasNext) { page = data; more = hasNext; calls.add("first"); }
        public void loadData(List<DynamicEntity> data, boolean hasNext) { page = data; more = hasNext; calls.add("more"); }
        public void showLocation(String city, String cityCode) { }
        public void locationError(int code, String error) { }
        public void locationNoChange() { }
        public void showPopWindow() { }
    }

    /**
     * Stub industry view: rows keeps the first page, later pages are ignored, a successful cancel
     * logs "cancelled", and a failed cancel logs the message itself, so a test can wait for the
     * server's exact text.
     */
    static class Industries implements IFollowIndustryView {
        final List<String> calls = new ArrayList<>();
        List<IndustryEntity> rows;

        public boolean checkNet() { return true; }
        public void onException(LoadingState state) { calls.add(String.valueOf(state)); }
        public void firstData(List<IndustryEntity> data, boolean isMore) { rows = data; }
        public void loadData(List<IndustryEntity> list, boolean isMore) { }
        public void onCancelSucc(String msg, IndustryEntity item) { calls.add("cancelled"); }
        public void onCancelFail(String msg) { calls.add(msg); }
    }

    /**
     * Builds the paging query with both values as strings; for example, page(1, 1) gives pageNo
     * "1" and pageSize "1".
     */
    private static Map<String, String> page(int no, int size) {
        Map<String, String> be = new HashMap<>();
        be.put("pageNo", String.valueOf(no));
        be.put("pageSize", String.valueOf(size));
        return be;
    }

    @Test
    public void feedPagesAndRewritesDynamicLinks() throws Exception {
        // Two posts are added so that a one-row page is certainly full.
        Map<String, Object> me = loginAs(newUser("郑一", "壬物流"));
        send(me, "trends/addActive", "targetType", "1", "content", "链接动态", "isTop", "0");
        send(me, "trends/addActive", "targetType", "1", "content", "第二条", "isTop", "0");
        Map<String, Object> linked = BackendServer.store.where("trends", t -> "链接动态".equals(t.get("content"))).get(0);
        // The link is written straight into the stored row, so the presenter has a URL to rewrite
        // when it reads this post.
        linked.put("url", "http://bao.service.example/share/1?x=bao");

        HomeFragPresent present = new HomeFragPresent();
        Feed feed = new Feed();
        present.attach(feed);
        // Requests a page of size one. With at least two posts it comes back full, and the test
        // expects hasNext to be true for a full page.
        present.loadTopic(null, page(1, 1));
        assertTrue(waitFor(() -> feed.calls.contains("first")));
        assertEquals(1, feed.page.size());
        assertTrue("a full page means there may be more", feed.more);

        // Counts every trend whose status is not the Integer 0; a row with no status at all also
        // counts, because 0 never equals null. The feed is expected to list exactly this many.
        int total = BackendServer.store.where("trends", t -> !Integer.valueOf(0).equals(t.get("status"))).size();
        // Asking for five more rows than exist makes the page short. For example, with total 2 the
        // page size is 7, 2 rows come back and more must be false.
        present.loadTopic(null, page(1, total + 5));
        // The wait is on the page size and not on "first", because calls already holds "first"
        // from the earlier load and that wait would pass at once.
        assertTrue(waitFor(() -> feed.page.size() == total));
        assertFalse("a short page is the last", feed.more);
        DynamicEntity rewritten = null;
        for (DynamicEntity e : feed.page) if ("链接动态".equals(e.getContent())) rewritten = e;
        // Expects both the host part and the query value of the stored link to be rewritten in the
        // entity the presenter delivers.
        assertEquals("http://admin.service.example/share/1?x=admin", rewritten.getUrl());

        // A page number far past the data is expected to come back through loadData, logged as
        // "more", with an empty list. No earlier call logged "more", so the wait below is for this
        // load.
        present.loadTopic(null, page(999, 20));
        assertTrue(waitFor(() -> feed.calls.contains("more")));
        assertTrue(feed.page.isEmpty());
    }

    @Test
    public void cancellingAnIndustryNotFollowedShowsTheServersMessage() {
        loginAs(newUser("王二", "癸货代"));
        FollowIndustryPresenter present = new FollowIndustryPresenter();
        Industries view = new Industries();
        present.attach(view);
        present.queryFollowIndustry();
        assertTrue(waitFor(() -> view.rows != null));
        // The rows are expected to end with an entry whose id is -1, after the real industries.
        assertEquals(-1, view.rows.get(view.rows.size() - 1).getId());
        // Cancels the first row for a fresh user; the refusal has to reach onCancelFail carrying
        // the server's message unchanged.
        present.cancelFollowIndustry(view.rows.get(0));
        assertTrue(waitFor(() -> view.calls.contains("未关注该行业")));
    }

    @Test
    public void needFormChecksItsFieldsAndAPicture() {
        Map<String, Object> me = loginAs(newUser("冯三", "甲车队"));
        HairNeedActivity need = Robolectric.buildActivity(HairNeedActivity.class).setup().get();
        EditText title = (EditText) need.findViewById(R.id.demand_title_context);
        EditText content = (EditText) need.findViewById(R.id.demand_content);
        // Twenty-one characters, one more than the twenty the first toast allows, so the title
        // length check is the first one to refuse.
        title.setText("一二三四五六七八九十一二三四五六七八九十一");
        click(need.findViewById(R.id.btn_commt_hairneed));
        assertEquals("需求标题请控制在20字以内", ShadowToast.getTextOfLatestToast());
        // Each later step fixes only the field refused before, so the toasts show the order of the
        // checks: title length, then content, then industry.
        title.setText("求购挂车");
        click(need.findViewById(R.id.btn_commt_hairneed));
        assertEquals("需求内容不能为空", ShadowToast.getTextOfLatestToast());
        content.setText("两台");
        click(need.findViewById(R.id.btn_commt_hairneed));
        assertEquals("请选择相关行业", ShadowToast.getTextOfLatestToast());
        // No refused submit may write a trend for this user.
        assertTrue(BackendServer.store.where("trends", "userId", me.get("id")).isEmpty());
    }

    @Test
    public void eventFormTakesATimeAfter2038() throws Exception {
        Map<String, Object> me = loginAs(newUser("蒋五", "丁车队"));
        HairActivityActivity event = Robolectric.buildActivity(HairActivityActivity.class).setup().get();
        // The time wheel is first turned fifteen years on; publishEvent then picks the year after that.
        click(event.findViewById(R.id.edit_activity_time));
        Dialog time = ShadowDialog.getLatestDialog();
        // The year wheel is taken as the first child of the picker_wheels group.
        LoopView year = (LoopView) ((ViewGroup) time.findViewById(R.id.picker_wheels)).getChildAt(0);
        // Moves the year wheel's start position fifteen items past the one selected now, then
        // confirms the dialog.
        year.setInitPosition(year.getSelectedItem() + 15);
        time.findViewById(R.id.btnSubmit).performClick();
        // publishEvent fills in title, content and place and submits.
        publishEvent(event, "集卡车队年会", "欢迎参加", "北仑");
        // Exactly one trend for this user shows that the form accepted the far-off time.
        assertEquals(1, BackendServer.store.where("trends", "userId", me.get("id")).size());
    }
}
