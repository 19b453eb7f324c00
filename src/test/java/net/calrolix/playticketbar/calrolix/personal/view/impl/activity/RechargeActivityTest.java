/*
 * Follows a recharge from the wallet's balance through the recharge screen to the payment screen
 * and back. The payment activity is built from the intent the recharge screen started. Its result
 * is fed back to the recharge screen, which must then report the recharge as abandoned. The order
 * the app sent must stay stored as unpaid, and the balance must be untouched. A second test checks
 * that the change-amount link leaves the balance label as it was and that the back button still
 * closes the screen.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import static net.calrolix.playticketbar.calrolix.home.HomeTests.waitFor;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.click;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.next;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.loginAs;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.newUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.pingplusplus.android.PaymentActivity;

import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** A recharge from the wallet: the order is stored from what the app sends, and the payment ends unpaid. */
@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {

    @Test
    public void rechargeOrderIsStoredAndStaysUnpaid() {
        Map<String, Object> me = loginAs(newUser("郑十", "子丑物流"));
        // Balance 8 on the stored user must show as 8.00 in the wallet and as 余额（8.00) on the
        // recharge screen, both with two decimals.
        me.put("balance", 8);
        NewWalletActivity wallet = Robolectric.buildActivity(NewWalletActivity.class).setup().get();
        TextView wealth = (TextView) wallet.findViewById(R.id.tv_wealth);
        assertTrue(waitFor(() -> "8.00".equals(wealth.getText().toString())));
        click(wallet.findViewById(R.id.tv_chongzhi));
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class, next(wallet)).setup().get();
        assertEquals("余额（8.00)", ((TextView) recharge.findViewById(R.id.moneyInto)).getText().toString());
        ((EditText) recharge.findViewById(R.id.monry)).setText("100");
        click(recharge.findViewById(R.id.recharge));

        Intent pay = next(recharge);
        // Whatever result the payment activity sets under Robolectric is handed back unchanged to
        // the recharge screen, as the system would do on return.
        Activity payment = Robolectric.buildActivity(PaymentActivity.class, pay).setup().get();
        shadowOf(recharge).receiveResult(pay, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        // The recharge screen must read that result as the user giving up the recharge.
        assertEquals("您已放弃充值", ShadowToast.getTextOfLatestToast());
        List<Map<String, Object>> orders = BackendServer.store.where("orders", "userId", me.get("id"));
        // There must be exactly one order for this user: RECHARGE, with the entered amount and
        // still UNPAID.
        assertEquals(1, orders.size());
        assertEquals("RECHARGE", orders.get(0).get("goods"));
        assertEquals(100.0, (double) orders.get(0).get("money"), 0.001);
        assertEquals("UNPAID", orders.get(0).get("status"));
        // The balance stays 8, since nothing was paid.
        assertEquals(8, me.get("balance"));
    }

    @Test
    public void changeAmountLinkKeepsTheBalanceAndBackStillCloses() {
        Map<String, Object> me = loginAs(newUser("冯十二", "寅卯物流"));
        me.put("balance", 8);
        NewWalletActivity wallet = Robolectric.buildActivity(NewWalletActivity.class).setup().get();
        TextView wealth = (TextView) wallet.findViewById(R.id.tv_wealth);
        assertTrue(waitFor(() -> "8.00".equals(wealth.getText().toString())));
        click(wallet.findViewById(R.id.tv_chongzhi));
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class, next(wallet)).setup().get();
        click(recharge.findViewById(R.id.changOnclick));
        // The label must keep the balance unchanged after the link is tapped.
        assertEquals("余额（8.00)", ((TextView) recharge.findViewById(R.id.moneyInto)).getText().toString());
        click(recharge.findViewById(R.id.img_left));
        // isFinishing being true shows that the back button ended the recharge screen.
        assertTrue(recharge.isFinishing());
    }
}
