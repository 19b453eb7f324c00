/*
 * Places a deposit order from the collected params and turns the answer into the money-result
 * screen or an error prompt. requestDeposit builds the request and sends it asynchronously. The
 * callback shows progress before the call and dismisses it after, on success or failure.
 */
package com.velvilor.wallet.charge_transfer_withdraw.manager;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.wallet.bizbase.bean.SPPayResultParms;
import com.velvilor.wallet.bizbase.bean.SPResponseCode;
import com.velvilor.wallet.bizbase.net.SPNetHelper;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.charge_transfer_withdraw.activity.SPMoneySuccessActivity;
import com.velvilor.wallet.charge_transfer_withdraw.bean.SPDepositTransferWithdrawParams;
import com.velvilor.wallet.charge_transfer_withdraw.request.SPDepositOrderCreateReq;
import com.velvilor.wallet.charge_transfer_withdraw.response.SPDepositResp;
import com.velvilor.wallet.framework.utils.SPUtil;

/**
 * Sends the deposit order (amount, card agreement, pay password) and shows its result.
 */
public final class SPDepositHelper {

    public static void requestDeposit(final SPBaseActivity activity, final SPDepositTransferWithdrawParams params) {
        SPDepositOrderCreateReq req = new SPDepositOrderCreateReq();
        // The source header is fixed to the deposit flow through SPUtil.getSource.
        req.addHeader("bindCardSource", SPUtil.getSource("DEPOSIT"));
        req.addParam("amount", params.getmAmount());
        // The agreement number is the params' own value when non-empty, else the pay card's, else
        // null; with params "" and a card holding A7, the request sends A7.
        String agreementNo = !TextUtils.isEmpty(params.getAgreementNo()) ? params.getAgreementNo()
                : params.getPayCard() != null ? params.getPayCard().agreementNo : null;
        req.addParam("agreementNo", agreementNo);
        req.addParam("payPwd", params.getPayPwd());
        req.buildNetCall().sendAsync(new SPGenericNetCallback<SPDepositResp>() {
            @Override
            public void onBefore(Object tag) {
                activity.showPayProgress();
            }

            @Override
            public void onSuccess(@NonNull SPDepositResp resp, Object tag) {
                SPPayResultParms payParms = new SPPayResultParms();
                payParms.setGoodsInfo("充值");
                payParms.setmOrderAmountOld(params.getmAmount());
                payParms.setTradeAmount(params.getmAmount());
                // Bank name and card number come from the server's result object whenever it
                // exists, even if its fields are null; only a missing object falls back to the
                // params.
                payParms.setBankName(resp.resultObject != null ? resp.resultObject.bankName : params.getBankName());
                payParms.setCardNo(resp.resultObject != null ? resp.resultObject.cardNo : params.getCardNo());
                payParms.resultCode = resp.resultCode;
                payParms.resultMsg = resp.resultMessage;
                Intent intent = new Intent(activity, SPMoneySuccessActivity.class);
                intent.putExtra("payParams", payParms);
                // The deposit screen stays open under the result screen; only the generic failure
                // branch below finishes it.
                activity.startActivityForResult(intent, 0);
            }

            @Override
            public boolean onFail(@NonNull SPError error, Object tag) {
                // General network error codes are left unhandled here, which the callback signals
                // by returning false.
                if (SPNetHelper.getGeneralNetErrorCodeList().contains(error.getCode())) {
                    return false;
                }
                if (SPResponseCode.PAY_PWD_LOCKED.getCode().equals(error.getCode())) {
                    // A locked or wrong password each gets its own dialog and keeps the activity
                    // open; any other error shows a toast and closes the deposit screen.
                    SPTransHelper.showPwdLocked(activity, error.getMessage());
                } else if (SPResponseCode.PAY_PWD_ERROR.getCode().equals(error.getCode())) {
                    SPTransHelper.showPwdError(activity, error.getMessage());
                } else {
                    activity.toast(error.getMessage());
                    activity.finish();
                }
                return true;
            }

            @Override
            public void onAfter(Object tag) {
                activity.dismissProgress();
            }
        });
    }
}
