/*
 * Shows progress on the pay password as LENGTH gray boxes, filling the next box with a dot on each
 * add() and clearing the last filled box on each delete(). The view holds no digits, only mCount,
 * which stays between 0 and LENGTH. Tapping the row calls invokeKeyboard, and the add() that fills
 * the last box calls onCompletedAdd.
 */
package com.velvilor.wallet.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Six boxes that show one dot per entered digit of the pay password. Tapping it asks for the
 * keyboard; the sixth dot reports completion.
 */
public class SPSixInputBox extends LinearLayout {
    /**
     * Also the digit limit of SPSafeKeyboard, so the keypad and the boxes agree on six.
     */
    public static final int LENGTH = 6;
    private final TextView[] mBoxes = new TextView[LENGTH];
    private int mCount;
    private onCompletedListener mListener;

    public SPSixInputBox(Context context) {
        this(context, null);
    }

    public SPSixInputBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(20);
            box.setBackgroundColor(0xFFF2F2F2);
            // The height is 44 scaled by screen density, for example 88 px at density 2.0; the
            // side margins of 2 are raw pixels.
            LayoutParams lp = new LayoutParams(0, (int) (44 * context.getResources().getDisplayMetrics().density), 1);
            lp.setMargins(2, 0, 2, 0);
            addView(box, lp);
            mBoxes[i] = box;
        }
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.invokeKeyboard();
                }
            }
        });
    }

    public void setListener(onCompletedListener listener) {
        mListener = listener;
    }

    public int getCount() {
        return mCount;
    }

    public void add() {
        if (mCount >= LENGTH) {
            return;
        }
        // Post-increment: with mCount at 2, box 2 gets the dot and the count becomes 3.
        mBoxes[mCount++].setText("●");
        // Only the add that makes the count exactly LENGTH reports; later calls return at the
        // guard above.
        if (mCount == LENGTH && mListener != null) {
            mListener.onCompletedAdd();
        }
    }

    public void delete() {
        if (mCount > 0) {
            // Pre-decrement clears the last filled box; at 0 nothing happens.
            mBoxes[--mCount].setText("");
        }
    }

    public void deleteAll() {
        while (mCount > 0) {
            delete();
        }
    }

    public interface onCompletedListener {
        /** The boxes were tapped: the keyboard should show. */
        void invokeKeyboard();

        /** The sixth digit was entered. */
        void onCompletedAdd();
    }
}
