package com.velvilor.wallet;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.velvilor.wallet.bindcard.activity.SPBindCardActivity;
import com.velvilor.wallet.bindcard.activity.SPSMSValidatorActivity;
import com.velvilor.wallet.bizbase.moduleservices.SPModuleServiceManager;
import com.velvilor.wallet.charge_transfer_withdraw.activity.SPDepositActivity;
import com.velvilor.wallet.charge_transfer_withdraw.activity.SPMoneySuccessActivity;
import com.velvilor.wallet.framework.widget.SPClearEditText;
import com.velvilor.wallet.framework.widget.SPEditTextView;
import com.velvilor.wallet.framework.widget.SPSafeKeyboard;
import com.velvilor.wallet.home.activity.SPHomeActivity;
import com.velvilor.wallet.user.activity.SPResetPPActivity;

import java.util.Map;
import java.util.WeakHashMap;

import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.home.HomeTests;
import net.calrolix.playticketbar.calrolix.personal.PersonalTests;
import net.calrolix.playticketbar.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import server.BackendServer;
import server.WalletEndpoints;

import static net.calrolix.playticketbar.calrolix.home.HomeTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet as a user reaches it: logged in to the app, 我的钱包 on the me tab; the wallet's server stand-in behind it. */
public final class WalletTestSupport {
    public static final String PWD = "135790";
    public static final String CERT_NO = "110105199003071239";
    public static final String CARD_NO = "6222020012345678";
    private static final Map<Activity, ActivityController<?>> SHOWN = new WeakHashMap<>();

    /**
     * Leaves the wallet screens the test showed, as the user backing out of them does: a home left open
     * goes on refreshing on the wallet logins of later tests.
     */
    public static void leave() {
        for (ActivityController<?> shown : SHOWN.values()) shown.close();
        SHOWN.clear();
    }

    /** Logs the app in as a new user, opens the main screen's me tab, taps 我的钱包 and shows the wallet home it opens. */
    public static SPHomeActivity openWallet(String name) {
        HomeTests.login(name);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        SHOWN.put(main.get(), main);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.get().findViewById(net.calrolix.playticketbar.R.id.tab_mine).performClick();
        ShadowLooper.idleMainLooper();
        main.get().findViewById(net.calrolix.playticketbar.R.id.myWallet).performClick();
        return next(main.get(), SPHomeActivity.class);
    }

    /** The wallet member of the app's logged-in user, once the wallet has logged in. */
    public static Map<String, Object> member() {
        String uhid = UserManager.getInstance().getUserId();
        assertTrue(waitFor(() -> SPModuleServiceManager.getInstance().getAuthService().isLogin()
                && uhid.equals(SPModuleServiceManager.getInstance().getAuthService().getUserInfo().getUhid())));
        return BackendServer.store.one("wallet_members", "uhid", uhid);
    }

    /**
     * A new user's wallet with a card: on 充值 the new member binds a card (identity, the SMS code the
     * stand-in printed), sets the pay password PWD and deposits the amount, the bank stand-in paying.
     */
    public static SPHomeActivity walletWithCard(String name, String amount) {
        SPHomeActivity home = openWallet(name);
        Map<String, Object> me = member();
        WalletEndpoints.bankPays = true;
        try {
            SPDepositActivity deposit = depositWithNewCard(home, amount);
            SPBindCardActivity bind = next(deposit, SPBindCardActivity.class);
            SPSMSValidatorActivity sms = enterCard(bind, name);
            submitCode(sms, String.valueOf(me.get("smsCode")));
            setPassword(codeTaken(sms, bind, SPResetPPActivity.class));
            next(deposit, SPMoneySuccessActivity.class);
            assertEquals(amount, balanceOf(me));
        } finally {
            WalletEndpoints.bankPays = false;
        }
        return home;
    }

    /** On the home's 充值, a member without a card types the amount and goes on: the bind-card flow starts. */
    public static SPDepositActivity depositWithNewCard(SPHomeActivity home, String amount) {
        SPDepositActivity deposit = tapEntry(home, "充值", SPDepositActivity.class);
        TextView card = deposit.findViewById(R.id.wifipay_card_item_info);
        assertTrue(waitFor(() -> card.getText().length() > 0));
        ((EditText) deposit.findViewById(R.id.wifipay_input_amount)).setText(amount);
        deposit.findViewById(R.id.wifipay_btn_next).performClick();
        return deposit;
    }

    /** Card number, then the holder's identity and phone; returns the SMS code screen. */
    public static SPSMSValidatorActivity enterCard(SPBindCardActivity bind, String holder) {
        ((SPEditTextView) bind.findViewById(R.id.wifipay_bindcard_card_id)).getEditText().setText(CARD_NO);
        bind.findViewById(R.id.wifipay_bindcard_btn_next).performClick();
        assertTrue(waitFor(() -> bind.findViewById(R.id.wifipay_bindcard_card_own_name) != null));
        ((SPEditTextView) bind.findViewById(R.id.wifipay_bindcard_card_own_name)).setText(holder);
        ((SPEditTextView) bind.findViewById(R.id.wifipay_bindcard_card_own_id)).setText(CERT_NO);
        ((SPEditTextView) bind.findViewById(R.id.wifipay_bindcard_card_own_phone)).setText("13912345678");
        ((CheckBox) bind.findViewById(R.id.wifipay_agree_protocol)).setChecked(true);
        bind.findViewById(R.id.wifipay_fragment_identity_check).findViewById(R.id.wifipay_bindcard_btn_next).performClick();
        return next(bind, SPSMSValidatorActivity.class);
    }

    public static void submitCode(Activity sms, String code) {
        ((SPClearEditText) sms.findViewById(R.id.wifipay_sms_verify_code)).setText(code);
        sms.findViewById(R.id.wifipay_sms_submit).performClick();
    }

    /**
     * The SMS code is taken: the SMS screen goes back to the bind-card screen (CLEAR_TOP, delivered to it as
     * the system does), then the flow's caller opens the screen that follows, which is shown.
     */
    public static <T extends Activity> T codeTaken(SPSMSValidatorActivity sms, SPBindCardActivity bind, Class<T> following) {
        assertTrue(waitFor(() -> shadowOf(sms).peekNextStartedActivity() != null));
        Intent after = shadowOf(sms).getNextStartedActivity();
        Intent back = shadowOf(sms).getNextStartedActivity();
        assertEquals(SPBindCardActivity.class.getName(), back.getComponent().getClassName());
        SHOWN.get(bind).newIntent(back);
        return show(after, following);
    }

    /** Types PWD twice on the set-password screen. */
    public static void setPassword(SPResetPPActivity reset) {
        SPSafeKeyboard keyboard = reset.findViewById(R.id.wifipay_pp_verify_safe_keyboard);
        typePassword(keyboard, PWD);
        typePassword(keyboard, PWD);
    }

    /** Taps the entry with that text (home grid, head, lists) and shows the screen it opens. */
    public static <T extends Activity> T tapEntry(Activity from, String text, Class<T> expected) {
        assertTrue(waitFor(() -> HomeTests.viewWithText(from.getWindow().getDecorView(), text) != null));
        HomeTests.tap(from.getWindow().getDecorView(), text);
        return next(from, expected);
    }

    /** The next screen the activity starts (PersonalTests.next; by class or by action), built and shown. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        return show(PersonalTests.next(from), expected);
    }

    private static <T extends Activity> T show(Intent intent, Class<T> expected) {
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertTrue("expected " + expected.getSimpleName() + ", got " + intent,
                target != null && expected.getName().equals(target.activityInfo.name));
        ActivityController<T> shown = Robolectric.buildActivity(expected, intent).setup();
        SHOWN.put(shown.get(), shown);
        ShadowLooper.idleMainLooper();
        return shown.get();
    }

    /** Types the digits on the pay password keypad. */
    public static void typePassword(SPSafeKeyboard keyboard, String digits) {
        for (char d : digits.toCharArray()) {
            key(keyboard, String.valueOf(d)).performClick();
        }
        ShadowLooper.idleMainLooper();
    }

    private static Button key(ViewGroup group, String label) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Button && label.contentEquals(((Button) child).getText())) {
                return (Button) child;
            }
            if (child instanceof ViewGroup) {
                Button b = key((ViewGroup) child, label);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    public static String balanceOf(Map<String, Object> member) {
        return String.valueOf(member.get("balance"));
    }

    private WalletTestSupport() {
    }
}
