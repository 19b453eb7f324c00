/*
 * Builds six equal-width boxes side by side and keeps the typed characters in a StringBuilder.
 * Each box shows a dot for a filled position. add, remove and removeAll keep the text length and
 * the filled boxes in step: box i shows a dot exactly when i is less than the length. The listener
 * fires when the sixth character arrives.
 */
package net.calrolix.playticketbar.calrolix.base.payment.paypasswordview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 六位支付密码输入框：每位显示为圆点，输满六位时回调 OnInputFinishedListener
 */
public class PayEditText extends LinearLayout {

    public interface OnInputFinishedListener {
        void onInputFinished(String password);
    }

    private static final int LENGTH = 6;

    /**
     * Its length is the number of filled boxes and never exceeds LENGTH.
     */
    private final StringBuilder text = new StringBuilder();
    private final TextView[] boxes = new TextView[LENGTH];
    private OnInputFinishedListener listener;

    public PayEditText(Context context) {
        this(context, null);
    }

    public PayEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.parseColor("#CCCCCC"));
        // Every box is 44dp tall; width 0 with weight 1 splits the row equally among the six
        // boxes.
        int size = (int) (44 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(24);
            box.setTextColor(Color.parseColor("#333333"));
            box.setBackgroundColor(Color.WHITE);
            LayoutParams lp = new LayoutParams(0, size, 1);
            // Only the first box gets a left margin, so with each box's 1px right margin the grey
            // background forms a single 1px border around and between all boxes.
            lp.setMargins(i == 0 ? 1 : 0, 1, 1, 1);
            addView(box, lp);
            boxes[i] = box;
        }
    }

    public void setOnInputFinishedListener(OnInputFinishedListener listener) {
        this.listener = listener;
    }

    /**
     * 输入一位（已满六位时忽略）
     */
    public void add(String value) {
        // Once six characters are held, further input is dropped until remove or removeAll.
        if (text.length() >= LENGTH) {
            return;
        }
        text.append(value);
        // Expects one character per call, because the box lit is the one at the new length minus
        // one. For example, after five digits, adding "7" dots boxes[5] and then hands all six
        // characters to the listener.
        boxes[text.length() - 1].setText("●");
        if (text.length() == LENGTH && listener != null) {
            listener.onInputFinished(text.toString());
        }
    }

    /**
     * 删除最后一位
     */
    public void remove() {
        // On empty input nothing happens. Otherwise the last box is cleared before the character
        // is deleted, since its index comes from the current length.
        if (text.length() > 0) {
            boxes[text.length() - 1].setText("");
            text.deleteCharAt(text.length() - 1);
        }
    }

    public void removeAll() {
        text.setLength(0);
        for (TextView box : boxes) {
            box.setText("");
        }
    }

    public String getText() {
        return text.toString();
    }
}
