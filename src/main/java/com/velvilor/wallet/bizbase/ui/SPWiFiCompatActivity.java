/*
 * Activity that serves as the wallet's entry point inside a host app, with no visible UI of its
 * own. On creation it first initialises the wallet SDK with host identity, login and device
 * callbacks, unless the intent asks only for a host login. It then routes the launch action to the
 * wallet home, a cashier payment, an auto-sign browser page or a face liveness check.
 * handleActions and setOrderInfo store the order, pay channel and H5 callback name, and
 * callBackMerchant reads them to return the result the right way. Login runs either for a result,
 * which resumes the payment in onActivityResult, or on the SDK's request, which reports back
 * through a message handler or a local broadcast receiver.
 */
package com.velvilor.wallet.bizbase.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;

import com.bluefay.msg.MsgHandler;
import com.lantern.core.WkApplication;
import com.lantern.core.WkServer;
import com.lantern.core.WkSettings;
import com.lantern.taichi.TaiChiApi;
import com.lantern.user.WkChildMode;
import com.velvilor.core.appertizers.SPLog;
import com.velvilor.core.other.SPContextProvider;
import com.velvilor.wallet.R;
import com.velvilor.wallet.api.SPBrowserParam;
import com.velvilor.wallet.api.SPWalletApi;
import com.velvilor.wallet.api.SPWalletInterface;
import com.velvilor.wallet.api.SPZenmenWalletParam;
import com.velvilor.wallet.bizbase.config.SPConstants;
import com.velvilor.wallet.bizbase.config.SPWalletConfig;
import com.velvilor.wallet.bizbase.helper.SPHostAppHelper;
import com.velvilor.wallet.bizbase.other.SPHostAppServiceProxy;
import com.velvilor.wallet.bizbase.store.SPStoreFactory;
import com.velvilor.wallet.common.walletsdk_common.bean.PreOrderRespone;
import com.velvilor.wallet.common.walletsdk_common.common.CashierRequest;
import com.velvilor.wallet.pay.business.SPWalletSDKCallbackHelper;
import com.velvilor.wallet.pay.business.SPpayConstants;
import com.velvilor.wallet.pay.common.manager.SPPayCommonHelper;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 钱包兼容入口：按启动 action 分发到钱包首页、支付、签约或活体识别。
 */
public class SPWiFiCompatActivity extends SPBaseActivity {

    /**
     * onActivityResult only finishes on this request code, so the activity lives just until the
     * wallet home screen returns.
     */
    private static final int REQUEST_CODE_WALLET_HOME = 0x65;
    /**
     * When a result arrives for this request code, onActivityResult resumes a payment that was
     * waiting on login, or passes the code back to the caller on a login-only launch.
     */
    private static final int REQUEST_CODE_WIFI_LOGIN = 0x66;
    /**
     * Set only in doAppLogin, when the SDK itself asks for a login. While it is null, the login
     * handler and the receiver report nothing.
     */
    private SPWalletInterface.SPIAppLoginResultNotify mAppLoginResultNotify;
    /**
     * Stays null until setOrderInfo recognises the action. onActivityResult uses null to tell a
     * login-only launch from a payment that was waiting on login.
     */
    private PreOrderRespone mOrderInfo;// 支付订单信息

    /**
     * Filled only by the H5 branch of setOrderInfo and passed to sendWifiBrowser as the name of
     * the page callback.
     */
    private String h5CallBackName;
    /**
     * Auto-sign URL, read from the ext JSON or the plain wb_url extra. It stays null when ext
     * cannot be parsed.
     */
    private String url;
    /**
     * Its default of 0 equals PayChannel.NewPayAction until setOrderInfo or the face-live branch
     * sets it.
     */
    private int payChannal;

    /**
     * callBackMerchant switches on these codes. H5, old-pay and face-live results go back to the
     * browser page, action, auth and IAP results go to the merchant app by package and scheme, and
     * deep-link results go through the deep-link helper. In this class, only NewPayAction,
     * NewPayH5, NewPayDeepLink and FACE_LIVE are ever assigned.
     */
    public class PayChannel {
        public static final int NewPayAction = 0x0;
        public static final int NewPayH5 = 0x1;
        public static final int NewPayDeepLink = 0x2;
        public static final int OldPayAction = 0x3;
        public static final int AUTH_PAY_ACTION = 0x4;
        public static final int IAP_PAY_ACTION = 0x5;
        public static final int FACE_LIVE = 0x6;/*活体识别*/
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These three values are saved so that a recreated activity can still route the result of
        // a login or payment it started. url and the login notify are not saved.
        outState.putSerializable("mOrderInfo", mOrderInfo);
        outState.putString("h5CallBackName", h5CallBackName);
        outState.putInt("payChannal", payChannal);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            mOrderInfo = (PreOrderRespone) savedInstanceState.get("mOrderInfo");
            h5CallBackName = (String) savedInstanceState.get("h5CallBackName");
            // The unboxing cast relies on the key having been written by onSaveInstanceState.
            payChannal = (int) savedInstanceState.get("payChannal");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This runs before the wallet init below, and that init itself runs before super.onCreate.
        SPContextProvider.getInstance().attachContext(this);
        // A launch carrying this flag skips wallet init and action routing. It only opens the
        // login screen for a result and relays the result code to the caller.
        boolean isAppLoginFromDemo = getIntent().getBooleanExtra("flag_start_wifi_login", false);
        if (!isAppLoginFromDemo) {
            initWifiWallet();
        }
        super.onCreate(savedInstanceState);
        // The entry screen shows no title bar. The routed flows open their own screens.
        setTitleBarVisibility(View.GONE);
        setContentView(R.layout.wifipay_pay_entry);
        if (isAppLoginFromDemo) {
            startLogin(true);
        } else {
            handleActions();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the wallet home returns, this activity has nothing left to do.
        if (REQUEST_CODE_WALLET_HOME == requestCode) {
            finish();
        } else if (REQUEST_CODE_WIFI_LOGIN == requestCode) {
            // With no order pending, a login-only launch hands resultCode back and finishes.
            // Without the flag, the method returns and leaves the activity open.
            if (mOrderInfo == null) {
                if (getIntent().getBooleanExtra("flag_start_wifi_login", false)) {
                    setResult(resultCode);
                    finish();
                }
                return;
            }
            // After a successful login the stored order is submitted. A false return means the SDK
            // started nothing, so the activity finishes at once and the merchant gets no callback.
            if (resultCode == RESULT_OK) {
                if (!SPWalletApi.startPay(this, mOrderInfo, new SPWalletInterface.SPIGenericResultCallback() {
                    @Override
                    public void onResponse(int resultCode, String msg, Map<String, Object> result) {
                        // The order fields are read under a null guard, so a missing order passes
                        // null package, scheme and payResult.
                        String payPackage = null;
                        String payScheme = null;
                        String payResult = null;
                        if (mOrderInfo != null) {
                            payPackage = mOrderInfo.getmPackage();
                            payScheme = mOrderInfo.getScheme();
                            payResult = mOrderInfo.getPayResult();
                        }
                        callBackMerchant(SPWiFiCompatActivity.this, getPayChannel(), resultCode, msg, result, payPackage,
                                payScheme, getH5CallBackName(), payResult);
                        finish();
                    }
                })) {
                    finish();
                }
            } else {
                // Any non-OK login result is reported to the merchant as code -3 with a
                // user-cancelled message. mOrderInfo cannot be null here because of the check
                // above.
                callBackMerchant(SPWiFiCompatActivity.this, getPayChannel(), -3, "用户取消", null, mOrderInfo.getmPackage(),
                        mOrderInfo.getScheme(), getH5CallBackName(), mOrderInfo.getPayResult());
                finish();
            }
        } else if (18888 == requestCode) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // startLogin registers the handler only for the host app. The handler removes itself on
        // success, so this call covers logins that never succeeded.
        if (WkApplication.getInstance() != null) {
            WkApplication.removeListener(mWifiLoginHandler);
        }
        // This is also reached when the receiver was never registered. LocalBroadcastManager
        // treats that case as a no-op.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mLoginActionReceiver);
        // The auth callback is an anonymous inner class and holds a reference to this activity, so
        // it is cleared when the activity is destroyed.
        SPWalletApi.clearAppAuthCallback();
    }

    private void initWifiWallet() {
        SPZenmenWalletParam initParam = new SPZenmenWalletParam();
        // There are three host kinds. The demo app gets appId WIFI, appletId ZF1037 and tokenAppId
        // LSQB0001. WiFi master gets WIFI, ZF1037 and A0008. Any other host counts as the fast
        // client and gets WIFI_FAST, ZF1340 and A0016.
        boolean isWiFiFastClient = !SPHostAppHelper.isDemoApp() && !SPHostAppHelper.isWiFiMaster();
        initParam.appId = (isWiFiFastClient) ? "WIFI_FAST" : "WIFI";
        initParam.appletId = (isWiFiFastClient) ? "ZF1340" : "ZF1037";
        initParam.tokenAppId = (SPHostAppHelper.isDemoApp()) ? "LSQB0001"
                : (SPHostAppHelper.isWiFiMaster() ? "A0008" : "A0016");
        // The environment is 1 for dev builds and 0 otherwise.
        initParam.environment = (SPWalletConfig.isDev() ? 1 : 0);
        initParam.theme = "blue";
        // getAppUserId and getAppUserToken read the same sources that isAppLogin checks, so the
        // SDK and this activity agree on whether a user is logged in.
        SPWalletApi.initWallet(this, initParam, new SPWalletInterface.SPIAppAuthCallback() {

            @Override
            public String getAppUserId() {
                // The demo app reads the uhid from the global store. The host reads it from the
                // server. The result is null when the application or the server is absent.
                String uhid = null;
                if (SPHostAppHelper.isDemoApp()) {
                    uhid = SPStoreFactory.globalStore().get("KEY_USER_UHID");
                } else if (WkApplication.getInstance() != null) {
                    WkServer server = WkApplication.getServer();
                    if (server != null) {
                        uhid = server.getUHID();
                    }
                }
                return uhid;
            }

            @Override
            public String getAppUserToken() {
                return (SPHostAppHelper.isDemoApp())
                        ? SPStoreFactory.globalStore().get("KEY_USER_OUTTOKEN")
                        : WkSettings.getUserToken(SPWiFiCompatActivity.this);
            }

            @Override
            public void doAppLogin(@NonNull Activity activity, SPWalletInterface.SPIAppLoginResultNotify notify) {
                // A login the SDK asks for is started without a result. Its outcome reaches the
                // notify through mWifiLoginHandler or mLoginActionReceiver rather than
                // onActivityResult.
                mAppLoginResultNotify = notify;
                startLogin(false);
            }

            @Override
            public Object getAppExtraProperty(@NonNull String property) {
                return null;
            }
        });
        // Host services are injected right after init, on every launch that runs init.
        injectWiFiAppService();
    }

    private void handleActions() {
        // Actions are tested in order: home first, then any payment-style action or a deep link,
        // then auto-sign, then face live. An action that matches none does nothing here.
        String action = getIntent().getAction();
        String extFrSDK = getIntent().getStringExtra("ext");
        SPLog.v("SPWiFiCompatActivity action:" + action);
        SPLog.v("SPWiFiCompatActivity ext:" + extFrSDK);
        if (SPConstants.WIFI_HOME_ACTION.equalsIgnoreCase(action) || SPConstants.UNIFIED_HOME_ACTION.equalsIgnoreCase(action)) {
            SPWalletApi.startWalletHomeForResult(this, REQUEST_CODE_WALLET_HOME);
        } else if (SPpayConstants.NEW_PAY_ACTION.equalsIgnoreCase(action) || SPpayConstants.NEW_PAY_H5_ACTION.equals(action)
                || "from_deep_link".equals(SPPayCommonHelper.getDeepLink(getIntent())) || SPpayConstants.SEND_PAY_REQ_ACTION.equals(getIntent().getAction())
                || SPpayConstants.AUTH_PAY_ACTION.equals(getIntent().getAction()) || SPpayConstants.IAP_PAY_ACTION.equals(getIntent().getAction())) {
            // Until the user agreement is accepted, the request is forwarded to the host's
            // launcher and this activity finishes without paying. The demo app always counts as
            // having accepted.
            if (!SPHostAppServiceProxy.getInstance().isUserAgreementEnable()) {
                routerWifiMainActivity();
                return;
            }
            // setOrderInfo recognises only new-pay, H5 and deep-link launches. For the
            // send-pay-request, auth-pay and IAP actions it leaves mOrderInfo null, so the code
            // below finishes without paying.
            setOrderInfo(SPWiFiCompatActivity.this, getIntent());
            // When no user is logged in, login runs for a result, and onActivityResult later
            // submits the same order.
            if (!isAppLogin()) {
                startLogin(true);
            } else {
                // A true return means the pay flow started and the callback will finish the
                // activity. A null order or a false return ends the activity here.
                if (mOrderInfo != null && SPWalletApi.startPay(this, mOrderInfo, new SPWalletInterface.SPIGenericResultCallback() {
                    @Override
                    public void onResponse(int resultCode, String msg, Map<String, Object> result) {
                        // A sub_code of "10006" starts a new login instead of reporting to the
                        // merchant. After login, onActivityResult submits the order again.
                        if (result != null && "10006".equals(result.get("sub_code"))) {
                            startLogin(true);
                            return;
                        }
                        callBackMerchant(SPWiFiCompatActivity.this, getPayChannel(), resultCode, msg, result,
                                mOrderInfo.getmPackage(), mOrderInfo.getScheme(), getH5CallBackName(), mOrderInfo.getPayResult());
                        finish();
                    }
                })) {
                    return;
                }
                finish();
            }
        } else if (SPpayConstants.AUTO_SIGN_PAY.equalsIgnoreCase(action)) {
            // 打开钱包内置浏览器加载 wb_url 进行签约
            String extFromSDK = getIntent().getStringExtra("ext");
            // The ext JSON takes priority over the plain extra. A parse failure only prints the
            // stack trace, and the browser then opens with a null URL.
            if (!TextUtils.isEmpty(extFromSDK)) {
                try {
                    url = new JSONObject(extFromSDK).optString("wb_url");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                url = getIntent().getStringExtra("wb_url");
            }
            SPBrowserParam param = new SPBrowserParam();
            // The browser page requires login and hides navigation. It is opened with request code
            // 18888, so its return finishes this activity.
            param.setNeedLogin(true);
            param.setHide_Navigation(true);
            param.setUrl(url);
            param.setFromType("FROM_TYPE_AUTOSIGN");
            SPWalletApi.startWalletBrowser(this, 18888, param);
        } else if (SPpayConstants.FACE_LIVE.equalsIgnoreCase(action)) {
            //活体识别
            payChannal = PayChannel.FACE_LIVE;
            String extFromSDK = getIntent().getStringExtra("ext");
            try {
                // Malformed ext JSON finishes the activity without any callback.
                JSONObject extjson = new JSONObject(extFromSDK);
                String ticket = extjson.optString("bioassayTicket");
                // optString returns an empty string for a missing key, so absent fields are passed
                // on as empty strings, not null.
                final String callback = extjson.optString("activeFn");
                SPLog.v("SPWiFiCompatActivity ticket:" + ticket);
                SPLog.v("SPWiFiCompatActivity callback:" + callback);
                SPLog.v("SPWiFiCompatActivity getPayChannel():" + getPayChannel());
                SPWalletApi.liveIdentify(SPWiFiCompatActivity.this, ticket, new SPWalletInterface.SPIGenericResultCallback() {
                    @Override
                    public void onResponse(int resultCode, String msg, Map<String, Object> result) {
                        // The result map is not forwarded. The callback name comes from activeFn
                        // in ext, not from h5CallBackName.
                        callBackMerchant(SPWiFiCompatActivity.this, getPayChannel(), resultCode, msg, null,
                                "", null, callback, "");
                        finish();
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
                finish();
            }
        }
    }

    /**
     * startLogin registers this handler for the host app. It reacts only to message 128202, which
     * the code marks as login success, and it detaches itself first so that later messages cannot
     * notify again. If credentials are still unreadable, it only logs a warning and the notify is
     * never called.
     */
    private MsgHandler mWifiLoginHandler = new MsgHandler(sIDS) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 128202) {//登录成功
                if (WkApplication.getInstance() != null) {
                    WkApplication.removeListener(mWifiLoginHandler);
                }
                if (mAppLoginResultNotify != null) {
                    if (isAppLogin()) {
                        mAppLoginResultNotify.loginSucceed();
                    } else {
                        SPLog.w("NET", "WiFi login successful but can't get 'uhid' or 'token'!");
                    }
                }
            }
        }
    };

    /**
     * Receives the demo app's login result. If either userToken or uhid is empty, the login counts
     * as failed.
     */
    private BroadcastReceiver mLoginActionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String userToken = intent.getExtras().getString("userToken");
            String uhid = intent.getExtras().getString("uhid");
            if (mAppLoginResultNotify != null) {
                if (TextUtils.isEmpty(userToken) || TextUtils.isEmpty(uhid)) {
                    mAppLoginResultNotify.loginFailed("Login failed");
                } else {
                    mAppLoginResultNotify.loginSucceed();
                }
            }
        }
    };

    /**
     * Although it is declared after the handler field, this static array is initialised when the
     * class loads, before any instance field initialiser uses it.
     */
    private static final int[] sIDS = {128202};

    /**
     * Registers two host adapters with the SDK: host services, and device and location info.
     */
    private static void injectWiFiAppService() {
        final SPWalletInterface.SPIZenmenAppService appService = new SPWalletInterface.SPIZenmenAppService() {

            @Override
            public String getMapProvider() {
                return WkApplication.getInstance() != null ?
                        WkApplication.getServer().getMapProvider() : null;
            }

            @Override
            public void dispatchWebMessage(Message msg) {
                if (WkApplication.getInstance() != null) {
                    WkApplication.getObsever().dispatch(msg);
                }
            }

            @Override
            public boolean isTaiChiEnable(String key) {
                // A TaiChi key counts as enabled only when its value is "B", ignoring case. A
                // missing key falls back to "A" and counts as disabled.
                return "B".equalsIgnoreCase(TaiChiApi.getString(key, "A"));
            }

            @Override
            public boolean isUserAgreementEnable() {
                return SPHostAppHelper.isDemoApp() || WkSettings.isAgree();
            }

            @Override
            public boolean startBrowser(Context context, String url) {
                // Opens the host's in-app browser inside this package in a new task. It returns
                // true even when starting the activity throws, and only logs the exception.
                Intent intent = new Intent("wifi.intent.action.BROWSER", Uri.parse(url));
                intent.setPackage(context.getPackageName());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("browser_sourceID", "qianbao");

                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    SPLog.w("Exception", e);
                }
                return true;
            }

            @Override
            public boolean isChildModeEnable() {
                // Any Error thrown by the child-mode check makes this return false. Exceptions are
                // not caught here.
                try {
                    return WkChildMode.isEnable();
                } catch (Error e) {
                    return false;
                }
            }

            @Override
            public Object getZenmenExtraProperty(String property) {
                return null;
            }
        };
        SPWalletApi.injectZenmenAppService(appService);
        // Every getter here returns null for the demo app or when no WkApplication instance
        // exists.
        SPWalletApi.injectAppInfoProvider(new SPWalletInterface.SPIAppInfoProvider() {
            @Override
            public String getLongitude() {
                return (!SPHostAppHelper.isDemoApp() && WkApplication.getInstance() != null) ?
                        WkApplication.getServer().getLongitude() : null;
            }

            @Override
            public String getLatitude() {
                return (!SPHostAppHelper.isDemoApp() && WkApplication.getInstance() != null) ?
                        WkApplication.getServer().getLatitude() : null;
            }

            @Override
            public String getChannelId() {
                return (!SPHostAppHelper.isDemoApp() && WkApplication.getInstance() != null) ?
                        WkApplication.getServer().getChannelID() : null;
            }

            @Override
            public String getIMEI() {
                if (!SPHostAppHelper.isDemoApp() && WkApplication.getInstance() != null) {
                    WkServer server = WkApplication.getServer();
                    if (server != null) {
                        return server.getIMEI();
                    }
                }
                return null;
            }

            @Override
            public String getIMSI() {
                if (!SPHostAppHelper.isDemoApp() && WkApplication.getInstance() != null) {
                    WkServer server = WkApplication.getServer();
                    if (server != null) {
                        return server.getIMSI();
                    }
                }
                return null;
            }

            @Override
            public String getDhid() {
                if (!SPHostAppHelper.isDemoApp() && WkApplication.getInstance() != null) {
                    WkServer server = WkApplication.getServer();
                    if (server != null) {
                        return server.getDHID();
                    }
                }
                return null;
            }

            @Override
            public String getAndroidId() {
                if (!SPHostAppHelper.isDemoApp() && WkApplication.getInstance() != null) {
                    WkServer server = WkApplication.getServer();
                    if (server != null) {
                        return server.getAndroidId();
                    }
                }
                return null;
            }

            @Override
            public String getMacAddress() {
                // An empty MAC address is returned as null.
                return (!SPHostAppHelper.isDemoApp() && WkApplication.getInstance() != null && WkApplication.getServer() != null
                        && !TextUtils.isEmpty(WkApplication.getServer().getLocalMac())) ?
                        WkApplication.getServer().getLocalMac() : null;
            }

            @Override
            public String getOneId() {
                if (!SPHostAppHelper.isDemoApp() && WkApplication.getInstance() != null) {
                    WkServer server = WkApplication.getServer();
                    if (server != null) {
                        return server.getOneId();
                    }
                }
                return null;
            }
        });
    }

    /**
     * A user counts as logged in only when both uhid and token are non-empty. The demo app reads
     * both from store keys; the host reads the uhid from the server and the token from WkSettings.
     */
    private boolean isAppLogin() {
        String uhid = null;
        String token = null;
        if (SPHostAppHelper.isDemoApp()) {
            uhid = SPStoreFactory.globalStore().get("KEY_USER_UHID");
            token = SPStoreFactory.globalStore().get("KEY_USER_OUTTOKEN");
        } else {
            if (WkApplication.getInstance() != null) {
                WkServer server = WkApplication.getServer();
                if (server != null) {
                    uhid = server.getUHID();
                }
            }
            token = WkSettings.getUserToken(SPWiFiCompatActivity.this);
        }
        return !TextUtils.isEmpty(uhid) && !TextUtils.isEmpty(token);
    }

    /**
     * With startForResult true, the result comes back to onActivityResult under
     * REQUEST_CODE_WIFI_LOGIN. With false, it reaches mAppLoginResultNotify through the handler or
     * the receiver. Both are registered either way.
     */
    private void startLogin(boolean startForResult) {
        Intent intent;
        if (!SPHostAppHelper.isDemoApp()) {
            if (WkApplication.getInstance() != null) {
                WkApplication.addListener(mWifiLoginHandler);
            }
            intent = new Intent("wifi.intent.action.ADD_ACCOUNT_MAIN");
            intent.setPackage(getPackageName());
            // These extras tell the host login screen where the request came from and that a
            // result is expected.
            intent.putExtra("srcReq", "2");
            intent.putExtra("login_result", true);
            intent.putExtra("fromSource", "app_wallet");//来源标识
        } else {
            // The demo login reports through the local broadcast that mLoginActionReceiver
            // handles.
            LocalBroadcastManager.getInstance(this).registerReceiver(mLoginActionReceiver,
                    new IntentFilter("ACTION_DEMO_LOGIN_RESULT"));
            intent = new Intent("demo.intent.action.LOGIN");
            intent.setPackage(getPackageName());
        }
        if (startForResult) {
            startActivityForResult(intent, REQUEST_CODE_WIFI_LOGIN);
        } else {
            startActivity(intent);
        }
    }

    /**
     * 跳转到wifi
     */
    private void routerWifiMainActivity() {
        // Wraps the original payment request as the sdkintent extra of the host launch intent,
        // with its data under param. The new-pay intent is bound to this package, while the H5 and
        // deep-link intents are not. For other actions sdkintent is null.
        if (getIntent() != null) {
            SPLog.d("COMMON_TAG", String.format("routerWifiMainActivity()"));
            Intent intent = null;
            Bundle payParams = new Bundle();
            if (SPpayConstants.NEW_PAY_ACTION.equalsIgnoreCase(getIntent().getAction())) {
                SPLog.d("COMMON_TAG", String.format("routerWifiMainActivity() NEW_PAY_ACTION"));
                intent = new Intent(getIntent().getAction());
                intent.setPackage(getPackageName());
                payParams.putSerializable("param", SPPayCommonHelper.getPayParmsFromMerchant(getIntent()));
            } else if (SPpayConstants.NEW_PAY_H5_ACTION.equalsIgnoreCase(getIntent().getAction())) {
                SPLog.d("COMMON_TAG", String.format("routerWifiMainActivity() NEW_PAY_H5_ACTION"));
                intent = new Intent(getIntent().getAction());
                payParams.putSerializable("param", SPPayCommonHelper.getDataFromH5(getIntent()));
            } else if ("from_deep_link".equals(SPPayCommonHelper.getDeepLink(getIntent()))) {
                SPLog.d("COMMON_TAG", String.format("routerWifiMainActivity() FROM_DEEP_LINK"));
                intent = new Intent("from_deep_link");
                payParams.putSerializable("param", (SPPayCommonHelper.getPreOrderRespone(getIntent())));
            }
            if (intent != null) {
                intent.putExtras(payParams);
            }
            // Launches the host's own main entry and closes this activity.
            Intent intentRoot = getPackageManager().getLaunchIntentForPackage(getPackageName());
            intentRoot.putExtra("sdkintent", intent);
            startActivity(intentRoot);
            finish();
        }
    }

    /**
     * 根据启动 intent 解析并保存订单信息与支付入口
     *
     * @param intent the intent
     */
    private void setOrderInfo(Context mContext, Intent intent) {
        // Only the new-pay branch merges a CashierRequest. Scheme, package, redpacket flag and
        // timestamp are always copied, but sign, ext and mext are copied only when non-empty.
        // Unknown actions leave every field unchanged.
        if (null != intent) {
            if (SPpayConstants.NEW_PAY_ACTION.equals(intent.getAction())) {//拉起收银台
                mOrderInfo = (PreOrderRespone) intent.getExtras().getSerializable("param");
                CashierRequest request = (CashierRequest) intent.getExtras().getSerializable("request");
                if (request != null) {
                    mOrderInfo.setScheme(request.getScheme());
                    mOrderInfo.setmPackage(request.getmPackage());
                    mOrderInfo.setIsRedpacket(request.getIsRedpacket());
                    mOrderInfo.setTimestamp(request.getTimestamp());
                    if (!TextUtils.isEmpty(request.getSign())) {
                        mOrderInfo.setSign(request.getSign());
                    }
                    if (!TextUtils.isEmpty(request.getExt())) {
                        mOrderInfo.setExt(request.getExt());
                    }
                    if (!TextUtils.isEmpty(request.getMext())) {
                        mOrderInfo.setMext(request.getMext());
                    }
                }
                payChannal = PayChannel.NewPayAction;
            } else if (SPpayConstants.NEW_PAY_H5_ACTION.equals(intent.getAction())) {//H5拉起收银台
                payChannal = PayChannel.NewPayH5;
                // The order is parsed from the H5 intent, and the page's callback name comes from
                // the callback extra.
                mOrderInfo = SPPayCommonHelper.getDataFromH5(intent);
                setH5CallBackName(intent.getStringExtra("callback"));
            } else if ("from_deep_link".equals(SPPayCommonHelper.getDeepLink(intent))) {//deepLink支付
                payChannal = PayChannel.NewPayDeepLink;
                mOrderInfo = SPPayCommonHelper.getPreOrderRespone(intent);
            }
        }
    }

    public int getPayChannel() {
        return payChannal;
    }

    public String getH5CallBackName() {
        return h5CallBackName;
    }

    public void setH5CallBackName(String h5CallBackName) {
        this.h5CallBackName = h5CallBackName;
    }

    /**
     * 按支付入口拉起分发支付结果
     *
     * @param context
     * @param payChannal
     * @param mCode
     * @param mStatus
     */
    private void callBackMerchant(Context context, int payChannal, int mCode, String mStatus, Map result, String pkg,
                                  String scheme, String h5CallBackName, String payResult) {
        // Channel 0x1 goes to the browser path, 0x0 to the merchant-action path and 0x2 to the
        // deep-link path. Any code not listed gets no callback.
        switch (payChannal) {
            case PayChannel.NewPayH5:
            case PayChannel.OldPayAction:
            case PayChannel.FACE_LIVE:
                SPWalletSDKCallbackHelper.sendWifiBrowser(mCode, mStatus, result, h5CallBackName);
                break;
            case PayChannel.NewPayAction:
            case PayChannel.AUTH_PAY_ACTION:
            case PayChannel.IAP_PAY_ACTION:
                SPLog.d("COMMON_TAG", "action 拉起支付");
                // The channel is passed on so that the helper can tell action, auth and IAP
                // launches apart.
                SPWalletSDKCallbackHelper.callBackMerchantForAction(context, mCode, mStatus, result, pkg, scheme, payChannal);
                break;
            case PayChannel.NewPayDeepLink:
                // The deep-link path uses the order's payResult rather than the result map.
                SPWalletSDKCallbackHelper.callBackDeepLinkRequest(context, mCode, mStatus, payResult);
                break;
            default:
                break;
        }
    }
}
