/*
 * Handles login: it checks phone and password, sends the login request through the model, and on
 * success saves the user and prepares the local database. Next it fetches a RongCloud token with
 * RxJava, stores that token, opens MainActivity or the profile-completion screen depending on
 * registration status, and connects RongIM. The loading dialog shown in loginSubmit is dismissed
 * by offline handling, by login failure, by token failure or after navigation.
 * mView.logonOK(false) is called before the request, and logonOK(true) is called on each failure
 * path.
 */
package net.calrolix.playticketbar.calrolix.login.presenter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.HashMap;
import java.util.Map;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserSqlIte;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.sign.Sign;
import net.calrolix.playticketbar.calrolix.base.utils.LogUtil;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.SharedPreferencesUtils;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.login.bean.UserLoginBean;
import net.calrolix.playticketbar.calrolix.login.model.ILoginActivityModel;
import net.calrolix.playticketbar.calrolix.login.model.impl.LoginActivtyModel;
import net.calrolix.playticketbar.calrolix.login.view.ILoginActivityView;
import net.calrolix.playticketbar.calrolix.login.view.impl.PerfectionDatumActivityView;
import net.calrolix.playticketbar.server.SealAction;
import net.calrolix.playticketbar.ui.activity.MainActivity;
import net.calrolix.playticketbar.utils.RongToken;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * @decription 登录界面presenter实现类
 */

public class LoginActivityPresenter extends BasePresenter<ILoginActivityView> {
    private Context context;
    /**
     * Static, so all instances share it; it holds the last RongCloud token received.
     */
    private static String loginToken = "";
    private static final String TAG = "LoginActivity";

    private static final int GET_TOKEN = 6;

    private static final int SYNC_USER_INFO = 9;
    private static final int LOGIN = 5;
    /**
     * After requestLogin runs, this refers to the same map object as the login parameters.
     */
    private Map<String, String> rongMap = new HashMap<String, String>();


    private String connectResultId;
    private String phoneString;
    private String passwordString;


    private ILoginActivityModel loginActivityModel = new LoginActivtyModel();

    private SealAction action;

    private Gson gson;
    /**
     * SharedPreferences.Editor 对象
     */
    private SharedPreferences.Editor editor;

    public LoginActivityPresenter(Context context) {
        this.context = context;

    }


    /**
     * thirdLoginData and thirdLoginType are optional; an empty thirdLoginData leaves them out of
     * the request.
     */
    public void loginSubmit(String phone, String password, String thirdLoginData, String thirdLoginType) {
        if (phone != null && !phone.equals("") && password != null && !password.equals("")) {
            if (phone.length() != 11) {
                ToastUtils.showShort(context, "请输入正确的手机号码！");
                return;
            }
            // Only the length is checked here, with no letter-and-digit rule, unlike the password
            // reset.
            if (password.length() < 8 || password.length() > 16) {
                ToastUtils.showShort(context, "请输入8-16位密码！");
                return;
            }

            // The view is told login is not finished before the request starts, and each failure
            // path below reverses this.
            mView.logonOK(false);
            LoadManager.showLoad(context, "正在登录中");
            requestLogin(phone, password, thirdLoginData, thirdLoginType);
        } else {
            ToastUtils.showShort(context, "账号和密码不能为空！");
        }
    }

    private void requestLogin(String username, String password, String thirdLoginData, String thirdLoginType) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(thirdLoginData)) {
            map.put("thirdLoginType", thirdLoginType);
            map.put("thirdLoginData", thirdLoginData);
        }
        map.put("username", username);
        map.put("password", password);
        // rongMap shares this map object, so the device entry put next appears in it as well.
        rongMap = map;
        // The device model is appended with no separator, for example "Android" plus "Pixel 7"
        // gives "AndroidPixel 7".
        String mode = android.os.Build.MODEL;
        if (!TextUtils.isEmpty(mode)) {
            map.put("loDeviceInfo", "Android" + mode);
        }
        LogUtil.i("当前设备的型号：" + mode);

        // Offline: the dialog is dismissed and the view is re-enabled without sending a request.
        if (!NetWorkUtil.isNetWorkConnected(context)) {
            ToastUtils.showShort(context, context.getResources().getString(R.string.networkNo));
            LoadManager.dismissLoad();
            mView.logonOK(true);
            return;
        }
        loginActivityModel.loginRequest(Sign.headerMap(map), map, new ApiCallBack<UserLoginBean>() {
            @Override
            public void onSucc(UserLoginBean data) {
                ToastUtils.showShort(context, context.getResources().getString(R.string.loginOK));
                LogUtil.e("2019.12.30", "登录获取到的token");
                // The user is saved first so that getUserId reflects the new login, and the
                // database is set up only when that id is non-empty.
                UserManager.getInstance().saveUser(data);
                if (!TextUtils.isEmpty(UserManager.getInstance().getUserId())){
                    //初始化数据库
                    UserSqlIte.getInstance().init(context);
                }

                LogUtil.i(data.toString());
                // The loading dialog stays up on success; it is dismissed later in
                // processGetAccessTokenResult or in the token error handler.
                getRongToken(map, data);
            }

            @Override
            public void onFail() {
                LoadManager.dismissLoad();
                mView.logonOK(true);
            }

            @Override
            public void onMessage(int code, String message) {
                LoadManager.dismissLoad();
                mView.logonOK(true);
            }
        });
    }

    /**
     * Signs the token request with the same parameters used for login. The request runs on the io
     * scheduler and both callbacks run on the main thread, so they can start activities and touch
     * the view.
     */
    private void getRongToken(Map map, UserLoginBean data) {
        ApiManager.getRongToken(Sign.headerMap(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonObject>() {
                    @Override
                    public void call(JsonObject accessToken) {
                        processGetAccessTokenResult(accessToken, data);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.e("获取融云token报错:" + throwable.toString());
                        LoadManager.dismissLoad();
                        // Checks that the view is still attached before re-enabling it, since the
                        // view may be detached when the error arrives.
                        if (mView != null) {
                            mView.logonOK(true);
                        }
                    }
                });

    }

    /**
     * Serializes the JsonObject back to text and parses it as BaseEntity<RongToken>. The TypeToken
     * keeps the generic type that erasure would otherwise lose.
     */
    private void processGetAccessTokenResult(JsonObject jsonObject, UserLoginBean data) {
        String json = jsonObject.toString();
        BaseEntity<RongToken> rongTokenBaseEntity = App.getGson().fromJson(json, new TypeToken<BaseEntity<RongToken>>() {
        }.getType());
        RongToken rongToken = rongTokenBaseEntity.getData();
        // The token is kept both in the static field and in preferences under "rongtoken".
        loginToken = rongToken.getToken();
        SharedPreferencesUtils.saveString(context, "rongtoken", loginToken);
        Log.e("2018.4.27", "登陆时获取到的token");


        // 注册状态为2时进入主页，否则进入完善资料界面
        if (data.getRegisterStatus() == 2) {
            context.startActivity(new Intent(context, MainActivity.class));
        } else {
            context.startActivity(new Intent(context, PerfectionDatumActivityView.class));
        }
        // The charge value is turned into text by string concatenation and stored under
        // "wanquanbi".
        SharedPreferencesUtils.saveString(context, "wanquanbi", data.getWqMoneyCharge() + "");
        LoadManager.dismissLoad();
        // Connects after navigation has started. The callbacks are empty, so the connection result
        // does not change the login flow.
        RongIM.connect(loginToken, new RongIMClient.ConnectCallback() {
            /**
             * 连接融云成功
             * @param userId 当前 token 对应的用户 id
             */
            @Override
            public void onSuccess(String userId) {
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus code) {
            }
        });
        Log.e("xxx", "中点");

    }

}
