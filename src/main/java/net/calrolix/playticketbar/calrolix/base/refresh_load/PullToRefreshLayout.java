/*
 * Lays out a header, a content view and a footer stacked vertically, shifted together by pullDownY
 * plus pullUpY. dispatchTouchEvent sees every touch, halves the finger movement, and grows either
 * offset only when the content sits at the matching edge. Crossing the header or footer height
 * switches to a release state. On finger up, the layout enters REFRESHING or LOADING and calls the
 * listener; hide then animates to the resting offset. The caller must then call refreshFinish or
 * loadmoreFinish. finish shows the result text for a second and then collapses.
 */
package net.calrolix.playticketbar.calrolix.base.refresh_load;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.calrolix.playticketbar.R;

/**
 * 下拉刷新、上拉加载的容器。子视图：只有内容视图时，头部(refresh_head)和底部(load_more)由本类加上；
 * 也可在布局中依次放 头部、内容、底部 三个子视图。内容视图实现 Pullable 时按它判断能否拉动，
 * 否则按能否继续滚动判断。
 * 结束时 refreshFinish/loadmoreFinish 传入结果：0 成功，1 失败，2（加载）没有更多数据。
 */
public class PullToRefreshLayout extends RelativeLayout {

    /**
     * Result codes passed to refreshFinish and loadmoreFinish.
     */
    public static final int SUCCEED = 0;
    public static final int FAIL = 1;
    public static final int NO_MORE = 2;

    /**
     * Internal states; a drag changes the state only while it is INIT or one of the release
     * states.
     */
    private static final int INIT = 0;
    private static final int RELEASE_TO_REFRESH = 1;
    private static final int REFRESHING = 2;
    private static final int RELEASE_TO_LOAD = 3;
    private static final int LOADING = 4;
    /**
     * Set directly by finish while the result text is showing, so dragging cannot change the text.
     */
    private static final int DONE = 5;

    /**
     * 拉动距离与手指移动距离之比
     */
    private static final float RADIO = 2f;
    /**
     * Milliseconds the result text stays visible before collapsing.
     */
    private static final long RESULT_SHOW_TIME = 1000;

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    private OnRefreshListener mListener;
    private int state = INIT;
    /**
     * Kept at 0 or above; it is the amount the header is pulled into view.
     */
    private float pullDownY = 0;
    /**
     * Kept at 0 or below; its magnitude is the amount the footer is pulled into view.
     */
    private float pullUpY = 0;
    private float lastY;
    /**
     * Both are copied from the measured header and footer heights on every layout, so they are 0
     * before the first layout.
     */
    private float refreshDist;
    private float loadmoreDist;
    private boolean pulling;
    /**
     * Switches for each direction; turning one off only prevents a new pull from starting in that
     * direction.
     */
    private boolean downPull = true;
    private boolean upPull = true;

    private View refreshView;
    private View pullableView;
    private View loadmoreView;
    private TextView refreshStateText;
    private TextView loadStateText;
    private ValueAnimator animator;
    /**
     * Bound to the main looper so the delayed collapse runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public PullToRefreshLayout(Context context) {
        super(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    /**
     * 是否允许下拉刷新
     */
    public void setDownPull(boolean downPull) {
        this.downPull = downPull;
    }

    /**
     * 是否允许上拉加载
     */
    public void setUpPull(boolean upPull) {
        this.upPull = upPull;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initChildren();
    }

    private void initChildren() {
        // Returns early once a content view is known, since this is reached from onFinishInflate,
        // onLayout and autoRefresh.
        if (pullableView != null) {
            return;
        }
        // With three or more children, the first three are taken as header, content and footer in
        // that order. Otherwise child 0 is the content, and the default header and footer are
        // inflated and appended.
        if (getChildCount() >= 3) {
            refreshView = getChildAt(0);
            pullableView = getChildAt(1);
            loadmoreView = getChildAt(2);
        } else {
            pullableView = getChildAt(0);
            LayoutInflater inflater = LayoutInflater.from(getContext());
            refreshView = inflater.inflate(R.layout.refresh_head, this, false);
            loadmoreView = inflater.inflate(R.layout.load_more, this, false);
            addView(refreshView);
            addView(loadmoreView);
        }
        // The state texts may be null if a custom header or footer lacks these ids; changeState
        // checks for that.
        refreshStateText = (TextView) refreshView.findViewById(R.id.state_tv);
        loadStateText = (TextView) loadmoreView.findViewById(R.id.loadstate_tv);
        changeState(INIT);
    }

    private boolean contentCanPullDown() {
        if (pullableView instanceof Pullable) {
            return ((Pullable) pullableView).canPullDown();
        }
        // Without Pullable, the content counts as at the top when it cannot scroll further up.
        return pullableView != null && !pullableView.canScrollVertically(-1);
    }

    private boolean contentCanPullUp() {
        if (pullableView instanceof Pullable) {
            return ((Pullable) pullableView).canPullUp();
        }
        return pullableView != null && !pullableView.canScrollVertically(1);
    }

    /**
     * Each text view changes only for the states that concern it, so for example LOADING leaves
     * the header text untouched.
     */
    private void changeState(int to) {
        state = to;
        if (refreshStateText != null) {
            switch (to) {
                case INIT:
                    refreshStateText.setText(R.string.pull_to_refresh);
                    break;
                case RELEASE_TO_REFRESH:
                    refreshStateText.setText(R.string.release_to_refresh);
                    break;
                case REFRESHING:
                    refreshStateText.setText(R.string.refreshing);
                    break;
                default:
                    break;
            }
        }
        if (loadStateText != null) {
            switch (to) {
                case INIT:
                    loadStateText.setText(R.string.pullup_to_load);
                    break;
                case RELEASE_TO_LOAD:
                    loadStateText.setText(R.string.release_to_load);
                    break;
                case LOADING:
                    loadStateText.setText(R.string.loading);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Overriding dispatch rather than interception lets the layout see moves even when the
        // content has consumed the gesture.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                pulling = false;
                if (animator != null) {
                    // A new touch stops any collapse in progress, so the finger takes over from
                    // the current offset.
                    animator.cancel();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Halving the movement means a 100px finger drag moves the content 50px.
                float dy = (ev.getY() - lastY) / RADIO;
                lastY = ev.getY();
                // An active pull continues regardless of edges. A new pull starts only when moving
                // down, with no pull-up active, pulling down enabled, no load running, and the
                // content at its top.
                if (pullDownY > 0 || (pullUpY == 0 && dy > 0 && downPull && state != LOADING && contentCanPullDown())) {
                    // Clamping at 0 ends the pull-down when the finger moves back past its start;
                    // a later move can then begin a pull-up.
                    pullDownY = Math.max(0, pullDownY + dy);
                    pulling = pullDownY > 0;
                    if (state == INIT || state == RELEASE_TO_REFRESH) {
                        // For example, with a 120px header, an offset of 130 gives
                        // RELEASE_TO_REFRESH and dropping back to 100 returns to INIT. During
                        // REFRESHING the offset moves but the state stays.
                        changeState(pullDownY >= refreshDist ? RELEASE_TO_REFRESH : INIT);
                    }
                } else if (pullUpY < 0 || (dy < 0 && upPull && state != REFRESHING && contentCanPullUp())) {
                    pullUpY = Math.min(0, pullUpY + dy);
                    pulling = pullUpY < 0;
                    if (state == INIT || state == RELEASE_TO_LOAD) {
                        changeState(-pullUpY >= loadmoreDist ? RELEASE_TO_LOAD : INIT);
                    }
                } else {
                    pulling = false;
                }
                if (pulling) {
                    requestLayout();
                    // While pulling, the event is rewritten to CANCEL before it reaches the
                    // children, so the content stops its own scrolling and clicks.
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a release state starts work. In every case hide then moves the offset to
                // where the current state should rest.
                if (state == RELEASE_TO_REFRESH) {
                    changeState(REFRESHING);
                    if (mListener != null) {
                        mListener.onRefresh(this);
                    }
                } else if (state == RELEASE_TO_LOAD) {
                    changeState(LOADING);
                    if (mListener != null) {
                        mListener.onLoadMore(this);
                    }
                }
                hide();
                break;
            default:
                break;
        }
        super.dispatchTouchEvent(ev);
        // Always claiming the event keeps the rest of the gesture coming to this layout.
        return true;
    }

    /**
     * 回到当前状态应停的位置：刷新/加载中停在头部/底部高度，否则收起
     */
    private void hide() {
        final float fromDown = pullDownY;
        final float fromUp = pullUpY;
        // During refresh the header stays at most fully shown. For example, released at 150 with a
        // 120px header, it animates to 120; a smaller offset stays where it is. Every other state
        // collapses to 0.
        final float toDown = state == REFRESHING ? Math.min(fromDown, refreshDist) : 0;
        final float toUp = state == LOADING ? Math.max(fromUp, -loadmoreDist) : 0;
        if (animator != null) {
            animator.cancel();
        }
        // The animated fraction runs from 0 to 1 over 200ms, and each step moves both offsets from
        // their start values toward their targets.
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (Float) animation.getAnimatedValue();
                pullDownY = fromDown + (toDown - fromDown) * f;
                pullUpY = fromUp + (toUp - fromUp) * f;
                requestLayout();
            }
        });
        animator.start();
    }

    /**
     * 刷新结束
     *
     * @param refreshResult 0 成功，1 失败
     */
    public void refreshFinish(int refreshResult) {
        if (refreshStateText != null) {
            // Any result other than SUCCEED, including NO_MORE, shows the refresh failure text.
            refreshStateText.setText(refreshResult == SUCCEED ? R.string.refresh_succeed : R.string.refresh_fail);
        }
        finish();
    }

    /**
     * 加载结束
     *
     * @param refreshResult 0 成功，1 失败，2 没有更多数据
     */
    public void loadmoreFinish(int refreshResult) {
        if (loadStateText != null) {
            // SUCCEED and NO_MORE have their own texts; any other value shows the failure text.
            int text = refreshResult == SUCCEED ? R.string.load_succeed
                    : refreshResult == NO_MORE ? R.string.load_no_more : R.string.load_fail;
            loadStateText.setText(text);
        }
        finish();
    }

    private void finish() {
        // When nothing is pulled out there is nothing to show, so the state resets at once.
        if (pullDownY == 0 && pullUpY == 0) {
            changeState(INIT);
            return;
        }
        state = DONE;
        // After RESULT_SHOW_TIME the state returns to INIT, so hide targets 0 and collapses both
        // offsets.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                changeState(INIT);
                hide();
            }
        }, RESULT_SHOW_TIME);
    }

    /**
     * 不用手拉，直接进入刷新
     */
    public void autoRefresh() {
        initChildren();
        // Uses the measured header height, so the header is only shown if a layout has already
        // happened.
        pullDownY = refreshDist;
        changeState(REFRESHING);
        requestLayout();
        if (mListener != null) {
            mListener.onRefresh(this);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        initChildren();
        if (refreshView == null || pullableView == null || loadmoreView == null) {
            super.onLayout(changed, l, t, r, b);
            return;
        }
        // Thresholds follow the children's current measured heights, which RelativeLayout's
        // measure pass has already set.
        refreshDist = refreshView.getMeasuredHeight();
        loadmoreDist = loadmoreView.getMeasuredHeight();
        // Header, content and footer move as one block. For example, with pullDownY 60 the header
        // spans from 60 minus its height to 60 and the content starts at 60; a negative pullUpY
        // lifts the content and reveals the footer below it.
        int offset = (int) (pullDownY + pullUpY);
        int width = r - l;
        refreshView.layout(0, offset - refreshView.getMeasuredHeight(), width, offset);
        pullableView.layout(0, offset, width, offset + pullableView.getMeasuredHeight());
        int bottom = offset + pullableView.getMeasuredHeight();
        loadmoreView.layout(0, bottom, width, bottom + loadmoreView.getMeasuredHeight());
    }
}
