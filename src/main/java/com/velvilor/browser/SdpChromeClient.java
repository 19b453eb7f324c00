package com.velvilor.browser;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Lets pages of the wallet browser pick a file: the picker's answer comes back through the
 * hosting screen's onActivityResult with getCameraRequestCode().
 */
public class SdpChromeClient extends WebChromeClient {
    private static final int REQUEST_CODE_FILE = 0x2701;
    private final Activity mActivity;
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    private String mPath;

    public SdpChromeClient(Activity activity) {
        mActivity = activity;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
        mUploadCallbackAboveL = filePathCallback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        mActivity.startActivityForResult(Intent.createChooser(intent, null), REQUEST_CODE_FILE);
        return true;
    }

    public int getCameraRequestCode() {
        return REQUEST_CODE_FILE;
    }

    public ValueCallback<Uri> getmUploadMessage() {
        return mUploadMessage;
    }

    public void setmUploadMessage(ValueCallback<Uri> callback) {
        mUploadMessage = callback;
    }

    public ValueCallback<Uri[]> getmUploadCallbackAboveL() {
        return mUploadCallbackAboveL;
    }

    public void setmUploadCallbackAboveL(ValueCallback<Uri[]> callback) {
        mUploadCallbackAboveL = callback;
    }

    /** Where a photo taken for the page would be stored (none when picking from files). */
    public String getPath() {
        return mPath;
    }
}
