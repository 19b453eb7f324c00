/*
 * Success screen for a money operation, built from the SPPayResultParms passed under "payParams".
 * The goods label sets both the title and the result code; below them come the amount and an
 * optional detail block of payee, card, withdrawal fee and remark. Both Done and back end in
 * onBackPressed, which sets that code and finishes.
 */
package com.velvilor.wallet.charge_transfer_withdraw.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.velvilor.core.util.SPAmountUtil;
import com.velvilor.wallet.R;
import com.velvilor.wallet.bizbase.bean.SPPayResultParms;
import com.velvilor.wallet.bizbase.helper.SPThemeHelper;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;

/**
 * The result of a deposit, withdrawal or transfer. Done closes it with the result code its flow's
 * screens close on (50001 deposit, 50003 withdraw, 50002 transfer).
 */
public class SPMoneySuccessActivity extends SPBaseActivity {
    /**
     * Chosen once in onCreate and set as the result when the screen closes through onBackPressed.
     */
    private int mResultCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifipay_activity_money_success);
        SPPayResultParms result = (SPPayResultParms) getIntent().getSerializableExtra("payParams");
        String goods = result.getGoodsInfo();
        // For example, goods "提现" gives 50003, and any label other than "充值" or "提现", null
        // included, gives 50002.
        mResultCode = "充值".equals(goods) ? 50001 : "提现".equals(goods) ? 50003 : 50002;
        setTitleContent(goods);
        ((TextView) findViewById(R.id.wifipay_success_title)).setText(
                TextUtils.isEmpty(result.resultMsg) ? getString(R.string.wifipay_money_success, goods) : result.resultMsg);
        ((TextView) findViewById(R.id.wifipay_success_amount)).setText("¥" + SPAmountUtil.decimalFormat(result.getmOrderAmountOld()));
        // Each part that is present ends in a newline, and trim removes the last one; a bank name
        // with a null card number, for example, ends in a space and a newline, and trim drops
        // both.
        StringBuilder detail = new StringBuilder();
        if (!TextUtils.isEmpty(result.payeeName)) {
            detail.append(getString(R.string.wifipay_money_success_payee, result.payeeName, result.loginName)).append('\n');
        }
        if (!TextUtils.isEmpty(result.getBankName())) {
            detail.append(result.getBankName()).append(' ').append(result.getCardNo() == null ? "" : result.getCardNo()).append('\n');
        }
        if (!TextUtils.isEmpty(result.getWithDrawRateAmount())) {
            detail.append(getString(R.string.wifipay_withdraw_rate_amount)).append(" ¥")
                    .append(SPAmountUtil.decimalFormat(result.getWithDrawRateAmount())).append('\n');
        }
        if (!TextUtils.isEmpty(result.remark)) {
            detail.append(result.remark);
        }
        ((TextView) findViewById(R.id.wifipay_success_detail)).setText(detail.toString().trim());
        Button done = (Button) findViewById(R.id.wifipay_success_done);
        SPThemeHelper.setButtonBackGround(done);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Set before finish so that the screen that started this one receives the code.
        setResult(mResultCode);
        finish();
    }
}
