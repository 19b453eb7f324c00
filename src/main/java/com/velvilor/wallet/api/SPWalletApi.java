/*
 * Static entry points that a host app calls to set up the wallet and open its flows. initWallet
 * must run first: it sets up the wallet through SPWalletInitHelper and registers the host's auth
 * callback on the shared auth service from SPModuleServiceManager. Most launchers then assert
 * SPWalletInitHelper.sWalletIsInitialized. They open a page only when preCheckWalletBeforeEnter
 * passes, then hand off to SPUniqueBizServiceHelper, SPAuthBridgeHelper or SPHybridActivity.
 * Browser-based flows store an SPOpenWalletBrowserService in SPServiceHelper under its hashCode
 * and launch SPHybridActivity with that same hash.
 */
package com.velvilor.wallet.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.lantern.core.WkApplication;
import com.lantern.core.WkServer;
import com.lantern.core.WkSettings;
import com.velvilor.core.appertizers.SPAssert;
import com.velvilor.core.appertizers.SPLog;
import com.velvilor.core.net.SPINetRequest;
import com.velvilor.core.net.SPINetResponse;
import com.velvilor.core.other.SPContextProvider;
import com.velvilor.wallet.auth.manager.SPWalletTaskManager;
import com.velvilor.wallet.bizbase.config.SPConstants;
import com.velvilor.wallet.bizbase.helper.SPAuthBridgeHelper;
import com.velvilor.wallet.bizbase.helper.SPHostAppHelper;
import com.velvilor.wallet.bizbase.helper.SPQueryServiceHelper;
import com.velvilor.wallet.bizbase.helper.SPUniqueBizServiceHelper;
import com.velvilor.wallet.bizbase.helper.SPWalletInitHelper;
import com.velvilor.wallet.bizbase.hybrid.SPHybridActivity;
import com.velvilor.wallet.bizbase.hybrid.service.SPOpenWalletBrowserService;
import com.velvilor.wallet.bizbase.moduleservices.SPModuleServiceManager;
import com.velvilor.wallet.bizbase.moduleservices.SPServiceHelper;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIAuthService;
import com.velvilor.wallet.bizbase.other.SPHostAppServiceProxy;
import com.velvilor.wallet.bizbase.ui.SPAuthBridgeActivity;
import com.velvilor.wallet.bizbase.ui.SPWiFiCompatActivity;
import com.velvilor.wallet.common.walletsdk_common.bean.PreOrderRespone;
import com.velvilor.wallet.home.activity.SPRemainActivity;
import com.velvilor.wallet.home.activity.SPWalletBillActivity;

import java.util.Map;

public class SPWalletApi {


    public static void initWallet(@NonNull Context context, @NonNull SPBaseWalletParam baseWalletParam,
                                  @Nullable SPWalletInterface.SPIAppAuthCallback appAuthCallback) {

        // Guards the context before any setup runs; the assertion's effect on failure is whatever
        // SPAssert does.
        SPAssert.assertTrue("Context shouldn't be null", context != null);

        // Setup runs before the callback is registered. The auth service is fetched fresh from the
        // module manager, so a null appAuthCallback is passed through to it unchanged.
        SPWalletInitHelper.initWallet(context, baseWalletParam);

        SPModuleServiceManager.getInstance().getAuthService().setAppLoginCallback(appAuthCallback);
    }


    /**
     * 用于兼容wifi App主页启动钱包
     *
     * @param context
     */
    public static void wifiStartWalletHome(@NonNull Context context) {
        // A null context launches nothing. No initialization assertion or precheck is done on this
        // path.
        if (null != context) {
            Intent intent = new Intent(SPConstants.UNIFIED_HOME_ACTION);
            // Pinning the package keeps the implicit UNIFIED_HOME_ACTION intent inside the calling
            // app, so another app's activity cannot answer it.
            intent.setPackage(context.getPackageName());
            context.startActivity(intent);
        }
    }

    public static void startWalletHomeForResult(@NonNull Activity activity, int requestCode) {

        // Callers must have run initWallet before any launcher that makes this assertion.
        SPAssert.assertTrue("Please invoke SPWalletApi.initWallet() to init wallet!!", SPWalletInitHelper.sWalletIsInitialized);

        // When the precheck fails nothing is launched, so the caller gets no result for
        // requestCode.
        if (SPWalletInitHelper.preCheckWalletBeforeEnter()) {
            SPUniqueBizServiceHelper.startWalletHome(activity, requestCode);
        }
    }


    /**
     * 唤起快捷支付收银台
     *
     * @param activity
     * @param params               预下单接口返回的值
     * @param showChosenAnimaition
     * @param iGenericResultCallback
     * @return 是否已唤起收银台
     */
    public static boolean startPay(@NonNull Activity activity, @NonNull String params, boolean showChosenAnimaition, SPWalletInterface.SPIGenericResultCallback iGenericResultCallback) {

        // The argument order differs from this method's signature: the callback goes before the
        // animation flag.
        SPAssert.assertTrue("Please invoke SPWalletApi.initWallet() to init wallet!!", SPWalletInitHelper.sWalletIsInitialized);

        if (SPWalletInitHelper.preCheckWalletBeforeEnter()) {
            // Returns the helper's own answer about whether the cashier was opened; a failed
            // precheck gives false without any callback.
            return SPUniqueBizServiceHelper.startPayOuter(activity, params, iGenericResultCallback, showChosenAnimaition);
        } else {
            return false;
        }
    }

    /**
     * @deprecated
     * 唤起快捷支付收银台
     *
     * @param activity
     * @param preOrderRespone      预下单接口返回的值
     * @param iGenericResultCallback
     * @return 是否已唤起收银台
     */

    @Deprecated
    public static boolean startPay(@NonNull Activity activity, @NonNull PreOrderRespone preOrderRespone, SPWalletInterface.SPIGenericResultCallback iGenericResultCallback) {

        // Takes an already-parsed pre-order response instead of the raw params string, and has no
        // animation flag.
        SPAssert.assertTrue("Please invoke SPWalletApi.initWallet() to init wallet!!", SPWalletInitHelper.sWalletIsInitialized);

        if (SPWalletInitHelper.preCheckWalletBeforeEnter()) {
            return SPUniqueBizServiceHelper.startPayOuter(activity, preOrderRespone, iGenericResultCallback);
        } else {
            return false;
        }
    }

    public static void clearAppAuthCallback() {
        // Undoes the callback registration made in initWallet.
        SPIAuthService authService = SPModuleServiceManager.getInstance().getAuthService();
        authService.clearAppAuthCallback();
    }

    /**
     * 唤起钱包内置浏览器
     * @param context
     * @param requestCode   请求码
     * @param snatpayParam  钱包内置浏览器启动参数
     */
    public static void startWalletBrowser(@NonNull Activity context,
                                          int requestCode, @NonNull SPBrowserParam snatpayParam) {

        // Only the precheck gates this flow; initialization is not asserted.
        if (SPWalletInitHelper.preCheckWalletBeforeEnter()) {
            final SPOpenWalletBrowserService snatpayOpenBrowserService =
                    new SPOpenWalletBrowserService(snatpayParam, requestCode);

            // The service is stored under SERVICE_KEY_OPEN_BROWSER_SERVICE with its own hashCode
            // as the id. The activity gets that same hash, so both calls must use one instance.
            // requestCode goes to both the service and the launch.
            SPServiceHelper.putServiceInstance("SERVICE_KEY_OPEN_BROWSER_SERVICE",
                    snatpayOpenBrowserService.hashCode(), snatpayOpenBrowserService);
            SPHybridActivity.startActivityForResult(context, snatpayOpenBrowserService.hashCode(), requestCode);
        }
    }


    /**
     * 开放接口，业务查询服务
     *
     * @param appId
     * @param serviceName
     * @param queryServiceType
     * @param paramMap
     * @param spiQueryServiceCallback
     * @param <T>
     */
    public static <T extends SPINetResponse> void queryServiceAsync(@NonNull String appId, @NonNull String serviceName, int queryServiceType, Map<String, String> paramMap, @NonNull SPWalletInterface.SPIQueryServiceCallback<T> spiQueryServiceCallback) {
        // The type and params are turned into a request. A type the helper does not map yields
        // null, and then the query is skipped without any callback call, not even onQueryStart.
        SPINetRequest request = SPQueryServiceHelper.getRequestByType(queryServiceType, paramMap);
        if (null != request) {
            SPQueryServiceHelper.queryServiceAsync(appId, serviceName, request, spiQueryServiceCallback);
        }
    }


    /**
     * 退出钱包登录
     */
    public static void logoutWallet() {

        // If no auth service is registered, logout is skipped silently.
        SPIAuthService authService = SPModuleServiceManager.getInstance().getAuthService();
        if (null != authService) {
            authService.logout();
        }
    }


    /**
     * 用户授权回调，用于获取用户登录信息
     *
     * @return
     */
    @NonNull
    public static SPWalletInterface.SPIAppAuthCallback createWifiKeyAppAuthCallback() {

        return new SPWalletInterface.SPIAppAuthCallback() {
            @Override
            public String getAppUserId() {

                // A user id comes back only when the host check passes and both the application
                // instance and its server exist. Every other branch returns null.
                if (SPHostAppHelper.isWiFiMaster() || SPHostAppHelper.isWiFiFast()) {
                    if (WkApplication.getInstance() != null) {
                        WkServer server = WkApplication.getServer();
                        if (server != null) {
                            return server.getUHID();
                        } else {
                            return null;
                        }
                    } else {
                        return null;
                    }

                } else {
                    return null;
                }
            }

            @Override
            public String getAppUserToken() {

                if (SPHostAppHelper.isWiFiMaster() || SPHostAppHelper.isWiFiFast()) {
                    // The token is read from the application context supplied by
                    // SPContextProvider, not from a caller-provided context.
                    return WkSettings.getUserToken(SPContextProvider.getInstance().getApplication());
                } else {
                    return null;
                }
            }

            @Override
            public void doAppLogin(@NonNull Activity fromActivity, final SPWalletInterface.SPIAppLoginResultNotify appLoginResult) {

                // Only a bridge activity starts the login. For any other activity nothing happens
                // and appLoginResult is never called.
                if (fromActivity instanceof SPAuthBridgeActivity) {
                    SPAuthBridgeActivity authBridgeActivity = (SPAuthBridgeActivity) fromActivity;
                    // The notify object is stored on the bridge activity before the launch. The
                    // login result then comes back to that activity's onActivityResult with
                    // request code REQUEST_CODE_WIFI_LOGIN.
                    authBridgeActivity.setAppLoginResultNotify(appLoginResult);


                    final Intent intent = new Intent(fromActivity, SPWiFiCompatActivity.class);
                    // The extra tells SPWiFiCompatActivity to start the login flow when it opens.
                    intent.putExtra("flag_start_wifi_login", true);
                    fromActivity.startActivityForResult(intent, SPAuthBridgeHelper.REQUEST_CODE_WIFI_LOGIN);
                }
            }

            @Override
            public Object getAppExtraProperty(@NonNull String propertyName) {
                // This callback supplies no extra properties, so every lookup gets null.
                return null;
            }
        };
    }


    /**
     * 结束所有钱包页面
     */
    public static void finishAllWalletPages() {
        // Only activities tracked by SPWalletTaskManager are finished.
        SPWalletTaskManager.getInstance().finishAllWalletActivities();
    }

    /**
     * 注入宿主App相关信息
     *
     * @param hostAppService
     */
    public static void injectAppInfoProvider(@NonNull SPWalletInterface.SPIAppInfoProvider hostAppService) {

        SPHostAppServiceProxy.getInstance().setAppInfoProvider(hostAppService);
    }

    /**
     * 注入宿主App相关信息
     *
     * @param zenmenAppService
     */
    public static void injectZenmenAppService(SPWalletInterface.SPIZenmenAppService zenmenAppService) {

        // Works like injectAppInfoProvider: the object goes straight to the SPHostAppServiceProxy
        // singleton with no null check.
        SPHostAppServiceProxy.getInstance().setZenmenAppService(zenmenAppService);

    }



    /**
     * 开启日志
     */
    public static void setLogcat(boolean enableLogcat) {

        // The flag turns logging on or off, and "WALLET" is passed to the log config as the tag.
        SPLog.config(enableLogcat, "WALLET");
    }


    public static void startBill(@NonNull Activity context) {
        // The bill page opens through the auth bridge instead of directly. Only the precheck gates
        // it, with no initialization assertion.
        if (SPWalletInitHelper.preCheckWalletBeforeEnter()) {
            final Intent intent = SPWalletBillActivity.getActivityIntent();
            SPAuthBridgeHelper.startActivityViaAuthBridge(context, intent);
        }
    }

    public static void startRemain(@NonNull Activity context) {
        if (SPWalletInitHelper.preCheckWalletBeforeEnter()) {
            // Same bridge launch as startBill, for the SPRemainActivity intent.
            final Intent intent = SPRemainActivity.getActivityIntent();
            SPAuthBridgeHelper.startActivityViaAuthBridge(context, intent);
        }
    }

    /**
     * 实名认证流程
     * @param bizNo 业务号
     * @param context
     */
    public static void startIdentityCheck(@NonNull Activity context, String bizNo, SPWalletInterface.SPIGenericResultCallback genericResultCallback) {

        // On a failed precheck, genericResultCallback is never called.
        SPAssert.assertTrue("Please invoke SPWalletApi.initWallet() to init wallet!!", SPWalletInitHelper.sWalletIsInitialized);

        if (SPWalletInitHelper.preCheckWalletBeforeEnter()) {
        SPUniqueBizServiceHelper.startIdentityCheckOuter(context, bizNo,genericResultCallback);
        }
    }

    /**
     * 活体识别流程
     * @param bizNo 业务号
     * @param context
     */
    public static void liveIdentify(@NonNull Activity context,  String bizNo, SPWalletInterface.SPIGenericResultCallback genericResultCallback) {
        // No initialization assertion here, unlike startIdentityCheck. The trailing true is passed
        // on to the helper unchanged.
        if (SPWalletInitHelper.preCheckWalletBeforeEnter()) {
            SPUniqueBizServiceHelper.startLiveIdentity(context,bizNo,genericResultCallback,true);
        }
    }

    /**
     * 活体识别流程 并且通过用户授信认证
     * @param bizNo 业务号
     * @param context
     */
    public static void liveIdentifyAndAuth(@NonNull Activity context,  String bizNo, SPWalletInterface.SPIGenericResultCallback genericResultCallback) {
        if (SPWalletInitHelper.preCheckWalletBeforeEnter()) {
            // Same gating as liveIdentify, but it delegates to the live-identity-and-auth helper.
            SPUniqueBizServiceHelper.startLiveIdentityAndAuth(context,bizNo,genericResultCallback,true);
        }
    }

    /**
     * 钱包签名功能
     * @param context
     * @param signParam
     * @param signCallback
     */
    public static void walletSign(@NonNull Activity context, @NonNull String signParam, SPWalletInterface.SPIWalletSignCallback signCallback){
        SPAssert.assertTrue("Please invoke SPWalletApi.initWallet() to init wallet!!", SPWalletInitHelper.sWalletIsInitialized);

        if (SPWalletInitHelper.preCheckWalletBeforeEnter()) {

            // signParam is used as the browser URL. Login is required, navigation is hidden, and
            // the source is marked FROM_TYPE_AUTOSIGN. signCallback is attached to the param, so
            // the browser service carries it.
            final SPBrowserParam snatpayOpenBrowserParam = new SPBrowserParam();
            snatpayOpenBrowserParam.setCallback(signCallback);
            snatpayOpenBrowserParam.setNeedLogin(true);
            snatpayOpenBrowserParam.setHide_Navigation(true);
            snatpayOpenBrowserParam.setUrl(signParam);
            snatpayOpenBrowserParam.setFromType("FROM_TYPE_AUTOSIGN");

            // The same fixed code goes to both the service and the launch; callers cannot choose
            // it as they can in startWalletBrowser.
            int requestCode = 18888;
            final SPOpenWalletBrowserService snatpayOpenBrowserService =
                    new SPOpenWalletBrowserService(snatpayOpenBrowserParam, requestCode);

            // This follows the same hash-keyed registration and launch order as
            // startWalletBrowser.
            SPServiceHelper.putServiceInstance("SERVICE_KEY_OPEN_BROWSER_SERVICE",
                    snatpayOpenBrowserService.hashCode(), snatpayOpenBrowserService);
            SPHybridActivity.startActivityForResult(context, snatpayOpenBrowserService.hashCode(), requestCode);
        }
    }

    public static void startBindCard(@NonNull Activity activity, @NonNull SPBindCardParam cardParam, @NonNull SPWalletInterface.SPIGenericResultCallback resultCallback){
        SPAssert.assertTrue("Please invoke SPWalletApi.initWallet() to init wallet!!", SPWalletInitHelper.sWalletIsInitialized);

        if (SPWalletInitHelper.preCheckWalletBeforeEnter()) {

            // The trailing true is passed on to the helper unchanged; a failed precheck leaves
            // resultCallback uncalled.
            SPUniqueBizServiceHelper.startBindCardProcess(activity, cardParam, resultCallback, true);
        }
    }
}
