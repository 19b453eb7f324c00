/*
 * Shows the bank and masked phone, starts a 60-second lock on resending at once, and submits the
 * typed code with the current request number. Resend issues a new pre-sign from the card details
 * in the intent extras and replaces the request number. A successful sign brings
 * SPBindCardActivity back with EXTRA_FLOW_DONE, closes this screen, and reports code 0 with the
 * binding to the callback of the first registered bind-card service. Every failure only shows the
 * server's message.
 */
package com.velvilor.wallet.bindcard.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.core.util.SPStringUtil;
import com.velvilor.wallet.R;
import com.velvilor.wallet.bindcard.bean.BindCardPreSignResp;
import com.velvilor.wallet.bindcard.bean.BindCardRespone;
import com.velvilor.wallet.bindcard.request.SPBindCardDoSignReq;
import com.velvilor.wallet.bindcard.request.SPPreSignReq;
import com.velvilor.wallet.bindcard.service.SPBindCardService;
import com.velvilor.wallet.bizbase.helper.SPThemeHelper;
import com.velvilor.wallet.bizbase.helper.SPUniqueBizServiceHelper;
import com.velvilor.wallet.bizbase.moduleservices.SPServiceHelper;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.framework.utils.SPCountDown;
import com.velvilor.wallet.framework.utils.SPEditTextNullChecker;
import com.velvilor.wallet.framework.widget.SPClearEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * The last bind-card step: the SMS code sent to the card's phone signs the binding, and the
 * binding goes back to the flow's caller under "KEY_CALLBACK_DATA".
 */
public class SPSMSValidatorActivity extends SPBaseActivity implements View.OnClickListener, SPCountDown.OnCountDownListener {
    /**
     * Length of the resend lock in seconds, and the first number shown on the button.
     */
    private static final int SECONDS = 60;
    /**
     * Comes first from the "requestNo" extra; each successful resend replaces it, so a submit
     * always signs against the latest SMS.
     */
    private String mRequestNo;
    private SPClearEditText mCode;
    private TextView mGetCode;
    /**
     * Stopped in onDestroy so ticks do not reach views after the screen is gone.
     */
    private SPCountDown mCountDown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifipay_activity_sms_validator);
        setTitleContent(getString(R.string.wifipay_sms_validator_title));
        mRequestNo = getIntent().getStringExtra("requestNo");
        mCode = (SPClearEditText) findViewById(R.id.wifipay_sms_verify_code);
        mCode.setLongClick();
        mGetCode = (TextView) findViewById(R.id.wifipay_sms_btn_get_code);
        TextView phone = (TextView) findViewById(R.id.wifipay_sms_validator_phone);
        phone.setText(getString(R.string.wifipay_validator_phone_sms, getIntent().getStringExtra("bank_name"),
                SPStringUtil.maskMobile(getIntent().getStringExtra("mobile"))));
        Button submit = (Button) findViewById(R.id.wifipay_sms_submit);
        SPThemeHelper.setButtonBackGround(submit);
        // The checker ties the submit button's enabled state to the code field.
        SPEditTextNullChecker checker = new SPEditTextNullChecker();
        checker.addNeedCheckView(mCode);
        checker.addNeedEnabledView(submit);
        submit.setOnClickListener(this);
        mGetCode.setOnClickListener(this);
        findViewById(R.id.wifipay_unverification_code).setOnClickListener(this);
        // A code was already sent before this screen opened, so resend is locked from the start.
        startCount();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.wifipay_sms_submit) {
            doSign();
        } else if (v.getId() == R.id.wifipay_sms_btn_get_code) {
            resend();
        } else if (v.getId() == R.id.wifipay_unverification_code) {
            alert(getString(R.string.wifipay_unreceived_auth_code));
        }
    }

    private void startCount() {
        mGetCode.setEnabled(false);
        // Shows the full count at once, because the first tick only comes 1000 ms later.
        onCountDownRun(SECONDS, SECONDS);
        mCountDown = new SPCountDown(SECONDS);
        mCountDown.setListener(this);
        mCountDown.runTime(1000);
    }

    private void resend() {
        Intent in = getIntent();
        SPPreSignReq req = new SPPreSignReq();
        // Rebuilds the pre-sign from the extras bank_code, bank_num, bank_type, trueName, cerNO
        // and mobile, so the launching screen must have put all of them.
        req.addParam("bankCode", in.getStringExtra("bank_code"));
        req.addParam("cardNo", in.getStringExtra("bank_num"));
        req.addParam("cardType", in.getStringExtra("bank_type"));
        req.addParam("trueName", in.getStringExtra("trueName"));
        req.addParam("certNo", in.getStringExtra("cerNO"));
        req.addParam("mobile", in.getStringExtra("mobile"));
        req.buildNetCall().sendAsync(new SPGenericNetCallback<BindCardPreSignResp>() {
            @Override
            public void onSuccess(@NonNull BindCardPreSignResp resp, Object tag) {
                // The new request number replaces the old one before the lock restarts. On failure
                // the button stays enabled, because the earlier countdown has already finished.
                mRequestNo = resp.resultObject.requestNo;
                startCount();
            }

            @Override
            public boolean onFail(@NonNull SPError error, Object tag) {
                alert(error.getMessage());
                return true;
            }
        });
    }

    private void doSign() {
        SPBindCardDoSignReq req = new SPBindCardDoSignReq();
        req.addParam("requestNo", mRequestNo);
        // The code is sent exactly as typed.
        req.addParam("validCode", mCode.getText().toString());
        req.buildNetCall().sendAsync(new SPGenericNetCallback<BindCardRespone.DoSignResp>() {
            @Override
            public void onBefore(Object tag) {
                // The progress shown here is hidden in onAfter.
                showPayProgress();
            }

            @Override
            public void onSuccess(@NonNull BindCardRespone.DoSignResp resp, Object tag) {
                finishFlow(resp);
            }

            @Override
            public boolean onFail(@NonNull SPError error, Object tag) {
                alert(error.getMessage());
                return true;
            }

            @Override
            public void onAfter(Object tag) {
                dismissProgress();
            }
        });
    }

    /** Tells the flow's caller about the binding and closes the bind-card screens. */
    private void finishFlow(BindCardRespone.DoSignResp resp) {
        // Takes the service at index 0 rather than looking it up by id. SparseArray orders by key,
        // so with several instances this is the one with the lowest id.
        SparseArray<Object> services = SPServiceHelper.getServiceInstanceArray(SPUniqueBizServiceHelper.SERVICE_KEY_BINDCARD_SERVICE);
        SPBindCardService service = services.size() > 0 ? (SPBindCardService) services.valueAt(0) : null;
        Intent back = new Intent(this, SPBindCardActivity.class);
        back.putExtra(SPBindCardActivity.EXTRA_FLOW_DONE, true);
        // CLEAR_TOP with SINGLE_TOP reuses the running SPBindCardActivity, clears the screens
        // above it, and delivers this intent to its onNewIntent, which finishes it without
        // reporting a cancel.
        back.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(back);
        finish();
        // service was fetched before the flow activity is told to unregister it, so this local
        // reference can still be used for the report.
        if (service != null && service.getResultCallback() != null) {
            // Uses the number stored in the flow, or the "bank_num" extra if the card step stored
            // none.
            String bankNum = service.getBankNum() != null ? service.getBankNum() : getIntent().getStringExtra("bank_num");
            BindCardRespone result = new BindCardRespone(service.getPwd(), service.getCerNo(),
                    getIntent().getStringExtra("bank_name"), bankNum, resp);
            Map<String, Object> data = new HashMap<>();
            data.put("KEY_CALLBACK_DATA", result);
            // Code 0, with the BindCardRespone under "KEY_CALLBACK_DATA".
            service.getResultCallback().onResponse(0, "绑卡成功", data);
        }
    }

    @Override
    public void onCountDownFinished() {
        // Called when the lock runs out: re-enables resend and restores the button's label.
        mGetCode.setEnabled(true);
        mGetCode.setText(R.string.wifipay_verify_code_get);
    }

    @Override
    public void onCountDownRun(int total, int remain) {
        // Puts the remaining seconds in place of "[count]"; with remain 42, every "[count]" in the
        // label becomes "42".
        mGetCode.setText(getString(R.string.wifipay_verify_code_get_again).replace("[count]", String.valueOf(remain)));
    }

    @Override
    protected void onDestroy() {
        if (mCountDown != null) {
            mCountDown.stopTime();
        }
        super.onDestroy();
    }
}
