/*
 * Checks the withdrawal screen's amount rules and its account handling against BackendServer data.
 * The first test seeds a balance of 20 and a bank card. It then submits an empty amount, 0.5 and
 * 30, reading the latest toast after each submit. The second test, with no bank card, binds an
 * Alipay account through its screen and expects the fee dialog's confirm to report that no account
 * is usable.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.click;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.next;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.loginAs;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.newUser;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.ocean.activity.BindAlipayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** Withdrawal limits: the server's minimum and the user's balance bound the amount before anything is sent. */
@RunWith(RobolectricTestRunner.class)
public class Withdraw_MoneyActivityTest {

    @Test
    public void amountMustBeWithinTheMinimumAndTheBalance() {
        Map<String, Object> me = loginAs(newUser("褚五", "戊己物流"));
        me.put("balance", 20);
        // The seeded card's userId is the logged-in user's id, so the screen can pick it up as
        // this user's card.
        BackendServer.store.add("bankCards", BackendServer.row("userId", me.get("id"), "bankName", "建设银行", "bankCode", "CCB",
                "cardNo", "6217001234567890", "cardType", 1, "typeName", "储蓄卡", "holderName", "褚五"));
        Withdraw_MoneyActivity screen = Robolectric.buildActivity(Withdraw_MoneyActivity.class).setup().get();
        TextView balance = (TextView) screen.findViewById(R.id.MyWanquanbi);
        // The balance is shown with two decimals, so 20 appears as 20.00.
        assertTrue(waitFor(() -> "20.00".equals(balance.getText().toString())));
        // The bank label is the bank name followed by the card number's last four digits in
        // brackets, so a number ending 7890 gives (7890).
        assertEquals("建设银行(7890)", ((TextView) screen.findViewById(R.id.tv_bank_name)).getText().toString());

        EditText amount = (EditText) screen.findViewById(R.id.monryNumber);
        click(screen.findViewById(R.id.submit));
        assertEquals("请填写提现金额", ShadowToast.getTextOfLatestToast());
        // 0.5 is below the minimum of 1, and 30 is above the balance of 20.
        amount.setText("0.5");
        click(screen.findViewById(R.id.submit));
        assertEquals("提现金额不能小于1元", ShadowToast.getTextOfLatestToast());
        amount.setText("30");
        // Setting 30 already shows the exceed hint before any submit, so the hint follows the
        // typed text.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.exceedMoney).getVisibility());
        click(screen.findViewById(R.id.submit));
        assertEquals("提现金额不能大于余额", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withAlipayBoundButNoCardTheFeeDialogSaysThereIsNoAccount() {
        Map<String, Object> me = loginAs(newUser("卫六", "庚辛物流"));
        me.put("balance", 20);
        Withdraw_MoneyActivity screen = Robolectric.buildActivity(Withdraw_MoneyActivity.class).setup().get();
        assertTrue(waitFor(() -> "20.00".equals(((TextView) screen.findViewById(R.id.MyWanquanbi)).getText().toString())));
        ((EditText) screen.findViewById(R.id.monryNumber)).setText("10");
        click(screen.findViewById(R.id.submit));
        // Confirming the first dialog is expected to start BindAlipayActivity, which next(screen,
        // ...) builds.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        BindAlipayActivity alipay = next(screen, BindAlipayActivity.class);
        ((EditText) alipay.findViewById(R.id.name)).setText("卫六");
        ((EditText) alipay.findViewById(R.id.cardNumber)).setText("weiliu@example.com");
        click(alipay.findViewById(R.id.submit));
        next(alipay);
        // The second submit goes to the original screen, whose field still holds 10.
        click(screen.findViewById(R.id.submit));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        // After binding, the fee dialog's tv_submit must report that there is no usable account,
        // since no bank card was added.
        assertEquals("暂无可用的提现账户", ShadowToast.getTextOfLatestToast());
    }
}
