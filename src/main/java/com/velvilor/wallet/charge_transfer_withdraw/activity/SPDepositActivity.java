/*
 * Hosts the deposit amount-entry fragment, passing this activity's intent extras as its arguments,
 * and closes when a child activity returns result code 50001.
 */
package com.velvilor.wallet.charge_transfer_withdraw.activity;

import android.content.Intent;
import android.os.Bundle;

import com.velvilor.wallet.R;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.charge_transfer_withdraw.fragment.SPDepositInputFragment;

/**
 * 充值
 */
public class SPDepositActivity extends SPBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContent(getResources().getString(R.string.wifipay_deposit_amount_title));
        addFragment(R.id.wifipay_fragment_deposit, SPDepositInputFragment.class, getIntent().getExtras());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code keeps this screen open.
        if (50001 == resultCode) {
            finish();
        }
    }
}
