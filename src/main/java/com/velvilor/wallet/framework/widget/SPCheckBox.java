package com.velvilor.wallet.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * The agreement check box.
 */
public class SPCheckBox extends CheckBox {

    public SPCheckBox(Context context) {
        super(context);
    }

    public SPCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCheckStatus(boolean checked) {
        setChecked(checked);
    }
}
