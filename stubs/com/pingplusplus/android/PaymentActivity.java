// Stand-in for the Ping++ payment screen: no payment channel exists here, so it returns at once with pay_result "cancel", written from its callers.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PaymentActivity extends Activity {
    static final String EXTRA_CHARGE = "com.pingplusplus.android.PaymentActivity.CHARGE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        boolean hasCharge = getIntent().getStringExtra(EXTRA_CHARGE) != null;
        result.putExtra("pay_result", hasCharge ? "cancel" : "invalid");
        result.putExtra("error_msg", hasCharge ? "user_cancelled" : "charge_missing");
        result.putExtra("extra_msg", "no payment channel is available");
        setResult(RESULT_OK, result);
        finish();
    }
}
