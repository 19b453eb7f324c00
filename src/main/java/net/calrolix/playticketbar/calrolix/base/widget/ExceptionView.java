/*
 * Shows one of four status displays (loading, empty, error, no network) using child views found
 * after inflation. The with* methods store texts, icons and a retry listener and return this for
 * chaining. bind attaches the retry click, and setState then toggles the spinner, icon, text and
 * retry button for the chosen state. The children are looked up in onFinishInflate, so the view
 * has to come from a layout with those ids before bind or setState is called.
 */
package net.calrolix.playticketbar.calrolix.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.inter.OnRetryListener;

/**
 * 异常页（layout_exception，ly_base 的 exception_stub）：加载中、无数据、出错、无网络。
 * 先用 with* 设置各状态的文字和图标，bind() 后用 setState 切换；出错和无网络时显示重试按钮。
 */
public class ExceptionView extends LinearLayout {

    private ProgressBar progress;
    private ImageView icon;
    private TextView text;
    private Button retry;

    /**
     * Defaults to false, so loading shows no spinner unless withLoadingIco was called.
     */
    private boolean showLoadingIco;
    private String loadingText = "";
    private String emptyText = "";
    private String errorText = "";
    private String noNetText = "";
    /**
     * Drawable resource ids; 0 (the default) makes showIcon hide the icon.
     */
    private int emptyIco;
    private int errorIco;
    private int noNetIco;
    private OnRetryListener retryListener;

    public ExceptionView(Context context) {
        super(context);
    }

    public ExceptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        progress = (ProgressBar) findViewById(R.id.exception_progress);
        icon = (ImageView) findViewById(R.id.exception_icon);
        text = (TextView) findViewById(R.id.exception_text);
        retry = (Button) findViewById(R.id.exception_retry);
    }

    /**
     * 加载中显示转圈
     */
    public ExceptionView withLoadingIco() {
        showLoadingIco = true;
        return this;
    }

    public ExceptionView withLoadingText(String loadingText) {
        this.loadingText = loadingText;
        return this;
    }

    public ExceptionView withLoadedEmptyText(String emptyText) {
        this.emptyText = emptyText;
        return this;
    }

    public ExceptionView withEmptyIco(int emptyIco) {
        this.emptyIco = emptyIco;
        return this;
    }

    public ExceptionView withLoadedErrorText(String errorText) {
        this.errorText = errorText;
        return this;
    }

    public ExceptionView withErrorIco(int errorIco) {
        this.errorIco = errorIco;
        return this;
    }

    public ExceptionView withbtnNoNetText(String noNetText) {
        this.noNetText = noNetText;
        return this;
    }

    public ExceptionView withNoNetIco(int noNetIco) {
        this.noNetIco = noNetIco;
        return this;
    }

    public ExceptionView withRetryListener(OnRetryListener listener) {
        this.retryListener = listener;
        return this;
    }

    /**
     * 绑定重试按钮
     */
    public ExceptionView bind() {
        // The listener is read when the button is clicked, so setting it with withRetryListener
        // after bind still takes effect.
        retry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (retryListener != null) {
                    retryListener.onRetry();
                }
            }
        });
        return this;
    }

    public void setState(LoadingState state) {
        // Every call makes the whole view visible; hiding it again is left to the caller.
        setVisibility(VISIBLE);
        // The spinner needs both the loading state and the withLoadingIco flag.
        progress.setVisibility(state == LoadingState.STATE_LOADING && showLoadingIco ? VISIBLE : GONE);
        retry.setVisibility(state == LoadingState.STATE_ERROR || state == LoadingState.STATE_NO_NET ? VISIBLE : GONE);
        switch (state) {
            case STATE_LOADING:
                // Loading passes 0, so no icon shows during loading.
                showIcon(0);
                text.setText(loadingText);
                break;
            case STATE_EMPTY:
                showIcon(emptyIco);
                text.setText(emptyText);
                break;
            case STATE_NO_NET:
                showIcon(noNetIco);
                text.setText(noNetText);
                break;
            // Any other state value also shows the error text and icon, but the retry button
            // appears only for STATE_ERROR and STATE_NO_NET.
            case STATE_ERROR:
            default:
                showIcon(errorIco);
                text.setText(errorText);
                break;
        }
    }

    private void showIcon(int res) {
        // A resource id of 0 means no icon, so the ImageView is hidden rather than cleared.
        if (res != 0) {
            icon.setImageResource(res);
            icon.setVisibility(VISIBLE);
        } else {
            icon.setVisibility(GONE);
        }
    }
}
