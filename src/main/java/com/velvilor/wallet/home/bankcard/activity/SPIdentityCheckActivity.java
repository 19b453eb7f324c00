package com.velvilor.wallet.home.bankcard.activity;

import android.content.Intent;
import android.os.Bundle;

import com.velvilor.core.other.SPContextProvider;
import com.velvilor.wallet.R;
import com.velvilor.wallet.api.SPBindCardParam;
import com.velvilor.wallet.api.SPWalletInterface;
import com.velvilor.wallet.bindcard.service.SPIdentityCheckOuterService;
import com.velvilor.wallet.bizbase.helper.SPUniqueBizServiceHelper;
import com.velvilor.wallet.bizbase.moduleservices.SPServiceHelper;
import com.velvilor.wallet.bizbase.ui.SPGuideActivity;

import java.util.Map;

/**
 * The real-name check the host asked for: the member real-names by binding a card of their own;
 * the outcome goes to the host's callback.
 */
public class SPIdentityCheckActivity extends SPGuideActivity {
    private SPIdentityCheckOuterService mService;

    public static Intent getActivityIntent(int serviceId) {
        Intent intent = new Intent(SPContextProvider.getInstance().getApplication(), SPIdentityCheckActivity.class);
        intent.putExtra("KEY_SERVICE_NAME", SPUniqueBizServiceHelper.SERVICE_KEY_IDENTITY_CHECK_SERVICE);
        intent.putExtra("KEY_SERVICE_INSTANCE", serviceId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContent(getString(R.string.wifipay_real_name_title));
        mService = (SPIdentityCheckOuterService) SPServiceHelper.getServiceInstance(
                SPUniqueBizServiceHelper.SERVICE_KEY_IDENTITY_CHECK_SERVICE, getIntent().getIntExtra("KEY_SERVICE_INSTANCE", -1));
        mText.setText(R.string.wifipay_no_real_name_tip);
        mButton.setText(R.string.wifipay_go_bind_card);
    }

    @Override
    protected void onAction() {
        SPBindCardParam param = new SPBindCardParam();
        param.setBindcardVerify("bindcard_no_verify");
        param.setBindCardScene("real_name");
        param.setBizCode(mService == null ? "DEFAULT_PAY" : mService.getBizNo());
        SPUniqueBizServiceHelper.startBindCardProcess(this, param, new SPWalletInterface.SPIGenericResultCallback() {
            @Override
            public void onResponse(int code, String msg, Map<String, Object> data) {
                if (mService != null) {
                    mService.getResultCallback().onResponse(code, msg, null);
                    mService = null;
                }
                finish();
            }
        }, false);
    }

    @Override
    public void onBackPressed() {
        if (mService != null) {
            mService.getResultCallback().onResponse(-3, "用户取消", null);
            mService = null;
        }
        super.onBackPressed();
    }
}
