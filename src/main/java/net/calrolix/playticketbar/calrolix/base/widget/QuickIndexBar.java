/*
 * Draws 27 index labels (A–Z and #) evenly down its height and maps a touch's y position to one of
 * them. Going down or moving reports the label with isTouched true, but only when the label
 * changes. Release or cancel reports false with the last label and clears the highlight.
 * touchIndex holds the highlighted label, or -1 when none, and both drawing and touch handling use
 * it.
 */
package net.calrolix.playticketbar.calrolix.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 通讯录右侧的字母索引条：按住/滑动时回调所在字母（isTouched=true），松手时回调 false
 */
public class QuickIndexBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public interface OnTouchLetterChangeListenner {
        void onTouchLetterChange(boolean isTouched, String letter);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchLetterChangeListenner listener;
    private int touchIndex = -1;

    public QuickIndexBar(Context context) {
        this(context, null);
    }

    public QuickIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#666666"));
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnTouchLetterChangeListenner(OnTouchLetterChangeListenner listener) {
        this.listener = listener;
    }

    /**
     * Each label gets an equal slice of the height: a 540px bar gives 20px per label.
     */
    private float cellHeight() {
        return (float) getHeight() / LETTERS.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = cellHeight();
        for (int i = 0; i < LETTERS.length; i++) {
            // The highlighted label is drawn in blue, the rest in grey.
            paint.setColor(i == touchIndex ? Color.parseColor("#2D7BE5") : Color.parseColor("#666666"));
            float x = (getWidth() - paint.measureText(LETTERS[i])) / 2;
            // The baseline sits at the middle of the slice, moved down by a third of the text size
            // so the glyph looks centred.
            float y = cell * i + cell / 2 + paint.getTextSize() / 3;
            canvas.drawText(LETTERS[i], x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The y position is clamped, so touches above the bar map to "A" and touches below map to
        // "#". For example, y -10 gives 0, and y past the height gives 26.
        int index = (int) (event.getY() / cellHeight());
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Moving within the same label does not call the listener again.
                if (index != touchIndex) {
                    touchIndex = index;
                    if (listener != null) {
                        listener.onTouchLetterChange(true, LETTERS[index]);
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    // If no label was highlighted, the release reports the label under the finger.
                    listener.onTouchLetterChange(false, LETTERS[touchIndex < 0 ? index : touchIndex]);
                }
                touchIndex = -1;
                invalidate();
                break;
            default:
                break;
        }
        // Every event is consumed, so the bar receives the whole gesture.
        return true;
    }
}
