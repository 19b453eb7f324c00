/*
 * ScrollView that passes each scroll change to one listener, for example so the home can react to
 * how far it has been scrolled.
 */
package com.velvilor.wallet.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its scrolling.
 */
public class SPObservableScrollView extends ScrollView {
    private SPScrollViewListener mListener;

    public SPObservableScrollView(Context context) {
        super(context);
    }

    public SPObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(SPScrollViewListener listener) {
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        // The parent runs first, so by the time the listener is called the view's scroll position
        // already holds the new values.
        super.onScrollChanged(x, y, oldX, oldY);
        // With no listener set, scrolling works as in a plain ScrollView.
        if (mListener != null) {
            mListener.onScrollChanged(this, x, y, oldX, oldY);
        }
    }
}
