package com.velvilor.wallet.home.code.activity;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.velvilor.wallet.R;
import com.velvilor.wallet.framework.widget.SPAlertDialog;
import com.velvilor.wallet.framework.widget.SPSafeKeyboard;
import com.velvilor.wallet.home.setting.SPSettingActivity;
import com.velvilor.wallet.pay.pay.ui.SPSecretFreeActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static com.velvilor.wallet.WalletTestSupport.PWD;
import static com.velvilor.wallet.WalletTestSupport.next;
import static com.velvilor.wallet.WalletTestSupport.richMember;
import static com.velvilor.wallet.WalletTestSupport.show;
import static com.velvilor.wallet.WalletTestSupport.typePassword;
import static com.velvilor.wallet.WalletTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Pay code after the pay password (QR and bar code), secret-free payment offer, wallet settings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SPVerifyPasswordActivityTest {

    @Test
    public void payCodeAfterThePayPassword() {
        Map<String, Object> me = richMember("3.00");
        SPVerifyPasswordActivity verify = Robolectric.buildActivity(SPVerifyPasswordActivity.class).setup().get();
        SPSafeKeyboard keyboard = verify.findViewById(R.id.wifipay_pp_verify_safe_keyboard);
        typePassword(keyboard, "999999");
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof SPAlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        ShadowDialog.getLatestDialog().dismiss();
        typePassword(keyboard, PWD);

        SPQRCodeActivity qr = next(verify, SPQRCodeActivity.class);
        String payCode = qr.getIntent().getStringExtra("SHOW_PAY_CODE");
        assertEquals(me.get("payCode"), payCode);
        ImageView qrImage = qr.findViewById(R.id.wifipay_qrcode_img);
        assertTrue(waitFor(() -> qrImage.getDrawable() instanceof BitmapDrawable));

        SPBarCodeActivity bar = show(SPBarCodeActivity.class, new Intent().putExtra("SHOW_PAY_CODE", payCode));
        TextView digits = bar.findViewById(R.id.wifipay_barcode_num);
        assertTrue(waitFor(() -> digits.getText().toString().startsWith(payCode.substring(0, 4) + "  ")));
        assertTrue(((ImageView) bar.findViewById(R.id.wifipay_barcode_img)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void secretFreeOfferAndSettings() {
        richMember("0.00");
        SPSecretFreeActivity secretFree = Robolectric.buildActivity(SPSecretFreeActivity.class).setup().get();
        Switch offer = secretFree.findViewById(R.id.switch_button);
        assertTrue(waitFor(offer::isChecked));
        offer.setChecked(false);
        assertEquals(secretFree.getString(R.string.wifipay_callpay_title),
                ((TextView) secretFree.findViewById(R.id.wifipay_btn_confirm)).getText().toString());

        SPSettingActivity settings = Robolectric.buildActivity(SPSettingActivity.class).setup().get();
        TextView name = settings.findViewById(R.id.wifipay_setting_header_title);
        assertTrue(waitFor(() -> "张三".equals(name.getText().toString())));
        assertEquals(android.view.View.GONE, settings.findViewById(R.id.wifipay_setting_password_approve).getVisibility());
    }
}
