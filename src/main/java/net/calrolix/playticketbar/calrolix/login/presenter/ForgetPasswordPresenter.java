/*
 * Drives the forgot-password screen: it checks the phone number, asks the model to send an SMS
 * code, runs a 60-second countdown on the code button, and then submits the reset and opens the
 * success screen. The model callbacks and the TimerTask only post message codes 0 to 3 to
 * mHandler, and the handler makes every change to the view. codeTime is shared between the Timer
 * thread and the handler, which receives each value as arg1 of a message. onDestroyCode cancels
 * the running countdown and is meant to be called when the screen goes away.
 */
package net.calrolix.playticketbar.calrolix.login.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.sign.Sign;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.PassWordFormatUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.login.model.IForgetPasswordActivityModel;
import net.calrolix.playticketbar.calrolix.login.model.impl.ForgetPasswordActivtyModel;
import net.calrolix.playticketbar.calrolix.login.view.IForgetPasswordActivityView;
import net.calrolix.playticketbar.calrolix.personal.view.ChangePwdSuccessActivity;

/**
 *@decription 忘记密码界面Presenter层实现类
 */

public class ForgetPasswordPresenter extends BasePresenter<IForgetPasswordActivityView> {
    /**
     * Length of one countdown in seconds; codeTime is set back to this value after each countdown
     * ends.
     */
    private int  index = 60;
    /**
     * Seconds left in the current countdown, decremented on the Timer thread by MyTask.
     */
    private int codeTime = index;
    /**
     * A new Timer is created each time a code is sent (message 0), so this holds only the most
     * recent one.
     */
    private Timer timer;

    private Context context;
    /**
     * Created without a Looper argument, so it binds to the Looper of the thread that builds the
     * presenter, and Timer-thread messages are handled there. Codes: 0 means the code was sent, 1
     * is a tick, 2 means the countdown ended, 3 resets the button.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Starts ticking after a one-second delay and repeats every second.
                case 0:
                    ToastUtils.showShort(context, "验证码已发送到您的手机请注意查收！");
                    timer = new Timer();
                    timer.schedule(new MyTask(), 1000, 1000);
                    break;
                case 1:
                    if(mView!=null){
                        // State 2 shows the seconds left: the first tick carries 60 and shows " 60
                        // S ", and the last carries 1.
                        mView.setAddAuthCode(2, " " + msg.arg1 + " S ");
                    }
                    break;
                case 2:
                    if(mView!=null){
                        // State 1 shows the retry label once the countdown has run out.
                        mView.setAddAuthCode(1, "重新获取验证码");
                    }
                    break;
                case 3:
                    if(mView!=null){
                        // State 0 with no text restores the button after a rejected phone number
                        // or a failed request.
                        mView.setAddAuthCode(0, null);
                    }
                    break;
            }

        }
    };


    private IForgetPasswordActivityModel forgetPasswordActivityModel = new ForgetPasswordActivtyModel();

    public ForgetPasswordPresenter(Context context) {
        this.context = context;
    }



    /**
     * 获取验证码
     *
     * @param phone 手机号码
     */
    public void acquireAuthCode(String phone) {
        // A null or empty phone takes the else branch.
        if (phone != null && !phone.equals("")) {
            // Only the length is checked, so any 11 characters pass.
            if (phone.length() != 11) {
                ToastUtils.showShort(context, "请输入正确的手机号码！");
                // Each rejection path posts 3 so the button returns to its initial state.
                mHandler.sendEmptyMessage(3);

                return;
            }
            requestCode(phone);
        } else {
            ToastUtils.showShort(context, "手机号码不能为空！");
            mHandler.sendEmptyMessage(3);
        }
    }

    private void requestCode(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        // mView must be attached here, because unlike the handler this line does not check it for
        // null.
        map.put("type", mView.getTypeCode());
        // When offline, the button is reset and no request is sent.
        if (!NetWorkUtil.isNetWorkConnected(context)) {
            ToastUtils.showShort(context, context.getResources().getString(R.string.networkNo));
            mHandler.sendEmptyMessage(3);
            return;
        }
        // The headers are built from the same parameter map, so every field is put before this
        // call.
        forgetPasswordActivityModel.authCodeRequest(Sign.headerMap(map), map, new ApiCallBack<String>() {
            @Override
            public void onSucc(String data) {
                // The callback only posts a message; the toast and the timer start run in the
                // handler.
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void onFail() {
                // Both failure paths reset the button, and the server's message is not shown here.
                mHandler.sendEmptyMessage(3);
            }

            @Override
            public void onMessage(int code, String message) {
                mHandler.sendEmptyMessage(3);
            }
        });
    }

    /**
     * 忘记密码请求提交
     *
     * @param phone   手机号
     * @param authnum 验证码
     * @param pwd     密码
     */
    public void forgetPasswordSubmit(String phone, String authnum, String pwd) {
        // All three values must be non-null and non-empty; otherwise a single combined toast is
        // shown.
        if (phone != null && !phone.equals("") && authnum != null && !authnum.equals("") && pwd != null && !pwd.equals("")) {
            if (phone.length() != 11) {
                ToastUtils.showShort(context, "请输入正确的手机号码！");
                mHandler.sendEmptyMessage(3);
                return;
            }
            // Allowed lengths are 8 to 16 inclusive, so 7 or 17 characters are rejected.
            if (pwd.length() < 8 || pwd.length() > 16) {
                ToastUtils.showShort(context, "请输入8-16位密码！");
                return;
            }
            if (!PassWordFormatUtil.isLetterDigit(pwd)) {
                ToastUtils.showLong(context, "密码必须为8～16位字母和数字组合");
                return;
            }

            // The loading dialog appears only after every local check passes, and
            // forgetPasswordSubmitRequest dismisses it on each way out.
            LoadManager.showLoad(context, "正在修改密码中");
            forgetPasswordSubmitRequest(phone, authnum, pwd);
        } else {
            ToastUtils.showShort(context, "手机号码、验证码和密码不能为空！");
        }
    }

    private void forgetPasswordSubmitRequest(String username, String code, String pwd) {

        Map<String, String> map = new HashMap<>();
        // The server expects the phone under "username" here, not under "phone" as in requestCode.
        map.put("username", username);
        map.put("code", code);
        map.put("pwd", pwd);
        map.put("type", mView.getTypeCode());

        // Offline: the dialog shown by forgetPasswordSubmit is dismissed before returning.
        if (!NetWorkUtil.isNetWorkConnected(context)) {
            ToastUtils.showShort(context, context.getResources().getString(R.string.networkNo));
            LoadManager.dismissLoad();
            return;
        }
        forgetPasswordActivityModel.forgetPasswordRequest(Sign.headerMap(map), map, new ApiCallBack<String>() {
            @Override
            public void onSucc(String data) {
                LoadManager.dismissLoad();
                ToastUtils.showShort(context, context.getResources().getString(R.string.forgetPasswordOK));
                // Opens the success screen from the stored context, and the current screen is not
                // finished here.
                Intent intent = new Intent(context, ChangePwdSuccessActivity.class);
                context.startActivity(intent);

            }

            @Override
            public void onFail() {
                // On failure the dialog is only dismissed and the user stays on the form.
                LoadManager.dismissLoad();
            }

            @Override
            public void onMessage(int code, String message) {

                LoadManager.dismissLoad();
            }
        });
    }

    /**
     * 销毁timer
     */
    public void onDestroyCode() {
        // timer stays null until the first code is sent. Cancelling it stops further ticks but
        // does not reset codeTime.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * 短信验证码计时器
     */

    class MyTask extends TimerTask {

        /**
         * Runs on the Timer's own thread, so view updates go through mHandler.
         */
        @Override
        public void run() {
            // Sends the current value before decrementing it, so the values shown run from 60 down
            // to 1.
            mHandler.obtainMessage(1, codeTime, 0).sendToTarget();
            codeTime--;
            // After the tick that sends 1, codeTime reaches 0: the timer stops, codeTime goes back
            // to 60 for the next request, and message 2 restores the retry label.
            if (codeTime <= 0) {
                timer.cancel();
                codeTime = index;
                mHandler.sendEmptyMessage(2);
            }
        }
    }
}
