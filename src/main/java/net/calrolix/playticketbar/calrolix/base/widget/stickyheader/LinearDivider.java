/*
 * Draws a solid line after each item of a linear list, vertical or horizontal. getItemOffsets
 * reserves size pixels below or to the right of every item, and onDraw paints a rectangle into
 * exactly that reserved strip for each attached child. Orientation is decided per call, and any
 * layout manager that is not a LinearLayoutManager counts as vertical.
 */
package net.calrolix.playticketbar.calrolix.base.widget.stickyheader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 线性列表的分割线：按列表方向画在每项之后
 *
 * @param dividerHeight 粗细（像素），小于等于 0 时为 1 像素
 * @param dividerColor  颜色
 */
public class LinearDivider extends RecyclerView.ItemDecoration {

    private final int size;
    private final Paint paint = new Paint();

    public LinearDivider(Context context, int dividerHeight, int dividerColor) {
        // Zero or negative thickness falls back to 1 pixel.
        this.size = dividerHeight > 0 ? dividerHeight : 1;
        paint.setColor(dividerColor);
    }

    private static boolean vertical(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return !(lm instanceof LinearLayoutManager) || ((LinearLayoutManager) lm).getOrientation() == LinearLayoutManager.VERTICAL;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (vertical(parent)) {
            // Every item, the last one included, gets space after it.
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        boolean vertical = vertical(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (vertical) {
                // Fills the strip that getItemOffsets reserved below the child, across the list
                // width minus padding. Only children currently attached are drawn.
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                        child.getBottom() + size, paint);
            } else {
                c.drawRect(child.getRight(), parent.getPaddingTop(), child.getRight() + size,
                        parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
