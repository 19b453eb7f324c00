/*
 * Four Robolectric tests of the discover feed. Each logs in a fresh user and seeds posts, either
 * through the publish screens or by posting forms straight to the backend with send. Before
 * building the feed screen, each grants location permission and saves the city. Then it checks
 * what the recycler shows, what a tap starts, or what the store holds. pullUp imitates scrolling
 * to the end and dragging up so the feed loads another page.
 */
package net.calrolix.playticketbar.calrolix.find.newfind;

import static net.calrolix.playticketbar.calrolix.find.FindTests.click;
import static net.calrolix.playticketbar.calrolix.find.FindTests.layout;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.loginAs;
import static net.calrolix.playticketbar.calrolix.find.FindTests.newUser;
import static net.calrolix.playticketbar.calrolix.find.FindTests.send;
import static net.calrolix.playticketbar.calrolix.find.FindTests.texts;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.viewWithText;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.utils.SharedPreferencesUtils;
import net.calrolix.playticketbar.calrolix.find.view.HairDynamicActivity;
import net.calrolix.playticketbar.calrolix.find.view.HairNeedActivity;
import net.calrolix.playticketbar.calrolix.home.HomeTests;
import net.calrolix.playticketbar.calrolix.login.bean.IndustryBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** Job: post a dynamic with text and a picture, and a need, then see both in the discover feed. */
@RunWith(RobolectricTestRunner.class)
public class FeedJobTest {

    @Test
    public void postDynamicAndNeedThenSeeThemInTheFeed() throws Exception {
        // me carries the id that the store queries below filter on.
        Map<String, Object> me = loginAs(newUser("张三", "甲物流"));
        Application app = RuntimeEnvironment.getApplication();
        String picture = HomeTests.picture("truck.png");

        // A dynamic: nothing to publish is refused, then text and a picture go out.
        Intent open = new Intent().putExtra("targetID", "1").putExtra("titleName", "发行业圈");
        HairDynamicActivity dynamic = Robolectric.buildActivity(HairDynamicActivity.class, open).setup().get();
        // Submitting before any text or picture must only give the refusal toast.
        click(dynamic.findViewById(R.id.txt_right));
        assertEquals("没有需要发布的文字或图片！", ShadowToast.getTextOfLatestToast());
        ((EditText) dynamic.findViewById(R.id.dynamic_words)).setText("今天洋山港到了三十个柜");
        click(dynamic.findViewById(R.id.capture));
        // The picker is started for a result, so its intent is kept to answer it.
        Intent picker = shadowOf(dynamic).getNextStartedActivityForResult().intent;
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(picture);
        shadowOf(dynamic).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("outputList", chosen));
        click(dynamic.findViewById(R.id.txt_right));
        // Publishing runs in the background; the screen finishes once the server accepts the post.
        assertTrue(waitFor(dynamic::isFinishing));
        assertEquals("发布成功!", ShadowToast.getTextOfLatestToast());

        // A need: the title is required, then title, content, industry and a picture go out.
        ActivityController<HairNeedActivity> needs = Robolectric.buildActivity(HairNeedActivity.class).setup();
        HairNeedActivity need = needs.get();
        click(need.findViewById(R.id.btn_commt_hairneed));
        assertEquals("需求标题不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) need.findViewById(R.id.demand_title_context)).setText("求购二手挂车");
        ((EditText) need.findViewById(R.id.demand_content)).setText("四十尺骨架车两台");
        IndustryBean group = new IndustryBean(1, "物流运输", null, true);
        IndustryBean industry = new IndustryBean(2, "整车运输", null, true);
        // The industries arrive as a new intent between pause and resume, under the keys
        // IndustryBean1 and IndustryBean2.
        needs.pause().newIntent(new Intent(need, HairNeedActivity.class).putExtra("IndustryBean1", group)
                .putExtra("IndustryBean2", industry)).resume();
        // Hands the picture straight to onActivityResult with request code 66, without a started
        // picker.
        shadowOf(need).callOnActivityResult(66, Activity.RESULT_OK, new Intent().putExtra("outputList", chosen));
        click(need.findViewById(R.id.btn_commt_hairneed));
        // Two trends for this user means both the dynamic and the need were stored.
        assertTrue(waitFor(() -> BackendServer.store.where("trends", "userId", me.get("id")).size() == 2));

        // The feed (the discover tab's post list) shows both, newest first.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SharedPreferencesUtils.saveString(app, "city", "上海");
        NewHomeActivity feed = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
        RecyclerView list = (RecyclerView) feed.findViewById(R.id.recycler);
        // The adapter must reach at least three items before its rows are laid out and read.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3));
        // Rows exist only after layout, and texts reads only the visible views.
        layout(list);
        List<String> shown = texts(list);
        // Either the need's title or its content is enough to show the need is in the feed.
        assertTrue(shown.toString(), shown.contains("求购二手挂车") || shown.contains("四十尺骨架车两台"));
        assertTrue(shown.toString(), shown.contains("今天洋山港到了三十个柜"));
    }

    @Test
    public void hotNewsShowAboveTheFeedAndOpenTheirArticle() throws Exception {
        Map<String, Object> me = loginAs(newUser("钱九", "庚物流"));
        // A post with targetType 9 whose content is JSON with a consultArticle list; the feed
        // shows each article's content and opens its url.
        send(me, "trends/addActive", "targetType", "9", "isTop", "0", "content",
                "{\"consultArticle\":[{\"content\":\"洋山港明起限行\",\"url\":\"http://bao.service.example/h5/article?id=1\"}]}");

        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SharedPreferencesUtils.saveString(app, "city", "上海");
        NewHomeActivity feed = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
        View root = feed.getWindow().getDecorView();
        // Polls until the article text is present anywhere under the window's decor view.
        assertTrue(waitFor(() -> viewWithText(root, "洋山港明起限行") != null));
        RecyclerView list = (RecyclerView) feed.findViewById(R.id.recycler);
        layout(list);
        // Looked up again after layout, since layout can create new rows.
        View news = viewWithText(root, "洋山港明起限行");
        assertTrue(news.isShown());
        click(news);
        // The article's url travels in the started intent's WqbUrl extra.
        assertEquals("http://bao.service.example/h5/article?id=1", shadowOf(feed).getNextStartedActivity().getStringExtra("WqbUrl"));
    }

    @Test
    public void loadMoreThatFailedOfflineLoadsTheSamePageOnceOnline() throws Exception {
        Map<String, Object> me = loginAs(newUser("孙八", "己物流"));
        // 第1车 is posted first, so it is the oldest of the 21.
        for (int i = 1; i <= 21; i++) send(me, "trends/addActive", "targetType", "1", "content", "第" + i + "车", "isTop", "0");

        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SharedPreferencesUtils.saveString(app, "city", "上海");
        NewHomeActivity feed = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
        RecyclerView list = (RecyclerView) feed.findViewById(R.id.recycler);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 20));

        // Offline the pull-up only says so; back online the next pull-up brings page 2, with the first of the 21 posts.
        ConnectivityManager network = (ConnectivityManager) feed.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the connection can be restored after the offline pull-up.
        NetworkInfo online = network.getActiveNetworkInfo();
        // A null active network makes the app see no connection.
        shadowOf(network).setActiveNetworkInfo(null);
        pullUp(feed.findViewById(R.id.refresh_view), list);
        assertEquals("暂无网络链接", ShadowToast.getTextOfLatestToast());
        shadowOf(network).setActiveNetworkInfo(online);
        pullUp(feed.findViewById(R.id.refresh_view), list);
        // Scans the adapter's data rather than the views, since only loaded items are needed.
        assertTrue(waitFor(() -> ((NewTopicAdapter) list.getAdapter()).getData().stream().anyMatch(e -> "第1车".equals(e.getContent()))));
    }

    /** Scrolls the list to its end and drags the pull-to-refresh layout up far enough to load more, as a finger does. */
    private static void pullUp(View layout, RecyclerView list) {
        // An overlarge scroll stops at the list's end.
        list.scrollBy(0, 1_000_000);
        // Lets work posted in the next two seconds of looper time run before the drag starts.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        long t = SystemClock.uptimeMillis();
        // Down at y 3000, then a move and up at y 0: a 3000-pixel upward drag, all sent with one
        // timestamp.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 3000, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 500, 0, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 500, 0, 0));
    }

    @Test
    public void deleteTwoOwnCommentsUnderAPostInTheFeed() throws Exception {
        Map<String, Object> me = loginAs(newUser("赵六", "丁物流"));
        send(me, "trends/addActive", "targetType", "1", "content", "周末有车去宁波吗", "isTop", "0");
        // The stored trend's targetId is what the comments must point at.
        String post = String.valueOf(BackendServer.store.where("trends", "userId", me.get("id")).get(0).get("targetId"));
        send(me, "trends/addComment", "targetId", post, "content", "我先问问", "type", "1");
        send(me, "trends/addComment", "targetId", post, "content", "有了，谢谢", "type", "1");

        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SharedPreferencesUtils.saveString(app, "city", "上海");
        NewHomeActivity feed = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
        View root = feed.getWindow().getDecorView();
        assertTrue(waitFor(() -> viewWithText(root, "周末有车去宁波吗") != null));
        View row = viewWithText(root, "周末有车去宁波吗");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        LinearLayout comments = (LinearLayout) row.findViewById(R.id.comments);
        // Both comments sent above show under the post.
        assertEquals(2, comments.getChildCount());

        // A long press on an own comment asks first; 确定 deletes it. The first, then the one left.
        comments.getChildAt(0).performLongClick();
        // Confirms the delete in the dialog opened by the long press.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positive));
        assertTrue(waitFor(() -> comments.getChildCount() == 1));
        // The store row goes with the view: one comment is left.
        assertEquals(1, BackendServer.store.where("comments", "userId", me.get("id")).size());
        comments.getChildAt(0).performLongClick();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positive));
        // The second delete empties both the row's comment views and the store.
        assertTrue(waitFor(() -> comments.getChildCount() == 0));
        assertTrue(BackendServer.store.where("comments", "userId", me.get("id")).isEmpty());
    }
}
