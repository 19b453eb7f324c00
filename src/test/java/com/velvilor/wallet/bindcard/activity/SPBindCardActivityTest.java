/*
 * Robolectric tests that walk the wallet's bind-card and retrieve-password screens as a user
 * would, through WalletTestSupport helpers, and check the results in BackendServer's store. The
 * first test enters a wrong SMS code and waits out the resend count-down. It then binds the card
 * with a fresh code and sets the pay password, and sees the deposit that follows refused because
 * the bank switch is off. The other tests start from a wallet that already has a card, a pay
 * password and a balance. One resets the password from the settings screen; the other destroys the
 * retrieve screen before its query answers. Every screen shown is closed after each test.
 */
package com.velvilor.wallet.bindcard.activity;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.velvilor.wallet.R;
import com.velvilor.wallet.WalletTestSupport;
import com.velvilor.wallet.charge_transfer_withdraw.activity.SPDepositActivity;
import com.velvilor.wallet.framework.widget.SPAlertDialog;
import com.velvilor.wallet.framework.widget.SPEditTextView;
import com.velvilor.wallet.framework.widget.SPSafeKeyboard;
import com.velvilor.wallet.home.activity.SPHomeActivity;
import com.velvilor.wallet.home.setting.SPSettingActivity;
import com.velvilor.wallet.user.activity.SPResetPPActivity;
import com.velvilor.wallet.user.activity.SPRetrievePPActivity;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import net.calrolix.playticketbar.calrolix.personal.PersonalTests;

import server.BackendServer;

import static com.velvilor.wallet.WalletTestSupport.CARD_NO;
import static com.velvilor.wallet.WalletTestSupport.codeTaken;
import static com.velvilor.wallet.WalletTestSupport.CERT_NO;
import static com.velvilor.wallet.WalletTestSupport.PWD;
import static com.velvilor.wallet.WalletTestSupport.balanceOf;
import static com.velvilor.wallet.WalletTestSupport.depositWithNewCard;
import static com.velvilor.wallet.WalletTestSupport.enterCard;
import static com.velvilor.wallet.WalletTestSupport.member;
import static com.velvilor.wallet.WalletTestSupport.next;
import static com.velvilor.wallet.WalletTestSupport.openWallet;
import static com.velvilor.wallet.WalletTestSupport.setPassword;
import static com.velvilor.wallet.WalletTestSupport.submitCode;
import static com.velvilor.wallet.WalletTestSupport.typePassword;
import static com.velvilor.wallet.WalletTestSupport.walletWithCard;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Binding a card on a new member's first deposit (a new SMS code asked for, as the stand-in printed it), and retrieving the pay password with it. */
@RunWith(RobolectricTestRunner.class)
public class SPBindCardActivityTest {

    @After
    public void leave() {
        // Closes every activity the helpers showed, so screens from one test cannot keep reacting
        // during the next.
        WalletTestSupport.leave();
    }

    @Test
    public void newMemberBindsACardWithThePrintedCode() {
        SPHomeActivity home = openWallet("王五");
        Map<String, Object> me = member();
        SPDepositActivity deposit = depositWithNewCard(home, "5");
        SPBindCardActivity bind = next(deposit, SPBindCardActivity.class);
        SPSMSValidatorActivity sms = enterCard(bind, "王五");
        String code = String.valueOf(me.get("smsCode"));
        // Submits a code that is sure to differ from the stored one: a stored "000000" gets
        // "111111", and any other code gets "000000".
        submitCode(sms, code.equals("000000") ? "111111" : "000000");
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof SPAlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        assertEquals("验证码错误，请重新输入", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.wifipay_alert_message)).getText().toString());
        // A wrong code must leave the member with no card row.
        assertTrue(BackendServer.store.where("wallet_cards", "memberId", me.get("memberId")).isEmpty());
        // The dialog is dismissed before the count-down is run forward, so later dialog checks do
        // not see this one.
        ShadowDialog.getLatestDialog().dismiss();

        // once the count-down has run out, 获取验证码 sends a new code (with the name and ID typed), which binds the card
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        TextView getCode = sms.findViewById(R.id.wifipay_sms_btn_get_code);
        // The count-down has run its 60 seconds, so the get-code button is expected to be enabled
        // again.
        getCode.performClick();
        // Waits until the stored code has changed and the button is disabled again, which shows
        // that a new code was sent and a fresh count-down began.
        assertTrue(waitFor(() -> !code.equals(me.get("smsCode")) && !getCode.isEnabled()));
        submitCode(sms, String.valueOf(me.get("smsCode")));
        // codeTaken expects the SMS screen to start two activities: the next screen first, then a
        // return to the bind screen.
        setPassword(codeTaken(sms, bind, SPResetPPActivity.class));
        // Typing PWD twice on the reset screen has to reach the server's member row.
        assertTrue(waitFor(() -> PWD.equals(me.get("payPwd"))));
        // The card row holds the number typed on the bind screen, and the member now carries the
        // holder name typed there.
        assertEquals(CARD_NO, BackendServer.store.one("wallet_cards", "memberId", me.get("memberId")).get("cardNo"));
        assertEquals("王五", me.get("trueName"));
        // the deposit that follows is refused by the bank stand-in
        assertTrue(waitFor(deposit::isFinishing));
        // bankPays is false here, so the deposit that resumes after binding is refused with this
        // toast.
        assertEquals("工商银行扣款失败，请使用零钱或稍后再试", ShadowToast.getTextOfLatestToast());
        // The refused deposit leaves the new member's balance at the store's zero value.
        assertEquals("0.00", balanceOf(me));
    }

    @Test
    public void retrieveThePayPassword() {
        // The member already has a bound card, the pay password PWD and a balance of 1.00 before
        // the retrieve flow starts.
        SPHomeActivity home = walletWithCard("赵六", "1.00");
        Map<String, Object> me = member();
        home.findViewById(R.id.wifipay_home_title_setting).performClick();
        SPSettingActivity settings = next(home, SPSettingActivity.class);
        settings.findViewById(R.id.wifipay_setting_forget_password).performClick();
        SPRetrievePPActivity retrieve = next(settings, SPRetrievePPActivity.class);

        ((SPEditTextView) retrieve.findViewById(R.id.wifipay_pp_card_number)).getEditText().setText(CARD_NO);
        ((SPEditTextView) retrieve.findViewById(R.id.wifipay_pp_card_reserve_name)).setText("赵六");
        ((SPEditTextView) retrieve.findViewById(R.id.wifipay_pp_card_reserve_credentials_number)).setText(CERT_NO);
        ((SPEditTextView) retrieve.findViewById(R.id.wifipay_pp_card_reserve_mobile)).setText("13912345678");
        ((CheckBox) retrieve.findViewById(R.id.wifipay_agree_protocol)).setChecked(true);
        // Card number, holder name, ID number and phone must match what was bound, or no SMS step
        // follows.
        retrieve.findViewById(R.id.wifipay_pp_retrieve_btn_next).performClick();

        // Both the code field on the same screen and a code generated on the server are needed
        // before the code can be submitted.
        assertTrue(waitFor(() -> retrieve.findViewById(R.id.wifipay_sms_verify_code) != null && me.get("smsCode") != null));
        submitCode(retrieve, String.valueOf(me.get("smsCode")));
        // A correct code moves straight on to the reset screen, without a CLEAR_TOP return like
        // the one in the bind flow.
        SPResetPPActivity reset = next(retrieve, SPResetPPActivity.class);
        SPSafeKeyboard keyboard = reset.findViewById(R.id.wifipay_pp_verify_safe_keyboard);
        // The new password is typed twice, once to enter it and once to confirm it.
        typePassword(keyboard, "246810");
        typePassword(keyboard, "246810");
        // The new value replaces PWD in the member row.
        assertTrue(waitFor(() -> "246810".equals(me.get("payPwd"))));
        assertTrue(waitFor(reset::isFinishing)); // the answer reaches the app after the server stored the password
    }

    @Test
    public void backingOutOfRetrieveBeforeTheNameArrives() throws InterruptedException {
        SPHomeActivity home = walletWithCard("孙七", "1.00");
        home.findViewById(R.id.wifipay_home_title_setting).performClick();
        SPSettingActivity settings = next(home, SPSettingActivity.class);
        settings.findViewById(R.id.wifipay_setting_forget_password).performClick();
        // The intent is taken without showing it, so the screen can be built and destroyed
        // entirely inside the lock below.
        Intent open = PersonalTests.next(settings);
        // Holding the store's monitor from setup to destroy means any backend work that locks the
        // store waits until the screen is gone.
        synchronized (BackendServer.store) { // the user backs out before the account query answers
            Robolectric.buildActivity(SPRetrievePPActivity.class, open).setup().pause().stop().destroy();
        }
        // About one second in total, at 20 rounds of 50 ms on the looper plus 50 ms of real time,
        // lets the late answer arrive and be handled; the test passes if nothing throws.
        for (int i = 0; i < 20; i++) { // the answer reaches a page that is gone, and nothing breaks
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }
}
