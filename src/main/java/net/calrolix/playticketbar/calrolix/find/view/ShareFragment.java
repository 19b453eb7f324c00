/*
 * Loads the shares of one target page by page into a RecyclerView inside a pull-to-refresh layout.
 * getInstance stores targetId and type as arguments, and bindView reads them back and fires the
 * first request with a loading page shown. Every refresh, load-more or retry sets currPage and
 * calls rqShare again. The response handlers branch on currPage: page 1 replaces the list or shows
 * the empty or error page, while later pages append or roll currPage back on failure. Both pulls
 * start off, and the host enables them with setRefresh and setLoadMore.
 */
package net.calrolix.playticketbar.calrolix.find.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.inter.OnRetryListener;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullToRefreshLayout;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseFragment;
import net.calrolix.playticketbar.calrolix.find.adapter.ShareAdapter;
import net.calrolix.playticketbar.calrolix.find.bean.ShareEntity;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Lists the shares of one target, 20 per page (the third tab of the dynamic detail, beside
 * PraiseFragment and CommentFragment). The host turns the pulls on through setRefresh/setLoadMore.
 */
public class ShareFragment extends BaseFragment {
    @Bind(R.id.refresh_view)
    PullToRefreshLayout refreshLayout;
    @Bind(R.id.recycler)
    RecyclerView recyclerView;
    ShareAdapter sAdapter;
    String targetId;
    String type;
    /**
     * The page number of the request in flight or last loaded, starting at 1. The response
     * handlers read it to tell a first load from a load-more.
     */
    int currPage = 1;

    /**
     * The ids travel as fragment arguments, so they are still there when Android recreates the
     * fragment; bindView reads them back.
     */
    public static ShareFragment getInstance(String targetId, String type) {
        ShareFragment fragment = new ShareFragment();
        Bundle args = new Bundle();
        args.putString("targetId", targetId);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentId() {
        return R.layout.ly_recyclerview;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        targetId = getArguments().getString("targetId");
        type = getArguments().getString("type");
        // The adapter starts with null as its list; rows arrive later through refreshData or
        // loadData.
        sAdapter = new ShareAdapter(mContext, R.layout.dynamicdetail_share_item, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(sAdapter);
        // Both pull gestures stay disabled until the host calls setRefresh or setLoadMore.
        refreshLayout.setDownPull(false);
        refreshLayout.setUpPull(false);
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // A refresh always restarts at page 1, so the response replaces the list instead
                // of appending to it.
                currPage = 1;
                rqShare();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // currPage is raised before the request is sent. A failed load-more lowers it
                // again, so the next pull asks for the same page.
                currPage++;
                rqShare();
            }
        });
        // Shows the loading page before the first request. showContentPage, the empty icon or the
        // error page replaces it when the answer arrives.
        showExceptionPage(mOnRetryListener, LoadingState.STATE_LOADING);
        rqShare();
    }

    /**
     * A retry from the error page always restarts at page 1.
     */
    private OnRetryListener mOnRetryListener = new OnRetryListener() {
        @Override
        public void onRetry() {
            currPage = 1;
            rqShare();
        }
    };

    public ShareAdapter getsAdapter() {
        return sAdapter;
    }

    public void rqShare() {
        Map<String, Object> rqParames = new HashMap<>();
        rqParames.put("targetId", targetId);
        rqParames.put("targetType", type);
        rqParames.put("pageSize", 20);
        // pageNo is read at the moment the request is built, so callers must set currPage before
        // calling rqShare.
        rqParames.put("pageNo", currPage);
        ApiManager.queryShareRequest(rqParames).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<List<ShareEntity>>>() {
                    @Override
                    public void call(BaseEntity<List<ShareEntity>> entity) {
                        if (entity.getCode() == Constant.SUCCESS) {
                            // On the first page, finish the refresh spinner and replace the list,
                            // or show the empty icon when nothing came back.
                            if (currPage == 1) {
                                refreshLayout.refreshFinish(0);
                                if (entity.getData() == null || entity.getData().size() <= 0) {
                                    showExectionIcon(R.layout.lay_empty_icon);
                                } else {
                                    sAdapter.refreshData(entity.getData());
                                    showContentPage();
                                }
                            } else if (entity.getData() == null || entity.getData().size() <= 0) {
                                // An empty later page finishes load-more with code 2, distinct
                                // from the 0 used on success and the 1 used on failure below.
                                refreshLayout.loadmoreFinish(2);
                            } else {
                                refreshLayout.loadmoreFinish(0);
                                sAdapter.loadData(entity.getData());
                            }
                        } else if (entity.getCode() == Constant.INVOIDTOKEN) {
                            AppManager.startLoninHome(entity.getCode());
                        } else {
                            // For any other server code, toast the message and then unwind the
                            // same way as a request error.
                            ToastUtils.showShort(mContext, entity.getMessage());
                            if (currPage == 1) {
                                showExceptionPage(mOnRetryListener, LoadingState.STATE_ERROR);
                            } else {
                                // Step back to the last page that did load, so the next load-more
                                // asks for the failed page again.
                                currPage--;
                                refreshLayout.loadmoreFinish(1);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors from the request itself show no toast. Page 1 gets the retry
                        // page, and later pages roll currPage back.
                        if (currPage == 1) {
                            showExceptionPage(mOnRetryListener, LoadingState.STATE_ERROR);
                        } else {
                            currPage--;
                            refreshLayout.loadmoreFinish(1);
                        }
                    }
                });
    }

    /**
     * refreshLayout is null before ButterKnife binds the view and again after unbind, so calls
     * made at those times are ignored.
     */
    public void setRefresh(boolean isHasRefresh) {
        if (refreshLayout != null) {
            refreshLayout.setDownPull(isHasRefresh);
        }
    }

    public void setLoadMore(boolean isHasRefresh) {
        if (refreshLayout != null) {
            refreshLayout.setUpPull(isHasRefresh);
        }
    }
}
