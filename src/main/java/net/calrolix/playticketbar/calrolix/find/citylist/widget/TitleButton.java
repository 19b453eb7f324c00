/*
 * A button that cuts any text set on it to a few characters plus an ellipsis before passing it to
 * the normal text handling.
 */
package net.calrolix.playticketbar.calrolix.find.citylist.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.TextView;

public class TitleButton extends Button {
    //是否已经简化过
    private boolean shortened=false;

    public TitleButton(Context context) {
        super(context);
    }

    public TitleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {

        if (text!= null && !"".equals(text)) {
            int count = 3;

            if (shortened) {
                count = 2;
            }

            // Text longer than count+1 is cut: with count 3, "ABCDE" becomes "ABC..." while "ABCD"
            // stays whole; null or empty text passes through unchanged.
            if (text.length() > count + 1) {
                text = text.subSequence(0, count) + "...";

            }
        }
        super.setText(text, type);
    }
}
