/*
 * Shows the verify fragment with this activity's intent extras, which carry card_info and
 * cashier_type when SPPreRetrievePP starts it. The SMS fragment is only registered under its own
 * container ID and is not added yet.
 */
package com.velvilor.wallet.user.activity;

import android.os.Bundle;

import com.velvilor.wallet.R;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.user.fragment.SPRetrievePPVerifyFragment;
import com.velvilor.wallet.user.fragment.SPRetrieviePPSmsFragment;

/**
 * 找回支付密码: the bound card's details, then the SMS code; the new password follows in
 * SPResetPPActivity.
 */
public class SPRetrievePPActivity extends SPBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContent(getString(R.string.wifipay_retrieve_pp_verify_title));
        registerFragment(R.id.wifipay_fragment_pp_sms, SPRetrieviePPSmsFragment.class);
        addFragment(R.id.wifipay_fragment_pp_verify, SPRetrievePPVerifyFragment.class, getIntent().getExtras());
    }
}
