/*
 * Answers the pull checks from RecyclerView's own scroll limits.
 */
package net.calrolix.playticketbar.calrolix.base.refresh_load;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class PullableRecyclerView extends RecyclerView implements Pullable {

    public PullableRecyclerView(Context context) {
        super(context);
    }

    public PullableRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PullableRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean canPullDown() {
        // True when the list cannot scroll further up, including when it is empty or shorter than
        // the view.
        return !canScrollVertically(-1);
    }

    @Override
    public boolean canPullUp() {
        // True when the list cannot scroll further down.
        return !canScrollVertically(1);
    }
}
