/*
 * Callback with a scroll view's new and previous scroll offsets.
 */
package com.velvilor.wallet.home.widget;

public interface SPScrollViewListener {
    void onScrollChanged(SPObservableScrollView scrollView, int x, int y, int oldX, int oldY);
}
