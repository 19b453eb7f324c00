/*
 * ButterKnife binding that finds the required web_main_webview view in the source, casts it to
 * WebView and stores it in the fragment. unbind clears that field again.
 */
package net.calrolix.playticketbar.calrolix.home.view.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

public class WebViewFragment$$ViewBinder<T extends WebViewFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.web_main_webview, "field 'web_main_webview'");
        target.web_main_webview = finder.<WebView>castView(view, R.id.web_main_webview, "field 'web_main_webview'");
    }

    @Override
    public void unbind(T target) {
        target.web_main_webview = null;
    }
}
