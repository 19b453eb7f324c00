/*
 * Drives the market and bill screens through Robolectric against the BackendServer store. It
 * switches users with login so one user's releases can be screened, taken or forwarded while
 * another acts on them. Screens started by a tap are built from the intent they were started with,
 * and their results are handed back by hand with receiveResult. Order contents carry
 * System.nanoTime, so each lookup by text, in the store or in the screened list, finds the one
 * order the test released.
 */
package net.calrolix.playticketbar.calrolix.order.activity;

import static net.calrolix.playticketbar.calrolix.home.HomeTests.picture;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.waitFor;
import static net.calrolix.playticketbar.calrolix.order.OrderTests.choose;
import static net.calrolix.playticketbar.calrolix.order.OrderTests.fragment;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.login;
import static net.calrolix.playticketbar.calrolix.order.OrderTests.releaseOrder;
import static net.calrolix.playticketbar.calrolix.order.OrderTests.releaseSystemOrder;
import static net.calrolix.playticketbar.calrolix.order.OrderTests.row;
import static net.calrolix.playticketbar.calrolix.order.OrderTests.shareSheet;
import static net.calrolix.playticketbar.calrolix.order.OrderTests.systemList;
import static net.calrolix.playticketbar.calrolix.order.OrderTests.systemOrders;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.order.MyOrderActivity;
import net.calrolix.playticketbar.calrolix.order.OrderActivity;
import net.calrolix.playticketbar.calrolix.order.bean.SystemOrderFlow;
import net.calrolix.playticketbar.calrolix.order.fragment.MarketFragment;
import net.calrolix.playticketbar.calrolix.order.fragment.OrderBoolFragment;

import com.yongchun.library.view.ImageSelectorActivity;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/**
 * Jobs of the market: screen it and revise one's own order; take another user's order after its fee check; open its bill,
 * add a picture to a step of its flow and find it there when the bill is opened again; another user's forwarded system orders show in it.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketOrderJobTest {

    /**
     * Reads a TextView's current text on the given screen; an id that is missing or belongs to
     * another view type fails with an exception rather than an assertion.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The market (OrderActivity, which nothing in the app opens) screened to the orders of business type 出口 with that word. */
    private static RecyclerView screened(OrderActivity market, String word) {
        RecyclerView list = (RecyclerView) fragment(market, MarketFragment.class).getView().findViewById(R.id.lv);
        // More than one item means the header row plus at least one order, so the screen button on
        // row 0 exists and there is something to filter.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1));
        row(list, 0).findViewById(R.id.tv_order_screen).performClick();
        Intent screenIntent = next(market);
        OrderScreenActivity screen = Robolectric.buildActivity(OrderScreenActivity.class, screenIntent).setup().get();
        ((EditText) screen.findViewById(R.id.tv_seek)).setText(word);
        choose(screen.findViewById(R.id.tv_yewuleixing), "出口");
        screen.findViewById(R.id.tv_commit).performClick();
        // The chosen business type goes back as the code "2" in the yewuleixing extra, not as its
        // label.
        assertEquals("2", shadowOf(screen).getResultIntent().getStringExtra("yewuleixing"));
        // The market receives the screen's result as if the screen had returned, and its list then
        // reloads with the filter.
        shadowOf(market).receiveResult(screenIntent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // Two items are the header and the single order whose unique text matches the word.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2));
        return list;
    }

    @Test
    public void screenTheMarketAndReviseOwnOrder() {
        login("韩一");
        String content = "韩一出口单" + System.nanoTime();
        releaseOrder(content, "韩一物流", "出口", "900");
        OrderActivity market = Robolectric.buildActivity(OrderActivity.class).setup().get();
        // The store id is read before revising, so the later check finds the same row by id and
        // not by its changed text.
        Object id = BackendServer.store.one("marketOrders", "msgContent", content).get("id");
        View own = row(screened(market, content), 1);
        assertEquals("出口", ((TextView) own.findViewById(R.id.tv_yewuleixing)).getText().toString());
        own.findViewById(R.id.tv_xiugai).performClick();
        ReviseMarketOrderActivity revise = next(market, ReviseMarketOrderActivity.class);
        EditText details = (EditText) revise.findViewById(R.id.et_xiangqing);
        // The form fills from the stored order after opening, so the details are awaited before
        // being replaced.
        assertTrue(waitFor(() -> content.equals(details.getText().toString())));
        details.setText(content + "，改为周五做箱");
        revise.findViewById(R.id.tv_release).performClick();
        assertTrue(waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(content + "，改为周五做箱", BackendServer.store.byId("marketOrders", id).get("msgContent"));
    }

    @Test
    public void takeAnotherUsersOrderAfterItsFeeCheckThenOpenItsBill() {
        String content = "韩一出口单" + System.nanoTime();
        login("韩一");
        releaseOrder(content, "韩一物流", "出口", "900");
        login("韩二");
        OrderActivity market = Robolectric.buildActivity(OrderActivity.class).setup().get();
        RecyclerView list = screened(market, content);
        // Row 1 is the first user's order, taken here by the second user.
        row(list, 1).findViewById(R.id.tv_jiedan).performClick();
        MarketOrderDetailActivity detail = next(market, MarketOrderDetailActivity.class);
        assertTrue(waitFor(() -> content.equals(text(detail, R.id.tv_xiangqing)) && "900".equals(text(detail, R.id.tv_yunfei))));
        detail.findViewById(R.id.tv_jiedan).performClick();
        FeeVerifyActivity verify = next(detail, FeeVerifyActivity.class);
        // Both toggles on the fee check are switched before confirming; the dialog's positive
        // button then takes the order.
        verify.findViewById(R.id.sb_fee_all).performClick();
        verify.findViewById(R.id.sb_yueding_all).performClick();
        verify.findViewById(R.id.tv_sure).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        assertTrue(waitFor(verify::isFinishing));
        assertEquals("接单成功", ShadowToast.getTextOfLatestToast());
        // The order is taken now: taking it again is refused.
        ShadowToast.reset();
        // Clearing the toasts first means the wait below can match only a toast shown for this
        // second tap.
        detail.findViewById(R.id.tv_jiedan).performClick();
        assertTrue(waitFor(() -> "接单失败，该订单已经被接".equals(ShadowToast.getTextOfLatestToast())));

        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        RecyclerView bills = (RecyclerView) fragment(orders, OrderBoolFragment.class).getView().findViewById(R.id.lv);
        // Two items: the header and the taken order.
        assertTrue(waitFor(() -> bills.getAdapter() != null && bills.getAdapter().getItemCount() == 2));
        View bill = row(bills, 1);
        assertEquals("已接单", ((TextView) bill.findViewById(R.id.tv_status)).getText().toString());
        bill.performClick();
        OrderDetailNewActivity opened = next(orders, OrderDetailNewActivity.class);
        // The bill is opened with the market order's store id, passed as a String extra.
        assertEquals(String.valueOf(BackendServer.store.one("marketOrders", "msgContent", content).get("id")), opened.getIntent().getStringExtra("id"));
        assertTrue(waitFor(() -> "韩一物流".equals(text(opened, R.id.tv_weituofang)) && "900".equals(text(opened, R.id.tv_yunfei))));
        assertEquals("已接单", text(opened, R.id.tv_jiedan));

        // Its 流程 lists the steps; a picture added to the first step is there when the bill is opened again.
        ListView flows = flows(opened);
        assertEquals("已接单", ((TextView) flows.getAdapter().getView(0, null, flows).findViewById(R.id.tv_name)).getText().toString());
        flows.getAdapter().getView(0, null, flows).findViewById(R.id.iv_add).performClick();
        // The add button starts the picker for a result, so the request is taken from the
        // for-result queue and answered with one local picture path.
        Intent toPicker = shadowOf(opened).getNextStartedActivityForResult().intent;
        assertEquals(ImageSelectorActivity.class.getName(), toPicker.getComponent().getClassName());
        ArrayList<String> chosen = new ArrayList<>(Collections.singletonList(picture("step.png")));
        shadowOf(opened).receiveResult(toPicker, Activity.RESULT_OK, new Intent().putExtra("outputList", chosen));
        assertTrue(waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast())));
        // The new picture is read from the first step's first log on the adapter item, so the step
        // already holds the upload.
        String added = ((SystemOrderFlow) flows.getAdapter().getItem(0)).getOrdersFlowLogList().get(0).getFileUrl();
        assertTrue(added, added.startsWith("http://media.example/"));
        // Tapping the same bill row again starts a new detail screen, whose freshly loaded steps
        // must hold the same URL.
        row(bills, 1).performClick();
        ListView again = flows(next(orders, OrderDetailNewActivity.class));
        assertEquals(added, ((SystemOrderFlow) again.getAdapter().getItem(0)).getOrdersFlowLogList().get(0).getFileUrl());
    }

    /** The bill detail's 流程 list once its five steps have loaded. */
    private static ListView flows(OrderDetailNewActivity bill) {
        ListView flows = (ListView) bill.findViewById(R.id.lv_systemflow);
        assertTrue(waitFor(() -> flows.getAdapter() != null && flows.getCount() == 5));
        return flows;
    }

    @Test
    public void forwardedSystemOrdersShowInAnotherUsersMarket() {
        login("韩三");
        releaseSystemOrder("宁波远航物流", "20GP", "北仑区港城大道6号");
        releaseSystemOrder("宁波远航物流", "40HQ", "北仑区港城大道7号");
        MyOrderActivity orders = systemOrders();
        RecyclerView list = systemList(orders);
        // Three items: the header plus the two orders just released.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 3));
        String[] remarks = {"转发一" + System.nanoTime(), "转发二" + System.nanoTime()};
        for (int i = 0; i < 2; i++) { // 转发 on each row: the market dialog, a remark, 发送; the share sheet follows
            // Row i + 1 skips the header, so rows 1 and 2 are the two orders.
            row(list, i + 1).findViewById(R.id.zhuanfa).performClick();
            Dialog send = ShadowDialog.getLatestDialog();
            ((EditText) send.findViewById(R.id.et_zhuangxiangbeizhu)).setText(remarks[i]);
            // shareSheet taps send and waits for a new share sheet with its entries, so each
            // forward is done before the next row is tapped.
            shareSheet(send.findViewById(R.id.tv_send));
        }
        login("韩六");
        OrderActivity market = Robolectric.buildActivity(OrderActivity.class).setup().get();
        RecyclerView rows = (RecyclerView) fragment(market, MarketFragment.class).getView().findViewById(R.id.lv);
        // More than two items means the header plus at least the two forwarded orders.
        assertTrue(waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 2));
        for (int i = 0; i < 2; i++) { // newest first
            View row = row(rows, i + 1);
            // Newest first puts the second remark on row 1 and the first remark on row 2, hence
            // remarks[1 - i].
            assertEquals("做箱备注：" + remarks[1 - i], ((TextView) row.findViewById(R.id.tv_zuoxiangbeizhu)).getText().toString());
            assertEquals("未接单", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
            assertEquals("宁波远航物流(王经理)", ((TextView) row.findViewById(R.id.tv_filed3)).getText().toString()); // the client's contact
        }
    }
}
