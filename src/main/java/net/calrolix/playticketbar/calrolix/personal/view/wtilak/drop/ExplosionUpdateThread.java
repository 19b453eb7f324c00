/*
 * Runs a drawing loop on its own thread: each pass locks the holder's canvas, lets the DropCover
 * render into it, posts it, then advances the DropCover's state. The loop stops once stopped from
 * outside or once render returns false, and clearViews runs afterwards.
 */
package net.calrolix.playticketbar.calrolix.personal.view.wtilak.drop;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

public class ExplosionUpdateThread extends Thread {

    private SurfaceHolder mHolder;
    private DropCover mDropCover;
    /**
     * Volatile, so a setRunning(false) call from another thread is seen by the loop on its next
     * check.
     */
    private volatile boolean isRunning = false;

    public ExplosionUpdateThread(SurfaceHolder holder, DropCover dropCover) {
        mHolder = holder;
        mDropCover = dropCover;
    }

    public void setRunning(boolean running) {
        isRunning = running;
    }

    @Override
    public void run() {

        boolean needBreak = true;

        while (isRunning && needBreak) {
            Canvas canvas = mHolder.lockCanvas();
            if (canvas != null) {
                // The loop goes on only while render returns true. A null canvas skips render,
                // posting and update for that pass.
                needBreak = mDropCover.render(canvas);
                mHolder.unlockCanvasAndPost(canvas);
                mDropCover.update();
            }
        }

        mDropCover.clearViews();
    }
}
