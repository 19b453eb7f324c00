/*
 * Balance page that shows the available balance, a list of entries taken from a cached application
 * response, and a bottom advert whose on-screen exposure is reported. onCreate builds the views
 * and starts the cache load, attaches the list click handler, requests the advert, and opens an
 * analytics session when no "source" extra is given. Each onResume queries the balance again. The
 * cache is read asynchronously under "head_data_" plus the app version. If that read fails, a
 * default response is split by pageType into three lists. applicationResp is shared between the
 * cache callbacks and the click handler, so clicks made before it is set are ignored.
 */
package com.velvilor.wallet.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.velvilor.analytics.api.auto.AutoDataInstrumented;
import com.velvilor.analytics.api.auto.SPAutoTrackApi;
import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.core.net.cache.SPCacheCallImpl;
import com.velvilor.core.net.cache.SPGenericCacheCallback;
import com.velvilor.core.other.SPContextProvider;
import com.velvilor.wallet.R;
import com.velvilor.wallet.bizbase.hybrid.util.SPWebUtil;
import com.velvilor.wallet.bizbase.net.cache.SPCacheHelper;
import com.velvilor.wallet.bizbase.other.SPHostAppInfoHelper;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.charge_transfer_withdraw.request.SPQueryBalanceReq;
import com.velvilor.wallet.charge_transfer_withdraw.response.SPWalletBalanceResp;
import com.velvilor.wallet.framework.analysis_tool.SPAnalyUtils;
import com.velvilor.wallet.framework.analysis_tool.SPHideDotUtil;
import com.velvilor.wallet.home.adapter.SPRemainAdapter;
import com.velvilor.wallet.home.advert.SPAdvertHelper;
import com.velvilor.wallet.home.advert.widget.SPAdvertImageListener;
import com.velvilor.wallet.home.advert.widget.SPAdvertImageView;
import com.velvilor.wallet.home.bean.SPAdvertDetail;
import com.velvilor.wallet.home.bean.SPApplicationBean;
import com.velvilor.wallet.home.bean.SPHomeEntryType;
import com.velvilor.wallet.home.bean.SPSettingType;
import com.velvilor.wallet.home.manager.SPLoadManager;
import com.velvilor.wallet.home.response.SPApplicationResp;
import com.velvilor.wallet.home.widget.SPObservableScrollView;
import com.velvilor.wallet.home.widget.SPScrollViewListener;

/**
 * 余额页
 */

public class SPRemainActivity extends SPBaseActivity {
    private TextView mRemainMoney;
    private ListView mRemainListView;
    private SPObservableScrollView mScrollView;
    private SPAdvertImageView mAdvertImageView;
    /**
     * Set by either cache callback and read by the list click handler; stays null until one of
     * them assigns it.
     */
    private SPApplicationResp applicationResp;
    /**
     * Taken from the intent and set to "5.0.1" when missing or empty; used for the cache key and
     * passed to jumpAction.
     */
    private String appVersion;

    @NonNull
    public static Intent getActivityIntent() {
        // Built on the application context, so it can be created without an activity at hand.
        return new Intent(SPContextProvider.getInstance().getApplication(), SPRemainActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first, because it sets the content view and the fields the later steps
        // use.
        initView();
        initViewListener();
        initAdvert();
        createDotSession();
    }

    private void initViewListener() {
        mRemainListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @AutoDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SPAutoTrackApi.trackListView(parent, view, position);
                String h5UrlOne;
                String h5UrlNative;
                String needLogin;
                // Clicks before the cached response is loaded do nothing; the row position is used
                // as an index into listAlipay.
                if (applicationResp == null) {
                    return;
                } else {
                    h5UrlOne = applicationResp.resultObject.listAlipay.get(position).h5Url;
                    h5UrlNative = applicationResp.resultObject.listAlipay.get(position).nativeUrl;
                    needLogin = applicationResp.resultObject.listAlipay.get(position).needLogin;
                    SPAnalyUtils.catUpLoadOperateCash(SPRemainActivity.this, applicationResp.resultObject.listAlipay.get(position).elementName);
                }
                // An H5 URL takes priority and opens in the browser; only when it is empty are the
                // native URL and app version passed to jumpAction.
                if (!TextUtils.isEmpty(h5UrlOne)) {
                    SPWebUtil.startBrowser(SPRemainActivity.this, h5UrlOne);
                } else {
                    jumpAction(h5UrlNative, appVersion);
                }
            }
        });
    }

    private void initAdvert() {
        new SPAdvertHelper(SPRemainActivity.this, new SPAdvertImageListener() {
            @Override
            public void onLoadSuccess(String positionId, SPAdvertDetail detail) {
                notifyAdvert(detail);
            }
        }).handleAdvert(SPAdvertHelper.ADVERT_REMAIN_BOTTOM_ID);
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestMoney();
    }

    private void initView() {
        setTitleContent(getString(R.string.wifipay_home_header_content_remain));
        setContentView(R.layout.wifipay_home_remain_main);
        mScrollView = (SPObservableScrollView) findViewById(R.id.wifipay_remain_scrollview);
        mRemainMoney = (TextView) findViewById(R.id.wifipay_remain_text_money);
        LinearLayout mLayout = (LinearLayout) findViewById(R.id.title_layout);
        mRemainListView = (ListView) findViewById(R.id.wifipay_remain_listview);
        setDriverVisibility(View.GONE);
        // Color.parseColor throws IllegalArgumentException if the theme color string cannot be
        // parsed.
        mLayout.setBackgroundColor(Color.parseColor(SPHostAppInfoHelper.getAppTheme().getThemeColor()));
        mAdvertImageView = (SPAdvertImageView) findViewById(R.id.wifipay_bottom_advert);
        //data
        Intent intent = getIntent();
        appVersion = intent.getStringExtra("APP_VERSION_KEY");
        if (TextUtils.isEmpty(appVersion))
            appVersion = "5.0.1";
        // For example, with no version extra the key becomes "head_data_5.0.1".
        String cacheKey = "head_data_" + appVersion;
        // Loads asynchronously; the list gets its adapter only inside these callbacks.
        new SPCacheCallImpl(SPCacheHelper.getCacheFilePath(cacheKey), null).loadAsync(new SPGenericCacheCallback<SPApplicationResp>() {
            @Override
            public void onCache(@NonNull SPApplicationResp result, Object tag) {
                applicationResp = result;
                SPRemainAdapter mAdapter = new SPRemainAdapter(SPRemainActivity.this, result);
                mRemainListView.setAdapter(mAdapter);
            }

            @Override
            public void onFail(@NonNull SPError error, Object tag) {
                super.onFail(error, tag);
                // Elements are appended by pageType: WALLET_INDEX goes to listHeader, WALLET_MONEY
                // to listAlipay, and everything else to listPay. If elementList is empty, no
                // adapter is set and applicationResp stays null.
                SPApplicationResp resp = SPLoadManager.getInstance().getDefaultAppResp(false);
                if (resp.resultObject.elementList.size() > 0) {
                    for (SPApplicationBean applicationBean : resp.resultObject.elementList) {
                        if (applicationBean.pageType.equals(SPSettingType.WALLET_INDEX.name())) {
                            resp.resultObject.listHeader.add(applicationBean);
                        } else if (applicationBean.pageType.equals(SPSettingType.WALLET_MONEY.name())) {
                            resp.resultObject.listAlipay.add(applicationBean);
                        } else {
                            resp.resultObject.listPay.add(applicationBean);
                        }
                    }
                    applicationResp = resp;
                    SPRemainAdapter mAdapter = new SPRemainAdapter(SPRemainActivity.this, resp);
                    mRemainListView.setAdapter(mAdapter);
                }
            }
        });
    }

    private void createDotSession() {
        String from = getIntent().getStringExtra("source");
        // A new cash session is created only when the "source" extra is missing or empty.
        if (TextUtils.isEmpty(from)) {
            SPHideDotUtil.createNewSession(this, SPHomeEntryType.CASH.getType(), SPHomeEntryType.CASH.getType());
        }
    }

    private void notifyAdvert(SPAdvertDetail detail) {
        SPAdvertImageView.AdvertImageShowListener insertListener = new SPAdvertImageView.AdvertImageShowListener() {
            @Override
            public void onShow() {
                // Runs once the advert image is actually shown, which starts the exposure check.
                handleInScreen();
            }
        };
        mAdvertImageView.notifyAdvert(detail, insertListener);
    }

    private void handleInScreen() {
        // Waits 500 ms and reports exposure if the advert is visible by then. Otherwise it
        // installs a scroll listener that checks again on each scroll.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isVisibleInScreen()) {
                    mAdvertImageView.statInScreen();
                } else {
                    mScrollView.setScrollViewListener(new SPScrollViewListener() {
                        @Override
                        public void onScrollChanged(SPObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                            if (isVisibleInScreen()) {
                                mAdvertImageView.statInScreen();
                            }
                        }
                    });
                }
            }
        }, 500);
    }

    /**
     * True only when the advert view reports itself visible and getLocalVisibleRect finds some
     * part of it on screen; a null view gives false.
     */
    private boolean isVisibleInScreen() {
        if (mAdvertImageView != null && mAdvertImageView.isVisible()) {
            Rect windowRect = new Rect();
            mScrollView.getHitRect(windowRect);
            return mAdvertImageView.getLocalVisibleRect(windowRect);
        }
        return false;
    }

    private void requestMoney() {
        //余额
        queryBalance();
    }

    /**
     * 余额查询
     */
    private void queryBalance() {
        SPQueryBalanceReq queryBalanceReq = new SPQueryBalanceReq();
        // Adds the current time in milliseconds as reqTime.
        queryBalanceReq.addParam("reqTime", String.valueOf(System.currentTimeMillis()));
        queryBalanceReq.buildNetCall().sendAsync(new SPGenericNetCallback<SPWalletBalanceResp>() {
            @Override
            public void onBefore(Object tag) {
                super.onBefore(tag);
                // The progress shown here is dismissed in onAfter.
                showPayProgress();
            }

            @Override
            public void onSuccess(@NonNull SPWalletBalanceResp result, Object tag) {
                // The text changes only on a successful response with a non-empty balance;
                // otherwise the previous text stays.
                if (result.isSuccessful() && !TextUtils.isEmpty(result.resultObject.availableBalance)) {
                    mRemainMoney.setText(setRMB(result.resultObject.availableBalance));
                }
            }

            @Override
            public void onAfter(Object tag) {
                super.onAfter(tag);
                dismissProgress();
            }

            @Override
            public boolean onFail(@NonNull SPError error, Object tag) {
                // Returns false and shows nothing of its own; the progress is still dismissed in
                // onAfter.
                return false;
            }
        });
    }

    private String setRMB(String money) {
        // For example, "12.50" becomes "¥ 12.50"; the value is shown as the server sent it, with
        // no formatting.
        return "¥ " + money;
    }

}
