/*
 * Shows the real-name prompt on the shared guide layout. The button starts the wallet's card
 * binding in the real_name scene, under the DEFAULT_PAY business code, with bindcard_no_verify as
 * the verify mode.
 */
package com.velvilor.wallet.user.activity.realname.activity;

import android.os.Bundle;

import com.velvilor.wallet.R;
import com.velvilor.wallet.api.SPBindCardParam;
import com.velvilor.wallet.api.SPWalletInterface;
import com.velvilor.wallet.bizbase.helper.SPUniqueBizServiceHelper;
import com.velvilor.wallet.bizbase.ui.SPGuideActivity;

import java.util.Map;

/**
 * 实名认证 for a member without one: binding a card of their own real-names them.
 */
public class SPNoRealNameActivity extends SPGuideActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContent(getString(R.string.wifipay_real_name_title));
        mText.setText(R.string.wifipay_no_real_name_tip);
        mButton.setText(R.string.wifipay_go_bind_card);
    }

    @Override
    protected void onAction() {
        SPBindCardParam param = new SPBindCardParam();
        param.setBindcardVerify("bindcard_no_verify");
        param.setBindCardScene("real_name");
        param.setBizCode("DEFAULT_PAY");
        SPUniqueBizServiceHelper.startBindCardProcess(this, param, new SPWalletInterface.SPIGenericResultCallback() {
            @Override
            public void onResponse(int code, String msg, Map<String, Object> data) {
                // Only code 0 counts as done, so the page toasts and closes. Any other result
                // leaves the page open, so the member can tap again.
                if (code == 0) {
                    toast(getString(R.string.wifipay_real_name_done));
                    finish();
                }
            }
        }, false);
    }
}
