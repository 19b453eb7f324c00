/*
 * Holds only a nested interface through which a page exposes the view that scrolls.
 */
package net.calrolix.playticketbar.calrolix.base.widget;

import android.view.View;

/**
 * 带头部的滑动页中，各子页提供自己的可滚动视图
 */
public class HeaderScrollHelper {

    public interface ScrollableContainer {
        View getScrollableView();
    }
}
