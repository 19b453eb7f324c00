/*
 * Hosts the payee-selection step of a transfer: on creation it sets the screen title and places an
 * input-number fragment in its container, handing that fragment this activity's intent extras.
 */
package com.velvilor.wallet.charge_transfer_withdraw.activity;

import android.os.Bundle;

import com.velvilor.wallet.R;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.charge_transfer_withdraw.fragment.SPTransferInputNumberFragment;

/**
 * 转账
 */
public class SPTransferActivity extends SPBaseActivity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContent(getResources().getString(R.string.wifipay_select_the_payee));
        addFragment(R.id.wifipay_fragment_contacts_number, SPTransferInputNumberFragment.class, this.getIntent()
                .getExtras());
    }
}
