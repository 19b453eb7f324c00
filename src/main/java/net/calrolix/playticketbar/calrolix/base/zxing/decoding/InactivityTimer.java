/*
 * Closes the given Activity after five minutes in which onActivity was not called. The constructor
 * starts the countdown at once. Each onActivity call removes the pending finish from a main-thread
 * Handler and posts it again. shutdown removes it without posting it again.
 */
package net.calrolix.playticketbar.calrolix.base.zxing.decoding;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * 扫码页 5 分钟无操作（没有扫到结果）时关闭页面
 */
public final class InactivityTimer {

    /**
     * 5 * 60 * 1000 = 300000 ms; the L suffix makes the product a long.
     */
    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finisher;

    public InactivityTimer(final Activity activity) {
        finisher = new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        };
        // The countdown starts here, so the activity closes after five minutes even if onActivity
        // is never called.
        onActivity();
    }

    /**
     * 重新开始计时
     */
    public void onActivity() {
        handler.removeCallbacks(finisher);
        handler.postDelayed(finisher, INACTIVITY_DELAY_MS);
    }

    public void shutdown() {
        handler.removeCallbacks(finisher);
    }
}
