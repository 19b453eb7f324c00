/*
 * Hosts the withdrawal entry screen: it sets the title, sets the right title icon to a help
 * drawable while keeping it hidden, and embeds the withdraw input fragment with this intent's
 * extras. It finishes itself when any screen it started returns result code 50003.
 */
package com.velvilor.wallet.charge_transfer_withdraw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velvilor.wallet.R;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.charge_transfer_withdraw.fragment.SPWithdrawInputFragment;

/**
 * 提现
 */
public class SPWithdrawActivity extends SPBaseActivity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContent(getResources().getString(R.string.wifipay_withdraw_amount_title));
        setTitleRightVisibility(View.GONE);
        setTitleRightResource(R.drawable.wifipay_wallet_withdraw_help);
        addFragment(R.id.wifipay_fragment_default, SPWithdrawInputFragment.class, this.getIntent().getExtras());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (50003 == resultCode) {
            finish();
        }
    }
}
