/*
 * Builds each subclass screen inside the shared ly_base layout. The title and content ViewStubs
 * are filled from getTitleId and getContentId; only then are views bound, the status bar and
 * keyboard helpers applied and bindView called. A presenter from getPresenter is attached in
 * onCreate and detached in onDestroy, only when the activity also implements IBaseView. The
 * showExceptionPage overloads inflate the exception stub once, cache it in mExceptionView and swap
 * visibility with the content, while showContentPage switches back. Touch dispatch hides the soft
 * keyboard when a press lands outside the focused EditText.
 */
package net.calrolix.playticketbar.calrolix.base.view;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.inter.IBase;
import net.calrolix.playticketbar.calrolix.base.inter.OnRetryListener;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.StatusBarUtil;
import net.calrolix.playticketbar.calrolix.base.view.impl.IBaseView;
import net.calrolix.playticketbar.calrolix.base.widget.ExceptionView;
import net.calrolix.playticketbar.calrolix.message.chat.receiver.ConnectionChangeReceiver;
import net.calrolix.playticketbar.calrolix.message.util.SoftHideKeyBoardUtil;

/**
 * BaseActivity
 * 基本页面viewStub配置
 */

public abstract class BaseActivity extends AppCompatActivity implements IBase {

    protected View mContentView;
    protected View mTitleView;
    protected View mRootView;
    protected ExceptionView mExceptionView;
    protected BasePresenter mPresenter;
    protected Context mContext;


    public ViewStub exceptionStub;
    public ViewStub contentStub;
    protected SwipeRefreshLayout swipe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        AppManager.getAppManager().addActivity(this);

        mContext = this;
        // The presenter is attached before the layout is built, so it is ready by the time
        // bindView runs at the end of onCreate.
        this.mPresenter = getPresenter();
        if (null != mPresenter && this instanceof IBaseView) {
            mPresenter.attach((IBaseView) this);
        }
        //layout
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.ly_base, null);
        //title layout
        ViewStub viewStub = (ViewStub) mRootView.findViewById(R.id.title_stub);
        // If the base layout lacks this stub, mTitleView stays null; the same holds for
        // contentStub and mContentView below.
        if (null != viewStub) {
            viewStub.setLayoutResource(getTitleId());
            mTitleView = viewStub.inflate();
        }
        //content layout
        contentStub = (ViewStub) mRootView.findViewById(R.id.content_stub);
        if (null != contentStub) {
            contentStub.setLayoutResource(getContentId());
            mContentView = contentStub.inflate();
        }

        //exception stub
        exceptionStub = (ViewStub) mRootView.findViewById(R.id.exception_stub);
        // setContentView and ButterKnife.bind run after both stubs are inflated, so bindings can
        // reach views declared in the title and content layouts; binding earlier would miss them.
        setContentView(mRootView);
        ButterKnife.bind(this,mRootView);
        StatusBarUtil.setStatus(this);
        /**
         * 解决EditText于键盘弹起的冲突
         */
        SoftHideKeyBoardUtil.assistActivity(this);
        //处理业务
        bindView(savedInstanceState);
    }

    /**
     * Default title layout; subclasses override it to supply another, which onCreate inflates into
     * the title stub.
     */
    protected int getTitleId() {
        return R.layout.layout_title;
    }


    /**
     * 显示异常页面，含无数据，网络问题，无网络
     *
     * @param listener 重试监听
     */
    protected void showExceptionPage(final OnRetryListener listener, LoadingState state) {

        // A ViewStub inflates only once, so the first call inflates and configures the exception
        // view and later calls reuse mExceptionView. The texts, icons and retry listener from that
        // first call stay, and only the state changes. Any exception, for example from a missing
        // stub, is caught and ignored.
        try {
            if (mExceptionView == null) {
                mExceptionView = (ExceptionView) exceptionStub.inflate();
                mExceptionView
                        .withLoadingIco()
                        .withLoadingText("")
                        .withLoadedEmptyText("暂无数据")
                        .withEmptyIco(R.drawable.icon_empty)
                        .withLoadedErrorText("网络连接异常,请稍后重试")
                        .withErrorIco(R.drawable.icon_nonet)
                        .withbtnNoNetText("没有网络")
                        .withNoNetIco(R.drawable.icon_nonet)
                        .withRetryListener(listener)
                        .bind();
            }
            mExceptionView.setState(state);
            // contentStub is already inflated, so setVisibility on it is forwarded to the content
            // view; INVISIBLE keeps its layout space.
            contentStub.setVisibility(View.INVISIBLE);
            exceptionStub.setVisibility(View.VISIBLE);
        } catch (Exception exception) {

        }
    }

    /**
     * 显示异常页面，含无数据，网络问题，无网络
     *
     * @param listener 重试监听
     */
    protected void showExceptionPage(final OnRetryListener listener, LoadingState state, String tipsInfo) {

        // Unlike the two-argument form, the tip texts are reset on every call, so each call can
        // show a different message; icons and the listener still come from the first call.
        try {
            if (mExceptionView == null) {
                mExceptionView = (ExceptionView) exceptionStub.inflate();
                mExceptionView
                        .withLoadingIco()
                        .withLoadingText(tipsInfo)
                        .withLoadedEmptyText(tipsInfo)
                        .withEmptyIco(R.drawable.icon_empty)
                        .withLoadedErrorText(tipsInfo)
                        .withErrorIco(R.drawable.icon_empty)
                        .withbtnNoNetText(tipsInfo)
                        .withNoNetIco(R.drawable.icon_nonet)
                        .withRetryListener(listener)
                        .bind();
            }
            mExceptionView.withLoadingText(tipsInfo);
            mExceptionView.withLoadedEmptyText(tipsInfo);
            mExceptionView.withLoadedErrorText(tipsInfo);
            mExceptionView.withbtnNoNetText(tipsInfo);
            mExceptionView.setState(state);
            contentStub.setVisibility(View.INVISIBLE);
            exceptionStub.setVisibility(View.VISIBLE);
        } catch (Exception exception) {

        }
    }

    /**
     * 显示异常页面，含无数据，网络问题，无网络
     *
     * @param listener 重试监听
     */
    protected void showExceptionPage(final OnRetryListener listener, LoadingState state, String tipsInfo, int icon) {

        // Like the three-argument form, but the empty icon is also reset on every call; the error
        // icon is set only when the view is first inflated.
        try {
            if (mExceptionView == null) {
                mExceptionView = (ExceptionView) exceptionStub.inflate();
                mExceptionView
                        .withLoadingIco()
                        .withLoadingText(tipsInfo)
                        .withLoadedEmptyText(tipsInfo)
                        .withEmptyIco(icon)
                        .withLoadedErrorText(tipsInfo)
                        .withErrorIco(icon)
                        .withbtnNoNetText(tipsInfo)
                        .withNoNetIco(R.drawable.icon_nonet)
                        .withRetryListener(listener)
                        .bind();
            }
            mExceptionView.withLoadingText(tipsInfo);
            mExceptionView.withEmptyIco(icon);
            mExceptionView.withLoadedEmptyText(tipsInfo);
            mExceptionView.withLoadedErrorText(tipsInfo);
            mExceptionView.withbtnNoNetText(tipsInfo);
            mExceptionView.setState(state);
            contentStub.setVisibility(View.INVISIBLE);
            exceptionStub.setVisibility(View.VISIBLE);
        } catch (Exception exception) {

        }
    }



    /**
     * 显示内容页面视图
     */
    protected void showContentPage() {

        // The exception view may never have been inflated, hence the null check; it is hidden with
        // GONE on the view itself rather than through the stub.
        if (null != mExceptionView) {
            mExceptionView.setVisibility(View.GONE);
        }

        if (null != mContentView) {
            mContentView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar home button behaves like a back press.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {

        // Passes the activity to AppManager.finishActivity, matching the addActivity call in
        // onCreate, before the presenter and view references are cleared.
        AppManager.getAppManager().finishActivity(this);

        if (null != mPresenter && this instanceof IBaseView) {
            mPresenter.detachView();
            this.mPresenter = null;
        }
        mContext = null;
        mExceptionView = null;
        mContentView = null;
        mTitleView = null;
        super.onDestroy();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity and consumes the event without calling
        // super.onKeyDown; other keys get the default handling.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            finish();
            return true;
        }else {
            return super.onKeyDown(keyCode, event);
        }

    }



     @Override
     public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, and the event is always passed to super afterwards, so the
        // touched view still receives the press.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();//获得当前焦点
            if (isShouldHideInput(v, ev)) {//判断触点位置

                hideSoftInput(v.getWindowToken());//隐藏键盘
            }
        }

        return super.dispatchTouchEvent(ev);//分发事件
    }

    private boolean isShouldHideInput(View v, MotionEvent event) {

        //获得当前焦点,判断为EditText
        if (v != null && (v instanceof EditText)) {

            // getLocationInWindow fills l with the view's left and top in window coordinates,
            // which are compared with the event's x and y. For example, an EditText at (40, 300)
            // sized 600 by 120 spans x 40 to 640 and y 300 to 420, so a press at (100, 500) is
            // outside and hides the keyboard.
            int[] l = {0, 0};
            v.getLocationInWindow(l);//获取view在整个窗口中的绝对坐标

            //x、y的范围,view的左边到右边,顶部到底部,的范围
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            //触点不在本EditText中
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // The comparisons are strict, so a press exactly on an edge counts as outside.
                return false;
            } else {
                //清除当前view的焦点
                v.clearFocus();
                return true;
            }
        }
        // No focused view, or a focused view that is not an EditText, leaves the keyboard alone.
        return false;
    }

    /**
     * 根据当前触点隐藏键盘
     */

    private void hideSoftInput(IBinder token) {
        // A null token, as from a view not attached to a window, skips the call; HIDE_NOT_ALWAYS
        // hides the input unless it was forced open.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }
    /**
     * unregisterConnectReceiver must come after registerConnectReceiver, since it unregisters the
     * instance stored here by the latest registration.
     */
    ConnectionChangeReceiver myReceiver;
    protected void registerConnectReceiver() {
        //注册广播接收者
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        myReceiver = new ConnectionChangeReceiver();
        registerReceiver(myReceiver, filter);
    }


    protected void unregisterConnectReceiver() {
        unregisterReceiver(myReceiver);
    }
}
