/*
 * Adds zoom and pan to an ImageView through its touch listener. Three matrices work together:
 * baseMatrix fits the drawable centered in the view, suppMatrix accumulates the user's zoom and
 * drag, and apply combines them into drawMatrix for the view. A pinch scales within 1–3x, a double
 * tap toggles between 2x and 1x, a drag pans only while zoomed, and a single tap reports its
 * position as a fraction of the displayed image. update must run whenever the drawable or the view
 * size changes, and it resets the zoom.
 */
package net.calrolix.playticketbar.calrolix.base.widget.zoom;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * 给 ImageView 加上缩放：双指缩放（1~3 倍）、双击在 1 倍与 2 倍间切换、放大后拖动；单击回调 OnPhotoTapListener
 */
public class PhotoViewAttacher implements View.OnTouchListener {

    public interface OnPhotoTapListener {
        /**
         * @param x 点击处在图片宽度上的比例（0~1）
         * @param y 点击处在图片高度上的比例（0~1）
         */
        void onPhotoTap(View view, float x, float y);
    }

    private static final float MIN_SCALE = 1f;
    private static final float MID_SCALE = 2f;
    private static final float MAX_SCALE = 3f;

    private final ImageView imageView;
    /**
     * baseMatrix is the fit from update. suppMatrix holds the user zoom and pan. drawMatrix is
     * base followed by supp, and it is what the view displays.
     */
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private OnPhotoTapListener photoTapListener;

    public PhotoViewAttacher(ImageView view) {
        imageView = view;
        imageView.setOnTouchListener(this);
        scaleDetector = new ScaleGestureDetector(view.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The result stays within 1–3x. At scale 2.5 with a pinch factor of 1.5, the
                // target is 3, so the applied factor is 3 / 2.5 = 1.2.
                float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, getScale() * detector.getScaleFactor()));
                float factor = target / getScale();
                suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Dragging only pans once zoomed in. At 1x, the drag is consumed without moving
                // anything.
                if (getScale() > MIN_SCALE) {
                    suppMatrix.postTranslate(-dx, -dy);
                    apply();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Below 2x, the image goes to 2x, and otherwise it returns to 1x. From 2.5, the
                // factor is 1 / 2.5 = 0.4, centered on the tap.
                float target = getScale() < MID_SCALE ? MID_SCALE : MIN_SCALE;
                float factor = target / getScale();
                suppMatrix.postScale(factor, factor, e.getX(), e.getY());
                apply();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (photoTapListener != null) {
                    RectF rect = getDisplayRect();
                    // The fraction of the displayed image. With the image spanning 0–1000 px, a
                    // tap at x 250 gives 0.25. Taps outside the image give values outside 0–1.
                    float x = rect == null || rect.width() == 0 ? 0 : (e.getX() - rect.left) / rect.width();
                    float y = rect == null || rect.height() == 0 ? 0 : (e.getY() - rect.top) / rect.height();
                    photoTapListener.onPhotoTap(imageView, x, y);
                } else {
                    // With no tap listener, a single tap becomes an ordinary click on the view.
                    imageView.performClick();
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                imageView.performLongClick();
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    private float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        // Reads only the x scale of the user matrix. Every scale applied here is uniform, so it
        // stands for both axes.
        return values[Matrix.MSCALE_X];
    }

    private RectF getDisplayRect() {
        Drawable d = imageView.getDrawable();
        if (d == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        // Maps the drawable's bounds through the displayed matrix, giving where the image sits in
        // view coordinates.
        drawMatrix.mapRect(rect);
        return rect;
    }

    /**
     * 图片适配控件大小（居中完整显示），并清除缩放
     */
    public void update() {
        Drawable d = imageView.getDrawable();
        suppMatrix.reset();
        baseMatrix.reset();
        // The fit is skipped while the view has no width yet or the drawable has no positive
        // intrinsic width. The base matrix then stays at identity.
        if (d != null && imageView.getWidth() > 0 && d.getIntrinsicWidth() > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, imageView.getWidth(), imageView.getHeight()), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    private void apply() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        // The switch to MATRIX happens only once zoomed in. Otherwise the view keeps its own scale
        // type, and the matrix is applied only in MATRIX mode.
        if (getScale() > MIN_SCALE) {
            imageView.setScaleType(ImageView.ScaleType.MATRIX);
        }
        if (imageView.getScaleType() == ImageView.ScaleType.MATRIX) {
            imageView.setImageMatrix(drawMatrix);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While zoomed in, or while more than one finger is down, the parent is told not to take
        // the gesture (for example, a pager swiping away).
        if (getScale() > MIN_SCALE || event.getPointerCount() > 1) {
            imageView.setScaleType(ImageView.ScaleType.MATRIX);
            v.getParent().requestDisallowInterceptTouchEvent(true);
        }
        boolean handled = scaleDetector.onTouchEvent(event);
        // Both detectors see every event. gestureDetector is called first in the expression, so
        // the || cannot skip it.
        handled = gestureDetector.onTouchEvent(event) || handled;
        // Once the finger lifts at 1x, the parent may intercept again.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && getScale() <= MIN_SCALE) {
            v.getParent().requestDisallowInterceptTouchEvent(false);
        }
        return handled;
    }
}
