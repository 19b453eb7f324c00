package com.velvilor.wallet.user.business;

import android.content.Intent;

import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.user.activity.SPResetPPActivity;

/**
 * Starts changing the pay password: the current one, then the new one twice.
 */
public class SPPreModifyPP {
    private final SPBaseActivity mActivity;

    public SPPreModifyPP(SPBaseActivity activity) {
        mActivity = activity;
    }

    public void check() {
        Intent intent = new Intent(mActivity, SPResetPPActivity.class);
        intent.putExtra("modify", true);
        mActivity.startActivity(intent);
    }
}
