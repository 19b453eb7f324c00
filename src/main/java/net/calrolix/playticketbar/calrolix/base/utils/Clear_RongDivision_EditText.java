/*
 * Adds a clear icon to RongDivisionEditText. A text watcher shows the icon on the right only while
 * the field has text. A touch released over the right padding area empties the field, and the
 * watcher then hides the icon.
 */
package net.calrolix.playticketbar.calrolix.base.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import net.calrolix.playticketbar.R;

/**
 * 银行卡号输入框（分组见 RongDivisionEditText），有内容时右侧显示清除图标，点击清空
 */
public class Clear_RongDivision_EditText extends RongDivisionEditText {

    private final Drawable clearDrawable;

    public Clear_RongDivision_EditText(Context context) {
        this(context, null);
    }

    public Clear_RongDivision_EditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearDrawable = getResources().getDrawable(R.drawable.icon_edit_clear);
        // setCompoundDrawables uses the drawable's own bounds, so they must be set here or the
        // icon has no size.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        // Covers text already in the field when it is constructed, before the watcher exists.
        showClear(length() > 0);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showClear(s.length() > 0);
            }
        });
    }

    private void showClear(boolean show) {
        Drawable[] d = getCompoundDrawables();
        // Keeps the left, top and bottom drawables and swaps only the right one, at index 2.
        setCompoundDrawables(d[0], d[1], show ? clearDrawable : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getTotalPaddingRight includes the icon and its padding, so only a release over the icon
        // column clears; super still handles the event afterwards.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()) {
            setText("");
        }
        return super.onTouchEvent(event);
    }
}
