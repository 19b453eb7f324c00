/*
 * A horizontal LinearLayout holding two equally weighted TextViews built in code. A click selects
 * the segment, recolors both segments in select, and then notifies the listener. Segment labels
 * are set afterwards by position.
 */
package net.calrolix.playticketbar.calrolix.base.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 两段的切换按钮：点一段即选中它（高亮）并回调其位置，默认选中第 0 段
 */
public class SegmentView extends LinearLayout {

    /**
     * Called after the clicked segment is already highlighted, with the TextView and its index 0
     * or 1.
     */
    public interface onSegmentViewClickListener {
        void onSegmentViewClick(View v, int position);
    }

    private final TextView[] segments = new TextView[2];
    /**
     * May stay null; clicks then only change the selection.
     */
    private onSegmentViewClickListener listener;

    public SegmentView(Context context) {
        this(context, null);
    }

    public SegmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Six density-independent pixels: at density 3 that is 18 px of vertical padding and 36 px
        // of horizontal padding.
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < segments.length; i++) {
            // The loop index is copied to a final local so each anonymous listener keeps its own
            // position.
            final int position = i;
            TextView segment = new TextView(context);
            segment.setGravity(Gravity.CENTER);
            segment.setPadding(pad * 2, pad, pad * 2, pad);
            segment.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                    if (listener != null) {
                        listener.onSegmentViewClick(v, position);
                    }
                }
            });
            // Width 0 with weight 1 gives both segments equal width regardless of their text.
            addView(segment, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            segments[i] = segment;
        }
        // Selecting here sets the initial colors; it does not call the listener.
        select(0);
    }

    /**
     * Sets the selected state and the colors on every segment, so exactly one is highlighted after
     * each call.
     */
    private void select(int position) {
        for (int i = 0; i < segments.length; i++) {
            boolean on = i == position;
            segments[i].setSelected(on);
            segments[i].setBackgroundColor(on ? Color.parseColor("#2D7BE5") : Color.WHITE);
            segments[i].setTextColor(on ? Color.WHITE : Color.parseColor("#2D7BE5"));
        }
    }

    public void setSegmentText(String text, int position) {
        // Positions outside 0..1 are ignored rather than throwing.
        if (position >= 0 && position < segments.length) {
            segments[position].setText(text);
        }
    }

    public void setOnSegmentViewClickListener(onSegmentViewClickListener listener) {
        this.listener = listener;
    }
}
