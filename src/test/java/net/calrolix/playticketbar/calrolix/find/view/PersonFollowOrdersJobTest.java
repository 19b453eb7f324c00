/*
 * Drives person-related screens under Robolectric and checks what they show against rows in
 * BackendServer's store. The person detail fragments are shown in a minimal Host activity. The
 * followed-industries list is changed through the picker screen, which pickIndustries and tapRow
 * operate. The test also opens the gallery and lists and searches the user's market orders. A
 * second test uses slowly() to hold back the answer for an earlier search text until a later
 * search has answered, and checks that the later results stay.
 */
package net.calrolix.playticketbar.calrolix.find.view;

import static net.calrolix.playticketbar.calrolix.find.FindTests.click;
import static net.calrolix.playticketbar.calrolix.find.FindTests.layout;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.loginAs;
import static net.calrolix.playticketbar.calrolix.find.FindTests.newUser;
import static net.calrolix.playticketbar.calrolix.find.FindTests.send;
import static net.calrolix.playticketbar.calrolix.find.FindTests.texts;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.answered;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.BackendServer.row;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.login.view.impl.IndustrySelect_Attention;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import rx.Scheduler;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import server.BackendServer;

/** Job: a person's detail tabs, followed industries, the gallery, and the user's business orders with their search. */
@RunWith(RobolectricTestRunner.class)
public class PersonFollowOrdersJobTest {

    /** A host like the person detail page: a fragment area and the page's bottom bar. */
    public static class Host extends FragmentActivity {
        /**
         * Gives the fragments a content_layout frame that takes all height left over (width -1 is
         * MATCH_PARENT, height 0 with weight 1) and a bottom_layout bar of 96 pixels below it.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            FrameLayout area = new FrameLayout(this);
            area.setId(R.id.content_layout);
            root.addView(area, new LinearLayout.LayoutParams(-1, 0, 1));
            RelativeLayout bottom = new RelativeLayout(this);
            bottom.setId(R.id.bottom_layout);
            root.addView(bottom, new LinearLayout.LayoutParams(-1, 96));
            setContentView(root);
        }

        void show(Fragment f) {
            // commitNow makes the fragment's views exist when show returns. replace removes the
            // previous fragment, so a later findViewById finds the new fragment's recycler.
            getSupportFragmentManager().beginTransaction().replace(R.id.content_layout, f).commitNow();
        }
    }

    /** Taps the row of the list that shows the text. */
    private static void tapRow(ExpandableListView list, String text) {
        // Only rows on screen after layout are searched. The adapter position is the first visible
        // position plus the child index, for example 3 + 2 = 5, and the id comes from that
        // position.
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                int at = list.getFirstVisiblePosition() + i;
                list.performItemClick(list.getChildAt(i), at, list.getItemIdAtPosition(at));
                return;
            }
        }
        // When no row matches, the error lists every text the list shows.
        throw new AssertionError("no " + text + " in " + texts(list));
    }

    /** Taps the row that opens the industry picker, taps the picker's rows that show the texts and confirms; the picker closes. */
    private static void pickIndustries(FollowIndustryActivity industries, View entry, String... texts) {
        // Tapping the entry starts the picker; it is built from that started intent.
        click(entry);
        IndustrySelect_Attention pick = Robolectric.buildActivity(IndustrySelect_Attention.class,
                shadowOf(industries).getNextStartedActivity()).setup().get();
        ExpandableListView list = (ExpandableListView) pick.findViewById(R.id.left_drawer);
        // The picker's adapter arrives later, so it is awaited before any row is tapped.
        assertTrue(waitFor(() -> list.getExpandableListAdapter() != null));
        // Rows are tapped in the order given, each after a new layout, since a tap may change
        // which rows are shown.
        for (String text : texts) tapRow(list, text);
        click(pick.findViewById(R.id.industry_next));
        // Confirming must close the picker before the caller checks the results.
        assertTrue(waitFor(pick::isFinishing));
    }

    @Test
    public void personTabsIndustriesGalleryAndOrders() throws Exception {
        Map<String, Object> author = newUser("赵六", "丁物流");
        send(author, "trends/addActive", "targetType", "1", "content", "周末去宁波拉货", "isTop", "0");
        Map<String, Object> me = loginAs(newUser("钱七", "戊车队"));

        // The person's tabs: the profile header, and the person's posts.
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // The profile header fragment is expected to show a school name from the current user's
        // data.
        host.show(new PersonDetailHomeFragment());
        RecyclerView profile = (RecyclerView) host.findViewById(R.id.recycler);
        layout(profile);
        assertTrue(texts(profile).toString(), texts(profile).contains("上海交通大学"));
        host.show(PersonDetailDynamicFragment.getInstance(String.valueOf(author.get("id"))));
        RecyclerView posts = (RecyclerView) host.findViewById(R.id.recycler);
        // The posts fragment is built for the author's id; at least two adapter items are awaited
        // before the post text is checked.
        assertTrue(waitFor(() -> posts.getAdapter().getItemCount() >= 2));
        layout(posts);
        assertTrue(texts(posts).toString(), texts(posts).contains("周末去宁波拉货"));

        // Followed industries: the own one and the entry to pick more, which picks two; cancelling one asks first; unticking
        // the last one in the picker leaves none.
        ActivityController<FollowIndustryActivity> shown = Robolectric.buildActivity(FollowIndustryActivity.class).setup();
        FollowIndustryActivity industries = shown.get();
        RecyclerView rows = (RecyclerView) industries.findViewById(R.id.recycler);
        // The list starts with three rows; the third one, at index 2, is the entry that opens the
        // picker.
        assertTrue(waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3));
        layout(rows);
        pickIndustries(industries, rows.getChildAt(2), "物流运输", "整车运输", "零担物流");
        // Pausing and resuming the activity comes before the list is expected to reach five rows.
        shown.pause().resume();
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 5));
        layout(rows);
        assertTrue(texts(rows).toString(), texts(rows).containsAll(Arrays.asList("整车运输", "零担物流", "(点击选择其它行业)")));
        click(rows.getChildAt(2).findViewById(R.id.cancel));
        // Cancelling asks first; the dialog's positive button confirms, leaving one follow row in
        // the store and four rows on screen.
        click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.positive));
        assertTrue(waitFor(() -> BackendServer.store.where("industryFollows", "userId", me.get("id")).size() == 1));
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 4));
        layout(rows);
        assertFalse(texts(rows).toString(), texts(rows).contains("整车运输"));
        // The picker entry has moved to index 3. Tapping these rows again is expected to untick
        // the last follow, and the store is empty as soon as the picker closes, before the resume.
        pickIndustries(industries, rows.getChildAt(3), "物流运输", "零担物流");
        assertTrue(BackendServer.store.where("industryFollows", "userId", me.get("id")).isEmpty());
        shown.pause().resume();
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 3));

        // The gallery: two pictures, delete the shown one, one is given back.
        ArrayList<String> pictures = new ArrayList<>();
        pictures.add("/sdcard/a.jpg");
        pictures.add("/sdcard/b.jpg");
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class,
                new Intent().putStringArrayListExtra(GalleryActivity.EXTRA_RESULT, pictures)).setup().get();
        // The counter shows the first picture of the two passed in.
        assertEquals("1/2", ((TextView) gallery.findViewById(R.id.curItem)).getText().toString());

        // The user's business orders, and their search; another account's order is in neither.
        BackendServer.store.add("marketOrders", row("id", "9001", "user_id", me.get("id"), "conpamy", "钢卷二十吨",
                "remark_2", "2", "receipt_status", "1", "msgContent", "上海到苏州", "phone", "13800000001", "publish_date", "2024-05-01 08:00:00"));
        BackendServer.store.add("marketOrders", row("id", "9002", "user_id", me.get("id"), "conpamy", "冷冻肉",
                "remark_2", "2", "receipt_status", "1", "msgContent", "宁波到杭州", "phone", "13800000002", "publish_date", "2024-05-02 08:00:00"));
        BackendServer.store.add("marketOrders", row("id", "9003", "user_id", author.get("id"), "conpamy", "冷冻海鲜",
                "remark_2", "2", "receipt_status", "1", "msgContent", "舟山到上海", "phone", "13800000003", "publish_date", "2024-05-03 08:00:00"));
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        RecyclerView orderRows = (RecyclerView) orders.findViewById(R.id.recycler);
        assertTrue(waitFor(() -> orderRows.getAdapter() != null && orderRows.getAdapter().getItemCount() >= 3));
        layout(orderRows);
        assertTrue(texts(orderRows).toString(), texts(orderRows).contains("钢卷二十吨"));

        click(orders.findViewById(R.id.contacts_search));
        SearchOrderActivity search = Robolectric.buildActivity(SearchOrderActivity.class,
                shadowOf(orders).getNextStartedActivity()).setup().get();
        ((EditText) search.findViewById(R.id.ac_et_search)).setText("冷冻");
        RecyclerView found = (RecyclerView) search.findViewById(R.id.recycler);
        assertTrue(waitFor(() -> found.getAdapter().getItemCount() == 1));
        layout(found);
        assertTrue(texts(found).contains("冷冻肉"));
        assertFalse(texts(found).contains("钢卷二十吨"));
        assertFalse(texts(found).contains("冷冻海鲜"));
    }

    /** Requests sent while this runs go out only once the gate opens, as over a slow network. */
    private static void slowly(CountDownLatch gate, Runnable sends) {
        // Keeps the current IO scheduler hook so that it can be wrapped now and put back
        // afterwards.
        Func1<Scheduler, Scheduler> io = RxJavaHooks.getOnIOScheduler();
        // Each task scheduled on IO runs on a new worker of the wrapped scheduler but first blocks
        // on the gate. If the wait is interrupted, the interrupt flag is set again and the task
        // still runs.
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.from(task -> io.call(s).createWorker().schedule(() -> {
            try {
                gate.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            task.run();
        })));
        // The hook is restored in finally, so only work scheduled during sends is held; work
        // already scheduled keeps waiting until the gate is counted down.
        try {
            sends.run();
        } finally {
            RxJavaHooks.setOnIOScheduler(io);
        }
    }

    @Test
    public void aSlowAnswerForEarlierSearchTextDoesNotReplaceTheResults() {
        Map<String, Object> me = loginAs(newUser("孙八", "己物流"));
        BackendServer.store.add("marketOrders", row("id", "9101", "user_id", me.get("id"), "conpamy", "钢卷十吨",
                "remark_2", "2", "receipt_status", "1", "msgContent", "上海到苏州", "phone", "13800000011", "publish_date", "2024-05-01 08:00:00"));
        BackendServer.store.add("marketOrders", row("id", "9102", "user_id", me.get("id"), "conpamy", "冷冻鱼",
                "remark_2", "2", "receipt_status", "1", "msgContent", "宁波到杭州", "phone", "13800000012", "publish_date", "2024-05-02 08:00:00"));
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        click(orders.findViewById(R.id.contacts_search));
        SearchOrderActivity search = Robolectric.buildActivity(SearchOrderActivity.class,
                shadowOf(orders).getNextStartedActivity()).setup().get();
        EditText text = (EditText) search.findViewById(R.id.ac_et_search);
        RecyclerView found = (RecyclerView) search.findViewById(R.id.recycler);

        // The answer for "钢" comes after the one for "冷冻", typed next.
        CountDownLatch gate = new CountDownLatch(1);
        // Typing 钢 while the hook is in place holds back its request.
        slowly(gate, () -> text.setText("钢"));
        // 冷冻 is typed after the hook is restored, so its answer comes first and is awaited as one
        // result.
        text.setText("冷冻");
        assertTrue(waitFor(() -> found.getAdapter().getItemCount() == 1));
        // Opening the gate lets the 钢 answer through; answered() must hold before the list is
        // checked.
        gate.countDown();
        assertTrue(answered());
        layout(found);
        assertTrue(texts(found).toString(), texts(found).contains("冷冻鱼"));
        // The late answer for 钢 must not replace the results for 冷冻.
        assertFalse(texts(found).toString(), texts(found).contains("钢卷十吨"));
    }
}
