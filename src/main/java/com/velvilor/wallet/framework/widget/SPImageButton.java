package com.velvilor.wallet.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * The wallet's ImageButton, so that its layouts and screens name one type for it.
 */
public class SPImageButton extends ImageButton {

    public SPImageButton(Context context) {
        super(context);
    }

    public SPImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
