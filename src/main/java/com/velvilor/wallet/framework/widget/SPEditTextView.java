package com.velvilor.wallet.framework.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A form row: a label (android:text of the layout), an input (android:hint and android:inputType
 * of the layout) and a bottom line.
 */
public class SPEditTextView extends LinearLayout {
    private final TextView mLabel;
    private final EditText mEditText;
    private final View mLine;
    private ITextChangedListener mListener;

    public SPEditTextView(Context context) {
        this(context, null);
    }

    public SPEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.hint, android.R.attr.inputType});
        CharSequence label = a.getText(0);
        CharSequence hint = a.getText(1);
        int inputType = a.getInt(2, android.text.InputType.TYPE_CLASS_TEXT);
        a.recycle();
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        mLabel = new TextView(context);
        mLabel.setText(label);
        mLabel.setVisibility(label == null ? GONE : VISIBLE);
        mEditText = new EditText(context);
        mEditText.setHint(hint);
        mEditText.setInputType(inputType);
        mEditText.setBackgroundColor(0);
        row.addView(mLabel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        row.addView(mEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mLine = new View(context);
        mLine.setBackgroundColor(0xFFE5E5E5);
        addView(mLine, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mListener != null) {
                    mListener.onTextChanged(SPEditTextView.this, s.toString());
                }
            }
        });
    }

    public EditText getEditText() {
        return mEditText;
    }

    public String getText() {
        return mEditText.getText().toString();
    }

    public void setText(String text) {
        mEditText.setText(text);
    }

    public void setHint(String hint) {
        mEditText.setHint(hint);
    }

    public void setLineShow(boolean show) {
        mLine.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    public void setTextChangedListener(ITextChangedListener listener) {
        mListener = listener;
    }

    public void setWPTextAppearance(int styleRes) {
        mEditText.setTextAppearance(getContext(), styleRes);
    }

    @Override
    public boolean requestFocus(int direction, android.graphics.Rect previouslyFocusedRect) {
        return mEditText.requestFocus(direction, previouslyFocusedRect);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mEditText.setEnabled(enabled);
    }

    public interface ITextChangedListener {
        void onTextChanged(SPEditTextView editTextView, String text);
    }
}
