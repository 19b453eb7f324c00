package com.velvilor.wallet.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The wallet's RelativeLayout, so that its layouts and screens name one type for it.
 */
public class SPRelativeLayout extends RelativeLayout {

    public SPRelativeLayout(Context context) {
        super(context);
    }

    public SPRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
