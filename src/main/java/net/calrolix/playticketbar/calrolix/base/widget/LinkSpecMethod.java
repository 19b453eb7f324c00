/*
 * Touch handler for a TextView that consumes DOWN and UP only when the touch lands on a
 * ClickableSpan, and fires that span's click on UP. Every other event returns false, so parent
 * views can handle list clicks and long presses.
 */
package net.calrolix.playticketbar.calrolix.base.widget;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 只处理点在可点击文字（ClickableSpan）上的触摸，其余触摸不消费，交给外层（如列表项点击、长按）
 */
public class LinkSpecMethod extends LinkMovementMethod {

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        // MOVE and other actions are never consumed.
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
            return false;
        }
        // Converts view coordinates into layout coordinates by removing the padding and adding the
        // scroll.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        if (layout == null) {
            return false;
        }
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);
        // An empty range at the offset finds the spans that cover that character. When several
        // overlap, only the first one gets the click.
        ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
        if (links.length == 0) {
            return false;
        }
        if (action == MotionEvent.ACTION_UP) {
            links[0].onClick(widget);
        }
        // DOWN is consumed over a span so that the matching UP also comes here.
        return true;
    }
}
