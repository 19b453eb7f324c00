/*
 * Lists the job postings published by the logged-in user, ten per page, in a pull-to-refresh
 * recycler. getFindList builds the request and getJobInfo runs it. pageX, isFirst and findBeanList
 * are shared state updated by the callbacks: page 1 replaces the list, later pages append, and
 * failed or empty later pages roll pageX back. setAdpter creates the adapter with a hint header on
 * the first successful load and afterwards only pushes the list again. Page 1 is requested from
 * bindView, on retry, on pull-down and on every onResume.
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
import net.calrolix.playticketbar.calrolix.home.adapter.JobRecycleAdapter;
import net.calrolix.playticketbar.calrolix.home.bean.EmploymentEntity;
import net.calrolix.playticketbar.calrolix.home.bean.ListEmploymentEntity;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 说  明：我发布的招聘列表页面
 */
public class MyJobReleaseActivity extends BaseActivity  {

    @Bind(R.id.refresh_view)
    PullToRefreshLayout refrshLl; //下拉刷新上拉加载控件
    @Bind(R.id.recycler)
    PullableRecyclerView lv;
    private String flag = "1";
    /**
     * Last page requested by load more. It is raised before each request and stepped back when
     * that page fails or comes back empty.
     */
    private int pageX = 1;
    private boolean isFirst = true;//是否为第一次加载数据，用于设置适配器
    /**
     * Created once in setAdpter; null means no successful load has arrived yet.
     */
    private JobRecycleAdapter findAdapter;
    private boolean isUpdate;
    /**
     * Attached to the error page. It restores the loading state and requests page 1 again.
     */
    OnRetryListener onRetryListener = new OnRetryListener() {
        @Override
        public void onRetry() {
            showExceptionPage(onRetryListener, LoadingState.STATE_LOADING);
            getFindList(1);
        }
    };
    /**
     * Backing list handed to the adapter; the callbacks change it in place.
     */
    private List<EmploymentEntity> findBeanList = new ArrayList<>();

    @Override
    public void bindView(Bundle saveInstanceState) {
        TitleManager.showDefaultTitle(this, "我发布的招聘");
        // The loading page covers the screen until setAdpter shows the content or a failure shows
        // the error page.
        showExceptionPage(onRetryListener, LoadingState.STATE_LOADING);

        // The listener is attached before pulling is enabled in both directions.
        refreshOrLoadMore();
        refrshLl.setDownPull(true);
        refrshLl.setUpPull(true);
        getFindList(1);
    }


    /**
     * Toggles pull-down refresh; does nothing while the layout is not bound.
     */
    public void setRefresh(boolean isRefresh) {
        if (isRefresh) {
            if (refrshLl != null)
                refrshLl.setDownPull(true);
        } else {
            if (refrshLl != null)
                refrshLl.setDownPull(false);
        }
    }

    /**
     * Toggles pull-up load more; does nothing while the layout is not bound.
     */
    public void setLoadMore(boolean isLoadMore) {
        if (isLoadMore) {
            if (refrshLl != null)
                refrshLl.setUpPull(true);
        } else {
            if (refrshLl != null)
                refrshLl.setUpPull(false);
        }
    }

    private void refreshOrLoadMore() {
        refrshLl.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Refresh always asks for page 1. onSucc resets pageX to 1 only once the first
                // load is done.
                getFindList(1);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // pageX is advanced before the request, so the callbacks step it back when needed.
                pageX = pageX + 1;
                getFindList(pageX);
            }
        });
    }

    private void setAdpter() {
        if (findAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            lv.setLayoutManager(linearLayoutManager);
            // The adapter receives findBeanList itself, so later clear and addAll calls change its
            // data.
            findAdapter = new JobRecycleAdapter(this, findBeanList,true);
            View topView = View.inflate(this, R.layout.lay_header_warm,null);
            TextView textview = (TextView) topView.findViewById(R.id.textview);
            textview.setText("温馨提示：长按可以取消发布或重新发布！");
            findAdapter.setTopView(topView);
            lv.setAdapter(findAdapter);
            // From here on, a failure ends the gestures instead of showing the error page.
            isFirst = false;
            showContentPage();
        } else {
            isFirst = false;
            // Later loads hand the same list to the adapter again.
            findAdapter.onLoadSuccess(findBeanList, true, false);
        }
    }

    private void getFindList(final int page) {
        Map<String, String> map = new HashMap<>();
        // Empty filters plus the current userId limit the query to this user's postings; pageSize
        // is fixed at 10.
        map.put("job", "");
        map.put("pageNo", page + "");
        map.put("pageSize", "10");
        map.put("userId", UserManager.getInstance().getUserId());
        map.put("maxsalary", "");
        map.put("minsalary", "");
        map.put("areacode", "");
        map.put("type", "");
        getJobInfo(map, new ApiCallBack<List<EmploymentEntity>>() {
            @Override
            public void onSucc(List<EmploymentEntity> data) {
                // A null list is ignored, and then neither refreshFinish nor loadmoreFinish is
                // called.
                if (data != null) {
                    // First load with no postings: the adapter is still built so the header
                    // appears, and a toast says there is no data.
                    if (isFirst && pageX == 1 && data.size() <= 0) {
                        refrshLl.refreshFinish(0);
                        findBeanList.clear();
                        findBeanList.addAll(data);
                        setAdpter();
                        ToastUtils.showShort(MyJobReleaseActivity.this, "暂无数据!");
                        return;
                    }
                    // Page 1 replaces the list; later pages with data are appended
                    // below.
                    if (page == 1 && !isFirst) {
                        pageX = 1;
                        findBeanList.clear();
                        refrshLl.refreshFinish(0);
                    } else if (page > 1 && !isFirst && data.size() > 0) {
                        refrshLl.loadmoreFinish(0);
                    } else if (page > 1 && !isFirst && data.size() == 0) {
                        refrshLl.loadmoreFinish(0);
                        // Example: load more asks for page 3 and gets nothing, so pageX goes back
                        // to 2 and the next pull asks for page 3 again.
                        pageX = page - 1;
                        ToastUtils.showShort(MyJobReleaseActivity.this, "没有更多数据啦");
                    } else if (page == 1 && isFirst && data.size() > 0) {
                        // The first non-empty load clears any leftovers and ends the refresh
                        // gesture.
                        findBeanList.clear();
                        refrshLl.refreshFinish(0);
                    }
                    // Reached by every branch above. An empty later page adds nothing but still
                    // pushes the list again.
                    findBeanList.addAll(data);
                    setAdpter();
                }
            }

            @Override
            public void onFail() {
                // Before the first success the full error page with retry is shown. Afterwards
                // both gestures end with failure and a failed later page steps pageX back one.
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

            @Override
            public void onMessage(int code, String message) {
                // Server error codes are handled exactly like a network failure.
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
    public int getContentId() {
        return R.layout.activity_myjob;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    /*****************************************
     * 描   述：刷新列表
     *****************************************/
    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 each time the screen resumes.
        getFindList(1);
    }

    /**
     * True only when there is an active network and it is Wi-Fi; no active network gives false.
     */
    private static boolean isWifi(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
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

        // Releases every JZVideoPlayer instance whenever the screen is paused.
        JZVideoPlayer.releaseAllVideos();

    }

    /**
     * 说明：离开页面时释放所有视频
     */
    @Override
    public void onStop() {
        super.onStop();
        JZVideoPlayer.releaseAllVideos();
    }

    /**
     * Runs the request on an io thread and delivers the result on the main thread. SUCCESS passes
     * entity.getData().getItems() to onSucc. INVOIDTOKEN goes to AppManager.startLoninHome with no
     * callback, so nothing here ends the loading state. Other codes go to onMessage, and a thrown
     * error goes to onFail.
     */
    public void getJobInfo(Map<String, String> hashMap, final ApiCallBack<List<EmploymentEntity>> callBack) {
        ApiManager.getJobInfo(hashMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<ListEmploymentEntity>>() {
                    @Override
                    public void call(BaseEntity<ListEmploymentEntity> entity) {
                        if (entity.getCode() == Constant.SUCCESS) {
                            callBack.onSucc(entity.getData().getItems());
                        } else if (entity.getCode() == Constant.INVOIDTOKEN) {
                            AppManager.startLoninHome(entity.getCode());
                        } else {
                            callBack.onMessage(entity.getCode(), entity.getMessage());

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
