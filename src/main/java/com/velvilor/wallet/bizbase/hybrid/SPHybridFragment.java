/*
 * Hosts a web page inside a fragment and links it to native wallet features. onCreateView inflates
 * the swipe layout and web view, and initView wires the JavaScript bridge, the web and chrome
 * clients, the download handler and swipe gating. onActivityCreated then loads the argument url
 * and registers two receivers, which onDestroy unregisters before tearing down the web view. The
 * inner HybridWebViewClient takes bridge calls from the page (title, buttons, refresh, push/pop,
 * pay, login, shortcuts, device and user info) and answers through handlers it exposes. Fragment
 * fields such as button models, refresh flags and the error flag are shared between that client
 * and the back, right-click and swipe paths.
 */
package com.velvilor.wallet.bizbase.hybrid;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.Toast;

import com.example.analysis.tool.NetUtil;
import com.google.gson.Gson;
import com.velvilor.browser.SPWVJBWebViewClient;
import com.velvilor.browser.SdpChromeClient;
import com.velvilor.browser.jsbridge.SPDoubleClickPrevent;
import com.velvilor.browser.jsbridge.SPHybridButtonModel;
import com.velvilor.browser.jsbridge.handler.SPHandlerList;
import com.velvilor.browser.view.SPCustomWebView;
import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.appertizers.SPLog;
import com.velvilor.core.util.SPAppUtil;
import com.velvilor.core.util.SPJsonUtil;
import com.velvilor.imageloader.SPEasyImageLoader;
import com.velvilor.wallet.R;
import com.velvilor.wallet.R;
import com.velvilor.wallet.bizbase.hybrid.jsbridge.SPIJSEventCallback;
import com.velvilor.wallet.bizbase.hybrid.jsbridge.SPJSBridge;
import com.velvilor.wallet.bizbase.hybrid.util.SPHybridUtil;
import com.velvilor.wallet.bizbase.hybrid.util.SPMyShortcutManagerCompat;
import com.velvilor.wallet.bizbase.hybrid.util.SPRouteNativeMap;
import com.velvilor.wallet.bizbase.hybrid.util.SPUriUtils;
import com.velvilor.wallet.bizbase.hybrid.util.SPWebUtil;
import com.velvilor.wallet.bizbase.moduleservices.SPModuleServiceManager;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIAuthCallback;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIUser;
import com.velvilor.wallet.bizbase.other.SPHostAppInfoHelper;
import com.velvilor.wallet.bizbase.other.SPHostAppServiceProxy;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.bizbase.ui.SPBaseFragment;
import com.velvilor.wallet.common.walletsdk_common.bean.PreOrderRespone;
import com.velvilor.wallet.framework.analysis_tool.SPAnalyUtils;
import com.velvilor.wallet.framework.widget.SPAlertDialog;
import com.velvilor.wallet.pay.business.SPpayConstants;

import java.net.URISyntaxException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SPHybridFragment extends SPBaseFragment implements SPIJSEventCallback {
    protected SPCustomWebView mWebView;
    private SdpChromeClient mHybridChromeClient;
    private SwipeRefreshLayout mSwipe;
    /**
     * Set by onReceivedError for a few network error codes; doSwipeRefreshing reads it to choose a
     * reload over the page's refresh callback, then clears it.
     */
    private boolean receivedError = false;

    /**
     * Taken only in initData, just before the first loadUrl; onPageStarted reports time elapsed
     * since this value for every page start, including later navigations.
     */
    protected long startLoadUrl;
    protected String url;
    /**
     * Arguments bundle; initView reads the url from it and initData reads it again for the title.
     */
    public Bundle args;
    /**
     * True between onPageStarted and onPageFinished; doSwipeRefreshing ignores pulls while it is
     * set.
     */
    private boolean loadingWebView = false;
    public static final String URL_BLANK = "about:blank";
    private HybridWebViewClient mHybridWebViewClient;
    /**
     * Stored by setLeftBtn and setRightBtn; their onClick values name page handlers that
     * onBackClick and onRightClick call.
     */
    private SPHybridButtonModel mLeftButtonModel;
    private SPHybridButtonModel mRightButtonModel;
    private String mInitTitle;

    /**
     * Starts false, so pull-to-refresh stays disabled until the page enables it through
     * dropDownRefresh; the scroll callback re-enables the swipe only while this is true.
     */
    private boolean mNeedSwipeRefresh = false;
    //是否需要自己处理onSwipeRefresh
    protected boolean isDropDownRefreshByHybrid = false;
    private String onRefreshCallback;
    private AppReceiver mAppReceiver;
    private HybridPayReceiver mHybridPayReceiver;
    /**
     * Static, so it is shared by every instance: AppReceiver sets it when the app goes to the
     * background, and the next sendResumeEvent in any instance consumes it.
     */
    private static boolean hasGoBackground;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // initView runs after both views are looked up, because it configures mSwipe and mWebView
        // directly.
        View view = inflater.inflate(
                R.layout.wifipay_fragment_hybrid, container, false);
        mSwipe = (SwipeRefreshLayout) view.findViewById(R.id.wifipay_hybrid_swipe);
        mWebView = (SPCustomWebView) view.findViewById(R.id.wifipay_hybrid_webView);
        initView();
        return view;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        // The url must be read here because the bridge decision just below depends on it; initData
        // later loads the same url.
        args = getArguments();
        if (args != null) {
            url = args.getString("url");
        }

        try {
            // The bridge object is exposed to page scripts only on API 17 and above and only when
            // SPWebUtil.checkDomain accepts the url; a URISyntaxException leaves the page without
            // it.
            if (Build.VERSION.SDK_INT >= 17 && SPWebUtil.checkDomain(url)) {
                mWebView.addJavascriptInterface(new SPJSBridge(getActivity(), this), "SPJSBridge");
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        // Kept in a field because the receivers, click handlers and refresh logic call its
        // handlers later.
        mHybridWebViewClient = new HybridWebViewClient(mWebView);
        mWebView.setWebViewClient(mHybridWebViewClient);

        // Kept in a field so onActivityResult can deliver file-chooser results to its stored
        // callbacks.
        mHybridChromeClient = new SdpChromeClient(getBaseActivity());
        mWebView.setWebChromeClient(mHybridChromeClient);
        // Downloads are not handled in the web view; each download URL is handed to any activity
        // that can view it.
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        // mNeedSwipeRefresh is still false here, so the swipe starts disabled.
        mSwipe.setEnabled(mNeedSwipeRefresh);
        mSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                doSwipeRefreshing();
            }
        });
        mWebView.setOnScrollChangedCallback(new SPCustomWebView.OnScrollChangedCallback() {
            @Override
            public void onScroll(int dx, int dy) {
                // The swipe is allowed only when dy is 0 and the page has enabled refresh; any
                // nonzero dy disables it, so a scroll gesture is not taken as a pull.
                if (dy == 0) {
                    if (mNeedSwipeRefresh) {
                        mSwipe.setEnabled(true);
                    }
                } else {
                    mSwipe.setEnabled(false);
                }
            }
        });

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initData loads the page before the receivers are registered, so a broadcast can arrive
        // only after loading has started.
        initData();

        if (mAppReceiver == null) {
            mAppReceiver = new AppReceiver();
        }
        // Registered on the activity for system broadcasts; only the close-system-dialogs action
        // is acted on by AppReceiver, screen-off is received and ignored.
        IntentFilter iFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        iFilter.addAction(Intent.ACTION_SCREEN_OFF);
        getActivity().registerReceiver(mAppReceiver, iFilter);
        if (mHybridPayReceiver == null) {
            mHybridPayReceiver = new HybridPayReceiver();
        }
        // Registered with LocalBroadcastManager, so only in-process broadcasts of the pay result
        // reach HybridPayReceiver.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mHybridPayReceiver, new IntentFilter("wallet.intent.action.PAY_RESULT"));
    }

    private void initData() {
        args = getArguments();
        if (args != null) {
            mInitTitle = args.getString("title");
            // A non-empty title argument is shown at once, before the page can set its own title
            // through the bridge.
            if (!TextUtils.isEmpty(mInitTitle)) {
                getBaseActivity().setTitleContent(mInitTitle);
            }
            // The page loads only when a url exists, the web view is present and checkDomain
            // accepts the url; otherwise the web view stays empty, though startLoadUrl is still
            // set.
            if (!TextUtils.isEmpty(url) && mWebView != null) {
                startLoadUrl = System.currentTimeMillis();
                try {
                    if (SPWebUtil.checkDomain(url)) {
                        mWebView.loadUrl(url);
                    }
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the chrome client's camera request code is handled; other request codes fall
        // through untouched.
        if (requestCode == mHybridChromeClient.getCameraRequestCode()) {
            // Lollipop and newer use the array-based callback; older versions use the single-Uri
            // callback.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // On cancel, each pending callback receives null and is cleared so it is not
                // answered a second time.
                if (resultCode == Activity.RESULT_CANCELED) {
                    if (mHybridChromeClient.getmUploadMessage() != null) {
                        mHybridChromeClient.getmUploadMessage().onReceiveValue(null);
                        mHybridChromeClient.setmUploadMessage(null);
                    }
                    if (mHybridChromeClient.getmUploadCallbackAboveL() != null) {
                        mHybridChromeClient.getmUploadCallbackAboveL().onReceiveValue(null);
                        mHybridChromeClient.setmUploadCallbackAboveL(null);
                    }
                    return;
                }
                // Stays null for result codes other than OK, so such results reach the page as an
                // empty selection.
                Uri[] results = null;
                if (resultCode == Activity.RESULT_OK) {
                    if (mHybridChromeClient.getmUploadCallbackAboveL() == null) {
                        return;
                    }
                    String dataString = null;
                    // A camera capture can return no Intent; calling getDataString on a null data
                    // then throws, the catch absorbs it and dataString stays null.
                    try {
                        dataString = data.getDataString();
                    } catch (Exception e) {

                    }
                    // Example: the camera returns no data but getPath() holds the capture path, so
                    // that path becomes the single result; with neither, results stays null.
                    if (dataString == null && !TextUtils.isEmpty(mHybridChromeClient.getPath())) {
                        // no data returned, use the camera output path
                        results = new Uri[]{Uri.parse(mHybridChromeClient.getPath())};
                    } else if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }

                }
                // The result is delivered and the callback cleared in one step, so a later
                // activity result cannot reach this finished request.
                mHybridChromeClient.getmUploadCallbackAboveL().onReceiveValue(results);
                mHybridChromeClient.setmUploadCallbackAboveL(null);
            } else {
                if (mHybridChromeClient.getmUploadMessage() == null)
                    return;

                // Only a successful result with a non-null Intent yields a Uri; every other case
                // hands null to the callback.
                Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
                mHybridChromeClient.getmUploadMessage().onReceiveValue(result);
                mHybridChromeClient.setmUploadMessage(null);
            }

        }
    }

    /**
     * Maps the auth outcome onto the page's login handler; nothing is sent if the page never
     * registered one.
     */
    private void loginCallback(boolean success) {
        if (mHybridWebViewClient.getLoginHandler() != null) {
            if (success) {
                mHybridWebViewClient.getLoginHandler().callbackOk();
            } else {
                mHybridWebViewClient.getLoginHandler().callbackError();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            // Resumes the web view's processing paused in onPause, then tells the page the
            // fragment is active again.
            mWebView.onResume();
        }
        sendResumeEvent();
    }

    protected void sendResumeEvent() {
        // After a background trip the page first gets "active", then the ordinary "resume";
        // clearing the static flag makes "active" fire once. Example: close-system-dialogs
        // arrives, AppReceiver sends "background", and on return the page sees "active" then
        // "resume".
        if (hasGoBackground) {
            hasGoBackground = false;
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("action", "active");
            mHybridWebViewClient.callHandler(SPHandlerList.APP_ACTION, SPJsonUtil.hashMap2JsonObject(hashMap));
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("action", "resume");
        mHybridWebViewClient.callHandler(SPHandlerList.APP_ACTION, SPJsonUtil.hashMap2JsonObject(hashMap));
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWebView != null) {
            // Pauses the web view so the page does less work while the fragment is hidden.
            mWebView.onPause();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Receivers were registered on the activity in onActivityCreated, so unregistering needs
        // it still attached; the web view is torn down afterwards either way.
        if (getActivity() != null) {
            if (mAppReceiver != null) {
                getActivity().unregisterReceiver(mAppReceiver);
            }
            if (mHybridPayReceiver != null) {
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mHybridPayReceiver);
            }
        }
        destroyWebView();
    }

    /**
     * Receives bridge calls and navigation events for this fragment's web view and answers the
     * page through handler callbacks.
     */
    class HybridWebViewClient extends SPWVJBWebViewClient {
        /**
         * push proceeds only when this allows a click; a rejected call returns without answering
         * the page.
         */
        private SPDoubleClickPrevent mPrevent = new SPDoubleClickPrevent(1000);

        public HybridWebViewClient(WebView webView) {
            // Default handler that answers any message without a dedicated handler with a fixed
            // string.
            super(webView, new SPWVJBWebViewClient.WVJBHandler() {

                @Override
                public void request(Object data, SPWVJBWebViewClient.WVJBResponseCallback jsCallback) {
                    jsCallback.callback("Response for message from ObjC!");
                }
            });
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                // Only urls that pass checkDomain are intercepted; rejected domains and
                // URISyntaxException fall through to the superclass.
                if (SPWebUtil.checkDomain(url)) {
                    SPLog.d("SDPHybrid", "shouldOverrideUrlLoading : url=" + url);
                    if (!TextUtils.isEmpty(url)) {
                        // An sdppay url opens the native screen mapped by SPRouteNativeMap with
                        // the url's parameters as extras; with no mapping it falls through to the
                        // superclass.
                        if (url.startsWith("sdppay://")) {
                            Class clazz = SPRouteNativeMap.getNativeClass(url);
                            if (clazz != null) {
                                Intent targetIntent = new Intent(getBaseActivity(), clazz);
                                Bundle b = SPHybridUtil.getBundle(url, null);
                                if (b != null) {
                                    targetIntent.putExtras(b);
                                }
                                startActivity(targetIntent);
                                return true;
                            }
                        } else if (url.startsWith("com.wifipay.action") || url.startsWith("com.openpay.action")) {
                            // The url itself becomes the Intent action, and setPackage limits the
                            // launch to this app.
                            Intent intent = new Intent(url);
                            intent.setPackage(getBaseActivity().getPackageName());
                            Bundle b = SPHybridUtil.getBundle(url, null);
                            if (b != null) {
                                intent.putExtras(b);
                            }
                            startActivity(intent);
                            return true;
                        } else if (url.startsWith("common://")) {
                            // A common scheme url starts the auto-sign pay action in this app,
                            // passing the whole url as the wb_url extra.
                            Intent sign = new Intent(SPpayConstants.AUTO_SIGN_PAY);
                            sign.putExtra("wb_url", url);
                            sign.setPackage(getBaseActivity().getPackageName());
                            getActivity().startActivity(sign);
                            return true;
                        }
                    }

                }
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Marks loading so swipe refresh is ignored, and shows progress until onPageFinished
            // dismisses it.
            loadingWebView = true;
            getBaseActivity().showProgress();

            // Example: loadUrl at 1000 ms and this start at 1350 ms reports 350 ms for the url.
            SPAnalyUtils.addH5ResponseTime(getActivity(), url, (System.currentTimeMillis() - startLoadUrl));

            SPLog.d("SDPHybrid", "onPageStarted : url=" + url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            loadingWebView = false;
            getBaseActivity().dismissProgress();
            SPLog.d("SDPHybrid", "onPageFinished : url=" + url);
        }

        @Override
        public void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError error) {
            SPLog.d("SDPHybrid", "onReceivedSslError : error=" + error);
            // The load is canceled for every SSL error, so the page never continues past it.
            handler.cancel();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            SPLog.d("SDPHybrid", "onReceivedError1 : errorCode=" + errorCode + ",description=" + description + ",failingUrl=" + failingUrl);
            // Only unknown, host lookup, connect, timeout and -200 codes mark the error; other
            // codes leave receivedError unchanged.
            if (errorCode == ERROR_UNKNOWN) {
                receivedError = true;
            } else if (errorCode == ERROR_HOST_LOOKUP) {
                receivedError = true;
            } else if (errorCode == ERROR_CONNECT) {
                receivedError = true;
            } else if (errorCode == ERROR_TIMEOUT) {
                receivedError = true;
            } else if (errorCode == -200) {
                receivedError = true;
            }
        }

        @Override
        public void setTitle(int hide, String title) {
            // hide equal to 1 hides the title bar; any other value shows it and applies the title
            // only when it is non-empty and does not contain about:blank.
            if (hide == 1) {
                getBaseActivity().setTitleBarVisibility(View.GONE);
            } else {
                getBaseActivity().setTitleBarVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(title)
                        && !title.contains(URL_BLANK)) {
                    getBaseActivity().setTitleContent(title);
                }
            }

        }

        @Override
        public void setLeftBtn(SPHybridButtonModel m) {
            // The model is stored even when no icon is shown, since onBackClick needs its onClick;
            // only the icon type changes the visuals.
            if (m != null && !TextUtils.isEmpty(m.getType())) {
                mLeftButtonModel = m;
                if (m.getType().equals("icon") && !TextUtils.isEmpty(m.getIcon())) {
                    // The icon loads asynchronously and is applied only if the loader returns a
                    // Bitmap.
                    SPEasyImageLoader.getInstance().getImage(m.getIcon(), new SPEasyImageLoader.IImageCallback() {
                        @Override
                        public void onImageResponse(Object data) {
                            if (data instanceof Bitmap) {
                                BitmapDrawable bd = new BitmapDrawable((Bitmap) data);
                                getBaseActivity().setTitleLeftResource(bd);
                            }
                        }
                    });
                }
            }
        }

        @Override
        public void setRightBtn(SPHybridButtonModel m) {
            if (m != null && !TextUtils.isEmpty(m.getType())) {
                mRightButtonModel = m;
                String type = m.getType();
                // A text button only sets its label; an icon button loads its image asynchronously
                // like the left button.
                if (type.equals("text")) {
                    getBaseActivity().setRightBackText(m.getText());
                } else if (type.equals("icon") && !TextUtils.isEmpty(m.getIcon())) {
                    SPEasyImageLoader.getInstance().getImage(m.getIcon(), new SPEasyImageLoader.IImageCallback() {
                        @Override
                        public void onImageResponse(Object data) {
                            if (data instanceof Bitmap) {
                                BitmapDrawable bd = new BitmapDrawable((Bitmap) data);
                                getBaseActivity().setTitleRightResource(bd);
                            }
                        }
                    });
                }
            }

        }

        @Override
        public void dropDownRefresh(int isEnable, String callback, int doAction) {
            // doAction 0 stops the spinner, 1 starts it and runs a refresh as if the user pulled,
            // and any other value configures the swipe.
            switch (doAction) {
                case 0:
                    if (mSwipe.isRefreshing()) {
                        mSwipe.setRefreshing(false);
                    }
                    break;
                case 1:
                    if (!mSwipe.isRefreshing()) {
                        mSwipe.setRefreshing(true);
                    }
                    doSwipeRefreshing();
                    break;
                default:
                    // Any configure call, even one that disables the swipe, hands later refreshes
                    // to the page instead of a native reload.
                    isDropDownRefreshByHybrid = true;
                    // Enabling stores the page's callback name; disabling keeps the last stored
                    // callback.
                    if (isEnable == 1) {
                        mSwipe.setEnabled(true);
                        onRefreshCallback = callback;
                        mNeedSwipeRefresh = true;
                    } else {
                        mSwipe.setEnabled(false);
                        mNeedSwipeRefresh = false;
                    }
                    break;
            }
        }

        @Override
        public void loading(boolean show) {
            if (show) {
                getBaseActivity().showProgress();
            } else {
                getBaseActivity().dismissProgress();
            }
        }

        @Override
        public void toast(String msg, int length) {
            // Any length other than Toast.LENGTH_LONG is shown as a short toast.
            Toast.makeText(getActivity(), msg, length == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }

        @Override
        public void alert(final String title, String msg, final String btn1, final String btn2) {
            // Each button appears only when its label is non-empty; pressing one sends "1" with
            // that button's label to the alert handler, so the page can tell which was tapped.
            getBaseActivity().alert(title, msg, !TextUtils.isEmpty(btn1) ? btn1 : "",
                    !TextUtils.isEmpty(btn1) ? new SPAlertDialog.onPositiveListener() {
                        @Override
                        public void onPositive() {
                            mHybridWebViewClient.getAlertHandler().callback("1", btn1);
                        }
                    } : null, !TextUtils.isEmpty(btn2) ? btn2 : "",
                    !TextUtils.isEmpty(btn2) ? new SPAlertDialog.onNegativeListener() {
                        @Override
                        public void onNegative() {
                            mHybridWebViewClient.getAlertHandler().callback("1", btn2);
                        }
                    } : null);
        }

        @Override
        public void getWalletInfo() {
            try {
                // Collects device, app and location fields for the page; user tokens are added
                // only when a logged-in user exists.
                JSONObject json = new JSONObject();
                SPIUser user = SPModuleServiceManager.getInstance().getAuthService().getUserInfo();
                if (user != null) {
                    json.put("outToken", user.getOutToken());
                }
                json.put("tokenAppId", SPHostAppInfoHelper.getTokenAppId());
                json.put("imei", SPHostAppServiceProxy.getInstance().getIMEI());
                json.put("mac", SPHostAppServiceProxy.getInstance().getMacAddress());
                json.put("app_os_type", "Android");
                json.put("app_device_info", SPHostAppServiceProxy.getInstance().getDhid());
                json.put("os_version", Build.VERSION.RELEASE);
                json.put("app_id", SPHostAppInfoHelper.getAppletId());
                json.put("app_version_code", String.valueOf(SPAppUtil.getAppVersionCode()));
                json.put("app_version_name", SPAppUtil.getAppVersionName());
                json.put("brand", Build.BRAND);
                json.put("model", Build.MODEL);
                json.put("sourceApp", SPHostAppInfoHelper.getAppId());
                json.put("longi", SPHostAppServiceProxy.getInstance().getLongitude());
                json.put("lati", SPHostAppServiceProxy.getInstance().getLatitude());
                json.put("mapSP", SPHostAppServiceProxy.getInstance().getMapProvider());
                // An empty channel id is reported as "unknown" instead of an empty string.
                json.put("appChannel", TextUtils.isEmpty(SPHostAppServiceProxy.getInstance().getChannelId()) ? "unknown" : SPHostAppServiceProxy.getInstance().getChannelId());
                json.put("sdk_version_code", 1);
                json.put("sdk_version_name", "5.0.1");
                json.put("dhId", SPHostAppServiceProxy.getInstance().getDhid());
                SPIUser userInfo = SPModuleServiceManager.getInstance().getAuthService().getUserInfo();
                if (userInfo != null) {
                    json.put("uhId", userInfo.getUhid());
                    json.put("app_access_token", userInfo.getThirdToken());
                }
                // Any JSONException while building the object sends an error instead of partial
                // data.
                mHybridWebViewClient.getGetWalletInfoHandler().callback("1", json);
            } catch (JSONException e) {
                e.printStackTrace();
                mHybridWebViewClient.getGetWalletInfoHandler().callbackError();
            }
        }

        @Override
        public void getUserInfo() {
            try {
                // A smaller set than getWalletInfo; here app_device_info carries the IMEI, while
                // getWalletInfo fills it with the Dhid.
                JSONObject json = new JSONObject();
                json.put("tokenAppId", SPHostAppInfoHelper.getTokenAppId());
                SPIUser userInfo = SPModuleServiceManager.getInstance().getAuthService().getUserInfo();
                if (userInfo != null) {
                    json.put("uhId", userInfo.getUhid());
                    json.put("outToken", userInfo.getOutToken());
                }
                json.put("sourceApp", SPHostAppInfoHelper.getAppId());
                json.put("dhId", SPHostAppServiceProxy.getInstance().getDhid());
                json.put("app_device_info", SPHostAppServiceProxy.getInstance().getIMEI());
                mHybridWebViewClient.getGetUserInfoHandler().callback("1", json);
            } catch (Exception e) {
                e.printStackTrace();
                mHybridWebViewClient.getGetUserInfoHandler().callbackError();
            }
        }

        @Override
        public void push(String url, String title, String data, boolean isNeedPop) {
            if (mPrevent.couldClick()) {
                // Records whether a screen was launched; unknown schemes and unmapped sdppay urls
                // leave it false and the page gets an error.
                boolean b = false;
                if (!TextUtils.isEmpty(url)) {
                    if (url.startsWith("http://") || url.startsWith("https://")) {
                        // http and https urls open another hybrid activity, with data merged into
                        // the url by SPUriUtils.makeHttpUri.
                        String uriStr = SPUriUtils.makeHttpUri(url, data);
                        Bundle bundle = new Bundle();
                        bundle.putString("url", uriStr);
                        if (!TextUtils.isEmpty(title)) {
                            bundle.putString("title", title);
                        }
                        Intent intent = new Intent(getBaseActivity(), SPHybridActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        b = true;
                    } else if (url.startsWith("sdppay://")) {
                        Class clazz = SPRouteNativeMap.getNativeClass(url);
                        if (clazz != null) {
                            Intent targetIntent = new Intent(getBaseActivity(), clazz);
                            Bundle b1 = SPHybridUtil.getBundle(url, data);
                            if (b1 != null) {
                                targetIntent.putExtras(b1);
                            }
                            startActivity(targetIntent);
                            b = true;
                        }
                    } else if (url.startsWith("com.wifipay.action") || url.startsWith("com.openpay.action")) {
                        Intent intent = new Intent(url);
                        intent.setPackage(getBaseActivity().getPackageName());
                        Bundle b1 = SPHybridUtil.getBundle(url, data);
                        if (b1 != null) {
                            intent.putExtras(b1);
                        }
                        startActivity(intent);
                        b = true;
                    }
                }
                // isNeedPop closes the current screen only after a successful launch.
                if (b) {
                    mHybridWebViewClient.getPushHandler().callbackOk();
                    if (isNeedPop) {
                        getBaseActivity().finish();
                    }
                } else {
                    mHybridWebViewClient.getPushHandler().callbackError();
                }
            }
        }

        @Override
        public void pop(int i) {
            if (getBaseActivity() != null) {
                getBaseActivity().finish();
            }
        }

        @Override
        public void pay(JSONObject data) {
            if (data != null) {
                try {
                    // The preOrder string is parsed into a PreOrderRespone and passed to the pay
                    // screen; the answer comes later through HybridPayReceiver, so success returns
                    // without a callback.
                    PreOrderRespone preOrderRespone = new Gson().fromJson(data.getString("preOrder"), PreOrderRespone.class);
                    Intent intent = new Intent(SPpayConstants.SDP_PAY_H5_ACTION);
                    intent.setPackage(getBaseActivity().getPackageName());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("param", preOrderRespone);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    return;
                } catch (Exception e) {
                    SPLog.e("SDPHybrid", e.getMessage());
                }
            }

            // Reached when data is null or parsing or launching throws.
            mHybridWebViewClient.getPayHandler().callbackError();
        }

        @Override
        public void login() {
            // A logged-in user gets an immediate success; otherwise the app login flow runs and
            // its result goes through loginCallback.
            if (!SPModuleServiceManager.getInstance().getAuthService().isLogin()) {
                SPModuleServiceManager.getInstance().getAuthService().doAppLogin((SPBaseActivity) getActivity(), new SPIAuthCallback() {
                    @Override
                    public void onAuthStart() {
                    }

                    @Override
                    public void onAuthSucceed(SPIUser user) {
                        loginCallback(true);
                    }

                    @Override
                    public void onAuthFail(SPError error) {
                        loginCallback(false);
                    }
                });
            } else {
                loginCallback(true);
            }
        }

        @Override
        public void shortcut(final String action, final String title, String iconUrl, final String data) {
            final Context context = getBaseActivity();
            // Without an icon url the bundled drawable is used and the result is answered at once;
            // with one, the icon loads first and the handler is answered only when a Bitmap
            // arrives.
            if (TextUtils.isEmpty(iconUrl)) {
                if (SPMyShortcutManagerCompat.addShortcutCompact(context, action, title, BitmapFactory.decodeResource(getResources(), R.drawable.wifipay_bill_details_logo), data)) {
                    mHybridWebViewClient.getShortcutHandler().callbackOk();
                } else {
                    mHybridWebViewClient.getShortcutHandler().callbackError();
                }
            } else {
                SPEasyImageLoader.getInstance().getImage(iconUrl, new SPEasyImageLoader.IImageCallback() {
                    @Override
                    public void onImageResponse(Object data1) {
                        if (data1 instanceof Bitmap) {
                            if (SPMyShortcutManagerCompat.addShortcutCompact(context, action, title, (Bitmap) data1, data)) {
                                mHybridWebViewClient.getShortcutHandler().callbackOk();
                            } else {
                                mHybridWebViewClient.getShortcutHandler().callbackError();
                            }
                        }
                    }
                });
            }
        }
    }

    private void destroyWebView() {
        if (mWebView != null) {
            // The view is detached from its parent before destroy.
            if (mWebView.getParent() != null) {
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            }
            WebView webView = mWebView;
            // The field is nulled before destroy so later checks in onResume, onPause and
            // onBackClick skip the dead view.
            mWebView = null;
            webView.destroy();
        }
    }

    @Override
    public void event(String event, String param) {

    }

    public void onBackClick() {
        // The page's left-button handler takes priority, then web history, and only then is the
        // activity finished with RESULT_OK.
        if (mLeftButtonModel != null && !TextUtils.isEmpty(mLeftButtonModel.getOnClick())) {
            mHybridWebViewClient.callHandler(mLeftButtonModel.getOnClick());
        } else if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    public void onRightClick() {
        // Right clicks do nothing unless the page supplied an onClick handler.
        if (mRightButtonModel != null && !TextUtils.isEmpty(mRightButtonModel.getOnClick())) {
            mHybridWebViewClient.callHandler(mRightButtonModel.getOnClick());
        }
    }

    /**
     * Called by doSwipeRefreshing before it reloads or calls the page; it does nothing here and
     * subclasses may override it.
     */
    public void onSwipeRefresh() {

    }

    private void doSwipeRefreshing() {
        // Pulls during a page load are dropped and the spinner stopped.
        if (loadingWebView) {
            if (mSwipe.isRefreshing()) {
                mSwipe.setRefreshing(false);
            }
            return;
        }
        // Without a network connection the refresh is abandoned with a toast.
        if (!NetUtil.isNetworkAvailable(getBaseActivity())) {
            Toast.makeText(getBaseActivity(), getText(R.string.wifipay_home_no_net), Toast.LENGTH_SHORT).show();
            if (mSwipe.isRefreshing()) {
                mSwipe.setRefreshing(false);
            }
            return;
        }

        onSwipeRefresh();
        // Native mode reloads unless the url is empty or about:blank, then stops the spinner at
        // once.
        if (!isDropDownRefreshByHybrid) {
            if (!TextUtils.isEmpty(mWebView.getUrl()) && !mWebView.getUrl().equals(SPHybridFragment.URL_BLANK)) {
                mWebView.reload();
            }
            if (mSwipe.isRefreshing()) {
                mSwipe.setRefreshing(false);
            }
        } else {
            // After a load error the page is reloaded and control returns to native mode until the
            // page configures refresh again.
            if (receivedError) {
                mWebView.reload();
                isDropDownRefreshByHybrid = false;
                if (mSwipe.isRefreshing()) {
                    mSwipe.setRefreshing(false);
                }
            } else {
                // Otherwise the page's callback runs and the spinner keeps turning until the page
                // stops it with dropDownRefresh doAction 0.
                if (!TextUtils.isEmpty(onRefreshCallback)) {
                    mHybridWebViewClient.callHandler(onRefreshCallback);
                }
            }
        }
        // Reached after every refresh that passed the loading and network checks, so an error
        // affects only the next pull.
        receivedError =false;
    }

    public class AppReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without an action are ignored.
            final String action = intent.getAction();
            if (action == null) {
                return;
            }
            // Closing system dialogs tells the page it went to the background and sets the static
            // flag that makes the next resume send "active".
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("action", "background");
                mHybridWebViewClient.callHandler(SPHandlerList.APP_ACTION, SPJsonUtil.hashMap2JsonObject(hashMap));
                hasGoBackground = true;
            }
        }
    }

    public class HybridPayReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores any Intent that is not the pay-result action.
            if (intent == null || !TextUtils.equals(intent.getAction(), "wallet.intent.action.PAY_RESULT")) {
                return;
            }
            final Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // A missing retcode defaults to -10, so the page receives "0" for it.
                int retCode = intent.getIntExtra("retcode", -10);
                String retmsg = (String) intent.getExtras().get("retmsg");
                String data = (String) intent.getExtras().get("data");
                JSONObject json = null;
                // Only the ext object inside data is forwarded; missing data or a parse failure
                // leaves json null.
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        if (jsonObject.has("ext") && jsonObject.getJSONObject("ext") != null) {
                            json = jsonObject.getJSONObject("ext");
                        }
                    } catch (JSONException e) {
                        SPLog.e("SDPHybrid", e.getMessage());
                    }
                }
                // retcode 0 maps to "1" and every other value to "0", passed with the message and
                // ext object to the pay handler.
                mHybridWebViewClient.getPayHandler().callback(retCode == 0 ? "1" : "0", retmsg, json);
            }
        }
    }
}
