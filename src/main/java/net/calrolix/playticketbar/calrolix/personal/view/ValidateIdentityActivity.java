/*
 * Screen that verifies the user's identity with a phone number, ID card number, name and SMS code,
 * then opens the password screen. Tapping addAuthCode runs getCode, which disables the button and
 * requests a code, and each reply is turned into a Handler message. Message 0 starts a Timer whose
 * MyTask posts once a second to count down on the button. Submit checks the four fields and sends
 * them through indentityCardInfo, whose Rx chain calls back on the main thread. The Timer, the
 * countdown counter and mHandler are shared state that onDestroy tears down.
 */
package net.calrolix.playticketbar.calrolix.personal.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.sign.Sign;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.personal.model.NoMvpModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 功能:验证本人身份
 */
public class ValidateIdentityActivity extends BaseActivity  implements View.OnClickListener {
    @Bind(R.id.addAuthCode)
    TextView addAuthCode;
    @Bind(R.id.et_phone)
    EditText et_phone;
    @Bind(R.id.submit)
    TextView submit;
    @Bind(R.id.wq_authcode)
    EditText wq_authcode;
    @Bind(R.id.et_shenfenzheng)
    EditText et_shenfenzheng;
    @Bind(R.id.et_name)
    EditText et_name;

   private Timer timer;
   /**
    * Countdown length in seconds, and the value codeTime is reset to after each run.
    */
   private int index = 60;
   /**
    * Seconds left in the countdown. It is changed only on the Timer thread inside MyTask and
    * reaches the UI through message arg1.
    */
   private int codeTime = index;
   private NoMvpModel model;

    @Override
    public int getContentId() {
        return R.layout.activity_validate_indentity;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        // Drops queued countdown or reply messages so that none of them touches views after the
        // activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        TitleManager.showDefaultTitle(this,"验证本人身份");

        model = new NoMvpModel();

        addAuthCode.setOnClickListener(this);
        submit.setOnClickListener(this);

        // Masks the stored name for the hint by replacing everything but the last character with
        // one asterisk; for example, a stored name "ABC" gives num "AB" and the hint "*C".
        if(UserManager.getInstance().getUser().getIdName()!= null && !"".equals(UserManager.getInstance().getUser().getIdName())){
            String num = UserManager.getInstance().getUser().getIdName().substring(0,
                    UserManager.getInstance().getUser().getIdName().length() - 1);
            et_name.setHint(UserManager.getInstance().getUser().getIdName().replace(num, "*"));
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addAuthCode:
                //获取验证码
                getCode();
                break;
            case R.id.submit:
                // Spaces are stripped from every field before the empty checks, so input made only
                // of spaces counts as empty.
                String phone = et_phone.getText().toString().replace(" ", "");
               String idcard = et_shenfenzheng.getText().toString().replace(" ", "");
               String authcode = wq_authcode.getText().toString().replace(" ", "");
                String idname = et_name.getText().toString().replace(" ", "");

                // Checks run in the order phone, ID card, code, name, and the first empty field
                // shows its toast and stops the submit.
                if ("".equals(phone)) {
                    ToastUtils.showLong(this,"请输入电话号码！");
                    return;
                }

                if ("".equals(idcard)) {
                    ToastUtils.showLong(this,"请输入身份证号！");
                    return;
                }

                if ("".equals(authcode)) {
                    ToastUtils.showLong(this,"请输入验证码！");
                    return;
                }

                if ("".equals(idname)) {
                    ToastUtils.showLong(this,"请输入身份证名字！");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("phone", phone);
                map.put("code", authcode);
                map.put("idCard", idcard);
                map.put("idName", idname);
                indentityCardInfo(map, new ApiCallBack<String>() {
                    @Override
                    public void onSucc(String t) {
                        // On success the returned data t is not used, and the user moves on to
                        // InputPasswordActivity with both flags set to "1".
                        Intent intent = new Intent(ValidateIdentityActivity.this, InputPasswordActivity.class);
                        intent.putExtra("isSetting", "1");
                         intent.putExtra("isResetting", "1");
                        startActivity(intent);
                        ToastUtils.showLong(ValidateIdentityActivity.this,"onSucc");
                    }

                    @Override
                    public void onFail() {
                        ToastUtils.showLong(ValidateIdentityActivity.this,"验证失败,请稍后再试！");
                    }

                    @Override
                    public void onMessage(int code, String message) {
                        ToastUtils.showLong(ValidateIdentityActivity.this,message);
                    }
                });
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getCode () {
        // The button is disabled and greyed before anything else, so every failure path below must
        // send message 3 to restore it.
        addAuthCode.setEnabled(false);
        addAuthCode.setTextColor(Color.parseColor("#b2b2b3"));
        addAuthCode.setBackgroundResource(R.drawable.button_circular_bead_whitehb);
        Map<String, String> map = new HashMap<>();
        map.put("phone", et_phone.getText().toString());
        map.put("type", "7");
        //判断网络
        if (!NetWorkUtil.isNetWorkConnected(this)) {
            ToastUtils.showShort(this,getResources().getString(R.string.networkNo));
            mHandler.sendEmptyMessage(3);
            return;
        }

        // Sign.headerMap builds the headers from the same parameter map. Success sends 0, which
        // starts the countdown; onFail and onMessage both send 3, which leaves the button enabled
        // with its current text.
        model.authCodeRequest(Sign.headerMap(map), map, new ApiCallBack<String>() {
            @Override
            public void onSucc(String t) {
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void onFail() {
                mHandler.sendEmptyMessage(3);
            }

            @Override
            public void onMessage(int code, String message) {
                mHandler.sendEmptyMessage(3);
            }
        });
    }

    /**
     * 设置时间
     *
     * @param type
     * @param text
     */
    public void setAddAuthCode(int type, String text) {
        // Type 0 restores the enabled look and keeps the text, type 1 restores it and sets the
        // text, and type 2 disables, greys and sets the text. Any other type changes nothing.
        if (type == 0) {
            addAuthCode.setEnabled(true);
            addAuthCode.setTextColor(Color.parseColor("#248dff"));
            addAuthCode.setBackgroundResource(R.drawable.button_circular_bead_white);
        } else if (type == 1) {
            addAuthCode.setEnabled(true);
            addAuthCode.setTextColor(Color.parseColor("#248dff"));
            addAuthCode.setBackgroundResource(R.drawable.button_circular_bead_white);
            addAuthCode.setText(text);
        } else if (type == 2) {
            addAuthCode.setEnabled(false);
            addAuthCode.setTextColor(Color.parseColor("#b2b2b3"));
            addAuthCode.setBackgroundResource(R.drawable.button_circular_bead_whitehb);
            addAuthCode.setText(text);
        }
    }


    /**
     * Runs on the main thread, so ticks from the Timer thread can update the button here. Message
     * 0 means the code was sent, 1 is a tick with the seconds in arg1, 2 means the countdown
     * finished, and 3 means the request failed or there is no network.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    ToastUtils.showShort(ValidateIdentityActivity.this,"验证码已发送到您的手机请注意查收！");
                    timer = new Timer();
                    // The first tick comes after one second and then one comes every second, so
                    // the button reads "60 S" one second after the code is sent.
                    timer.schedule(new MyTask(), 1000, 1000);
                    break;
                case 1:
                    setAddAuthCode(2, msg.arg1 + " S ");
                    break;
                case 2:
                    setAddAuthCode(1, "重新获取验证码");
                    break;
                case 3:
                    setAddAuthCode(0, null);
                    break;
                default:
                    break;
            }
        }
    };

    class MyTask extends TimerTask {
        @Override
        public void run() {
            // The message carries the value from before the decrement. With index 60 the ticks
            // show 60 down to 1. After the tick showing 1, codeTime reaches 0, so the timer stops,
            // codeTime goes back to 60 and message 2 puts the retry text on the re-enabled button.
            mHandler.obtainMessage(1, codeTime, 0).sendToTarget();
            codeTime--;
            if (codeTime <= 0) {
                timer.cancel();
                codeTime = index;
                mHandler.sendEmptyMessage(2);
            }
        }
    }

    public void indentityCardInfo(Map<String, String> map, final ApiCallBack<String> callBack) {
        // The request runs on the io scheduler and results are observed on the main thread, so all
        // three callbacks may touch views.
        ApiManager.INDENTITYCARDINFO(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> entity) {
                        // A null entity maps to onFail. A code other than Constant.SUCCESS goes
                        // through Util.requestFail and then onMessage with the server message,
                        // which the submit handler shows as a toast.
                        if (entity != null) {
                            if (entity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(entity.getData());
                            } else {
                                Util.requestFail(entity.getCode(),entity.getMessage());
                                callBack.onMessage(entity.getCode(),entity.getMessage());
                            }
                        } else {
                            callBack.onFail();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any error in the chain also ends in onFail, so the caller sees the same
                        // outcome as for a null entity.
                        Util.requestFail();
                        callBack.onFail();
                    }
                });
    }
}
