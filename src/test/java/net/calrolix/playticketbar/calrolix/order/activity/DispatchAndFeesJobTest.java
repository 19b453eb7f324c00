package net.calrolix.playticketbar.calrolix.order.activity;

import static net.calrolix.playticketbar.calrolix.order.OrderTests.login;
import static net.calrolix.playticketbar.calrolix.order.OrderTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.order.bean.orderJsonStr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** Job: dispatch a system order (driver from the box list), add a cost to it, read and delete a flow remark. */
@RunWith(RobolectricTestRunner.class)
public class DispatchAndFeesJobTest {

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Opens the picker that the click started, picks the row with that text and hands the pick back. */
    private static void pick(Activity screen, int pickerId, String choice) {
        screen.findViewById(pickerId).performClick();
        Intent open = shadowOf(screen).getNextStartedActivityForResult().intent;
        BoxListActivity box = Robolectric.buildActivity(BoxListActivity.class, open).setup().get();
        ListView rows = (ListView) box.findViewById(R.id.total_listview);
        assertTrue(waitFor(() -> rows.getAdapter() != null && rows.getCount() > 0));
        for (int i = 0; i < rows.getCount(); i++) {
            TextView label = (TextView) rows.getAdapter().getView(i, null, rows).findViewById(R.id.textview);
            if (label != null && choice.equals(label.getText().toString())) rows.performItemClick(null, i, i);
        }
        shadowOf(screen).receiveResult(open, 66, shadowOf(box).getResultIntent());
    }

    @Test
    public void dispatchAddCostAndDeleteARemark() {
        Map<String, Object> me = login("韩四");
        String id = "s" + BackendServer.store.nextId();
        Map<String, Object> order = BackendServer.store.add("systemOrders", BackendServer.row("id", id, "userId", me.get("id"),
                "orderField3", "戊己贸易", "client", "赵六", "cphone", "13900000000", "carrer", "韩四车队", "qu", "北仑", "state", "0", "imports", "2"));
        Intent in = new Intent().putExtra("object", new Gson().fromJson(BackendServer.GSON.toJson(order), orderJsonStr.class))
                .putExtra("orderId", id);
        DispatchOrderActivity dispatch = Robolectric.buildActivity(DispatchOrderActivity.class, in).setup().get();
        assertEquals("戊己贸易", text(dispatch, R.id.tv_weituofang));
        dispatch.findViewById(R.id.tv_baocun).performClick();
        assertEquals("未选择做箱司机", ShadowToast.getTextOfLatestToast());
        pick(dispatch, R.id.tv_zuoxiangsiji, "宁波远航物流");
        assertEquals("王经理", text(dispatch, R.id.tv_zuoxiangsiji));
        dispatch.findViewById(R.id.tv_baocun).performClick();
        assertTrue(waitFor(dispatch::isFinishing));
        assertEquals("1", order.get("state"));
        assertEquals("王经理", order.get("sijiName"));

        AddCostActivity cost = Robolectric.buildActivity(AddCostActivity.class,
                new Intent().putExtra("zhangkuanleixing", 1).putExtra("orderId", id)).setup().get();
        pick(cost, R.id.tv_xiangmu, "运费");
        ((EditText) cost.findViewById(R.id.et_danjia)).setText("450");
        ((EditText) cost.findViewById(R.id.et_shuliang)).setText("2");
        assertEquals("900.00", text(cost, R.id.tv_heji));
        cost.findViewById(R.id.tv_baocun).performClick();
        assertTrue(waitFor(cost::isFinishing));
        List<Map<String, Object>> fees = BackendServer.store.where("orderFees", "ddid", id);
        assertEquals("运费", fees.get(0).get("xmu"));
        assertEquals("1", fees.get(0).get("zktype"));

        String flowId = "f" + BackendServer.store.nextId();
        BackendServer.store.add("orderFlows", BackendServer.row("flowId", flowId, "ordersId", id, "flowName", "到厂", "state", "1"));
        BackendServer.store.add("flowLogs", BackendServer.row("flowId", flowId, "remake", "司机已到厂", "createUserName", "韩四",
                "createDate", "2024-05-06 08:30:00"));
        OrderFlowRemakeActivity remarks = Robolectric.buildActivity(OrderFlowRemakeActivity.class,
                new Intent().putExtra("orderId", id).putExtra("position", 0)).setup().get();
        ListView logs = (ListView) remarks.findViewById(R.id.lv_listview);
        assertTrue(waitFor(() -> logs.getAdapter() != null && logs.getCount() == 1));
        android.view.View line = logs.getAdapter().getView(0, null, logs);
        assertEquals("司机已到厂", ((TextView) line.findViewById(R.id.tv_bottom)).getText().toString());
        line.findViewById(R.id.iv_delete).performClick();
        assertTrue(waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(BackendServer.store.where("flowLogs", "flowId", flowId).isEmpty());
    }
}
