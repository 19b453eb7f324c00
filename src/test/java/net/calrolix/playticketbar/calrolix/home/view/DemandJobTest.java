package net.calrolix.playticketbar.calrolix.home.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.find.view.HairNeedActivity;
import net.calrolix.playticketbar.calrolix.login.view.impl.IndustrySelect;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

import static net.calrolix.playticketbar.calrolix.home.HomeTests.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** A demand posted from the demand list: found in the list, its detail, updated, then closed with a reason. */
@RunWith(RobolectricTestRunner.class)
public class DemandJobTest {

    @BeforeClass
    public static void server() {
        BackendServer.start();
    }

    @Test
    public void demandListDetailUpdateAndClose() throws Exception {
        Map<String, Object> me = login("求购人");

        // Posted from the list's 发需求: title, content, a category from the industry screen, a picture. Only the
        // list's own category filter (IndustrySelect) opens the list, so the first one is started here.
        ActivityController<DemandActivity> lists = Robolectric.buildActivity(DemandActivity.class).setup();
        Activity posting = lists.get();
        posting.findViewById(R.id.img_right).performClick();
        ActivityController<HairNeedActivity> needs = Robolectric.buildActivity(HairNeedActivity.class, shadowOf(posting).getNextStartedActivity()).setup();
        HairNeedActivity need = needs.get();
        ((EditText) need.findViewById(R.id.demand_title_context)).setText("求购二手集装箱");
        ((EditText) need.findViewById(R.id.demand_content)).setText("二十尺箱十个");
        needs.pause().newIntent(firstCategory(need, R.id.need_classify)).resume();
        RecyclerView photos = need.findViewById(R.id.send_demand_photo);
        texts(photos); // laid out, so the picture grid has its add tile
        photos.getChildAt(0).performClick();
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(picture("box.png"));
        shadowOf(need).receiveResult(shadowOf(need).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("outputList", chosen));
        need.findViewById(R.id.btn_commt_hairneed).performClick();
        assertTrue(waitFor(need::isFinishing));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> demand = BackendServer.store.where("trends", "userId", me.get("id")).get(0);
        assertEquals("3", String.valueOf(demand.get("targetType")));

        // Back on the list, filtered by the demand's category: the industry screen opens the list with it.
        lists.pause().newIntent(firstCategory(posting, R.id.rbn_demand_allType1)).resume();
        assertTrue(waitFor(() -> shows(posting, "求购二手集装箱")));
        tap(posting.getWindow().getDecorView(), "求购二手集装箱");
        Intent toDetail = shadowOf(posting).getNextStartedActivity();
        assertEquals(DemandDetailActivity.class.getName(), toDetail.getComponent().getClassName());

        Activity detail = Robolectric.buildActivity(DemandDetailActivity.class, toDetail).setup().get();
        assertTrue(waitFor(() -> "求购二手集装箱".equals(text(detail, R.id.txt_demand_detail_title))));
        tap(detail.getWindow().getDecorView(), "求购人"); // the poster's row opens his page
        assertEquals(String.valueOf(me.get("id")), shadowOf(detail).getNextStartedActivity().getStringExtra("userId"));
        detail.findViewById(R.id.btn_commt_updataDemand).performClick();
        Intent toUpdate = shadowOf(detail).getNextStartedActivity();
        Activity update = Robolectric.buildActivity(UpdataDemandActivity.class, toUpdate).setup().get();
        EditText title = update.findViewById(R.id.updatedemand_title_context);
        assertEquals("求购二手集装箱", title.getText().toString());
        title.setText("求购四十尺集装箱");
        update.findViewById(R.id.btn_commt_updateDemand).performClick();
        assertTrue(waitFor(() -> "修改成功!".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("求购四十尺集装箱", demand.get("title"));

        // Close it: "其他" needs a typed reason.
        Activity again = Robolectric.buildActivity(DemandDetailActivity.class, shadowOf(update).getNextStartedActivity()).setup().get();
        assertTrue(waitFor(() -> "求购四十尺集装箱".equals(text(again, R.id.txt_demand_detail_title))));
        again.findViewById(R.id.btn_commt_closeDemand).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog close = ShadowDialog.getLatestDialog();
        // The dialog's buttons ignore a second tap until the main thread has run (ButterKnife's debouncing).
        close.findViewById(R.id.rb_demand_close_five).performClick();
        pause(50);
        close.findViewById(R.id.btn_closedenamd_commit).performClick();
        assertEquals("请选择一个关闭的原因", ShadowToast.getTextOfLatestToast());
        assertEquals(1, demand.get("status"));
        ((EditText) close.findViewById(R.id.rt_other_closeReason)).setText("已经买到");
        pause(50);
        close.findViewById(R.id.btn_closedenamd_commit).performClick();
        assertTrue(waitFor(() -> "需求已关闭!".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, demand.get("status"));
        assertEquals("已经买到", demand.get("closeReason"));

        // Back on the list, which asks again for its category as it shows.
        lists.pause().resume();
        assertTrue(answered());
        assertFalse(shows(posting, "求购二手集装箱") || shows(posting, "求购四十尺集装箱"));
    }

    @Test
    public void closingWithNoReasonChosenAsksForOne() {
        Map<String, Object> demand = trend(login("求购人"), 3, "求购冷藏箱", "四十尺两个");
        Activity detail = Robolectric.buildActivity(DemandDetailActivity.class,
                new Intent().putExtra("TargetId", ((Number) demand.get("targetId")).intValue())).setup().get();
        assertTrue(waitFor(() -> "求购冷藏箱".equals(text(detail, R.id.txt_demand_detail_title))));
        detail.findViewById(R.id.btn_commt_closeDemand).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // 确定 before any reason is picked.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_closedenamd_commit).performClick();
        assertEquals("请选择一个关闭的原因", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, demand.get("status"));
    }

    /** Taps the view that opens the industry screen, picks the first category there and gives the Intent it opens the list with. */
    private static Intent firstCategory(Activity from, int opener) {
        from.findViewById(opener).performClick();
        IndustrySelect select = Robolectric.buildActivity(IndustrySelect.class, shadowOf(from).getNextStartedActivity()).setup().get();
        ExpandableListView industries = select.findViewById(R.id.left_drawer);
        assertTrue(waitFor(() -> industries.getExpandableListAdapter() != null));
        industries.expandGroup(0);
        ShadowLooper.idleMainLooper();
        industries.performItemClick(null, 1, industries.getExpandableListAdapter().getChildId(0, 0));
        select.findViewById(R.id.industry_next).performClick();
        return shadowOf(select).getNextStartedActivity();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
