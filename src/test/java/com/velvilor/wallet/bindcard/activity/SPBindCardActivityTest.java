package com.velvilor.wallet.bindcard.activity;

import android.app.Activity;
import android.app.Application;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.velvilor.wallet.R;
import com.velvilor.wallet.api.SPBindCardParam;
import com.velvilor.wallet.bindcard.bean.BindCardRespone;
import com.velvilor.wallet.bizbase.helper.SPUniqueBizServiceHelper;
import com.velvilor.wallet.framework.widget.SPAlertDialog;
import com.velvilor.wallet.framework.widget.SPClearEditText;
import com.velvilor.wallet.framework.widget.SPEditTextView;
import com.velvilor.wallet.framework.widget.SPSafeKeyboard;
import com.velvilor.wallet.home.setting.SPSettingActivity;
import com.velvilor.wallet.user.activity.SPResetPPActivity;
import com.velvilor.wallet.user.activity.SPRetrievePPActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

import static com.velvilor.wallet.WalletTestSupport.CERT_NO;
import static com.velvilor.wallet.WalletTestSupport.member;
import static com.velvilor.wallet.WalletTestSupport.next;
import static com.velvilor.wallet.WalletTestSupport.richMember;
import static com.velvilor.wallet.WalletTestSupport.typePassword;
import static com.velvilor.wallet.WalletTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Binding a card (number, identity, SMS code), and retrieving the pay password with the bound card. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SPBindCardActivityTest {

    @Test
    public void bindACardAndBecomeRealNamed() {
        Map<String, Object> me = member();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        final Object[] result = new Object[2];
        SPBindCardParam param = new SPBindCardParam();
        param.setBindcardVerify("bindcard_no_verify");
        param.setBindCardScene("deposit");
        param.setBizCode("deposit");
        SPUniqueBizServiceHelper.startBindCardProcess(host, param, (code, msg, data) -> {
            result[0] = code;
            result[1] = data == null ? null : data.get("KEY_CALLBACK_DATA");
        }, false);
        SPBindCardActivity bind = next(host, SPBindCardActivity.class);

        Button next = bind.findViewById(R.id.wifipay_bindcard_btn_next);
        assertFalse(next.isEnabled());
        ((SPEditTextView) bind.findViewById(R.id.wifipay_bindcard_card_id)).getEditText().setText("6222020012345678");
        assertEquals("6222 0200 1234 5678", ((SPEditTextView) bind.findViewById(R.id.wifipay_bindcard_card_id)).getText());
        next.performClick();

        assertTrue(waitFor(() -> bind.findViewById(R.id.wifipay_bindcard_card_own_name) != null));
        SPEditTextView name = bind.findViewById(R.id.wifipay_bindcard_card_own_name);
        Button identityNext = (Button) bind.findViewById(R.id.wifipay_fragment_identity_check).findViewById(R.id.wifipay_bindcard_btn_next);
        name.setText("王五");
        ((SPEditTextView) bind.findViewById(R.id.wifipay_bindcard_card_own_id)).setText(CERT_NO);
        ((SPEditTextView) bind.findViewById(R.id.wifipay_bindcard_card_own_phone)).setText("13912345678");
        assertFalse(identityNext.isEnabled());
        ((CheckBox) bind.findViewById(R.id.wifipay_agree_protocol)).setChecked(true);
        assertTrue(identityNext.isEnabled());
        identityNext.performClick();

        SPSMSValidatorActivity sms = next(bind, SPSMSValidatorActivity.class);
        ((SPClearEditText) sms.findViewById(R.id.wifipay_sms_verify_code)).setText("111111");
        sms.findViewById(R.id.wifipay_sms_submit).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof SPAlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        assertEquals("验证码错误，请重新输入", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.wifipay_alert_message)).getText().toString());
        assertEquals(null, result[0]);
        ((SPClearEditText) sms.findViewById(R.id.wifipay_sms_verify_code)).setText("123456");
        sms.findViewById(R.id.wifipay_sms_submit).performClick();
        assertTrue(waitFor(() -> result[0] != null));
        assertEquals(0, result[0]);
        BindCardRespone bound = (BindCardRespone) result[1];
        Map<String, Object> card = BackendServer.store.one("wallet_cards", "memberId", me.get("memberId"));
        assertEquals(card.get("agreementNo"), bound.getBindCardDoSignResp().resultObject.agreementNo);
        assertNotNull(bound.getBindCardDoSignResp().resultObject.setPayPwdRequestNo);
        assertEquals("王五", me.get("trueName"));
    }

    @Test
    public void retrieveThePayPassword() {
        Map<String, Object> me = richMember("0.00");
        SPSettingActivity settings = Robolectric.buildActivity(SPSettingActivity.class).setup().get();
        settings.findViewById(R.id.wifipay_setting_forget_password).performClick();
        SPRetrievePPActivity retrieve = next(settings, SPRetrievePPActivity.class);

        ((SPEditTextView) retrieve.findViewById(R.id.wifipay_pp_card_number)).getEditText().setText("6222020012345678");
        ((SPEditTextView) retrieve.findViewById(R.id.wifipay_pp_card_reserve_name)).setText("张三");
        ((SPEditTextView) retrieve.findViewById(R.id.wifipay_pp_card_reserve_credentials_number)).setText(CERT_NO);
        ((SPEditTextView) retrieve.findViewById(R.id.wifipay_pp_card_reserve_mobile)).setText("13900001111");
        ((CheckBox) retrieve.findViewById(R.id.wifipay_agree_protocol)).setChecked(true);
        retrieve.findViewById(R.id.wifipay_pp_retrieve_btn_next).performClick();

        assertTrue(waitFor(() -> retrieve.findViewById(R.id.wifipay_sms_verify_code) != null));
        ((SPClearEditText) retrieve.findViewById(R.id.wifipay_sms_verify_code)).setText("123456");
        retrieve.findViewById(R.id.wifipay_sms_submit).performClick();
        SPResetPPActivity reset = next(retrieve, SPResetPPActivity.class);
        SPSafeKeyboard keyboard = reset.findViewById(R.id.wifipay_pp_verify_safe_keyboard);
        typePassword(keyboard, "246810");
        typePassword(keyboard, "246810");
        assertTrue(waitFor(() -> "246810".equals(me.get("payPwd"))));
        assertTrue(waitFor(reset::isFinishing)); // the answer reaches the app after the server stored the password
    }
}
