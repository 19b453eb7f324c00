/*
 * Runs wallet transfers from one user to another through the wallet SDK's cashier, then checks
 * balances, the transfer cards in their private chat and collection by the payee. payee() seeds a
 * user with a bound bank card. payer() funds and logs in a second user who is that payee's friend.
 * transfer() walks through the friend picker, amount entry, the cashier, the choice of balance and
 * the password. Each test calls payee() before payer(), because payer() needs the payee's row for
 * the friendship, and WalletTestSupport.leave() runs after every test.
 */
package net.calrolix.playticketbar.calrolix.ocean.activity;

import static com.velvilor.wallet.WalletTestSupport.PWD;
import static com.velvilor.wallet.WalletTestSupport.balanceOf;
import static com.velvilor.wallet.WalletTestSupport.member;
import static com.velvilor.wallet.WalletTestSupport.next;
import static com.velvilor.wallet.WalletTestSupport.typePassword;
import static com.velvilor.wallet.WalletTestSupport.walletWithCard;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.waitFor;
import static net.calrolix.playticketbar.calrolix.message.MessageTests.messages;
import static net.calrolix.playticketbar.calrolix.message.MessageTests.open;
import static net.calrolix.playticketbar.calrolix.message.MessageTests.privateChat;
import static net.calrolix.playticketbar.calrolix.message.MessageTests.switchTo;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.velvilor.wallet.WalletTestSupport;
import com.velvilor.wallet.bizbase.ui.SPAuthBridgeActivity;
import com.velvilor.wallet.framework.widget.SPOrderConfirmDialog;
import com.velvilor.wallet.pay.activity.SPPassWordActivity;
import com.velvilor.wallet.pay.activity.SPSelectCardActivity;
import com.velvilor.wallet.pay.pay.ui.SPPayEntryActivity;

import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.contact.utils.ContactDbUtils;
import net.calrolix.playticketbar.calrolix.home.HomeTests;
import net.calrolix.playticketbar.calrolix.personal.PersonalTests;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.NewWalletActivity;
import net.calrolix.playticketbar.calrolix.store.pay.view.TransferAccountsActivity;
import net.calrolix.playticketbar.ui.activity.ConversationActivityNew;
import net.calrolix.playticketbar.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** Job: a transfer to a friend from the wallet's 转账, paid in the wallet's cashier from the balance, sends its card; the payee collects it once. */
@RunWith(RobolectricTestRunner.class)
public class TransferCardJobTest {

    @After
    public void leave() {
        // Runs after every test, including failing ones, and hands the cleanup to the wallet
        // support.
        WalletTestSupport.leave();
    }

    /** A payee who has bound a bank card (as bankCard/bindingBankCard keeps it), so he may be paid. */
    private static Map<String, Object> payee() {
        Map<String, Object> payee = PersonalTests.newUser("冯六", "庚物流");
        BackendServer.store.add("bankCards", BackendServer.row("userId", payee.get("id"), "cardNo", "6217009876543210"));
        return payee;
    }

    /**
     * A new user whose wallet holds the amount (WalletTestSupport.walletWithCard), with a verified ID and a pay password
     * (the app's gates on 转账) and the payee as a friend, logged in to the chat; the contacts tab has cached his friends.
     */
    private static Map<String, Object> payer(String name, String amount, Map<String, Object> payee) {
        // The wallet row and the user row are read only after walletWithCard, because both are
        // looked up from the state it leaves: member() and the logged-in user id.
        walletWithCard(name, amount);
        Map<String, Object> wallet = member();
        Map<String, Object> payer = BackendServer.store.byId("users", UserManager.getInstance().getUserId());
        // A value of 1 on both fields is what lets the payer through the ID and pay-password
        // checks before 转账.
        payer.put("idCardStatus", 1);
        payer.put("secretPasswordStatus", 1);
        // Friendship is stored in both directions, one row for each side.
        BackendServer.store.add("friends", BackendServer.row("userId", payer.get("id"), "friendId", payee.get("id")));
        BackendServer.store.add("friends", BackendServer.row("userId", payee.get("id"), "friendId", payer.get("id")));
        // The payer's contacts tab is opened once so his friends are fetched and cached locally.
        // Waiting for exactly one cached contact ensures the friend picker in transfer() can find
        // the payee.
        switchTo(payer);
        click(Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.tab_contacts));
        assertTrue(waitFor(() -> ContactDbUtils.getInstance().queryAll().size() == 1));
        return wallet;
    }

    /**
     * On the wallet's 转账 the payee (冯六) is picked, the amount typed and 转账 tapped; in the wallet's cashier 零钱 is
     * chosen and the pay password typed. Returns the transfer screen once the cashier answered.
     */
    private static TransferAccountsActivity transfer(NewWalletActivity wallet, String amount) {
        click(wallet.findViewById(R.id.ll_pengyou));
        TransferChooseFriendActivity friends = next(wallet, TransferChooseFriendActivity.class);
        HomeTests.tap(friends.getWindow().getDecorView(), "冯六");
        TransferAccountsActivity screen = next(friends, TransferAccountsActivity.class);
        // The payee's name is shown masked, as * followed by its last character; waiting for it
        // confirms his details loaded before the amount is entered.
        assertTrue(waitFor(() -> "*六".equals(((TextView) screen.findViewById(R.id.tv_name)).getText().toString())));
        ((EditText) screen.findViewById(R.id.et_money)).setText(amount);
        screen.findViewById(R.id.recharge).performClick();
        // The transfer button goes through the auth bridge activity, which starts the cashier;
        // next() follows each started activity in turn.
        SPPayEntryActivity cashier = next(next(screen, SPAuthBridgeActivity.class), SPPayEntryActivity.class);
        // The order confirmation dialog appears asynchronously, so the wait checks both its type
        // and that it is showing before its views are used.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof SPOrderConfirmDialog && ShadowDialog.getLatestDialog().isShowing()));
        Dialog order = ShadowDialog.getLatestDialog();
        order.findViewById(com.velvilor.wallet.R.id.wifipay_card_container).performClick();
        SPSelectCardActivity tools = next(cashier, SPSelectCardActivity.class);
        HomeTests.tap(tools.getWindow().getDecorView(), "零钱");
        // Robolectric does not return activity results by itself, so the tool list's result is
        // handed back to the cashier manually before pay is pressed.
        shadowOf(cashier).receiveResult(tools.getIntent(), shadowOf(tools).getResultCode(), shadowOf(tools).getResultIntent());
        order.findViewById(com.velvilor.wallet.R.id.wifipay_btn_pay).performClick();
        SPPassWordActivity password = next(cashier, SPPassWordActivity.class);
        // The password PWD is typed on the SDK's secure keyboard, and the password screen
        // finishing marks the end of payment.
        typePassword(password.findViewById(com.velvilor.wallet.R.id.wifipay_pp_verify_safe_keyboard), PWD);
        assertTrue(waitFor(password::isFinishing));
        return screen;
    }

    /** Taps the transfer card in that row of the chat and builds the card's screen. */
    private static TransferSuccessActivity openCard(ConversationActivityNew chat, int row) {
        ListView list = messages(chat.getFragment());
        ((ViewGroup) list.getAdapter().getView(row, null, new FrameLayout(chat))).getChildAt(0).performClick();
        return Robolectric.buildActivity(TransferSuccessActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
    }

    /**
     * Reads the card's status line, which the tests poll for the pending, collected and waiting
     * states.
     */
    private static String message(TransferSuccessActivity card) {
        return ((TextView) card.findViewById(R.id.tv_message)).getText().toString();
    }

    @Test
    public void transfersPaidFromTheBalanceAreCollectedOnceByThePayee() {
        Map<String, Object> payee = payee();
        Map<String, Object> wallet = payer("吴二", "100.00", payee);
        Map<String, Object> payer = BackendServer.store.byId("users", UserManager.getInstance().getUserId());
        ConversationActivityNew chat = open(privateChat(payee));
        NewWalletActivity myWallet = Robolectric.buildActivity(NewWalletActivity.class).setup().get(); // no screen opens it
        // Two transfers of 30 and 12.34 leave 100.00 - 30 - 12.34 = 57.66 in the payer's wallet
        // and put two cards in the chat.
        for (String amount : new String[]{"30", "12.34"}) {
            TransferAccountsActivity screen = transfer(myWallet, amount);
            assertTrue(waitFor(screen::isFinishing));
        }
        assertEquals("57.66", balanceOf(wallet));
        assertTrue(waitFor(() -> messages(chat.getFragment()).getAdapter().getCount() == 2));
        // Row 0 is the 30 transfer: it shows ¥30 and, on the payer's side, a status waiting for
        // the payee to collect.
        TransferSuccessActivity sent = openCard(chat, 0);
        assertTrue(waitFor(() -> "待冯六确认收款".equals(message(sent))));
        assertEquals("¥30", ((TextView) sent.findViewById(R.id.tv_money_account)).getText().toString());

        // switchTo logs in as the payee, whose chat with the payer must show the same two cards.
        switchTo(payee);
        ConversationActivityNew received = open(privateChat(payer));
        assertTrue(waitFor(() -> messages(received.getFragment()).getAdapter().getCount() == 2));
        // Two screens are opened on the same card before either one collects, so both show the
        // pending state and the second tap shows that a repeat collection is refused.
        TransferSuccessActivity card = openCard(received, 0), again = openCard(received, 0);
        assertTrue(waitFor(() -> "待确认收款".equals(message(card)) && "待确认收款".equals(message(again))));
        card.findViewById(R.id.recharge).performClick();
        assertTrue(waitFor(() -> "已收款".equals(message(card))));
        // The payee's wallet row is found by uhid; one collection puts 30.00 in it, and the
        // refused second tap leaves it unchanged.
        Map<String, Object> payeeWallet = BackendServer.store.one("wallet_members", "uhid", payee.get("id"));
        assertEquals("30.00", balanceOf(payeeWallet));
        again.findViewById(R.id.recharge).performClick();
        assertTrue(waitFor(() -> "该转账已被领取".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("30.00", balanceOf(payeeWallet));
    }

    /**
     * An amount of 20 exceeds the 10.00 balance, so the cashier refuses it. The transfer screen
     * stays open, no card reaches the chat and the payer's balance is untouched.
     */
    @Test
    public void aTransferBeyondTheBalanceStaysUnpaid() {
        Map<String, Object> payee = payee();
        Map<String, Object> wallet = payer("郑三", "10.00", payee);
        ConversationActivityNew chat = open(privateChat(payee));
        TransferAccountsActivity screen = transfer(Robolectric.buildActivity(NewWalletActivity.class).setup().get(), "20");
        // answered() waits for pending server replies, so the insufficient-balance toast is
        // present before it is read.
        HomeTests.answered();
        assertEquals("零钱余额不足", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals(0, messages(chat.getFragment()).getAdapter().getCount());
        assertEquals("10.00", balanceOf(wallet));
    }
}
