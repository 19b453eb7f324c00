/*
 * Confirmation shown after a password change that sends the user back to login. The title's left
 * arrow and tv_know both run the same check. A logged-in user first goes through a server logout
 * request, and on success the session and chat login are cleared before LoginActivity opens and
 * every other activity is finished. A user who is not logged in skips the request and goes
 * straight to LoginActivity. Failed logout requests only hide the loading indicator, so the user
 * stays on this screen.
 */
package net.calrolix.playticketbar.calrolix.personal.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import io.rong.imkit.RongIM;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.login.view.impl.LoginActivity;
import net.calrolix.playticketbar.calrolix.personal.model.NoMvpModel;

/**
 * 修改密码成功
 *
 * */
public  class ChangePwdSuccessActivity extends BaseActivity{

    @Bind(R.id.tv_know)
    TextView tv_know;
    @Override
    public void bindView(Bundle savedInstanceState) {
        TitleManager.showDefaultTitle(this, "修改密码成功");

        // The two click handlers have the same body. Any change to the exit flow must be made in
        // both places.
        mTitleView.findViewById(R.id.img_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a logged-in user needs the server logout. Otherwise the login screen opens
                // immediately and all other activities are finished.
                if(UserManager.getInstance().isLogin()){
                    loginOutRequest();
                }else{
                    startActivity(new Intent(ChangePwdSuccessActivity.this, LoginActivity.class));
                    AppManager.finishAllActivityAndExit(ChangePwdSuccessActivity.this);
                }
            }
        });
        tv_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(UserManager.getInstance().isLogin()){
                    loginOutRequest();
                }else{
                    startActivity(new Intent(ChangePwdSuccessActivity.this, LoginActivity.class));
                    AppManager.finishAllActivityAndExit(ChangePwdSuccessActivity.this);
                }
            }
        });
    }

    //退出登录
    private void loginOutRequest() {
        // The loading indicator is shown before the network check, which is why the offline branch
        // must dismiss it before returning.
        LoadManager.showLoad(this, "\u5f53\u524d\u8d26\u53f7\u6b63\u5728\u9000\u51fa\u4e2d");
        // When there is no network, the user gets a toast and no request is sent.
        if (!NetWorkUtil.isNetWorkConnected(App.context)) {
            ToastUtils.showShort(App.context, App.context.getResources().getString(R.string.networkNo));
            LoadManager.dismissLoad();
            return;
        }
        // A new NoMvpModel is created for each logout attempt.
        NoMvpModel noMvpModel = new NoMvpModel();
        noMvpModel.loginOutRequest(new ApiCallBack<String>() {
            @Override
            public void onSucc(String str) {
                // The indicator is dismissed first. Then the local session is cleared through
                // UserManager and the RongIM session is ended, before LoginActivity opens and the
                // other activities are finished.
                LoadManager.dismissLoad();
                UserManager.getInstance().logout();
                RongIM.getInstance().logout();
                startActivity(new Intent(ChangePwdSuccessActivity.this, LoginActivity.class));
                 AppManager.finishAllActivityAndExit(ChangePwdSuccessActivity.this);
                // MANUFACTURER must exactly equal "HUAWEI", so any other spelling or case skips
                // this block.
                if (android.os.Build.MANUFACTURER.equals("HUAWEI")) {
                    // reset the launcher badge count on Huawei devices
                    Bundle badgeBundle = new Bundle();
                    badgeBundle.putString("package", "cn.rongcloud.im.calrolix");
                    badgeBundle.putString("class", "WelcomeActivity");
                    badgeBundle.putInt("badgenumber", 0);
                    // Sends the bundle naming the package, the class and a count of 0 to the
                    // launcher's settings provider through the "change_badge" method.
                    getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, badgeBundle);
                }
            }

            @Override
            public void onFail() {
                // On failure only the indicator is hidden. The user stays logged in on this screen
                // and can press again.
                LoadManager.dismissLoad();
            }

            @Override
            public void onMessage(int code, String message) {
                // A server message is not shown; the indicator is simply dismissed, as in onFail.
                LoadManager.dismissLoad();
            }
        });
    }

    @Override
    public int getContentId() {
        // Uses the same layout as AccountCancelledSuccessfullyAtivity, which supplies the tv_know
        // view that the binder requires.
        return R.layout.activity_account_cancel_success;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}
