/*
 * A GridView that measures tall enough for all its rows, for use inside a scrolling parent.
 */
package net.calrolix.playticketbar.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 不滚动的 GridView：按内容撑开高度，放在滚动容器里时显示全部条目
 */
public class DemoGridView extends GridView {

    public DemoGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A huge AT_MOST bound lets the grid take its full content height; the shift keeps the
        // value within a measure spec's size bits.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
