/*
 * Runs a store search screen that pages results from Store_Model into a pull-to-refresh list shown
 * by StoreListAdapter. The request carries lat/lng from the starting intent and the typed name.
 * Each request is tagged with a type: 0 is a new search shown with a loading dialog, 1 is a
 * pull-to-refresh and 2 is a load-more. showData applies a result according to that type.
 * onRequestFailed ends that type's pending UI state and undoes the page step.
 */
package net.calrolix.playticketbar.calrolix.store.search.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.refresh_load.listview.ListView_refresh_load;
import net.calrolix.playticketbar.calrolix.base.utils.ClearEditText;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.store.home.model.Store_Model;
import net.calrolix.playticketbar.calrolix.store.search.adapter.StoreListAdapter;
import net.calrolix.playticketbar.calrolix.store.search.bean.StoreBean;

public class Search_Store_Activity extends BaseActivity implements ListView_refresh_load.IXListViewListener, TextView.OnEditorActionListener {
    private StoreListAdapter mAdapter;
    /**
     * Shared with the adapter, which keeps this same object, so it is always cleared or extended
     * in place, never replaced.
     */
    List<StoreBean> list = new ArrayList<>();
    /**
     * The page number is 1-based and is sent as cur_page; limit is the page size used both in the
     * request and in the end-of-data check.
     */
    private int pageNumber = 1;
    private int limit = 10;
    private String lat, lng;

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.seach)
    TextView seach;
    @Bind(R.id.editSearch)
    ClearEditText editSearch;
    @Bind(R.id.storeListview)
    ListView_refresh_load storeListview;
    @Bind(R.id.activity_search_store)
    LinearLayout activitySearchStore;

    @Override
    public int getContentId() {
        return R.layout.activity_search_store;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        lat = getIntent().getStringExtra("lat");
        lng = getIntent().getStringExtra("lng");
        storeListview.setPullLoadEnable(true);
        storeListview.setXListViewListener(this);
        editSearch.setOnEditorActionListener(this);
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @OnClick({R.id.back, R.id.seach})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                //返回
                finish();
                break;
            case R.id.seach://搜索
                // A new search empties the list and notifies the adapter first, so old results
                // vanish before the request returns, then it restarts from page 1.
                LoadManager.showLoad(this, "数据正在加载中");
                list.clear();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                pageNumber = 1;
                getStoreList(0);
                break;

        }
    }

    @Override
    public void onRefresh() {
        pageNumber = 1;
        getStoreList(1);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request; if the request fails, onRequestFailed takes the
        // step back.
        pageNumber++;
        getStoreList(2);
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the keyboard's search action is handled; other actions return false so the editor's
        // default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) editSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            LoadManager.showLoad(this, "数据正在加载中");
            list.clear();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            pageNumber = 1;
            getStoreList(0);
            return true;
        }
        return false;
    }

    /**
     * 获取商家列表
     */

    private void getStoreList(final int type) {
        // With no network, a toast is shown, the pending state is undone and no request is made.
        if (!NetWorkUtil.isNetWorkConnected(this)) {
            ToastUtils.showShort(this, getResources().getString(R.string.networkNo));
            onRequestFailed(type);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("lat", lat);
        map.put("lng", lng);
        // All spaces are removed, so "ab c" is sent as "abc"; if nothing remains, store_name is
        // left out and the search uses location only.
        if (!TextUtils.isEmpty(editSearch.getText().toString().replace(" ", ""))) {
            map.put("store_name", editSearch.getText().toString().replace(" ", ""));
        }
        map.put("cur_page", pageNumber + "");
        map.put("limit", limit + "");

        Store_Model.getInstance().getStoreList(map, new ApiCallBack<List<StoreBean>>() {
            @Override
            public void onMessage(int code, String message) {
                // A server message is shown only when non-empty; in every outcome other than
                // success, the pending state for this type is ended.
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showShort(Search_Store_Activity.this, message);
                }
                onRequestFailed(type);
            }

            @Override
            public void onFail() {
                Util.requestFail();
                onRequestFailed(type);
            }

            @Override
            public void onSucc(List<StoreBean> storeList) {
                showData(storeList, type);
            }
        });

    }

    /**
     * Maps each type to the UI state it opened. For type 2 the page is rolled back, so if loading
     * page 3 fails, pageNumber returns to 2 and the next load-more asks for 3 again.
     */
    private void onRequestFailed(int type) {
        if (type == 0) {
            LoadManager.dismissLoad();
        } else if (type == 1) {
            storeListview.stopRefresh();
        } else if (type == 2) {
            pageNumber--;
            storeListview.stopLoadMore();
        }
    }

    private void showData(List<StoreBean> storeList, int type) {
        // A new search builds a fresh adapter with empty header labels and no selection listener,
        // then attaches it to the list.
        if (type == 0) {
            list.clear();
            list.addAll(storeList);
            mAdapter = new StoreListAdapter("", "", this, list, lat, lng, null);
            storeListview.setAdapter(mAdapter);
            if (list != null) {
                // More pages are assumed only while the list holds at least limit × pageNumber
                // items: with limit 10 and page 2, 17 items gives 17 < 20, so load-more is turned
                // off, while exactly 10 items on page 1 leaves it on.
                if (list.size() < (limit * pageNumber)) {
                    storeListview.setPullLoadEnable(false);
                } else {
                    storeListview.setPullLoadEnable(true);
                }
            } else {
                storeListview.setPullRefreshEnable(false);
            }
            LoadManager.dismissLoad();
        } else if (type == 1) {
            // A refresh replaces the contents in place and reuses the adapter created by an
            // earlier new search.
            list.clear();
            list.addAll(storeList);
            storeListview.stopRefresh();
            mAdapter.notifyDataSetChanged();
            if (list != null) {
                // Refresh and load-more can only turn load-more off; only a new search (type 0)
                // turns it back on.
                if (list.size() < (limit * pageNumber)) {
                    storeListview.setPullLoadEnable(false);
                }
            } else {
                storeListview.setPullRefreshEnable(false);
            }
        } else if (type == 2) {
            // Load-more appends the new page to the end of the existing results.
            list.addAll(storeList);
            mAdapter.notifyDataSetChanged();
            storeListview.stopLoadMore();
            if (list != null) {
                if (list.size() < (limit * pageNumber)) {
                    storeListview.setPullLoadEnable(false);
                }
            } else {
                storeListview.setPullRefreshEnable(false);
            }
        }
    }

}
