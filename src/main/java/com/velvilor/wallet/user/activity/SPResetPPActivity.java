/*
 * Collects a new pay password on an SPSixInputBox fed by an SPSafeKeyboard, stepping through
 * onCompleted: first the current password when "modify" is set, then the new one, then the new one
 * again. The matching pair is sent with a request number taken from the set-password service found
 * by the intent's instance id, or otherwise from the "result" extra. Success, or leaving the
 * screen, is reported to that service once, through onFinished.
 */
package com.velvilor.wallet.user.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.TextView;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.wallet.R;
import com.velvilor.wallet.bizbase.moduleservices.SPServiceHelper;
import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.framework.widget.SPSafeKeyboard;
import com.velvilor.wallet.framework.widget.SPSixInputBox;
import com.velvilor.wallet.pay.pay.service.SPSetPasswordService;
import com.velvilor.wallet.user.request.SPSetPwdReq;

/**
 * Sets a new pay password: the current one first when changing it ("modify"), then the new one
 * twice. The server takes it with the request number of a retrieve ("result"), of a set-password
 * service, or with the current password.
 */
public class SPResetPPActivity extends SPBaseActivity implements SPSixInputBox.onCompletedListener, SPSafeKeyboard.onPasswordChanged {
    private SPSixInputBox mInputBox;
    private SPSafeKeyboard mKeyboard;
    private TextView mTip;
    private SPSetPasswordService mService;
    private String mRequestNo;
    private String mOldPassword;
    private String mFirstPassword;
    /**
     * Comes from the "modify" extra; when true, the first entry is taken as the current password.
     */
    private boolean mAskOld;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifipay_activity_password_bindcard_verify);
        setTitleContent(getString(R.string.wifipay_set_pwd_title));
        mInputBox = (SPSixInputBox) findViewById(R.id.wifipay_pp_verify_safe_edit);
        mKeyboard = (SPSafeKeyboard) findViewById(R.id.wifipay_pp_verify_safe_keyboard);
        mTip = (TextView) findViewById(R.id.wifipay_pp_verify_tip);
        mInputBox.setListener(this);
        mKeyboard.setListener(this);
        mService = (SPSetPasswordService) SPServiceHelper.getServiceInstance(SPSetPasswordService.SERVICE_KEY,
                getIntent().getIntExtra("KEY_SERVICE_INSTANCE", -1));
        // A registered service's request number takes precedence over the "result" extra.
        mRequestNo = mService != null ? mService.getRequestNo() : getIntent().getStringExtra("result");
        mAskOld = getIntent().getBooleanExtra("modify", false);
        mTip.setText(mAskOld ? R.string.wifipay_pwd_input_old : R.string.wifipay_pwd_input_new);
    }

    @Override
    public void invokeKeyboard() {
        mKeyboard.show();
    }

    @Override
    public void onCompletedAdd() {
    }

    @Override
    public void addPassword() {
        mInputBox.add();
    }

    @Override
    public void deletePassword(boolean isAll) {
        if (isAll) {
            mInputBox.deleteAll();
        } else {
            mInputBox.delete();
        }
    }

    @Override
    public void onCompleted(boolean success, String password, String message) {
        String entered = password;
        // The keyboard is reset after every entry, including a failed one, so each step starts
        // from an empty box.
        clear();
        if (!success) {
            // A failed entry only shows an alert; the step stays where it was.
            alert(getString(R.string.wifipay_pwd_crypto_error));
        } else if (mAskOld && mOldPassword == null) {
            mOldPassword = entered;
            mTip.setText(R.string.wifipay_pwd_input_new);
        } else if (mFirstPassword == null) {
            mFirstPassword = entered;
            mTip.setText(R.string.wifipay_pwd_input_again);
        } else if (!TextUtils.equals(mFirstPassword, entered)) {
            mFirstPassword = null;
            mTip.setText(R.string.wifipay_pwd_input_new);
            toast(getString(R.string.wifipay_pwd_not_same));
        } else {
            submit(entered);
        }
    }

    private void submit(final String password) {
        SPSetPwdReq req = new SPSetPwdReq();
        req.addParam("requestNo", mRequestNo);
        // Null when "modify" is not set, because no current password was asked for.
        req.addParam("oldPayPwd", mOldPassword);
        req.addParam("payPwd", password);
        req.buildNetCall().sendAsync(new SPGenericNetCallback<SPBaseNetResponse>() {
            @Override
            public void onBefore(Object tag) {
                showPayProgress();
            }

            @Override
            public void onSuccess(@NonNull SPBaseNetResponse response, Object tag) {
                toast(getString(R.string.wifipay_pwd_set_success));
                SPSetPasswordService service = mService;
                // Detaching the service before finish keeps the finish override from reporting a
                // cancel, so the service hears only the success with the password.
                mService = null;
                finish();
                if (service != null) {
                    service.onFinished(password, null);
                }
            }

            @Override
            public boolean onFail(@NonNull SPError error, Object tag) {
                // A failed submit restarts every step, including the current password when
                // modifying.
                mOldPassword = null;
                mFirstPassword = null;
                mTip.setText(mAskOld ? R.string.wifipay_pwd_input_old : R.string.wifipay_pwd_input_new);
                alert(error.getMessage());
                return true;
            }

            @Override
            public void onAfter(Object tag) {
                dismissProgress();
            }
        });
    }

    @Override
    public void finish() {
        // Any finish while a service is still attached, such as the user leaving, reports a -3
        // cancel and detaches the service, so the report happens only once.
        if (mService != null) {
            mService.onFinished(null, new SPError("-3", "用户取消"));
            mService = null;
        }
        super.finish();
    }

    private void clear() {
        mKeyboard.deletePassword(true);
        mKeyboard.init();
    }
}
