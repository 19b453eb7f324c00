/*
 * Guide screen for a frozen account. Its button opens the appeal page in the local browser and
 * closes this screen with RESULT_OK.
 */
package com.velvilor.wallet.pay.activity;

import android.os.Bundle;

import com.velvilor.wallet.R;
import com.velvilor.wallet.bizbase.config.SPConstants;
import com.velvilor.wallet.bizbase.hybrid.util.SPWebUtil;
import com.velvilor.wallet.bizbase.ui.SPGuideActivity;

/**
 * 账户解冻: a frozen account applies to be unfrozen on the appeal page.
 */
public class SPThawAccountActivity extends SPGuideActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContent(getString(R.string.wifipay_thaw_title));
        mText.setText(R.string.wifipay_thaw_tip);
        mButton.setText(R.string.wifipay_checkout_promptly);
    }

    @Override
    protected void onAction() {
        SPWebUtil.startLocalBrowser(this, SPConstants.SELF_APPEAL);
        // RESULT_OK only means the appeal page was opened, not that the account has been unfrozen.
        setResult(RESULT_OK);
        finish();
    }
}
