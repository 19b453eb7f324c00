/*
 * Holds the shared state of a QR scan screen: the decode handler, the viewfinder view, the beep
 * and vibrate settings, and an inactivity timer. handleDecode receives each decoded result, resets
 * the inactivity timer, gives sound or vibration feedback, and passes non-empty text to
 * doReaction, an empty hook for subclasses. Subclasses must set handler, viewfinderView and
 * mediaPlayer themselves. The timer is created in onCreate and shut down in onDestroy.
 */
package net.calrolix.playticketbar.calrolix.contact.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;

import com.google.zxing.Result;

import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.zxing.decoding.CaptureActivityHandler;
import net.calrolix.playticketbar.calrolix.base.zxing.decoding.InactivityTimer;
import net.calrolix.playticketbar.calrolix.base.zxing.view.ViewfinderView;

public class BaseCaptureActivity extends Activity{
    public CaptureActivityHandler handler;
    public ViewfinderView viewfinderView;
    public Context mContext;
    public boolean playBeep;
    public boolean vibrate;
    public MediaPlayer mediaPlayer;
    public InactivityTimer inactivityTimer;
    public static final float BEEP_VOLUME = 0.10f;
    /**
     * Vibration length in milliseconds, passed to Vibrator.vibrate.
     */
    public static final long VIBRATE_DURATION = 200L;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inactivityTimer = new InactivityTimer(BaseCaptureActivity.this);
        mContext = getApplicationContext();
    }
    public Handler getHandler() {
        return handler;
    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }
    /**
     * 刷新相机扫描屏和画图
     */
    public void drawViewfinder() {
        // viewfinderView must be set by a subclass before this is called, or this throws
        // NullPointerException.
        viewfinderView.drawViewfinder();
    }
    /**
     * 二维码信息处理回调
     */
    public void handleDecode(Result obj, Bitmap barcode) {
        inactivityTimer.onActivity();
        // 播放提示音
        playBeepSoundAndVibrate();
        String result=obj.getText();
        // An empty decoded string counts as a failed scan: a long toast is shown and the screen
        // closes without calling doReaction.
        if(obj.getText().equals("")) {
            ToastUtils.showLong(mContext, "扫描失败!");
            finish();
        }else{
            doReaction(result);

        }


    }
    public void doReaction(String result) {
    }
    /**
     * 播放提示音
     */
    public void playBeepSoundAndVibrate() {
        // The beep needs both the flag and a prepared player, while vibration needs only the flag.
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the timer created in onCreate so that it does not keep running after the screen is
        // destroyed.
        inactivityTimer.shutdown();
        super.onDestroy();
    }

}
