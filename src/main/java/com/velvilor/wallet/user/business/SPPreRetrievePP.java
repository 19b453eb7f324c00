/*
 * Decides how a member proves who they are before resetting the pay password. check queries the
 * bound cards while a progress dialog is shown. If a card comes back it opens SPRetrievePPActivity
 * with the chosen card and the cashier type. Otherwise it starts card binding, whose signed result
 * gives the request number that the set-password service continues with. afterCheck runs once
 * either path has been started, and only when the card query succeeds.
 */
package com.velvilor.wallet.user.business;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.wallet.api.SPBindCardParam;
import com.velvilor.wallet.api.SPWalletInterface;
import com.velvilor.wallet.bindcard.bean.BindCardRespone;
import com.velvilor.wallet.bindcard.bean.SPBankCard;
import com.velvilor.wallet.bizbase.helper.SPUniqueBizServiceHelper;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.pay.pay.service.SPSetPasswordService;
import com.velvilor.wallet.user.activity.SPRetrievePPActivity;
import com.velvilor.wallet.user.request.SPQueryHpsCardReq;
import com.velvilor.wallet.user.response.SPQueryHpsCardResp;

import java.util.Map;

/**
 * Starts retrieving the pay password: with a bound card the member proves the card's details and
 * an SMS code; without one, binding a card does it. The listener hears once the flow is started.
 */
public class SPPreRetrievePP {
    private final SPBaseActivity mActivity;
    /**
     * May be null, in which case nobody is notified after check.
     */
    private final onListener mListener;
    /**
     * Passed on to SPRetrievePPActivity as the cashier_type extra; it is null when the
     * two-argument constructor is used.
     */
    private final String mCashierType;

    public SPPreRetrievePP(SPBaseActivity activity, onListener listener) {
        this(activity, listener, null);
    }

    public SPPreRetrievePP(SPBaseActivity activity, onListener listener, String cashierType) {
        mActivity = activity;
        mListener = listener;
        mCashierType = cashierType;
    }

    public void check() {
        SPQueryHpsCardReq req = new SPQueryHpsCardReq();
        // The current time in milliseconds is sent as reqTime, so each query carries a fresh
        // value.
        req.addParam("reqTime", String.valueOf(System.currentTimeMillis()));
        req.buildNetCall().sendAsync(new SPGenericNetCallback<SPQueryHpsCardResp>() {
            @Override
            public void onBefore(Object tag) {
                // The progress dialog is shown before the request and dismissed in onAfter.
                mActivity.showPayProgress();
            }

            @Override
            public void onSuccess(@NonNull SPQueryHpsCardResp resp, Object tag) {
                SPBankCard card = null;
                if (resp.resultObject != null && resp.resultObject.cards != null) {
                    for (SPBankCard c : resp.resultObject.cards) {
                        // Keeps the first card whose cardType is not "CR", and otherwise the first
                        // card. For example, with types CR, A, B the CR card is taken first, then
                        // replaced by A, and B is skipped because A is not CR.
                        if (card == null || (!"CR".equals(c.cardType) && "CR".equals(card.cardType))) {
                            card = c;
                        }
                    }
                }
                // card stays null when the result, its list, or the list's contents are empty.
                if (card != null) {
                    Intent intent = new Intent(mActivity, SPRetrievePPActivity.class);
                    intent.putExtra("card_info", card);
                    intent.putExtra("cashier_type", mCashierType);
                    mActivity.startActivity(intent);
                } else {
                    // Without a bound card, binding a new one takes the place of the card-and-SMS
                    // check.
                    retrieveByBindCard();
                }
                // Runs right after the next page or the bind flow starts, not when the member
                // finishes it.
                if (mListener != null) {
                    mListener.afterCheck();
                }
            }

            @Override
            public void onAfter(Object tag) {
                mActivity.dismissProgress();
            }
        });
    }

    private void retrieveByBindCard() {
        final SPBaseActivity activity = mActivity;
        SPBindCardParam param = new SPBindCardParam();
        param.setBindcardVerify("bindcard_no_verify");
        param.setBindCardScene("forget_password");
        param.setBizCode("forget_password");
        SPUniqueBizServiceHelper.startBindCardProcess(activity, param, new SPWalletInterface.SPIGenericResultCallback() {
            @Override
            public void onResponse(int code, String msg, Map<String, Object> data) {
                // Null data, a non-zero code, or a result of another type skips the set-password
                // step.
                Object result = data == null ? null : data.get("KEY_CALLBACK_DATA");
                if (code == 0 && result instanceof BindCardRespone) {
                    SPSetPasswordService service = new SPSetPasswordService();
                    // The set-password service continues with the request number returned by the
                    // bind's signing step.
                    service.setRequestNo(((BindCardRespone) result).getBindCardDoSignResp().resultObject.setPayPwdRequestNo);
                    service.startSetPassWordInner(activity, new SPSetPasswordService.SPISetPassWordResultCallback() {
                        @Override
                        public void onSuccess(Object o) {
                        }

                        @Override
                        public void onError(SPError error) {
                        }
                    });
                }
            }
        }, false);
    }

    public interface onListener {
        void afterCheck();
    }
}
