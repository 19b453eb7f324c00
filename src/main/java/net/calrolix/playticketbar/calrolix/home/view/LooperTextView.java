package net.calrolix.playticketbar.calrolix.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The chat screen's scrolling road-info line. The code holds a field of this type and sets nothing
 * on it, so it is a plain TextView that layouts can name.
 */
public class LooperTextView extends TextView {

    public LooperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
