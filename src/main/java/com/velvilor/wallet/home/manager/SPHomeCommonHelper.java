/*
 * Loads the wallet home page cache-first and handles taps on its grid entries. Each of the three
 * loaders reads a per-type cache file asynchronously and hands any cached response to
 * cacheCallBack at once. It then decides from a stored time, a cached flag or a cached version
 * whether to call the matching SPHomeRequestHelper request, whose result reaches reqCallBack. When
 * the cache read fails, head and grid fall back to default data from SPLoadManager, while adverts
 * go straight to the network. Taps pass through skipSubApps, which may show a disclaimer dialog
 * before routing to an H5, native or applet launcher; smaller helpers parse extras, forward a web
 * result and start a tracking session.
 */
package com.velvilor.wallet.home.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.appertizers.SPLog;
import com.velvilor.core.net.cache.SPCacheCallImpl;
import com.velvilor.core.net.cache.SPGenericCacheCallback;
import com.velvilor.core.other.SPContextProvider;
import com.velvilor.core.other.SPThreadPoolManager;
import com.velvilor.wallet.R;
import com.velvilor.wallet.bizbase.config.SPConstants;
import com.velvilor.wallet.bizbase.hybrid.util.SPWebUtil;
import com.velvilor.wallet.bizbase.net.cache.SPCacheHelper;
import com.velvilor.wallet.bizbase.other.SPHostAppServiceProxy;
import com.velvilor.wallet.bizbase.store.SPStoreFactory;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.framework.analysis_tool.SPHideDotUtil;
import com.velvilor.wallet.framework.widget.SPAlertDialog;
import com.velvilor.wallet.home.adapter.SPRecyclerGridAdapter;
import com.velvilor.wallet.home.advert.util.SPAdvertCache;
import com.velvilor.wallet.home.bean.SPActionType;
import com.velvilor.wallet.home.bean.SPApplicationBean;
import com.velvilor.wallet.home.bean.SPHomeEntryType;
import com.velvilor.wallet.home.bean.SPSettingType;
import com.velvilor.wallet.home.bean.SPSubApp;
import com.velvilor.wallet.home.code.iface.SPRequestCallBack;
import com.velvilor.wallet.home.response.SPApplicationResp;
import com.velvilor.wallet.home.response.SPHomeInfoResp;
import com.velvilor.wallet.home.response.SPModuleAdvertsBean;
import com.velvilor.wallet.home.utils.SPCacheUtil;
import com.velvilor.wallet.pay.business.SPWalletSDKCallbackHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class SPHomeCommonHelper {
    /**
     * Cache file name prefixes; the loaders append a version string, so head and grid keep a
     * separate cache file per keyAppVersion, and adverts always use "activity_data_5.0.1".
     */
    public static final String HOME_HEAD_FILE_NAME = "head_data_";
    public static final String HOME_GRID_FILE_NAME = "grid_data_";
    public static final String HOME_ACTIVITY_FILE_NAME = "activity_data_";

    /**
     * Global-store keys holding the last fetch time; the loaders read these values and pass them
     * through Long.parseLong to SPCacheUtil.isCacheDataFailure together with a per-type cache
     * lifetime.
     */
    public static final String HOME_HEAD_TIME_KEY = "HOME_HEAD_TIME_KEY";
    public static final String HOME_GRID_TIME_KEY = "HOME_GRID_TIME_KEY";
    public static final String HOME_ACTIVITY_TIME_KEY = "HOME_ACTIVITY_TIME_KEY";

    /**
     * 获取头部数据，缓存优先
     */
    public static void getHomeHeadData(final boolean keyIsNewHome, final String keyAppVersion, final int keyServiceInstance, final SPRequestCallBack reqCallBack, final SPRequestCallBack cacheCallBack) {
        // The file name ties the cache to the app version, so a cached head from one version is
        // never read by a different keyAppVersion.
        final String headlFile =HOME_HEAD_FILE_NAME+keyAppVersion;
        SPCacheCallImpl headCacheClient = new SPCacheCallImpl(SPCacheHelper.getCacheFilePath(headlFile), null);
        // onCache receives the parsed cached response, and onFail runs when no usable cache is
        // read; each path ends in at most one network request.
        headCacheClient.loadAsync(new SPGenericCacheCallback<SPApplicationResp>() {
            @Override
            public void onCache(@NonNull SPApplicationResp resp, Object uctx) {
                // The cached data is delivered before any freshness check, so the page can fill at
                // once; a refresh below may later deliver a second result through reqCallBack.
                cacheCallBack.onSuccess(resp, SPHomeRequestHelper.HOME_HEAD);
                String timeStr = SPStoreFactory.globalStore().get(HOME_HEAD_TIME_KEY);
                //判断缓存是否失效
                if (TextUtils.isEmpty(timeStr)) {
                    // With no stored fetch time, the head is requested with an empty timestamp
                    // rather than the cached one.
                    SPHomeRequestHelper.requestHomeHeadData("",keyAppVersion,keyServiceInstance,reqCallBack);
                } else if ((SPCacheUtil.isCacheDataFailure(Long.parseLong(timeStr), SPCacheUtil.HEAD_CACHE_TIME))
                        || !resp.resultObject.flag) {
                    // A refresh is sent when the stored time is older than HEAD_CACHE_TIME or the
                    // cached flag is false, and it passes the cached timestamp; otherwise no
                    // request is made and the cached head stands.
                    SPHomeRequestHelper.requestHomeHeadData(String.valueOf(resp.resultObject.timestamp),keyAppVersion,keyServiceInstance,reqCallBack);
                }
            }

            @Override
            public void onFail(@NonNull SPError error, Object uctx) {
                super.onFail(error, uctx);
                //默认数据
                SPApplicationResp mDefaultAppResp = SPLoadManager.getInstance().getDefaultAppResp(keyIsNewHome);
                // Defaults are used only when they have elements; if elementList is empty, neither
                // callback is called and no request is sent.
                if (mDefaultAppResp.resultObject.elementList.size() > 0) {
                    // Each default element is sorted by pageType: WALLET_INDEX goes to listHeader,
                    // WALLET_MONEY goes to listAlipay, and any other value goes to listPay.
                    for (SPApplicationBean bean : mDefaultAppResp.resultObject.elementList) {
                        if (bean.pageType.equals(SPSettingType.WALLET_INDEX.name())) {
                            mDefaultAppResp.resultObject.listHeader.add(bean);
                        } else if (bean.pageType.equals(SPSettingType.WALLET_MONEY.name())) {
                            mDefaultAppResp.resultObject.listAlipay.add(bean);
                        } else {
                            mDefaultAppResp.resultObject.listPay.add(bean);
                        }
                    }
                    // The sorted defaults are delivered as if they were cached data, then a full
                    // request with an empty timestamp follows.
                    cacheCallBack.onSuccess(mDefaultAppResp, SPHomeRequestHelper.HOME_HEAD);
                    SPHomeRequestHelper.requestHomeHeadData("",keyAppVersion,keyServiceInstance,reqCallBack);
                }
            }
        });

    }

    /**
     * 首页列表加载
     */
    public static void getLoadGridData(final String keyCategoryType, final boolean keyIsNewHome,
                                       final String keyAppVersion, final int keyServiceInstance, final SPRequestCallBack reqCallBack, final SPRequestCallBack cacheCallBack) {
        // The grid cache is keyed by version the same way as the head, under its own prefix.
        final String gridFile =HOME_GRID_FILE_NAME+keyAppVersion;
        SPCacheCallImpl cacheClient = new SPCacheCallImpl(SPCacheHelper.getCacheFilePath(gridFile), null);
        cacheClient.loadAsync(new SPGenericCacheCallback<SPHomeInfoResp>() {
            @Override
            public void onCache(@NonNull SPHomeInfoResp resp, Object uctx) {
                cacheCallBack.onSuccess(resp, SPHomeRequestHelper.HOME_GRID);
                String timeStr = SPStoreFactory.globalStore().get(HOME_GRID_TIME_KEY);
                //判断缓存是否有失败
                if (!TextUtils.isEmpty(timeStr)) {
                    // Unlike the head, a missing stored time sends no request here. Only a stored
                    // time older than GRID_CACHE_TIME triggers a refresh, and that refresh carries
                    // the cached timestamp.
                    if (SPCacheUtil.isCacheDataFailure(Long.parseLong(timeStr), SPCacheUtil.GRID_CACHE_TIME)) {
                        SPHomeRequestHelper.requestHomeInfo(resp.resultObject.timestamp,keyAppVersion,keyCategoryType,keyServiceInstance,reqCallBack);
                    }
                }
            }
            @Override
            public void onFail(@NonNull SPError error, Object uctx) {
                super.onFail(error, uctx);
                //默认数据
                SPHomeInfoResp mDefaultSubResp = SPLoadManager.getInstance().getDefaultSubResp(keyIsNewHome);
                // Grid defaults are delivered without the emptiness check used for the head, and
                // are always followed by a request with an empty timestamp.
                cacheCallBack.onSuccess(mDefaultSubResp, SPHomeRequestHelper.HOME_GRID);
                SPHomeRequestHelper.requestHomeInfo("",keyAppVersion,keyCategoryType,keyServiceInstance,reqCallBack);
            }
        });
    }

    /**
     * 活动广告
     */
    public static void getModuleAdverts( final SPRequestCallBack reqCallBack, final SPRequestCallBack cacheCallBack) {
        // The version here is a fixed literal rather than keyAppVersion; the same literal is
        // compared with the cached resp.version below.
        String fileName =HOME_ACTIVITY_FILE_NAME+"5.0.1";
        SPCacheCallImpl activityCacheClient = new SPCacheCallImpl(SPCacheHelper.getCacheFilePath(fileName), null);
        activityCacheClient.loadAsync(new SPGenericCacheCallback<SPModuleAdvertsBean>() {
            @Override
            public void onCache(@NonNull SPModuleAdvertsBean resp, Object uctx) {
                //缓存优先
                cacheCallBack.onSuccess(resp, SPHomeRequestHelper.HOME_ACTIVITY);
                // This literal matches HOME_ACTIVITY_TIME_KEY.
                String activityTimeStr = SPStoreFactory.globalStore().get("HOME_ACTIVITY_TIME_KEY");
                // A cached advert whose version differs from "5.0.1" is always refreshed. A
                // matching one is refreshed when its stored time is missing or older than
                // ADVERT_CACHE_TIME, so unlike the grid, a missing time does trigger a request.
                if(resp == null||!resp.version.equals("5.0.1")){
                    //缓存文件为空或者版本过期
                    SPHomeRequestHelper.requestHomeActivity(reqCallBack);
                }else {
                    //判断缓存是否失效
                    if (TextUtils.isEmpty(activityTimeStr)
                            || SPCacheUtil.isCacheDataFailure(Long.parseLong(activityTimeStr), SPCacheUtil.ADVERT_CACHE_TIME)) {
                        SPHomeRequestHelper.requestHomeActivity(reqCallBack);
                    }
                }
            }
            @Override
            public void onFail(@NonNull SPError error, Object uctx) {
                // Adverts have no default data, so on this path cacheCallBack is not called and
                // only the network request runs.
                super.onFail(error, uctx);
                //缓存文件为空
                SPHomeRequestHelper.requestHomeActivity(reqCallBack);
            }
        });


    }

    /**
     * 异步创建新会话
     */

    public static void createNewSession(final Context keyContext, final String keySource, final String keyChannel) {
        // The session is created on a pool thread rather than the caller's thread; any exception
        // is logged and not rethrown.
        SPThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    SPHideDotUtil.createNewSession(keyContext, keySource, keyChannel);
                } catch (Exception e) {
                    SPLog.w("Exception", e);
                }
            }
        });

    }

    /**
     * 解析返回的extra字段 渠道source
     *
     * @param value
     * @return
     */
    public static String parseSource(String value) {
        // Returns the OWN type for an empty value, invalid JSON or a JSON object without "source";
        // for example, {"source":"abc"} yields "abc", and "{}" yields OWN.
        String source = SPHomeEntryType.OWN.getType();
        if (TextUtils.isEmpty(value)) {
            return source;
        }
        try {
            JSONObject jsonObject = new JSONObject(value);
            if (jsonObject.has("source")) {
                source = jsonObject.getString("source");
            }
        } catch (JSONException e) {
            SPLog.w("JSONException", e);
        }
        return source;
    }

    /**
     * 解析返回的extra字段 渠道channel
     *
     * @param value
     * @return
     */
    public static String parseChannel(String value) {
        // Same rules as parseSource, but for the "channel" key.
        String channel = SPHomeEntryType.OWN.getType();
        if (TextUtils.isEmpty(value)) {
            return channel;
        }
        try {
            JSONObject jsonObject = new JSONObject(value);
            if (jsonObject.has("channel")) {
                channel = jsonObject.getString("channel");
            }
        } catch (JSONException e) {
            SPLog.w("JSONException", e);
        }
        return channel;
    }


    /**
     * close wifi browser.
     *
     * @param intent
     */
    public static void closeWifiBrowser(Intent intent) {
        // Acts only on an intent whose action is WIFI_HOME_ACTION and whose "callback" extra is
        // exactly "homeResult"; a missing "data" extra is sent as an empty string.
        if (intent != null && null != intent.getAction()
                && SPConstants.WIFI_HOME_ACTION.equals(intent.getAction())) {
            String data = intent.getStringExtra("data");
            String callback = intent.getStringExtra("callback");
            if (!TextUtils.isEmpty(callback) && "homeResult".equals(callback)) {
                if (TextUtils.isEmpty(data)) {
                    data = "";
                }
                sendPayResultMsg2Web(data, callback);
            }
        }
    }

    /**
     * Packs data and callback into a Bundle carried in Message.obj under MSG_WEB_RESULT, and hands
     * the message to the host app proxy for dispatch.
     */
    private static void sendPayResultMsg2Web(String data, String callback) {
        // Message.obtain takes a message from the platform pool instead of allocating a new one.
        Message msg = Message.obtain();
        msg.what = SPWalletSDKCallbackHelper.MSG_WEB_RESULT;
        Bundle mBundle = new Bundle();
        mBundle.putString("data", data);
        mBundle.putString("callback", callback);
        msg.obj = mBundle;
        SPHostAppServiceProxy.getInstance().dispatchWebMessage(msg);
    }

    /**免责声明弹窗及跳转判断
     */
    public static void skipSubApps(final SPBaseActivity keyActivity, final SPSubApp subApp, final int keyP, final SPRecyclerGridAdapter keyAdapter,final boolean keyHomePage,
                                   final int keyServiceInstance, final boolean keyIsNewHome, final String keyAppVersion, final int keyServiceInstances) {
        // A per-app store flag under "noDuty_" plus the app name. The dialog shows only when
        // subApp.noDuty is "1", noDutyCompany is not empty and this stored flag is "1".
        final String noDuty = SPStoreFactory.globalStore().get("noDuty_" + subApp.name);
        if (!TextUtils.isEmpty(subApp.noDuty) && "1".equals(subApp.noDuty)
                && !TextUtils.isEmpty(subApp.noDutyCompany)
                && "1".equals(noDuty)) {
            keyActivity.alert(SPContextProvider.getInstance().getApplication().getString(R.string.wifipay_home_info_no_duty_title),
                    SPContextProvider.getInstance().getApplication().getString(R.string.wifipay_home_info_no_duty_message, subApp.noDutyCompany),
                    SPContextProvider.getInstance().getApplication().getString(R.string.wifipay_alert_btn_i_know), new SPAlertDialog.onPositiveListener() {
                @Override
                public void onPositive() {
                    // Storing "0" before recursing makes the second call take the else branch and
                    // launch the app; without it, confirming would reopen the same dialog.
                    SPStoreFactory.globalStore().set("noDuty_" + subApp.name, "0");
                    skipSubApps(keyActivity, subApp,keyP,keyAdapter,keyHomePage,keyServiceInstance,keyIsNewHome,keyAppVersion,keyServiceInstances);
                }
            }, null, null, true);
        } else {
            homeSubAppsSkip(keyActivity, subApp,keyP,keyAdapter,keyHomePage,keyServiceInstance,keyIsNewHome,keyAppVersion,keyServiceInstances);
        }
    }

    // 首页点击列表后的跳转处理
    private static void homeSubAppsSkip(final SPBaseActivity keyActivity, final SPSubApp subApp, final int keyP, final SPRecyclerGridAdapter keyAdapter,
                                        final boolean keyHomePage, final int keyServiceInstance, final boolean keyIsNewHome, final String keyAppVersion, final int keyServiceInstances) {
        // A null app or one with an empty target URL is ignored without any feedback.
        if (subApp == null) {
            return;
        }
        if (TextUtils.isEmpty(subApp.subAppTypeUrl)) {
            return;
        }

        // Key for the first-tap record. For id "12" on the home page it is "12" + "home" +
        // keyAppVersion; off the home page the "home" part is dropped.
        String idAndVersion ;
        if(keyHomePage){
            idAndVersion = subApp.id+ "home"+keyAppVersion;
        }else {
            idAndVersion = subApp.id+keyAppVersion;
        }
        String str = SPAdvertCache.getTime(idAndVersion);
        // On the first tap for this key, the current time is saved and the cell at keyP is
        // redrawn; later taps leave both unchanged.
        if (TextUtils.isEmpty(str)) {
            SPAdvertCache.saveTime(idAndVersion, System.currentTimeMillis());
            keyAdapter.notifyItemChanged(keyP);
        }
        // A subAppType other than H5, NATIVE or APPLET records the tap time but opens nothing.
        if ("H5".equals(subApp.subAppType)) {
            //H5
            startWeb(keyActivity, subApp);
        } else if ("NATIVE".equals(subApp.subAppType)) {
            //Native
            startNativeView(keyActivity, subApp,keyServiceInstance,keyIsNewHome,keyServiceInstances);
        } else if("APPLET".equals(subApp.subAppType)){
            //小程序
            startApplet(keyActivity,subApp);
        }
    }
    private static void startWeb(SPBaseActivity keyActivity, SPSubApp subApp) {
        // An H5 URL starting with "wifikey" is opened as an applet URI instead of in a browser.
        if (subApp.subAppTypeUrl.startsWith("wifikey")) {
            startApplet(keyActivity,subApp);
        } else {
            // An h5Type of "WIFI_WEB" selects startBrowser; any other h5Type uses
            // startLocalBrowser.
            if ("WIFI_WEB".equals(subApp.h5Type)) {
                SPWebUtil.startBrowser(keyActivity, subApp.subAppTypeUrl);
            } else {
                SPWebUtil.startLocalBrowser(keyActivity, subApp.subAppTypeUrl);
            }
        }
    }


    private static void startNativeView(SPBaseActivity context, SPSubApp subApp, int keyServiceInstance, boolean keyIsNewHome, int keyServiceInstances) {
        // The old action prefix is rewritten on the SPSubApp object itself, so the change persists
        // for later taps on the same object.
        if (subApp.subAppTypeUrl.contains("com.wifipay.action")) {
            subApp.subAppTypeUrl = subApp.subAppTypeUrl.replace("com.wifipay.action", "com.openpay.action");
        }

        // On the old home page, the HOMEMORE action is ignored entirely.
        if (!keyIsNewHome && SPActionType.HOMEMORE.getAction().equals(subApp.subAppTypeUrl)) {
            return;
        }
        Intent it = new Intent(subApp.subAppTypeUrl);
        // Only HOMEMORE gets extras: KEY_SERVICE_INSTANCE carries keyServiceInstance, and
        // childMode carries keyServiceInstances.
        if (SPActionType.HOMEMORE.getAction().equals(subApp.subAppTypeUrl)) {
            it.putExtra("KEY_SERVICE_INSTANCE", keyServiceInstance);
            it.putExtra("childMode", keyServiceInstances);
        }
        // Limiting the intent to this app's package keeps the action from resolving elsewhere; an
        // action with no match throws, and the exception is caught and logged below.
        it.setPackage(SPContextProvider.getInstance().getApplication().getPackageName());
        try {
            context.startActivity(it);
        } catch (Exception e) {
            SPLog.w("Exception", e);
        }
    }
    private static void startApplet(SPBaseActivity context, SPSubApp subApp) {
        try {
            // The URL is opened through ACTION_VIEW with no package set, so any app that handles
            // the URI may open it; failures are only logged.
            Uri uri = Uri.parse(subApp.subAppTypeUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        } catch (Exception e) {
            SPLog.w("Exception", e);
        }
    }
}
