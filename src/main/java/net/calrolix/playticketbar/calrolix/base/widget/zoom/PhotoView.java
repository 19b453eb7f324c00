/*
 * An ImageView that attaches a PhotoViewAttacher to itself for zooming. Whenever the drawable or
 * the view's frame changes, it asks the attacher to refit the image and clear any zoom. Tap
 * callbacks are forwarded to the attacher.
 */
package net.calrolix.playticketbar.calrolix.base.widget.zoom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 可缩放的图片（缩放见 PhotoViewAttacher）
 */
public class PhotoView extends AppCompatImageView {

    private PhotoViewAttacher attacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attacher also registers itself as this view's touch listener.
        attacher = new PhotoViewAttacher(this);
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        attacher.setOnPhotoTapListener(listener);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Covers calls that arrive before the constructor has assigned attacher.
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        // The fit is recomputed only when the frame actually changed, which also drops the current
        // zoom.
        if (changed && attacher != null) {
            attacher.update();
        }
        return changed;
    }
}
