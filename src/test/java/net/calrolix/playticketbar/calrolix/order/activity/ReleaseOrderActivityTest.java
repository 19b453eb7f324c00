package net.calrolix.playticketbar.calrolix.order.activity;

import static net.calrolix.playticketbar.calrolix.order.OrderTests.fragment;
import static net.calrolix.playticketbar.calrolix.order.OrderTests.login;
import static net.calrolix.playticketbar.calrolix.order.OrderTests.row;
import static net.calrolix.playticketbar.calrolix.order.OrderTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.order.MyOrderActivity;
import net.calrolix.playticketbar.calrolix.order.fragment.MyOrderListFragment;
import net.calrolix.playticketbar.calrolix.order.fragment.OrderSystemFarment;
import net.calrolix.playticketbar.calrolix.order.fragment.ReleaseDetailedOrderFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** Job: release an order (market order and system order), see it in the lists, open its details. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseOrderActivityTest {

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void releaseDetailedOrderThenSeeItInMyOrdersAndOpenIt() {
        login("宋一");
        ReleaseOrderActivity release = Robolectric.buildActivity(ReleaseOrderActivity.class).setup().get();
        View form = fragment(release, ReleaseDetailedOrderFragment.class).getView();
        ((EditText) form.findViewById(R.id.et_xiangqing)).setText("宁波出口两个40HQ");
        ((EditText) form.findViewById(R.id.et_fadanren)).setText("甲乙物流");
        ((EditText) form.findViewById(R.id.et_yunfei)).setText("1800");
        form.findViewById(R.id.tv_release).performClick();
        assertTrue(waitFor(release::isFinishing));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        ReleaseOrderActivity again = Robolectric.buildActivity(ReleaseOrderActivity.class).setup().get();
        again.findViewById(R.id.rl_release_detailed).performClick();
        RecyclerView list = (RecyclerView) fragment(again, MyOrderListFragment.class).getView().findViewById(R.id.lv);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
        View item = row(list, 0);
        assertTrue(((TextView) item.findViewById(R.id.tv_title)).getText().toString().startsWith("甲乙物流"));
        item.findViewById(R.id.xiangqing).performClick();
        Intent open = shadowOf(again).getNextStartedActivity();
        OrderdetailtwoActivity detail = Robolectric.buildActivity(OrderdetailtwoActivity.class, open).setup().get();
        assertTrue(waitFor(() -> "宁波出口两个40HQ".equals(text(detail, R.id.tv_xiangqing))));
        assertTrue(waitFor(() -> "1800".equals(text(detail, R.id.tv_yunfei))));
    }

    @Test
    public void releaseSystemOrderNeedsAClientThenListsAndOpensIt() {
        Map<String, Object> me = login("宋二");
        ReleaseSystemOrderActivity release = Robolectric.buildActivity(ReleaseSystemOrderActivity.class).setup().get();
        release.findViewById(R.id.tv_baocun).performClick();
        assertEquals("请选择委托方", ShadowToast.getTextOfLatestToast());
        ((TextView) release.findViewById(R.id.tv_client)).setText("丙丁贸易");
        ((TextView) release.findViewById(R.id.tv_xianggui)).setText("40HQ");
        ((EditText) release.findViewById(R.id.et_zuoxiangdizhi)).setText("北仑区港城大道1号");
        release.findViewById(R.id.tv_baocun).performClick();
        assertTrue(waitFor(release::isFinishing));
        assertEquals(1, BackendServer.store.where("systemOrders", "userId", me.get("id")).size());

        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        orders.findViewById(R.id.order_system).performClick();
        OrderSystemFarment systemList = fragment(orders, OrderSystemFarment.class);
        RecyclerView list = (RecyclerView) systemList.getView().findViewById(R.id.lv);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1));
        row(list, 1).performClick();
        Intent open = shadowOf(orders).getNextStartedActivity();
        OrderDetailMoreActivity detail = Robolectric.buildActivity(OrderDetailMoreActivity.class, open).setup().get();
        assertTrue(waitFor(() -> "丙丁贸易".equals(text(detail, R.id.tv_client))));
        assertEquals("北仑区港城大道1号", text(detail, R.id.et_zuoxiangdizhi));
    }
}
