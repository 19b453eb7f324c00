// Stand-in for the uni-app host's WeChat pay-result activity base: with no WeChat client no payment result arrives, so it closes, written from its callers.
package io.dcloud.feature.payment.weixin;

import android.app.Activity;
import android.os.Bundle;

public class AbsWXPayCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
