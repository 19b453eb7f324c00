/*
 * Gives fragments the same stub-based page as the base activity, plus an empty stub that is
 * inflated at once and kept invisible. The presenter is attached in onCreate, the view tree is
 * built in onCreateView, and bindView runs from onViewCreated once ButterKnife has bound that
 * tree. The exception view is inflated lazily and tracked by mExceptionView and expectionViewShow,
 * both reset whenever a new view tree is created. showExectionIcon, showExceptionPage and
 * showContentPage switch which of the content, exception and empty views is visible.
 */
package net.calrolix.playticketbar.calrolix.base.view;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.inter.IBase;
import net.calrolix.playticketbar.calrolix.base.inter.OnRetryListener;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.view.impl.IBaseView;
import net.calrolix.playticketbar.calrolix.base.widget.ExceptionView;
import net.calrolix.playticketbar.calrolix.message.chat.receiver.ConnectionChangeReceiver;

public abstract class BaseFragment extends Fragment implements IBase {

    protected View mContentView;
    protected View mTitleView;
    protected View mRootView;
    protected View emptyView;
    protected ExceptionView mExceptionView;
    protected BasePresenter mPresenter;
    protected Context mContext;
    public ViewStub exceptionStub;
    public ViewStub contentStub;
    public ViewStub empty;
    protected SwipeRefreshLayout swipe;
    private boolean expectionViewShow = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenter is attached before super.onCreate, so it exists before any view is
        // created.
        this.mPresenter = getPresenter();
        mContext = getContext();
        if (null != mPresenter && this instanceof IBaseView) {
            mPresenter.attach((IBaseView) this);
        }
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.lay_fg_base, container, false);
        //初始化标题
        ViewStub titleStub = mRootView.findViewById(R.id.title_stub);
        if (null != titleStub) {
            titleStub.setLayoutResource(getTitleId());
            mTitleView = titleStub.inflate();
        }
        //初始化内容
        contentStub = mRootView.findViewById(R.id.content_stub);
        if (null != contentStub) {
            contentStub.setLayoutResource(getContentId());
            mContentView = contentStub.inflate();

        }

        //初始化异常页
        exceptionStub = mRootView.findViewById(R.id.exception_stub);
        // Each onCreateView builds fresh stubs, so the exception view from an earlier view tree is
        // dropped and the flag reset; otherwise the next showExceptionPage would reuse a view no
        // longer on screen.
        mExceptionView = null;
        expectionViewShow = false;
        empty = (ViewStub) mRootView.findViewById(R.id.empty);
        // Unlike the title and content stubs, empty is inflated without a null check, so the
        // layout must contain R.id.empty.
        emptyView = empty.inflate();
        emptyView.setVisibility(View.INVISIBLE);
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    /***
     * 显示空数据图标
     */
    public void showExectionIcon(int src) {
        // setVisibility with INVISIBLE on an exception stub not yet inflated would inflate it, so
        // that stub is touched only once mExceptionView exists; showContentPage uses the same
        // guard.
        if (empty != null) {
            empty.setVisibility(View.VISIBLE);
            if (mExceptionView != null) {
                exceptionStub.setVisibility(View.INVISIBLE);
            }
            contentStub.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * 显示异常页面
     *
     * @param listener 重试监听
     */
    public void showExceptionPage(final OnRetryListener listener, LoadingState state) {

        // The flag and the null check both guard the one-time inflate. This overload has no
        // try/catch, so an error from inflating or from setState reaches the caller.
        if (mExceptionView == null && !expectionViewShow) {
            expectionViewShow = true;
            mExceptionView = (ExceptionView) exceptionStub.inflate();
            mExceptionView
                    .withLoadingIco()
                    .withLoadingText("")
                    .withLoadedErrorText("网络连接异常,请稍后重试")
                    .withErrorIco(R.drawable.icon_nonet)
                    .withbtnNoNetText("没有网络")
                    .withNoNetIco(R.drawable.icon_nonet)
                    .withRetryListener(listener)
                    .bind();

        }
        mExceptionView.setState(state);
        contentStub.setVisibility(View.INVISIBLE);
        exceptionStub.setVisibility(View.VISIBLE);
    }

    /**
     * 显示异常页面，含无数据，网络问题，无网络
     *
     * @param listener 重试监听
     */
    protected void showExceptionPage(final OnRetryListener listener, LoadingState state, String tipsInfo) {

        // The first inflate here sets no empty text and no empty or error icon, but the empty text
        // is applied on every call below along with the other tips.
        try {
            if (mExceptionView == null) {
                mExceptionView = (ExceptionView) exceptionStub.inflate();
                mExceptionView
                        .withLoadingIco()
                        .withLoadingText(tipsInfo)
                        .withLoadedErrorText(tipsInfo)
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


    public void showContentPage() {
        if (mExceptionView != null) {
            exceptionStub.setVisibility(View.INVISIBLE);
        }
        contentStub.setVisibility(View.VISIBLE);
        // empty was inflated in onCreateView, so this call just hides emptyView.
        empty.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // bindView runs here rather than in onCreateView, after the view tree has been returned
        // and bound.
        bindView(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onDestroy() {
        if (null != mPresenter && this instanceof IBaseView) {
            mPresenter.detachView();
            this.mPresenter = null;
        }
        mContext = null;
        mExceptionView = null;
        super.onDestroy();

    }


    ConnectionChangeReceiver myReceiver;

    /**
     * Registers on mContext, which is set in onCreate and cleared in onDestroy, so this must be
     * called between the two.
     */
    protected void registerConnectReceiver() {
        //注册广播接收者
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        myReceiver = new ConnectionChangeReceiver();
        mContext.registerReceiver(myReceiver, filter);
    }


    /**
     * The caller must pass the context the receiver was registered on, which is mContext at
     * registration time.
     */
    protected void unregisterConnectReceiver(Context context) {
        context.unregisterReceiver(myReceiver);
    }

    protected int getTitleId() {
        return R.layout.layout_title;
    }


}
