/*
 * Drives the footer row a list shows while it fetches more items. It finds a progress spinner, a
 * retry button and a tap-to-load text inside a given layout, switches which one is visible, and
 * calls the load-more listener. onLoadMore starts the spinner and the request when automatic
 * loading is on; otherwise it shows the tap-to-load text. onLoadFinish stops the spin and, on
 * failure, swaps the spinner for the retry button. Taps on retry or on the load text both go
 * through onLoadMore. setContent must run before any other view method, because the no-argument
 * constructor leaves every view null.
 */
package net.calrolix.playticketbar.calrolix.base.widget.recycler;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.RecyclerAdapter.OnLoadMoreListener;

public class LoadingView implements View.OnClickListener {
    private OnLoadMoreListener mListener;
    private View viewGroup, progress, retryView;
    private TextView staticLoadText;
    private boolean autoLoadMore = true;
    /**
     * When true, a tap on the load text turns automatic loading back on before reloading; a tap on
     * retry never changes it.
     */
    private boolean manuallyLoadOnce;
    private Animation mAnimation;

    public LoadingView(ViewGroup viewGroup, OnLoadMoreListener listener) {
        setContent(viewGroup, listener);
    }

    public LoadingView() {
    }

    public void setContent(ViewGroup viewGroup, OnLoadMoreListener listener) {
        this.viewGroup = viewGroup;
        this.progress = viewGroup.findViewById(R.id.progress);
        this.retryView = viewGroup.findViewById(R.id.bn_retry);
        this.staticLoadText = (TextView) viewGroup.findViewById(R.id.bn_load);
        retryView.setOnClickListener(this);
        staticLoadText.setOnClickListener(this);
        setOnLoadMoreListener(listener);
        // Spins about the view's own centre (0.5 of width and height), one turn per 500 ms. A
        // repeat count of INFINITE repeats without end, until onLoadFinish clears it.
        mAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mAnimation.setInterpolator(new LinearInterpolator());
        mAnimation.setRepeatCount(Animation.INFINITE);
        mAnimation.setDuration(500);
    }

    @Override
    public void onClick(View v) {
        // Only the load text with manuallyLoadOnce set flips autoLoadMore. Otherwise, with
        // autoLoadMore false, onLoadMore just shows the text again and sends no request.
        if (v.getId() == R.id.bn_load && manuallyLoadOnce) {
            autoLoadMore = true;
        }
        onLoadMore();
    }

    public void onLoadMore() {
        // Retry is hidden on every request and comes back only through onLoadFinish(false).
        retryView.setVisibility(View.GONE);
        if (autoLoadMore) {
            staticLoadText.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
            progress.startAnimation(mAnimation);
            if (mListener != null) {
                mListener.onLoadMoreRequested();
            }
        } else {
            staticLoadText.setVisibility(View.VISIBLE);
            progress.setVisibility(View.GONE);
        }
    }

    public void onLoadFinish(boolean success) {
        // On success the spinner stays visible but stops turning; only a failure hides it.
        progress.clearAnimation();
        if (!success) {
            progress.setVisibility(View.GONE);
            retryView.setVisibility(View.VISIBLE);
        }
    }

    public OnLoadMoreListener getmListener() {
        return mListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener mListener) {
        this.mListener = mListener;
    }

    public View getView() {
        return viewGroup;
    }

    public boolean isAutoLoadMore() {
        return autoLoadMore;
    }

    public void setAutoLoadMore(boolean autoLoadMore, boolean manuallyLoadOnce) {
        this.autoLoadMore = autoLoadMore;
        this.manuallyLoadOnce = manuallyLoadOnce;
    }
}
