/*
 * Hosts the single-password verification fragment under a fixed title and forwards the intent's
 * extras to it. The back key and the title bar's left button both go through goBack, which asks
 * for confirmation instead of closing at once.
 */
package com.velvilor.wallet.home.code.activity;

import android.os.Bundle;

import com.velvilor.wallet.R;
import com.velvilor.wallet.bindcard.fragment.SPNewPasswordSingleVerifyFragment;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.framework.analysis_tool.SPAnalyUtils;
import com.velvilor.wallet.framework.widget.SPAlertDialog;

/**
 * 校验单次支付密码页面
 */
public class SPVerifyPasswordActivity extends SPBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContent(getString(R.string.wifipay_single_pwd_title));
        addFragment(R.id.wifipay_fragment_card_password_single,
                SPNewPasswordSingleVerifyFragment.class, getIntent().getExtras());
    }

    @Override
    public boolean onTitleLeftClick() {
        goBack();
        return true;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key never finishes the activity directly; only a
        // confirmed dialog does.
        goBack();
    }

    private void goBack() {
        alert("", getString(R.string.wifipay_give_up_verify), getString(R.string.wifipay_common_yes),
                new SPAlertDialog.onPositiveListener() {
                    @Override
                    public void onPositive() {
                        // On confirmation, logs a "cancel" password-verify event stamped with the
                        // current time, then closes. The negative choice has no listener attached.
                        SPAnalyUtils.addPwdVerify(SPVerifyPasswordActivity.this, System.currentTimeMillis(), "cancel", System.currentTimeMillis(), "");
                        SPVerifyPasswordActivity.this.finish();
                    }
                }, getString(R.string.wifipay_common_no), null, true);
    }
}
