/*
 * Single process-wide holder for the explosion settings and the current DropCover, created lazily
 * by getInstance. The explosion time can be set before or after init, because both paths hand it
 * to the cover.
 */
package net.calrolix.playticketbar.calrolix.personal.view.wtilak.drop;

import android.app.Activity;

/**
 * 拖拽消除（爆炸效果）的全局设置：绑定的页面、最大拖拽距离和爆炸时长
 */
public class CoverManager {

    private static CoverManager sInstance;

    private DropCover mDropCover;
    private int mMaxDragDistance;
    private int mExplosionTime;

    public static synchronized CoverManager getInstance() {
        if (sInstance == null) {
            sInstance = new CoverManager();
        }
        return sInstance;
    }

    /**
     * 为页面准备爆炸效果的画布，沿用已设的爆炸时长
     */
    public void init(Activity activity) {
        mDropCover = new DropCover(activity);
        // Each call replaces the previous cover and copies the stored time, so a time set before
        // init still applies.
        mDropCover.setExplosionTime(mExplosionTime);
    }

    public void setMaxDragDistance(int maxDragDistance) {
        mMaxDragDistance = maxDragDistance;
    }

    public void setExplosionTime(int explosionTime) {
        mExplosionTime = explosionTime;
        // Before the first init there is no cover, so the value is only stored.
        if (mDropCover != null) {
            mDropCover.setExplosionTime(explosionTime);
        }
    }
}
