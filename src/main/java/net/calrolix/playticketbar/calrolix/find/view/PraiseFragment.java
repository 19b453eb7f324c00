/*
 * Shows a paged list of praise entries for one target, loaded 20 at a time through
 * ApiManager.queryPraiseRequst. getInstance stores the target id and type as arguments. bindView
 * reads them, sets up the list and both pull gestures (off at first), then asks for page 1.
 * rqPraise sends currPage, then on the main thread it replaces the list for page 1 or appends
 * later pages, switching between the loading, content, empty and error pages. currPage is shared
 * by refresh, load-more, retry and the reply handlers, and the handlers step it back when a later
 * page fails.
 */
package net.calrolix.playticketbar.calrolix.find.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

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
import net.calrolix.playticketbar.calrolix.find.adapter.PraiseAdapter;
import net.calrolix.playticketbar.calrolix.find.bean.PraiseEntity;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PraiseFragment extends BaseFragment {
    @Bind(R.id.refresh_view)
    PullToRefreshLayout refreshLayout;
    @Bind(R.id.recycler)
    RecyclerView recyclerView;
    PraiseAdapter pAdapter;
    String targetId;
    String type;
    /**
     * Page number sent as pageNo, starting at 1. Refresh and retry reset it, load-more raises it
     * before the request, and a failed later page lowers it again.
     */
    int currPage=1;

    /**
     * This is the only shown way to give the fragment its arguments. bindView reads targetId and
     * type from them, so an instance made with the plain constructor has no bundle to read.
     */
    public static PraiseFragment getInstance(String targetId,String type){
        PraiseFragment currFragment = new PraiseFragment();
        Bundle args = new Bundle();
        args.putString("targetId",targetId);
        args.putString("type",type);
        currFragment.setArguments(args);
        return currFragment;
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
        pAdapter = new PraiseAdapter(mContext,R.layout.dynamicdetail_praise_item,null);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(pAdapter);
        // Both gestures start off. setRefresh and setLoadMore are the shown means of turning them
        // on from outside.
        refreshLayout.setDownPull(false);
        refreshLayout.setUpPull(false);
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                currPage=1;
                rqPraise();
            }
            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Raised before the request so rqPraise sends the next page. For example, with
                // page 2 loaded, a pull sends pageNo 3.
                currPage++;
                rqPraise();
            }
        });
        // The loading page stays up until a page-1 response replaces it with content, the empty
        // icon or the error page.
        showExceptionPage(mOnRetryListener, LoadingState.STATE_LOADING);
        rqPraise();
    }
    /**
     * Created with the fragment, so it already exists when bindView passes it to
     * showExceptionPage. Retry restarts from page 1, so the reply goes through the page-1
     * branches.
     */
    private OnRetryListener mOnRetryListener = new OnRetryListener() {
        @Override
        public void onRetry() {
            currPage = 1;
            rqPraise();
        }
    };

    /**
     * Returns the adapter made in bindView. It, and the list view returned below, are null until
     * binding has run.
     */
    public PraiseAdapter getpAdapter() {
        return pAdapter;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Builds a fresh parameter map on each call and runs the request on an io thread. The answer
     * is handled on the main thread, where the views may be touched. currPage is read again in the
     * handlers, so its value when the reply arrives picks the branch.
     */
    public void rqPraise(){
        Map<String, Object> rqParames = new HashMap<>();
        rqParames.put("targetId", targetId);
        rqParames.put("targetType", type);
        rqParames.put("pageSize", 20);
        rqParames.put("pageNo", currPage);
        ApiManager.queryPraiseRequst(rqParames).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<List<PraiseEntity>>>() {
                    @Override
                    public void call(BaseEntity<List<PraiseEntity>> retailDataInfo) {
                        if (retailDataInfo.getCode() == Constant.SUCCESS) {
                            if (retailDataInfo.getCode() == Constant.SUCCESS) {
                                // Page 1 ends the refresh with state 0. It then shows the empty
                                // icon for a null or empty list, or replaces the adapter's data
                                // and shows the content.
                                if (currPage == 1) {
                                    Log.e("2018.4.25","+++"+(retailDataInfo.getData() == null ? 0 : retailDataInfo.getData().size()));
                                    refreshLayout.refreshFinish(0);
                                    if (retailDataInfo.getData() == null || retailDataInfo.getData().size() <= 0) {
                                        showExectionIcon(R.layout.lay_empty_icon);
                                    }else {
                                        pAdapter.refreshData(retailDataInfo.getData());
                                        showContentPage();
                                    }
                                }else {
                                    // A later page that comes back null or empty ends load-more
                                    // with state 2 and leaves the list as it is. A non-empty page
                                    // ends it with state 0 and is appended.
                                    if (retailDataInfo.getData() == null || retailDataInfo.getData().size() <= 0) {
                                        refreshLayout.loadmoreFinish(2);
                                    } else {
                                        refreshLayout.loadmoreFinish(0);
                                        pAdapter.loadData(retailDataInfo.getData());
                                    }
                                }
                            } else {
                                ToastUtils.showShort(mContext, retailDataInfo.getMessage());
                                if (retailDataInfo.getCode() == Constant.INVOIDTOKEN) {
                                    //重新登陆
                                    AppManager.startLoninHome(retailDataInfo.getCode());
                                } else {
                                    if (currPage == 1) {
                                        showExceptionPage(mOnRetryListener, LoadingState.STATE_ERROR);
                                    } else {
                                        refreshLayout.loadmoreFinish(1);
                                    }
                                }
                            }
                        }else {
                            if (retailDataInfo.getCode() == Constant.INVOIDTOKEN) {
                                //重新登陆
                                AppManager.startLoninHome(retailDataInfo.getCode());
                            }  else {
                                // For other codes on page 1, the error page with retry is shown.
                                // Later pages step the page number back and end load-more with
                                // state 1.
                                if (currPage != 1) {
                                    // Example: load-more from page 2 sends 3. A non-success reply
                                    // brings currPage back to 2, so the next pull asks for 3
                                    // again.
                                    currPage--;
                                    refreshLayout.loadmoreFinish(1);
                                } else {
                                    refreshLayout.refreshFinish(1);
                                    showExceptionPage(mOnRetryListener, LoadingState.STATE_ERROR);
                                }
                            }
                        }
                    }

                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed request prints the throwable, then shows the error page on
                        // page 1 or steps the page number back and ends load-more with state 1.
                        System.out.println("throwable:" + throwable);
                        if (currPage == 1) {
                            refreshLayout.refreshFinish(1);
                            showExceptionPage(mOnRetryListener, LoadingState.STATE_ERROR);
                        } else {
                            currPage--;
                            refreshLayout.loadmoreFinish(1);
                        }
                    }
                });
    }
    /**
     * Only the pull-down gesture is switched. The null check drops a call made while refreshLayout
     * is not bound or has been cleared by unbind.
     */
    public void setRefresh(boolean isHasRefresh){
        if(isHasRefresh){
            if(refreshLayout!=null){
                refreshLayout.setDownPull(true);
            }
        }else{
            if(refreshLayout!=null){
                refreshLayout.setDownPull(false);
            }
        }
    }

    /**
     * Works like setRefresh, but for the pull-up load-more gesture. A call made while
     * refreshLayout is null is dropped.
     */
    public void setLoadMore(boolean isHasRefresh){
        if(isHasRefresh){
            if(refreshLayout!=null){
                refreshLayout.setUpPull(true);
            }
        }else{
            if(refreshLayout!=null){
                refreshLayout.setUpPull(false);
            }
        }
    }
}
