/*
 * Adds a pull-down refresh header and a load-more footer to a ListView. Dragging while the first
 * row is visible grows the header by the finger's travel divided by RADIO. Releasing at or past
 * the header's natural height locks it open, sets refreshing and calls onRefresh; releasing short
 * of that collapses it. The footer is attached only while pull-load is enabled. An idle scroll
 * that ends on the last position, or a tap on the footer, calls onLoadMore unless a load or
 * refresh is running or noMore is set. The host clears these flags through stopRefresh,
 * stopLoadMore or noMore.
 */
package net.calrolix.playticketbar.calrolix.base.refresh_load.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import net.calrolix.playticketbar.R;

/**
 * 带下拉刷新头部和加载更多底部的 ListView。头部算作一个 header view（position 要减去 getHeaderViewsCount()）。
 * 下拉头部超过其高度后松手刷新；滚到底（或点底部）加载更多。
 */
public class ListView_refresh_load extends ListView implements AbsListView.OnScrollListener {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * Drag damping: a 90 px finger move opens the header by 50 px (90 / 1.8).
     */
    private static final float RADIO = 1.8f;

    private IXListViewListener mListener;
    private View headerView;
    private TextView headerText;
    private int headerHeight;
    private View footerView;
    private TextView footerText;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable = false;
    private boolean refreshing = false;
    private boolean loading = false;
    private boolean noMore = false;
    /**
     * Raw Y of the previous touch event, reset to -1 when a gesture ends.
     */
    private float lastY = -1;

    public ListView_refresh_load(Context context) {
        super(context);
        init(context);
    }

    public ListView_refresh_load(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ListView_refresh_load(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        headerView = inflater.inflate(R.layout.refresh_head, this, false);
        headerText = (TextView) headerView.findViewById(R.id.state_tv);
        // A spec of 0 means UNSPECIFIED, so headerHeight is the header's full natural height; it
        // is recorded as the release threshold before the header is collapsed to 0.
        headerView.measure(0, 0);
        headerHeight = headerView.getMeasuredHeight();
        setHeaderHeight(0);
        // Passing false for isSelectable keeps the header from being clicked or selected as a list
        // item.
        addHeaderView(headerView, null, false);

        footerView = inflater.inflate(R.layout.load_more, this, false);
        footerText = (TextView) footerView.findViewById(R.id.loadstate_tv);
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        // The list listens to its own scroll state so it can trigger load-more.
        setOnScrollListener(this);
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
        if (!enable) {
            setHeaderHeight(0);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        if (enable) {
            noMore = false;
            // The footer is added only once; later enable calls just reset its text and the noMore
            // flag.
            if (getFooterViewsCount() == 0) {
                addFooterView(footerView, null, false);
            }
            footerText.setText(R.string.pullup_to_load);
        } else if (getFooterViewsCount() > 0) {
            removeFooterView(footerView);
        }
    }

    public void stopRefresh() {
        refreshing = false;
        // A finished refresh also clears noMore, so loading more is allowed again after the data
        // is reloaded.
        noMore = false;
        setHeaderHeight(0);
        headerText.setText(R.string.pull_to_refresh);
    }

    public void stopLoadMore() {
        loading = false;
        footerText.setText(R.string.pullup_to_load);
    }

    /**
     * 没有更多数据：停止加载并提示
     */
    public void noMore() {
        loading = false;
        noMore = true;
        footerText.setText(R.string.load_no_more);
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = headerView.getLayoutParams();
        // Before the header is attached it may have no layout params, so new ones are made;
        // negative heights are clamped to 0.
        if (lp == null) {
            lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        lp.height = Math.max(height, 0);
        headerView.setLayoutParams(lp);
    }

    private void startLoadMore() {
        // Only one request runs at a time: a running refresh or load, a disabled footer, or an
        // exhausted list all block it.
        if (!pullLoadEnable || loading || refreshing || noMore) {
            return;
        }
        loading = true;
        footerText.setText(R.string.loading);
        if (mListener != null) {
            mListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // dy is measured from the previous event, not from the down point, so each move
                // adds only its own delta to the current header height.
                float dy = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                int current = headerView.getLayoutParams() == null ? 0 : headerView.getLayoutParams().height;
                // The drag is taken over only at the top of the list, and only when the header is
                // already open or the finger moves down. Moving up while open shrinks the header:
                // current 40 and dy -18 give 40 - 10 = 30.
                if (pullRefreshEnable && !refreshing && getFirstVisiblePosition() == 0 && (current > 0 || dy > 0)) {
                    int h = (int) (current + dy / RADIO);
                    setHeaderHeight(h);
                    headerText.setText(h >= headerHeight ? R.string.release_to_refresh : R.string.pull_to_refresh);
                    // Returning true skips super, so the list does not scroll while the header is
                    // being resized.
                    return true;
                }
                break;
            default:
                // Handles up, cancel and every other action; the header either locks open or
                // collapses.
                lastY = -1;
                if (pullRefreshEnable && !refreshing && headerView.getLayoutParams() != null) {
                    // The headerHeight > 0 check means a header that measured to zero never
                    // triggers a refresh on release.
                    if (headerView.getLayoutParams().height >= headerHeight && headerHeight > 0) {
                        refreshing = true;
                        // Snaps the header to exactly its natural height while refreshing, however
                        // far it was pulled.
                        setHeaderHeight(headerHeight);
                        headerText.setText(R.string.refreshing);
                        if (mListener != null) {
                            mListener.onRefresh();
                        }
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes header and footer views, so this fires when the footer, or the last
        // row if there is no footer, is the last visible position once scrolling stops.
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
