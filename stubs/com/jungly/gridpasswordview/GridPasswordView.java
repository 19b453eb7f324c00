// Stand-in for the GridPasswordView widget: six boxes that show a dot per digit typed into a hidden number field, with a change/finish listener, written from its callers.
package com.jungly.gridpasswordview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class GridPasswordView extends FrameLayout {
    public static final int LENGTH = 6;

    public interface OnPasswordChangedListener {
        void onTextChanged(String psw);

        /** All six digits are in. */
        void onInputFinish(String psw);
    }

    private final EditText input;
    private final TextView[] boxes = new TextView[LENGTH];
    private OnPasswordChangedListener listener;

    public GridPasswordView(Context context) {
        this(context, null);
    }

    /**
     * XML attributes reach only FrameLayout. In the real widget, attributes such as the password
     * length, text color and grid color are read from them. Here the count is fixed at six boxes
     * of 44dp with black text and gray borders.
     */
    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        int size = (int) (44 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < LENGTH; i++) {
            boxes[i] = new TextView(context);
            boxes[i].setGravity(Gravity.CENTER);
            boxes[i].setTextColor(Color.BLACK);
            GradientDrawable border = new GradientDrawable();
            border.setStroke(1, Color.GRAY);
            border.setColor(Color.WHITE);
            boxes[i].setBackground(border);
            row.addView(boxes[i], new LinearLayout.LayoutParams(0, size, 1));
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, size));
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        input.setCursorVisible(false);
        input.setTextColor(Color.TRANSPARENT);
        input.setBackgroundColor(Color.TRANSPARENT);
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, size));
        input.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                String psw = s.toString();
                for (int i = 0; i < LENGTH; i++) boxes[i].setText(i < psw.length() ? "\u25CF" : "");
                if (listener == null) return;
                listener.onTextChanged(psw);
                if (psw.length() == LENGTH) listener.onInputFinish(psw);
            }
        });
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        this.listener = listener;
    }

    public String getPassWord() {
        return input.getText().toString();
    }

    public void clearPassword() {
        input.setText("");
    }
}
