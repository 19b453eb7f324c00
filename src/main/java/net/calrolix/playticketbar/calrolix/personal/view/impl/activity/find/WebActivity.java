/*
 * Shows one web page inside the app. bindView reads the title and address from the starting
 * Intent, sets up the WebView and loads the page. The back key walks back through the page history
 * before closing the screen.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity.find;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;

/**
 * 网页：显示 extra "url" 的页面，标题为 extra "title"（协议、隐私政策等）
 */
public class WebActivity extends BaseActivity {

    @Bind(R.id.webView)
    WebView webView;

    @Override
    public int getContentId() {
        return R.layout.activity_web;
    }

    @Override
    public BasePresenter getPresenter() {
        // The screen has no presenter.
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        TitleManager.showDefaultTitle(this, getIntent().getStringExtra("title"));
        webView.getSettings().setJavaScriptEnabled(true);
        // A WebViewClient keeps link navigation inside this WebView instead of passing it to an
        // outside browser, which builds the history that onBackPressed walks.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
