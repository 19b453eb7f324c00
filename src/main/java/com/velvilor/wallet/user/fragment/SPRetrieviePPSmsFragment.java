/*
 * Runs the SMS step of payment-password retrieval from the bean the verify step passed in. The
 * masked mobile is shown, and a 60-second countdown starts at once, since the previous step
 * already asked for the code. Resending repeats the same reset request and restarts the countdown.
 * The countdown keeps the resend button disabled until onCountDownFinished. Submitting sends the
 * typed code with the stored requestNo and mobile; on success it opens the reset activity with the
 * reply's requestNo and finishes the host activity.
 */
package com.velvilor.wallet.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.velvilor.analytics.api.auto.AutoDataInstrumented;
import com.velvilor.analytics.api.auto.SPAutoTrackApi;
import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.core.util.SPStringUtil;
import com.velvilor.wallet.R;
import com.velvilor.wallet.R;
import com.velvilor.wallet.bizbase.helper.SPThemeHelper;
import com.velvilor.wallet.bizbase.ui.SPBaseFragment;
import com.velvilor.wallet.framework.utils.SPCountDown;
import com.velvilor.wallet.framework.utils.SPEditTextNullChecker;
import com.velvilor.wallet.framework.widget.SPClearEditText;
import com.velvilor.wallet.user.activity.SPResetPPActivity;
import com.velvilor.wallet.user.bean.SPRetrievePwdSmsBean;
import com.velvilor.wallet.user.request.SPResetPwdReq;
import com.velvilor.wallet.user.request.SPResetPwdVerifyCodeReq;
import com.velvilor.wallet.user.response.SPResetPPPreResp;
import com.velvilor.wallet.user.response.SPResetPPSmsResp;

/**
 * 支付密码找回 验证码页面
 */
public class SPRetrieviePPSmsFragment extends SPBaseFragment implements View.OnClickListener, SPCountDown.OnCountDownListener {
    /**
     * Serves both as the first number shown and as the SPCountDown total; runTime(1000) sets the
     * tick interval.
     */
    private static final int SECOND_COUNT_MAX = 60;
    private SPRetrievePwdSmsBean pwdSmsBean;
    private TextView mVerifyBtn;
    /**
     * A template whose "[count]" is replaced on each tick, so a remain of 45 puts "45" where the
     * placeholder was.
     */
    private String mRemainStr;
    private SPClearEditText mVerifyCode;
    private SPCountDown mCountDown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bean must be present under "EXTRA_RETRIEVE_PWD"; onViewCreated, the resend and the
        // submit all read it unchecked.
        pwdSmsBean = (SPRetrievePwdSmsBean) getArguments().getSerializable("EXTRA_RETRIEVE_PWD");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setContentView(R.layout.wifipay_activity_sms_validator);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRemainStr = getString(R.string.wifipay_verify_code_get_again);
        mVerifyCode = (SPClearEditText) view.findViewById(R.id.wifipay_sms_verify_code);
        mVerifyCode.setTag("sms");
        mVerifyCode.setLongClick();
        mVerifyBtn = (TextView) view.findViewById(R.id.wifipay_sms_btn_get_code);
        TextView tvUnVerifyBtn = (TextView) view.findViewById(R.id.wifipay_unverification_code);
        TextView tvPhone = (TextView) view.findViewById(R.id.wifipay_sms_validator_phone);
        // The first argument is always the unknown-type string; only the mobile varies, masked by
        // maskMobile.
        tvPhone.setText(getString(R.string.wifipay_validator_phone_sms, getString(R.string.wifipay_unknown_type), SPStringUtil.maskMobile(pwdSmsBean.getMobile())));
        Button mNextBtn = (Button) view.findViewById(R.id.wifipay_sms_submit);
        SPThemeHelper.setButtonBackGround(mNextBtn);
        SPThemeHelper.setButtonTextColor(mNextBtn);
        mVerifyBtn.setOnClickListener(this);
        tvUnVerifyBtn.setOnClickListener(this);
        mNextBtn.setOnClickListener(this);
        //控制 获取验证码按钮 是否可点
        SPEditTextNullChecker verifyCodeChecker = new SPEditTextNullChecker();
        //检查验证码是否输入，控制 下一步按钮 是否可点
        SPEditTextNullChecker goNextChecker = new SPEditTextNullChecker();
        // This checker is given a view to enable but no field to check. The next button's checker
        // watches the code field.
        verifyCodeChecker.addNeedEnabledView(mVerifyBtn);
        goNextChecker.addNeedCheckView(mVerifyCode);
        goNextChecker.addNeedEnabledView(mNextBtn);
        // The countdown starts immediately, because the previous page's request already sent a
        // code.
        beginCount();
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View v) {
        SPAutoTrackApi.trackViewOnClick(v);
        if (v.getId() == R.id.wifipay_sms_btn_get_code) {
            getVerifyCode();
        } else if (v.getId() == R.id.wifipay_unverification_code) {
            unrevCode();
        } else if (v.getId() == R.id.wifipay_sms_submit) {
            validatorCode();
        }
    }

    /**
     * Resends with the four stored values; the success body is empty and failures use the default
     * handling. The countdown restarts at once without waiting for the reply.
     */
    private void getVerifyCode() {
        SPResetPwdReq req = new SPResetPwdReq();
        req.addParam("agreementNo", pwdSmsBean.getAgreementNo());
        req.addParam("certNo", pwdSmsBean.getCertNo());
        req.addParam("cardNo", pwdSmsBean.getCardNo());
        req.addParam("mobile", pwdSmsBean.getMobile());
        req.buildNetCall().sendAsync(new SPGenericNetCallback<SPResetPPPreResp>() {
            @Override
            public void onSuccess(@NonNull SPResetPPPreResp result, Object tag) {

            }
        });
        beginCount();
    }

    /**
     * Shows the full count first so the button never shows a blank number before the first tick. A
     * new SPCountDown replaces any earlier one in mCountDown.
     */
    public void beginCount() {
        setCountText(SECOND_COUNT_MAX);
        mCountDown = new SPCountDown(SECOND_COUNT_MAX);
        mCountDown.setListener(this);
        mCountDown.runTime(1000);
        // The button stays disabled until onCountDownFinished enables it again.
        mVerifyBtn.setEnabled(false); //显示 重新获取 按钮变灰
        mVerifyBtn.setTextColor(getResources().getColor(R.color.wifipay_color_86c8fe));
    }

    private void unrevCode() {
        String labelUnrevCode = getResources().getString(R.string.wifipay_unreceived_auth_code);
        TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.wifipay_unverification_code, null);
        tv.setText(labelUnrevCode);
        alertView("收不到验证码", "知道了", null, tv);
    }

    /**
     * The requestNo comes from the reply of the previous page's request and ties this code to it.
     */
    private void validatorCode() {
        showProgress();
        SPResetPwdVerifyCodeReq req = new SPResetPwdVerifyCodeReq();
        req.addParam("requestNo", pwdSmsBean.getRequestNo());
        req.addParam("mobile", pwdSmsBean.getMobile());
        req.addParam("validCode", mVerifyCode.getText().toString());
        req.buildNetCall().sendAsync(new SPGenericNetCallback<SPResetPPSmsResp>() {
            @Override
            public void onSuccess(@NonNull SPResetPPSmsResp result, Object tag) {
                dismissProgress();
                Intent intent = new Intent();
                // The reply's own requestNo, not the stored one, is passed on under "result".
                intent.putExtra("result", result.resultObject.requestNo);
                intent.setClass(getActivity(), SPResetPPActivity.class);
                startActivity(intent);
                // Finishing the host activity closes the retrieve pages, so back does not return
                // to them.
                getActivity().finish();
            }

            @Override
            public boolean onFail(@NonNull SPError error, Object tag) {
                dismissProgress();
                alert(error.getMessage());
                // Returning true marks the error as handled after this page's own alert.
                return true;
            }
        });
    }

    @Override
    public void onCountDownFinished() {
        // Replaces the countdown text with the get-code label and re-enables the button for a
        // resend.
        mVerifyBtn.setEnabled(true); //显示 重新获取 按钮点亮
        mVerifyBtn.setText(R.string.wifipay_verify_code_get);
    }

    @Override
    public void onCountDownRun(int total, int remain) {
        // Each tick rewrites the button text with the seconds left.
        setCountText(remain);
    }

    private void setCountText(int remain) {
        String remainStr = mRemainStr.replace("[count]", remain + "");
        mVerifyBtn.setText(remainStr);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The countdown is stopped so its ticks do not update the button after detach. It can be
        // null if the view was never created.
        if (mCountDown != null) {
            mCountDown.stopTime();
        }
    }
}
