package net.calrolix.playticketbar.calrolix.message.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;

/**
 * Opens a link tapped in a post (the "url" extra) in a web view; further links stay in it.
 */
public class PublicWebViewAc extends BaseActivity {

    @Bind(R.id.web_main_webview)
    WebView webView;

    @Override
    public int getContentId() {
        return R.layout.fragment_web;
    }

    @Override
    public void bindView(Bundle bundle) {
        TitleManager.showDefaultTitle(this, "网页");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}
