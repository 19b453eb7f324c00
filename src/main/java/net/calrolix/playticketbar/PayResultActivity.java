/*
 * Receives payment results as intents, forwards the data extra over EventBus as a MessageEvent,
 * then closes the activity.
 */
package net.calrolix.playticketbar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import net.calrolix.playticketbar.calrolix.message.bean.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class PayResultActivity extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.deep_link_payresult);
        getPayCallback();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 让 getIntent() 返回新传入的 Intent
        setIntent(intent);

            // Each result sent to the running activity is handled the same way as the first one
            // and posts its own data.
            getPayCallback();

    }

    private void getPayCallback() {
        // An intent with no extras posts nothing and leaves the activity open.
        if (null != this.getIntent() && null != this.getIntent().getExtras()) {
            String retCode = (String)
                    this.getIntent().getExtras().get("what");
            int retcode = this.getIntent().getIntExtra("retcode", -10);
            String retMsg = (String) this.getIntent().getExtras().get("retmsg");
            String data = (String) this.getIntent().getExtras().get("data");
            // The event is posted even when the data extra is absent, and then it carries null.
            EventBus.getDefault().post(new MessageEvent(data));
            this.finish();


            if ("".equals(retCode) || null == retCode) {
                return;
            }
        }
    }
}
