/*
 * Shows the current user's visitors in a pull-to-refresh list whose first row is a summary built
 * from the response's top-level fields, followed by that page's visitors. bindView renders page 1
 * from a per-user ACache entry when one parses, then starts an automatic refresh after 500 ms;
 * otherwise it calls callerRequest, which drives the full-screen loading, no-network and error
 * pages. Pull-down and pull-up go through callerRequestPul, which shares the index page counter,
 * callerList and the adapter with geaData, and rewrites the cache whenever page 1 succeeds. The
 * onClick flag is cleared when a pull starts and set again when a load ends, and row taps are
 * ignored while it is clear.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.inter.OnRetryListener;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullToRefreshLayout;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullableListView;
import net.calrolix.playticketbar.calrolix.base.simplecache.ACache;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.SharedPreferencesUtils;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.personal.adapter.CallerAdapter;
import net.calrolix.playticketbar.calrolix.personal.bean.CallerBean;
import net.calrolix.playticketbar.calrolix.personal.model.FriendModel;

public class MyCallerActivity extends BaseActivity {
    @Bind(R.id.callerListView)
    PullableListView callerListView;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    private ACache mCache;
    private FriendModel model;
    private List<CallerBean.ListBean> callerList;
    /**
     * Last page requested, starting at 1. Load-more pre-increments it and a failed or empty
     * load-more decrements it, so a failed request for page 3 leaves it at 2 and the next pull
     * asks for 3 again.
     */
    private int index = 1;
    private CallerAdapter adapter;
    private boolean onClick;

    /**
     * Retry for the full-screen error and no-network pages: it shows the loading page and repeats
     * the first-page request.
     */
    private OnRetryListener mOnRetryListener = new OnRetryListener() {
        @Override
        public void onRetry() {
            showExceptionPage(LoadingState.STATE_LOADING);
            //重新加载数据
            callerRequest();
        }
    };

    @Override
    public int getContentId() {
        return R.layout.activity_my_caller;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        onClick = false;
        TitleManager.showBlueTitle(this, "最近访客", null, -1, null, 0);
        callerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //跳转用户详情界面
                if (onClick) {
                    // Position 0 is the summary row, so only later positions open a visitor's
                    // details, with the visitor id passed as a string extra.
                    if (i > 0) {
                        Intent intent = new Intent(MyCallerActivity.this, UserPersonDetailActivity.class);
                        intent.putExtra("userId", "" + callerList.get(i).getVisitorId());
                        startActivity(intent);
                    }
                }
            }
        });
        model = new FriendModel();
        mCache = ACache.get(this);

        // Sets the per-user boolean stored under the user id plus CALLERNUMBER to false each time
        // this screen opens.
        SharedPreferencesUtils.setBoolean(MyCallerActivity.this, UserManager.getInstance().getUserId() + "CALLERNUMBER", false);
        refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                onClick = false;
                // Refresh restarts from page 1; because index is back to 1, geaData builds a new
                // adapter instead of notifying the old one.
                index = 1;
                callerRequestPul(1);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                onClick = false;
                // The request asks for the next page, and callerRequestPul undoes the increment if
                // that page fails or comes back empty.
                callerRequestPul(++index);
            }
        });
        // Page 1 from an earlier successful load, stored as JSON under the user id plus the
        // endpoint path, lets the list appear before the network answers.
        String s = mCache.getAsString(UserManager.getInstance().getUserId() + "mine/retrieveGuestList");
        if (s != null) {
            CallerBean callerBean = new Gson().fromJson(s, CallerBean.class);
            if (callerBean != null) {
                callerList = new ArrayList<>();
                callerList.clear();
                // Summary row: the numeric summary fields become strings by concatenation with an
                // empty string and go into the user name, company and job slots; the user's own id
                // becomes the visitor id.
                CallerBean.ListBean listBean = new CallerBean.ListBean();
                listBean.setHeading(callerBean.getHeading());
                listBean.setUserName("" + callerBean.getInfluencePlus());
                listBean.setCompany("" + callerBean.getVisitorsCnt());
                listBean.setJob("" + callerBean.getInfluence());
                listBean.setVisitorId(callerBean.getUserId());
                callerList.add(listBean);

                callerList.addAll(callerBean.getList());

                geaData(callerList);
                // Starts refreshView's automatic refresh 500 ms after the cached rows are set,
                // leaving the cached page visible in the meantime.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshView.autoRefresh();
                    }
                }, 500);
            } else {
                callerRequest();
            }
        } else {
            callerRequest();
        }

    }


    /**
     * Full-screen first-page load, used when there is no usable cache and by retry. It stops on
     * the no-network page when offline and otherwise requests page 1 with 20 rows.
     */
    private void callerRequest() {
        showExceptionPage(LoadingState.STATE_LOADING);
        if (!NetWorkUtil.isNetWorkConnected(this)) {
            showExceptionPage(LoadingState.STATE_NO_NET);
            onClick = true;
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", "1");
        map.put("pageSize", "20");
        model.retrieveGuestListReportRequest(map, new ApiCallBack<CallerBean>() {
            @Override
            public void onSucc(CallerBean callerBean) {
                // Stored under the same key that bindView reads, so the next visit can render this
                // page at once.
                mCache.put(UserManager.getInstance().getUserId() + "mine/retrieveGuestList", new Gson().toJson(callerBean));
                if (callerBean != null) {
                    callerList = new ArrayList<>();
                    callerList.clear();
                    CallerBean.ListBean listBean = new CallerBean.ListBean();
                    listBean.setHeading(callerBean.getHeading());
                    listBean.setUserName("" + callerBean.getInfluencePlus());
                    listBean.setCompany("" + callerBean.getVisitorsCnt());
                    listBean.setJob("" + callerBean.getInfluence());
                    listBean.setVisitorId(callerBean.getUserId());
                    callerList.add(listBean);

                    callerList.addAll(callerBean.getList());

                    geaData(callerList);
                }
                showContentPage();
            }

            @Override
            public void onFail() {
                onClick = true;
                showExceptionPage(LoadingState.STATE_ERROR);
            }

            @Override
            public void onMessage(int errCode, String msg) {
                onClick = true;
                showExceptionPage(LoadingState.STATE_ERROR);

            }
        });
    }

    /**
     * For a load-more (index above 1), callerRequestPul has already appended to callerList, so
     * only the existing adapter is notified, and this path returns before setting onClick.
     * Otherwise a new CallerAdapter is set. An empty or null list hides the list view.
     */
    private void geaData(List<CallerBean.ListBean> callerList) {
        if (callerList != null && callerList.size() > 0) {
            if (index > 1) {
                adapter.notifyDataSetChanged();
                return;
            } else {
                callerListView.setVisibility(View.VISIBLE);
                adapter = new CallerAdapter(this, callerList);
                callerListView.setAdapter(adapter);
            }
        } else {
            callerListView.setVisibility(View.GONE);
        }
        onClick = true;
    }

    private void showExceptionPage(LoadingState state) {
        showExceptionPage(mOnRetryListener, state);
    }


    /**
     * Pull-driven load of page p_index that never shows the full-screen pages. Each gesture ends
     * with code 0 after success, 1 after failure or no network, and 2 when a later page is empty.
     */
    private void callerRequestPul(final int p_index) {
        if (!NetWorkUtil.isNetWorkConnected(this)) {
            ToastUtils.showShort(this, getResources().getString(R.string.networkNo));
            // Ends the refresh gesture. For a load-more it also rolls index back and ends that
            // gesture, so the same page is asked for again next time.
            refreshView.refreshFinish(1);
            if (index > 1) {
                index--;
                refreshView.loadmoreFinish(1);
            }
            onClick = true;
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", "" + p_index);
        map.put("pageSize", "20");
        model.retrieveGuestListReportRequest(map, new ApiCallBack<CallerBean>() {
            @Override
            public void onSucc(CallerBean callerBean) {
                // Only page 1 replaces the cached copy; later pages are never cached.
                if (p_index == 1) {
                    ACache mCache = ACache.get(MyCallerActivity.this);
                    mCache.put(UserManager.getInstance().getUserId() + "mine/retrieveGuestList", new Gson().toJson(callerBean));

                }
                if (callerBean != null) {
                    // index, not p_index, picks the branch; they match because each listener sets
                    // index before calling.
                    if (index > 1) {
                        if (callerBean.getList() != null && callerBean.getList().size() > 0) {
                            callerList.addAll(callerBean.getList());
                            geaData(callerList);
                            refreshView.loadmoreFinish(0);
                        } else {
                            // An empty later page means no more data, so index steps back to the
                            // last page that had rows.
                            index --;
                            ToastUtils.showShort(MyCallerActivity.this, getResources().getString(R.string.dataOver));
                            refreshView.loadmoreFinish(2);
                        }
                    } else {
                        // A refreshed page 1 rebuilds the rows in place: the summary row first,
                        // then the visitors.
                        callerList.clear();
                        CallerBean.ListBean listBean = new CallerBean.ListBean();
                        listBean.setHeading(callerBean.getHeading());
                        listBean.setUserName("" + callerBean.getInfluencePlus());
                        listBean.setCompany("" + callerBean.getVisitorsCnt());
                        listBean.setJob("" + callerBean.getInfluence());
                        listBean.setVisitorId(callerBean.getUserId());
                        callerList.add(listBean);

                        callerList.addAll(callerBean.getList());

                        geaData(callerList);
                        refreshView.refreshFinish(0);
                    }
                }
                onClick = true;
            }

            @Override
            public void onFail() {
                refreshView.refreshFinish(1);
                if (index > 1) {
                    index--;
                    refreshView.loadmoreFinish(1);
                }
                onClick = true;
            }

            @Override
            public void onMessage(int errCode, String msg) {
                refreshView.refreshFinish(1);
                if (index > 1) {
                    index--;
                    refreshView.loadmoreFinish(1);
                }
                onClick = true;
            }
        });
    }
}
