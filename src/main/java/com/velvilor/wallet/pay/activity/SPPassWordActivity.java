/*
 * Password screen that submits the cashier's payment. The safe keyboard and the six-box input
 * report to each other through this activity: key presses fill the boxes, and once all six are
 * filled onCompletedAdd shows progress and onCompleted receives the password. The payment request
 * carries the order, the amount, the coupon and the chosen card. A wrong password clears the input
 * for another try. Other failures, success and the back key each report a code through
 * SPSDKPayResultCallBack.
 */
package com.velvilor.wallet.pay.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.WindowManager;
import android.widget.TextView;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.core.util.SPAmountUtil;
import com.velvilor.wallet.R;
import com.velvilor.wallet.bizbase.bean.SPResponseCode;
import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.framework.widget.SPSafeKeyboard;
import com.velvilor.wallet.framework.widget.SPSixInputBox;
import com.velvilor.wallet.pay.bean.SPStartPayParams;
import com.velvilor.wallet.pay.pay.respone.SPCashierRespone;
import com.velvilor.wallet.pay.pay.util.SPSDKPayResultCallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * Pays the cashier's order with the pay password; a wrong password is refused and may be typed
 * again, another refusal (too little balance, the bank's refusal) is shown and ends the payment,
 * leaving cancels the payment.
 */
public class SPPassWordActivity extends SPBaseActivity implements SPSixInputBox.onCompletedListener, SPSafeKeyboard.onPasswordChanged {
    private SPSixInputBox mInputBox;
    private SPSafeKeyboard mKeyboard;
    /**
     * Read once in onCreate from the "payParams" extra; it may be null, and onCompleted then
     * refuses to pay.
     */
    private SPStartPayParams mParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window out of screenshots and screen recordings while the
        // password is typed.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.wifipay_activity_password_bindcard_verify);
        setTitleContent(getString(R.string.wifipay_confirm_pay));
        mParams = (SPStartPayParams) getIntent().getSerializableExtra("payParams");
        mInputBox = (SPSixInputBox) findViewById(R.id.wifipay_pp_verify_safe_edit);
        mKeyboard = (SPSafeKeyboard) findViewById(R.id.wifipay_pp_verify_safe_keyboard);
        TextView tip = (TextView) findViewById(R.id.wifipay_pp_verify_tip);
        if (mParams != null) {
            // The amount is in fen and is shown in yuan; without params the tip keeps its layout
            // text.
            tip.setText(getString(R.string.wifipay_pay_amount_tip, SPAmountUtil.fenToYuan(mParams.amount)));
        }
        mInputBox.setListener(this);
        mKeyboard.setListener(this);
    }

    @Override
    public void invokeKeyboard() {
        mKeyboard.show();
    }

    @Override
    public void onCompletedAdd() {
        // Progress starts as soon as the last digit is entered; every path through onCompleted
        // ends by dismissing it.
        showPayProgress();
    }

    @Override
    public void addPassword() {
        mInputBox.add();
    }

    @Override
    public void deletePassword(boolean isAll) {
        // isAll clears every box at once; otherwise only the last digit is removed.
        if (isAll) {
            mInputBox.deleteAll();
        } else {
            mInputBox.delete();
        }
    }

    @Override
    public void onCompleted(boolean success, String password, String message) {
        // A password the input box could not produce, or a missing order, stops here: the progress
        // goes, the input is cleared and an error dialog asks the member to try again.
        if (!success || mParams == null || mParams.preOrder == null) {
            dismissProgress();
            clear();
            alert(getString(R.string.wifipay_pwd_crypto_error));
            return;
        }
        UnifiedPayReq req = new UnifiedPayReq();
        req.addParam("prepayId", mParams.preOrder.getPrepayId());
        req.addParam("payPwd", password);
        // The amount is sent in fen, as held in the params.
        req.addParam("amount", mParams.amount);
        req.addParam("voucherId", mParams.voucherId);
        // Without a chosen card, paymentType and agreementNo are not sent.
        if (mParams.payCard != null) {
            req.addParam("paymentType", mParams.payCard.paymentType);
            req.addParam("agreementNo", mParams.payCard.agreementNo);
        }
        // The "isSecret" extra becomes "Y" or "N"; a missing extra sends "N".
        req.addParam("signWithoutPwd", getIntent().getBooleanExtra("isSecret", false) ? "Y" : "N");
        req.buildNetCall().sendAsync(new SPGenericNetCallback<SPCashierRespone>() {
            @Override
            public void onSuccess(@NonNull SPCashierRespone resp, Object tag) {
                // Code 0 reports success with the server's message and an empty extra map.
                SPSDKPayResultCallBack.payCallBack(SPPassWordActivity.this, 0, resp.resultMessage, new HashMap<String, String>());
            }

            @Override
            public boolean onFail(@NonNull SPError error, Object tag) {
                // Only the pay-password error lets the member retry: the input is cleared and the
                // message shown while the screen stays open.
                if (SPResponseCode.PAY_PWD_ERROR.getCode().equals(error.getCode())) {
                    clear();
                    alert(error.getMessage());
                } else {
                    toast(error.getMessage());
                    Map<String, String> infos = new HashMap<>();
                    // Any other failure reports code -1 with the server's error code under
                    // "sub_code", so the caller can tell the reasons apart.
                    infos.put("sub_code", error.getCode());
                    SPSDKPayResultCallBack.payCallBack(SPPassWordActivity.this, -1, error.getMessage(), infos);
                }
                // Every failure is marked as handled here, so the callback's default handling
                // never runs.
                return true;
            }

            @Override
            public void onAfter(Object tag) {
                // Runs after success or failure, undoing the progress shown in onCompletedAdd.
                dismissProgress();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The default back handling is not called; the payment is instead reported as cancelled
        // with code -3.
        Map<String, String> infos = new HashMap<>();
        infos.put("callback_number", "0024");
        SPSDKPayResultCallBack.payCallBack(this, -3, "用户取消", infos);
    }

    private void clear() {
        // Clears the typed password on the keyboard first, then resets the keyboard for a fresh
        // entry.
        mKeyboard.deletePassword(true);
        mKeyboard.init();
    }

    static class UnifiedPayReq extends SPBaseNetRequest {
        @Override
        public String getOperation() {
            return "/payment/v3/unifiedpay.htm";
        }
    }
}
