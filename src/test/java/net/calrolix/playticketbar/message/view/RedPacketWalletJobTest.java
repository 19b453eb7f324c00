/*
 * Drives the red-packet send screen under Robolectric against the in-process BackendServer, in two
 * flows. In the first, a new user taps the balance entry. The test follows the started intent into
 * the wallet home, checks that its first list row shows a zero balance, and closes that home. In
 * the second, the user is given a balance and sets a pay password through the wallet's withdraw
 * prompt. Then pay fills in an amount, taps pay, enters six keys on the password screen and hands
 * that screen's result back to the send screen. Afterwards the user map and the server's packet
 * rows are read to check the debit and the number of packets.
 */
package net.calrolix.playticketbar.message.view;

import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.click;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.loginAs;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.newUser;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.next;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.jungly.gridpasswordview.GridPasswordView;
import com.velvilor.wallet.R;
import com.velvilor.wallet.home.activity.SPHomeActivity;

import java.util.Map;

import net.calrolix.playticketbar.calrolix.home.HomeTests;
import net.calrolix.playticketbar.calrolix.personal.view.InputPasswordActivity;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.NewWalletActivity;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.playpasword.PaymentCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** Red packets: the balance entry of the send screen opens the wallet home of the logged-in user; a packet is paid from the balance after the pay password. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketWalletJobTest {

    @Test
    public void balanceOpensTheWallet() {
        loginAs(newUser("郑七", "己物流"));
        // Type 1 with a groupId is the group form of the screen, as open(1) is in
        // SendRedPacketAcTest; only its balance entry is used here.
        Intent intent = new Intent().putExtra("type", 1).putExtra("groupId", "7");
        SendRedPacketAc screen = Robolectric.buildActivity(SendRedPacketAc.class, intent).setup().get();
        click(screen.findViewById(net.calrolix.playticketbar.R.id.balance));

        // The click only asks for a start; the recorded intent is used to build the wallet home,
        // so that home receives whatever extras the send screen put in.
        Intent wallet = shadowOf(screen).getNextStartedActivity();
        assertEquals(SPHomeActivity.class.getName(), wallet.getComponent().getClassName());
        ActivityController<SPHomeActivity> shown = Robolectric.buildActivity(SPHomeActivity.class, wallet).setup();
        RecyclerView list = shown.get().findViewById(R.id.wifipay_rv_home);
        // The balance can only be read once the list has bound a first row; a freshly made user
        // must show "¥ 0.00", with a space after the sign, unlike the send screen's sum text.
        assertTrue(waitFor(() -> list.getChildCount() > 0
                && "¥ 0.00".equals(((TextView) list.getChildAt(0).findViewById(R.id.wifipay_home_head_content_balance)).getText().toString())));
        shown.close(); // left: an open home goes on refreshing on the wallet logins of later tests
    }

    /** Pays for the packet of that amount: the pay password, then the screen's answer. */
    private static SendRedPacketAc pay(String amount) {
        // Type 0 with no groupId is the single-packet form; waiting for the 当前余额 label means the
        // balance has loaded before the amount is typed.
        SendRedPacketAc screen = Robolectric.buildActivity(SendRedPacketAc.class, new Intent().putExtra("type", 0)).setup().get();
        TextView balance = screen.findViewById(net.calrolix.playticketbar.R.id.groupnum_balance);
        assertTrue(waitFor(() -> balance.getText().toString().startsWith("当前余额")));
        ((EditText) screen.findViewById(net.calrolix.playticketbar.R.id.money_packet)).setText(amount);
        click(screen.findViewById(net.calrolix.playticketbar.R.id.pay_money));
        // The same intent object is kept because receiveResult below must be given the request it
        // answers.
        Intent password = shadowOf(screen).getNextStartedActivityForResult().intent;
        PaymentCodeActivity code = Robolectric.buildActivity(PaymentCodeActivity.class, password).setup().get();
        GridView keys = code.findViewById(net.calrolix.playticketbar.R.id.keyboadd);
        // One tap for each of positions 0 to 5 fills the six-digit code, the same six digits the
        // test sets as the pay password.
        for (int key = 0; key < 6; key++) keys.performItemClick(null, key, key); // 1 2 3 4 5 6
        // The code screen finishes on its own after the sixth key, and its result code and intent
        // are only read after that.
        assertTrue(waitFor(code::isFinishing));
        // This plays the code screen's answer into the send screen as its activity result; whether
        // it then finishes or shows a toast is what the callers check.
        shadowOf(screen).receiveResult(password, shadowOf(code).getResultCode(), shadowOf(code).getResultIntent());
        return screen;
    }

    @Test
    public void packetIsPaidFromTheBalanceAfterThePayPassword() {
        Map<String, Object> me = loginAs(newUser("孔八", "庚物流"));
        // me is read back after paying, so this balance of 5 is the one the payments draw on:
        // paying 2 leaves 3, and 4 is then more than is left.
        me.put("balance", 5);
        // The pay password, set where the wallet asks for it: 提现 without a card, then 立即前往.
        NewWalletActivity wallet = Robolectric.buildActivity(NewWalletActivity.class).setup().get(); // no screen opens it
        click(wallet.findViewById(net.calrolix.playticketbar.R.id.tv_tixian));
        ShadowDialog.getLatestDialog().findViewById(net.calrolix.playticketbar.R.id.ok).performClick();
        InputPasswordActivity setting = next(wallet, InputPasswordActivity.class);
        EditText digits = (EditText) ((GridPasswordView) setting.findViewById(net.calrolix.playticketbar.R.id.pswView)).getChildAt(1);
        // A new pay password is typed and then typed again to confirm it, so the same six digits
        // go in twice before the success toast shows.
        digits.setText("123456");
        digits.setText("123456");
        assertTrue(waitFor(() -> "密码设置成功".equals(ShadowToast.getTextOfLatestToast())));
        loginAs(me);

        SendRedPacketAc paid = pay("2");
        assertTrue(waitFor(paid::isFinishing));
        // %.2f takes only a floating-point value, so this also requires the stored balance to be
        // one; 5 − 2 formats as 3.00.
        assertEquals("3.00", String.format("%.2f", me.get("balance")));
        // Exactly one packet row for this sender shows that the paid packet was recorded once.
        assertEquals(1, BackendServer.store.where("redPackets", "senderId", me.get("id")).size());

        // A second one beyond what is left is refused.
        HomeTests.freshTaps();
        SendRedPacketAc refused = pay("4");
        assertTrue(waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast())));
        // The refused screen stays open and the row count stays 1, so a refusal records no packet.
        assertFalse(refused.isFinishing());
        assertEquals(1, BackendServer.store.where("redPackets", "senderId", me.get("id")).size());
    }
}
