/*
 * Robolectric tests of two routes off the wallet home: the pay-code entry, which goes through
 * SPVerifyPasswordActivity's safe keyboard before SPQRCodeActivity, and the settings button in the
 * home title. Each test builds a wallet through WalletTestSupport, member() gives the member's
 * data map used for expectations, and next follows the activity the current one started.
 */
package com.velvilor.wallet.home.code.activity;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.velvilor.wallet.R;
import com.velvilor.wallet.WalletTestSupport;
import com.velvilor.wallet.framework.widget.SPAlertDialog;
import com.velvilor.wallet.framework.widget.SPSafeKeyboard;
import com.velvilor.wallet.home.activity.SPHomeActivity;
import com.velvilor.wallet.home.setting.SPSettingActivity;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.velvilor.wallet.WalletTestSupport.PWD;
import static com.velvilor.wallet.WalletTestSupport.member;
import static com.velvilor.wallet.WalletTestSupport.next;
import static com.velvilor.wallet.WalletTestSupport.openWallet;
import static com.velvilor.wallet.WalletTestSupport.tapEntry;
import static com.velvilor.wallet.WalletTestSupport.typePassword;
import static com.velvilor.wallet.WalletTestSupport.walletWithCard;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.shows;
import static net.calrolix.playticketbar.calrolix.home.HomeTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The pay code after the pay password; the wallet settings. */
@RunWith(RobolectricTestRunner.class)
public class SPVerifyPasswordActivityTest {

    @After
    public void leave() {
        WalletTestSupport.leave();
    }

    @Test
    public void payCodeAfterThePayPassword() {
        SPHomeActivity home = walletWithCard("郑十", "3.00");
        // Captured before the password flow, so the expected pay code comes from the member's data
        // and not from the screen under test.
        Map<String, Object> me = member();
        SPVerifyPasswordActivity verify = tapEntry(home, "付款码", SPVerifyPasswordActivity.class);
        SPSafeKeyboard keyboard = verify.findViewById(R.id.wifipay_pp_verify_safe_keyboard);
        // A wrong password first: it must raise an SPAlertDialog, which is dismissed so that the
        // keyboard can take the correct PWD next.
        typePassword(keyboard, "999999");
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof SPAlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        ShadowDialog.getLatestDialog().dismiss();
        typePassword(keyboard, PWD);

        // The QR page must carry the member's payCode in the SHOW_PAY_CODE extra and render it as
        // a bitmap.
        SPQRCodeActivity qr = next(verify, SPQRCodeActivity.class);
        assertEquals(me.get("payCode"), qr.getIntent().getStringExtra("SHOW_PAY_CODE"));
        ImageView qrImage = qr.findViewById(R.id.wifipay_qrcode_img);
        assertTrue(waitFor(() -> qrImage.getDrawable() instanceof BitmapDrawable));
    }

    @Test
    public void settingsFromTheHomeTitle() {
        SPHomeActivity home = openWallet("冯一");
        member();
        // The settings button sits in the home title; the click starts SPSettingActivity, which
        // next picks up.
        home.findViewById(R.id.wifipay_home_title_setting).performClick();
        SPSettingActivity settings = next(home, SPSettingActivity.class);
        // Passes once the settings page shows the text 设置支付密码.
        assertTrue(waitFor(() -> shows(settings, "设置支付密码")));
    }
}
