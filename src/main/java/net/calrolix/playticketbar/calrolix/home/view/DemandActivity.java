/*
 * Shows a paged list of demands with pull-to-refresh, load-more, keyword search and an industry
 * filter. Every fetch goes through getDemandList, which merges the persistent filter map mResSort
 * with the current page and a page size of 20, then hands it to DemandPresent. Results return
 * through FindSearchDemand, which builds a new adapter or appends to the existing one depending on
 * invinidata and isLoadMore. Refresh, retry, search and a new industry choice all call initParams
 * to restart at page 1 before fetching, while load-more advances pageNo. An industry choice
 * arrives as serializable intent extras read in onResume.
 */
package net.calrolix.playticketbar.calrolix.home.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.Map;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.inter.OnRetryListener;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullToRefreshLayout;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullableListView;
import net.calrolix.playticketbar.calrolix.base.utils.LogUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.base.widget.ClearEditText;
import net.calrolix.playticketbar.calrolix.find.view.HairNeedActivity;
import net.calrolix.playticketbar.calrolix.home.adapter.FindDemandAdapter;
import net.calrolix.playticketbar.calrolix.home.bean.FindActiveListResult;
import net.calrolix.playticketbar.calrolix.home.presenter.DemandPresent;
import net.calrolix.playticketbar.calrolix.home.view.impl.IDemandActivityView;
import net.calrolix.playticketbar.calrolix.login.bean.IndustryBean;
import net.calrolix.playticketbar.calrolix.login.view.impl.IndustrySelect;

/**
 * 发现需求
 */
public class DemandActivity extends BaseActivity implements View.OnClickListener, IDemandActivityView, TextView.OnEditorActionListener {
    /**
     * Assigned only in getPresenter; getDemandList calls it unguarded, so it must be set before
     * the first fetch.
     */
    private DemandPresent demandPresent;
    private FindDemandAdapter demandAdapter;
    /**
     * Replaced by a new map on every fetch, so a request never sees parameters changed by a later
     * one.
     */
    private Map<String, String> stringMap;// 请求参数集合
    @Bind(R.id.find_demand_list)
    PullableListView mRecycleView;
    @Bind(R.id.find_demand_refresh_view)
    PullToRefreshLayout refreshView;
    @Bind(R.id.edit_Find_searchdemand)
    ClearEditText searchView; //关键字
    @Bind(R.id.rbn_demand_allType)
    TextView radioButton; //类别
    private boolean isLoadMore;//是否加载更多
    private int pageNo = 1;//当前页数
    /**
     * Filters that outlive single requests: "industryId" from the industry picker and "name" from
     * the search box. Entries are only added or overwritten, never removed, so a filter stays in
     * force for later refreshes and pages.
     */
    private HashMap<String, String> mResSort = new HashMap<>(); //需求key
    private IndustryBean parentIndustry;
    private IndustryBean childIndustry;
    /**
     * Guards the full-screen loading state so it appears only for the very first request.
     */
    private boolean isFirst = false;
    /**
     * True until the first result arrives. That first result always gets a fresh adapter and skips
     * finishing the pull indicator, since no pull started it.
     */
    private boolean invinidata = true;

    @Override
    public int getContentId() {
        return R.layout.activity_demand;
    }

    @Override
    public BasePresenter getPresenter() {
        demandPresent = new DemandPresent(this);
        return demandPresent;
    }

    @Override
    public void bindView(Bundle mSavedInstanceState) {
        AppManager.addActivityLogin(this);
        InitView();
    }

    public void InitView() {
        TitleManager.showBlueTitle(this, "发现需求", null, -1, null, R.drawable.icon_demand_release);
        // Initial fetch: page 1, no filters, shown behind the loading state.
        getDemandList();
        refreshView.setDownPull(true);
        refreshView.setUpPull(true);
        refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                initParams();
                getDemandList();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Load-more keeps existing rows. For example, pageNo 1 becomes 2 and
                // FindSearchDemand appends the page-2 rows.
                isLoadMore = true;
                pageNo++;
                getDemandList();
            }
        });
        searchView.setOnEditorActionListener(this);
    }

    /**
     * 获取发现需求数据
     */
    public void getDemandList() {
        //请求页面加载状态
        if (isFirst == false) {
            // Later calls skip this, so a refresh or search keeps the current list visible until
            // new data replaces it.
            onException(LoadingState.STATE_LOADING);
            isFirst = true;
        }

        // Example: after picking industry 7 and loading more once, the map is {industryId=7,
        // pageNo=2, pageSize=20}.
        stringMap = new HashMap<>();
        stringMap.putAll(mResSort);//需求key
        stringMap.put("pageNo", "" + pageNo);
        stringMap.put("pageSize", "20");
        demandPresent.FindSearchDemand(stringMap);
    }

    /**
     * 點擊事件事件
     */
    @Override
    @OnClick({R.id.img_right, R.id.rbn_demand_allType1})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_right) {
            // img_right opens HairNeedActivity.
            Util.startActivity(DemandActivity.this, HairNeedActivity.class, null);
        } else if (id == R.id.rbn_demand_allType1) {
            // The industry picker is opened with type "3". onResume reads any choice from the
            // current intent's extras IndustryBean1 and IndustryBean2.
            Intent intent = new Intent(App.context, IndustrySelect.class);
            intent.putExtra("type", "3");
            startActivity(intent);
        }
    }

    /**
     * Puts paging back to page 1 in replace mode; the filters in mResSort are left untouched.
     */
    public void initParams() {
        pageNo = 1;
        isLoadMore = false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent in onResume would still return the intent that first
        // started the activity, and a new industry choice would be ignored.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        parentIndustry = (IndustryBean) getIntent().getSerializableExtra("IndustryBean1");
        childIndustry = (IndustryBean) getIntent().getSerializableExtra("IndustryBean2");
        // Only a child industry applies the filter: its id becomes industryId and the list
        // restarts at page 1. The extras stay on the intent, so every later resume repeats this
        // fetch.
        if (childIndustry != null) {
            LogUtil.d( "需求行业 ：" + parentIndustry.getId() + "---child:" + childIndustry.getId());
            radioButton.setText(childIndustry.getName());
            mResSort.put("industryId", "" + childIndustry.getId());
            initParams();
            getDemandList();
        }

    }
    /**
     * 显示发现需求
     */
    @Override
    public void FindSearchDemand(FindActiveListResult[] activeListResults) {
        // Three cases: the very first result, a refresh or new filter (isLoadMore false), and a
        // load-more page that is appended.
        if (invinidata) {
            demandAdapter = new FindDemandAdapter(this, activeListResults);
            mRecycleView.setAdapter(demandAdapter);
            demandAdapter.notifyDataSetChanged();
        } else if (isLoadMore == false) {
            // Replacing the adapter discards the old rows; refreshFinish(0) then stops the
            // pull-down indicator.
            demandAdapter = new FindDemandAdapter(this, activeListResults);
            mRecycleView.setAdapter(demandAdapter);
            refreshView.refreshFinish(0);
        } else {
            // The appended page is shown, and the load-more indicator is stopped with 0 for a
            // non-empty page or 2 for an empty one.
            demandAdapter.addData(activeListResults);
            demandAdapter.notifyDataSetChanged();
            if (activeListResults.length != 0 && activeListResults != null) {
                refreshView.loadmoreFinish(0);
            } else {
                refreshView.loadmoreFinish(2);
            }
        }
        invinidata = false;
        // Re-registered on every result. A tap opens DemandDetailActivity with the tapped item's
        // TargetId, read through the adapter that is current at that moment.
        mRecycleView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(DemandActivity.this, DemandDetailActivity.class);
                FindActiveListResult activeListResult = (FindActiveListResult) parent.getItemAtPosition(position);
                intent.putExtra("TargetId", activeListResult.getTargetId());
                startActivity(intent);
            }
        });
        // Replaces the loading or error page shown by onException with the list.
        showContentPage();
    }

    @Override
    public void onException(LoadingState state) {
        // Retrying always restarts from page 1 with the current filters, whichever request failed.
        showExceptionPage(new OnRetryListener() {
            @Override
            public void onRetry() {
                initParams();
                getDemandList();
            }
        }, state);
    }
    /**
     * 关键字验证
     */
    private boolean validateKeyword() {
        if (TextUtils.isEmpty(searchView.getText().toString())) {
            ToastUtils.showLong(this, "请输入需求名称");
            return false;
        }
        return true;
    }

    /**
     * 搜索键调度事件
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Soft keyboards report IME_ACTION_SEARCH with a null event; hardware keyboards deliver a
        // KeyEvent, so event is null-checked before reading its key code.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            initParams();
            // The text is stored as the "name" filter even when empty and stays in mResSort for
            // later pages and refreshes.
            mResSort.put("name", searchView.getText().toString());
            getDemandList();
            //去除键盘
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchView.getWindowToken(), 0);
            // Returning true consumes the action, so the editor does not run its default handling
            // as well.
            return true;
        }
        return false;
    }


}
