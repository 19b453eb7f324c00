/*
 * Runs a paged search by name. A keyboard search action starts at page 1, and the list's load-more
 * gesture fetches the next page. Both go through getData, which builds the request map and hands
 * it to GetTongCityList. That method checks the network, then getTongCityListModel runs the API
 * call off the main thread and reports back through an ApiCallBack. The shared flag isLoadMore
 * decides whether a reply replaces the adapter or appends to it, and which indicators are closed;
 * pageNo and mStringMap carry the last request so load-more and retry can build on it.
 */
package net.calrolix.playticketbar.calrolix.home.view;

import android.content.Context;
import android.os.Bundle;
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

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.inter.OnRetryListener;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullToRefreshLayout;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullableListView;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.base.widget.ClearEditText;
import net.calrolix.playticketbar.calrolix.home.adapter.TongCitySearchAdapter;
import net.calrolix.playticketbar.calrolix.home.bean.SearchTongCityListBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class TongCitySearchActivity extends BaseActivity implements View.OnClickListener ,TextView.OnEditorActionListener{


    @Bind(R.id.edit_Find_searchAll)
    ClearEditText clearEditText;

    @Bind(R.id.find_searchTongCity_refresh_view)
    PullToRefreshLayout refreshView;

    @Bind(R.id.find_searchTongCity_refresh_list)
    PullableListView mRecycleView;

    private TongCitySearchAdapter citySearchAdapter;

    private SearchTongCityListBean.TongCityListBean cityListBean;

    /**
     * Set by load-more and cleared by a keyboard search; every reply and failure path reads it to
     * choose between the fresh-search and load-more branches.
     */
    private boolean isLoadMore = false;

    /**
     * Parameters of the latest request, rebuilt by each getData call and reused by the retry
     * listener.
     */
    private Map<String,String> mStringMap;

    /**
     * 1-based page number, sent as cur_page. Only load-more increments it; a new search resets it
     * to 1.
     */
    private int pageNo = 1;
    @Override
    public int getContentId() {
        return R.layout.activity_tong_city_search;
    }

    @Override
    protected int getTitleId() {
        return R.layout.layout_title_search;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        clearEditText.setHint("99路名称");
        clearEditText.setOnEditorActionListener(this);

        // Both pull gestures start disabled; up-pull (load-more) is switched on only after a fresh
        // search returns rows.
        refreshView.setDownPull(false);
        refreshView.setUpPull(false);
        refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {

            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // The page number is advanced before the request, so a search followed by two
                // load-mores sends cur_page 1, then 2, then 3.
                isLoadMore = true;
                pageNo ++;
                getData();
            }
        });
    }

    @Override
    @OnClick(R.id.img_left)
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_left:
                finish();
                break;
        }

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Fires on the keyboard's search action or an Enter key event; returning true consumes it,
        // and false leaves other actions to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            //search operate
            isLoadMore = false;
            pageNo = 1;
            getData();
            //隐藏软键盘
            InputMethodManager inputMethodManager = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(clearEditText.getWindowToken(), 0);
            return true;
        }
        return false;
    }

    /**
     * Takes the query from the search box and asks for ten rows per page. The loading dialog is
     * shown only for a fresh search; load-more is closed through refreshView.loadmoreFinish
     * instead.
     */
    public void getData(){
        mStringMap = new HashMap<String, String>();
        mStringMap.put("name",clearEditText.getText().toString());
        mStringMap.put("cur_page",pageNo+"");
        mStringMap.put("limit","10");
        if (!isLoadMore){
            LoadManager.showLoad(TongCitySearchActivity.this,"正在加载中....");
        }
        GetTongCityList(mStringMap);

    }

    public void GetTongCityList(Map<String,String> map){
        // With no connection nothing is requested: the dialog is closed and a pending load-more is
        // finished with code 1, the same code every failure path uses.
        if (!NetWorkUtil.isNetWorkConnected(mContext)){
            ToastUtils.showShort(mContext,mContext.getResources().getString(R.string.networkNo));
            LoadManager.dismissLoad();
            if (isLoadMore){
                refreshView.loadmoreFinish(1);
            }
            return;
        }
        getTongCityListModel(map, new ApiCallBack<SearchTongCityListBean>() {
            @Override
            public void onSucc(SearchTongCityListBean object) {
                if (!isLoadMore){
                    // A fresh search with rows replaces the adapter and enables load-more. An
                    // empty or null result only shows a toast and leaves any earlier list and the
                    // up-pull setting as they were.
                    if (object.getData() != null && object.getData().length != 0){
                        citySearchAdapter = new TongCitySearchAdapter(TongCitySearchActivity.this,object.getData());
                        mRecycleView.setAdapter(citySearchAdapter);
                        LoadManager.dismissLoad();
                        refreshView.setUpPull(true);
                    }else{
                        LoadManager.dismissLoad();
                        ToastUtils.showShort(TongCitySearchActivity.this,"没有找到相关数据");
                    }
                }else {
                    // Load-more appends the page to the adapter made by an earlier fresh search.
                    // It closes the gesture with code 2 for an empty page and 0 otherwise.
                    citySearchAdapter.addData(object.getData());
                    citySearchAdapter.notifyDataSetChanged();
                    if (object.getData() == null || object.getData().length == 0){
                        refreshView.loadmoreFinish(2);
                    }else {
                        refreshView.loadmoreFinish(0);
                    }
                }

            }

            @Override
            public void onFail() {
                LoadManager.dismissLoad();
                if (isLoadMore){
                    refreshView.loadmoreFinish(1);
                }
                showExceptionPage(onRetryListener, LoadingState.STATE_ERROR);
            }

            @Override
            public void onMessage(int code, String msg) {
                LoadManager.dismissLoad();
                if (isLoadMore){
                    refreshView.loadmoreFinish(1);
                }
                showExceptionPage(onRetryListener, LoadingState.STATE_ERROR);
                ToastUtils.showShort(mContext,msg);
            }
        });

        mRecycleView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    /**
     * The request is subscribed on the io scheduler and observed on the Android main thread, so
     * every callback may touch views. A response whose code equals Constant.SUCCESS goes to onSucc
     * with its data. Any other code goes to onMessage, and an error in the stream goes to onFail.
     */
    public void getTongCityListModel(Map<String, String> resources, final ApiCallBack<SearchTongCityListBean> callBack) {
        ApiManager.GettongCityList(resources)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<SearchTongCityListBean>>() {
                    @Override
                    public void call(BaseEntity<SearchTongCityListBean> t) {
                        if (t.getCode() == Constant.SUCCESS){
                            callBack.onSucc(t.getData());
                        }else{
                            callBack.onMessage(t.getCode(),t.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        callBack.onFail();
                    }
                });

    }

    /**
     * Retries the last request: it shows the loading page, refreshes only the name in mStringMap,
     * and resends it with the same cur_page and limit and the current isLoadMore. It depends on
     * getData having run once, since mStringMap is created only there.
     */
    OnRetryListener onRetryListener = new OnRetryListener() {
        @Override
        public void onRetry() {
            // 点击异常页面后显示的是加载页面
            showExceptionPage(onRetryListener, LoadingState.STATE_LOADING);
            mStringMap.put("name",clearEditText.getText().toString());
            // 执行加载数据操作
            GetTongCityList(mStringMap);
        }
    };
}
