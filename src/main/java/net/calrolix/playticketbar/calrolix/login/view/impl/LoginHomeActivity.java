/*
 * Entry screen offering password login, WeChat login and registration, each through a public
 * handler that takes a View. The activity registers on the default EventBus for its lifetime. A
 * WXUserInfo event posted there is serialised to JSON and passed with its openid to
 * ThirdLoginModel. Pressing Back twice within two seconds exits through AppManager.exitLogin.
 */
package net.calrolix.playticketbar.calrolix.login.view.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.utils.LogUtil;
import net.calrolix.playticketbar.calrolix.base.utils.StatusBarUtil;
import net.calrolix.playticketbar.calrolix.login.model.impl.ThirdLoginModel;
import net.calrolix.playticketbar.wxapi.WXEntryActivity;
import net.calrolix.playticketbar.wxapi.bean.WXUserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * View层的实现
 */
public class LoginHomeActivity extends Activity {
    /**
     * Time of the last Back press that showed the exit hint. Starting at 0 makes the first press
     * always show the hint.
     */
    long lastBackTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_home);
        // Needed for onMessageEvent to receive events; it is balanced by the unregister in
        // onDestroy, so the bus does not keep a destroyed activity.
        EventBus.getDefault().register(this);
        StatusBarUtil.setStatus(LoginHomeActivity.this);
        AppManager.addActivityLogin(this);

    }


    /**
     * 登录
     */
    public void loginHome(View view) {


        Intent intent = new Intent(LoginHomeActivity.this, LoginActivity.class);
        startActivity(intent);
    }

    /**
     * 微信登录
     */
    public void wxlogin(View view) {
        WXEntryActivity.loginWeixin();
    }

    /**
     * 注册
     */
    public void registerHome(View view) {

        Intent intent = new Intent(LoginHomeActivity.this, RegisterActivityView.class);
        startActivity(intent);
    }


    @Subscribe
    public void onMessageEvent(WXUserInfo info) {

        if (null != info) {
            GsonBuilder builder = new GsonBuilder();
            Gson gson = builder.create();
            String json = gson.toJson(info);
            LogUtil.e("微信用户信息回调成功：" + json);
            //访问三方接口
            ThirdLoginModel model = new ThirdLoginModel();
            // Passes the openid, the Gson JSON of the whole object, the provider tag "WECHAT" and
            // info.toString().
            model.thirdLogin(LoginHomeActivity.this, info.getOpenid(), json, "WECHAT", info.toString());

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTime = System.currentTimeMillis();
            // Example: a press at t=10000 shows the hint and records the time; a press at t=11500
            // is 1500 ms later and exits. A press at t=12500 instead would show the hint again and
            // reset the time.
            if (currentTime - lastBackTime >= 2000) {
                Toast.makeText(this, "再按一次返回键，退出程序", Toast.LENGTH_SHORT).show();
                lastBackTime = currentTime;
            } else {
                AppManager.exitLogin();
                return true;
            }
        }

        // Other keys, and a first Back press, return false without calling super.onKeyDown.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }
}
