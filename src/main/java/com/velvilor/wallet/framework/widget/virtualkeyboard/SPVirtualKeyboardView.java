/*
 * Types into mTarget, the EditText last passed to setEditTextClick, from a keypad of digit rows
 * plus a row holding 完成. A digit replaces the current selection, and delete removes the selection
 * or the character before the cursor. The bottom-left key is the flag key: applyFlag relabels it
 * with the flag's extra key and disables it when that key is empty. setNotUseSystemKeyBoard and
 * setEditTextHide each set the field's single focus listener, so a later call on the same field
 * replaces the earlier one.
 */
package com.velvilor.wallet.framework.widget.virtualkeyboard;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The in-app number keyboard at the bottom of a form: it types into the field last given to
 * setEditTextClick, with the extra key of that field's flag.
 */
public class SPVirtualKeyboardView extends LinearLayout {
    private static final String DELETE = "⌫";
    /**
     * Matched by its text in onKey, where it hides the keyboard instead of typing.
     */
    private static final String HIDE = "完成";
    private EditText mTarget;
    /**
     * BANKCARD until setEditTextClick gives a field its own flag, so the flag key starts blank and
     * disabled.
     */
    private SPVirtualKeyBoardFlag mFlag = SPVirtualKeyBoardFlag.BANKCARD;
    private Button mExtraKey;

    public SPVirtualKeyboardView(Context context) {
        this(context, null);
    }

    public SPVirtualKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        String[][] rows = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {"", "0", DELETE}, {HIDE}};
        for (String[] keys : rows) {
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(HORIZONTAL);
            for (final String key : keys) {
                final Button button = new Button(context);
                button.setText(key);
                if (key.isEmpty()) {
                    // Only the bottom-left key in rows has empty text, so this field ends up as
                    // that button; applyFlag in the constructor depends on it being set.
                    mExtraKey = button;
                }
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the button's current text rather than the label it was built with,
                        // so the flag key sends whatever applyFlag set, for example "." under
                        // DECIMAL.
                        onKey(button.getText().toString());
                    }
                });
                line.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        applyFlag();
    }

    /** The field takes no system keyboard; tapping it shows this one. */
    public void setNotUseSystemKeyBoard(final EditText editText) {
        editText.setShowSoftInputOnFocus(false);
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus on a field shows the keyboard only while that field is the current target.
                if (hasFocus && editText == mTarget) {
                    setVisibility(VISIBLE);
                }
            }
        });
    }

    /** Makes the field the one typed into, with the flag's layout, and shows the keyboard. */
    public void setEditTextClick(EditText editText, SPVirtualKeyBoardFlag flag) {
        mTarget = editText;
        mFlag = flag;
        applyFlag();
        // A field that already has focus gets no new focus event, so the keyboard is shown here
        // directly.
        if (editText.hasFocus()) {
            setVisibility(VISIBLE);
        }
    }

    /** The field uses the system keyboard: this one hides while it has focus. */
    public void setEditTextHide(EditText editText) {
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    hideKeyBoard();
                }
            }
        });
    }

    public void hideKeyBoard() {
        setVisibility(GONE);
    }

    private void applyFlag() {
        mExtraKey.setText(mFlag.getExtraKey());
        // BANKCARD's extra key is empty, so the key goes blank and cannot be tapped.
        mExtraKey.setEnabled(!mFlag.getExtraKey().isEmpty());
    }

    private void onKey(String key) {
        if (HIDE.equals(key)) {
            hideKeyBoard();
            return;
        }
        // Nothing is typed before a target is set, and the blank key is ignored.
        if (mTarget == null || key.isEmpty()) {
            return;
        }
        Editable text = mTarget.getText();
        // Selection offsets are -1 when the field has no cursor; clamping to 0 makes such input go
        // to the start.
        int start = Math.max(mTarget.getSelectionStart(), 0);
        int end = Math.max(mTarget.getSelectionEnd(), 0);
        if (DELETE.equals(key)) {
            // start can be past end when the selection was made backwards, hence min and max.
            if (start != end) {
                text.delete(Math.min(start, end), Math.max(start, end));
            } else if (start > 0) {
                // With "123" and the cursor at 3, this removes "3"; at 0 nothing is removed.
                text.delete(start - 1, start);
            }
        } else {
            // With no selection start equals end, so this inserts: "12" with the cursor at 1 and
            // key "5" becomes "152".
            text.replace(Math.min(start, end), Math.max(start, end), key);
        }
    }
}
