package com.velvilor.wallet.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The wallet's Button, so that its layouts and screens name one type for it.
 */
public class SPButton extends Button {

    public SPButton(Context context) {
        super(context);
    }

    public SPButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
