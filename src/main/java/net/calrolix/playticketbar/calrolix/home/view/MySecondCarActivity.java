/*
 * Shows the current user's own used-car posts in a pull-to-refresh list, loading them 10 at a
 * time. bindView shows a loading page, wires the pull listeners and requests page 1. onResume and
 * the retry listener request page 1 again. getFindList builds the query. getCarInfo runs it on the
 * io scheduler and delivers the result on the main thread. The callback merges each result into
 * findBeanList, and setAdpter then hands that list to the adapter. pageX and isFirst are shared by
 * every path. Their values decide whether a result replaces or extends the list, and whether an
 * error gets a full retry page or just stops the indicators.
 */
package net.calrolix.playticketbar.calrolix.home.view;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import cn.jzvd.JZVideoPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.inter.OnRetryListener;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullToRefreshLayout;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullableRecyclerView;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.home.adapter.SecondCarRecyclerAdapter;
import net.calrolix.playticketbar.calrolix.home.bean.CarTradingEntity;
import net.calrolix.playticketbar.calrolix.home.bean.CarTradingList;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Describe:
 * 二手车我的帖子
 */

public class MySecondCarActivity extends BaseActivity  {
    @Bind(R.id.refresh_view)
    PullToRefreshLayout refrshLl;
    @Bind(R.id.recycler)
    PullableRecyclerView lv;
    private String flag = "1";
    /**
     * Number of the last page requested by load-more. onLoadMore increments it before asking. A
     * page-1 success resets it to 1, and an empty or failed load-more steps it back.
     */
    private int pageX = 1;
    /**
     * Stays true until setAdpter has run once. While it is true, errors show the full-screen retry
     * page instead of finishing the pull indicators.
     */
    private boolean isFirst = true;
    private boolean isUpdate;
    /**
     * Created on the first setAdpter call and reused afterwards.
     */
    private SecondCarRecyclerAdapter findAdapter;
    /**
     * The single list the adapter is given. Page-1 results replace its contents and later pages
     * append to it.
     */
    private List<CarTradingEntity> findBeanList = new ArrayList<>();

    @Override
    public int getContentId() {
        return R.layout.activity_myjob;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        TitleManager.showDefaultTitle(this, "我发布的二手车");
        // The loading page stays until setAdpter's first call shows the content, or until a
        // failure replaces it with the error page.
        showExceptionPage(onRetryListener, LoadingState.STATE_LOADING);
        refreshOrLoadMore();
        refrshLl.setDownPull(true);
        refrshLl.setUpPull(true);
        getFindList(1);
    }

    /**
     * The null checks let this run harmlessly while the layout field is unbound.
     */
    public void setRefresh(boolean isRefresh) {
        if (isRefresh) {
            if (refrshLl != null) {
                refrshLl.setDownPull(true);
            }
        } else {
            if (refrshLl != null) {
                refrshLl.setDownPull(false);
            }
        }
    }

    public void setLoadMore(boolean isLoadMore) {
        if (isLoadMore) {
            if (refrshLl != null) {
                refrshLl.setUpPull(true);
            }
        } else {
            if (refrshLl != null) {
                refrshLl.setUpPull(false);
            }
        }
    }

    /**
     * 下拉刷新 or 上拉加载
     */
    private void refreshOrLoadMore() {
        // Refresh always asks for page 1 and leaves pageX alone; onSucc resets pageX. Load-more
        // pre-increments pageX, so if pageX is 2 it requests page 3.
        refrshLl.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {

                getFindList(1);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                getFindList(++pageX);
            }
        });
    }

    private void setAdpter() {
        // On the first call this builds the layout manager, the adapter, the header and the
        // content page. Later calls only pass the updated list to the existing adapter.
        if (findAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            lv.setLayoutManager(linearLayoutManager);
            findAdapter = new SecondCarRecyclerAdapter(this, findBeanList,true);
            // The header is inflated without a parent and installed as the adapter's top view,
            // above the posts.
            View hedear = View.inflate(this, R.layout.lay_header_warm, null);
            TextView textView = (TextView) hedear.findViewById(R.id.textview);
            textView.setText("温馨提示：长按可以取消发布或重新发布！");
            findAdapter.setTopView(hedear);
            lv.setAdapter(findAdapter);
            isFirst = false;
            showContentPage();
        } else {
            isFirst = false;
            findAdapter.onLoadSuccess(findBeanList, true,false);
        }

    }

    /**
     * Sends the page as pageNo with a fixed pageSize of 10. Every filter is an empty string, and
     * only userId narrows the results, so the query returns the current user's posts.
     */
    private void getFindList(final int page) {
        Map<String, String> map = new HashMap<>();
        map.put("type", "");
        map.put("pageNo", page + "");
        map.put("pageSize", "10");
        map.put("brand", "");
        map.put("horsepower", "");
        map.put("actuator", "");
        map.put("emission", "");
        map.put("maxprice", "");
        map.put("minprice", "");
        map.put("userId", UserManager.getInstance().getUserId());
        map.put("category", "");

        getCarInfo(map, new ApiCallBack<List<CarTradingEntity>>() {
            @Override
            public void onSucc(List<CarTradingEntity> data) {
                // A null list changes neither the list, pageX nor the indicators.
                if (data != null) {
                    // The else branch runs only when isFirst is true, pageX is 1 and the list is
                    // empty. That happens when the very first load finds nothing: the empty list
                    // is shown and a "no data" toast appears.
                    if (!isFirst || pageX != 1 || data.size() > 0) {
                        // A page-1 refresh replaces the list.
                        if (page == 1 && !isFirst) {
                            // Resetting pageX makes the next load-more ask for page 2 again.
                            findBeanList.clear();
                            pageX = 1;
                            refrshLl.refreshFinish(0);
                        } else if (page > 1 && !isFirst  &&  data.size() > 0) {
                            refrshLl.loadmoreFinish(0);
                        } else if (page > 1 && !isFirst && data.size() == 0) { //上拉没数据
                            refrshLl.loadmoreFinish(0);
                            // The empty page is given back so the next pull asks for it again. For
                            // example, an empty page 4 leaves pageX at 3, and the next pull
                            // requests 4.
                            pageX = page - 1;
                            ToastUtils.showShort(MySecondCarActivity.this, "没有更多数据啦");
                        } else if (page == 1 && isFirst && data.size() > 0) {
                            findBeanList.clear();
                            refrshLl.refreshFinish(0);
                        }
                        // Every branch above falls through to here, so the new items are always
                        // appended and the adapter refreshed.
                        findBeanList.addAll(data);
                        setAdpter();
                    } else {
                        findBeanList.clear();
                        findBeanList.addAll(data);
                        setAdpter();
                        refrshLl.refreshFinish(0);
                        ToastUtils.showShort(MySecondCarActivity.this, "暂无数据!");
                    }
                }
            }
            @Override
            public void onFail() {
                // Before any success there is no list to restore, so the retry page is shown.
                // After that, both indicators are finished with result 1 and a failed load-more
                // steps pageX back one page, e.g. 3 to 2.
                if (isFirst) {
                    showExceptionPage(onRetryListener, LoadingState.STATE_ERROR);
                } else {
                    refrshLl.refreshFinish(1);
                    refrshLl.loadmoreFinish(1);
                    if (page > 1) {
                        pageX = page - 1;
                    }
                }
            }

            // A non-success code other than the expired-token code is handled exactly like a
            // transport failure.
            @Override
            public void onMessage(int code, String msg) {
                if (isFirst) {
                    showExceptionPage(onRetryListener, LoadingState.STATE_ERROR);
                } else {
                    refrshLl.refreshFinish(1);
                    refrshLl.loadmoreFinish(1);
                    if (page > 1) {
                        pageX = page - 1;
                    }
                }
            }

        });
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    /**
     * Reloads page 1 on every resume. Once isFirst is false, this replaces the list and resets
     * pageX.
     */
    @Override
    public void onResume() {
        super.onResume();
        getFindList(1);
    }
    /**
     * wifi是否打开
     */
    private static boolean isWifi(Context mContext) {
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null
                && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Videos are released on both pause and stop, so none keeps playing once the screen is
        // left.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onStop() {
        super.onStop();
        JZVideoPlayer.releaseAllVideos();
    }

    /**
     * Puts the loading page back and restarts from page 1; used by every error page this class
     * shows.
     */
    OnRetryListener onRetryListener = new OnRetryListener() {
        @Override
        public void onRetry() {
            showExceptionPage(onRetryListener, LoadingState.STATE_LOADING);
            getFindList(1);
        }
    };


    /**
     * Routes the response three ways: SUCCESS hands its items to onSucc, the expired-token code
     * starts the login flow, and any other code goes to onMessage. The token path calls no
     * callback, so neither pull indicator is finished here. Any error in the stream goes to
     * onFail.
     */
    public void getCarInfo(Map<String,String> map, final ApiCallBack<List<CarTradingEntity>> callBack) {
        ApiManager.getCarTrading(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<CarTradingList>>() {
                    @Override
                    public void call(BaseEntity<CarTradingList> response) {
                        if (response.getCode() == Constant.SUCCESS) {
                            callBack.onSucc(response.getData().getItems());
                        } else if (response.getCode() == Constant.INVOIDTOKEN) {
                            AppManager.startLoninHome(response.getCode());
                        } else {
                            callBack.onMessage(response.getCode(), response.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        callBack.onFail();
                    }
                });
    }

}
