package com.velvilor.wallet.bizbase.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * An empty screen started in another activity's task, so that something can be done from a live
 * activity of that task; it closes right after.
 */
public class SPBlankActivity extends Activity {
    private static SPBlankActivityProvider sPendingProvider;

    public static void show(Activity inTask, SPBlankActivityProvider provider) {
        sPendingProvider = provider;
        inTask.startActivity(new Intent(inTask, SPBlankActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SPBlankActivityProvider provider = sPendingProvider;
        sPendingProvider = null;
        if (provider != null) {
            provider.onActivityGot(this);
        }
        finish();
    }

    public interface SPBlankActivityProvider {
        void onActivityGot(SPBlankActivity activity);
    }
}
