/*
 * Runs the two withdrawal requests and routes their answers to a callback, a result screen or
 * dialogs. preWithdraw sends the amount, plus an agreement number when one is present, and reports
 * back through an SPIGenericResultCallback. requestWithDraw then confirms with the preWithdrawId
 * and payment password carried in params. A confirm response has its bank name and card number
 * copied into params, then goes through handleWithdraw to smsToWithdrawResult, which builds the
 * result screen from those params. Errors outside the general network list go through an ordered
 * chain in handleWithdraw. Every method is static, and the password dialogs match SPTransHelper's
 * except that the locked dialog also dismisses progress.
 */
package com.velvilor.wallet.charge_transfer_withdraw.manager;

import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.core.util.SPResourcesUtil;
import com.velvilor.wallet.R;
import com.velvilor.wallet.api.SPWalletInterface;
import com.velvilor.wallet.bizbase.bean.SPPayResultParms;
import com.velvilor.wallet.bizbase.bean.SPResponseCode;
import com.velvilor.wallet.bizbase.config.SPConstants;
import com.velvilor.wallet.bizbase.helper.SPComplianceUtil;
import com.velvilor.wallet.bizbase.hybrid.util.SPWebUtil;
import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;
import com.velvilor.wallet.bizbase.net.SPNetHelper;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.charge_transfer_withdraw.activity.SPMoneySuccessActivity;
import com.velvilor.wallet.charge_transfer_withdraw.bean.SPDepositTransferWithdrawParams;
import com.velvilor.wallet.charge_transfer_withdraw.request.SPWithdrawOderCreateReq;
import com.velvilor.wallet.charge_transfer_withdraw.request.SPWithdrawPreOderCreateReq;
import com.velvilor.wallet.charge_transfer_withdraw.response.SPPreWithdrawResp;
import com.velvilor.wallet.charge_transfer_withdraw.response.SPWithdrawConfirmResp;
import com.velvilor.wallet.framework.analysis_tool.SPAnalyUtils;
import com.velvilor.wallet.framework.utils.SPUtil;
import com.velvilor.wallet.framework.widget.SPAlertDialog;
import com.velvilor.wallet.user.business.SPPreRetrievePP;

import java.util.HashMap;
import java.util.Map;

/**
 * Has no fields, so state passes only through the activity, the params object and the callback.
 */
public class SPWithdrawHelper {

    /**
     * 提现预校验
     *
     * @param activity
     * @param agreementNo
     * @param amount
     * @param callback
     */
    public static void preWithdraw(final SPBaseActivity activity, String agreementNo, String amount, final SPWalletInterface.SPIGenericResultCallback callback) {
        SPWithdrawPreOderCreateReq preOderCreateReq = new SPWithdrawPreOderCreateReq();
        // agreementNo is added only when non-empty, while amount is always added as given.
        if (!TextUtils.isEmpty(agreementNo)) {
            preOderCreateReq.addParam("agreementNo", agreementNo);
        }
        preOderCreateReq.addParam("amount", amount);
        // A progress indicator is shown in onBefore and dismissed in onAfter around the
        // pre-withdraw call.
        preOderCreateReq.buildNetCall().sendAsync(new SPGenericNetCallback<SPPreWithdrawResp>() {
            @Override
            public void onBefore(Object tag) {
                super.onBefore(tag);
                activity.showPayProgress();
            }

            @Override
            public void onSuccess(@NonNull SPPreWithdrawResp baseNetResponse, Object tag) {
                // A success reaches the caller as code 0, message "success" and a map holding the
                // whole response under "obj". The caller has to cast that value back to
                // SPPreWithdrawResp.
                Map<String, Object> result = new HashMap<>();
                result.put("obj", baseNetResponse);
                callback.onResponse(0, "success", result);
            }

            @Override
            public boolean onFail(@NonNull SPError gatewayError, Object tag) {
                // Errors in the general network error list return false without calling the
                // callback, so the caller gets no response for them. Any other error arrives as
                // code -1 with the server message and a null map.
                if (SPNetHelper.getGeneralNetErrorCodeList().contains(gatewayError.getCode())) {
                    return false;
                } else {
                    callback.onResponse(-1, gatewayError.getMessage(), null);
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
     * 请求提现
     *
     * @param activity
     * @param params
     */
    public static void requestWithDraw(final SPBaseActivity activity, final SPDepositTransferWithdrawParams params) {
        // The bindCardSource header uses the "WITHDRAW" key, mirroring the "TRANSFER" key in
        // SPTransHelper.
        SPWithdrawOderCreateReq withdrawOderCreateReq = new SPWithdrawOderCreateReq();
        withdrawOderCreateReq.addHeader("bindCardSource", SPUtil.getSource("WITHDRAW"));
        // Only preWithdrawId and payPwd are sent from params, so both must be set before this
        // call. Amount, bank and fee stay local to params for the result screen.
        withdrawOderCreateReq.addParam("preWithdrawId", params.getPreWithdrawId());
        withdrawOderCreateReq.addParam("payPwd", params.getPayPwd());             //支付密码
        withdrawOderCreateReq.buildNetCall().sendAsync(new SPGenericNetCallback<SPWithdrawConfirmResp>() {
            @Override
            public void onBefore(Object tag) {
                super.onBefore(tag);
                activity.showPayProgress();
            }

            @Override
            public void onSuccess(@NonNull SPWithdrawConfirmResp withdrawOderCreateResp, Object tag) {
                // Bank name and card number are written into params here because
                // smsToWithdrawResult builds the result screen from params, not from the response.
                params.setBankName(withdrawOderCreateResp.getResultObject().getBankName());
                params.setCardNo(withdrawOderCreateResp.getResultObject().getCardNo());
                handleWithdraw(activity, withdrawOderCreateResp, params);
            }

            @Override
            public boolean onFail(@NonNull SPError gatewayError, Object tag) {
                // General network error codes return false; every other error is routed to
                // handleWithdraw with the same params and returns true.
                if (SPNetHelper.getGeneralNetErrorCodeList().contains(gatewayError.getCode())) {
                    return false;
                } else {
                    handleWithdraw(activity, gatewayError, params);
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
     * 提现界面跳转
     *
     * @param activity
     * @param result
     * @param params
     */
    private static void smsToWithdrawResult(final SPBaseActivity activity, final Object result, final SPDepositTransferWithdrawParams params) {
        if (result != null) {
            if (result instanceof SPWithdrawConfirmResp) {
                SPWithdrawConfirmResp withdrawOrderResp = (SPWithdrawConfirmResp) result;
                SPAnalyUtils.catWithdrawResult(activity, withdrawOrderResp);
                SPPayResultParms payParms = new SPPayResultParms();
                // The goods info is the fixed "提现" text. Unlike the transfer result, only the
                // original order amount is set, not the trade amount.
                payParms.setGoodsInfo("提现");
                payParms.setmOrderAmountOld(params.getmAmount());
                payParms.setBankName(params.getBankName());
                payParms.setCardNo(params.getCardNo());
                // The withdrawal fee is added only when params carries one, so a null fee leaves
                // the result parameter unset.
                if (params.getPaymentFee() != null) {
                    payParms.setWithDrawRateAmount(params.getPaymentFee());
                }
                Intent intent = new Intent();
                intent.putExtra("payParams", payParms);
                intent.setClass(activity, SPMoneySuccessActivity.class);
                activity.startActivityForResult(intent, 0);
                // Progress is dismissed here right after the result screen is launched, besides
                // the dismissal in the callback's onAfter.
                activity.dismissProgress();
            } else if (result instanceof SPError) {
                final SPError gatewayError = (SPError) result;
                // For the liveness risk code, the raw response under "NET_RESULT_OBJECT" is read
                // as a pre-withdraw response. Its bioassayTicket is copied onto the error before
                // the checks below.
                if (SPResponseCode.RISK_CHECK_LIVE.getCode().equals(gatewayError.getCode())) {
                    //风控：活体检测
                    String bioassayTicket = ((SPPreWithdrawResp) gatewayError.getExtra("NET_RESULT_OBJECT")).getResultObject().bioassayTicket;
                    gatewayError.putExtra("bioassayTicket", bioassayTicket);
                }
                // Account locked offers the self appeal page in a browser or cancel, and both
                // buttons close the activity.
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
                } else {
                    // Other errors show an alert after 500 ms, posted through a Handler bound to
                    // the calling thread's looper. Its confirm button closes the activity.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            activity.alert("", gatewayError.getMessage(), SPResourcesUtil.getString(R.string.wifipay_confirm_no_space), new SPAlertDialog.onPositiveListener() {
                                @Override
                                public void onPositive() {
                                    activity.finish();
                                }
                            }, "", null, false);
                        }
                    }, 500);
                }
            }
        }
    }

    /**
     * Routes the confirm outcome. A network response goes to the result screen. An error runs
     * through the checks below in order, and the first match wins. A null result does nothing.
     */
    private static void handleWithdraw(final SPBaseActivity activity, final Object result, final SPDepositTransferWithdrawParams params) {
        if (result != null) {
            if (result instanceof SPBaseNetResponse) {
                smsToWithdrawResult(activity, (SPWithdrawConfirmResp) result, params);
            } else if (result instanceof SPError) {
                SPError gatewayError = (SPError) result;
                // For the liveness risk code, the ticket is read from the raw response under
                // "NET_RESULT_OBJECT", here as a withdraw confirm response. It is put on the error
                // before the other checks, so SPComplianceUtil sees it.
                if (SPResponseCode.RISK_CHECK_LIVE.getCode().equals(gatewayError.getCode())) {
                    //风控：活体检测
                    String bioassayTicket = ((SPWithdrawConfirmResp) gatewayError.getExtra("NET_RESULT_OBJECT")).getResultObject().getBioassayTicket();
                    gatewayError.putExtra("bioassayTicket", bioassayTicket);
                }
                // The verification code error and the MAS_CODE_8 and MAS_CODE_17 codes only show
                // an alert with the server message. Unlike every branch below, nothing here
                // finishes the activity.
                if (SPResponseCode.HPS_VALIDCODE_ERROR.getCode().equals(gatewayError.getCode()) ||
                        SPResponseCode.MAS_CODE_8.getCode().equals(gatewayError.getCode()) ||
                        SPResponseCode.MAS_CODE_17.getCode().equals(gatewayError.getCode())) {
                    activity.alert(gatewayError.getMessage());
                } else if (SPResponseCode.ACCOUNT_LOCKED_CONTACT_SERVICE.getCode().equals(gatewayError.getCode())) {
                    //账户锁定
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
                    // The password locked and password wrong codes each open their own dialog
                    // instead of the toast.
                    showPwdLocked(activity, gatewayError.getMessage());
                } else if (SPResponseCode.PAY_PWD_ERROR.getCode().equals(gatewayError.getCode())) {
                    showPwdError(activity, gatewayError.getMessage());
                } else {
                    // Any remaining error is shown as a toast, and the activity closes.
                    activity.toast(gatewayError.getMessage());
                    activity.finish();
                }
            }
        }
    }

    /**
     * In the locked password dialog, the positive button starts password retrieval. The negative
     * button dismisses progress, finishes, and plays a custom exit animation with no enter
     * animation.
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
                        activity.dismissProgress();
                        activity.finish();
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
     * Starts the pre-retrieval check and then finishes the activity as soon as check() returns.
     */
    public static void retrievePayPwd(SPBaseActivity activity) {
        //找回支付密码
        new SPPreRetrievePP(activity, null).check();
        activity.finish();
    }
}
