/*
 * Runs the cashier for the payment service registered under the instance id in its intent, through
 * a chain of calls: onCreate finds the service, queryAccount loads the balance and payment tools,
 * queryCashier then loads the order, and showOrder opens the confirm dialog. Paying hands
 * everything to the password screen and closes this one. A failed request ends the payment with
 * code -1, and closing or backing out of the dialog ends it as a cancel with -3. Both go through
 * SPSDKPayResultCallBack, which also finishes this activity.
 */
package com.velvilor.wallet.pay.pay.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.core.other.SPContextProvider;
import com.velvilor.wallet.bizbase.bean.SPPayCard;
import com.velvilor.wallet.bizbase.helper.SPUniqueBizServiceHelper;
import com.velvilor.wallet.bizbase.moduleservices.SPServiceHelper;
import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;
import com.velvilor.wallet.bizbase.request.SPQueryInfoV3Req;
import com.velvilor.wallet.bizbase.response.SPHomeCztInfoResp;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.framework.widget.SPOrderConfirmDialog;
import com.velvilor.wallet.pay.activity.SPPassWordActivity;
import com.velvilor.wallet.pay.bean.SPStartPayParams;
import com.velvilor.wallet.pay.pay.bean.SPVoucherBO;
import com.velvilor.wallet.pay.pay.respone.SPCashierRespone;
import com.velvilor.wallet.pay.pay.service.SPPayService;
import com.velvilor.wallet.pay.pay.util.SPSDKPayResultCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收银台: shows the running payment's order with the payment tool and coupon to use; paying goes
 * on to the pay password, closing cancels the payment.
 */
public class SPPayEntryActivity extends SPBaseActivity {
    private SPPayService mService;
    private SPCashierRespone mCashier;
    private SPOrderConfirmDialog mDialog;
    /**
     * Starts empty so the dialog still gets a list when the account reply carries no payment
     * tools.
     */
    private ArrayList<SPPayCard> mCards = new ArrayList<>();
    /**
     * Null until the account reply gives one; it is passed unchanged to the dialog and to the
     * password screen.
     */
    private String mBalance;

    /**
     * The id is the key the service was registered under; onCreate reads it back, with -1 when it
     * is absent.
     */
    public static Intent getActivityIntent(int serviceId) {
        Intent intent = new Intent(SPContextProvider.getInstance().getApplication(), SPPayEntryActivity.class);
        intent.putExtra("KEY_SERVICE_NAME", SPUniqueBizServiceHelper.SERVICE_KEY_PAYMENT_SERVICE);
        intent.putExtra("KEY_SERVICE_INSTANCE", serviceId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarVisibility(View.GONE);
        mService = (SPPayService) SPServiceHelper.getServiceInstance(SPUniqueBizServiceHelper.SERVICE_KEY_PAYMENT_SERVICE,
                getIntent().getIntExtra("KEY_SERVICE_INSTANCE", -1));
        // Without a service or an order there is nothing to pay, so the payment ends as a cancel
        // with callback number "0019".
        if (mService == null || mService.getPreOrder() == null) {
            cancel("0019");
            return;
        }
        queryAccount();
    }

    private void queryAccount() {
        SPQueryInfoV3Req req = new SPQueryInfoV3Req();
        req.addParam("isNeedPaymentTool", "Y");
        req.addParam("bizCode", "DEFAULT_PAY");
        req.addParam("merchantNo", mService.getPreOrder().getMerchantNo());
        req.buildNetCall().sendAsync(new SPGenericNetCallback<SPHomeCztInfoResp>() {
            @Override
            public void onBefore(Object tag) {
                // The progress shown here stays up through queryCashier, whose onAfter dismisses
                // it.
                showPayProgress();
            }

            @Override
            public void onSuccess(@NonNull SPHomeCztInfoResp resp, Object tag) {
                if (resp.resultObject != null) {
                    mBalance = resp.resultObject.availableBalance;
                    if (resp.resultObject.paymentTool != null && resp.resultObject.paymentTool.getItems() != null) {
                        mCards = new ArrayList<>(resp.resultObject.paymentTool.getItems());
                    }
                }
                // Runs even when the reply has no result object, which leaves the balance null and
                // the card list as it was.
                queryCashier();
            }

            @Override
            public boolean onFail(@NonNull SPError error, Object tag) {
                // queryCashier is not reached on this path, so the progress must be dismissed
                // here.
                dismissProgress();
                fail(error);
                return true;
            }
        });
    }

    private void queryCashier() {
        CashierReq req = new CashierReq();
        req.addParam("prepayId", mService.getPreOrder().getPrepayId());
        req.addParam("merchantNo", mService.getPreOrder().getMerchantNo());
        req.buildNetCall().sendAsync(new SPGenericNetCallback<SPCashierRespone>() {
            @Override
            public void onSuccess(@NonNull SPCashierRespone resp, Object tag) {
                mCashier = resp;
                showOrder();
            }

            @Override
            public boolean onFail(@NonNull SPError error, Object tag) {
                fail(error);
                return true;
            }

            @Override
            public void onAfter(Object tag) {
                dismissProgress();
            }
        });
    }

    private void showOrder() {
        List<SPVoucherBO> vouchers = mCashier.getResultObject().getVouchers();
        // The next-to-last argument is true when the order has no coupons, that is, when the
        // vouchers list is null or empty.
        mDialog = new SPOrderConfirmDialog(this, mCashier, mService.getPreOrder().getPrepayId(), mCards, vouchers,
                vouchers == null || vouchers.isEmpty(), mBalance);
        mDialog.setPayListener(new SPOrderConfirmDialog.onPayListener() {
            @Override
            public void onPay() {
                pay();
            }
        });
        mDialog.setCloseListener(new SPOrderConfirmDialog.onCloseListener() {
            @Override
            public void onClose() {
                // Distinct callback numbers tell the caller whether the close button ("0022") or a
                // key ("0023") cancelled the payment.
                cancel("0022");
            }
        });
        mDialog.setOnKeyListener(new SPOrderConfirmDialog.onKeyListener() {
            @Override
            public void onKeyListener() {
                cancel("0023");
            }
        });
        mDialog.show();
    }

    private void pay() {
        SPStartPayParams params = new SPStartPayParams();
        params.preOrder = mService.getPreOrder();
        // The tool and coupon are the ones currently chosen in the dialog, which onActivityResult
        // may have changed.
        params.payCard = mDialog.getPayCard();
        params.voucherId = mDialog.getDefalutVaucherBo() == null ? null : mDialog.getDefalutVaucherBo().getVoucherId();
        params.amount = mDialog.getRealAmount();
        Intent intent = new Intent(this, SPPassWordActivity.class);
        intent.putExtra("payParams", params);
        intent.putExtra("preOrderInfo", mService.getPreOrder());
        intent.putExtra("prePayInfo", mCashier);
        intent.putExtra("sp_balance", mBalance);
        // The pay password screen answers whoever started the cashier (the login bridge, which
        // ends the payment when answered).
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        // Finishing here reports no result, so the payment service stays registered because the
        // payment is not over.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mDialog == null || data == null) {
            return;
        }
        // Request 2 answered with code 2 brings a newly chosen payment tool; request 3 answered
        // with RESULT_OK brings the coupon choice and list. Results without data, or results that
        // arrive before the dialog exists, are ignored.
        if (requestCode == 2 && resultCode == 2) {
            mDialog.updatePaymentView((SPPayCard) data.getSerializableExtra("card_current"), mBalance);
        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            mDialog.updateCouponView(data.getBooleanExtra("select_coupon_index", true),
                    (List<SPVoucherBO>) data.getSerializableExtra("coupon_list"));
        }
    }

    private void fail(SPError error) {
        Map<String, String> infos = new HashMap<>();
        // The error code reaches the caller as "sub_code": a failed request with code "E1" reports
        // -1 with {"sub_code":"E1"}.
        infos.put("sub_code", error.getCode());
        SPSDKPayResultCallBack.payCallBack(this, -1, error.getMessage(), infos);
    }

    private void cancel(String callbackNumber) {
        Map<String, String> infos = new HashMap<>();
        infos.put("callback_number", callbackNumber);
        SPSDKPayResultCallBack.payCallBack(this, -3, "用户取消", infos);
    }

    static class CashierReq extends SPBaseNetRequest {
        @Override
        public String getOperation() {
            // Path of the cashier query, which is sent with prepayId and merchantNo.
            return "/payment/v3/cashier.htm";
        }
    }
}
