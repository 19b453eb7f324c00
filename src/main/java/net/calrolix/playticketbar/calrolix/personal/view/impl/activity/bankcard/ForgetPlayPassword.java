/*
 * Resets the payment password after the user proves identity with an SMS code and an ID card
 * number. The phone field is filled from the logged-in user and locked. Tapping get-code sends
 * that number to ForgetPasswordActivtyModel, and tapping registerOK sends the phone, the code and
 * the ID number to BankModel, which opens PaymentCode_Activity on success. Network callbacks and
 * the Timer thread never touch views directly: they post numbered messages to mHandler, which
 * updates the get-code button through setAddAuthCode. The handler and MyTask share timer, codeTime
 * and index to run a 60-second countdown, and onDestroy cancels the timer.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity.bankcard;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.sign.Sign;
import net.calrolix.playticketbar.calrolix.base.utils.AddSpaceTextWatcher;
import net.calrolix.playticketbar.calrolix.base.utils.ClearEditText;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.login.bean.UserLoginBean;
import net.calrolix.playticketbar.calrolix.login.model.impl.ForgetPasswordActivtyModel;
import net.calrolix.playticketbar.calrolix.personal.model.BankModel;

/**
 * Description：修改支付密码
 */
public class ForgetPlayPassword extends BaseActivity {
    @Bind(R.id.wq_phone)
    EditText wqPhone;
    @Bind(R.id.wq_authcode)
    EditText wqAuthcode;
    @Bind(R.id.addAuthCode)
    TextView addAuthCode;
    @Bind(R.id.identity_card)
    ClearEditText identityCard;
    private AddSpaceTextWatcher asEditTexts;


    /*验证码60秒倒计时*/
    private Timer timer;
    /**
     * index is the countdown length in seconds and the value codeTime returns to; codeTime drops
     * by one on each tick.
     */
    private int index = 60;
    private int codeTime = index;

    @Override
    public int getContentId() {
        return R.layout.activity_forget_play_password;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        TitleManager.showDefaultTitle(this, "修改支付密码");
        UserLoginBean user = UserManager.getInstance().getUser();
        // With no logged-in user the phone field stays empty, and a later get-code tap stops with
        // a toast.
        if (user != null) {
            wqPhone.setText(user.getUsername());
        }
        // Spaces are stripped from this field before it is sent, so any spacing the watcher
        // applies never reaches the server.
        asEditTexts = new AddSpaceTextWatcher(identityCard, 21);
        asEditTexts.setSpaceType(AddSpaceTextWatcher.SpaceType.IDCardNumberType);
        // The phone field is locked, so the code is always requested for the logged-in account's
        // number.
        wqPhone.setEnabled(false);
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @OnClick({R.id.addAuthCode, R.id.registerOK})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addAuthCode:
                String phone = wqPhone.getText().toString().replace(" ", "");
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort(ForgetPlayPassword.this, "手机号码不存在！");
                    return;
                }
                requestCode(phone);
                break;
            case R.id.registerOK:

               payToResetThePassword();
                break;
        }
    }

    /**
     * 设置获取验证码按钮状态
     * state==0   恢复可点击（请求失败）
     * state==1   倒计时结束，可重新获取
     * state==2   倒计时中，不可点击
     *
     * @param state 按钮状态
     * @param text  按钮文字，state为0时不修改
     */
    private void setAddAuthCode(int state, String text) {
        // State 0 restores the enabled look but keeps the button's current text, which is why the
        // failure path can pass null.
        if (state == 0) {
            addAuthCode.setEnabled(true);
            addAuthCode.setTextColor(Color.parseColor("#248dff"));
            addAuthCode.setBackgroundResource(R.drawable.button_circular_bead_white);
        } else if (state == 1) {
            addAuthCode.setEnabled(true);
            addAuthCode.setTextColor(Color.parseColor("#248dff"));
            addAuthCode.setBackgroundResource(R.drawable.button_circular_bead_white);
            addAuthCode.setText(text);
        } else if (state == 2) {
            addAuthCode.setEnabled(false);
            addAuthCode.setTextColor(Color.parseColor("#b2b2b3"));
            addAuthCode.setBackgroundResource(R.drawable.button_circular_bead_whitehb);
            addAuthCode.setText(text);
        }
    }

    /**
     * 请求服务器获取验证码
     *
     * @param phone 手机号码
     */
    private void requestCode(String phone) {
        Map<String, String> rawMap = new HashMap<>();
        rawMap.put("phone", phone);
        rawMap.put("type", "8");
        if (!NetWorkUtil.isNetWorkConnected(ForgetPlayPassword.this)) {
            ToastUtils.showShort(ForgetPlayPassword.this, getResources().getString(R.string.networkNo));
            // Offline sends message 3, so the button returns to its enabled state and no countdown
            // starts.
            mHandler.sendEmptyMessage(3);
            return;
        }
        //网络正常
        final Map<String, String> headMap = Sign.headerMap(rawMap);
        // headMap comes from rawMap through Sign.headerMap, and authCodeRequest receives both
        // maps.
        ForgetPasswordActivtyModel model = new ForgetPasswordActivtyModel();
        model.authCodeRequest(headMap, rawMap, new ApiCallBack<String>() {
            @Override
            public void onSucc(String s) {
                // Success hands off to the main thread through message 0, which starts the
                // countdown there.
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void onFail() {
                mHandler.sendEmptyMessage(3);
            }

            @Override
            public void onMessage(int code, String info) {
                mHandler.sendEmptyMessage(3);
            }
        });
    }

    /**
     * 校验验证码与身份证号码后重置支付密码
     */

    private void payToResetThePassword() {
        String phone = wqPhone.getText().toString().replace(" ", "");
        String identityCode = wqAuthcode.getText().toString().replace(" ", "");
        // The code is checked before the ID number, so with both empty only the code prompt
        // appears.
        if (TextUtils.isEmpty(identityCode)) {
            ToastUtils.showShort(ForgetPlayPassword.this, "请输入验证码");
            return;
        }
        String cardNo = identityCard.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(cardNo)) {
            ToastUtils.showShort(ForgetPlayPassword.this, "请输入身份证号码");
            return;
        }
        // The loading dialog appears before the connectivity check, so the offline branch below
        // has to dismiss it.
        LoadManager.showLoad(this, "正在验证身份信息中");
        Map<String, String> headMap = new HashMap<>();
        // The phone, the code and the ID number travel together in one map under the keys phone,
        // code and cardNo.
        headMap.put("phone", phone);
        headMap.put("code", identityCode);
        headMap.put("cardNo", cardNo);
        if (!NetWorkUtil.isNetWorkConnected(ForgetPlayPassword.this)) {
            ToastUtils.showShort(ForgetPlayPassword.this, getResources().getString(R.string.networkNo));
            LoadManager.dismissLoad();
            return;
        }
        BankModel model = new BankModel();
        model.payToResetThePassword(headMap, new ApiCallBack<String>() {
            @Override
            public void onSucc(String s) {
                LoadManager.dismissLoad();
                Intent i = new Intent(ForgetPlayPassword.this, PaymentCode_Activity.class);
                i.putExtra("comInto", "1");
                startActivity(i);
                // finish() closes this screen after starting the next one, so it does not stay in
                // the back stack.
                finish();
            }

            @Override
            public void onFail() {
                LoadManager.dismissLoad();
            }

            @Override
            public void onMessage(int code, String info) {
                LoadManager.dismissLoad();
            }
        });


    }

    /*  验证码按钮状态更新*/
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message codes: 0 means the code was sent, 1 is a countdown tick with the seconds in
            // arg1, 2 means the countdown is over, and 3 means the request failed or the device is
            // offline.
            switch (msg.what) {
                case 0:
                    //验证码已发送，开始倒计时
                    ToastUtils.showShort(ForgetPlayPassword.this, "验证码已发送到您的手机请注意查收！");
                    // Cancelling any earlier timer before creating a new one keeps two countdowns
                    // from ticking into the same codeTime.
                    if (timer != null) {
                        timer.cancel();
                    }
                    // Resetting codeTime makes each new request count down from 60 again, however
                    // the previous countdown ended.
                    codeTime = index;
                    timer = new Timer();
                    // The first tick comes after one second, then one tick every second.
                    timer.schedule(new MyTask(), 1000, 1000);
                    break;
                case 1:
                    setAddAuthCode(2, " " + msg.arg1 + " S ");
                    break;
                case 2:
                    setAddAuthCode(1, "重新获取验证码");
                    break;
                case 3:
                    setAddAuthCode(0, null);
                    break;
            }
        }
    };

    /**
     * Runs on the Timer's background thread, so it only posts messages, and mHandler changes the
     * button on the main thread. With index 60 the label shows 60, 59, ... down to 1. On the tick
     * that shows 1, codeTime drops to 0, the timer is cancelled, codeTime resets to 60 and message
     * 2 restores the button.
     */
    class MyTask extends TimerTask {
        @Override
        public void run() {
            // codeTime goes into arg1 before the decrement, so the first tick shows the full 60.
            mHandler.obtainMessage(1, codeTime, 0).sendToTarget();
            codeTime--;//每秒递减
            if (codeTime <= 0) {
                timer.cancel();
                codeTime = index;
                mHandler.sendEmptyMessage(2);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops ticks from posting to the handler once the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }

    }

}
