package com.velvilor.wallet.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The wallet's TextView, so that its layouts and screens name one type for it.
 */
public class SPTextView extends TextView {

    public SPTextView(Context context) {
        super(context);
    }

    public SPTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
