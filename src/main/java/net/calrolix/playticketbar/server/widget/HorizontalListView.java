/*
 * Lays every adapter item side by side in a horizontally scrolling row. The scroll view holds a
 * single LinearLayout. fillRow rebuilds the layout's children from the adapter whenever setAdapter
 * runs or the adapter reports a change through the registered observer.
 */
package net.calrolix.playticketbar.server.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * 横向列表：把适配器的每一项横排在一行里，可横向滚动
 */
public class HorizontalListView extends HorizontalScrollView {
    private final LinearLayout mRow;
    private ListAdapter mAdapter;
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillRow();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRow = new LinearLayout(context);
        mRow.setOrientation(LinearLayout.HORIZONTAL);
        addView(mRow);
    }

    /**
     * The observer moves from the old adapter to the new one, so changes in a replaced adapter no
     * longer rebuild the row.
     */
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        fillRow();
    }

    private void fillRow() {
        // Clearing first keeps items from piling up on each rebuild; the null convertView below
        // means every item view is created anew.
        mRow.removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            mRow.addView(mAdapter.getView(i, null, mRow));
        }
    }
}
