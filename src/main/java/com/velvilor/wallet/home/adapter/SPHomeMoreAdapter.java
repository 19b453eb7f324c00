/*
 * Lays out all services as one SPHomeGridView per SPCategoryBean, each created with the new-home
 * flag and a fixed version string. Every grid is bound through setHomeMoreGrid with its category,
 * whether it comes first, and its position. Each tap passes through a wrapper that stores the
 * tapped grid's adapter in mLastGridAdapter before forwarding to the listener from
 * setItemClickListener.
 */
package com.velvilor.wallet.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.velvilor.wallet.home.bean.SPCategoryBean;
import com.velvilor.wallet.home.iface.SPHomeClickListener;
import com.velvilor.wallet.home.view.SPHomeGridView;

import java.util.List;

/**
 * All services: one titled grid per category.
 */
public class SPHomeMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final List<SPCategoryBean> mCategories;
    private SPHomeClickListener mListener;
    /**
     * Null until the first tap.
     */
    private SPRecyclerGridAdapter mLastGridAdapter;

    public SPHomeMoreAdapter(Context context, List<SPCategoryBean> categories) {
        mContext = context;
        mCategories = categories;
    }

    public void setItemClickListener(SPHomeClickListener listener) {
        mListener = listener;
    }

    /** The grid of the entry tapped last. */
    public SPRecyclerGridAdapter getGridAdapter() {
        return mLastGridAdapter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The version string is fixed here rather than passed in, unlike the home adapter's
        // appVersion.
        SPHomeGridView grid = new SPHomeGridView(mContext, true, "5.0.1");
        grid.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(grid) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SPHomeGridView grid = (SPHomeGridView) holder.itemView;
        // position == 0 marks the first category; the wrapper is made anew on each bind, so a
        // recycled grid reports itself.
        grid.setHomeMoreGrid(mCategories.get(position), position == 0, position, new SPHomeClickListener() {
            @Override
            public void onClick(View view, Object item, String tag, int itemPosition, int listPosition) {
                // Stored before forwarding, so the listener can already call getGridAdapter for
                // the tapped grid.
                mLastGridAdapter = grid.getAdapter();
                if (mListener != null) {
                    mListener.onClick(view, item, tag, itemPosition, listPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCategories.size();
    }
}
