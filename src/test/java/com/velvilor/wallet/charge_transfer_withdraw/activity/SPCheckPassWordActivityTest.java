/*
 * Robolectric tests that move money through the wallet home's 充值, 提现 and 转账 entries, each
 * confirmed on the pay-password screen. Balances and bills are read back from BackendServer's
 * store. Balances are compared as two-decimal strings, so each expected value is the starting
 * balance plus or minus the typed amount. WalletEndpoints.bankPays is a static switch that decides
 * whether a card debit succeeds. The test that turns it on turns it off again in finally. Each
 * test makes new members through walletWithCard or openWallet, and every screen shown is closed
 * afterwards.
 */
package com.velvilor.wallet.charge_transfer_withdraw.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.velvilor.wallet.R;
import com.velvilor.wallet.WalletTestSupport;
import com.velvilor.wallet.framework.widget.SPAlertDialog;
import com.velvilor.wallet.framework.widget.SPSafeKeyboard;
import com.velvilor.wallet.home.activity.SPHomeActivity;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import server.WalletEndpoints;

import static com.velvilor.wallet.WalletTestSupport.PWD;
import static com.velvilor.wallet.WalletTestSupport.balanceOf;
import static com.velvilor.wallet.WalletTestSupport.member;
import static com.velvilor.wallet.WalletTestSupport.next;
import static com.velvilor.wallet.WalletTestSupport.openWallet;
import static com.velvilor.wallet.WalletTestSupport.tapEntry;
import static com.velvilor.wallet.WalletTestSupport.typePassword;
import static com.velvilor.wallet.WalletTestSupport.walletWithCard;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.answered;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Deposit, withdraw and transfer from the wallet home, each confirmed with the pay password. */
@RunWith(RobolectricTestRunner.class)
public class SPCheckPassWordActivityTest {

    @After
    public void leave() {
        // Closes every screen this test showed so none of them keeps running into the next test.
        WalletTestSupport.leave();
    }

    @Test
    public void depositFromTheCardOnlyWhereTheBankPays() {
        // walletWithCard leaves bankPays off, so the first deposit below is refused.
        SPHomeActivity home = walletWithCard("孙七", "10.00");
        Map<String, Object> me = member();
        SPCheckPassWordActivity refused = depositWithPassword(home);
        // A refused debit closes the password screen, shows the bank's toast and leaves the 10.00
        // balance untouched.
        assertTrue(waitFor(refused::isFinishing));
        assertEquals("工商银行扣款失败，请使用零钱或稍后再试", ShadowToast.getTextOfLatestToast());
        assertEquals("10.00", balanceOf(me));

        // bankPays is static, so the finally block below restores it even when an assertion fails.
        WalletEndpoints.bankPays = true;
        try {
            SPCheckPassWordActivity password = depositWithPassword(home);
            // 10.00 plus the 5.50 deposit gives 15.50.
            assertTrue(waitFor(() -> "15.50".equals(balanceOf(me))));
            SPMoneySuccessActivity done = next(password, SPMoneySuccessActivity.class);
            assertEquals("¥5.50", ((TextView) done.findViewById(R.id.wifipay_success_amount)).getText().toString());
        } finally {
            WalletEndpoints.bankPays = false;
        }
    }

    /** 充值 on the home: the bound card, 5.50, the pay password. */
    private static SPCheckPassWordActivity depositWithPassword(SPHomeActivity home) {
        SPDepositActivity deposit = tapEntry(home, "充值", SPDepositActivity.class);
        TextView card = deposit.findViewById(R.id.wifipay_card_item_info);
        // The deposit screen must show the bound card before an amount is typed.
        assertTrue(waitFor(() -> card.getText().toString().startsWith("工商银行")));
        Button next = deposit.findViewById(R.id.wifipay_btn_next);
        ((EditText) deposit.findViewById(R.id.wifipay_input_amount)).setText("0");
        // An amount of zero keeps the next button disabled.
        assertFalse(next.isEnabled());
        ((EditText) deposit.findViewById(R.id.wifipay_input_amount)).setText("5.5");
        next.performClick();
        SPCheckPassWordActivity password = next(deposit, SPCheckPassWordActivity.class);
        // The typed 5.5 is shown with two decimals and a currency sign, as ¥5.50.
        assertEquals("¥5.50", ((TextView) password.findViewById(R.id.wifipay_password_product_amount)).getText().toString());
        typePassword((SPSafeKeyboard) password.findViewById(R.id.wifipay_password_keyboard), PWD);
        return password;
    }

    @Test
    public void withdrawRefusesAWrongPasswordThenPays() {
        // The withdraw test starts from a balance of 20.00.
        SPHomeActivity home = walletWithCard("周八", "20.00");
        Map<String, Object> me = member();
        SPWithdrawActivity withdraw = tapEntry(home, "提现", SPWithdrawActivity.class);
        TextView balance = withdraw.findViewById(R.id.wifipay_withdraw_balance);
        assertTrue(waitFor(() -> balance.getText().toString().contains("20.00")));
        ((EditText) withdraw.findViewById(R.id.wifipay_input_amount)).setText("30");
        // 30 is more than the 20.00 balance, so the next button stays disabled.
        assertFalse(withdraw.findViewById(R.id.wifipay_btn_next).isEnabled());
        ((EditText) withdraw.findViewById(R.id.wifipay_input_amount)).setText("8");
        withdraw.findViewById(R.id.wifipay_btn_next).performClick();

        SPCheckPassWordActivity password = next(withdraw, SPCheckPassWordActivity.class);
        // "000000" differs from PWD, so the server refuses it and the balance is not touched.
        typePassword((SPSafeKeyboard) password.findViewById(R.id.wifipay_password_keyboard), "000000");
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof SPAlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.wifipay_alert_message);
        assertTrue(message.getText().toString().startsWith("支付密码错误"));
        assertEquals("20.00", balanceOf(me));

        // The negative button of the error dialog closes the password screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.wifipay_alert_negative).performClick();
        assertTrue(password.isFinishing());
        // The password screen's result is handed to the withdraw screen by hand, which then starts
        // a new password screen.
        shadowOf(withdraw).receiveResult(password.getIntent(), shadowOf(password).getResultCode(), null);
        SPCheckPassWordActivity again = next(withdraw, SPCheckPassWordActivity.class);
        typePassword((SPSafeKeyboard) again.findViewById(R.id.wifipay_password_keyboard), PWD);
        // 20.00 minus the 8 withdrawn gives 12.00.
        assertTrue(waitFor(() -> "12.00".equals(balanceOf(me))));
    }

    @Test
    public void transferToAnotherMember() {
        // The payee is made first with 0.01. member must be read straight afterwards, while that
        // user is still the one logged in.
        walletWithCard("Lily", "0.01");
        Map<String, Object> payee = member();
        SPHomeActivity home = walletWithCard("吴九", "50.00");
        Map<String, Object> me = member();
        SPTransferActivity transfer = tapEntry(home, "转账", SPTransferActivity.class);
        EditText number = transfer.findViewById(R.id.wifipay_transfer_number_input);
        Button nextButton = transfer.findViewById(R.id.wifipay_transfer_number_next);
        assertFalse(nextButton.isEnabled());
        // The payee is found by its wallet login name.
        number.setText(String.valueOf(payee.get("loginName")));
        nextButton.performClick();

        SPTransferAmountInputActivity amount = next(transfer, SPTransferAmountInputActivity.class);
        TextView payeeName = amount.findViewById(R.id.wifipay_transfer_contacts_info);
        // The result of this wait is not asserted; the equality check below fails if the name
        // never arrives. The first character of the name is masked with *.
        waitFor(() -> payeeName.getText().length() > 0); // the payee's name comes with the account query
        assertEquals("*ily", payeeName.getText().toString());
        ((EditText) amount.findViewById(R.id.wifipay_input_amount)).setText("12.34");
        Button confirm = amount.findViewById(R.id.wifipay_transfer_btn_confirm);
        assertTrue(waitFor(confirm::isEnabled));
        // The tap is repeated on each check until the amount screen has started another activity.
        assertTrue(waitFor(() -> {
            confirm.performClick();
            return shadowOf(amount).peekNextStartedActivity() != null;
        }));
        SPCheckPassWordActivity password = next(amount, SPCheckPassWordActivity.class);
        TextView card = password.findViewById(R.id.wifipay_card_item_info);
        // The password screen shows the paying card before the password is typed.
        assertTrue(waitFor(() -> card.getText().toString().length() > 0));
        typePassword((SPSafeKeyboard) password.findViewById(R.id.wifipay_password_keyboard), PWD);
        // 50.00 minus the 12.34 transfer gives 37.66 for the payer, and the payee's 0.01 plus
        // 12.34 gives 12.35.
        assertTrue(waitFor(() -> "37.66".equals(balanceOf(me))));
        assertTrue(waitFor(() -> "12.35".equals(balanceOf(payee))));
        // The payee has two bills, one from its opening deposit and one from this transfer.
        assertEquals(2, BackendServer.store.where("wallet_bills", "memberId", payee.get("memberId")).size());
    }

    @Test
    public void transferToAMemberWithoutRealNameIsRefused() {
        // openWallet alone gives the payee no card and no bound identity, unlike walletWithCard.
        openWallet("Lucy");
        Map<String, Object> payee = member();
        SPHomeActivity home = walletWithCard("郑十", "5.00");
        SPTransferActivity transfer = tapEntry(home, "转账", SPTransferActivity.class);
        ((EditText) transfer.findViewById(R.id.wifipay_transfer_number_input)).setText(String.valueOf(payee.get("loginName")));
        transfer.findViewById(R.id.wifipay_transfer_number_next).performClick();

        SPTransferAmountInputActivity amount = next(transfer, SPTransferAmountInputActivity.class);
        assertTrue(answered()); // the account query of the shown screen
        // An account that has not been verified by real name is answered with an alert on the
        // amount screen, not with the payee's name.
        assertTrue(ShadowDialog.getLatestDialog() instanceof SPAlertDialog && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.wifipay_alert_message);
        assertEquals("对方未实名，无法转账", message.getText().toString());
        // Confirming the alert finishes the amount screen, so no transfer is made.
        ShadowDialog.getLatestDialog().findViewById(R.id.wifipay_alert_positive).performClick();
        assertTrue(amount.isFinishing());
    }
}
