/*
 * Lists the user's published activities and the activities they applied to, ten per page, in two
 * lists inside a pull-to-refresh layout. getMyEventList builds the page request, and
 * getMyActiveList runs it through ApiManager off the main thread and hands the result back on it.
 * The callback either replaces both adapters (pull-down, page 1) or appends to them (pull-up, next
 * page). pageNo and isRefresh are set by the refresh listener just before each request and are
 * read when the answer arrives. Tapping a row opens its details, and the title's right button
 * opens the screen for posting an activity.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Bind;

import java.util.HashMap;
import java.util.Map;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.inter.OnRetryListener;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullToRefreshLayout;
import net.calrolix.playticketbar.calrolix.base.utils.MyListView;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.find.view.HairActivityActivity;
import net.calrolix.playticketbar.calrolix.home.bean.MyActiveBean;
import net.calrolix.playticketbar.calrolix.home.view.ActivityDetailsActivity;
import net.calrolix.playticketbar.calrolix.personal.adapter.MyActiveAdapter;
import net.calrolix.playticketbar.calrolix.personal.adapter.MyJoinActiveAdapter;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 【我的】--》【我的活动】
 */

public class MyActiveActivity extends BaseActivity {

    //  带刷新功能的view
    @Bind(R.id.myActivity_refresh_view)
    PullToRefreshLayout refreshView;
    /**
     * Section holding the published list; hidden when a refresh returns no published rows.
     */
    @Bind(R.id.my_hair)
    LinearLayout myHairLayout;
    /**
     * Section holding the applied list; hidden when a refresh returns no applied rows.
     */
    @Bind(R.id.my_join)
    LinearLayout myJoinLayout;
    @Bind(R.id.listview_myactive)
    MyListView mRecycleView;
    @Bind(R.id.listview_myjoinactive)
    MyListView mJoinRecycleView;

    //查询页数
    private int pageNo = 1;
    //是否为下拉刷新（否则为上拉加载）
    private boolean isRefresh = true;
    //是否已显示首次加载页
    private boolean isFirst = false;

    /**
     * Created anew on each refresh response and appended to on load-more, so load-more relies on
     * an earlier refresh having set both adapters.
     */
    private MyActiveAdapter myActiveAdapter;
    private MyJoinActiveAdapter myJoinActiveAdapter;

    /**
     * Used by the error and empty pages: shows loading and repeats the request with whatever
     * pageNo and isRefresh currently hold.
     */
    private OnRetryListener mOnRetryListener = new OnRetryListener() {
        @Override
        public void onRetry() {
            showExceptionPage(LoadingState.STATE_LOADING);
            getMyEventList();
        }
    };

    @Override
    public int getContentId() {
        return R.layout.activity_my_active;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        InitView();
    }

    public void InitView() {
        TitleManager.showBlueTitle(this, "我的活动", null, -1, "发活动", 0);

        //获取活动列表
        getMyEventList();

        // Both pull directions are on: pull-down reloads page 1, and pull-up asks for the next
        // page.
        refreshView.setUpPull(true);
        refreshView.setDownPull(true);
        refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                //下拉刷新
                isRefresh = true;
                pageNo = 1;
                getMyEventList();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                //上拉加载
                isRefresh = false;
                // The page number moves ahead before the request is sent; for example, after page
                // 1 the first pull-up asks for pageNo 2.
                pageNo++;
                getMyEventList();
            }
        });

        //活动item点击跳转至活动详情界面
        mRecycleView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // getStatus() must not be null, since equals is called on it; rows marked CANCLE
                // only show a toast.
                MyActiveBean.MyActiveList item = (MyActiveBean.MyActiveList) parent.getItemAtPosition(position);

                if (item.getStatus().equals("CANCLE")) {
                    ToastUtils.showShort(mContext, "该活动已删除");
                } else {
                    Intent intent = new Intent(MyActiveActivity.this, ActivityDetailsActivity.class);
                    // The id is turned into text and parsed, so it must be a decimal integer
                    // within int range or parseInt throws NumberFormatException.
                    intent.putExtra("ActiveId", Integer.parseInt(item.getActivityId() + ""));
                    startActivity(intent);
                }

            }
        });

        //活动item点击跳转至活动详情界面
        mJoinRecycleView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Same handling as the published list, for rows the user applied to.
                MyActiveBean.MyActiveList item = (MyActiveBean.MyActiveList) parent.getItemAtPosition(position);

                if (item.getStatus().equals("CANCLE")) {
                    ToastUtils.showShort(mContext, "该活动已删除");
                } else {
                    Intent intent = new Intent(MyActiveActivity.this, ActivityDetailsActivity.class);
                    intent.putExtra("ActiveId", Integer.parseInt(item.getActivityId() + ""));
                    startActivity(intent);
                }

            }
        });

        //点击发活动跳转至发活动界面
        findViewById(R.id.txt_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(App.context, HairActivityActivity.class));

            }
        });
    }

    /**
     * 获取活动列表
     */
    private void getMyEventList() {

        // isFirst makes the full-page loading state appear only for the first request; later
        // requests skip it.
        if (!isFirst) {
            showExceptionPage(LoadingState.STATE_LOADING);
            isFirst = true;
        }

        // No connection only gives a toast; the request is still sent.
        if (!NetWorkUtil.isNetWorkConnected(MyActiveActivity.this)) {
            ToastUtils.showShort(MyActiveActivity.this, getResources().getString(R.string.networkNo));
        }

        Map<String, String> map = new HashMap<>();
        // The API takes paging values as strings: pageNo as it stands, page size fixed at 10.
        map.put("pageNo", pageNo + "");
        map.put("pageSize", "10");

        getMyActiveList(map, new ApiCallBack<MyActiveBean>() {
            @Override
            public void onSucc(MyActiveBean data) {
                // A null body, even with the success code, shows the empty page.
                if (data != null) {
                    if (isRefresh) {

                        // On refresh both adapters are replaced, dropping rows from earlier pages.
                        myActiveAdapter = new MyActiveAdapter(MyActiveActivity.this, data.getPublished());
                        mRecycleView.setAdapter(myActiveAdapter);

                        myJoinActiveAdapter = new MyJoinActiveAdapter(MyActiveActivity.this, data.getApplyed());
                        mJoinRecycleView.setAdapter(myJoinActiveAdapter);

                        refreshView.refreshFinish(0);

                        if (myActiveAdapter.getCount() <= 0) {
                            myHairLayout.setVisibility(View.GONE);
                        } else {
                            myHairLayout.setVisibility(View.VISIBLE);
                        }
                        if (myJoinActiveAdapter.getCount() <= 0) {
                            myJoinLayout.setVisibility(View.GONE);
                        } else {
                            myJoinLayout.setVisibility(View.VISIBLE);
                        }

                        // The empty page appears only when both lists are empty; it carries the
                        // retry listener so the user can ask again.
                        if (myActiveAdapter.getCount() <= 0 && myJoinActiveAdapter.getCount() <= 0) {
                            showExceptionPage(mOnRetryListener, LoadingState.STATE_EMPTY);
                        } else {
                            showContentPage();
                        }
                    } else {

                        // getPublished() and getApplyed() must be non-null arrays here, since
                        // length is read. hasMore is true when either list got rows; for example,
                        // 0 published and 4 applied still gives loadmoreFinish(0), and 0 of each
                        // gives 2.
                        boolean hasMore = false;
                        if (data.getPublished().length != 0) {
                            myActiveAdapter.addData(data.getPublished());
                            myActiveAdapter.notifyDataSetChanged();
                            hasMore = true;
                        }

                        if (data.getApplyed().length != 0) {
                            myJoinActiveAdapter.addData(data.getApplyed());
                            myJoinActiveAdapter.notifyDataSetChanged();
                            hasMore = true;
                        }
                        refreshView.loadmoreFinish(hasMore ? 0 : 2);
                        showContentPage();
                    }
                } else {
                    showExceptionPage(LoadingState.STATE_EMPTY);
                }

            }

            @Override
            public void onFail() {

                // Errors thrown by the request end here after getMyActiveList has called
                // Util.requestFail().
                ToastUtils.showShort(MyActiveActivity.this, getResources().getString(R.string.requestFault));
                showExceptionPage(LoadingState.STATE_ERROR);
            }

            @Override
            public void onMessage(int code, String msg) {
                // Non-success codes from the server show the message with its code, then the error
                // page.
                ToastUtils.showShort(MyActiveActivity.this, msg + "  " + "错误代码：" + code);
                showExceptionPage(LoadingState.STATE_ERROR);
            }
        });
    }

    /**
     * 【我的】--》【我的活动】
     */
    public void getMyActiveList(Map<String, String> map, ApiCallBack<MyActiveBean> callBack) {
        // subscribeOn runs the request on the io scheduler and observeOn delivers the entity on
        // the main thread, so the callbacks can touch views.
        ApiManager.retrieveMyActivitiesList(map)
                .subscribeOn(Schedulers.io())//需要在子线程中请求
                .observeOn(AndroidSchedulers.mainThread())//在主线程中处理请求
                .subscribe(new Action1<BaseEntity<MyActiveBean>>() {
                    @Override
                    public void call(BaseEntity<MyActiveBean> entity) {

                        // Only Constant.SUCCESS passes the data on; any other code goes to
                        // Util.requestFail with code and message, then to onMessage.
                        if (entity.getCode() == Constant.SUCCESS) {

                            callBack.onSucc(entity.getData());
                        } else {
                            Util.requestFail(entity.getCode(), entity.getMessage());
                            callBack.onMessage(entity.getCode(), entity.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Util.requestFail();
                        callBack.onFail();
                    }
                });
    }

    /**
     * Shortcut that always attaches mOnRetryListener, so every error or empty page shown here
     * offers a retry.
     */
    private void showExceptionPage(LoadingState loadingState) {
        showExceptionPage(mOnRetryListener, loadingState);
    }
}
