/*
 * Reports top and bottom from the scroll offset so PullToRefreshLayout can start a pull at either
 * end.
 */
package net.calrolix.playticketbar.calrolix.base.refresh_load;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可放在 PullToRefreshLayout 中的 ScrollView：滚到顶可下拉，滚到底可上拉
 */
public class ObservableScrollView extends ScrollView implements Pullable {

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean canPullDown() {
        // At or above the top edge, a downward drag becomes a pull-to-refresh.
        return getScrollY() <= 0;
    }

    @Override
    public boolean canPullUp() {
        // The maximum scroll is the child's height minus this view's height. For example, with a
        // 1500px child in a 1000px view, pull-up starts once scrollY reaches 500. With no child,
        // pull-up is always allowed.
        return getChildCount() == 0 || getScrollY() >= getChildAt(0).getHeight() - getMeasuredHeight();
    }
}
