/*
 * Lays out a label and a value side by side. The label takes its text once, from the layout's
 * android:text attribute. The value gets a 12dp left margin and all remaining width, and it is the
 * only part that setText, getText and setTextColor touch.
 */
package com.velvilor.wallet.framework.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of a label (android:text of the layout) and a value.
 */
public class SPTwoTextView extends LinearLayout {
    private final TextView mLabel;
    private final TextView mValue;

    public SPTwoTextView(Context context) {
        this(context, null);
    }

    public SPTwoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mLabel = new TextView(context);
        mValue = new TextView(context);
        // Only android.R.attr.text is requested, so index 0 is that attribute; getText returns
        // null when the layout does not set it, leaving the label empty.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        mLabel.setText(a.getText(0));
        // The label text has already been read, so the TypedArray can go back to the pool here.
        a.recycle();
        addView(mLabel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        LayoutParams valueParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        // 12 is scaled by density, for example 36 px at density 3.0.
        valueParams.leftMargin = (int) (12 * context.getResources().getDisplayMetrics().density);
        addView(mValue, valueParams);
    }

    /**
     * Changes only the value; after construction the label never changes.
     */
    public void setText(String text) {
        mValue.setText(text);
    }

    public CharSequence getText() {
        return mValue.getText();
    }

    public void setTextColor(int color) {
        mValue.setTextColor(color);
    }
}
