/*
 * Shows one web page in a WebView whose URL comes from the "WqbUrl" argument. InitView configures
 * the settings, loads the URL and installs a client. The client keeps link navigation inside the
 * view, sends tel: links to the dialer, cancels loads on SSL errors, and switches the base
 * fragment between its loading page and its content around each page load. Retrying from the
 * loading page reloads the original argument URL.
 */
package net.calrolix.playticketbar.calrolix.home.view.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.inter.OnRetryListener;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.view.BaseFragment;

public class WebViewFragment extends BaseFragment {


    @Bind(R.id.web_main_webview)
    WebView web_main_webview;

    @Override
    public int getContentId() {
        return R.layout.fragment_web;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle bundle) {
        InitView();
    }


    private String mWebViewUrl = "";            // WebView 网址

    private void InitView() {
        // A missing or empty value loads nothing, and retry then does nothing either.
        mWebViewUrl = getArguments().getString("WqbUrl");

        WebSettings webSetting = web_main_webview.getSettings();
        /*** 设置 可以访问文件 ***/
        webSetting.setAllowFileAccess(true);
        // 设置WebView属性，能够执行Javascript脚本
        webSetting.setJavaScriptEnabled(true);
        // 关闭内置缩放控件
        webSetting.setBuiltInZoomControls(false);
        // 以兼容模式允许混合内容
        if (Build.VERSION.SDK_INT >= 21) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // 不使用缓存
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (!TextUtils.isEmpty(mWebViewUrl)) {
            web_main_webview.loadUrl(mWebViewUrl);
        }
        // 开启 database storage API 功能
        webSetting.setDatabaseEnabled(true);
        //数据库路径
        String databasePath = this.getContext().getDir("database", 0).getPath();
        //开启地理定位
        webSetting.setGeolocationEnabled(true);
        //设置定位的数据库路径
        webSetting.setGeolocationDatabasePath(databasePath);
        //设置webView编码格式
        web_main_webview.getSettings().setDefaultTextEncodingName("utf-8");
        //设置缓存模式
        web_main_webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //设置客户端
        web_main_webview.setWebViewClient(webViewClient);
    }
    /**
     * Returning true in every case stops the WebView's own navigation. Non-tel URLs are loaded
     * into this same view, so the loading and content callbacks below fire for them too.
     */
    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //自己处理url跳转，返回true
            if (url.startsWith("tel:")) {
                // ACTION_DIAL only opens the dialer with the number filled in. If no app handles
                // it, the exception is ignored and the page stays as it is.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // 没有可处理拨号的应用
                }
            } else {
                web_main_webview.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();//证书无效时不加载
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Every page start shows the loading page, including links followed inside the view.
            // onPageFinished below switches back to the content.
            showExceptionPage(LoadingState.STATE_LOADING, "数据正在加载中...");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            //完成加载
            showContentPage();

        }
    };

    private void showExceptionPage(LoadingState state, String toastMsg) {
        // Routes the loading pages through mOnRetryListener, so a retry reloads the initial URL.
        showExceptionPage(mOnRetryListener, state, toastMsg);
    }

    private OnRetryListener mOnRetryListener = new OnRetryListener() {

        @Override
        public void onRetry() {
            showExceptionPage(LoadingState.STATE_LOADING, "数据正在加载中...");
            // Reloads the original argument URL, not the page the user had navigated to.
            if (mWebViewUrl != null && !"".equals(mWebViewUrl)) {
                web_main_webview.loadUrl(mWebViewUrl);
            }
        }
    };
}
