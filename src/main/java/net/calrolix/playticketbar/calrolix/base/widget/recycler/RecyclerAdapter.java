/*
 * Base adapter that shows a list of items after an optional header view. The items are followed by
 * a load-more footer row while hasMore is set, or replaced by a single empty or error row. mState
 * picks the mode. A data observer moves mState to EMPTY or NORMAL on each full dataset change, but
 * leaves ERROR in place while the list is empty. Item types, holder creation and binding all read
 * mState and shift positions by getTopCount. The footer and the error row share one LoadingView,
 * which passes requests to the load-more listener. Subclasses bind items in convert.
 */
package net.calrolix.playticketbar.calrolix.base.widget.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.calrolix.playticketbar.R;

public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * getItemViewType returns mState itself for the empty and error rows, so these state codes
     * double as view types.
     */
    private final int NORMAL = 0x0011;
    private final int EMPTY = 0x0022;
    private final int ERROR = 0x0033;
    private final int LoadingMore = 0x0111;
    private final int TopViewType = 0x0099;

    private OnLoadMoreListener mRequestLoadMoreListener;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;
    private OnRecyclerViewItemLongClickListener onRecyclerViewItemLongClickListener;
    private OnRecyclerViewItemChildClickListener mChildClickListener;
    /**
     * When set, the header and loading rows get full-span staggered-grid params, so they stretch
     * across every column.
     */
    private boolean STAGGER;
    private View mTopView;

    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;
    private int mState = NORMAL;
    protected Context mContext;
    protected int mLayoutResId, mEmptyRes;
    private boolean mRefreshing;
    private boolean hasMore = false;
    // 添加加载更多View
    private LoadingView mLoadingView;

    public RecyclerAdapter(Context context) {
        this(context, null);
    }

    public RecyclerAdapter(Context context, List<T> data) {
        this(context, 0, data);
    }

    public RecyclerAdapter(Context context, int layoutResId) {
        this(context, layoutResId, null);
    }

    public RecyclerAdapter(Context context, int layoutResId, List<T> data) {
        if (data == null) {
            mData = new ArrayList<>();
        } else {
            // Copies the given list, so later add and remove calls leave the caller's list
            // untouched; a null list starts empty.
            mData = new ArrayList<>(data);
        }
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        if (layoutResId != 0) {
            this.mLayoutResId = layoutResId;
        }
        this.mEmptyRes = R.layout.layout_def_empty;
        mLoadingView = new LoadingView();
        // Only onChanged is overridden, so per-item notifications never update mState. That is why
        // add and remove fall back to notifyDataSetChanged when the list goes to or from one
        // element.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                if (mData.isEmpty()) {
                    // ERROR survives an empty refresh, so the error row stays until data arrives.
                    if (mState != ERROR) {
                        mState = EMPTY;
                    }
                } else {
                    mState = NORMAL;
                }
            }
        });
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.mRequestLoadMoreListener = listener;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.onRecyclerViewItemClickListener = listener;
    }

    public void setOnRecyclerViewItemLongClickListener(OnRecyclerViewItemLongClickListener listener) {
        this.onRecyclerViewItemLongClickListener = listener;
    }

    public void setOnRecyclerViewItemChildClickListener(OnRecyclerViewItemChildClickListener listener) {
        this.mChildClickListener = listener;
    }

    /**
     * @param layoutResId The layout resource id of the view to be shown when empty
     */
    public void setEmptyResource(int layoutResId) {
        mEmptyRes = layoutResId;
    }

    public void remove(int position) {
        // Takes an adapter position. With a header, position 3 removes data index 2 and notifies
        // position 3; position 0 gives -1 and returns without change.
        final int transformPosition = position - getTopCount();
        if (transformPosition < 0) {
            return;
        }
        mData.remove(transformPosition);
        if (mData.isEmpty()) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(position);
        }
    }

    public void add(int index, T item) {
        mData.add(index, item);
        // A size of 1 means the list was empty, so a full change is needed for the observer to
        // leave EMPTY. Otherwise the insert is at index plus the header count.
        if (mData.size() == 1) {
            notifyDataSetChanged();
        } else {
            notifyItemInserted(getTopCount() + index);
        }
    }

    public void add(T item) {
        mData.add(item);
        if (mData.size() == 1) {
            notifyDataSetChanged();
        } else {
            notifyItemInserted(getTopCount() + mData.size() - 1);
        }
    }

    public void setNewData(List<T> data) {
        // Keeps the caller's list itself, unlike the constructor. If a load-more listener is set,
        // a further page is assumed and the footer row is shown.
        mData = data;
        if (mRequestLoadMoreListener != null) {
            hasMore = true;
        }
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        // Sends no notification; the caller must notify the adapter itself.
        mData.addAll(data);
    }

    public void clear() {
        // Also sends no notification, so mState is not updated until the adapter is notified.
        mData.clear();
    }

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        // 判断是否为顶部View
        if (mTopView != null) {
            // Takes an adapter position. With a header, position 0 gives null and position 1 gives
            // mData.get(0); positions past the data, such as the footer, give null.
            position -= 1;
        }
        if (position < 0) {
            return null;
        } else if (position >= mData.size()) {
            return null;
        } else {
            return mData.get(position);
        }
    }

    public void setTopView(View topView) {
        this.mTopView = topView;
    }

    @Override
    public int getItemCount() {
        if (mState == EMPTY || mState == ERROR) {
            // Empty or error shows the header plus one status row. Otherwise, for example, 5 items
            // with a header and hasMore give 5 + 1 + 1 = 7.
            return 1 + getTopCount();
        } else {
            return mData.size() + (hasMore ? 1 : 0) + getTopCount();
        }
    }

    public int getTopCount() {
        return mTopView == null ? 0 : 1;
    }

    public int getDataSize() {
        return mData.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // 如果不是普通View顶部View的类型就是返回特殊类型
        if (mTopView != null) {
            // The header always takes position 0, and later positions shift down by one before the
            // state check.
            if (position == 0) {
                return TopViewType;
            }
            position -= 1;
        }
        switch (mState) {
            case NORMAL:
                // The footer sits right after the last item: with 5 items it is at shifted
                // position 5.
                if (hasMore && position == mData.size()) {
                    return LoadingMore;
                }
                return getDefItemViewType(position);
            default:
                return mState;
        }
    }

    /**
     * Subclasses override this for several item layouts; positions here are already shifted past
     * the header.
     */
    protected int getDefItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 顶部布局单独创建
        if (viewType == TopViewType) {
            BaseViewHolder holder = new BaseViewHolder(mContext, mTopView);
            // Marked non-recyclable so its single view is kept rather than returned to the pool.
            holder.setIsRecyclable(false);
            return holder;
        }
        BaseViewHolder holder = null;
        // Creation switches on mState, not only on viewType, so a holder created after a state
        // change follows the current state.
        switch (mState) {
            case NORMAL:
                if (viewType == LoadingMore) {
                    holder = getLoadingView(parent);
                } else {
                    holder = onCreateItemViewHolder(parent, viewType);
                }
                break;
            case EMPTY:
                holder = new BaseViewHolder(mContext, mLayoutInflater.inflate(mEmptyRes, parent, false));
                holder.setIsRecyclable(false);
                break;
            case ERROR:
                // The error row reuses the loading view; its retry button calls onLoadMore, which
                // sends the request again.
                holder = getLoadingView(parent);
                holder.setIsRecyclable(false);
                break;
        }
        return holder;
    }

    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(mContext, mLayoutInflater.inflate(mLayoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        switch (holder.getItemViewType()) {
            case NORMAL:
                // Binds by getLayoutPosition, and getItem removes the header offset.
                convert(holder, getItem(holder.getLayoutPosition()));
                break;
            case EMPTY:
            case ERROR:
                break;
            case LoadingMore:
                onLoadMore(holder);
                break;
            case TopViewType:
                if (STAGGER) {
                    StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                    layoutParams.setFullSpan(true);
                    mTopView.setLayoutParams(layoutParams);
                }
                break;
            default:
                convert(holder, getItem(holder.getLayoutPosition()));
                break;

        }
    }

    private BaseViewHolder getLoadingView(ViewGroup parent) {
        // Inflated once, and the listener is captured at that moment. A later
        // setOnLoadMoreListener on the adapter does not reach a LoadingView that is already built.
        if (mLoadingView.getView() == null) {
            View view = mLayoutInflater.inflate(R.layout.layout_recycler_load, parent, false);
            mLoadingView.setContent((ViewGroup) view, mRequestLoadMoreListener);
        }
        if (STAGGER) {
            StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(
                    StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT,
                    StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
            layoutParams.setFullSpan(true);
            mLoadingView.getView().setLayoutParams(layoutParams);
        }
        // Each call wraps the same shared view in a new holder.
        return new BaseViewHolder(mContext, mLoadingView.getView());
    }

    private void onLoadMore(RecyclerView.ViewHolder holder) {
        mLoadingView.onLoadMore();
    }

    public boolean hasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }


    public void setGridMode(boolean is) {
        STAGGER = is;
    }

    public void onLoadSuccess(List<T> data, boolean isPull, boolean hasMore) {
        // A pull replaces the list, while any other load appends the page. The state returns to
        // NORMAL and hasMore is cleared, so the footer row is dropped.
        if (isPull) {
            this.mData.clear();
        }
        this.mData.addAll(data);
        this.hasMore = false;
        this.mState = NORMAL;
        notifyDataSetChanged();
        // Only an append stops the footer spinner; this is skipped if no LoadingView has been
        // inflated yet.
        if (!isPull && mLoadingView.getView() != null) {
            mLoadingView.onLoadFinish(true);
        }
    }

    public void onLoadError() {
        // With no data, the whole list becomes the error row; with data, the footer shows retry
        // instead.
        if (mData.isEmpty()) {
            this.mState = ERROR;
            notifyDataSetChanged();
        } else {
            if (mLoadingView.getView() != null) {
                mLoadingView.onLoadFinish(false);
            }
        }
    }

    public LoadingView getLoadingView() {
        return mLoadingView;
    }

    public void isRefreshing(boolean state) {
        this.mRefreshing = state;
    }

    protected abstract void convert(BaseViewHolder holder, T item);

    public int getItemIndex(T data) {
        // A missing item gives indexOf -1, so the result is -1 + getTopCount(): 0 with a header,
        // -1 without.
        return getData().indexOf(data) + getTopCount();
    }

    /**
     * 删除
     *
     * @param data
     */
    public void removeItem(T data) {
        int position = getItemIndex(data);
        // Rejects missing items: the index must reach at least getTopCount(), so 0 with a header
        // fails the check.
        if (position > getTopCount() - 1) {
            remove(position);
        }
    }


    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnRecyclerViewItemLongClickListener {
        boolean onItemLongClick(View view, int position);
    }

    public interface OnRecyclerViewItemChildClickListener {
        void onItemChildClick(RecyclerAdapter baseQuickAdapter, View view, int position);
    }

    public interface OnLoadMoreListener {
        void onLoadMoreRequested();
    }

    /**
     * position is a public field that the binding code must set before a click; the click passes
     * this adapter, the clicked view and that position on.
     */
    public class OnItemChildClickListener implements View.OnClickListener {
        public int position;

        @Override
        public void onClick(View v) {
            if (mChildClickListener != null) {
                mChildClickListener.onItemChildClick(RecyclerAdapter.this, v, position);
            }
        }
    }
}
