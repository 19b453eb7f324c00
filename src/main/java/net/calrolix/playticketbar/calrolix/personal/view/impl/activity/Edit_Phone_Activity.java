/*
 * Lets the user change the account phone number in two steps: request a verification code for a
 * new 11-digit number, then submit that number with the code. The code request's callbacks and the
 * countdown timer thread only post message codes to mHandler, which restyles the code button
 * through setAddAuthCode. A successful send starts a once-per-second countdown from 60 that keeps
 * the button disabled. A successful change stores the returned user and closes the screen.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.sign.Sign;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.login.bean.UserLoginBean;
import net.calrolix.playticketbar.calrolix.personal.model.NoMvpModel;

//修改手机号码
public class Edit_Phone_Activity extends BaseActivity {
    @Bind(R.id.wq_phone)
    EditText wqPhone;
    @Bind(R.id.wq_authcode)
    EditText wqAuthcode;
    @Bind(R.id.addAuthCode)
    TextView addAuthCode;
    @Bind(R.id.registerOK)
    Button registerOK;
    private Timer timer;// 计时器
    /**
     * index is the value the countdown restarts from, and codeTime is the live counter, reset to
     * index when it runs out.
     */
    private int index = 60; // 计时开始时间
    private int codeTime = index; // 倒计时时间
    private NoMvpModel model;
    /**
     * Built on the main thread during construction, so its messages run on the UI thread and may
     * touch views. arg1 of message 1 carries the seconds to show.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:// 发送验证码成功
                    ToastUtils.showShort(App.context, "验证码已发送到您的手机请注意查收！");
                    // A new Timer is made for each send because MyTask cancels the old one when
                    // the countdown ends. The first tick comes after one second.
                    timer = new Timer();
                    timer.schedule(new MyTask(), 1000, 1000);
                    break;
                case 1:// 倒计时中
                    setAddAuthCode(2, " " + msg.arg1 + " S ");
                    break;
                case 2:// 倒计时结束，可重新获取验证码
                    setAddAuthCode(1, "重新获取验证码");
                    break;
                case 3://  点击获取验证码失败，恢复到起始状态

                    // State 0 re-enables the button but leaves its current text unchanged.
                    setAddAuthCode(0, null);
                    break;
            }
        }
    };

    @Override
    public int getContentId() {
        return R.layout.activity_edit_phone;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        TitleManager.showBlueTitle(this, "修改手机号码", null, -1, null, 0);
        model = new NoMvpModel();
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.addAuthCode, R.id.registerOK})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addAuthCode:
                // Spaces are removed anywhere in the input, so a number typed in space-separated
                // groups still counts as 11 characters.
                String phoneNu = wqPhone.getText().toString().replace(" ", "");
                if (phoneNu == null || phoneNu.equals("")) {
                    ToastUtils.showShort(this, "手机号码不能为空！");
                    return;
                }
                if (phoneNu.length() != 11) {
                    ToastUtils.showShort(this, "请填入正确的手机号码！");
                    return;
                }
                if (phoneNu.equals(UserManager.getInstance().getUser().getMobile())) {
                    ToastUtils.showShort(this, "当前手机号码与您的手机号码一致不需要修改！");
                    return;
                }
                // Disables the button before the request goes out so it cannot be sent twice. Any
                // failure sends message 3 to turn it back on.
                setAddAuthCode(3, null);
                codeRequest(phoneNu);
                break;

            case R.id.registerOK:
                String phone = wqPhone.getText().toString().replace(" ", "");
                // The code is only trimmed at its ends, while the phone number loses its inner
                // spaces as well.
                String code = wqAuthcode.getText().toString().trim();
                if (phone != null && !phone.equals("") && code != null && !code.equals("")) {
                    if (phone.length() != 11) {
                        ToastUtils.showShort(this, "请填入正确的手机号码！");
                        return;
                    }
                    if (phone.equals(UserManager.getInstance().getUser().getMobile())) {
                        ToastUtils.showShort(this, "当前手机号码与您的手机号码一致不需要修改！");
                        return;
                    }
                    // The loading dialog shown here is dismissed by registerRequest on every path
                    // it takes.
                    LoadManager.showLoad(this, "修改手机号码中");
                    registerRequest(phone, code);
                } else {
                    ToastUtils.showShort(this, "手机号码和验证码不能为空！");
                }
                break;
        }
    }

    /**
     * The same map is passed to Sign.headerMap to build the headers and is also sent as the
     * request parameters.
     */
    private void codeRequest(String phoneNu) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phoneNu);
        map.put("type", "3");
        if (!NetWorkUtil.isNetWorkConnected(App.context)) {
            ToastUtils.showShort(App.context, App.context.getResources().getString(R.string.networkNo));
            // Without a network the button was already disabled in onClick, so message 3 restores
            // it.
            mHandler.sendEmptyMessage(3);
            return;
        }
        model.authCodeRequest(Sign.headerMap(map), map, new ApiCallBack<String>() {
            @Override
            public void onSucc(String json) {
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void onFail() {
                mHandler.sendEmptyMessage(3);
            }

            @Override
            public void onMessage(int code, String json) {
                mHandler.sendEmptyMessage(3);
            }
        });
    }

    /**
     * Runs on the Timer's own thread. Each tick posts the current value and then decrements it.
     * The ticks show 60 down to 1, and on the tick that brings codeTime to 0, the task cancels the
     * timer, resets codeTime to 60 and posts message 2 right after that last value.
     */
    class MyTask extends TimerTask {//计时器

        public void run() {
            mHandler.sendMessage(mHandler.obtainMessage(1, codeTime, 0));
            codeTime--;
            if (codeTime <= 0) {
                timer.cancel();
                codeTime = index;
                mHandler.sendEmptyMessage(2);
            }

        }
    }

    /**
     * Number 0 enables the button and keeps its text. Number 1 enables it and sets the text.
     * Number 2 disables it, greys it out and sets the text. Any other number disables and greys it
     * but keeps the text.
     */
    public void setAddAuthCode(int number, String info) {

        if (number == 0) {
            addAuthCode.setEnabled(true);
            addAuthCode.setTextColor(Color.parseColor("#248dff"));
            addAuthCode.setBackgroundResource(R.drawable.button_circular_bead_white);

        } else if (number == 1) {
            addAuthCode.setEnabled(true);
            addAuthCode.setTextColor(Color.parseColor("#248dff"));
            addAuthCode.setBackgroundResource(R.drawable.button_circular_bead_white);
            addAuthCode.setText(info);
        } else if (number == 2) {
            addAuthCode.setEnabled(false);
            addAuthCode.setTextColor(Color.parseColor("#b2b2b3"));
            addAuthCode.setBackgroundResource(R.drawable.button_circular_bead_whitehb);
            addAuthCode.setText(info);
        } else {
            addAuthCode.setEnabled(false);
            addAuthCode.setTextColor(Color.parseColor("#b2b2b3"));
            addAuthCode.setBackgroundResource(R.drawable.button_circular_bead_whitehb);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timer stays null until the first code is sent successfully, and cancelling it here stops
        // further ticks.
        if (timer !=null){
            timer.cancel();
        }
    }

    private void registerRequest(String phoneNu, String code) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phoneNu);
        map.put("code", code);
        //网络连接
        if (!NetWorkUtil.isNetWorkConnected(this)) {
            ToastUtils.showShort(this, App.context.getResources().getString(R.string.networkNo));
            LoadManager.dismissLoad();
            return;
        }
        model.editPhoneReuest(Sign.headerMap(map), map, new ApiCallBack<UserLoginBean>() {
            @Override
            public void onSucc(UserLoginBean user) {
                ToastUtils.showShort(Edit_Phone_Activity.this, "手机号码修改成功！");
                // Replaces the stored user with the one the server returned before the screen
                // closes.
                UserManager.getInstance().saveUser(user);
                LoadManager.dismissLoad();
                finish();
            }

            @Override
            public void onFail() {
                LoadManager.dismissLoad();
            }

            // A failure or server message only dismisses the dialog and shows no toast, leaving
            // the screen open for another try.
            @Override
            public void onMessage(int code, String json) {
                LoadManager.dismissLoad();
            }
        });
    }
}
