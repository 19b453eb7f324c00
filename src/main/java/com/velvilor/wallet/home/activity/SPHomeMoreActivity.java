/*
 * Shows a vertical list of categories, each holding a grid of sub-apps, and opens the sub-app the
 * user taps. onCreate runs init, which builds the views, then wires an empty list into the adapter
 * and sends the detail-page home-info request with this activity as the callback, then attaches
 * the back button, grid click and physical-key listeners. The answer arrives in onSuccess; only
 * the "HOME_GRID" tag is handled, and a non-empty category list replaces the contents of
 * mCategoryList before the adapter is notified. A tapped sub-app that needs login while the user
 * is logged out goes through the auth service first and opens only in onAuthSucceed.
 */
package com.velvilor.wallet.home.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.velvilor.analytics.api.auto.AutoDataInstrumented;
import com.velvilor.analytics.api.auto.SPAutoTrackApi;
import com.velvilor.core.appertizers.SPError;
import com.velvilor.wallet.R;
import com.velvilor.wallet.bizbase.moduleservices.SPModuleServiceManager;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIAuthCallback;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIUser;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.framework.analysis_tool.SPAnalyUtils;
import com.velvilor.wallet.home.adapter.SPHomeMoreAdapter;
import com.velvilor.wallet.home.bean.SPCategoryBean;
import com.velvilor.wallet.home.bean.SPSubApp;
import com.velvilor.wallet.home.code.iface.SPRequestCallBack;
import com.velvilor.wallet.home.iface.SPHomeClickListener;
import com.velvilor.wallet.home.manager.SPHomeCatManager;
import com.velvilor.wallet.home.manager.SPHomeCommonHelper;
import com.velvilor.wallet.home.manager.SPHomeRequestHelper;
import com.velvilor.wallet.home.manager.SPKeyCodeListener;
import com.velvilor.wallet.home.response.SPHomeInfoResp;
import com.velvilor.wallet.pay.pay.util.SPInitView;

import java.util.ArrayList;
import java.util.List;

/**
 * 明细页(更多)
 */
public class SPHomeMoreActivity extends SPBaseActivity implements SPInitView, SPRequestCallBack, View.OnClickListener {

    //intent Extra Key
    public static final String KEY_HOME_GRID_MORE = "KEY_HOME_GRID_MORE";

    private ImageView btnBack;
    private List<SPCategoryBean> mCategoryList;
    private SPHomeMoreAdapter mAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Read from the intent with -1 as the default and passed unchanged to every skipSubApps call.
     */
    private int mKeyServiceInstance;
    private SPKeyCodeListener mHomeListen;
    /**
     * Defaults to 0; sent both with the home-info request and with each sub-app launch.
     */
    private int childMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void init() {
        // The order matters: initData uses mRecyclerView found in initView, and initListener uses
        // mAdapter created in initData.
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        // The title bar is hidden because the layout supplies its own back image.
        setTitleBarVisibility(View.GONE);
        setContentView(R.layout.wifipay_activity_home_more);

        btnBack = findViewById(R.id.wifipay_home_more_title_back_image);
        mRecyclerView = findViewById(R.id.wifipay_rv_home_more);
    }

    @Override
    public void initData() {
        mKeyServiceInstance = getIntent().getIntExtra("KEY_SERVICE_INSTANCE", -1);
        childMode = getIntent().getIntExtra("childMode", 0);
        // The list is later filled in place rather than reassigned, so the object the adapter
        // receives here is the one that gets the data.
        mCategoryList = new ArrayList<>();
        mAdapter = new SPHomeMoreAdapter(this, mCategoryList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);

        // Two empty strings and the "DETAIL" page type; the result comes back through onSuccess or
        // onError of this activity.
        SPHomeRequestHelper.requestHomeInfo("", "", "DETAIL", childMode, this);
    }

    @Override
    public void initListener() {
        btnBack.setOnClickListener(this);
        mAdapter.setItemClickListener(clickListener);

        // Both home and long-home presses log the same event; recent-apps presses are ignored.
        mHomeListen = new SPKeyCodeListener(this);
        mHomeListen.setInterface(new SPKeyCodeListener.KeyFun() {
            @Override
            public void longHome() {
                SPAnalyUtils.addHomePageMorePhyhome(SPHomeMoreActivity.this);
            }

            @Override
            public void home() {
                SPAnalyUtils.addHomePageMorePhyhome(SPHomeMoreActivity.this);
            }

            @Override
            public void recent() {

            }
        });
    }

    @Override
    public boolean onError(SPError spError, Object tag) {
        // Returns false with no error UI, so on failure the list simply stays empty.
        return false;
    }

    @Override
    public void onSuccess(Object result, Object tag) {
        // Other tags are ignored; the result is cast without a type check.
        if ("HOME_GRID".equals(tag)) {
            //首页宫格数据
            SPHomeInfoResp resp = (SPHomeInfoResp) result;
            homeInfoCallBack(resp);
        }

    }

    private void homeInfoCallBack(SPHomeInfoResp resp) {
        // A failed response or a null or empty category list leaves the current content as it is.
        if (resp.isSuccessful() && resp.resultObject != null) {
            List<SPCategoryBean> catList = resp.resultObject.categoryList;
            if (catList != null && catList.size() > 0) {
                mCategoryList.clear();
                mCategoryList.addAll(catList);
                mAdapter.notifyDataSetChanged();

            }
        }
        // The enter event is logged on every home-grid response, whether or not any data was
        // shown.
        SPAnalyUtils.addHomePageMoreEnter(this);
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View view) { //single view listener
        SPAutoTrackApi.trackViewOnClick(view);
        // Only the title back image is handled here.
        if (view == btnBack) {
            SPAnalyUtils.addHomePageMoreReturn(this);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key logs a different event from the title back image.
        SPAnalyUtils.addHomePageMoreBack(this);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Clears any wallet auth callback the auth service still holds when the screen goes away.
        super.onDestroy();
        //清除AuthCallBack
        SPModuleServiceManager.getInstance().getAuthService().clearWalletAuthCallback();
    }

    //宫格点击事件
    private SPHomeClickListener clickListener = new SPHomeClickListener() {
        @Override
        public void onClick(View view, Object subAppObj, String name, final int position, int moreLayoutPosition) {
            final SPSubApp subApp = (SPSubApp) subAppObj;

            // The click is recorded before the sub-app type is set and before any login check.
            SPHomeCatManager.homeButtonClick(subApp, position, moreLayoutPosition, true);
            SPSubApp.setSubAppType(subApp);
            // Only the exact value "Y" requires login; any other value, or null, opens the sub-app
            // at once.
            if ("Y".equals(subApp.needLogin) && !SPModuleServiceManager.getInstance().getAuthService().isLogin()) {
                SPModuleServiceManager.getInstance().getAuthService().doAppLogin(SPHomeMoreActivity.this, new SPIAuthCallback() {
                    @Override
                    public void onAuthStart() {
                    }

                    @Override
                    public void onAuthSucceed(SPIUser iUser) {
                        // Same launch call as the logged-in branch; if auth fails, nothing
                        // happens.
                        SPHomeCommonHelper.skipSubApps(SPHomeMoreActivity.this, subApp, position, mAdapter.getGridAdapter(), true, mKeyServiceInstance, true, "5.0.1", childMode);
                    }

                    @Override
                    public void onAuthFail(SPError spError) {

                    }
                });
            } else {
                SPHomeCommonHelper.skipSubApps(SPHomeMoreActivity.this, subApp, position, mAdapter.getGridAdapter(), true, mKeyServiceInstance, true, "5.0.1", childMode);
            }
        }
    };
}
