/*
 * Shows the current user's demands as two lists, open and closed, both filled from one paged
 * request. InItView issues the first request and wires pull-to-refresh and load-more, and both
 * gestures go through the private getMyDemandList. That method runs the public overload, which
 * performs the ApiManager call on the io scheduler and delivers the result on the main thread. The
 * fields pageNo and isRefresh are shared between the gestures and the callback: they decide which
 * page is asked for and whether the response replaces both adapters or is appended to them. Error
 * and empty states offer a retry that re-runs the same request.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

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
import net.calrolix.playticketbar.calrolix.find.view.HairNeedActivity;
import net.calrolix.playticketbar.calrolix.home.view.DemandDetailActivity;
import net.calrolix.playticketbar.calrolix.personal.adapter.MyDemandAdapter;
import net.calrolix.playticketbar.calrolix.personal.adapter.MyDemandIsCloseAdapter;
import net.calrolix.playticketbar.calrolix.personal.bean.MydemandBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * description: 我的需求
 */
public class MyDemandActivity extends BaseActivity {

    @Bind(R.id.listview_myDemand_end)
    MyListView mEndRecycleView;
    @Bind(R.id.listview_myDemand)
    MyListView mRecycleView;
    @Bind(R.id.myDemand_refresh_view)
    PullToRefreshLayout refreshView;

    /**
     * Created only on a refresh response; the load-more branch calls addData on this adapter and
     * on demandIsCloseAdapter, so an earlier refresh response must have created both.
     */
    private MyDemandAdapter myDemandAdapter;
    private MyDemandIsCloseAdapter demandIsCloseAdapter;
    /**
     * Set to 1 on refresh and incremented before each load-more, so the first load-more after a
     * refresh requests page 2 with pageSize 10. Nothing steps it back after a failed or empty
     * page.
     */
    private int pageNo = 1;
    /**
     * Starts true, so the very first response builds the adapters rather than appending to
     * adapters that do not exist yet.
     */
    private boolean isRefresh = true;
    /**
     * Becomes true after the first call to getMyDemandList, so the full-page loading state appears
     * only for the initial load, not for refresh or load-more.
     */
    private boolean isFirst = false;

    private boolean isFistloading = true;

    @Override
    public void bindView(Bundle savedInstanceState) {
        InItView();
    }

    @Override
    public int getContentId() {
        return R.layout.activity_my_demand;
    }

    /**
     * The first request goes out before the listeners are attached. Its result is posted to the
     * main thread, so it cannot arrive until this method has returned.
     */
    public void InItView() {
        TitleManager.showBlueTitle(this, "我的需求", null, -1, "发需求", 0);
        getMyDemandList();
        // Both gestures only set pageNo and isRefresh; the shared response handler in
        // getMyDemandList then chooses between replace and append.
        refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                isRefresh = true;
                pageNo = 1;
                getMyDemandList();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                isRefresh = false;
                pageNo = pageNo + 1;
                getMyDemandList();
            }
        });

        mRecycleView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The item comes straight from the list's adapter, so the cast depends on
                // MyDemandAdapter returning MydemandBean.Mydemand items.
                MydemandBean.Mydemand mydemand = (MydemandBean.Mydemand) adapterView.getItemAtPosition(i);
                // A status of 0 is treated as deleted and only shows a toast. Any other status
                // opens the detail screen.
                if (mydemand.getStatus() == 0) {
                    ToastUtils.showShort(mContext, "该需求已删除");
                } else {
                    Intent intent = new Intent(MyDemandActivity.this, DemandDetailActivity.class);
                    // The id is turned into its string form and then parsed, so parseInt throws
                    // NumberFormatException if that form is not an int, for example a value beyond
                    // the int range.
                    intent.putExtra("TargetId", Integer.parseInt(mydemand.getDemandId() + ""));
                    MyDemandActivity.this.startActivity(intent);
                }
            }
        });
        // The closed list uses the same rule as the open list: status 0 shows a toast, and
        // otherwise DemandDetailActivity opens with the parsed id.
        mEndRecycleView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                MydemandBean.Mydemand mydemand = (MydemandBean.Mydemand) adapterView.getItemAtPosition(i);
                if (mydemand.getStatus() == 0) {
                    ToastUtils.showShort(mContext, "该需求已删除");
                } else {
                    Intent intent = new Intent(MyDemandActivity.this, DemandDetailActivity.class);
                    intent.putExtra("TargetId", Integer.parseInt(mydemand.getDemandId() + ""));
                    MyDemandActivity.this.startActivity(intent);
                }
            }
        });
        // txt_right is the right-hand title button that showBlueTitle labelled "发需求"; tapping it
        // opens HairNeedActivity.
        findViewById(R.id.txt_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(App.context, HairNeedActivity.class));
            }
        });
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    private void getMyDemandList() {
        if(!isFirst){
            showExceptionPage(LoadingState.STATE_LOADING);
            isFirst = true;
        }
        // Being offline only shows a toast here. The request is still sent, and its failure
        // arrives through onFail.
        if (!NetWorkUtil.isNetWorkConnected(MyDemandActivity.this)) {
            ToastUtils.showShort(MyDemandActivity.this, MyDemandActivity.this.getResources().getString(R.string.networkNo));
        }
        Map<String, String> parms = new HashMap<>();
        parms.put("pageNo", "" + pageNo);
        parms.put("pageSize", "10");

        // The callback reads isRefresh when the response arrives, not when the request was made,
        // so a gesture made while a request is in flight changes how the earlier response is
        // applied.
        getMyDemandList(parms, new ApiCallBack<MydemandBean>() {
            @Override
            public void onSucc(MydemandBean data) {
                if (data != null) {
                    if (isRefresh) {
                        // Refresh replaces both adapters with new ones over the returned arrays,
                        // which drops every page appended before.
                        myDemandAdapter = new MyDemandAdapter(MyDemandActivity.this, data.getOpened());
                        mRecycleView.setAdapter(myDemandAdapter);
                        demandIsCloseAdapter = new MyDemandIsCloseAdapter(MyDemandActivity.this, data.getClosed());
                        mEndRecycleView.setAdapter(demandIsCloseAdapter);
                        refreshView.refreshFinish(0);
                    } else {
                        // Each list is appended independently, and loadmoreFinish runs once per
                        // list. The last call reports no more data only when both lists are empty.
                        if (data.getOpened().length != 0) {
                            // Appending changes the adapter, so notifyDataSetChanged must follow
                            // for the list to redraw.
                            myDemandAdapter.addData(data.getOpened());
                            myDemandAdapter.notifyDataSetChanged();
                            refreshView.loadmoreFinish(0);
                        } else {
                            refreshView.loadmoreFinish(2);
                        }
                        if (data.getClosed().length != 0) {
                            demandIsCloseAdapter.addData(data.getClosed());
                            demandIsCloseAdapter.notifyDataSetChanged();
                            refreshView.loadmoreFinish(0);
                        } else {
                            // Traced: opened has 3 items and closed has 0, giving calls 0 then 0;
                            // opened 0 and closed 4 gives 2 then 0; both empty gives 2 then 2.
                            refreshView.loadmoreFinish(data.getOpened().length != 0 ? 0 : 2);
                        }
                    }
                    // The content page is shown whenever data is non-null, even if both arrays are
                    // empty.
                    showContentPage();
                }else{
                    // The empty state appears only for a null payload, and its retry goes through
                    // mOnRetryListener.
                    showExceptionPage(LoadingState.STATE_EMPTY);
                }

            }

            @Override
            public void onFail() {
                // A load-more failure also replaces the content with the full error page. pageNo
                // stays advanced and isRefresh stays false, so the retry appends that same page.
                ToastUtils.showShort(MyDemandActivity.this, MyDemandActivity.this.getResources().getString(R.string.requestFault));
                showExceptionPage(LoadingState.STATE_ERROR);
            }

            @Override
            public void onMessage(int code, String message) {
                // The server's message and code are shown together, for example "message
                // 错误代码：500".
                ToastUtils.showShort(MyDemandActivity.this, message + "  错误代码：" + code);
                showExceptionPage(LoadingState.STATE_ERROR);
            }
        });
    }

    /**
     * A response whose code equals Constant.SUCCESS passes its data to onSucc. Any other code
     * first goes to Util.requestFail with its code and message, then to onMessage. A thrown error
     * calls the no-argument Util.requestFail and then onFail. Each callback therefore sees exactly
     * one outcome per request.
     */
    public void getMyDemandList(Map<String, String> parms, final ApiCallBack<MydemandBean> callBack) {
        ApiManager.retrieveMyDemandList(parms).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseEntity<MydemandBean>>() {
            @Override
            public void call(BaseEntity<MydemandBean> mydemandBeanBaseEntity) {
                if (mydemandBeanBaseEntity.getCode() == Constant.SUCCESS) {
                    callBack.onSucc(mydemandBeanBaseEntity.getData());
                } else {
                    Util.requestFail(mydemandBeanBaseEntity.getCode(), mydemandBeanBaseEntity.getMessage());
                    callBack.onMessage(mydemandBeanBaseEntity.getCode(), mydemandBeanBaseEntity.getMessage());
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
     * Retry reuses the current pageNo and isRefresh, so it repeats whatever request last failed
     * instead of restarting at page 1.
     */
    private OnRetryListener mOnRetryListener = new OnRetryListener() {
        @Override
        public void onRetry() {
            showExceptionPage(LoadingState.STATE_LOADING);
            getMyDemandList();
        }
    };

    /**
     * Every exception state shown by this activity goes through here, so each one carries the
     * retry listener.
     */
    private void showExceptionPage(LoadingState state) {
        showExceptionPage(mOnRetryListener, state);
    }
}
