/*
 * Verifies the payment password before card binding continues. The secure keyboard and the input
 * box both report to this fragment; once input is complete and encryption succeeded, the
 * keyboard's password is sent for verification. On success the password is handed to the
 * SPBindCardActivity host and the flow moves to the card number fragment. On failure the user can
 * retrieve the password, retry, or, when the password is locked, leave the activity. Screenshots
 * are blocked while this screen is shown.
 */
package com.velvilor.wallet.bindcard.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.core.util.SPResourcesUtil;
import com.velvilor.wallet.R;
import com.velvilor.wallet.api.SPBindCardParam;
import com.velvilor.wallet.bindcard.activity.SPBindCardActivity;
import com.velvilor.wallet.bizbase.bean.SPResponseCode;
import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;
import com.velvilor.wallet.bizbase.net.SPNetHelper;
import com.velvilor.wallet.bizbase.request.SPPwdVerifyReq;
import com.velvilor.wallet.bizbase.ui.SPBaseFragment;
import com.velvilor.wallet.framework.widget.SPAlertDialog;
import com.velvilor.wallet.framework.widget.SPSafeKeyboard;
import com.velvilor.wallet.framework.widget.SPSixInputBox;
import com.velvilor.wallet.user.business.SPPreRetrievePP;

public class SPBindCardVerifyPasswordFragment extends SPBaseFragment implements SPSixInputBox.onCompletedListener,
        SPSafeKeyboard.onPasswordChanged, SPPreRetrievePP.onListener {
    private SPSixInputBox mInputBox;
    private SPSafeKeyboard mKeyboard;
    private SPBindCardParam bindcardParams;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //block screenshot for android os
        getBaseActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // Keeps the system keyboard hidden, since input goes through SPSafeKeyboard.
        getBaseActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Requires an SPBindCardParam under "bindcardParams"; it is passed on unchanged after a
        // successful check.
        bindcardParams = (SPBindCardParam) getArguments().getSerializable("bindcardParams");

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return setContentView(R.layout.wifipay_activity_password_bindcard_verify);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mInputBox = (SPSixInputBox) view.findViewById(R.id.wifipay_pp_verify_safe_edit);
        mKeyboard = (SPSafeKeyboard) view.findViewById(R.id.wifipay_pp_verify_safe_keyboard);
        initView();

    }

    private void initView() {
        getBaseActivity().setTitleContent(getBaseActivity().getString(R.string.wifipay_single_pwd_title));
        // This fragment is the listener for both widgets; its keyboard callbacks forward each add
        // or delete into the input box.
        mInputBox.setListener(this);
        mKeyboard.setListener(this);
    }

    @Override
    public void invokeKeyboard() {
        mKeyboard.show();
    }

    @Override
    public void deletePassword(boolean deleteAll) {
        if (deleteAll) {
            // deleteAll clears every entered digit; otherwise only the last one is removed.
            mInputBox.deleteAll();
        } else {
            mInputBox.delete();
        }
    }

    @Override
    public void addPassword() {
        mInputBox.add();
    }

    @Override
    public void onCompleted(final boolean crypto, String passwordEncoded, String encryptedClientSid) {
        // The completion callback shows alerts and progress, so the work is posted through
        // runOnUiThreadSafely.
        runOnUiThreadSafely(new Runnable() {
            @Override
            public void run() {
                // If encryption failed, the progress dialog is closed, the input is cleared and a
                // crypto error is shown without calling the server.
                if (crypto) {
                    verifyPP();
                } else {
                    dismissProgress();
                    cleanPwd();
                    alert(SPResourcesUtil.getString(R.string.wifipay_pwd_crypto_error));
                }
            }
        });
    }

    @Override
    public void onCompletedAdd() {
        // Progress is shown when input reaches completion; verification or the crypto failure path
        // dismisses it.
        showPayProgress();
    }

    protected void verifyPP() {
        SPPwdVerifyReq request = new SPPwdVerifyReq();
        // The password is read from the keyboard rather than from the passwordEncoded argument of
        // onCompleted; extJson is sent empty.
        request.addParam("payPwd", mKeyboard.getPassword());
        request.addParam("extJson", "");
        request.buildNetCall().sendAsync(new SPGenericNetCallback<SPBaseNetResponse>() {
            @Override
            public void onSuccess(@NonNull SPBaseNetResponse netResponse, Object tag) {
                handleVerifyPwd(netResponse);
            }

            @Override
            public boolean onFail(@NonNull SPError netResponse, Object tag) {
                // General network errors are left unhandled here; any other failure goes to
                // handleVerifyPwd.
                if (SPNetHelper.getGeneralNetErrorCodeList().contains(netResponse.getCode())) {
                    return false;
                }
                handleVerifyPwd(netResponse);
                return true;
            }
        });
    }

    public void handleVerifyPwd(Object obj) {
        dismissProgress();
        if (obj == null) {
            return;
        }
        if (obj instanceof SPBaseNetResponse) {
            ((SPBindCardActivity) getBaseActivity()).setPwd(mKeyboard.getPassword());
            afterVerifySuccess();
        } else if (obj instanceof SPError) {
            SPError error = (SPError) obj;
            // A locked password offers password retrieval or an acknowledge button that finishes
            // the activity. Any other error offers retrieval or a retry button that only clears
            // the input.
            if (SPResponseCode.PAY_PWD_LOCKED.getCode().equals(error.getCode())) {
                showPwdLocked(error.getMessage());
            } else {
                showVerifyError(error.getMessage());
            }
        }
    }

    private void afterVerifySuccess() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bindcardParams", bindcardParams);
        onSwitch(R.id.wifipay_fragment_card_number, bundle);
    }

    private void showPwdLocked(String message) {
        alertView("", message, SPResourcesUtil.getString(R.string.wifipay_forget_pwd), new SPAlertDialog.onPositiveListener() {
            @Override
            public void onPositive() {
                cleanPwd();
                retrievePayPwd();
            }
        }, SPResourcesUtil.getString(R.string.wifipay_alert_btn_i_know),
                new SPAlertDialog.onNegativeListener() {
                    @Override
                    public void onNegative() {
                        getBaseActivity().finish();
                    }
                }, false, null);
    }

    private void showVerifyError(String errorMessage) {
        alertView("", errorMessage, SPResourcesUtil.getString(R.string.wifipay_forget_pwd),
                new SPAlertDialog.onPositiveListener() {
                    @Override
                    public void onPositive() {
                        cleanPwd();
                        retrievePayPwd();
                    }
                },
                SPResourcesUtil.getString(R.string.wifipay_common_repeat),
                new SPAlertDialog.onNegativeListener() {
                    @Override
                    public void onNegative() {
                        cleanPwd();
                    }
                }, false, null);
    }

    private void cleanPwd() {
        // Clears every entered digit and then reinitialises the keyboard, so the next attempt
        // starts empty.
        mKeyboard.deletePassword(true);
        mKeyboard.init();
    }

    private void retrievePayPwd() {
        // This fragment is registered as the listener, so afterCheck runs once the retrieval check
        // completes.
        SPPreRetrievePP preRetrievePP = new SPPreRetrievePP(getBaseActivity(), this);
        preRetrievePP.check();
    }

    @Override
    public void afterCheck() {
        // Finishes the host activity after the retrieval check, ending this binding attempt.
        getBaseActivity().finish();
    }
}
