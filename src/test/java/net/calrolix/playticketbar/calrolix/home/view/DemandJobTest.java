package net.calrolix.playticketbar.calrolix.home.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Map;

import net.calrolix.playticketbar.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

import static net.calrolix.playticketbar.calrolix.home.HomeTests.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** A posted demand: found in the demand list, its detail, updated, then closed with a reason. */
@RunWith(RobolectricTestRunner.class)
public class DemandJobTest {

    @BeforeClass
    public static void server() {
        BackendServer.start();
    }

    @Test
    public void demandListDetailUpdateAndClose() {
        Map<String, Object> me = login("求购人");
        Map<String, Object> demand = trend(me, 3, "求购二手集装箱", "二十尺箱十个");

        Activity list = Robolectric.buildActivity(DemandActivity.class).setup().get();
        assertTrue(waitFor(() -> shows(list, "求购二手集装箱")));
        tap(list.getWindow().getDecorView(), "求购二手集装箱");
        Intent toDetail = shadowOf(list).getNextStartedActivity();
        assertEquals(DemandDetailActivity.class.getName(), toDetail.getComponent().getClassName());

        Activity detail = Robolectric.buildActivity(DemandDetailActivity.class, toDetail).setup().get();
        assertTrue(waitFor(() -> "求购二手集装箱".equals(text(detail, R.id.txt_demand_detail_title))));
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

        Activity after = Robolectric.buildActivity(DemandActivity.class).setup().get();
        pause(500);
        assertFalse(shows(after, "求购四十尺集装箱"));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
