/*
 * Drives the wallet home screen. It fills a RecyclerView with head entries, a category grid and
 * module adverts: the first load runs through cacheCallBack, and later results arrive through the
 * activity's own onSuccess and onError. Both routes use string tags, and handlers replace the
 * shared lists in place before notifying mAdapter. A user-info query refreshes the title, balance
 * and settings red dot. Clicks that need a login go through doAppLogin callbacks. Enter and exit
 * adverts are preloaded by SPAdvertHelper and shown only when maintenance, isJumped and the other
 * dialog allow it. backClick can turn a back press into showing the exit advert, and onDestroy
 * releases the receivers and the net monitor.
 */
package com.velvilor.wallet.home.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velvilor.analytics.api.auto.AutoDataInstrumented;
import com.velvilor.analytics.api.auto.SPAutoTrackApi;
import com.velvilor.core.appertizers.SPAssert;
import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.appertizers.SPLog;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.core.net.manager.SPIRequestMonitor;
import com.velvilor.core.net.manager.SPNetMonitorCenter;
import com.velvilor.core.other.SPThreadPoolManager;
import com.velvilor.core.util.SPJsonUtil;
import com.velvilor.imageloader.SPEasyImageLoader;
import com.velvilor.wallet.R;
import com.velvilor.wallet.bizbase.bean.SPPayCard;
import com.velvilor.wallet.bizbase.config.SPWalletConfig;
import com.velvilor.wallet.bizbase.hybrid.util.SPWebUtil;
import com.velvilor.wallet.bizbase.moduleservices.SPModuleServiceManager;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIAuthCallback;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIAuthService;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIUser;
import com.velvilor.wallet.bizbase.net.cache.SPCacheHelper;
import com.velvilor.wallet.bizbase.other.SPHostAppInfoHelper;
import com.velvilor.wallet.bizbase.other.SPHostAppServiceProxy;
import com.velvilor.wallet.bizbase.other.SPStringManager;
import com.velvilor.wallet.bizbase.request.SPQueryInfoV3Req;
import com.velvilor.wallet.bizbase.response.SPHomeConfigResp;
import com.velvilor.wallet.bizbase.response.SPHomeCztInfoResp;
import com.velvilor.wallet.bizbase.store.SPStoreFactory;
import com.velvilor.wallet.bizbase.ui.SPBaseEntryActivity;
import com.velvilor.wallet.framework.analysis_tool.SPAnalyUtils;
import com.velvilor.wallet.framework.analysis_tool.SPHideDotUtil;
import com.velvilor.wallet.framework.widget.SPRelativeLayout;
import com.velvilor.wallet.framework.widget.SPTextView;
import com.velvilor.wallet.home.adapter.SPHomeRecyclerAdapter;
import com.velvilor.wallet.home.advert.SPAdvertHelper;
import com.velvilor.wallet.home.advert.util.SPAdvertCache;
import com.velvilor.wallet.home.advert.util.SPAdvertUtil;
import com.velvilor.wallet.home.advert.widget.SPAdvertDialogListener;
import com.velvilor.wallet.home.advert.widget.SPAdvertImageListener;
import com.velvilor.wallet.home.advert.widget.SPAdvertImageView;
import com.velvilor.wallet.home.advert.widget.SPEnterAdvertDialogFragment;
import com.velvilor.wallet.home.advert.widget.SPExitAdvertDialogFragment;
import com.velvilor.wallet.home.bean.SPAdvertDetail;
import com.velvilor.wallet.home.bean.SPApplicationBean;
import com.velvilor.wallet.home.bean.SPCategoryBean;
import com.velvilor.wallet.home.bean.SPHomeEntryType;
import com.velvilor.wallet.home.bean.SPRedPointBean;
import com.velvilor.wallet.home.bean.SPSettingType;
import com.velvilor.wallet.home.bean.SPSubApp;
import com.velvilor.wallet.home.code.iface.SPRequestCallBack;
import com.velvilor.wallet.home.code.manager.SPPayCodeHelper;
import com.velvilor.wallet.home.code.response.SPPayCodeStatusResp;
import com.velvilor.wallet.home.code.util.SPStorageUtil;
import com.velvilor.wallet.home.config.SPBizMainConstants;
import com.velvilor.wallet.home.iface.SPHomeClickListener;
import com.velvilor.wallet.home.iface.SPIHomePageCommon;
import com.velvilor.wallet.home.manager.SPHomeCatManager;
import com.velvilor.wallet.home.manager.SPHomeCommonHelper;
import com.velvilor.wallet.home.manager.SPHomeRequestHelper;
import com.velvilor.wallet.home.manager.SPKeyCodeListener;
import com.velvilor.wallet.home.manager.SPNetWorkStateReceiver;
import com.velvilor.wallet.home.manager.SPWrapContentLinearLayoutManager;
import com.velvilor.wallet.home.response.SPAdvertSwitchResp;
import com.velvilor.wallet.home.response.SPApplicationResp;
import com.velvilor.wallet.home.response.SPHomeInfoResp;
import com.velvilor.wallet.home.response.SPMAdvertDetailResp;
import com.velvilor.wallet.home.response.SPModuleAdvertsBean;
import com.velvilor.wallet.home.response.SPRedPointConfigResp;
import com.velvilor.wallet.home.setting.SPSettingActivity;
import com.velvilor.wallet.home.utils.SPCacheUtil;
import com.velvilor.wallet.home.utils.SPHomeDataCacheUtil;
import com.velvilor.wallet.home.widget.SPObservableScrollView;
import com.velvilor.wallet.home.widget.SPScrollViewListener;
import com.velvilor.wallet.pay.pay.respone.SPCashierRespone;
import com.velvilor.wallet.pay.pay.util.SPInitView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class SPHomeActivity extends SPBaseEntryActivity implements SPInitView, SPNetWorkStateReceiver.NetChangeInterface, View.OnClickListener, SPRequestCallBack, SPIRequestMonitor {
    private LinearLayoutManager mLayoutManager;
    private RecyclerView mRecyclerView;
    private SPObservableScrollView mScrollView;
    private SPHomeRecyclerAdapter mAdapter;
    /**
     * initData passes these three list objects to the adapter constructor, so every handler
     * updates them with clear and addAll rather than assigning new lists; a fresh list would leave
     * the adapter holding the old one.
     */
    private List<SPCategoryBean> mCategoryList;
    private List<SPApplicationBean> headDataList;
    private List<SPMAdvertDetailResp> moduleAdverts;
    private RelativeLayout btnSetting;
    private RelativeLayout btnBack;
    private TextView tvTitleNumber;
    private TextView tvTitle;
    private SPKeyCodeListener mHomeListen;
    private SPExitAdvertDialogFragment exitAdvertDialog;
    private SPEnterAdvertDialogFragment enterAdvertDialog;
    /**
     * Becomes true in setExitAdvertState once an exit advert image has downloaded, and false again
     * in the exit dialog's onShow. While it is true, backClick tries to show that advert instead
     * of leaving.
     */
    private boolean exitAdvertPreloaded = false;
    /**
     * Only ever set to true, by maintainCallBack when the global maintain value is "1". It blocks
     * the enter advert, makes backClick skip the exit advert, and makes handleUpgradeConfig
     * replace the list with the maintenance notice.
     */
    private boolean isInMaintenance = false;
    private SPAdvertDetail exitAdvertDetail = null;
    private SPAdvertDetail enterAdvertDetail = null;
    /**
     * Set on the first onStop and never cleared, so once the user has left this screen,
     * showEnterAdvert refuses to show and the enter dialog's onJump ignores clicks.
     */
    private boolean isJumped = false;
    private SPAdvertHelper advertHelper;
    private SPAdvertImageView imgAdvertBottom;
    /**
     * Copied from the locally cached home config in initUpgradeConfig, with "" when nothing is
     * cached; maintainCallBack compares the server's version with versionCache to decide which
     * globalMaintain value counts.
     */
    private String globalMaintainCache;
    private String versionCache;
    /**
     * Used as the start time of the pay-code status dot in payCodeKnowCallBack and
     * payCodeKnowErrorCallBack.
     */
    private long startTime;
    private BroadcastReceiver loginReceiver;
    private LocalBroadcastManager localBroadcastManager;
    private ImageView imgSettingPoint;
    private SPNetWorkStateReceiver mNetWorkStateReceiver;
    private RelativeLayout baseTitle;
    /**
     * Taken in initData and handed to SPAdvertHelper.handleHomeAdvert as the home entry time.
     */
    private long homeTime;
    private boolean isNewHomePage = false;
    /**
     * The enter advert restored from the local cache in showCacheEnter. While it is non-null, a
     * freshly downloaded enter advert is not shown directly by handleAdvertDetail.
     */
    private SPAdvertDetail enterAdvertCache;
    /**
     * Parsed from the launch intent's "ext" extra. backClick compares the source with the OWN
     * entry type, and the source also goes to session creation, the entry dot and the advert
     * helper.
     */
    private String entryHomeSource, entryHomeChannel;//首页来源
    /**
     * Set by onRequestSuccess when a monitored payment request finishes, and read in onStart to
     * re-query user info. It is cleared only when a later query returns a balance that differs
     * from currentBalance.
     */
    private boolean needRefreshBalance = false;
    /**
     * The balance last pushed to the adapter. An empty value means none has been shown yet, so the
     * next query's balance is applied unconditionally.
     */
    private String currentBalance;
    /**
     * Appended to cache keys such as "head_data_" + appVersion, giving "head_data_5.0.1", and
     * passed to the data helpers, the jump helpers and the settings screen.
     */
    private String appVersion = "5.0.1";

    /**
     * 1 when the host reports child mode enabled, otherwise 0; set in onCreate and forwarded to
     * every home data and sub-app request.
     */
    private int childMode = 0;
    /**
     * Passed to the settings screen as REDPOINT_ISSHOW_KEY. It starts at 0x04 and changes only to
     * 0x00, in redPointCallBack.
     */
    private int nineElementsRedPoint = 0x04;
    private TextView tvHomeConfig;
    /**
     * Holds the latest non-empty balance from the user-info query, which is also saved to the
     * personal store under "sp_balance_key".
     */
    private String balance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before init, because initData already passes childMode to getHomeHeadData.
        childMode = SPHostAppServiceProxy.getInstance().isChildModeEnable() ? 1 : 0;
        // Reads a host feature switch by its key and hands the result to SPHideDotUtil before any
        // view or dot is created.
        SPHideDotUtil.setTaiChiSecurityDES(SPHostAppServiceProxy.getInstance().isTaiChiEnable("V1_LSKEY_73966"));
        // The order matters. initData needs the views found in initView, and initListener uses
        // mLayoutManager and moduleAdverts created in initData.
        init();
    }

    @Override
    public void init() {
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // needRefreshBalance is set after a monitored payment request. Coming back to the
        // foreground then triggers a fresh user-info query so the balance can update.
        if (needRefreshBalance) {
            updateUserInfo();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the settings dot when three things hold: the user is logged in, the natural-day
        // stamp REDPOINT_CLIKE_TIME has not expired, and the global store value for
        // PASSWORD_REDPOINT_ISSHOW_KEY is not "N".
        if (isLogin() && !SPAdvertCache.isNaturalDayCacheExpire(SPBizMainConstants.REDPOINT_CLIKE_TIME)
                && !SPStoreFactory.globalStore().get("PASSWORD_REDPOINT_ISSHOW_KEY").equals("N")) {
            imgSettingPoint.setVisibility(View.INVISIBLE);
        }
        // The key listener is started here and stopped in onPause, so home-key callbacks arrive
        // only while this screen is in the foreground.
        if (mHomeListen != null) {
            mHomeListen.startListen();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mHomeListen != null) {
            mHomeListen.stopListen();
        }
    }

    @Override
    protected void onDestroy() {
        // Both receivers are registered in initBroadcast; the null checks cover a destroy that
        // happens before initData has run.
        if (loginReceiver != null) {
            localBroadcastManager.unregisterReceiver(loginReceiver);
        }
        if (mNetWorkStateReceiver != null) {
            unregisterReceiver(mNetWorkStateReceiver);
        }
        // Pairs with registerMonitor in initBroadcast; without it the monitor center would keep
        // calling back into a destroyed activity.
        SPNetMonitorCenter.getInstance().unregisterMonitor(this);
        super.onDestroy();
        // Runs after super.onDestroy so the auth service drops the wallet callback once this
        // screen is gone.
        SPModuleServiceManager.getInstance().getAuthService().clearWalletAuthCallback();
        // Cache clean-up touches files, so it is handed to the shared thread pool instead of
        // running on the main thread.
        SPThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                SPCacheHelper.clearExpiredCacheFiles();
            }
        });
        // Dismisses an enter advert dialog that may still be attached when the activity goes away.
        if (enterAdvertDialog != null) {
            enterAdvertDialog.dismiss();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        isJumped = true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Lets the common helper close a wifi browser based on the new intent before the clear-top
        // reason is examined.
        SPHomeCommonHelper.closeWifiBrowser(intent);
        int flags = intent.getFlags();
        // Only an intent carrying FLAG_ACTIVITY_CLEAR_TOP is examined. Reason "logout" blanks the
        // title and balance and starts a new login whose callback ignores every event;
        // "inner_jump" and any other reason do nothing.
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            String reason = intent.getStringExtra("HOME_CLEARTOP_REASON");
            if ("logout".equals(reason)) {
                // Asserts that the auth service already reports the user as logged out when a
                // logout clear-top arrives.
                SPAssert.assertFalse("Should be logout here!", SPModuleServiceManager.getInstance().getAuthService().isLogin());
                tvTitleNumber.setText("");
                if (mAdapter != null) {
                    mAdapter.setBalance("");
                }
                SPModuleServiceManager.getInstance().getAuthService().doAppLogin(this, new SPIAuthCallback() {
                    @Override
                    public void onAuthStart() {

                    }

                    @Override
                    public void onAuthSucceed(SPIUser user) {

                    }

                    @Override
                    public void onAuthFail(SPError error) {

                    }
                });
            } else if ("inner_jump".equals(reason)) {

            }
        }
    }

    /**
     * Refreshes account state from the server. It asks for the red-point config only when the
     * REDPOINT_CLIKE_TIME day stamp has expired, then queries user info with payment tools. A
     * success updates the title, pay cards, settings dot and balance; onFail returns false and
     * does nothing else.
     */
    private void updateUserInfo() {
        if (SPAdvertCache.isNaturalDayCacheExpire(SPBizMainConstants.REDPOINT_CLIKE_TIME)) {
            SPHomeRequestHelper.getRedPointConfig(this);//一天最多请求一次
        }
        // The query always asks for payment tools, using the fixed business code DEFAULT_PAY and
        // merchant number "10000".
        SPQueryInfoV3Req queryInfoV3Req = new SPQueryInfoV3Req();
        queryInfoV3Req.addParam("isNeedPaymentTool", "Y");
        queryInfoV3Req.addParam("bizCode", "DEFAULT_PAY");
        queryInfoV3Req.addParam("merchantNo", "10000");
        queryInfoV3Req.buildNetCall().sendAsync(new SPGenericNetCallback<SPHomeCztInfoResp>() {
            @Override
            public void onSuccess(@NonNull SPHomeCztInfoResp homeCztInfoResp, Object tag) {
                // The login name replaces the title text only outside the cloud wallet, and only
                // when it is non-empty.
                if (!SPWalletConfig.isCloudWallet()) {
                    if (!TextUtils.isEmpty(homeCztInfoResp.resultObject.loginName)) {
                        tvTitleNumber.setText(homeCztInfoResp.resultObject.loginName);
                    }
                }
                if (homeCztInfoResp.resultObject.paymentTool != null) {
                    // sortPayment chooses one card from the returned list; that card and the whole
                    // list are stored for the pay-code screens.
                    ArrayList<SPPayCard> payCards = (ArrayList<SPPayCard>) homeCztInfoResp.resultObject.paymentTool.getItems();
                    SPPayCard payCard = SPPayCodeHelper.sortPayment(payCards, homeCztInfoResp);
                    SPStorageUtil.savePayCard(SPHomeActivity.this, payCard);
                    SPStorageUtil.savePayCardList(SPHomeActivity.this, payCards);
                }

                // Maps isSetDigitPwd to a code: "Y" gives 0x03, "N" gives 0x02, and any other
                // value, null included, gives 0x04.
                int nineEle = "Y".equals(homeCztInfoResp.resultObject.isSetDigitPwd) ? 0x03 : ("N".equals(homeCztInfoResp.resultObject.isSetDigitPwd) ? 0x02 : 0x04);//0x03 password not show;  0x02 password show;
                // A dot that is already visible is left as it is. Otherwise the dot shows only
                // when certNo is non-empty and the code is 0x02. For example, certNo "X" with
                // isSetDigitPwd "N" shows it, while an empty certNo hides it whatever the password
                // state.
                if (imgSettingPoint.getVisibility() != View.VISIBLE) {
                    if (!TextUtils.isEmpty(homeCztInfoResp.resultObject.certNo)) {
                        if (0x02 == nineEle) {
                            imgSettingPoint.setVisibility(View.VISIBLE);
                        } else {
                            imgSettingPoint.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        imgSettingPoint.setVisibility(View.INVISIBLE);
                    }
                }
                // The balance is always stored, but the adapter is told only on the first value or
                // on a change. With currentBalance "10.00", a reply of "12.50" updates it and
                // clears needRefreshBalance. A reply of "10.00" leaves the flag set, so the next
                // onStart queries again.
                if (!TextUtils.isEmpty(homeCztInfoResp.resultObject.availableBalance)) {
                    balance = homeCztInfoResp.resultObject.availableBalance;
                    SPStoreFactory.createPersonalStore().set("sp_balance_key", balance);
                    if (TextUtils.isEmpty(currentBalance)) {
                        currentBalance = homeCztInfoResp.resultObject.availableBalance;
                        if (mAdapter != null) {
                            mAdapter.setBalance(currentBalance);
                        }
                    } else {
                        if (!currentBalance.equals(homeCztInfoResp.resultObject.availableBalance)) {
                            currentBalance = homeCztInfoResp.resultObject.availableBalance;
                            needRefreshBalance = false;
                            if (mAdapter != null) {
                                mAdapter.setBalance(currentBalance);
                            }
                        }
                    }
                }
            }


            @Override
            public boolean onFail(@NonNull SPError error, Object tag) {
                return false;
            }
        });
    }

    /**
     * Finds the views and styles the title bar. The new-home branch hides the bottom advert and
     * switches to dark title text on a white bar with a status-bar colour; the other branch shows
     * the bottom advert and keeps the default setting icon.
     */
    @Override
    public void initView() {
        setContentView(R.layout.wifipay_activity_home);
        imgAdvertBottom = (SPAdvertImageView) this.findViewById(R.id.wifipay_home_bottom_advert);
        baseTitle = (RelativeLayout) this.findViewById(R.id.layout_base_title);
        mScrollView = (SPObservableScrollView) this.findViewById(R.id.wifipay_home_scrollview);
        mRecyclerView = (RecyclerView) this.findViewById(R.id.wifipay_rv_home);
        tvTitleNumber = (SPTextView) this.findViewById(R.id.wifipay_home_title_back_text);
        btnBack = (SPRelativeLayout) this.findViewById(R.id.wifipay_home_title_back);
        tvTitle = (TextView) this.findViewById(R.id.wifipay_home_title_name);
        btnSetting = (SPRelativeLayout) this.findViewById(R.id.wifipay_home_title_setting);
        imgSettingPoint = (ImageView) this.findViewById(R.id.wifipay_home_title_setting_icon);
        ImageView imgSetting = (ImageView) this.findViewById(R.id.wifipay_home_title_setting_img);
        tvHomeConfig = (TextView) findViewById(R.id.wifipay_home_config);
        tvTitle.setText(SPStringManager.getInstance().getString("wifipay_wallet_name"));
        if (isNewHomePage()) {
            imgAdvertBottom.setVisibility(View.GONE);
            imgSetting.setImageResource(R.drawable.wifipay_new_home_title_setting);
            setTitleLeftResource(R.drawable.wifipay_new_home_title_back);
            setTitleContentColor(getResources().getColor(R.color.wifipay_color_333333));
            tvTitleNumber.setTextColor(getResources().getColor(R.color.wifipay_color_333333));
            setContentSize(16);
            setStatusBar(true, getResources().getColor(R.color.wifipay_line_c3c3c3));
            setTitleBackgroundColor(getResources().getColor(R.color.wifipay_color_white));
        } else {
            imgAdvertBottom.setVisibility(View.VISIBLE);
            imgSetting.setImageResource(R.drawable.wifipay_home_title_setting);
        }
        // A non-empty title from the host app overrides the wallet name set a few lines earlier.
        if (!TextUtils.isEmpty(SPHostAppInfoHelper.getHomeTitle())) {
            tvTitle.setText(SPHostAppInfoHelper.getHomeTitle());
        }
    }

    @Override
    public void initData() {
        // The progress indicator is dismissed from cacheCallBack on the first success or error.
        showProgress();
        mCategoryList = new ArrayList<>();
        headDataList = new ArrayList<>();
        moduleAdverts = new ArrayList<>();
        mRecyclerView.setHasFixedSize(true);//固定recyclerview大小
        mLayoutManager = new SPWrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Nested scrolling is switched off, so the RecyclerView does not take part in nested
        // scrolling with the scroll view listened to in initListener and handleInScreen.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter gets the three shared lists by reference and clickListener for every row's
        // clicks.
        mAdapter = new SPHomeRecyclerAdapter(this, headDataList, mCategoryList, moduleAdverts, isNewHomePage(), clickListener, appVersion);
        mRecyclerView.setAdapter(mAdapter);
        // Starts the load chain: the HOME_HEAD result triggers the grid load, and in new-home mode
        // the grid result triggers the module adverts. All three report to cacheCallBack.
        SPHomeCommonHelper.getHomeHeadData(isNewHomePage(), appVersion, childMode, this, cacheCallBack);//首页头部数据
        //将广播预先注册
        initBroadcast();
        homeTime = System.currentTimeMillis();
        // Source and channel come from the same "ext" string and feed the new session and the
        // entry dot.
        String ext = getIntent().getStringExtra("ext");
        entryHomeSource = SPHomeCommonHelper.parseSource(ext);
        entryHomeChannel = SPHomeCommonHelper.parseChannel(ext);
        //升级防升级config
        initUpgradeConfig();
        //标识会话
        SPHomeCommonHelper.createNewSession(this, entryHomeSource, entryHomeChannel);
        // Without valid auth info, the user count and advert loading start here as not logged in.
        // Otherwise uploadUserCount runs from the onAuthSucceed or onAuthFail override.
        if (!SPModuleServiceManager.getInstance().getAuthService().isAppContainValidAuthInfo()) {
            uploadUserCount(false);
        }
        //打点统计
        toDot();
    }

    @Override
    public void initListener() {
        btnBack.setOnClickListener(this);
        btnSetting.setOnClickListener(this);
        // The listener reports physical home, long-home and recent-apps keys; only home and
        // long-home are acted on.
        mHomeListen = new SPKeyCodeListener(this);
        mHomeListen.setInterface(new SPKeyCodeListener.KeyFun() {
            @Override
            public void longHome() {
                homeBack();
            }

            @Override
            public void home() {
                homeBack();
                // Lets any visible advert dialog react to the home key as well, after the home dot
                // is recorded.
                if (isEnterAdvertShow()) {
                    enterAdvertDialog.clickHome();
                }
                if (isExitAdvertShow()) {
                    exitAdvertDialog.clickHome();
                }
            }

            @Override
            public void recent() {

            }
        });
        // Only the new home page installs this listener. In the old layout, handleInScreen may
        // later set its own listener on the same scroll view.
        if (isNewHomePage()) {
            mScrollView.setScrollViewListener(new SPScrollViewListener() {
                @Override
                public void onScrollChanged(SPObservableScrollView scrollView,
                                            int x, int y, int oldx, int oldy) {
                    // On each scroll, every module advert's row view is asked to record a show.
                    // Row i is looked up at adapter position i + 2, so with three adverts
                    // positions 2, 3 and 4 are cast to SPIHomePageCommon.
                    for (int i = 0; i < moduleAdverts.size(); i++) {
                        SPIHomePageCommon spIHomePageCommon = (SPIHomePageCommon) mLayoutManager.findViewByPosition(i + 2);
                        spIHomePageCommon.addButtonShowSucc();
                    }
                }
            });
        }
    }


    /**
     * 物理home键监听
     */
    private void homeBack() {
        // Records the physical home key with the dot set that matches the home page style.
        if (isNewHomePage()) {
            SPAnalyUtils.addHomePagePhyhome(this);
        } else {
            SPAnalyUtils.addButtonEvent(this, "physical_home", "", "");
        }
    }


    /**
     * Routes a row click by the TAG the adapter passes. "HomeHeadView" carries an
     * SPApplicationBean, "HomeGridView" an SPSubApp, and any other tag is treated as a module
     * advert click.
     */
    private SPHomeClickListener clickListener = new SPHomeClickListener() {
        @Override
        public void onClick(View view, Object item, String TAG, int position, int cardHead) {
            if ("HomeHeadView".equals(TAG)) {
                headClickAction((SPApplicationBean) item, position, cardHead);
            } else if ("HomeGridView".equals(TAG)) {
                gridClickAction((SPSubApp) item, position, cardHead);
            } else {//首页活动
                activityClickAction(item, position, cardHead);
            }
        }
    };

    /**
     * Module advert click. Position 0 is read as an SPMAdvertDetailResp that uses guideUrl; any
     * other position is read as an SPAdvertDetail that uses landingUrl and also reports its click
     * URLs. An empty URL stops after the dot; needLogin "Y" requires a login before the browser
     * opens.
     */
    private void activityClickAction(Object moduleAdvert, int position, int cardHead) {
        String needLogin, guideUrl;
        if (position == 0) {
            needLogin = ((SPMAdvertDetailResp) moduleAdvert).needLogin;
            guideUrl = ((SPMAdvertDetailResp) moduleAdvert).guideUrl;
            SPHomeCatManager.homeButtonClick((SPMAdvertDetailResp) moduleAdvert, cardHead, 0);
        } else {
            needLogin = ((SPAdvertDetail) moduleAdvert).needLogin;
            guideUrl = ((SPAdvertDetail) moduleAdvert).landingUrl;
            SPHomeCatManager.homeButtonClick((SPAdvertDetail) moduleAdvert, cardHead, position);
            List<String> clickUrls = ((SPAdvertDetail) moduleAdvert).clickUrls;
            if (clickUrls != null && clickUrls.size() > 0) {
                SPAdvertUtil.doReport(clickUrls);
            }
        }
        if (!TextUtils.isEmpty(guideUrl)) {
            if ("Y".equals(needLogin)) {
                if (SPModuleServiceManager.getInstance().getAuthService().isLogin()) {
                    SPWebUtil.startBrowser(this, guideUrl);
                } else {
                    // guideUrl is assigned in two branches, so it is not effectively final. This
                    // copy lets the anonymous callback capture the URL.
                    String finalUrl = guideUrl;
                    SPModuleServiceManager.getInstance().getAuthService().doAppLogin(this, new SPIAuthCallback() {
                        @Override
                        public void onAuthStart() {
                        }

                        @Override
                        public void onAuthSucceed(SPIUser user) {
                            //登录成功,跳转到指定界面。
                            SPWebUtil.startBrowser(SPHomeActivity.this, finalUrl);
                        }

                        @Override
                        public void onAuthFail(SPError error) {
                            //账号未登录
                        }
                    });
                }
            } else {
                SPWebUtil.startBrowser(this, guideUrl);
            }
        }
    }

    /**
     * Grid click. It records the dot for the current page style and sets the sub-app type. When
     * needLogin is "Y" and the user is logged out, it waits for a successful login; every path
     * ends in the same skipSubApps call.
     */
    private void gridClickAction(SPSubApp subApp, int position, int cardHead) {
        if (isNewHomePage()) {
            SPHomeCatManager.homeButtonClick(subApp, position, cardHead, true);
        } else {
            SPHomeCatManager.homeButtonEvent(subApp, position);
        }
        SPSubApp.setSubAppType(subApp);
        if ("Y".equals(subApp.needLogin)) {
            if (!SPModuleServiceManager.getInstance().getAuthService().isLogin()) {
                SPModuleServiceManager.getInstance().getAuthService().doAppLogin(this, new SPIAuthCallback() {
                    @Override
                    public void onAuthStart() {
                    }

                    @Override
                    public void onAuthSucceed(SPIUser user) {
                        //登录成功,跳转到指定界面。
                        SPHomeCommonHelper.skipSubApps(SPHomeActivity.this, subApp, position, mAdapter.getGridAdapter(), true, -1, isNewHomePage(), appVersion, childMode);
                    }

                    @Override
                    public void onAuthFail(SPError error) {
                        //账号未登录
                    }
                });
            } else {
                SPHomeCommonHelper.skipSubApps(this, subApp, position, mAdapter.getGridAdapter(), true, -1, isNewHomePage(), appVersion, childMode);
            }
        } else {
            SPHomeCommonHelper.skipSubApps(this, subApp, position, mAdapter.getGridAdapter(), true, -1, isNewHomePage(), appVersion, childMode);
        }

    }

    /**
     * Head entry click. A non-empty h5Url opens in the browser; otherwise nativeUrl goes to
     * jumpAction. Either way needLogin "Y" defers the jump until a successful login. The dot is
     * recorded at once with the chosen URL, even while a login is still pending.
     */
    private void headClickAction(SPApplicationBean spApplicationBean, int position, int cardHead) {
        String jumpUrl;
        if (!TextUtils.isEmpty(spApplicationBean.h5Url)) {
            jumpUrl = spApplicationBean.h5Url;
            if ("Y".equals(spApplicationBean.needLogin)) {
                if (SPModuleServiceManager.getInstance().getAuthService().isLogin()) {
                    SPWebUtil.startBrowser(this, jumpUrl);
                } else {
                    // jumpUrl is assigned in branches, so the callback captures this effectively
                    // final copy instead.
                    String finalUrl = jumpUrl;
                    SPModuleServiceManager.getInstance().getAuthService().doAppLogin(this, new SPIAuthCallback() {
                        @Override
                        public void onAuthStart() {
                        }

                        @Override
                        public void onAuthSucceed(SPIUser user) {
                            //登录成功,跳转到指定界面。
                            SPWebUtil.startBrowser(SPHomeActivity.this, finalUrl);
                        }

                        @Override
                        public void onAuthFail(SPError error) {
                            //账号未登录
                        }
                    });
                }
            } else {
                SPWebUtil.startBrowser(this, jumpUrl);
            }
        } else {
            jumpUrl = spApplicationBean.nativeUrl;
            if ("Y".equals(spApplicationBean.needLogin)) {
                if (SPModuleServiceManager.getInstance().getAuthService().isLogin()) {
                    jumpAction(jumpUrl, appVersion);
                } else {
                    String finalUrl = jumpUrl;
                    SPModuleServiceManager.getInstance().getAuthService().doAppLogin(this, new SPIAuthCallback() {
                        @Override
                        public void onAuthStart() {
                        }

                        @Override
                        public void onAuthSucceed(SPIUser user) {
                            //登录成功,跳转到指定界面。
                            jumpAction(finalUrl, appVersion);
                        }

                        @Override
                        public void onAuthFail(SPError error) {
                            //账号未登录
                        }
                    });
                }
            } else {
                jumpAction(jumpUrl, appVersion);
            }
        }
        if (isNewHomePage()) {
            SPHomeCatManager.homeButtonClick(spApplicationBean, position, cardHead, jumpUrl);
        } else {
            SPHomeCatManager.homeButtonEvent(spApplicationBean, position, jumpUrl);
        }
    }


    @AutoDataInstrumented
    @Override
    public void onClick(View v) {
        // Reports the click to auto-tracking before the view is matched against the title buttons.
        SPAutoTrackApi.trackViewOnClick(v);
        if (v == btnBack) {
            if (isNewHomePage()) {
                SPAnalyUtils.addHomePageReturn(this);
            } else {
                SPAnalyUtils.addButtonEvent(this, "returnButton", "", "");
            }
            // The title back button goes through the same backClick gate as the system back key,
            // so it can also show the exit advert instead of leaving.
            if (backClick()) {
                onBackPressed();
            }
        } else if (v == btnSetting) {
            if (isNewHomePage()) {
                SPAnalyUtils.addHomePageSetting(this);
            } else {
                SPAnalyUtils.addButtonEvent(this, "设置", "", "");
            }
            final SPIAuthService authService = SPModuleServiceManager.getInstance().getAuthService();
            SPLog.d("AUTH", String.format("isLogin; %b; isInThirdLogin: %b", isLogin(), authService.isInThirdLoginProgress()));
            // A logged-out tap starts a login that opens settings on success. When a third-party
            // login is already in progress, the tap does nothing, so no second login is started.
            if (!isLogin()) {
                if (!authService.isInThirdLoginProgress()) {
                    authService.doAppLogin(this, new SPIAuthCallback() {
                        @Override
                        public void onAuthStart() {

                        }

                        @Override
                        public void onAuthSucceed(SPIUser user) {
                            //登录成功,跳转到指定界面。
                            doSettingAction();
                        }

                        @Override
                        public void onAuthFail(SPError error) {
                            //账号未登录
                        }
                    });
                }
            } else {
                doSettingAction();
            }
        }
    }

    /**
     * Opens settings with the app version and the current nineElementsRedPoint code as extras.
     */
    private void doSettingAction() {
        Intent intent = new Intent();
        intent.putExtra("APP_VERSION_KEY", appVersion);
        intent.putExtra("REDPOINT_ISSHOW_KEY", nineElementsRedPoint);
        intent.setClass(this, SPSettingActivity.class);
        startActivity(intent);
    }

    /**
     * Records the back dot for the page style, then leaves only when backClick allows it.
     */
    @Override
    public void onBackPressed() {
        if (isNewHomePage()) {
            SPAnalyUtils.addHomePageBack(this);
        } else {
            SPAnalyUtils.addButtonEvent(this, "physical_return", "", "");
        }
        if (backClick()) {
            super.onBackPressed();
        }
    }

    /**
     * Decides whether back may leave. With a preloaded exit advert, no maintenance and no enter
     * advert on screen, it shows the exit advert and returns false; that dialog's onShow clears
     * exitAdvertPreloaded, so the next back leaves. Otherwise it logs why the advert was skipped.
     * When the entry source is not OWN, it sets RESULT_OK with "callback"="homeResult" and
     * "param"="cancel", then returns true.
     */
    private boolean backClick() {
        if (exitAdvertPreloaded) {
            if (isInMaintenance || isEnterAdvertShow()) {
                if (isInMaintenance) {
                    SPHomeCatManager.dotExitAdvertShowFail(this, "维护页", exitAdvertDetail);
                } else {
                    SPHomeCatManager.dotExitAdvertShowFail(this, "插屏已展示", exitAdvertDetail);
                }
            } else {
                showExitAdvert();
                return false;
            }
        }
        if (!TextUtils.equals(entryHomeSource, SPHomeEntryType.OWN.getType())) {
            Intent intent = new Intent();
            intent.putExtra("callback", "homeResult");
            intent.putExtra("param", "cancel");
            SPHomeActivity.this.setResult(RESULT_OK, intent);//将结果返回给宿主app
        }
        return true;
    }

    /**
     * Records the page-entry dot with the entry source and the fixed type "GRID".
     */
    private void toDot() {
        if (isNewHomePage()) {
            SPAnalyUtils.addHomePageEnter(this, entryHomeSource, "GRID");
        } else {
            SPAnalyUtils.catHomePageUV(this, entryHomeSource, "GRID");
        }
    }

    /**
     * 升级防升级config
     */
    private void initUpgradeConfig() {
        // Reads the cached config; a missing config or result object gives "" for both cached
        // values. The cached version goes to requestMaintain, whose reply comes back under the tag
        // HOME_CONFIG.
        SPHomeConfigResp spHomeConfigResp = SPCacheUtil.getInstance().getConfig();
        globalMaintainCache = (spHomeConfigResp != null && spHomeConfigResp.resultObject != null) ? spHomeConfigResp.resultObject.globalMaintain : "";
        versionCache = (spHomeConfigResp != null && spHomeConfigResp.resultObject != null && !TextUtils.isEmpty(spHomeConfigResp.resultObject.v)) ? spHomeConfigResp.resultObject.v : "";
        SPHomeRequestHelper.requestMaintain(versionCache, this);//升级防升级接口、启动调用
    }

    /**
     * After a successful login, the account info is refreshed and the user count is reported as
     * logged in, which also loads the adverts.
     */
    @Override
    public void onAuthSucceed(SPIUser user) {
        super.onAuthSucceed(user);
        updateUserInfo();
        uploadUserCount(true);
    }

    @Override
    public void onAuthFail(SPError error) {
        super.onAuthFail(error);
        // Shows the auth error's message, then reports the user count as not logged in; adverts
        // are still loaded.
        Toast.makeText(this, error.getMessage(), Toast.LENGTH_SHORT).show();
        uploadUserCount(false);
    }

    /**
     * 上传打点
     *
     * @param loginResult 是否登录成功
     */
    private void uploadUserCount(boolean loginResult) {
        // Skipped entirely in the cloud wallet. Otherwise it records the login stat, tries the
        // cached enter advert first, then creates the advert helper that fetches fresh adverts.
        if (!SPWalletConfig.isCloudWallet()) {
            //统计
            SPHomeCatManager.catLoginUserCount(this, loginResult);
            showCacheEnter();
            getAllAdvert();
        }
    }

    /**
     * Shows the enter advert saved locally for this appVersion. It needs the cached advert, a
     * cached switch response and SPAdvertUtil.showEnterAdvert agreeing for the entry source. The
     * image is then downloaded; a null image only records a load failure.
     */
    private void showCacheEnter() {
        SPAdvertSwitchResp switchResp = (SPAdvertSwitchResp) SPAdvertCache.getCache(this, "advert_switch" + appVersion);
        // A cache entry that cannot be cast to SPAdvertDetail is treated as no cached advert.
        try {
            enterAdvertCache = (SPAdvertDetail) SPAdvertCache.getCache(this, "enter_advert_cache" + appVersion);
        } catch (Exception e) {
            enterAdvertCache = null;
        }
        if (enterAdvertCache != null) {
            if (switchResp != null) {
                if (SPAdvertUtil.showEnterAdvert(this, switchResp, entryHomeSource)) {
                    String imgUrl = enterAdvertCache.getImgUrl();
                    SPLog.i("advertdev", "本地缓存的插屏地址（当前展示的)）" + imgUrl);
                    if (!TextUtils.isEmpty(imgUrl)) {
                        long startDownloadTime = System.currentTimeMillis();
                        SPEasyImageLoader.getInstance().getImage(imgUrl, new SPEasyImageLoader.IImageCallback() {
                            @Override
                            public void onImageResponse(Object bitmap) {
                                if (bitmap != null) {
                                    SPAnalyUtils.addAdvertPicDownload(SPHomeActivity.this, SPAdvertHelper.ADVERT_HOME_ENTER_ID,
                                            startDownloadTime, System.currentTimeMillis(), imgUrl, enterAdvertCache.landingUrl,
                                            enterAdvertCache.adCode, enterAdvertCache.contentId, enterAdvertCache.contentName);
                                    // The image callback is asynchronous; getAllAdvert creates
                                    // advertHelper right after this method returns, and the advert
                                    // is shown only if the helper exists by then.
                                    if (null != advertHelper) {
                                        advertHelper.isEnterAdvertLoading = false;
                                        showEnterAdvert(enterAdvertCache);
                                    }
                                } else {
                                    SPAnalyUtils.addAdvertLoadFail(SPHomeActivity.this, SPAdvertHelper.ADVERT_HOME_ENTER_ID,
                                            imgUrl, enterAdvertCache.landingUrl, enterAdvertCache.adCode);//cache的地址解析失败
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Handles the first load chain started in initData and receiverNetStart. Unlike
     * headDataCallBack, the HOME_HEAD branch neither splits elementList nor writes the cache: it
     * copies listHeader as returned when elementList is non-empty, then refreshes user info when
     * logged in and requests the grid.
     */
    private SPRequestCallBack cacheCallBack = new SPRequestCallBack() {
        @Override
        public void onSuccess(Object resp, Object tag) {
            dismissProgress();
            if ("HOME_HEAD".equals(tag)) {
                SPApplicationResp spApplicationResp = (SPApplicationResp) resp;
                if (spApplicationResp.resultObject != null && spApplicationResp.resultObject.elementList != null) {
                    spApplicationResp.resultObject.flag = true;
                    SPHomeDataCacheUtil.saveTime("appRes");
                    if (spApplicationResp.resultObject.elementList.size() > 0) {
                        headDataList.clear();
                        headDataList.addAll(spApplicationResp.resultObject.listHeader);
                    }
                }
                if (isLogin()) {
                    updateUserInfo();
                }
                // Passes this anonymous callback, not the activity, so the grid result also
                // returns to cacheCallBack.
                SPHomeCommonHelper.getLoadGridData("INDEX", isNewHomePage(), appVersion, childMode, SPHomeActivity.this, this);//grid
            } else if ("HOME_GRID".equals(tag)) {
                SPHomeInfoResp spHomeInfoResp = (SPHomeInfoResp) resp;
                // An empty or missing category list leaves the current grid untouched. In new-home
                // mode the adapter is not notified here; the module advert result that follows
                // triggers the refresh.
                if (spHomeInfoResp.resultObject != null && spHomeInfoResp.resultObject.categoryList != null && spHomeInfoResp.resultObject.categoryList.size() > 0) {
                    mCategoryList.clear();
                    mCategoryList.addAll(spHomeInfoResp.resultObject.categoryList);
                    //记录打开样式
                    mAdapter.setShowType(spHomeInfoResp.resultObject.showType);
                    if (!isNewHomePage()) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
                if (isNewHomePage()) {
                    SPHomeCommonHelper.getModuleAdverts(SPHomeActivity.this, this);//获取首页活动广告
                }
            } else if ("HOME_ACTIVITY".equals(tag)) {
                SPModuleAdvertsBean spModuleAdvertsBean = (SPModuleAdvertsBean) resp;
                // A non-empty advert list replaces the shared list and refreshes every row; an
                // empty reply changes nothing.
                if (spModuleAdvertsBean.moduleAdverts != null && spModuleAdvertsBean.moduleAdverts.size() > 0) {
                    moduleAdverts.clear();
                    moduleAdverts.addAll(spModuleAdvertsBean.moduleAdverts);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public boolean onError(SPError error, Object tag) {
            // Any error in the load chain only hides the progress indicator and returns false; the
            // chain stops at that step.
            dismissProgress();
            return false;
        }
    };

    /**
     * Routes network results by tag to their handlers; an unknown tag is ignored.
     */
    @Override
    public void onSuccess(Object resp, Object tag) {
        if ("HOME_HEAD".equals(tag)) {
            headDataCallBack((SPApplicationResp) resp);
        } else if ("HOME_GRID".equals(tag)) {
            homeInfoCallBack((SPHomeInfoResp) resp);
        } else if ("IKNOW".equals(tag)) {
            payCodeKnowCallBack((SPPayCodeStatusResp) resp);
        } else if ("HOME_CONFIG".equals(tag)) {
            maintainCallBack((SPHomeConfigResp) resp);
        } else if ("HOME_ACTIVITY".equals(tag)) {
            moduleAdvertCallBack((SPModuleAdvertsBean) resp);
        } else if ("SP_REDPOINT_CONFIG".equals(tag)) {
            redPointCallBack((SPRedPointConfigResp) resp);
        }
    }

    /**
     * Errors for IKNOW and HOME_CONFIG are handled here and return true. A HOME_CONFIG error
     * applies handleUpgradeConfig with the maintenance flag as it already stands. Other tags
     * return false.
     */
    @Override
    public boolean onError(SPError error, Object tag) {
        if ("IKNOW".equals(tag)) {
            payCodeKnowErrorCallBack(error);
            return true;
        } else if ("HOME_CONFIG".equals(tag)) {
            handleUpgradeConfig();
            return true;
        }
        return false;
    }

    /**
     * Sorts elementList by pageType: WALLET_INDEX entries go to listHeader, WALLET_MONEY entries
     * to listAlipay, and all others to listPay. Only listHeader is shown, and only row 0 is
     * refreshed. The whole response, with the split lists, is then saved under "head_data_" +
     * appVersion, and the fetch time is stored.
     */
    private void headDataCallBack(SPApplicationResp resp) {
        if (resp.resultObject != null && resp.resultObject.elementList != null) {
            resp.resultObject.flag = true;
            SPHomeDataCacheUtil.saveTime("appRes");
            if (resp.resultObject.elementList.size() > 0) {
                SPStoreFactory.globalStore().set("HOME_HEAD_TIME_KEY", String.valueOf(System.currentTimeMillis()));
                for (SPApplicationBean s : resp.resultObject.elementList) {
                    if (s.pageType.equals(SPSettingType.WALLET_INDEX.name())) {
                        resp.resultObject.listHeader.add(s);
                    } else if (s.pageType.equals(SPSettingType.WALLET_MONEY.name())) {
                        resp.resultObject.listAlipay.add(s);
                    } else {
                        resp.resultObject.listPay.add(s);
                    }
                }
                headDataList.clear();
                headDataList.addAll(resp.resultObject.listHeader);
                mAdapter.notifyItemChanged(0);

                resp.version = appVersion;
                SPCacheHelper.saveCacheResponse("head_data_" + appVersion, SPJsonUtil.toJson(resp).getBytes());
            }
        }
    }

    /**
     * A non-empty advert list replaces the shared list and is cached under "activity_data_" +
     * appVersion with a fetch time. The adapter is notified even when the reply is empty.
     */
    private void moduleAdvertCallBack(SPModuleAdvertsBean spAdvertDetaisResp) {
        if (spAdvertDetaisResp.moduleAdverts != null && spAdvertDetaisResp.moduleAdverts.size() > 0) {
            moduleAdverts.clear();
            moduleAdverts.addAll(spAdvertDetaisResp.moduleAdverts);
            SPStoreFactory.globalStore().set("HOME_ACTIVITY_TIME_KEY", String.valueOf(System.currentTimeMillis()));
            spAdvertDetaisResp.version = appVersion;
            SPCacheHelper.saveCacheResponse("activity_data_" + appVersion, SPJsonUtil.toJson(spAdvertDetaisResp).getBytes());
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Any red point at location "READ_NAME" shows the settings dot and sets nineElementsRedPoint
     * to 0x00, but only while the dot is not already visible; other locations are ignored.
     */
    private void redPointCallBack(SPRedPointConfigResp redPointConfigResp) {
        if (redPointConfigResp.resultObject != null && redPointConfigResp.resultObject.redPoints != null && redPointConfigResp.resultObject.redPoints.size() > 0) {
            for (SPRedPointBean redPointBean : redPointConfigResp.resultObject.redPoints) {
                if ("READ_NAME".equals(redPointBean.location)) {
                    if (imgSettingPoint.getVisibility() != View.VISIBLE) {
                        nineElementsRedPoint = 0x00;
                        imgSettingPoint.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * The status stays "" when the reply is null or has an empty resultCode; only a status that is
     * present is saved with its time. The dot is always recorded with startTime and the current
     * time.
     */
    private void payCodeKnowCallBack(SPPayCodeStatusResp resp) {
        long endTime = System.currentTimeMillis();
        String iknowStatus = "";
        if (resp != null && !TextUtils.isEmpty(resp.resultCode)) {
            iknowStatus = resp.getStatus();
            SPHomeDataCacheUtil.saveTime("payCodeKnow");
            SPStorageUtil.setPayCodeKnowStatus(this, resp.getStatus());
        }
        SPAnalyUtils.addIknowStatus(this, startTime, endTime, iknowStatus);
    }

    /**
     * On failure, the error message is recorded as the pay-code status.
     */
    private void payCodeKnowErrorCallBack(SPError error) {
        long endTime = System.currentTimeMillis();
        String iknowStatus = error.getMessage();
        SPAnalyUtils.addIknowStatus(this, startTime, endTime, iknowStatus);
    }

    /**
     * Replaces the grid with a non-empty category list and its show type. The fetch time and the
     * response, stamped with appVersion, are written to "grid_data_" + appVersion on the thread
     * pool, so serialising does not block the UI.
     */
    private void homeInfoCallBack(final SPHomeInfoResp response) {
        if (response.resultObject != null && response.resultObject.categoryList != null && response.resultObject.categoryList.size() > 0) {
            mCategoryList.clear();
            mCategoryList.addAll(response.resultObject.categoryList);
            //记录打开样式
            mAdapter.setShowType(response.resultObject.showType);
            if (!isNewHomePage()) {
                mAdapter.notifyDataSetChanged();
            }
            SPThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    SPStoreFactory.globalStore().set("HOME_GRID_TIME_KEY", String.valueOf(System.currentTimeMillis()));

                    response.version = appVersion;
                    SPCacheHelper.saveCacheResponse("grid_data_" + appVersion, SPJsonUtil.toJson(response).getBytes());
                }
            });
        }
    }

    /**
     * A server version different from the cached one stores the new config and uses its
     * globalMaintain. An equal version uses the cached value. For example, cached v "7" with "1"
     * and a server v "7" means maintenance; a server v "8" with "0" replaces the config without
     * maintenance.
     */
    private void maintainCallBack(SPHomeConfigResp resp) {
        if (!versionCache.equals(resp.resultObject.v)) {
            SPCacheUtil.getInstance().setConfig(resp);
            if ("1".equals(resp.resultObject.globalMaintain)) {
                isInMaintenance = true;
            }
        } else {
            if ("1".equals(globalMaintainCache)) {
                isInMaintenance = true;
            }
        }
        handleUpgradeConfig();
    }

    /**
     * Does nothing outside maintenance. In maintenance it shows the notice text, blanks the left
     * title text, retitles the screen, hides settings and the list, and closes any visible advert
     * dialog.
     */
    public void handleUpgradeConfig() {
        if (isInMaintenance) {
            tvHomeConfig.setVisibility(View.VISIBLE);
            setTitleLeftText("");
            tvTitle.setText(R.string.wifipay_remindertitle);
            btnSetting.setVisibility(View.INVISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            if (isEnterAdvertShow()) {
                enterAdvertDialog.dismissAndStopTime();
            }
            if (isExitAdvertShow()) {
                exitAdvertDialog.dismiss();
            }

        }
    }

    /**
     * Registers three listeners. A local login-success broadcast re-queries user info; system
     * connectivity and wifi state changes reach onNetWorkChange; and the listed payment, deposit,
     * withdraw and transfer paths are watched so onRequestSuccess can mark the balance for
     * refresh.
     */
    private void initBroadcast() {
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter loginSuccess = new IntentFilter();
        loginSuccess.addAction("BROADCAST_WALLET_LOGIN_SUCCEED");
        loginReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                updateUserInfo();
            }
        };
        localBroadcastManager.registerReceiver(loginReceiver, loginSuccess);

        final IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        mNetWorkStateReceiver = new SPNetWorkStateReceiver();
        mNetWorkStateReceiver.setNetWorkListener(this);
        registerReceiver(mNetWorkStateReceiver, filter);
        // 需要检测的接口请求
        List<String> requestKeys = new ArrayList<String>();
        requestKeys.add("/payment/v3/unifiedpay/authorize.htm");
        requestKeys.add("/payment/v3/unifiedpay.htm");
        requestKeys.add("/deposit/v3/receiveOrder.htm");
        requestKeys.add("/withdraw/v3/withCharge.htm");
        requestKeys.add("/trans/v3/cardTrans.htm");
        SPNetMonitorCenter.getInstance().registerMonitor(this, requestKeys);
    }

    @Override
    public void onNetWorkChange(int netWorkState) {
        // Only states 0x00 and 0x01 reload the grid and module adverts; any other state is
        // ignored.
        switch (netWorkState) {
            case 0x00:
            case 0x01:
                receiverNetStart();
                break;
            default:
                break;
        }
    }

    /**
     * Re-runs the grid step of the load chain, plus module adverts in new-home mode, through
     * cacheCallBack. The head data is not reloaded.
     */
    private void receiverNetStart() {
        SPHomeCommonHelper.getLoadGridData("INDEX", isNewHomePage(), appVersion, childMode, this, cacheCallBack);//grid
        if (isNewHomePage()) {
            SPHomeCommonHelper.getModuleAdverts(this, cacheCallBack);
        }
    }

    private boolean isLogin() {
        SPIAuthService authService = SPModuleServiceManager.getInstance().getAuthService();
        // A missing auth service counts as logged out.
        return authService != null ? authService.isLogin() : false;
    }

    //===================================Advert==========================================

    private void getAllAdvert() {
        // Each call creates a new helper. handleHomeAdvert loads adverts for this entry, and every
        // advert that loads comes back through handleAdvertDetail with its id.
        advertHelper = new SPAdvertHelper(this, new SPAdvertImageListener() {
            @Override
            public void onLoadSuccess(final String advertId, final SPAdvertDetail advertDetail) {
                handleAdvertDetail(advertId, advertDetail);
            }
        });
        advertHelper.handleHomeAdvert(entryHomeSource, homeTime, isNewHomePage());
    }

    /**
     * 广告业务处理
     */
    private void handleAdvertDetail(final String advertId, final SPAdvertDetail advertDetail) {
        // Routes a loaded advert by id, ignoring null. The notice starts the adapter marquee when
        // its content is non-empty. The bottom advert is shown only on the old home page. Enter
        // and exit adverts first download their image. Any other id is dropped.
        if (null == advertDetail) {
            return;
        }
        if (SPAdvertHelper.ADVERT_HOME_NOTICE_ID.equals(advertId)) {
            if (!TextUtils.isEmpty(advertDetail.content) && null != mAdapter) {
                // The marquee changes views, so it is posted to the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.startMarquee(advertDetail);
                    }
                });
            }
        } else if (SPAdvertHelper.ADVERT_HOME_BOTTOM_ID.equals(advertId)) {
            if (!isNewHomePage()) {
                notifyAdvert(advertDetail);
            }
        } else {
            if (SPAdvertHelper.ADVERT_HOME_ENTER_ID.equals(advertId) || SPAdvertHelper.ADVERT_HOME_EXIT_ID.equals(advertId)) {
                final String imgUrl = advertDetail.getImgUrl();
                if (!TextUtils.isEmpty(imgUrl)) {
                    final long startDownloadTime = System.currentTimeMillis();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            SPEasyImageLoader.getInstance().getImage(imgUrl, new SPEasyImageLoader.IImageCallback() {
                                @Override
                                public void onImageResponse(Object bitmap) {
                                    if (bitmap == null) {
                                        SPAnalyUtils.addAdvertLoadFail(SPHomeActivity.this, advertId, imgUrl, advertDetail.landingUrl,
                                                advertDetail.adCode);
                                        return;
                                    }
                                    SPAnalyUtils.addAdvertPicDownload(SPHomeActivity.this, advertId, startDownloadTime,
                                            System.currentTimeMillis(), imgUrl, advertDetail.landingUrl,
                                            advertDetail.adCode, advertDetail.contentId, advertDetail.contentName);
                                    // A loaded exit advert is only kept for the next back press. A
                                    // loaded enter advert is shown at once, but only when no
                                    // cached enter advert exists, which keeps the two from both
                                    // appearing.
                                    if (SPAdvertHelper.ADVERT_HOME_EXIT_ID.equals(advertId)) {
                                        advertHelper.isExitAdvertLoading = false;
                                        setExitAdvertState(advertDetail);
                                    } else {
                                        //无缓存插屏时直接显示
                                        if (enterAdvertCache == null) {
                                            advertHelper.isEnterAdvertLoading = false;
                                            showEnterAdvert(advertDetail);
                                        }
                                    }
                                }
                            });
                        }
                    });
                }
            }
        }
    }

    /**
     * 首页底部广告展示
     */
    private void notifyAdvert(SPAdvertDetail advertDetail) {
        // The bottom view calls onShow once its image is displayed, which starts the exposure
        // check.
        SPAdvertImageView.AdvertImageShowListener advertImageShowListener = new SPAdvertImageView.AdvertImageShowListener() {
            @Override
            public void onShow() {
                handleInScreen();
            }
        };
        if (null != imgAdvertBottom) {
            imgAdvertBottom.notifyAdvert(advertDetail, advertImageShowListener);
        }
    }

    /**
     * 首页底部广告曝光时机
     */
    private void handleInScreen() {
        // After 500 ms, records exposure if the bottom advert is on screen. Otherwise it sets a
        // scroll listener that records exposure on every scroll while the advert is visible. That
        // listener replaces any listener set earlier on mScrollView.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isVisibleInScreen()) {
                    imgAdvertBottom.statInScreen();
                } else {
                    mScrollView.setScrollViewListener(new SPScrollViewListener() {
                        @Override
                        public void onScrollChanged(SPObservableScrollView scrollView, int x, int y, int oldX, int oldY) {
                            if (isVisibleInScreen()) {
                                imgAdvertBottom.statInScreen();
                            }
                        }
                    });
                }
            }
        }, 500);
    }

    /**
     * 首页底部广告位是否可见
     */
    private boolean isVisibleInScreen() {
        // getLocalVisibleRect overwrites rect with the view's visible part and returns true when
        // any part of the view is visible. A hidden or missing advert view gives false.
        if (null != imgAdvertBottom && imgAdvertBottom.isVisible()) {
            Rect rect = new Rect();
            mScrollView.getHitRect(rect);
            return imgAdvertBottom.getLocalVisibleRect(rect);
        }
        return false;
    }

    /**
     * 插屏加载成功后若返回键按下后，刷新退屏状态
     */
    private void setExitAdvertState(SPAdvertDetail advertDetail) {
        // Stores the advert that backClick will show and arms it for the next back press.
        exitAdvertDetail = advertDetail;
        exitAdvertPreloaded = true;
    }


    /**
     * 进屏处理
     */
    private void showEnterAdvert(SPAdvertDetail advertDetail) {
        // 维护页面不出广告  jumpto  actiivty方式的时候不出
        if (isInMaintenance || isExitAdvertShow() || isJumped) {
            // Records why the enter advert was skipped: maintenance, the user having already left
            // the screen, or an exit advert on screen.
            SPHomeCatManager.showEnterAdvertDot(this, isInMaintenance, isJumped, isExitAdvertShow(), advertDetail);
            return;
        }
        enterAdvertDialog =
                SPEnterAdvertDialogFragment.newInstance(advertDetail,
                        new SPAdvertDialogListener() {
                            @Override
                            public void onShow() {
                                // The show time is saved only while the activity is not finishing.
                                if (!isFinishing()) {
                                    SPAdvertUtil.saveEnterAdvertTime(SPHomeActivity.this);
                                }
                            }

                            @Override
                            public void onJump(String url) {
                                // Ignores an empty URL, and any click once the user has left the
                                // screen.
                                if (!TextUtils.isEmpty(url) && !isJumped) {
                                    SPWebUtil.startBrowser(SPHomeActivity.this, url);
                                }
                            }
                        });
        enterAdvertDialog.isNewHomePage(isNewHomePage());
        enterAdvertDialog.show(getFragmentManager(), "EnterAdvertDialog");
    }

    /**
     * 退屏处理
     */
    private void showExitAdvert() {
        // Builds the exit dialog from the advert stored by setExitAdvertState. Its onShow saves
        // the show time and disarms the preload, so the following back press leaves the screen.
        exitAdvertDialog =
                SPExitAdvertDialogFragment.newInstance(exitAdvertDetail,
                        new SPAdvertDialogListener() {
                            @Override
                            public void onShow() {
                                SPAdvertUtil.saveExitAdvertTime(SPHomeActivity.this);
                                exitAdvertPreloaded = false;
                            }

                            @Override
                            public void onJump(String url) {
                                if (!TextUtils.isEmpty(url)) {
                                    SPWebUtil.startBrowser(SPHomeActivity.this, url);
                                }
                            }
                        });
        exitAdvertDialog.isNewHomePage(isNewHomePage());
        exitAdvertDialog.show(getFragmentManager(), "ExitAdvertDialog");
    }

    private boolean isEnterAdvertShow() {
        // The dialog field keeps its last instance, so visibility is asked of the dialog itself.
        return enterAdvertDialog != null && enterAdvertDialog.isShowing();
    }

    private boolean isExitAdvertShow() {
        return exitAdvertDialog != null && exitAdvertDialog.isShowing();
    }

    public boolean isNewHomePage() {
        return isNewHomePage;
    }

    /**
     * Called by the net monitor for the registered paths. For "/payment/v3/unifiedpay.htm", the
     * balance is refreshed only when the authentication type is CONFIRM_WITHOUT_PWD; every other
     * watched path always sets needRefreshBalance for the next onStart.
     */
    @Override
    public void onRequestSuccess(Object responseObject, String requestKey) {
        SPLog.d("requestKey===", requestKey);
        if ("/payment/v3/unifiedpay.htm".equals(requestKey)) {
            if (!"CONFIRM_WITHOUT_PWD".equals(((SPCashierRespone) responseObject).getResultObject().getAuthenticationType())) {
                return;
            }
        }
        needRefreshBalance = true;
    }

    /**
     * A failed monitored request leaves needRefreshBalance unchanged.
     */
    @Override
    public void onRequestFail(SPError error, String requestKey) {

    }
}
