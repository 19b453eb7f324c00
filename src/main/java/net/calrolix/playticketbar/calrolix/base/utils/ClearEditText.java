/*
 * Makes the widget package's ClearEditText available under the utils package with two of its
 * constructors, adding no behavior of its own.
 */
package net.calrolix.playticketbar.calrolix.base.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 带清除按钮的输入框（见 widget.ClearEditText）
 */
public class ClearEditText extends net.calrolix.playticketbar.calrolix.base.widget.ClearEditText {

    public ClearEditText(Context context) {
        super(context);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
