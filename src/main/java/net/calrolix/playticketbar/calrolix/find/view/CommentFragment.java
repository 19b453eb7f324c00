/*
 * Shows a paged list of comments for one target inside a scrollable header container. getInstance
 * stores targetId and type as arguments, and bindView reads them back, wires up the RecyclerView
 * and the pull callbacks, shows the loading page and requests page 1. Every request goes through
 * rqComment, which reads the shared currPage field, so refresh, retry and load-more each set
 * currPage before calling it. Replies handled on the main thread fill the adapter, show the empty
 * or error page, close the pull gesture, or send the user to login when the token is invalid.
 */
package net.calrolix.playticketbar.calrolix.find.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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
import net.calrolix.playticketbar.calrolix.base.widget.HeaderScrollHelper;
import net.calrolix.playticketbar.calrolix.find.adapter.CommentAdapter;
import net.calrolix.playticketbar.calrolix.find.bean.CommentEntity;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CommentFragment extends BaseFragment implements HeaderScrollHelper.ScrollableContainer{

    @Bind(R.id.refresh_view)
    PullToRefreshLayout refreshLayout;
    @Bind(R.id.recycler)
    RecyclerView recyclerView;
    CommentAdapter cAdapter;
    String targetId;
    String type;
    /**
     * Page number of the request in flight or last loaded. It starts at 1 and is stepped back when
     * a load-more fails, so the same page is asked for again.
     */
    int currPage = 1;


    @Override
    public int getContentId() {
        return R.layout.ly_recyclerview;
    }

    /**
     * The values are kept in the arguments Bundle, and bindView reads them back from there.
     */
    public static CommentFragment getInstance(String targetId, String type){
        CommentFragment fragment = new CommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("targetId",targetId);
        bundle.putString("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public BasePresenter getPresenter() {
        // There is no presenter; this fragment calls ApiManager directly.
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        targetId=getArguments().getString("targetId");
        type=getArguments().getString("type");
        // The adapter starts with no data, and the first successful page fills it through
        // refreshData.
        cAdapter = new CommentAdapter(mContext,R.layout.dynamicdetail_comment_item,null);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        recyclerView.setAdapter(cAdapter);
        // Both pull gestures start disabled; the host turns them on later through setRefresh and
        // setLoadMore.
        refreshLayout.setDownPull(false);
        refreshLayout.setUpPull(false);
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                currPage=1;
                rqComment();
            }
            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                currPage=currPage+1;
                rqComment();
            }
        });
        // The loading page is shown before the first request. The retry listener passed here
        // restarts from page 1 if an error page replaces it.
        showExceptionPage(mOnRetryListener,LoadingState.STATE_LOADING);
        rqComment();
    }

    @Override
    public View getScrollableView() {
        // ScrollableContainer requires this method, and the RecyclerView is the view reported as
        // scrollable.
        return recyclerView;
    }
    public CommentAdapter getcAdapter(){
        return cAdapter;
    }
    public RecyclerView getRecyclerView(){
        return recyclerView;
    }

    public void rqComment(){

        // Each call builds a fresh request from the target id, the type sent as targetType, a
        // fixed page size of 20 and the current currPage.
        Map<String,Object> be=new HashMap<>();
        be.put("targetId",targetId);
        be.put("targetType",type);
        be.put("pageSize",20);
        be.put("pageNo",currPage);
        ApiManager.queryCommentRequst(be)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<List<CommentEntity>>>() {
                    @Override
                    public void call(BaseEntity<List<CommentEntity>> listBaseEntity) {
                        // 1000：成功；1004：需要重新登录
                        if(listBaseEntity.getCode()==Constant.SUCCESS){
                            // Page 1 replaces the adapter's list and later pages append to it. An
                            // empty page 1 shows the empty icon, while an empty later page closes
                            // load-more with code 2 and leaves the list unchanged.
                            if(currPage==1){
                                refreshLayout.refreshFinish(0);
                                if(listBaseEntity.getData()!=null&&listBaseEntity.getData().size()>0){
                                    cAdapter.refreshData(listBaseEntity.getData());
                                    showContentPage();
                                }else{
                                    showExectionIcon(R.layout.lay_empty_icon);
                                }
                            }else{
                                if(listBaseEntity.getData()!=null&&listBaseEntity.getData().size()>0){
                                    refreshLayout.loadmoreFinish(0);
                                    cAdapter.loadData(listBaseEntity.getData());
                                }else{
                                    refreshLayout.loadmoreFinish(2);
                                }
                            }
                        }else{
                            ToastUtils.showShort(mContext,listBaseEntity.getMessage());
                            // An invalid token hands off to AppManager.startLoninHome and returns
                            // without touching the page or the refresh layout.
                            if(listBaseEntity.getCode()==Constant.INVOIDTOKEN){
                                AppManager.startLoninHome(listBaseEntity.getCode());
                                return;
                            }else{
                                if(currPage==1){
                                    showExceptionPage(mOnRetryListener, LoadingState.STATE_ERROR);
                                }else{
                                    refreshLayout.loadmoreFinish(1);
                                    // Rolling back currPage makes the next load-more ask for the
                                    // same page. If page 3 fails, currPage returns to 2 and the
                                    // next pull requests page 3 again.
                                    currPage=currPage-1;
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Transport errors are printed and handled like a server error.
                        System.out.println("throwable:"+throwable);
                        // This follows the same split as a failed reply: page 1 gets the error
                        // page with retry, while a later page closes load-more with code 1 and
                        // steps currPage back.
                        if(currPage==1){
                            showExceptionPage(mOnRetryListener, LoadingState.STATE_ERROR);
                        }else{
                            refreshLayout.loadmoreFinish(1);
                            currPage=currPage-1;
                        }
                    }
                });
    }
    private OnRetryListener mOnRetryListener = new OnRetryListener() {
        @Override
        public void onRetry() {
            // Retry always restarts from the first page.
            currPage=1;
            rqComment();
        }
    };

    /**
     * 设置是否可以下拉刷新
     * @param bool
     */
    public void setRefresh(boolean bool){
        // The call is ignored while refreshLayout is null, that is, before binding or after
        // unbind.
        if (bool){
            if (refreshLayout!=null){
                refreshLayout.setDownPull(true);
            }
        }else {
            if (refreshLayout!=null){
                refreshLayout.setDownPull(false);
            }
        }

    }
    /**
     * 设置是否可以上拉
     * @param bool
     */
    public void setLoadMore(boolean bool){
        // Same null guard as setRefresh, applied to the upward pull that triggers load-more.
        if (bool){
            if (refreshLayout!=null){
                refreshLayout.setUpPull(true);
            }
        }else {
            if (refreshLayout!=null){
                refreshLayout.setUpPull(false);
            }
        }

    }

}
