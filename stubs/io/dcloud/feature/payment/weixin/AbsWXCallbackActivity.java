// Stand-in for the uni-app host's WeChat entry activity base: with no WeChat client there is no response to pass on, so it closes, written from its callers.
package io.dcloud.feature.payment.weixin;

import android.app.Activity;
import android.os.Bundle;

public class AbsWXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
