/*
 * Lists the users who signed up for one activity, page by page, with pull-to-refresh and
 * load-more. The activity id comes from intent extra "targetId". getapplyList builds the query
 * (pageNo, pageSize 10, targetId), and getEventApplyData runs it on an IO thread and reports on
 * the main thread through an ApiCallBack. Non-null data goes to InitData, which replaces or
 * appends the rows. A null payload, a failure or a server error only stops the pull indicator
 * through finishPull. pageNo and isLoadMore are shared by all of these: they choose the next page
 * and which indicator gets stopped.
 */
package net.calrolix.playticketbar.calrolix.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import java.util.HashMap;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullToRefreshLayout;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullableListView;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.home.adapter.EventApplyAdapter;
import net.calrolix.playticketbar.calrolix.home.bean.EventApplyBean;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.UserPersonDetailActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * description ：活动报名用户列表显示
 */
public class EventApplyListActivity extends BaseActivity {
    @Bind(R.id.find_eventApply_list)
    PullableListView mRecycleView;
    @Bind(R.id.find_eventApply_refresh_view)
    PullToRefreshLayout refreshView;
    private EventApplyAdapter eventApplyAdapter;
    private boolean isLoadMore;//是否加载更多
    private int pageNo = 1;//当前页数
    /**
     * Defaults to 0 when the extra is missing, and that value is still sent to the server.
     */
    private int targetId;
    @Override
    public int getContentId() {
        return R.layout.activity_event_apply_list;
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter: the request is made directly in getEventApplyData.
        return null;
    }

    @Override
    public void bindView(Bundle mSavedInstanceState) {
        Initview();
    }

    public void Initview() {
        TitleManager.showBlueTitle(EventApplyListActivity.this, "活动报名列表", null, -1, null, 0);
        // Read before the first fetch because every query includes it.
        targetId = getIntent().getIntExtra("targetId", 0);
        getapplyList();
        refreshView.setDownPull(true);
        refreshView.setUpPull(true);
        refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Refresh goes back to page 1 in replace mode.
                pageNo = 1;
                isLoadMore = false;
                getapplyList();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                isLoadMore = true;
                // Example: after page 1, pulling up requests page 2 and InitData appends its rows.
                pageNo++;
                getapplyList();
            }
        });
    }

    public void InitData(final EventApplyBean[] data) {
        // Replace mode: a new adapter discards the old rows, and refreshFinish(0) stops the
        // pull-down indicator.
        if (isLoadMore == false) {
            eventApplyAdapter = new EventApplyAdapter(this, data);
            mRecycleView.setAdapter(eventApplyAdapter);
            refreshView.refreshFinish(0);
        } else {
            // Covers a load-more response arriving before any adapter exists, by starting from an
            // empty array so addData has a target.
            if (eventApplyAdapter == null) {
                eventApplyAdapter = new EventApplyAdapter(this, new EventApplyBean[0]);
                mRecycleView.setAdapter(eventApplyAdapter);
            }
            eventApplyAdapter.addData(data);
            eventApplyAdapter.notifyDataSetChanged();
            // Reports 0 for a non-empty page and 2 for an empty one.
            if (data.length != 0 && data != null) {
                refreshView.loadmoreFinish(0);
            } else {
                refreshView.loadmoreFinish(2);
            }
        }
        mRecycleView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //跳转到报名用户的信息界面
                EventApplyBean bean = (EventApplyBean) parent.getItemAtPosition(position);
                // Only a positive user id can be opened; a null or non-positive id shows a toast
                // instead.
                if (bean.getUserId() != null && bean.getUserId() > 0) {
                    Intent intent = new Intent(EventApplyListActivity.this, UserPersonDetailActivity.class);
                    // The id goes out as a string together with resource "2".
                    intent.putExtra("userId", "" + bean.getUserId());
                    intent.putExtra("resource", "2");
                    startActivity(intent);
                } else {
                    ToastUtils.showShort(EventApplyListActivity.this, "非99路用户，无法查看详情!");
                }

            }
        });
    }

    /**
     * 获取数据
     */
    public void getapplyList() {
        // Without a network it only shows a toast and dismisses the loading view. The request
        // below still runs, and its failure callback stops the indicator.
        if (!NetWorkUtil.isNetWorkConnected(mContext)) {
            ToastUtils.showShort(mContext, mContext.getResources().getString(R.string.networkNo));
            LoadManager.dismissLoad();
        }
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("pageNo", "" + pageNo);
        stringMap.put("pageSize", "10");
        stringMap.put("targetId", "" + targetId);
        getEventApplyData(stringMap, new ApiCallBack<EventApplyBean[]>() {
            @Override
            public void onSucc(EventApplyBean[] data) {
                if (data != null) {
                    InitData(data);
                } else {
                    // A successful response with no data stops the indicator with 2 during
                    // load-more and 0 during refresh.
                    finishPull(isLoadMore ? 2 : 0);
                }
            }

            @Override
            public void onFail() {
                // Transport errors and server error codes both stop the indicator with 1.
                finishPull(1);
            }

            @Override
            public void onMessage(int code, String message) {
                finishPull(1);
            }
        });
    }

    /**
     * Chooses the indicator by isLoadMore as it is when the response arrives, not when the request
     * was sent.
     */
    private void finishPull(int result) {
        if (isLoadMore) {
            refreshView.loadmoreFinish(result);
        } else {
            refreshView.refreshFinish(result);
        }
    }

    /**
     * 获取活动报名列表
     */
    public void getEventApplyData(Map<String, String> stringMap, final ApiCallBack<EventApplyBean[]> callBack) {
        // The request runs on Schedulers.io() and is observed on the Android main thread, so the
        // callbacks can update views, which Android allows only on that thread.
        ApiManager.EventApplyList(stringMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<EventApplyBean[]>>() {
                               @Override
                               public void call(BaseEntity<EventApplyBean[]> result) {
                                   // Only Constant.SUCCESS counts as success. Any other code is
                                   // passed to Util.requestFail with its message before onMessage
                                   // lets the caller stop its indicator.
                                   if (result.getCode() == Constant.SUCCESS) {
                                       callBack.onSucc(result.getData());
                                   } else {
                                       Util.requestFail(result.getCode(),result.getMessage());
                                       callBack.onMessage(result.getCode(), result.getMessage());
                                   }
                               }
                           }
                        , new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // Errors thrown by the request call the no-argument
                                // Util.requestFail, then onFail.
                                Util.requestFail();
                                callBack.onFail();
                            }
                        });
    }
}
