// Stand-in for the Ping++ payment SDK: createPayment opens PaymentActivity, which answers "cancel" (nothing is paid), written from its callers.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;

public class Pingpp {
    public static final int REQUEST_CODE_PAYMENT = 0x1f1;

    /** The result comes to the activity's onActivityResult under REQUEST_CODE_PAYMENT. */
    public static void createPayment(Activity activity, String charge) {
        Intent intent = new Intent(activity, PaymentActivity.class);
        intent.putExtra(PaymentActivity.EXTRA_CHARGE, charge);
        activity.startActivityForResult(intent, REQUEST_CODE_PAYMENT);
    }
}
