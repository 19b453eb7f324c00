/*
 * Sets the spacing around each cell of a grid list so that the outer edges and the gaps between
 * columns all measure the same 4dp. The column comes from the adapter position modulo the span
 * count, and only the first row gets top spacing. With a layout manager other than
 * GridLayoutManager, the list is treated as a single column.
 */
package net.calrolix.playticketbar.calrolix.base.widget.stickyheader;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格列表的间隔：每格四周留出相同的间距（4dp）
 */
public class GridDivider extends RecyclerView.ItemDecoration {

    private final int space;

    public GridDivider(Context context) {
        // 4dp converted to pixels. At density 3, this is 12.
        space = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // With 3 columns and space 12, the columns get left/right values of 12/4, 8/8 and 4/12, so
        // every gap between cells sums to 12.
        outRect.left = space - column * space / spanCount;
        outRect.right = (column + 1) * space / spanCount;
        // Only the first row gets top space. Every other row is separated by the bottom space of
        // the row above.
        if (position < spanCount) {
            outRect.top = space;
        }
        outRect.bottom = space;
    }
}
