/*
 * Sends a transfer confirmation to the server and turns its answer into the next screen or dialog.
 * requestTransfer builds and sends the request, and shows a progress indicator from onBefore until
 * onAfter. Both a success response and any error outside the general network error list are handed
 * to smsToTransferResult. For a response, that method opens the money result screen. For an error,
 * it walks an ordered chain of checks: account locked, compliance handling, password locked,
 * password wrong, then a plain toast. The password dialogs lead to retrievePayPwd, which starts
 * the password retrieval check and closes the activity.
 */
package com.velvilor.wallet.charge_transfer_withdraw.manager;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.core.util.SPResourcesUtil;
import com.velvilor.wallet.R;
import com.velvilor.wallet.bizbase.bean.SPPayResultParms;
import com.velvilor.wallet.bizbase.bean.SPResponseCode;
import com.velvilor.wallet.bizbase.config.SPConstants;
import com.velvilor.wallet.bizbase.helper.SPComplianceUtil;
import com.velvilor.wallet.bizbase.hybrid.util.SPWebUtil;
import com.velvilor.wallet.bizbase.net.SPNetHelper;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.charge_transfer_withdraw.activity.SPMoneySuccessActivity;
import com.velvilor.wallet.charge_transfer_withdraw.bean.SPDepositTransferWithdrawParams;
import com.velvilor.wallet.charge_transfer_withdraw.request.SPTransConfirmReq;
import com.velvilor.wallet.charge_transfer_withdraw.response.SPTransConfirm3Resp;
import com.velvilor.wallet.framework.analysis_tool.SPAnalyUtils;
import com.velvilor.wallet.framework.utils.SPUtil;
import com.velvilor.wallet.framework.widget.SPAlertDialog;
import com.velvilor.wallet.user.business.SPPreRetrievePP;

/**
 * Holds only static methods and no fields, so separate calls share nothing except the activity and
 * params passed in.
 */
public class SPTransHelper {

    /**
     * 转账发送请求
     *
     * @param activity
     * @param params
     */
    public static void requestTransfer(final SPBaseActivity activity, final SPDepositTransferWithdrawParams params) {
        // The bindCardSource header comes from SPUtil.getSource with the key "TRANSFER";
        // SPWithdrawHelper sends the same header keyed "WITHDRAW". Every other field is read
        // straight from params.
        SPTransConfirmReq transConfirm3Req = new SPTransConfirmReq();
        transConfirm3Req.addHeader("bindCardSource", SPUtil.getSource("TRANSFER"));
        transConfirm3Req.addParam("payeeLoginName", params.getPayeeLoginName());
        transConfirm3Req.addParam("amount", params.getmAmount());
        // The agreement number falls back in order: params' own value, then the pay card's, then
        // an empty string. For example, an empty params value and a card value of "A1" send "A1".
        // TextUtils.isEmpty treats null as empty, so null values fall through the same way.
        transConfirm3Req.addParam("agreementNo", TextUtils.isEmpty(params.getAgreementNo()) ? (TextUtils.isEmpty(params.getPayCard().agreementNo) ? "" : params.getPayCard().agreementNo) : params.getAgreementNo());
        transConfirm3Req.addParam("payPwd", params.getPayPwd());             //支付密码
        transConfirm3Req.addParam("paymentType", params.getPaymentType());
        transConfirm3Req.addParam("memo", params.getMemo());
        transConfirm3Req.addParam("arriveTimeType", params.getPaymentDate());
        // Progress shown in onBefore is dismissed in onAfter. Neither result path below touches
        // the progress indicator itself.
        transConfirm3Req.buildNetCall().sendAsync(new SPGenericNetCallback<SPTransConfirm3Resp>() {
            @Override
            public void onBefore(Object tag) {
                super.onBefore(tag);
                activity.showPayProgress();
            }

            @Override
            public void onSuccess(@NonNull SPTransConfirm3Resp transConfirm3Resp, Object tag) {
                smsToTransferResult(activity, transConfirm3Resp, params);
            }

            @Override
            public boolean onFail(@NonNull SPError gatewayError, Object tag) {
                // Codes in the general network error list return false and get no handling here.
                // Every other error goes through the same routing as a success response and
                // returns true.
                if (SPNetHelper.getGeneralNetErrorCodeList().contains(gatewayError.getCode())) {
                    return false;
                } else {
                    smsToTransferResult(activity, gatewayError, params);
                    return true;
                }
            }

            @Override
            public void onAfter(Object tag) {
                super.onAfter(tag);
                activity.dismissProgress();
            }
        });
    }

    /**
     * 转账界面跳转
     *
     * @param activity
     * @param result
     * @param params
     */
    public static void smsToTransferResult(final SPBaseActivity activity, final Object result, SPDepositTransferWithdrawParams params) {
        // A null result, or an object of neither type, is ignored because instanceof is false for
        // both.
        if (result != null && result instanceof SPTransConfirm3Resp) {
            SPTransConfirm3Resp transConfirmResp = (SPTransConfirm3Resp) result;
            // Analytics records the response before the result parameters are built.
            SPAnalyUtils.catTransferResult(activity, transConfirmResp);

            // The result parameters mix request data (amount, bank, card, payee, memo) with the
            // server's result code and message. The one amount fills both the original order
            // amount and the trade amount.
            SPPayResultParms payParms = new SPPayResultParms();
            payParms.setGoodsInfo(activity.getString(R.string.wifipay_transfer_title));
            payParms.setmOrderAmountOld(params.getmAmount());
            payParms.setTradeAmount(params.getmAmount());
            payParms.setBankName(params.getBankName());
            payParms.setCardNo(params.getCardNo());
            payParms.loginName = params.getPayeeLoginName();
            payParms.payeeName = params.getPayeeName();
            payParms.remark = params.getMemo();
            payParms.resultMsg = transConfirmResp.resultMessage;
            payParms.resultCode = transConfirmResp.resultCode;
            Intent intent = new Intent();
            intent.putExtra("payParams", payParms);
            intent.setClass(activity, SPMoneySuccessActivity.class);
            // The parameters travel under the "payParams" extra, and the screen is started for
            // result with request code 0. This activity is not finished here.
            activity.startActivityForResult(intent, 0);
        } else if (result != null && result instanceof SPError) {
            SPError gatewayError = (SPError) result;
            // For the liveness risk code, the raw response kept under the "NET_RESULT_OBJECT"
            // extra is cast to the transfer response. Its bioassayTicket is copied onto the error,
            // so the handlers below, including SPComplianceUtil, receive it on the same error
            // object.
            if (SPResponseCode.RISK_CHECK_LIVE.getCode().equals(gatewayError.getCode())) {
                //风控：活体检测
                String ticket = ((SPTransConfirm3Resp) gatewayError.getExtra("NET_RESULT_OBJECT")).resultObject.bioassayTicket;
                gatewayError.putExtra("bioassayTicket", ticket);
            }
            // The checks run in a fixed order and the first match wins. Account locked comes first
            // and offers the self appeal page in a browser or cancel; both buttons close the
            // activity.
            if (SPResponseCode.ACCOUNT_LOCKED_CONTACT_SERVICE.getCode().equals(gatewayError.getCode())) {
                activity.alert(null, gatewayError.getMessage(), activity.getString(R.string.wifipay_to_solve), new SPAlertDialog.onPositiveListener() {
                    @Override
                    public void onPositive() {
                        SPWebUtil.startBrowser(activity, SPConstants.SELF_APPEAL);
                        activity.finish();
                    }
                }, activity.getString(R.string.wifipay_common_cancel), new SPAlertDialog.onNegativeListener() {
                    @Override
                    public void onNegative() {
                        activity.finish();
                    }
                }, false);
            } else if (SPComplianceUtil.create(activity, gatewayError).errorChoose(new SPComplianceUtil.ClickBtnListener() {
                @Override
                public void onItemClick() {
                    activity.finish();
                }

                @Override
                public void onItemDenyClick() {
                    activity.finish();
                }
            })) {
                //提供给合规方案引导用户的
            } else if (SPResponseCode.PAY_PWD_LOCKED.getCode().equals(gatewayError.getCode())) {
                showPwdLocked(activity, gatewayError.getMessage());
            } else if (SPResponseCode.PAY_PWD_ERROR.getCode().equals(gatewayError.getCode())) {
                showPwdError(activity, gatewayError.getMessage());
            } else {
                // Any remaining error is shown as a toast, and the activity closes at once.
                activity.toast(gatewayError.getMessage());
                activity.finish();
            }
        }
    }

    /**
     * In the locked password dialog, the positive button starts password retrieval. The negative
     * button closes the activity with a custom exit animation.
     */
    public static void showPwdLocked(final SPBaseActivity activity, String message) {
        activity.alertView("", message
                , SPResourcesUtil.getString(R.string.wifipay_forget_pwd), new SPAlertDialog.onPositiveListener() {
                    @Override
                    public void onPositive() {
                        retrievePayPwd(activity);
                    }
                }
                , SPResourcesUtil.getString(R.string.wifipay_alert_btn_i_know), new SPAlertDialog.onNegativeListener() {
                    @Override
                    public void onNegative() {
                        activity.finish();
                        // The 0 means no enter animation for the screen revealed underneath.
                        activity.overridePendingTransition(0, R.anim.wifipay_activity_close_exit);
                    }
                }, false, null);
    }

    /**
     * In the wrong password dialog, the positive button starts password retrieval. The repeat
     * button sets result code 5 before finishing, so the caller receives 5 for that choice.
     */
    public static void showPwdError(final SPBaseActivity activity, String message) {
        activity.alertView("", message, SPResourcesUtil.getString(R.string.wifipay_forget_pay_pwd), new SPAlertDialog.onPositiveListener() {
            @Override
            public void onPositive() {
                retrievePayPwd(activity);
            }
        }, SPResourcesUtil.getString(R.string.wifipay_common_repeat), new SPAlertDialog.onNegativeListener() {
            @Override
            public void onNegative() {
                activity.setResult(5);
                activity.finish();
            }
        }, false, null);
    }

    /**
     * Finishes the activity right after check() returns, whatever the retrieval check goes on to
     * do.
     */
    public static void retrievePayPwd(SPBaseActivity activity) {
        //找回支付密码
        new SPPreRetrievePP(activity, null).check();
        activity.finish();
    }
}
