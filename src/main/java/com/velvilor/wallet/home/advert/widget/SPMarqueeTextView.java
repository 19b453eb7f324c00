package com.velvilor.wallet.home.advert.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * A one-line notice that scrolls sideways once started.
 */
public class SPMarqueeTextView extends TextView {
    /** True once startScroll ran. */
    public boolean isStarting;

    public SPMarqueeTextView(Context context) {
        super(context);
    }

    public SPMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** One line as wide as the window, scrolling when longer. */
    public void init(WindowManager windowManager) {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setHorizontallyScrolling(true);
        setFocusable(true);
        setMaxWidth(windowManager.getDefaultDisplay().getWidth());
    }

    /** @param repeat keep scrolling, else scroll the text once */
    public void startScroll(boolean repeat) {
        setMarqueeRepeatLimit(repeat ? -1 : 1);
        setSelected(true);
        isStarting = true;
    }
}
