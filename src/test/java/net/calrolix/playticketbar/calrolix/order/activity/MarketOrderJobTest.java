package net.calrolix.playticketbar.calrolix.order.activity;

import static net.calrolix.playticketbar.calrolix.order.OrderTests.fragment;
import static net.calrolix.playticketbar.calrolix.order.OrderTests.login;
import static net.calrolix.playticketbar.calrolix.order.OrderTests.row;
import static net.calrolix.playticketbar.calrolix.order.OrderTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.order.OrderActivity;
import net.calrolix.playticketbar.calrolix.order.fragment.MarketFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** Job: screen the market's orders, open a market order and revise it. */
@RunWith(RobolectricTestRunner.class)
public class MarketOrderJobTest {

    @Test
    public void screenMarketThenOpenAndReviseAnOrder() {
        Map<String, Object> me = login("韩一");
        Map<String, Object> order = BackendServer.store.add("marketOrders", BackendServer.row("id", "m" + BackendServer.store.nextId(),
                "user_id", me.get("id"), "remark_2", "2", "field2", "2", "order_status", "1", "receipt_status", "1", "msgContent", "韩一出口单",
                "conpamy", "韩一物流", "xianggui", "40HQ", "ofTemp2", "900", "appOrderImportUserLog", ""));

        OrderActivity market = Robolectric.buildActivity(OrderActivity.class).setup().get();
        RecyclerView list = (RecyclerView) fragment(market, MarketFragment.class).getView().findViewById(R.id.lv);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1));
        row(list, 0).findViewById(R.id.tv_order_screen).performClick();
        Intent screenIntent = shadowOf(market).getNextStartedActivityForResult().intent;
        OrderScreenActivity screen = Robolectric.buildActivity(OrderScreenActivity.class, screenIntent).setup().get();
        ((EditText) screen.findViewById(R.id.tv_seek)).setText("韩一出口单");
        screen.findViewById(R.id.tv_yewuleixing).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ListView options = (ListView) sheet.findViewById(R.id.select_list);
        int exportRow = -1;
        for (int i = 0; i < options.getCount(); i++) if ("出口".equals(options.getItemAtPosition(i))) exportRow = i;
        options.performItemClick(null, exportRow, exportRow);
        assertEquals("出口", ((TextView) screen.findViewById(R.id.tv_yewuleixing)).getText().toString());
        screen.findViewById(R.id.tv_commit).performClick();
        Intent filters = shadowOf(screen).getResultIntent();
        assertEquals("2", filters.getStringExtra("yewuleixing"));
        shadowOf(market).receiveResult(screenIntent, 1, filters);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2));

        Intent open = new Intent().putExtra("id", String.valueOf(order.get("id")));
        MarketOrderDetailActivity detail;
        synchronized (BackendServer.store) { // the answers wait until the pages exist: on a device the first frame comes first
            detail = Robolectric.buildActivity(MarketOrderDetailActivity.class, open).setup().get();
        }
        assertTrue(waitFor(() -> "韩一出口单".equals(((TextView) detail.findViewById(R.id.tv_xiangqing)).getText().toString())));

        ReviseMarketOrderActivity revise = Robolectric.buildActivity(ReviseMarketOrderActivity.class, open).setup().get();
        EditText content = (EditText) revise.findViewById(R.id.et_xiangqing);
        assertTrue(waitFor(() -> "韩一出口单".equals(content.getText().toString())));
        content.setText("韩一出口单，改为周五做箱");
        revise.findViewById(R.id.tv_release).performClick();
        assertTrue(waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("韩一出口单，改为周五做箱", order.get("msgContent"));
    }
}
