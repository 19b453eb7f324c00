package com.velvilor.wallet.home.manager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.velvilor.core.appertizers.SPLog;

/**
 * A LinearLayoutManager that survives the adapter's lists changing under a running layout (the
 * home refills them in place).
 */
public class SPWrapContentLinearLayoutManager extends LinearLayoutManager {

    public SPWrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            SPLog.w("Exception", e);
        }
    }
}
