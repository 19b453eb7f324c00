/*
 * Hosts a web page in a WebView and lets the page drive native screens. bindView reads the intent
 * extras and calls InitView, which configures the WebView, loads the "WqbUrl" extra and installs
 * the clients and a JavaScript object named "Android". Page calls to Android.wapShare arrive off
 * the main thread and are posted to a Handler. The Handler parses the JSON into JsBean and
 * dispatches on its action: loading dialogs, title-bar buttons that run a JS function, new
 * screens, sharing, dialing, image upload and reload settings. Results go back into the page as
 * "javascript:" URLs, and fields such as JsBean, func, isReload and isFavourablePay carry state to
 * later clicks, onResume, onActivityResult and the EventBus subscriber.
 */
package net.calrolix.playticketbar.calrolix.store.web_view;

import android.content.ActivityNotFoundException;
import android.content.Context;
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
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.yongchun.library.view.ImageSelectorActivity;

import java.util.ArrayList;
import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.constant.HttpUrls;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.eventbus.EventMsg;
import net.calrolix.playticketbar.calrolix.base.inter.OnRetryListener;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.share.View.ShareDiogView;
import net.calrolix.playticketbar.calrolix.base.share.bean.ShareBean;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.find.bean.BusinessOrder;
import net.calrolix.playticketbar.calrolix.message.util.SoftHideKeyBoardUtil;
import net.calrolix.playticketbar.calrolix.personal.bean.UserDetailVO;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.UserPersonDetailActivity;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.find.ShareEventBean;
import net.calrolix.playticketbar.calrolix.store.home.model.UploadFileCallBack;
import net.calrolix.playticketbar.calrolix.store.home.model.UploadFileModel;
import net.calrolix.playticketbar.calrolix.store.home.view.activity.CouponQrCodeActivity;
import net.calrolix.playticketbar.calrolix.store.pay.bean.PayListBean;
import net.calrolix.playticketbar.calrolix.store.pay.view.Pay_Choice_Way_Activity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainWebViewActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Message what code that wapShare uses when it posts page messages to the handler below.
     */
    public static final int RESULT_WEBVIEW_OK = 0x11;
    @Bind(R.id.web_main_webview)
    WebView web_main_webview;
    /**
     * Starting URL from the "WqbUrl" extra. It is also the reference site that decides which links
     * stay in this WebView, and the URL that onRetry loads.
     */
    private String mWebViewUrl = "";
    @Bind(R.id.img_webview_left)
    ImageButton img_left;
    @Bind(R.id.img_webview_right)
    ImageView img_right;
    @Bind(R.id.txt_webview_title_right)
    TextView txt_right;
    /**
     * Paths chosen in the image selector, passed back to the selector as the preselected list on
     * the next upload_image.
     */
    private ArrayList<String> seletedList;
    private String mContent;
    private Gson mgson;
    private ActivityManagerUtils managerUtils;
    /**
     * Last message parsed from the page. The title-text case of onClick and the upload callback
     * read it later to find the JS function to run.
     */
    private ShareEventBean JsBean;
    private String flag = "";
    /**
     * JS expression run by the title-text and share-icon listeners. Both read this field at click
     * time, so whichever of native_menu_item or native_menu_share arrived last decides what either
     * button runs.
     */
    private String func = "";
    /**
     * Once native_webview_config sets this, onResume reloads the page on every return; nothing
     * resets it.
     */
    private boolean isReload = false;
    private String mCameraPhotoPath;
    private UserDetailVO user;
    private String articleTitle="";
    private BusinessOrder businessOrder;
    String title = "";
    /**
     * Set to "GOPAY" after native_pay opens the payment screen; onMessageEvent finishes this
     * activity only while it holds that value.
     */
    private String isFavourablePay;
    /**
     * Handler passed to ShareDiogView; it adds nothing to the base class's message handling.
     */
    private Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    @Override
    public int getContentId() {
        return R.layout.activity_main_web_view;
    }

    @Override
    protected int getTitleId() {
        return R.layout.layout_webview_title;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // The title extras are stored before InitView so that onReceivedTitle can choose among
        // them.
        articleTitle = getIntent().getStringExtra("articleTitle");
        title=getIntent().getStringExtra("title");
        businessOrder= getIntent().getParcelableExtra("item");
        // Only an empty string skips this block; a missing extra gives null, which still makes the
        // text view visible.
        if (!"".equals(title)){
            txt_right.setText(title);
            txt_right.setVisibility(View.VISIBLE);
            // The share listener is installed only when an order arrived in the "item" parcelable
            // extra.
            if (businessOrder!=null){
                txt_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        ToastUtils.showLong(MainWebViewActivity.this,"你点了分享!"+businessOrder.getBoxType()+"sss");
                        ShareDiogView diogView = new ShareDiogView(MainWebViewActivity.this, businessOrder, shareHandler, 4);
                    }
                });
            }

        }
        // Pairs with the unregister in onDestroy, so onMessageEvent receives events only while the
        // activity exists.
        EventBus.getDefault().register(this);
        managerUtils = ActivityManagerUtils.getInstance();
        InitView();
        SoftHideKeyBoardUtil.assistActivity(this);

    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter is used; all logic lives in this activity.
        return null;
    }

    private void InitView() {
        mgson = new Gson();
        img_left.setVisibility(View.VISIBLE);
        img_right.setVisibility(View.GONE);
        mWebViewUrl = getIntent().getStringExtra("WqbUrl");
        // When non-empty, flag overrides the page title in onReceivedTitle.
        flag = getIntent().getStringExtra("flag");
        System.out.println("=====" + mWebViewUrl);
        final WebSettings settings = web_main_webview.getSettings();
        settings.setAllowFileAccess(true);//是否允许加载本地文件
        settings.setJavaScriptEnabled(true);//设置JS可以执行
        settings.setBuiltInZoomControls(false);//false隐藏缩放按钮, true显示

        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21 and later, an https page may load http resources.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // A null or empty extra loads nothing; onRetry applies the same check.
        if (!TextUtils.isEmpty(mWebViewUrl)) {
            web_main_webview.loadUrl(mWebViewUrl);
        }

        settings.setDatabaseEnabled(true);
        // A private app directory serves as the geolocation permission database path.
        final String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath(dir);
        web_main_webview.getSettings().setDefaultTextEncodingName("utf-8");
        // Replaces the LOAD_NO_CACHE mode set above, so cached content is used when present and
        // the network is used otherwise.
        web_main_webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        web_main_webview.setWebViewClient(webViewClient);
        web_main_webview.setWebChromeClient(webChromeClient);
        // Exposes a wapShare instance to page scripts as window.Android, so the page calls
        // Android.wapShare(json).
        web_main_webview.addJavascriptInterface(new wapShare(), "Android");


    }

    @Override
    @OnClick({R.id.img_webview_left, R.id.txt_webview_title_right})
    public void onClick(View v) {
        // Reached through the ButterKnife listeners on the back button and on the title text, for
        // as long as those listeners are still attached.
        switch (v.getId()) {
            case R.id.img_webview_left:
                finish();
                break;

            case R.id.txt_webview_title_right:
                // Acts only after the page has sent a message with both action and func. It
                // refreshes the title text from that message and runs its func in the page.
                if (JsBean != null && JsBean.getAction() != null && JsBean.getFunc() != null) {
                    txt_right.setText(JsBean.getTitle());
                    txt_right.setVisibility(View.VISIBLE);
                    String js = "javascript:" + JsBean.getFunc();
                    web_main_webview.loadUrl(js);
                }
                break;

            default:
                break;


        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful image-selector result is handled; other request codes and
        // cancellations are ignored.
        if (requestCode == ImageSelectorActivity.REQUEST_IMAGE && resultCode == RESULT_OK) {
            // "outputList" holds the chosen local paths; keeping them lets the next upload_image
            // preselect them.
            seletedList = (ArrayList<String>) data.getSerializableExtra("outputList");
            LoadManager.showLoad(this, "正在加载中.....");
            UploadFileModel.UpLoadFiles_Photo(MainWebViewActivity.this, "http://api.shop.example:8080/mine/uploadImages", null, seletedList, new UploadFileCallBack() {
                @Override
                public void onFileSuccess(List<String> photourlList) {
                    if (photourlList != null && photourlList.size() > 0) {
                        mCameraPhotoPath = photourlList.get(0);
                        LoadManager.dismissLoad();
                        // Only the first returned URL is used. It is passed as a single-quoted
                        // string argument to the JS function named by the last page message, so
                        // func "setImg" becomes javascript:setImg('<url>').
                        web_main_webview.loadUrl("javascript:" + JsBean.getFunc()+"('" + mCameraPhotoPath + "')");


                    }
                }

                @Override
                public void onFileMessage(int code, String msg) {
                    // A server-reported failure passes its code and message to Util.requestFail
                    // and closes the loading dialog.
                    Util.requestFail(code, msg);
                    LoadManager.dismissLoad();

                }

                @Override
                public void onFileFail() {
                    LoadManager.dismissLoad();
                    Util.requestFail();

                }

            });


        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
        web_main_webview.clearHistory();
        web_main_webview.clearCache(true);
        web_main_webview.clearView();
        // destroy releases the WebView's resources; the field is then nulled so the activity no
        // longer holds the view.
        web_main_webview.destroy();
        web_main_webview = null;
    }

    public WebViewClient webViewClient = new WebViewClient() {

        // Returns true for every URL, so the WebView never navigates on its own. tel: links open
        // the dialer, same-site links are loaded explicitly, and all others are sent to an
        // external app.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //覆写shouldOverrideUrlLoading：与所打开网页同一站点的网页在内部显示，其他网站交给浏览器（不带本页的 Android 接口）
            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // 没有可处理拨号的应用
                }
            } else if (site(url) != null && site(url).equals(site(mWebViewUrl))) {
                web_main_webview.loadUrl(url);
            } else {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    // 没有可打开链接的应用
                }
            }
            return true;
        }

        /** 网址的站点：主机名的最后两段（im.service.example 与 bao.service.example 同为 service.example），没有主机时为 null */
        private String site(String url) {
            String host = url == null ? null : Uri.parse(url).getHost();
            // The regex deletes everything up to the dot before the last two labels, so "a.b.c.d"
            // becomes "c.d". A host with one or two labels has no such dot and is returned
            // unchanged.
            return host == null ? null : host.toLowerCase().replaceFirst("^.*\\.(?=[^.]+\\.[^.]+$)", "");
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            // The handler is cancelled after the base call, so a page with a certificate error
            // does not load.
            handler.cancel();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Each page start shows the loading state with the retry listener; onPageFinished then
            // swaps it for the content.
            showExceptionPage(LoadingState.STATE_LOADING, "加载中...");


        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            showContentPage();
        }
    };


    public WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            TextView txt_title = (TextView) mRootView.findViewById(R.id.txt_webview_title);
            if (null != flag && !"".equals(flag)) {
                txt_title.setText(flag);
            } else if (articleTitle!=null&&!"".equals(articleTitle)){
                txt_title.setText(articleTitle);
            }
            else {
                txt_title.setText("文章");
            }
        }

    };
    /**
     * Attached to every exception page through showExceptionPage. Retry shows the loading state
     * again and reloads the starting URL, not the page currently shown.
     */
    private OnRetryListener mOnRetryListener = new OnRetryListener() {
        @Override
        public void onRetry() {
            showExceptionPage(LoadingState.STATE_LOADING, "数据正在加载中...");
            if (null != mWebViewUrl && !"".equals(mWebViewUrl)) {
                web_main_webview.loadUrl(mWebViewUrl);
            }
        }
    };

    /**
     * web页与页面通信
     */
    class wapShare {
        @JavascriptInterface
        public void wapShare(final String content) {
            // A null argument is dropped without posting.
            if (content != null) {
                mContent = content;
                handler.obtainMessage(RESULT_WEBVIEW_OK, content).sendToTarget();
            }

        }
    }

    /**
     * 接收web传递过来的参数
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case RESULT_WEBVIEW_OK:
                    // Gson maps the page's JSON into ShareEventBean, and its action string picks
                    // one branch below; an action with no branch does nothing.
                    JsBean = mgson.fromJson((String) msg.obj, ShareEventBean.class);
                    if (JsBean.getAction().equals("native_loading_show")) {
                        LoadManager.showLoad(MainWebViewActivity.this, "正在加载中...");
                    } else if (JsBean.getAction().equals("native_loading_dismiss")) {
                        LoadManager.dismissLoad();
                    } else if (JsBean.getAction().equals("native_menu_item")) {
                        // An empty or missing title leaves the menu text as it was.
                        if (JsBean.getTitle() != null && !JsBean.getTitle().equals("")) {
                            func = JsBean.getFunc();
                            txt_right.setText(JsBean.getTitle());
                            txt_right.setVisibility(View.VISIBLE);
                            // setOnClickListener replaces whatever listener txt_right had, so
                            // later taps run func directly instead of going through onClick.
                            txt_right.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String js = "javascript:" + func;
                                    web_main_webview.loadUrl(js);

                                }
                            });

                        }
                    } else if (JsBean.getAction().equals("native_pop")) {
                        finish();
                        managerUtils.finishActivity(MainWebViewActivity.this);
                    } else if (JsBean.getAction().equals("native_push")) {
                        // Opens a new instance of this activity on the URL the page supplied; a
                        // positive back_skip is passed to managerUtils.finishActivityclass.
                        Intent intent = new Intent(MainWebViewActivity.this, MainWebViewActivity.class);
                        intent.putExtra("WqbUrl", JsBean.getUrl());
                        startActivity(intent);
                        managerUtils.addActivity(MainWebViewActivity.this);
                        if (JsBean.getBack_skip() > 0) {
                            managerUtils.finishActivityclass(JsBean.getBack_skip());
                        }
                    } else if (JsBean.getAction().equals("native_coupon_qrcode")) {
                        if (null != JsBean.getCode() && !"".equals(JsBean.getCode())) {
                            Intent intent = new Intent(MainWebViewActivity.this, CouponQrCodeActivity.class);
                            intent.putExtra("CouponQrcodeUrl", JsBean.getCode());
                            startActivity(intent);
                        }

                    } else if(JsBean.getAction().equals("native_pay")){
                        // The "data" field holds a nested JSON string. It is parsed into
                        // PayListBean and passed to the payment screen as the "paylist"
                        // parcelable.
                        PayListBean list = mgson.fromJson(JsBean.getData(), PayListBean.class);
                        Intent intent = new Intent();
                        intent.setClass(MainWebViewActivity.this, Pay_Choice_Way_Activity.class);
                        Bundle b = new Bundle();
                        b.putParcelable("paylist", list);
                        intent.putExtras(b);
                        startActivity(intent);
                            // Records that a payment was started, so the matching EventBus event
                            // can close this screen.
                            isFavourablePay="GOPAY";
                    }else if (JsBean.getAction().equals("share")) {
                        String title = JsBean.getTitle();
                        String content = JsBean.getContent();
                        // The thumbnail goes through HttpUrls.shareThumbnailImg before it joins
                        // the title, content and url in the share bean.
                        String imageurl =HttpUrls.shareThumbnailImg(JsBean.getThumb());
                        String url = JsBean.getUrl();
                        ShareBean mInfoForShareCam=new ShareBean(title,content,imageurl,url);
                      new ShareDiogView(MainWebViewActivity.this, mInfoForShareCam, true, true, 1);

                    } else if (JsBean.getAction().equals("userinfo")) {
                        Intent intent = new Intent(MainWebViewActivity.this, UserPersonDetailActivity.class);
                        intent.putExtra("userId",JsBean.getUserId());
                        intent.putExtra("resource","2");
                        startActivity(intent);
                    } else if (JsBean.getAction().equals("call")) {
                        Uri mUri = null;
                        // The number is appended as given; ACTION_DIAL fills the dialer without
                        // placing the call.
                        mUri = Uri.parse("tel:" + JsBean.getNumber());
                        Intent intent = new Intent(Intent.ACTION_DIAL, mUri);
                        startActivity(intent);
                    }

                    else if (JsBean.getAction().equals("native_map_navigation")) {
                        // map navigation is not handled
                    } else if (JsBean.getAction().equals("upload_image")) {
                        // The selector returns through onActivityResult with REQUEST_IMAGE, where
                        // the upload completes the page's request.
                        ImageSelectorActivity.start(MainWebViewActivity.this, seletedList, 1,
                                1, true, true, true);

                    } else if (JsBean.getAction().equals("native_webview_config")) {
                        // Only the value "1" turns reloading on; any other value leaves the
                        // current setting.
                        if (JsBean.getReload().equals("1")) {
                            isReload = true;
                        }

                    }else if(JsBean.getAction().equals("native_menu_share")){
                        func=JsBean.getFunc();
                        // The share icon runs func just as the menu text does.
                        img_right.setImageResource(R.drawable.share_icon);
                        img_right.setVisibility(View.VISIBLE);
                        img_right.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String js = "javascript:" + func;
                                web_main_webview.loadUrl(js);
                            }
                        });


                    }


            }


        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handed to managerUtils.finishActivity and false is returned, so this method
        // reports the key as not handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            managerUtils.finishActivity(this);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showExceptionPage(LoadingState state, String message) {
        // Supplies the retry listener for every exception page this activity shows.
        showExceptionPage(mOnRetryListener, state, message);
    }
    @Subscribe
    public void onMessageEvent(EventMsg msg){
        // Finishes the activity only when event code 1001958 arrives after native_pay has set
        // isFavourablePay.
        if (msg.getCode()==1001958&&!TextUtils.isEmpty(isFavourablePay)&&isFavourablePay.equals("GOPAY")){
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After the page has asked for reloads, every return to the foreground reloads the current
        // page.
        if (isReload){
            web_main_webview.reload();

        }
    }

}
