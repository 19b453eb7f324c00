/*
 * Walks a new user through a withdrawal that needs a pay password and a bound card first, and then
 * through retrieving a forgotten pay password. Each screen is built from the Intent that the
 * previous one recorded, and the shared next helper waits until that Intent exists. The user map
 * returned by loginAs is changed in place: the test sets the balance and ID fields on it and later
 * reads the new balance back, so the map behaves as the backend's record. Screens that run an SMS
 * countdown are kept as controllers so they can be closed once they finish.
 */
package net.calrolix.playticketbar.calrolix.personal.view;

import static net.calrolix.playticketbar.calrolix.home.HomeTests.waitFor;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.click;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.codeSent;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.next;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.loginAs;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.shows;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.tap;
import static net.calrolix.playticketbar.calrolix.personal.PersonalTests.newUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.jungly.gridpasswordview.GridPasswordView;

import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.ocean.activity.BindAlipayActivity;
import net.calrolix.playticketbar.calrolix.personal.bean.CardNo;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.NewWalletActivity;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.Withdraw_MoneyActivity;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.bankcard.AddBankCardInformation;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.bankcard.AddBankCardOne;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.bankcard.ForgetPlayPassword;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.bankcard.PaymentCode_Activity;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.bankcard.SelectBankCardType;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.bankcard.VerifyPhoneBank;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import server.StartEndpoints;

/**
 * A withdrawal from the wallet: no card yet, so the pay password is set (two entries that differ are refused) and a
 * card is bound (both fields needed, the number grouped as typed and its bank recognised, its card type picked; its
 * reserved phone is no account of the app); the withdrawal then refuses a wrong pay password and goes through with the
 * right one. A forgotten pay password is retrieved only with the right ID number (none on file: refused).
 */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordJobTest {

    /** Types key by key, as the fields that space out what is typed expect. */
    private static void type(EditText field, String text) {
        // Each character is inserted at the cursor one at a time, so any text watcher sees every
        // keystroke. A single setText would go past the formatting that spaces out the card
        // number.
        for (char c : text.toCharArray()) field.getText().insert(field.getSelectionEnd(), String.valueOf(c));
    }

    /** The screen has finished itself; the system destroys it, which stops its code countdown. */
    private static void destroyFinished(ActivityController<?> screen) {
        // Closing only a screen that has already finished keeps the test in step with the screen's
        // own flow; closing destroys it and stops its countdown.
        assertTrue(screen.get().isFinishing());
        screen.close();
    }

    @Test
    public void payPasswordIsSetThenAWithdrawalVerifiesIt() {
        // A fresh user has no pay password and no card, so the first withdrawal tap sends the flow
        // through setting them up.
        Map<String, Object> me = loginAs(newUser("钱六", "壬癸物流"));
        // This balance is what both the wallet and the withdrawal screen show as 50.00.
        me.put("balance", 50);
        ActivityController<NewWalletActivity> walletScreen = Robolectric.buildActivity(NewWalletActivity.class).setup();
        NewWalletActivity wallet = walletScreen.get();
        TextView wealth = (TextView) wallet.findViewById(R.id.tv_wealth);
        assertTrue(waitFor(() -> "50.00".equals(wealth.getText().toString())));
        click(wallet.findViewById(R.id.tv_tixian));
        // Confirming the dialog leads to the pay-password screen, whose Intent is read on the next
        // line.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        InputPasswordActivity set = Robolectric.buildActivity(InputPasswordActivity.class, next(wallet)).setup().get();
        // The child at index 1 of the GridPasswordView is taken as its text field; setting six
        // digits there counts as one complete entry.
        EditText digits = (EditText) ((GridPasswordView) set.findViewById(R.id.pswView)).getChildAt(1);
        digits.setText("123456");
        digits.setText("654321");
        // A second entry that differs from the first is refused with this toast.
        assertEquals("两次密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        digits.setText("123456");
        digits.setText("123456");
        AddBankCardOne one = Robolectric.buildActivity(AddBankCardOne.class, next(set)).setup().get();
        // Setting the password is stored on the user record as a status of 1 before the card form
        // is used.
        assertEquals(1, me.get("secretPasswordStatus"));
        click(one.findViewById(R.id.submit));
        // Submitting with both fields empty is refused with this toast.
        assertEquals("请输入银行卡号和持卡人姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) one.findViewById(R.id.name)).setText("钱六");
        EditText number = (EditText) one.findViewById(R.id.cardNumber);
        type(number, "6217009876543210");
        // The number is grouped as typed: 3 digits, then groups of 4, then the remainder. For
        // example, 6217009876543210 becomes "621 7009 8765 4321 0".
        assertEquals("621 7009 8765 4321 0", number.getText().toString());
        click(one.findViewById(R.id.submit));
        Intent checked = next(one);
        // The checked card arrives as a serialized CardNo extra that carries the bank name
        // recognised from the number.
        assertEquals("建设银行", ((CardNo) checked.getSerializableExtra("CardNo")).getBankname());
        AddBankCardInformation info = Robolectric.buildActivity(AddBankCardInformation.class, checked).setup().get();
        click(info.findViewById(R.id.banckType));
        SelectBankCardType types = Robolectric.buildActivity(SelectBankCardType.class, next(info)).setup().get();
        assertTrue(waitFor(() -> shows(types, "工商银行")));
        tap(types.getWindow().getDecorView(), "工商银行");
        click(types.findViewById(R.id.txt_right));
        // The chosen card type and bank are combined into one label on the information form.
        assertEquals("储蓄卡 工商银行", ((TextView) info.findViewById(R.id.nameType)).getText().toString());
        // Microseconds modulo 10^8 give a reserved phone number that changes from run to run and
        // is not the mobile number of any app user.
        String reserved = "135" + (System.nanoTime() / 1000 % 100_000_000);
        ((EditText) info.findViewById(R.id.phone)).setText(reserved);
        ((EditText) info.findViewById(R.id.identityCard)).setText("110101199001011234");
        click(info.findViewById(R.id.submit));
        ActivityController<VerifyPhoneBank> bindScreen = Robolectric.buildActivity(VerifyPhoneBank.class, next(info)).setup();
        VerifyPhoneBank bind = bindScreen.get();
        codeSent();
        ((EditText) bind.findViewById(R.id.wq_authcode)).setText(StartEndpoints.lastSmsCode(reserved));
        click(bind.findViewById(R.id.submit));
        assertEquals(BindCardSuccessActivity.class.getName(), next(bind).getComponent().getClassName());
        // The card is stored without the grouping spaces.
        assertEquals("6217009876543210", BackendServer.store.one("bankCards", "userId", me.get("id")).get("cardNo"));
        destroyFinished(bindScreen);

        // Cycling the wallet through pause, stop, restart, start and resume makes it reload, so it
        // now knows a card is bound and opens the withdrawal screen directly.
        walletScreen.pause().stop().restart().start().resume();
        assertTrue(waitFor(wealth::isShown));
        click(wallet.findViewById(R.id.tv_tixian));
        Withdraw_MoneyActivity withdraw = Robolectric.buildActivity(Withdraw_MoneyActivity.class, next(wallet)).setup().get();
        assertTrue(waitFor(() -> "50.00".equals(((TextView) withdraw.findViewById(R.id.MyWanquanbi)).getText().toString())));
        ((EditText) withdraw.findViewById(R.id.monryNumber)).setText("20");
        click(withdraw.findViewById(R.id.submit));
        // Confirming this dialog opens the Alipay binding screen. The withdrawal is submitted
        // again once binding is done.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        BindAlipayActivity alipay = Robolectric.buildActivity(BindAlipayActivity.class, next(withdraw)).setup().get();
        ((EditText) alipay.findViewById(R.id.name)).setText("钱六");
        type((EditText) alipay.findViewById(R.id.cardNumber), "qianliu@example.com");
        click(alipay.findViewById(R.id.submit));
        assertEquals(BindCardSuccessActivity.class.getName(), next(alipay).getComponent().getClassName());
        click(withdraw.findViewById(R.id.submit));
        // This time the dialog's submit button opens the pay-password entry.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();

        EditText entry = (EditText) ((GridPasswordView) ShadowDialog.getLatestDialog().findViewById(R.id.pswView)).getChildAt(1);
        entry.setText("111111");
        // A wrong password shows this toast and starts no screen.
        assertTrue(waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast())));
        entry.setText("123456");
        // The right password goes on to SMS verification, built here as a controller so it can be
        // closed at the end.
        ActivityController<VerifyPhoneBank> verifyScreen = Robolectric.buildActivity(VerifyPhoneBank.class, next(withdraw)).setup();
        VerifyPhoneBank verify = verifyScreen.get();
        codeSent();
        ((EditText) verify.findViewById(R.id.wq_authcode)).setText(StartEndpoints.lastSmsCode(String.valueOf(me.get("mobile"))));
        click(verify.findViewById(R.id.submit));
        boolean withdrawn = waitFor(() -> "提现成功".equals(ShadowToast.getTextOfLatestToast()));
        // The latest toast is used as the failure message, so a failed run shows what the app
        // actually said.
        assertTrue(ShadowToast.getTextOfLatestToast(), withdrawn);
        // 50 − 20 = 30. The backend stores the balance as a double.
        assertEquals(30.0, (double) me.get("balance"), 0.001);
        destroyFinished(verifyScreen);
    }

    @Test
    public void payPasswordIsRetrievedOnlyWithTheRightIdNumber() {
        Map<String, Object> me = loginAs(newUser("孙八", "子丑物流"));
        ActivityController<ForgetPlayPassword> forgetScreen = Robolectric.buildActivity(ForgetPlayPassword.class).setup(); // no screen opens it
        ForgetPlayPassword forget = forgetScreen.get();
        click(forget.findViewById(R.id.addAuthCode));
        codeSent();
        ((EditText) forget.findViewById(R.id.wq_authcode)).setText(StartEndpoints.lastSmsCode(String.valueOf(me.get("mobile"))));
        EditText id = (EditText) forget.findViewById(R.id.identity_card);
        id.setText("110101199001011234");
        click(forget.findViewById(R.id.registerOK)); // no ID on file yet
        assertTrue(waitFor(() -> "身份信息不一致".equals(ShadowToast.getTextOfLatestToast())));
        // The refusal starts no screen.
        assertNull(shadowOf(forget).getNextStartedActivity());
        me.put("idCard", "110101199001011234");
        // Putting an ID number with status 1 on the record gives the next checks an ID on file to
        // compare against.
        me.put("idCardStatus", 1);
        // Both refusals show the same text, so the old toast is cleared. Otherwise the wait would
        // pass before the second answer arrives.
        ShadowToast.reset();
        // An ID number that differs from the one on file is refused the same way.
        id.setText("110101199001019999");
        click(forget.findViewById(R.id.registerOK));
        assertTrue(waitFor(() -> "身份信息不一致".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(forget).getNextStartedActivity());
        id.setText("110101199001011234");
        click(forget.findViewById(R.id.registerOK));
        Intent keypad = next(forget);
        assertEquals(PaymentCode_Activity.class.getName(), keypad.getComponent().getClassName());
        // The keypad screen is opened with "comInto" set to "1".
        assertEquals("1", keypad.getStringExtra("comInto"));
        destroyFinished(forgetScreen);
    }
}
