/*
 * Draws a wheel picker of strings whose centre row is the selection. The wheel position is one
 * pixel offset measured from initPosition. Drags from the GestureDetector add straight to offset.
 * Flings run through the Scroller and are read back each frame in computeScroll. Drags settle on
 * release, and flings settle when the Scroller stops or is cut by the clamp; settle snaps offset
 * to a whole row and reports the centre index. In loop mode indices wrap modulo the item count;
 * otherwise clampOffset keeps offset between the first and last item. Setting items or an initial
 * position resets offset to zero without calling the listener.
 */
package net.calrolix.playticketbar.calrolix.base.utils.tiansiqiangcustom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择：上下拖动或快速滑动，停下时对准中间一项并回调 OnItemSelectedListener。
 * 默认首尾相接循环滚动，setNotLoop() 后不循环。
 */
public class LoopView extends View {

    /**
     * Total rows the measured height allows for. setItemsVisible keeps it odd: 3 per side gives 7
     * rows, so the measured height is 7 item heights.
     */
    private int visibleItems = 7;

    private List<String> items = new ArrayList<>();
    private OnItemSelectedListener listener;
    private boolean loop = true;
    private int initPosition;
    private int selectedIndex;
    private float textSize;
    /**
     * Row pitch, set to 2.2 times the text size. For example, 16sp at scaledDensity 3 gives 48px
     * text and 105.6px rows.
     */
    private float itemHeight;
    /**
     * 相对 initPosition 的滚动距离（像素）
     */
    private float offset;
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final Scroller scroller;
    private final GestureDetector gestureDetector;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        centerPaint.setColor(Color.parseColor("#333333"));
        outerPaint.setColor(Color.parseColor("#AFAFAF"));
        linePaint.setColor(Color.parseColor("#D5D5D5"));
        setTextSize((int) (16 * context.getResources().getDisplayMetrics().scaledDensity));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is positive when the finger moves up, so adding it raises offset and
                // brings later items to the centre.
                offset = clampOffset(offset + distanceY);
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Velocity is negated so the fling moves offset the same way a drag does. The
                // half-range bounds leave room to add to the current value without overflow.
                // Clamping for non-loop mode happens in computeScroll.
                scroller.fling(0, (int) offset, 0, (int) -velocityY, 0, 0, Integer.MIN_VALUE / 2, Integer.MAX_VALUE / 2);
                invalidate();
                return true;
            }
        });
    }

    public void setItems(List<String> items) {
        this.items = new ArrayList<>(items);
        // Keeps the start position inside the new list; an empty list gives 0.
        initPosition = Math.min(initPosition, Math.max(0, this.items.size() - 1));
        selectedIndex = initPosition;
        offset = 0;
        requestLayout();
        invalidate();
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setNotLoop() {
        loop = false;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setInitPosition(int initPosition) {
        // Negative positions become 0. With no items yet there is no upper bound, so setItems
        // clamps it later.
        this.initPosition = Math.max(0, initPosition);
        if (!items.isEmpty()) {
            this.initPosition = Math.min(this.initPosition, items.size() - 1);
        }
        selectedIndex = this.initPosition;
        offset = 0;
        invalidate();
    }

    /**
     * 文字大小（像素）
     */
    public void setTextSize(int size) {
        textSize = size;
        centerPaint.setTextSize(size);
        outerPaint.setTextSize(size * 0.9f);
        itemHeight = size * 2.2f;
        requestLayout();
        invalidate();
    }

    /**
     * 选中项上下各显示几项
     */
    public void setItemsVisible(int perSide) {
        visibleItems = perSide * 2 + 1;
        requestLayout();
        invalidate();
    }

    public int getSelectedItem() {
        return selectedIndex;
    }

    /**
     * In non-loop mode, offset may move from the first item to the last. For example, initPosition
     * 2, 5 items and itemHeight 100 allow -200..200, which is rows 0..4.
     */
    private float clampOffset(float value) {
        if (loop || items.isEmpty()) {
            return value;
        }
        float min = -initPosition * itemHeight;
        float max = (items.size() - 1 - initPosition) * itemHeight;
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Wraps any integer into 0..n-1, negatives included: i=-1, n=5 gives (-1%5)=-1, then
     * (-1+5)%5=4. The callers reach this only after checking that items is non-empty, because n is
     * the divisor.
     */
    private int indexAt(int i) {
        int n = items.size();
        return ((i % n) + n) % n;
    }

    private int centerIndex() {
        // Rounds to the nearest row: offset 130 with itemHeight 100 selects initPosition+1.
        int i = initPosition + Math.round(offset / itemHeight);
        return loop ? indexAt(i) : Math.max(0, Math.min(items.size() - 1, i));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is at least six text sizes, widened to the longest item plus one text size of
        // margin on each side.
        int width = (int) (textSize * 6);
        for (String s : items) {
            width = Math.max(width, (int) centerPaint.measureText(s) + (int) textSize * 2);
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((int) (itemHeight * visibleItems), heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A fling starts inside the detector on ACTION_UP, which leaves the scroller running. In
        // that case computeScroll settles later instead; a plain drag settles here.
        boolean handled = gestureDetector.onTouchEvent(event);
        if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            settle();
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        // Runs once per frame while a fling is active. The fling stops and snaps when it ends or
        // when the clamp cut its position, which means it hit an end in non-loop mode.
        if (scroller.computeScrollOffset()) {
            offset = clampOffset(scroller.getCurrY());
            if (scroller.isFinished() || offset != scroller.getCurrY()) {
                scroller.forceFinished(true);
                settle();
            }
            invalidate();
        }
    }

    /**
     * 停在最近的一项上并回调
     */
    private void settle() {
        if (items.isEmpty()) {
            return;
        }
        // Snaps to the nearest whole row: offset 130 with itemHeight 100 becomes 100.
        offset = Math.round(offset / itemHeight) * itemHeight;
        selectedIndex = centerIndex();
        invalidate();
        if (listener != null) {
            listener.onItemSelected(selectedIndex);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) {
            return;
        }
        float centerY = getHeight() / 2f;
        float top = centerY - itemHeight / 2;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
        // first is the row at or below offset, and shift is the leftover in [0, itemHeight). For
        // example, offset -30 with itemHeight 100 gives first -1 and shift 70. The loop draws one
        // extra row on each side so that rows half in view at the edges appear while scrolling.
        int first = (int) Math.floor(offset / itemHeight);
        float shift = offset - first * itemHeight;
        for (int k = -visibleItems / 2 - 1; k <= visibleItems / 2 + 1; k++) {
            int i = initPosition + first + k;
            if (!loop && (i < 0 || i >= items.size())) {
                continue;
            }
            String text = items.get(loop ? indexAt(i) : i);
            // With offset 130 and first 1, shift is 30. So item initPosition+1 (k=0) sits 30px
            // above centre, which matches centerIndex picking that same item.
            float y = centerY + k * itemHeight - shift;
            // Only the row within half a row of the centre uses the larger, darker paint.
            Paint paint = Math.abs(y - centerY) < itemHeight / 2 ? centerPaint : outerPaint;
            float x = (getWidth() - paint.measureText(text)) / 2;
            // The baseline drops by a third of the text size so the glyphs sit roughly centred on
            // y.
            canvas.drawText(text, x, y + paint.getTextSize() / 3, paint);
        }
    }
}
