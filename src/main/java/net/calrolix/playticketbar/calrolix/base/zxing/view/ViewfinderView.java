/*
 * Draws the scan overlay: a darkened area around a centred square, blue corner marks, and a line
 * that moves down the square. onDraw computes the square each time with getFramingRect. It then
 * draws, moves lineY 5 px, and posts a redraw of the square after 20 ms, so the line keeps moving
 * while the view is drawn. drawViewfinder forces a full redraw.
 */
package net.calrolix.playticketbar.calrolix.base.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * 扫码取景框：中间方框外半透明遮罩，框内一条上下移动的扫描线
 */
public final class ViewfinderView extends View {

    /**
     * At 5 px per frame, a 720 px square takes about 144 frames, roughly 2.9 s, per sweep.
     */
    private static final long ANIMATION_DELAY = 20L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The -1 start value is outside any square, so the first onDraw resets it to the square's top.
     */
    private int lineY = -1;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 方框：边长为宽高较小者的 2/3，居中
     */
    public Rect getFramingRect() {
        // Example: for 1080 x 1920, size = 720, left = 180 and top = 600, which gives Rect(180,
        // 600, 900, 1320).
        int size = Math.min(getWidth(), getHeight()) * 2 / 3;
        int left = (getWidth() - size) / 2;
        int top = (getHeight() - size) / 2;
        return new Rect(left, top, left + size, top + size);
    }

    public void drawViewfinder() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect frame = getFramingRect();
        // Before layout, width and height are 0, so nothing is drawn and no redraw is posted from
        // here.
        if (frame.width() <= 0) {
            return;
        }
        paint.setColor(Color.parseColor("#60000000"));
        // The four bands are the area above, left of, right of and below the square, which leaves
        // the square uncovered.
        canvas.drawRect(0, 0, getWidth(), frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), paint);
        paint.setColor(Color.parseColor("#2D7BE5"));
        // The corner arms are a tenth of the square's side; a 720 px square gives 72 px arms, w =
        // 6 px thick.
        int corner = frame.width() / 10;
        int w = 6;
        // Each corner takes two rectangles, one horizontal and one vertical.
        canvas.drawRect(frame.left, frame.top, frame.left + corner, frame.top + w, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + w, frame.top + corner, paint);
        canvas.drawRect(frame.right - corner, frame.top, frame.right, frame.top + w, paint);
        canvas.drawRect(frame.right - w, frame.top, frame.right, frame.top + corner, paint);
        canvas.drawRect(frame.left, frame.bottom - w, frame.left + corner, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - corner, frame.left + w, frame.bottom, paint);
        canvas.drawRect(frame.right - corner, frame.bottom - w, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - w, frame.bottom - corner, frame.right, frame.bottom, paint);
        // The line restarts at the top once it gets within 4 px of the bottom, or when a resize
        // leaves it outside the square. Each sweep starts drawing at top + 5.
        if (lineY < frame.top || lineY >= frame.bottom - 4) {
            lineY = frame.top;
        }
        lineY += 5;
        canvas.drawRect(frame.left + w, lineY, frame.right - w, lineY + 3, paint);
        // Only the square is invalidated, so only that area is repainted on each animation step.
        postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
    }
}
