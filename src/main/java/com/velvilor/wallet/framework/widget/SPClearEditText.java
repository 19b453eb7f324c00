package com.velvilor.wallet.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An input for codes; a long press offers paste only when setLongClick() allowed it.
 */
public class SPClearEditText extends EditText {

    public SPClearEditText(Context context) {
        super(context);
        setLongClickable(false);
    }

    public SPClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLongClickable(false);
    }

    /** Allows pasting (a received SMS code) with a long press. */
    public void setLongClick() {
        setLongClickable(true);
    }
}
