/*
 * Shows release notes for the installed app version. The heading is built from the package's
 * versionName. The body text is fetched from the server, sending that version name and the
 * platform "android". The request moves the page through loading, no-network, empty, error and
 * content states, and the retry listener repeats it. When the version name cannot be read, the
 * heading and the request both use an empty string in its place.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.inter.OnRetryListener;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.personal.model.NoMvpModel;

public class VersionIntruduceViewController extends BaseActivity  {


    @Bind(R.id.content)
    TextView content;
    @Bind(R.id.title)
    TextView title;

    @Override
    public int getContentId() {
        return R.layout.activity_version_intruduce_view_controller;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        TitleManager.showDefaultTitle(this,"星河版本介绍");
        // The version name goes between the fixed prefix and suffix of the heading, so a
        // versionName of "2.1" ends up in the middle of the text.
        title.setText("星河"+getAppVersionName(this)+"版本主要更新");
       getRequest();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    private void getRequest(){
        // The loading page shows first. With no network, the no-network page replaces it and the
        // method returns before building the request.
        showExceptionPage(LoadingState.STATE_LOADING);
        if (!NetWorkUtil.isNetWorkConnected(this)) {
            ToastUtils.showShort(this, getResources().getString(R.string.networkNo));
            showExceptionPage(LoadingState.STATE_NO_NET);
            return;
        }
        Map<String,String>map=new HashMap<>();
        // "code" carries the installed version name, so the server is asked for the notes of that
        // exact version. The name is read again here rather than kept from bindView.
        map.put("code",getAppVersionName(this));
        map.put("platform","android");
        NoMvpModel.getInstance().versionIntro(map, new ApiCallBack<String>() {
            @Override
            public void onSucc(String data) {
                // Null or empty text shows the empty page, not a blank body; the content page
                // appears only when there is text to show.
                if (!TextUtils.isEmpty(data)){
                    content.setText(data);
                    showContentPage();
                }else{
                    showExceptionPage(LoadingState.STATE_EMPTY);
                }
            }

            @Override
            public void onFail() {
                showExceptionPage(LoadingState.STATE_ERROR);
            }

            // A server message is treated like a failure: the code and text are dropped, and the
            // error page with retry is shown.
            @Override
            public void onMessage(int code, String msg) {
                showExceptionPage(LoadingState.STATE_ERROR);
            }
        });
    }


    /**
     * Shows the loading page and reruns getRequest, which sets loading again itself before
     * checking the network.
     */
    private OnRetryListener mOnRetryListener = new OnRetryListener() {
        @Override
        public void onRetry() {
            showExceptionPage(LoadingState.STATE_LOADING);

            getRequest();
        }

    };


    /**
     * Pairs every state page on this screen with the same retry listener.
     */
    private void showExceptionPage(LoadingState loadingState){
        showExceptionPage(mOnRetryListener,loadingState);
    }




    /**
     * Reads versionName from the package manager's info for this app's own package, with flags 0
     * so no extra data is loaded. A null or empty name returns "". Any exception is logged under
     * the tag VersionInfo and also returns "", so callers never receive null.
     */
    public String getAppVersionName(Context context) {
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }
}
