/*
 * Hands every file-selection request that a WebView page makes to one callback object supplied at
 * construction. The three openFileChooser overloads, which WebChromeClient does not declare, all
 * funnel into the two-argument form, which passes a single-Uri callback and accept type on.
 * onShowFileChooser instead passes the multi-Uri callback and its FileChooserParams to the
 * interface's other method.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity.find;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 自定义WebChromeClient,用于把选择文件操作转交给回调处理
 */
public class ReWebChomeClient extends WebChromeClient {

    /**
     * Set once in the constructor and dereferenced on every request, so it must not be null.
     */
    private OpenFileChooserCallBack mOpenFileChooserCallBack;

    public ReWebChomeClient(OpenFileChooserCallBack openFileChooserCallBack) {
        this.mOpenFileChooserCallBack = openFileChooserCallBack;
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        openFileChooser(uploadMsg, "");
    }

    @SuppressWarnings("unused")
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
        mOpenFileChooserCallBack.openFileChooserCallBack(uploadMsg, acceptType);
    }

    @SuppressWarnings("unused")
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        openFileChooser(uploadFile, acceptType);
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        mOpenFileChooserCallBack.openFileChooserCallBack(filePathCallback, fileChooserParams);
        // Returning true tells WebView that the callback now owns filePathCallback and will answer
        // it.
        return true;
    }


    public interface OpenFileChooserCallBack{
        void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType);
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        void openFileChooserCallBack(ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams);
    }
}
