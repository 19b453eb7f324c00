/*
 * Presenter for the registration screen that validates input, calls the model for an SMS
 * verification code and for registration, and reports back through toasts, the view and new
 * activities. Network callbacks and the countdown timer never touch the view directly; they post
 * the codes 0 to 3 to mHandler, which is the only code that calls setAddAuthCode. A successful
 * code request starts a Timer whose MyTask counts codeTime down once per second, and onDestroyCode
 * should be called when the screen goes away so the timer stops posting.
 */
package net.calrolix.playticketbar.calrolix.login.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.sign.Sign;
import net.calrolix.playticketbar.calrolix.base.utils.LogUtil;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.PassWordFormatUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.login.bean.UserLoginBean;
import net.calrolix.playticketbar.calrolix.login.model.IRegisterActivityModel;
import net.calrolix.playticketbar.calrolix.login.model.impl.RegisterActivtyModel;
import net.calrolix.playticketbar.calrolix.login.view.IRegisterActivityView;
import net.calrolix.playticketbar.calrolix.login.view.impl.LoginActivity;
import net.calrolix.playticketbar.calrolix.login.view.impl.PerfectionDatumActivityView;

/**
 * 注册界面P层
 */

public class RegisterActivityPresenter extends BasePresenter<IRegisterActivityView> {


    private static final String TAG = "RegisterActivityPresent";

    /**
     * Countdown length in seconds, used both as the first value of codeTime and as the value it is
     * reset to when a countdown ends.
     */
    private int index = 60;
    /**
     * Seconds left in the current countdown; MyTask changes it on the Timer thread and passes a
     * copy to the handler in arg1.
     */
    private int codeTime = index;
    /**
     * Created anew each time a code is sent; cancelled either by MyTask when the count reaches
     * zero or by onDestroyCode.
     */
    private Timer timer;
    private Context context;


    public RegisterActivityPresenter(Context context) {
        this.context = context;
    }

    //M层
    private IRegisterActivityModel registerActivityModel = new RegisterActivtyModel();

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the presenter, so
     * Timer and callback threads route view updates through it. Code 0 means the code was sent, 1
     * is a countdown tick, 2 means the countdown finished and 3 resets the button.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    ToastUtils.showShort(context, "验证码已发送到您的手机请注意查收！");
                    timer = new Timer();
                    // The first tick runs after a 1 s delay and later ticks follow every 1 s.
                    timer.schedule(new MyTask(), 1000, 1000);
                    break;
                case 1:
                    if (mView != null) {
                        // arg1 carries the remaining seconds, so a tick with 60 shows " 60 S ".
                        mView.setAddAuthCode(2, " " + msg.arg1 + " S ");
                    }
                    break;
                case 2:
                    if (mView != null) {
                        mView.setAddAuthCode(1, "重新获取验证码");
                    }
                    break;
                case 3:
                    if (mView != null) {
                        mView.setAddAuthCode(0, null);
                    }
                    break;
            }
        }
    };

    /**
     * 校验手机号并获取验证码
     */
    public void acquireAuthCode(String phone , final String json , final String type) {
        // A null or empty phone and a phone whose length is not 11 both show a toast and send 3.
        // Only the length is checked, not whether the characters are digits.
        if (phone == null || phone.equals("")){
            ToastUtils.showShort(context, "手机号码不能为空！");
            mHandler.sendEmptyMessage(3);
        } else if (phone.length() != 11) {
            ToastUtils.showShort(context, "请输入正确的手机号码！");
            mHandler.sendEmptyMessage(3);
        } else {
            requestCode(phone,json,type);
        }
    }

    /**
     * 请求验证码
     */
    private void requestCode(String phone , final String json , final String type) {
        Map<String, String> authCodeMap = new HashMap<>();
        authCodeMap.put("phone", phone);
        // The request always sends type "1"; the type argument is only forwarded to LoginActivity
        // in the 1008 case.
        authCodeMap.put("type", "1");

        if (NetWorkUtil.isNetWorkConnected(context)) {
            // The signed headers are built from the same map that is sent as parameters, so both
            // must describe identical values.
            registerActivityModel.authCodeRequest(Sign.headerMap(authCodeMap), authCodeMap, new ApiCallBack<String>() {
                @Override
                public void onSucc(String obj) {
                    mHandler.sendEmptyMessage(0);
                }

                @Override
                public void onFail() {
                    mHandler.sendEmptyMessage(3);
                }

                @Override
                public void onMessage(int code, String s) {
                    // For server code 1008 with non-empty json, LoginActivity is opened and
                    // receives json and type as extras. Every message code still resets the button
                    // afterwards.
                    if (code == 1008) {
                        if (!TextUtils.isEmpty(json)){
                            Intent intent = new Intent(context, LoginActivity.class);
                            intent.putExtra("json", json);
                            intent.putExtra("type", type);
                            context.startActivity(intent);
                        }
                    }
                    mHandler.sendEmptyMessage(3);
                }
            });
        } else {
            ToastUtils.showShort(context, context.getResources().getString(R.string.networkNo));
            mHandler.sendEmptyMessage(3);
        }
    }

    /* 验证码倒计时任务 */
    class MyTask extends TimerTask {
        @Override
        public void run() {
            // With codeTime 60 the first tick shows 60 and stores 59. The tick that shows 1 leaves
            // 0, so the timer is cancelled, codeTime goes back to 60 and code 2 restores the retry
            // text: 60 ticks in total.
            mHandler.obtainMessage(1, codeTime, 0).sendToTarget();
            codeTime--;
            if (codeTime <= 0) {
                timer.cancel();
                codeTime = index;
                mHandler.sendEmptyMessage(2);
            }
        }
    }


    /**
     * 注册提交数据验证
     */
    public void registerSubmit(String phone,
                               String authCode,
                               String firstPwd,
                               String inviteCode, String openId, String thirdLoginType) {
        // The checks run in order and only the first failure is reported; none of them reaches the
        // network.
        if (phone == null || phone.equals("") || authCode == null || authCode.equals("") || firstPwd == null || firstPwd.equals("")) {
            ToastUtils.showShort(context, "手机号码、验证码和密码不能为空！");
        } else if (phone.length() != 11) {
            ToastUtils.showShort(context, "请输入正确的手机号码！");
            mHandler.sendEmptyMessage(3);
        } else if (firstPwd.length() < 8 || firstPwd.length() > 16) {
            // The bounds are inclusive, so 8 and 16 characters pass while 7 or 17 are rejected
            // before the letter-and-digit check.
            ToastUtils.showShort(context, "请输入8-16位密码！");
        } else if (!PassWordFormatUtil.isLetterDigit(firstPwd)) {
            ToastUtils.showLong(context, "密码必须为8～16位字母和数字组合");
        } else {
            // The loading dialog opens here and every path in requestRegisterSubmit dismisses it,
            // including the no-network branch.
            LoadManager.showLoad(context, "正在注册");
            requestRegisterSubmit(phone, authCode, firstPwd, inviteCode, openId, thirdLoginType);
        }
    }


    /**
     * 请求注册接口
     *
     * @param phone     手机号
     * @param authCode  验证码
     * @param firstPwd  注册密码
     * @param inviteCode  邀请码
     */
    private void requestRegisterSubmit(String phone, String authCode, final String firstPwd, String inviteCode, String openId, String thirdLoginType) {
        Map<String, String> registerParams = new HashMap<>();
        // The third-party fields are added only when openId is non-null; thirdLoginType is stored
        // as given, even if it is null.
        if (openId != null){
            registerParams.put("thirdLoginType", thirdLoginType);
            registerParams.put("thirdLoginData", openId);
            registerParams.put("platfrom", "Android");
        }
        registerParams.put("phone", phone);
        registerParams.put("code", authCode);
        registerParams.put("password", firstPwd);
        registerParams.put("inviteCode", inviteCode);
        String deviceInfo = Build.MODEL;
        // With a MODEL of "X1" the request gets reDeviceInfo "AndroidX1"; an empty model leaves
        // the key out.
        if (!TextUtils.isEmpty(deviceInfo)){
            registerParams.put("reDeviceInfo", "Android" + deviceInfo); // 设备型号
        }

        if (NetWorkUtil.isNetWorkConnected(context)) {
            registerActivityModel.registerRequest(Sign.headerMap(registerParams), registerParams, new ApiCallBack<UserLoginBean>() {
                @Override
                public void onSucc(UserLoginBean userLoginBean) {
                    ToastUtils.showShort(context, context.getResources().getString(R.string.registerOK));
                    LogUtil.i(userLoginBean.toString());
                    // The returned user is saved before the next activity starts, so that screen
                    // can read it from UserManager.
                    UserManager.getInstance().saveUser(userLoginBean);
                    context.startActivity(new Intent(context, PerfectionDatumActivityView.class));
                    LoadManager.dismissLoad();
                }

                @Override
                public void onFail() {
                    LoadManager.dismissLoad();
                }

                @Override
                public void onMessage(int code, String s) {
                    // Server messages only close the dialog and show nothing further here.
                    LoadManager.dismissLoad();
                }
            });
        } else {
            ToastUtils.showShort(context, context.getResources().getString(R.string.networkNo));
            LoadManager.dismissLoad();
        }
    }

    public void onDestroyCode() {
        // This stops MyTask from posting further ticks but leaves codeTime where it stopped.
        if (timer != null) {
            timer.cancel();
        }
    }
}
