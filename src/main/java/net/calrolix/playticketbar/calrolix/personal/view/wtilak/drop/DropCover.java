/*
 * Animates one explosion from elapsed time alone. Progress runs from 0 to 1 over the explosion
 * time, and render turns it into a red circle that grows and fades.
 */
package net.calrolix.playticketbar.calrolix.personal.view.wtilak.drop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.view.SurfaceView;
import android.view.ViewGroup;

/**
 * 爆炸效果的画布：每帧由 ExplosionUpdateThread 调 render 画出、update 推进，
 * 爆炸时长用完后 render 返回 false，clearViews 把画布从页面上拿掉
 */
public class DropCover extends SurfaceView {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mExplosionTime;
    /**
     * -1 means "not started"; the first update stores the current time, and it is never reset
     * afterwards.
     */
    private long mStartTime = -1;
    private float mProgress;

    public DropCover(Context context) {
        super(context);
        mPaint.setColor(Color.RED);
    }

    void setExplosionTime(int explosionTime) {
        mExplosionTime = explosionTime;
    }

    /**
     * 画当前一帧：圆圈随进度变大变淡
     *
     * @return 爆炸是否还没结束
     */
    public boolean render(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        if (mProgress >= 1f) {
            return false;
        }
        // Example: with a 500 ms explosion, 250 ms after the first update the progress is 0.5, the
        // alpha is 127 and the radius is 30 pixels; at progress 0 the radius is 10 and the circle
        // is fully opaque.
        mPaint.setAlpha((int) (255 * (1f - mProgress)));
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, 10 + 40 * mProgress, mPaint);
        return true;
    }

    public void update() {
        long now = System.currentTimeMillis();
        if (mStartTime < 0) {
            mStartTime = now;
        }
        // A time of zero or less ends the explosion at once. Otherwise progress is not capped and
        // passes 1 once the time is up, which render treats as finished.
        mProgress = mExplosionTime <= 0 ? 1f : (now - mStartTime) / (float) mExplosionTime;
    }

    public void clearViews() {
        // Removal is posted to the view's thread because render and update may run on another
        // thread. It does nothing when the parent is not a ViewGroup.
        post(new Runnable() {
            @Override
            public void run() {
                if (getParent() instanceof ViewGroup) {
                    ((ViewGroup) getParent()).removeView(DropCover.this);
                }
            }
        });
    }
}
