package com.velvilor.wallet.charge_transfer_withdraw.activity;

import android.app.Application;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.velvilor.wallet.R;
import com.velvilor.wallet.framework.widget.SPAlertDialog;
import com.velvilor.wallet.framework.widget.SPSafeKeyboard;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

import static com.velvilor.wallet.WalletTestSupport.PWD;
import static com.velvilor.wallet.WalletTestSupport.balanceOf;
import static com.velvilor.wallet.WalletTestSupport.next;
import static com.velvilor.wallet.WalletTestSupport.richMember;
import static com.velvilor.wallet.WalletTestSupport.typePassword;
import static com.velvilor.wallet.WalletTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Deposit, withdraw and transfer, each confirmed with the pay password; a wrong one is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SPCheckPassWordActivityTest {

    @Test
    public void depositWithTheBoundCard() {
        Map<String, Object> me = richMember("10.00");
        SPDepositActivity deposit = Robolectric.buildActivity(SPDepositActivity.class).setup().get();
        TextView card = deposit.findViewById(R.id.wifipay_card_item_info);
        assertTrue(waitFor(() -> card.getText().toString().startsWith("工商银行")));
        Button next = deposit.findViewById(R.id.wifipay_btn_next);
        ((EditText) deposit.findViewById(R.id.wifipay_input_amount)).setText("0");
        assertFalse(next.isEnabled());
        ((EditText) deposit.findViewById(R.id.wifipay_input_amount)).setText("5.5");
        next.performClick();

        SPCheckPassWordActivity password = next(deposit, SPCheckPassWordActivity.class);
        assertEquals("¥5.50", ((TextView) password.findViewById(R.id.wifipay_password_product_amount)).getText().toString());
        typePassword((SPSafeKeyboard) password.findViewById(R.id.wifipay_password_keyboard), PWD);
        assertTrue(waitFor(() -> "15.50".equals(balanceOf(me))));
        SPMoneySuccessActivity done = next(password, SPMoneySuccessActivity.class);
        assertEquals("¥5.50", ((TextView) done.findViewById(R.id.wifipay_success_amount)).getText().toString());
    }

    @Test
    public void withdrawRefusesAWrongPasswordThenPays() {
        Map<String, Object> me = richMember("20.00");
        SPWithdrawActivity withdraw = Robolectric.buildActivity(SPWithdrawActivity.class).setup().get();
        TextView balance = withdraw.findViewById(R.id.wifipay_withdraw_balance);
        assertTrue(waitFor(() -> balance.getText().toString().contains("20.00")));
        ((EditText) withdraw.findViewById(R.id.wifipay_input_amount)).setText("30");
        assertFalse(withdraw.findViewById(R.id.wifipay_btn_next).isEnabled());
        ((EditText) withdraw.findViewById(R.id.wifipay_input_amount)).setText("8");
        withdraw.findViewById(R.id.wifipay_btn_next).performClick();

        SPCheckPassWordActivity password = next(withdraw, SPCheckPassWordActivity.class);
        typePassword((SPSafeKeyboard) password.findViewById(R.id.wifipay_password_keyboard), "000000");
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof SPAlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.wifipay_alert_message);
        assertTrue(message.getText().toString().startsWith("支付密码错误"));
        assertEquals("20.00", balanceOf(me));

        ShadowDialog.getLatestDialog().findViewById(R.id.wifipay_alert_negative).performClick();
        assertTrue(password.isFinishing());
        shadowOf(withdraw).receiveResult(password.getIntent(), shadowOf(password).getResultCode(), null);
        SPCheckPassWordActivity again = next(withdraw, SPCheckPassWordActivity.class);
        typePassword((SPSafeKeyboard) again.findViewById(R.id.wifipay_password_keyboard), PWD);
        assertTrue(waitFor(() -> "12.00".equals(balanceOf(me))));
    }

    @Test
    public void transferToAnotherMember() {
        Map<String, Object> payee = richMember("0.00");
        payee.put("trueName", "Lily");
        Map<String, Object> me = richMember("50.00");
        SPTransferActivity transfer = Robolectric.buildActivity(SPTransferActivity.class).setup().get();
        EditText number = transfer.findViewById(R.id.wifipay_transfer_number_input);
        Button nextButton = transfer.findViewById(R.id.wifipay_transfer_number_next);
        assertFalse(nextButton.isEnabled());
        number.setText(String.valueOf(payee.get("loginName")));
        nextButton.performClick();

        SPTransferAmountInputActivity amount = next(transfer, SPTransferAmountInputActivity.class);
        TextView payeeName = amount.findViewById(R.id.wifipay_transfer_contacts_info);
        waitFor(() -> payeeName.getText().length() > 0); // the payee's name comes with the account query
        assertEquals("*ily", payeeName.getText().toString());
        ((EditText) amount.findViewById(R.id.wifipay_input_amount)).setText("12.34");
        Button confirm = amount.findViewById(R.id.wifipay_transfer_btn_confirm);
        assertTrue(waitFor(confirm::isEnabled));
        assertTrue(waitFor(() -> {
            confirm.performClick();
            return shadowOf(amount).peekNextStartedActivity() != null;
        }));
        SPCheckPassWordActivity password = next(amount, SPCheckPassWordActivity.class);
        TextView card = password.findViewById(R.id.wifipay_card_item_info);
        assertTrue(waitFor(() -> card.getText().toString().startsWith("工商银行")));
        typePassword((SPSafeKeyboard) password.findViewById(R.id.wifipay_password_keyboard), PWD);
        assertTrue(waitFor(() -> "37.66".equals(balanceOf(me))));
        waitFor(() -> "12.34".equals(balanceOf(payee)));
        assertEquals("12.34", balanceOf(payee));
        assertTrue(BackendServer.store.where("wallet_bills", "memberId", payee.get("memberId")).size() == 1);
    }
}
