/*
 * Maps a risk-control error from the server to a dialog on the given activity and reports the
 * user's choice through ClickBtnListener. create captures the activity and the error. errorChoose
 * compares the error code with six risk response codes: a match shows an alert and returns true,
 * and anything else returns false so the caller handles the error itself. Alert buttons start the
 * matching screen or flow, and payCallBack turns the choice into onItemClick or onItemDenyClick.
 * The listener fires only later, from button handlers, and never inside errorChoose itself.
 */
package com.velvilor.wallet.bizbase.helper;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.util.SPDeviceUtil;
import com.velvilor.wallet.R;
import com.velvilor.wallet.api.SPBindCardParam;
import com.velvilor.wallet.api.SPWalletInterface;
import com.velvilor.wallet.bizbase.bean.SPResponseCode;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.face.event.SPFaceLiveEventDot;
import com.velvilor.wallet.framework.widget.SPAlertDialog;
import com.velvilor.wallet.pay.activity.SPThawAccountActivity;
import com.velvilor.wallet.user.activity.realname.activity.SPUploadIDCardActivity;

import java.util.Map;

/**
 * 风控拦截相关
 */
public class SPComplianceUtil {

    /**
     * Both fields are read again inside the dialog button handlers, after errorChoose has
     * returned.
     */
    private SPError baseResp;
    private SPBaseActivity activity;

    private SPComplianceUtil(SPBaseActivity activity, SPError baseResp) {
        this.activity = activity;
        this.baseResp = baseResp;
    }

    /**
     * Instances are built only here, because the constructor is private.
     */
    public static SPComplianceUtil create(SPBaseActivity activity, SPError baseResp) {
        return new SPComplianceUtil(activity, baseResp);
    }

    /**
     * Returns whether the code was one of the handled risk codes, not whether the user acted. A
     * null error or activity returns false without showing anything. The return value is decided
     * synchronously, while the listener result arrives later from a button click.
     */
    public boolean errorChoose(final ClickBtnListener clickBtnListener) {
        if (baseResp == null || activity == null) {
            return false;
        }
        boolean isHandled = true;
        String code = baseResp.getCode();
        if (SPResponseCode.RISK_UPLOAD_PHOTOCOPY.getCode().equals(code)) {//证件照长期未更新
            activity.alert("", baseResp.getMessage(), activity.getString(R.string.wifipay_upload_promptly), new SPAlertDialog.onPositiveListener() {
                @Override
                public void onPositive() {
                    // 修改证件有效期
                    Intent intent = new Intent(activity, SPUploadIDCardActivity.class);
                    activity.startActivity(intent);
                    // This is called right after the upload screen starts, so the listener gets
                    // onItemClick without waiting for that screen to finish.
                    payCallBack(clickBtnListener, false);
                }
            }, activity.getString(R.string.wifipay_next_said), new SPAlertDialog.onNegativeListener() {
                @Override
                public void onNegative() {
                    // The "next time" button counts as a deny, here and in the other cases.
                    payCallBack(clickBtnListener, true);
                }
            }, false);
        } else if (SPResponseCode.RISK_NO_TRADED.getCode().equals(code)) {//停止交易
            activity.alert("", baseResp.getMessage(), activity.getString(R.string.wifipay_contact_service), new SPAlertDialog.onPositiveListener() {
                @Override
                public void onPositive() {
                    // Dials the service number read from resources, then reports a positive click.
                    SPDeviceUtil.startPhoneCall(activity.getString(R.string.wifipay_setting_text_number), activity, 23);
                    payCallBack(clickBtnListener, false);
                }
            }, activity.getString(R.string.wifipay_next_said), new SPAlertDialog.onNegativeListener() {
                @Override
                public void onNegative() {
                    payCallBack(clickBtnListener, true);
                }
            }, false);
        } else if (SPResponseCode.RISK_REAL_AUTH.getCode().equals(code)) {//需先升级实名认证，进入绑卡流程
            // The alert is posted to the calling thread's Handler rather than shown at once, so it
            // appears after the current message is processed. new Handler() needs that thread to
            // have a Looper.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    activity.alert("", baseResp.getMessage(), activity.getString(R.string.wifipay_upgrade_promptly), new SPAlertDialog.onPositiveListener() {
                                @Override
                                public void onPositive() {
                                    SPBindCardParam param = new SPBindCardParam();
                                    // Fixed strings set the bind-card verification, scene and
                                    // business code passed to the flow.
                                    param.setBindcardVerify("bindcard_need_verify");
                                    param.setBindCardScene("new_pay");
                                    param.setBizCode("DEFAULT_PAY");
                                    SPUniqueBizServiceHelper.startBindCardProcess(activity, param, new SPWalletInterface.SPIGenericResultCallback() {
                                        @Override
                                        public void onResponse(int resultCode, String resultMessage, Map<String, Object> resultData) {
                                            // Only a non-zero result is reported, as a deny. A
                                            // zero result leaves the listener untouched, so the
                                            // caller hears nothing after a successful binding.
                                            if (resultCode != 0) {
                                                payCallBack(clickBtnListener, true);
                                            }
                                        }
                                    }, false);
                                }
                            }, activity.getString(R.string.wifipay_next_said), new SPAlertDialog.onNegativeListener() {
                                @Override
                                public void onNegative() {
                                    payCallBack(clickBtnListener, true);
                                }
                            }, false
                    );
                }
            });
        } else if (SPResponseCode.RISK_APPLY_UNFREEZE.getCode().equals(code)) {//账户风险冻结
            activity.alert("", baseResp.getMessage(), activity.getString(R.string.wifipay_checkout_promptly), new SPAlertDialog.onPositiveListener() {
                @Override
                public void onPositive() {
                    //账户已风险冻结
                    Intent intent = new Intent(activity, SPThawAccountActivity.class);
                    // Request code 23 routes the thaw screen's result to this activity's
                    // onActivityResult. The listener is told onItemClick at once, before that
                    // result arrives.
                    activity.startActivityForResult(intent, 23);
                    payCallBack(clickBtnListener, false);
                }
            }, activity.getString(R.string.wifipay_next_said), new SPAlertDialog.onNegativeListener() {
                @Override
                public void onNegative() {
                    payCallBack(clickBtnListener, true);
                }
            }, false);
        } else if (SPResponseCode.RISK_AUDIT_PHOTOCOPY.getCode().equals(code)) {//审核中证件照到期
            activity.alert("", baseResp.getMessage(), activity.getString(R.string.wifipay_alert_btn_i_know), new SPAlertDialog.onPositiveListener() {
                @Override
                public void onPositive() {
                    // The simple class name is compared, so only an activity whose class is named
                    // exactly PayEntryActivity gets the toast and is finished. Other screens,
                    // including subclasses, stay open.
                    String activityName = activity.getClass().getSimpleName();
                    if("PayEntryActivity".equals(activityName)){
                        activity.toast(activity.getString(R.string.wifipay_payee_fail));
                        activity.finish();
                    }
                    // Unlike the other cases, this single button always reports a deny, even when
                    // the activity was finished above.
                    if(clickBtnListener != null){
                        clickBtnListener.onItemDenyClick();
                    }
                }
            }, "", null, false);
        } else if (SPResponseCode.RISK_CHECK_LIVE.getCode().equals(code)) {//只提供钱包内部使用
            // The ticket is read before the alert so the dialog-shown event can be recorded with
            // it. It is read again in the button handler.
            String bioassayTicket = (String) baseResp.getExtra("bioassayTicket");
            SPFaceLiveEventDot.showCatDialogFace(activity, activity.getClass().getSimpleName(), bioassayTicket, 1, "Native");
            activity.alert("", baseResp.getMessage(), activity.getString(R.string.wifipay_face), new SPAlertDialog.onPositiveListener() {
                @Override
                public void onPositive() {
                    String bioassayTicket = (String) baseResp.getExtra("bioassayTicket");
                    SPFaceLiveEventDot.catFaceAuth(activity, activity.getClass().getSimpleName(), bioassayTicket, 1, "Native");
                    // With an empty ticket the face flow is not started. Because this positive
                    // branch never calls payCallBack and the result callback below is empty, the
                    // listener is not told about the face flow or its outcome.
                    if (baseResp != null && !TextUtils.isEmpty(bioassayTicket)) {
                        SPWalletInterface.SPIGenericResultCallback callback = new SPWalletInterface.SPIGenericResultCallback() {
                            @Override
                            public void onResponse(int resultCode, String resultMessage, Map<String, Object> resultData) {

                            }
                        };

                        SPUniqueBizServiceHelper.startLiveIdentityAndAuthForInner(activity, bioassayTicket, callback);
                    }
                }
            }, activity.getString(R.string.wifipay_next_said), new SPAlertDialog.onNegativeListener() {
                @Override
                public void onNegative() {
                // Declining the face check reports a deny.
                payCallBack(clickBtnListener, true);
                }
            }, false);

        } else {
            isHandled = false;
        }
        return isHandled;
    }

    /**
     * isDeny true maps to onItemDenyClick and false to onItemClick. A null listener turns the call
     * into a no-op.
     */
    private void payCallBack(ClickBtnListener clickBtnListener, boolean isDeny){
        if(clickBtnListener != null){
            if(isDeny){
                clickBtnListener.onItemDenyClick();
            }else{
                clickBtnListener.onItemClick();
            }
        }
    }

    /**
     * onItemClick follows an accepted action. onItemDenyClick follows a declined one, a failed
     * bind-card flow, or the single-button audit notice.
     */
    public interface ClickBtnListener {
        void onItemClick();
        void onItemDenyClick();
    }
}
