/*
 * Two-step password setup. onSubmit first checks the ID number locally, then asks the server to
 * validate it. The request number in that reply starts the password service, and the screen
 * returns RESULT_OK only when the service reports the password set. Progress is shown from just
 * before the request until it ends, whatever the outcome.
 */
package com.velvilor.wallet.home.setting;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.core.util.SPStringUtil;
import com.velvilor.wallet.R;
import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;
import com.velvilor.wallet.bizbase.ui.SPInputActivity;
import com.velvilor.wallet.pay.pay.service.SPSetPasswordService;
import com.velvilor.wallet.user.response.SPResetPPPreResp;

/**
 * 设置支付密码: the member confirms their ID number, then sets the pay password; the screen ends
 * with RESULT_OK once it is set.
 */
public class SPValidatorIDCardActivity extends SPInputActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContent(getString(R.string.wifipay_validator_id_title));
        mTip.setText(R.string.wifipay_validator_id_tip);
        mButton.setText(R.string.wifipay_btn_next);
    }

    @Override
    protected void onSubmit(String certNo) {
        // A malformed ID number is refused on the device and no request is sent.
        if (!SPStringUtil.checkIDCard(certNo)) {
            alert(getString(R.string.wifipay_bankcard_id_card_error));
            return;
        }
        ValidateCertReq req = new ValidateCertReq();
        req.addParam("certNo", certNo);
        req.buildNetCall().sendAsync(new SPGenericNetCallback<SPResetPPPreResp>() {
            @Override
            public void onBefore(Object tag) {
                // Paired with dismissProgress in onAfter, so the spinner is removed whether the
                // request succeeds or fails.
                showPayProgress();
            }

            @Override
            public void onSuccess(@NonNull SPResetPPPreResp resp, Object tag) {
                SPSetPasswordService service = new SPSetPasswordService();
                // The request number from the ID validation ties the password setup to this check;
                // the service cannot start without it.
                service.setRequestNo(resp.resultObject.requestNo);
                service.startSetPassWordInner(SPValidatorIDCardActivity.this, new SPSetPasswordService.SPISetPassWordResultCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        // RESULT_OK is set only here, so the caller sees success only once a
                        // password has actually been set.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(SPError error) {
                    }
                });
            }

            @Override
            public boolean onFail(@NonNull SPError error, Object tag) {
                // Shows the server's message in a dialog and returns true to mark the failure as
                // handled; the member can correct the number and submit again.
                alert(error.getMessage());
                return true;
            }

            @Override
            public void onAfter(Object tag) {
                dismissProgress();
            }
        });
    }

    static class ValidateCertReq extends SPBaseNetRequest {
        @Override
        public String getOperation() {
            return "/hps/v3/validateCert.htm";
        }
    }
}
