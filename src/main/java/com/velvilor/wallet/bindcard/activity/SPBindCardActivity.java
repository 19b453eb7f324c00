/*
 * Hosts the bind-card steps as fragments, all working on one flow service that is looked up by the
 * instance id in the intent. onCreate picks the first step from the flow's parameters, and the
 * fragments store what they gather in the service through the setters. The flow ends when an
 * intent carrying EXTRA_FLOW_DONE arrives. Any other finish reports -3 "用户取消" to the caller's
 * callback. In both cases finish removes the service instance from the registry.
 */
package com.velvilor.wallet.bindcard.activity;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import com.velvilor.core.other.SPContextProvider;
import com.velvilor.wallet.R;
import com.velvilor.wallet.api.SPBindCardParam;
import com.velvilor.wallet.bindcard.fragment.SPBindCardIdentityFragment;
import com.velvilor.wallet.bindcard.fragment.SPBindCardNumberInputFragment;
import com.velvilor.wallet.bindcard.fragment.SPBindCardVerifyPasswordFragment;
import com.velvilor.wallet.bindcard.service.SPBindCardService;
import com.velvilor.wallet.bizbase.helper.SPUniqueBizServiceHelper;
import com.velvilor.wallet.bizbase.moduleservices.SPServiceHelper;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;

/**
 * 绑卡: the steps of binding a card (pay password when asked for, card number, holder identity);
 * the SMS check follows in SPSMSValidatorActivity. Leaving before the end tells the flow's caller
 * the user cancelled.
 */
public class SPBindCardActivity extends SPBaseActivity {
    /**
     * Set by SPSMSValidatorActivity after a successful sign, so finish does not report a cancel.
     */
    public static final String EXTRA_FLOW_DONE = "bind_card_done";
    private SPBindCardService mService;
    /**
     * -1 if the intent carries no id. The lookup then finds no service.
     */
    private int mServiceId;
    /**
     * Becomes true only when onNewIntent sees EXTRA_FLOW_DONE.
     */
    private boolean mDone;

    /**
     * The service must already be registered under serviceId before this intent is started, or
     * onCreate closes the screen at once.
     */
    public static Intent getActivityIntent(int serviceId) {
        Intent intent = new Intent(SPContextProvider.getInstance().getApplication(), SPBindCardActivity.class);
        intent.putExtra("KEY_SERVICE_NAME", SPUniqueBizServiceHelper.SERVICE_KEY_BINDCARD_SERVICE);
        intent.putExtra("KEY_SERVICE_INSTANCE", serviceId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContent(getString(R.string.wifipay_add_new_card));
        mServiceId = getIntent().getIntExtra("KEY_SERVICE_INSTANCE", -1);
        mService = (SPBindCardService) SPServiceHelper.getServiceInstance(SPUniqueBizServiceHelper.SERVICE_KEY_BINDCARD_SERVICE, mServiceId);
        // mService is null here, so finish neither calls back nor unregisters anything.
        if (mService == null) {
            finish();
            return;
        }
        SPBindCardParam param = mService.getBindCardParam();
        registerFragment(R.id.wifipay_fragment_password_verify, SPBindCardVerifyPasswordFragment.class);
        registerFragment(R.id.wifipay_fragment_card_number, SPBindCardNumberInputFragment.class);
        registerFragment(R.id.wifipay_fragment_identity_check, SPBindCardIdentityFragment.class);
        Bundle args = new Bundle();
        args.putSerializable("bindcardParams", param);
        // "bindcard_need_verify" starts at the password step; any other value, including null,
        // starts at the card-number step. The first fragment gets the parameters under
        // "bindcardParams".
        switchFragment("bindcard_need_verify".equals(param.getBindcardVerify())
                ? R.id.wifipay_fragment_password_verify : R.id.wifipay_fragment_card_number, args);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reaches this existing instance through CLEAR_TOP|SINGLE_TOP from SPSMSValidatorActivity.
        // mDone must be set before finish() runs so the flow is not reported as cancelled.
        if (intent.getBooleanExtra(EXTRA_FLOW_DONE, false)) {
            mDone = true;
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Fragments are tagged with their container id as a string, so the identity step is found
        // by that tag.
        Fragment identity = getFragmentManager().findFragmentByTag(String.valueOf(R.id.wifipay_fragment_identity_check));
        // On the identity step, Back is handled by the fragment itself; on every other step the
        // default Back applies.
        if (getCurrentStep() == R.id.wifipay_fragment_identity_check && identity instanceof SPBindCardIdentityFragment) {
            ((SPBindCardIdentityFragment) identity).onBackClick();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void finish() {
        // mService is cleared after the first pass, so repeated finish() calls report and
        // unregister only once.
        if (mService != null) {
            if (!mDone && mService.getResultCallback() != null) {
                mService.getResultCallback().onResponse(-3, "用户取消", null);
            }
            SPServiceHelper.removeServiceInstance(SPUniqueBizServiceHelper.SERVICE_KEY_BINDCARD_SERVICE, mServiceId);
            mService = null;
        }
        super.finish();
    }

    /** The pay password verified in the first step (encrypted). */
    public void setPwd(String pwd) {
        // Each setter writes through mService, which is null after finish. Call them only while
        // the flow is running.
        mService.setPwd(pwd);
    }

    public void setBankName(String bankName) {
        mService.setBankName(bankName);
    }

    public void setBankNum(String bankNum) {
        mService.setBankNum(bankNum);
    }

    public void setCerNo(String cerNo) {
        mService.setCerNo(cerNo);
    }
}
