/*
 * Shows a web page from the "WebViewUrl" intent extra inside a titled screen and lets the page
 * drive native screens. Same-host links reload in the WebView, while other links go to an outside
 * app through an ACTION_VIEW intent. The page calls the bridge registered as "Android" with a JSON
 * string; the bridge posts it to a main-thread Handler that parses it and switches on its action
 * to show loading, add a title-bar button, close, open screens, share or dial. File uploads keep
 * the page's callback, start a chooser and return the picked files in onActivityResult.
 * isFavourablePay links the pay action, onResume and the EventBus subscriber.
 */
package net.calrolix.playticketbar.calrolix.store.web_view;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.constant.HttpUrls;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.eventbus.EventMsg;
import net.calrolix.playticketbar.calrolix.base.inter.OnRetryListener;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.share.View.ShareDiogView;
import net.calrolix.playticketbar.calrolix.base.share.bean.ShareBean;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.UserPersonDetailActivity;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.find.ShareEventBean;
import net.calrolix.playticketbar.calrolix.store.home.view.activity.CouponQrCodeActivity;
import net.calrolix.playticketbar.calrolix.store.pay.bean.PayListBean;
import net.calrolix.playticketbar.calrolix.store.pay.view.Pay_Choice_Way_Activity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChildWebViewActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These four fields are filled by the generated ViewBinder when the layout is bound and set
     * back to null by its unbind.
     */
    @Bind(R.id.img_left)
    ImageButton img_left;
    @Bind(R.id.txt_title_right)
    TextView txt_right;
    @Bind(R.id.img_right)
    ImageView img_right;
    @Bind(R.id.web_child_webview)
    WebView web_child_webview;
    /**
     * Starting address; its host decides which links stay in this WebView, and retry reloads it.
     */
    private String mWebViewUrl = "";
    public static final int REQUEST_SELECT_FILE = 100;
    /**
     * Pending callback for the chooser started from onShowFileChooser with request code 100; it is
     * handed a value, or null, before being replaced or cleared.
     */
    public ValueCallback<Uri[]> uploadMessage;
    private String mContent;
    /**
     * Pending callback for the single-file openFileChooser variants, answered in onActivityResult
     * under request code 2.
     */
    private ValueCallback<Uri> mUploadMessage;
    private final static int FILECHOOSER_RESULTCODE = 2;
    /**
     * Set to "GOPAY" when the pay screen is opened and back to null in onResume; while set,
     * further pay actions are ignored and the EventBus message closes this screen.
     */
    private String isFavourablePay;

    @Override
    protected int getTitleId() {
        return R.layout.ly_home_title;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_child_web_view;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // Registration is needed for onMessageEvent to receive events and is undone in onDestroy.
        EventBus.getDefault().register(this);
        InitView();
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    private void InitView() {
        img_left.setVisibility(View.VISIBLE);
        img_right.setVisibility(View.GONE);
        mWebViewUrl = getIntent().getStringExtra("WebViewUrl");
        WebSettings settings = web_child_webview.getSettings();
        settings.setAllowFileAccess(true);
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // A null or empty address shows the error page instead of loading anything.
        if (mWebViewUrl != null && !"".equals(mWebViewUrl)) {
            web_child_webview.loadUrl(mWebViewUrl);
        } else {
            showExceptionPage(LoadingState.STATE_ERROR, "出错了...");
        }
        web_child_webview.getSettings().setDefaultTextEncodingName("utf-8");
        web_child_webview.getSettings().setAppCacheEnabled(true);
        web_child_webview.setWebViewClient(webViewClient);
        web_child_webview.setWebChromeClient(webChromeClient);
        // The page sees this object under the name Android, so it calls Android.wapShare with a
        // JSON string.
        web_child_webview.addJavascriptInterface(new wapShare(), "Android");
    }

    public WebViewClient webViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A URL without a host, such as tel:123, has a null host and falls to the external
            // branch.
            String host = Uri.parse(url).getHost();
            // Hosts compare ignoring case: a link whose host differs from the start page's only in
            // letter case loads here, while a link to any other host, including a subdomain, opens
            // outside.
            if (mWebViewUrl != null && host != null && host.equalsIgnoreCase(Uri.parse(mWebViewUrl).getHost())) {
                web_child_webview.loadUrl(url);
            } else {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(ChildWebViewActivity.this, "无法打开链接", Toast.LENGTH_SHORT).show();
                }
            }
            // Returning true tells the WebView not to load the URL itself, since each branch has
            // already handled it.
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书校验失败时按默认处理取消加载
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            showContentPage();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            showExceptionPage(LoadingState.STATE_LOADING, "加载中...");
        }
    };

    /**
     * web_view上传图片
     */
    public WebChromeClient webChromeClient = new WebChromeClient() {
        // Each openFileChooser variant stores the page's callback and asks any app for one image;
        // the answer comes back through onActivityResult with FILECHOOSER_RESULTCODE.
        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            mUploadMessage = valueCallback;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            startActivityForResult(
                    Intent.createChooser(i, "File Chooser"),
                    FILECHOOSER_RESULTCODE);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // The page's title goes into the txt_title view of the screen's title bar.
            super.onReceivedTitle(view, title);
            ((TextView) mRootView.findViewById(R.id.txt_title)).setText(title);
        }

        @TargetApi(21)
        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
        }

        @TargetApi(21)
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
        }


        // For Android >= 5.0
        @Override
        @TargetApi(21)
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams) {
            // An older request still waiting is answered with null first, so it is not left open
            // when the new one replaces it.
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }

            uploadMessage = filePathCallback;

            // The WebView builds the chooser intent from the page's accept types and
            // multiple-selection flag.
            Intent intent = fileChooserParams.createIntent();
            try {
                startActivityForResult(intent, REQUEST_SELECT_FILE);
            } catch (ActivityNotFoundException e) {
                // If no app can pick files, the callback is dropped and false tells the WebView no
                // chooser was shown.
                uploadMessage = null;
                Toast.makeText(ChildWebViewActivity.this, "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                return false;
            }
            return true;
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The branch follows the device version, not the request code: on 5.0 and later only code
        // 100 is handled and other codes are ignored; below it, code 2 is handled and any other
        // code shows a failure toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (requestCode == REQUEST_SELECT_FILE) {
                if (uploadMessage == null) {
                    return;
                }
                // parseResult yields null when the picker was cancelled, e.g. with
                // RESULT_CANCELED, which ends the page's request with no files.
                uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                uploadMessage = null;
            }
        } else if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage) {
                return;
            }
            Uri result = intent == null || resultCode != RESULT_OK ? null
                    : intent.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        } else {
            Toast.makeText(this, "图片加载失败", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 处理网页通过JS接口传来的消息
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 17 is the code wapShare posts with, so only bridge messages are parsed here.
            if (msg.what == 17) {
                Gson gson = new Gson();
                // The JSON must parse into ShareEventBean; its action picks one branch below and
                // the other getters supply that branch's data.
                final ShareEventBean JsBean = gson.fromJson((String) msg.obj, ShareEventBean.class);
                if (JsBean.getAction().equals("native_loading_show")) {
                    LoadManager.showLoad(ChildWebViewActivity.this, "正在加载中...");
                } else if (JsBean.getAction().equals("native_loading_dismiss")) {
                    LoadManager.dismissLoad();
                } else if (JsBean.getAction().equals("native_menu_item")) {
                    // A加载右侧分钮或右侧布局
                    if (JsBean.getTitle() != null && !"".equals(JsBean.getTitle())) {
                        txt_right.setText(JsBean.getTitle());
                        txt_right.setVisibility(View.VISIBLE);
                        // This replaces any earlier listener, so the latest menu item message
                        // decides what the right-hand text does.
                        txt_right.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String js = JsBean.getFunc();
                                web_child_webview.loadUrl("javascript:" + js);
                            }
                        });
                    }
                } else if (JsBean.getAction().equals("native_pop")) {
                    //B返回上一级
                    finish();
                } else if (JsBean.getAction().equals("native_push")) {
                    //C跳转下一级
                    Intent intent = new Intent(ChildWebViewActivity.this, ChildWebViewActivity.class);
                    // Opens a further copy of this screen for the given URL, stacked on top of the
                    // current one.
                    intent.putExtra("WebViewUrl", JsBean.getUrl());
                    startActivity(intent);
                } else if (JsBean.getAction().equals("native_coupon_qrcode")) {
                    //D原生跳转
                    if (JsBean.getCode() != null && !"".equals(JsBean.getCode())) {
                        Intent intent = new Intent(ChildWebViewActivity.this, CouponQrCodeActivity.class);
                        intent.putExtra("CouponQrcodeUrl", JsBean.getCode());
                        startActivity(intent);
                    }
                } else if (JsBean.getAction().equals("native_pay")) {
                    //F购买售专票
                    if (TextUtils.isEmpty(isFavourablePay) || !isFavourablePay.equals("GOPAY")) {
                        PayListBean payList = gson.fromJson(JsBean.getData(), PayListBean.class);
                        Intent intent = new Intent();
                        intent.setClass(ChildWebViewActivity.this, Pay_Choice_Way_Activity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("paylist", payList);
                        intent.putExtras(bundle);
                        // The flag is set before starting, so a second pay message that arrives
                        // before onResume opens no second pay screen.
                        isFavourablePay = "GOPAY";
                        startActivity(intent);
                    }
                } else if (JsBean.getAction().equals("share")) {
                    //G分享
                    ShareBean shareBean = new ShareBean(JsBean.getTitle(), JsBean.getContent(), HttpUrls.shareThumbnailImg(JsBean.getThumb())
                            , JsBean.getUrl() + "?code=" + UserManager.getInstance().getUser().getInviteCode());
                    // The dialog gets the page URL with "?code=" and the signed-in user's invite
                    // code appended, e.g. url x and code 42 give x?code=42.
                    new ShareDiogView(ChildWebViewActivity.this, shareBean);
                } else if (JsBean.getAction().equals("userinfo")) {
                    //I跳转用户详情
                    Intent intent = new Intent(ChildWebViewActivity.this, UserPersonDetailActivity.class);
                    intent.putExtra("userId", JsBean.getUserId());
                    intent.putExtra("resource", "2");
                    startActivity(intent);
                } else if (JsBean.getAction().equals("call")) {
                    // ACTION_DIAL only fills the dialer with the number from the page; the user
                    // still places the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + JsBean.getNumber()));
                    startActivity(intent);
                } else if (JsBean.getAction().equals("store_info") || JsBean.getAction().equals("native_map_navigation")
                        || JsBean.getAction().equals("native_member") || JsBean.getAction().equals("native_store_home")) {

                }
            }
        }
    };

    class wapShare {
        @JavascriptInterface
        public void wapShare(String content) {
            if (content != null) {
                mContent = content;
                // Bridge calls arrive on a WebView background thread, so the content is posted to
                // the Handler, which runs on the main thread that created it, before any view is
                // touched.
                handler.obtainMessage(17, content).sendToTarget();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to this screen, for example from the pay screen, re-enables the pay action
        // and stops the EventBus message from closing it.
        isFavourablePay = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in bindView, so the bus keeps no
        // reference to a destroyed activity.
        EventBus.getDefault().unregister(this);
        web_child_webview.clearHistory();
        web_child_webview.clearCache(true);
        web_child_webview.clearView();
        web_child_webview.destroy();
        web_child_webview = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back steps through the WebView's history first and closes the screen only when there
            // is none; after two in-page link loads, two presses go back and the third finishes.
            if (web_child_webview.canGoBack()) {
                web_child_webview.goBack();
            } else {
                finish();
            }
        }
        return false;
    }

    /**
     * 管理异常显示
     */
    private OnRetryListener mOnRetryListener = new OnRetryListener() {

        @Override
        public void onRetry() {
            showExceptionPage(LoadingState.STATE_LOADING, "数据正在加载中...");
            // Retry reloads the starting address, not the page that failed, and with an empty
            // address it only shows the loading state.
            if (mWebViewUrl != null && !"".equals(mWebViewUrl)) {
                web_child_webview.loadUrl(mWebViewUrl);
            }
        }
    };

    @OnClick(R.id.img_left)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_left) {
            finish();
        }
    }

    /*显示页面的加载状态*/
    private void showExceptionPage(LoadingState state, String msg) {
        // Every loading or error page shown here gets mOnRetryListener, so its retry reloads
        // mWebViewUrl.
        showExceptionPage(mOnRetryListener, state, msg);
    }

    @Subscribe
    public void onMessageEvent(EventMsg msg) {
        if (msg.getCode() == 1001958) {
            // An EventMsg with this code closes this screen only while a pay screen opened from
            // here is pending.
            if (!TextUtils.isEmpty(isFavourablePay) && isFavourablePay.equals("GOPAY")) {
                finish();
            }
        }
    }
}
