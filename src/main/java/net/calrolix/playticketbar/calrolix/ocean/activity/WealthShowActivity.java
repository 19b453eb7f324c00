/*
 * Shows an account's total, available and frozen amounts above a paged list of records fetched
 * from retrievecashdepdetails. bindView sets the title, shows a loading page, wires
 * pull-to-refresh and the two toggle icons, then asks for page 1. requestFrozenFunds runs the call
 * on an io thread and hands the result to an ApiCallBack on the main thread. onSucc stores the
 * response in frozenFunds and renders it through getData(FrozenFunds). The field pageX tracks the
 * page in use, recordList accumulates records for the adapter, and the "isShowFrozen" preference
 * decides whether amounts are shown or masked as "***".
 */
package net.calrolix.playticketbar.calrolix.ocean.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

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
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.refresh_load.ObservableScrollView;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullToRefreshLayout;
import net.calrolix.playticketbar.calrolix.base.utils.MyListView;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.SharedPreferencesUtils;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.ocean.adapter.FrozenFundsAdapter;
import net.calrolix.playticketbar.calrolix.ocean.bean.FrozenFunds;
import net.calrolix.playticketbar.calrolix.personal.bean.AccountDetailVO;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 资产概况
 */
public class WealthShowActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.listView)
    MyListView listView;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout refrshLl;
    @Bind(R.id.scrollView)
    ObservableScrollView scrollView;
    @Bind(R.id.tv_all_money)
    TextView tv_all_money;
    @Bind(R.id.tv_userful_money)
    TextView tv_userful_money;
    @Bind(R.id.tv_frozen_money)
    TextView tv_frozen_money;
    @Bind(R.id.im_show_list)
    ImageView im_show_list;
    @Bind(R.id.im_show_money)
    ImageView im_show_money;
    @Bind(R.id.tv_list_name)
    TextView tv_list_name;

    private boolean isFirst = true;
    /**
     * Page most recently requested; it starts at 1, onLoadMore raises it, and it drops back when a
     * load-more returns nothing or fails, so the next pull-up asks for the same page again.
     */
    private int pageX = 1;
    private FrozenFundsAdapter adapter;
    /**
     * The adapter is built on this same list, so notifyDataSetChanged picks up whatever
     * getData(FrozenFunds) adds to it.
     */
    private List<AccountDetailVO.AccountDetailRecord> recordList;

    @Override
    public int getContentId() {
        return R.layout.layout_wealth_show;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        TitleManager.showDefaultTitle(this, "资产概况");
        // The loading page stays until onSucc calls showContentPage, or until a page-1 failure
        // swaps in the error page with retry.
        showExceptionPage(onRetryListener, LoadingState.STATE_LOADING);
        refrshLl.setDownPull(true);
        refrshLl.setUpPull(true);
        refreshOrLoadMore();
        recordList = new ArrayList<>();
        im_show_list.setOnClickListener(this);
        im_show_money.setOnClickListener(this);
        // recordList must exist before this request, because the success handler clears it and
        // adds to it; the field pageX is already 1, so the response takes the first-refresh
        // branch.
        getData(1);
        scrollView.fullScroll(ScrollView.FOCUS_UP);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_show_list:
                // The list and its title are shown or hidden together, and the arrow icon flips to
                // match.
                if(listView.getVisibility()==View.GONE){
                    listView.setVisibility(View.VISIBLE);
                    tv_list_name.setVisibility(View.VISIBLE);
                    im_show_list.setImageDrawable(getResources().getDrawable(R.drawable.top_arrow));
                }else{
                    listView.setVisibility(View.GONE);
                    tv_list_name.setVisibility(View.GONE);
                    im_show_list.setImageDrawable(getResources().getDrawable(R.drawable.bottom_arrow));
                }
                break;
            case R.id.im_show_money:
                // The amounts are revealed only when all three currently read "***"; in any other
                // state a click masks them. The saved "1" or "0" is read by getData(FrozenFunds),
                // so later loads keep the user's choice.
                if("***".equals(tv_frozen_money.getText().toString())&&"***".equals(tv_userful_money.getText().toString())&&
                        "***".equals(tv_all_money.getText().toString())){
                    // frozenFunds stays null until the first successful response, so in that case
                    // the texts remain "***" while the icon and preference still switch to shown.
                    if(frozenFunds!=null){
                        tv_frozen_money.setText(frozenFunds.getFrozenCapital());
                        tv_userful_money.setText(frozenFunds.getAvailableBalance());
                        tv_all_money.setText(frozenFunds.getBalance());
                    }
                    im_show_money.setImageDrawable(getResources().getDrawable(R.drawable.zhenyan_grey));
                    SharedPreferencesUtils.saveString(mContext, "isShowFrozen", "1");
                }else {
                    tv_frozen_money.setText("***");
                    tv_userful_money.setText("***");
                    tv_all_money.setText("***");
                    im_show_money.setImageDrawable(getResources().getDrawable(R.drawable.biyan_grey));
                    SharedPreferencesUtils.saveString(mContext, "isShowFrozen", "0");
                }
                break;
        }
    }
    OnRetryListener onRetryListener = new OnRetryListener() {
        @Override
        public void onRetry() {
            // The error page only appears when pageX is 1, so requesting page 1 here lines up with
            // the field.
            showExceptionPage(onRetryListener, LoadingState.STATE_LOADING);
            getData(1);
        }
    };

    /**
     * 刷新加载
     */
    private void refreshOrLoadMore() {
        refrshLl.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                isFirst = true;
                // Resetting to 1 routes the response into the first-refresh branch and makes
                // getData(FrozenFunds) clear recordList before adding to it.
                pageX = 1;
                getData(1);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Example: after page 1, a pull-up sets pageX to 2 and sends pageNo=2; if that
                // page comes back empty, onSucc lowers pageX to 1 again.
                pageX++;
                getData(pageX);
            }
        });
    }

    private void showExceptionView(LoadingState state) {
        showExceptionPage(onRetryListener, state);
    }

    private void getData(int pageX) {
        // Being offline only shows a toast; the request is still sent, and its failure arrives
        // through onFail.
        if (!NetWorkUtil.isNetWorkConnected(this)) {
            ToastUtils.showShort(this, getResources().getString(R.string.networkNo));
        }
        Map<String, String> paramsMap = new HashMap<>();
        // The parameter shadows the field pageX, so this is the page passed in, while the
        // callbacks below read the field through WealthShowActivity.this.
        paramsMap.put("pageNo", pageX + "");
        paramsMap.put("pageSize", "100");
        requestFrozenFunds(paramsMap, new ApiCallBack<FrozenFunds>() {
            @Override
            public void onSucc(FrozenFunds data) {
                frozenFunds = data;
                // Any page above 1 counts as a load-more; an empty record list there means no
                // further pages.
                if (WealthShowActivity.this.pageX > 1) {
                    //请求成功，数据有，加载数据成功
                    if (data.getRecords() != null && data.getRecords().size() > 0) {
                        getData(frozenFunds);
                        refrshLl.loadmoreFinish(0);
                    } else {
                        //请求成功，数据空，数据已经全部加载完成
                        WealthShowActivity.this.pageX--;
                        ToastUtils.showShort(mContext, getResources().getString(R.string.dataOver));
                        refrshLl.loadmoreFinish(2);
                    }
                } else {
                    //首次刷新
                    getData(frozenFunds);
                    refrshLl.refreshFinish(0);
                }
                showContentPage();
            }

            @Override
            public void onFail() {
                refrshLl.refreshFinish(1);
                // When a load-more fails, the page is rolled back and only the footer reports it;
                // a failure on page 1 replaces the content with the error page.
                if (WealthShowActivity.this.pageX > 1) {
                    WealthShowActivity.this.pageX--;
                    refrshLl.loadmoreFinish(1);
                }else{
                    showExceptionView(LoadingState.STATE_ERROR);
                }
            }

            @Override
            public void onMessage(int code, String message) {
                refrshLl.refreshFinish(1);
                if (WealthShowActivity.this.pageX > 1) {
                    WealthShowActivity.this.pageX--;
                    refrshLl.loadmoreFinish(1);
                }else{
                    showExceptionView(LoadingState.STATE_ERROR);
                }
            }
        });
    }

    /**
     * Latest successful response, kept so the reveal icon can restore real amounts without a new
     * request.
     */
    FrozenFunds frozenFunds=null;
    @SuppressLint("RestrictedApi")
    private void getData(FrozenFunds data) {
        if (null != data) {
            // The preference defaults to "1", so amounts are shown until the user masks them once.
            if("1".equals(SharedPreferencesUtils.getString(this, "isShowFrozen","1"))){
                tv_all_money.setText(data.getBalance());//余额
                tv_userful_money.setText(data.getAvailableBalance());
                tv_frozen_money.setText(data.getFrozenCapital());
            }else{
                tv_all_money.setText("***");
                tv_userful_money.setText("***");
                tv_frozen_money.setText("***");
                // Only the masked branch sets the icon; onClick sets the open-eye icon when the
                // amounts are revealed.
                im_show_money.setImageDrawable(getResources().getDrawable(R.drawable.biyan_grey));
            }

            // Page 1 replaces the list and later pages append to it. For example, 3 records on
            // page 1 and then 2 on page 2 give 5 rows. A response with no records hides the list
            // but leaves recordList as it was.
            if (null!=data.getRecords()&&data.getRecords().size() > 0) {
                if (pageX == 1) {
                    recordList.clear();
                }
                recordList.addAll(data.getRecords());
                listView.setVisibility(View.VISIBLE);
            }else{
                listView.setVisibility(View.GONE);
            }

            // The adapter is created only once; later calls just refresh it, because it already
            // holds recordList.
            if (adapter == null) {
                adapter = new FrozenFundsAdapter(mContext,recordList);
                listView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            if (pageX > 1) {
                if (null != adapter) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
        // Runs even when data is null.
        listView.setFocusable(false);
    }

    public void requestFrozenFunds(Map<String, String> paramsMap, final ApiCallBack<FrozenFunds> callBack) {
        // The request runs on an io thread and results are observed on the main thread, so the
        // callbacks can update views directly.
        ApiManager.retrievecashdepdetails(paramsMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe
                (new Action1<BaseEntity<FrozenFunds>>() {
                    @Override
                    public void call(BaseEntity<FrozenFunds> homePage) {
                        // A null entity and any thrown error both end in onFail; a non-success
                        // code ends in onMessage with the server's code and message.
                        if (homePage != null) {
                            if (homePage.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(homePage.getData());
                            } else {
                                Util.requestFail(homePage.getCode(), homePage.getMessage());
                                callBack.onMessage(homePage.getCode(), homePage.getMessage());
                            }
                        } else {
                            Util.requestFail();
                            callBack.onFail();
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
}
