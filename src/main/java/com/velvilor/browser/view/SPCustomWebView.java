package com.velvilor.browser.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView that reports its scrolling.
 */
public class SPCustomWebView extends WebView {
    private OnScrollChangedCallback mOnScrollChangedCallback;

    public SPCustomWebView(Context context) {
        super(context);
    }

    public SPCustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback callback) {
        mOnScrollChangedCallback = callback;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangedCallback != null) {
            // dy is the page's distance from the top, so 0 means scrolled to the top.
            mOnScrollChangedCallback.onScroll(l - oldl, t);
        }
    }

    public interface OnScrollChangedCallback {
        void onScroll(int dx, int dy);
    }
}
