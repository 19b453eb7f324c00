/*
 * Drives the order-release jobs end to end on Robolectric activities, each started from the Intent
 * the previous screen recorded. Form input is saved to the in-process BackendServer store, which
 * the assertions then query directly. The system-order list's row 0 is a header that carries the
 * release and screening buttons, so a list holding n orders has n + 1 rows. Screens started for a
 * result are built separately, so each test hands their result back itself with receiveResult.
 */
package net.calrolix.playticketbar.calrolix.order.activity;

import static net.calrolix.playticketbar.calrolix.home.HomeTests.waitFor;
import static net.calrolix.playticketbar.calrolix.order.OrderTests.choose;
import static net.calrolix.playticketbar.calrolix.order.OrderTests.fragment;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.login;
import static net.calrolix.playticketbar.calrolix.order.OrderTests.pick;
import static net.calrolix.playticketbar.calrolix.order.OrderTests.releaseOrder;
import static net.calrolix.playticketbar.calrolix.order.OrderTests.releaseSystemOrder;
import static net.calrolix.playticketbar.calrolix.order.OrderTests.row;
import static net.calrolix.playticketbar.calrolix.order.OrderTests.systemList;
import static net.calrolix.playticketbar.calrolix.order.OrderTests.systemOrders;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.order.MyOrderActivity;
import net.calrolix.playticketbar.calrolix.order.OrderActivity;
import net.calrolix.playticketbar.calrolix.order.fragment.MarketFragment;
import net.calrolix.playticketbar.calrolix.order.fragment.MyOrderListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/**
 * Jobs: release an order (market order and system order, its plate kept), see it in the lists, open its details; screen
 * the system orders.
 */
@RunWith(RobolectricTestRunner.class)
public class ReleaseOrderActivityTest {

    /**
     * Reads a TextView's current text; the id must belong to a TextView, or the cast fails.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Opens the system-order release form from the system-order list's header. */
    private static ReleaseSystemOrderActivity releaseForm() {
        MyOrderActivity orders = systemOrders();
        row(systemList(orders), 0).findViewById(R.id.tv_release).performClick();
        // The release button only records an Intent; building the activity from it is what
        // actually opens the form.
        return Robolectric.buildActivity(ReleaseSystemOrderActivity.class, shadowOf(orders).getNextStartedActivity()).setup().get();
    }

    @Test
    public void releaseDetailedOrderThenSeeItInMyOrdersAndOpenIt() {
        login("宋一");
        // The shared helper saves a market order for the logged-in user, whose title begins with
        // the company name checked further down.
        releaseOrder("宁波进口两个40HQ", "甲乙物流", "进口(拆箱)", "1800");

        OrderActivity market = Robolectric.buildActivity(OrderActivity.class).setup().get();
        RecyclerView marketList = (RecyclerView) fragment(market, MarketFragment.class).getView().findViewById(R.id.lv);
        // The adapter is only set once the market data has arrived, so touching the rows any
        // earlier would fail.
        assertTrue(waitFor(() -> marketList.getAdapter() != null));
        row(marketList, 0).findViewById(R.id.tv_release_order).performClick();
        // The release button in the market list's first row starts ReleaseOrderActivity, which is
        // built here from that recorded Intent.
        ReleaseOrderActivity again = Robolectric.buildActivity(ReleaseOrderActivity.class, shadowOf(market).getNextStartedActivity()).setup().get();
        again.findViewById(R.id.rl_release_detailed).performClick();
        RecyclerView list = (RecyclerView) fragment(again, MyOrderListFragment.class).getView().findViewById(R.id.lv);
        // The wait needs at least one item as well as an adapter, because the adapter can be set
        // while the list is still empty.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
        View item = row(list, 0);
        assertTrue(((TextView) item.findViewById(R.id.tv_title)).getText().toString().startsWith("甲乙物流"));
        // The details button records OrderdetailtwoActivity's Intent, and the next line opens that
        // screen from it.
        item.findViewById(R.id.xiangqing).performClick();
        Intent open = shadowOf(again).getNextStartedActivity();
        OrderdetailtwoActivity detail = Robolectric.buildActivity(OrderdetailtwoActivity.class, open).setup().get();
        // Description and freight are filled in only after the detail request returns, so both are
        // waited for. The business type is then asserted directly.
        assertTrue(waitFor(() -> "宁波进口两个40HQ".equals(text(detail, R.id.tv_xiangqing))));
        assertTrue(waitFor(() -> "1800".equals(text(detail, R.id.tv_yunfei))));
        assertEquals("进口(拆箱)", text(detail, R.id.tv_yewuleixing));
    }

    @Test
    public void releaseSystemOrderNeedsAClientThenListsAndOpensIt() {
        Map<String, Object> me = login("宋二");
        MyOrderActivity orders = systemOrders();
        row(systemList(orders), 0).findViewById(R.id.tv_release).performClick();
        ReleaseSystemOrderActivity release = Robolectric.buildActivity(ReleaseSystemOrderActivity.class,
                shadowOf(orders).getNextStartedActivity()).setup().get();
        // Saving with no client chosen is refused with a toast, and nothing is stored.
        release.findViewById(R.id.tv_baocun).performClick();
        assertEquals("请选择委托方", ShadowToast.getTextOfLatestToast());
        // Picking the client also fills in its contact person at the top of the form.
        pick(release, release.findViewById(R.id.tv_client), "宁波远航物流");
        assertEquals("王经理", text(release, R.id.tv_lianxiren_top));
        pick(release, release.findViewById(R.id.tv_xianggui), "40HQ");
        // The driver and plate pickers are keyed on the same client here. They fill in the
        // driver's name and the plate number that the copied text later contains.
        pick(release, release.findViewById(R.id.tv_siji), "宁波远航物流");
        assertEquals("王经理", text(release, R.id.tv_siji));
        pick(release, release.findViewById(R.id.tv_chepaihao), "宁波远航物流");
        assertEquals("浙B12345", text(release, R.id.tv_chepaihao));
        ((TextView) release.findViewById(R.id.et_zuoxiangdizhi)).setText("北仑区港城大道1号");
        release.findViewById(R.id.tv_baocun).performClick();
        assertTrue(waitFor(release::isFinishing));
        // Exactly one system order is now stored for this user, and the lookups further down
        // depend on that.
        assertEquals(1, BackendServer.store.where("systemOrders", "userId", me.get("id")).size());

        MyOrderActivity shown = systemOrders();
        RecyclerView list = systemList(shown);
        // Two rows: the header plus the single order just released.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2));
        View row = row(list, 1);
        // The title is built as the client name followed by "(TD" + the stored order id + ")".
        assertEquals("宁波远航物流(TD" + BackendServer.store.one("systemOrders", "userId", me.get("id")).get("id") + ")",
                ((TextView) row.findViewById(R.id.tv_filed3)).getText().toString());
        assertEquals("做箱地址:北仑区港城大道1号", ((TextView) row.findViewById(R.id.tv_zuoxiangdizhi)).getText().toString());
        // The route line must not show the word null for fields that were left empty, such as the
        // unfilled address parts.
        assertFalse(((TextView) row.findViewById(R.id.tv_luxian)).getText().toString().contains("null"));
        row.findViewById(R.id.fuzhi).performClick(); // 复制: the order's lines on the clipboard
        ClipboardManager clipboard = (ClipboardManager) shown.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text holds one line per field; the plate line ends with a newline.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("车号:浙B12345\n"));
        // Tapping the row body, not its buttons, opens OrderDetailMoreActivity.
        row.performClick();
        OrderDetailMoreActivity detail = Robolectric.buildActivity(OrderDetailMoreActivity.class,
                shadowOf(shown).getNextStartedActivity()).setup().get();
        assertTrue(waitFor(() -> "宁波远航物流".equals(text(detail, R.id.tv_client))));
        assertEquals("北仑区港城大道1号", text(detail, R.id.et_zuoxiangdizhi));
    }

    @Test
    public void theSystemOrderScreenNarrowsTheList() {
        login("宋三");
        // Two orders with different container types give the screening something to exclude.
        releaseSystemOrder("宁波远航物流", "20GP", "北仑区港城大道2号");
        releaseSystemOrder("宁波远航物流", "40HQ", "北仑区港城大道3号");
        MyOrderActivity orders = systemOrders();
        RecyclerView list = systemList(orders);
        // Three rows: the header plus both orders.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 3));
        row(list, 0).findViewById(R.id.tv_shaixuan).performClick();
        // The screening button starts its screen for a result, so its Intent is read from the
        // for-result queue.
        Intent open = shadowOf(orders).getNextStartedActivityForResult().intent;
        OrderScreenTypeActivity screen = Robolectric.buildActivity(OrderScreenTypeActivity.class, open).setup().get();
        pick(screen, screen.findViewById(R.id.tv_xiangdanxianggui), "40HQ");
        screen.findViewById(R.id.tv_shaixuan).performClick();
        // Robolectric does not pass a result between activities built separately, so the screen's
        // code and data are handed to the list by hand. This makes the list reload.
        shadowOf(orders).receiveResult(open, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // Only the 40HQ order remains, so the list shows the header and one row.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2));
        assertEquals("40HQ", ((TextView) row(list, 1).findViewById(R.id.item_tv_benefits)).getText().toString());
    }

    @Test
    public void theSystemOrderScreenHandsBackThePickedDistrict() {
        login("宋六");
        MyOrderActivity orders = systemOrders();
        row(systemList(orders), 0).findViewById(R.id.tv_shaixuan).performClick();
        OrderScreenTypeActivity screen = Robolectric.buildActivity(OrderScreenTypeActivity.class,
                shadowOf(orders).getNextStartedActivityForResult().intent).setup().get();
        screen.findViewById(R.id.tv_mendian).performClick();
        Dialog cities = ShadowDialog.getLatestDialog();
        // The wheel picker is ready once its three wheels exist; submitting any earlier would hand
        // back an incomplete choice.
        assertTrue(waitFor(() -> ((ViewGroup) cities.findViewById(R.id.picker_wheels)).getChildCount() == 3));
        cities.findViewById(R.id.btnSubmit).performClick();
        String[] levels = text(screen, R.id.tv_mendian).split("   "); // province, city, district
        screen.findViewById(R.id.tv_shaixuan).performClick();
        // Only the third level of the chosen place is returned, under "mendian", not the whole
        // three-part label.
        assertEquals(levels[2], shadowOf(screen).getResultIntent().getStringExtra("mendian"));
    }

    @Test
    public void aFeeReleasedWithTheOrderKeepsThe20FootUnit() {
        Map<String, Object> me = login("宋四");
        ReleaseSystemOrderActivity release = releaseForm();
        pick(release, release.findViewById(R.id.tv_client), "宁波远航物流");
        pick(release, release.findViewById(R.id.tv_xianggui), "20GP");
        release.findViewById(R.id.tv_yingshou_add).performClick();
        // Adding a receivable fee starts AddCostActivity for a result, with this Intent.
        Intent open = shadowOf(release).getNextStartedActivityForResult().intent;
        AddCostActivity cost = Robolectric.buildActivity(AddCostActivity.class, open).setup().get();
        pick(cost, cost.findViewById(R.id.tv_xiangmu), "运费");
        // The unit is chosen as "/20". After saving, the fee's unit is stored as "2", which the
        // last assertion checks.
        choose(cost.findViewById(R.id.tv_danwei), "/20");
        cost.findViewById(R.id.tv_baocun).performClick();
        // Passing the cost screen's result back puts the fee on the form, so it is saved along
        // with the order.
        shadowOf(release).receiveResult(open, shadowOf(cost).getResultCode(), shadowOf(cost).getResultIntent());
        release.findViewById(R.id.tv_baocun).performClick();
        assertTrue(waitFor(release::isFinishing));
        Object order = BackendServer.store.one("systemOrders", "userId", me.get("id")).get("id");
        // The fee is found through the "ddid" link to the new order's id.
        assertEquals("2", BackendServer.store.one("orderFees", "ddid", order).get("unit"));
    }

    @Test
    public void aClientSearchThatMatchesNothingLeavesNoRowToPick() {
        login("宋五");
        ReleaseSystemOrderActivity release = releaseForm();
        release.findViewById(R.id.tv_client).performClick();
        BoxListActivity box = Robolectric.buildActivity(BoxListActivity.class,
                shadowOf(release).getNextStartedActivityForResult().intent).setup().get();
        ListView rows = (ListView) box.findViewById(R.id.total_listview);
        // The client list is loaded first, so an empty list afterwards can only come from the
        // search.
        assertTrue(waitFor(() -> rows.getAdapter() != null && rows.getCount() > 0));
        ((EditText) box.findViewById(R.id.et_search)).setText("无此公司");
        // A term that matches no company empties the list; it does not keep the previous rows.
        assertTrue(waitFor(() -> rows.getCount() == 0));
    }
}
