/*
 * Styles a TextView in code as a round red badge, so any text set later shows white and centred on
 * the shape.
 */
package net.calrolix.playticketbar.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The red unread-count badge: white text on a red round shape.
 */
public class DragPointView extends TextView {

    public DragPointView(Context context) {
        this(context, null);
    }

    public DragPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable badge = new GradientDrawable();
        badge.setColor(Color.parseColor("#F43530"));
        // The radius is 100 dp in pixels, which exceeds half the height of a small badge and so
        // gives fully rounded ends.
        badge.setCornerRadius(100 * context.getResources().getDisplayMetrics().density);
        setBackground(badge);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
    }
}
