/*
 * Connects a six-box input to a safe keyboard: key events add or delete boxes, and a full box
 * reports the password through onCompleted. A failed encryption or a refused password clears the
 * input and shows an alert. An accepted password is logged with its timing; then SPPayCodeReq
 * fetches the pay code, which is opened in SPQRCodeActivity, and the host is closed. The progress
 * shown in onCompletedAdd is dismissed at each end of this chain.
 */
package com.velvilor.wallet.bindcard.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.wallet.R;
import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;
import com.velvilor.wallet.bizbase.request.SPPwdVerifyReq;
import com.velvilor.wallet.bizbase.ui.SPBaseFragment;
import com.velvilor.wallet.framework.analysis_tool.SPAnalyUtils;
import com.velvilor.wallet.framework.widget.SPSafeKeyboard;
import com.velvilor.wallet.framework.widget.SPSixInputBox;
import com.velvilor.wallet.home.code.activity.SPQRCodeActivity;
import com.velvilor.wallet.home.code.request.SPPayCodeReq;
import com.velvilor.wallet.home.code.response.SPPayCodeStatusResp;

/**
 * Checks the pay password once before the pay code is shown: a right password fetches the
 * member's pay code and opens it; a wrong one is refused and the digits are cleared.
 */
public class SPNewPasswordSingleVerifyFragment extends SPBaseFragment implements SPSixInputBox.onCompletedListener,
        SPSafeKeyboard.onPasswordChanged {
    private SPSixInputBox mInputBox;
    private SPSafeKeyboard mKeyboard;
    private long mStart;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks the host window secure, which blocks screenshots of the password screen. The flag
        // is never cleared here.
        getBaseActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // Timing for analytics starts when the fragment is created, not at the first key press.
        mStart = System.currentTimeMillis();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return setContentView(R.layout.wifipay_activity_password_bindcard_verify);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mInputBox = (SPSixInputBox) view.findViewById(R.id.wifipay_pp_verify_safe_edit);
        mKeyboard = (SPSafeKeyboard) view.findViewById(R.id.wifipay_pp_verify_safe_keyboard);
        // The box and the keyboard each notify this fragment: the box asks for the keyboard, and
        // the keyboard sends key presses.
        mInputBox.setListener(this);
        mKeyboard.setListener(this);
    }

    @Override
    public void invokeKeyboard() {
        mKeyboard.show();
    }

    @Override
    public void onCompletedAdd() {
        // Progress appears as soon as the last digit is added, before onCompleted runs.
        showPayProgress();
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
        // false means the password could not be encrypted, so nothing is sent.
        if (!success) {
            dismissProgress();
            clear();
            alert(getString(R.string.wifipay_pwd_crypto_error));
            return;
        }
        SPPwdVerifyReq req = new SPPwdVerifyReq();
        req.addParam("payPwd", password);
        // On success the progress is left showing; showPayCode's onAfter dismisses it.
        req.buildNetCall().sendAsync(new SPGenericNetCallback<SPBaseNetResponse>() {
            @Override
            public void onSuccess(@NonNull SPBaseNetResponse response, Object tag) {
                // Logs the start and end times with the outcome; a failure also logs the server
                // message.
                SPAnalyUtils.addPwdVerify(getActivity(), mStart, "success", System.currentTimeMillis(), "");
                showPayCode();
            }

            @Override
            public boolean onFail(@NonNull SPError error, Object tag) {
                dismissProgress();
                SPAnalyUtils.addPwdVerify(getActivity(), mStart, "fail", System.currentTimeMillis(), error.getMessage());
                clear();
                alert(error.getMessage());
                return true;
            }
        });
    }

    private void showPayCode() {
        new SPPayCodeReq().buildNetCall().sendAsync(new SPGenericNetCallback<SPPayCodeStatusResp>() {
            @Override
            public void onSuccess(@NonNull SPPayCodeStatusResp response, Object tag) {
                Intent intent = new Intent(getActivity(), SPQRCodeActivity.class);
                // The pay code is passed under "SHOW_PAY_CODE".
                intent.putExtra("SHOW_PAY_CODE", response.getPayCode());
                startActivity(intent);
                // Closes the host so that Back from the pay code does not return to the password
                // screen.
                getActivity().finish();
            }

            @Override
            public void onAfter(Object tag) {
                dismissProgress();
            }
        });
    }

    private void clear() {
        // Clears the typed digits and resets the keyboard for another try.
        mKeyboard.deletePassword(true);
        mKeyboard.init();
    }
}
