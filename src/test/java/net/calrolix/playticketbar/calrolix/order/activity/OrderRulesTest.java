/*
 * Checks two order rules on activities built by Robolectric, with the BackendServer store serving
 * the backend's data. AddCostActivity recomputes its total as each input changes.
 * FeeVerifyActivity takes a market order only once both its fee switch and its agreement switch
 * are on. Each test logs a fresh user in before opening any screen.
 */
package net.calrolix.playticketbar.calrolix.order.activity;

import static net.calrolix.playticketbar.calrolix.home.HomeTests.login;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.order.bean.OrderById;
import net.calrolix.playticketbar.calrolix.order.bean.OrderFeeById;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

/** The rules the order jobs rest on: a fee's total, taking an order only with every term agreed. */
@RunWith(RobolectricTestRunner.class)
public class OrderRulesTest {

    @Test
    public void feeTotalIsPriceTimesQuantityLessTheDeduction() {
        login("韩七");
        // The extra "zhangkuanleixing" set to 2 makes the type label read 应付, which the next
        // assertion checks.
        AddCostActivity cost = Robolectric.buildActivity(AddCostActivity.class, new Intent().putExtra("zhangkuanleixing", 2)).setup().get();
        TextView total = (TextView) cost.findViewById(R.id.tv_heji);
        assertEquals("应付", ((TextView) cost.findViewById(R.id.tv_zhangkuanleixing)).getText().toString());
        ((EditText) cost.findViewById(R.id.et_danjia)).setText("12.5");
        ((EditText) cost.findViewById(R.id.et_shuliang)).setText("4");
        // 12.5 × 4 = 50, shown with two decimals.
        assertEquals("50.00", total.getText().toString());
        ((EditText) cost.findViewById(R.id.et_koudian)).setText("10");
        // The deduction works as a percentage: 50 less 10% is 45.00, not 50 − 10 = 40.
        assertEquals("45.00", total.getText().toString());
        ((EditText) cost.findViewById(R.id.et_shuliang)).setText("");
        // Clearing the quantity blanks the total instead of showing 0.00.
        assertEquals("", total.getText().toString());
    }

    @Test
    public void anOrderIsTakenOnlyWithEveryTermAgreed() {
        Map<String, Object> me = login("韩八");
        // The order belongs to another user and has no receiptUserId yet, so the final assertion
        // can only pass if taking the order writes it.
        Map<String, Object> order = BackendServer.store.add("marketOrders", BackendServer.row("id", "m" + BackendServer.store.nextId(),
                "user_id", "someone-else", "remark_2", "2", "order_status", "1", "receipt_status", "1", "settlementMethod", "11", "ofTemp2", "700"));
        // The same row is turned into both beans through JSON and passed under the two extras the
        // screen reads.
        Intent in = new Intent().putExtra("object", new Gson().fromJson(BackendServer.GSON.toJson(order), OrderFeeById.class))
                .putExtra("orderById", new Gson().fromJson(BackendServer.GSON.toJson(order), OrderById.class));
        FeeVerifyActivity verify = Robolectric.buildActivity(FeeVerifyActivity.class, in).setup().get();
        // A settlementMethod of "11" is shown as 一月.
        assertEquals("一月", ((TextView) verify.findViewById(R.id.tv_jiesuanfangshi)).getText().toString());
        verify.findViewById(R.id.sb_fee_all).performClick();
        verify.findViewById(R.id.tv_sure).performClick();
        // With only the fee switch on, tapping sure opens no confirmation dialog at all.
        assertNull("the agreement terms are not all on yet", ShadowDialog.getLatestDialog());
        verify.findViewById(R.id.sb_yueding_all).performClick();
        verify.findViewById(R.id.tv_sure).performClick();
        // The confirmation dialog appears once both switches are on; its positive button sends the
        // take.
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        assertTrue(waitFor(verify::isFinishing));
        // Both sides go through String.valueOf so that a numeric id and a string id still compare
        // equal.
        assertEquals(String.valueOf(me.get("id")), String.valueOf(order.get("receiptUserId")));
    }
}
