package com.velvilor.wallet.charge_transfer_withdraw.activity;

import com.velvilor.wallet.pay.activity.SPSelectCardActivity;

/**
 * 选择银行卡 for a deposit or withdrawal: the chosen card goes back with result code 2 under
 * "bankName".
 */
public class SPDepositSelectCardActivity extends SPSelectCardActivity {

    @Override
    protected String resultKey() {
        return "bankName";
    }
}
