/*
 * Verifies the reserved phone number when binding a bank card. The intent supplies the card, phone
 * number, ID number and an optional withdrawal parameter map, and an SMS code is requested as soon
 * as the screen opens. On submit, when isWithdraw is "1" the code is added to the incoming map and
 * sent to the withdrawal API; otherwise the card details and code go to the card-binding API.
 * Network callbacks and the Timer thread only post numbered messages to mHandler, which drives the
 * resend button through setAddAuthCode. The countdown value codeTime is shared between MyTask and
 * that handler.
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.eventbus.EventMsg;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.sign.Sign;
import net.calrolix.playticketbar.calrolix.base.utils.CustomDialog;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.personal.bean.BankFistBind;
import net.calrolix.playticketbar.calrolix.personal.bean.CardNo;
import net.calrolix.playticketbar.calrolix.personal.model.BankModel;
import net.calrolix.playticketbar.calrolix.personal.model.NoMvpModel;
import net.calrolix.playticketbar.calrolix.personal.view.BindCardSuccessActivity;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/*
* 绑定银行卡 验证手机号
* */
public class VerifyPhoneBank extends BaseActivity {

    /**
     * The user types the SMS code here; spaces are stripped before it is checked or sent.
     */
    @Bind(R.id.wq_authcode)
    EditText wqAuthcode;
    @Bind(R.id.doNotGet)
    TextView doNotGet;
    @Bind(R.id.addAuthCode)
    TextView addAuthCode;
    @Bind(R.id.phone)
    TextView phoneShow;
    private String phone;   //手机号码
    /**
     * Created anew on each successful code request, and cancelled when the countdown ends or the
     * activity is destroyed.
     */
    private Timer timer;
    private int index = 60; //倒计时60
    /**
     * Seconds left in the running countdown. MyTask decrements it on the Timer thread and resets
     * it to index once it reaches 0.
     */
    private int codeTime = index; //倒计时60
    /**
     * Withdrawal request parameters from the "map" extra. It is only used when isWithdraw is "1",
     * and the submit handler adds the "code" entry to it.
     */
    Map<String, String> map;
    private NoMvpModel model;
    private BankModel modelBank;
    /**
     * Card details from the "card" extra, used to build the binding request and to put the bank
     * name on the success screen.
     */
    private CardNo cardId;
    String shenfenzheng = "";  //用户身份证号
    /**
     * "1" selects the withdrawal flow in bindView and on submit; any other value, including null,
     * selects card binding.
     */
    String isWithdraw = "";
    /**
     * Sent as "type" with every code request: "9" for the withdrawal flow, "7" otherwise.
     */
    String type = "";
    @Override
    public int getContentId() {
        return R.layout.activity_verify_phone_bank;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        AppManager.addActivityLogin(this);
        TitleManager.showDefaultTitle(this, "验证手机号");
        cardId = (CardNo) getIntent().getSerializableExtra("card");
        isWithdraw = getIntent().getStringExtra("isWithdraw");
        map = (Map<String, String>) getIntent().getSerializableExtra("map");
        phone = getIntent().getStringExtra("phone");
        shenfenzheng = getIntent().getStringExtra("idCard");

        phoneShow.setText(getPhoneXing(phone) + ",请按提示操作。");
        model = new NoMvpModel();
        modelBank = new BankModel();
        if ("1".equals(isWithdraw)) {
            type = "9";
        } else {
            type = "7";
        }
        // The request disables the resend button, so it stays disabled until the request fails or
        // the countdown ends.
        getCode();
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    /**
     * Masks positions 3 to 6 with '*', so "13812345678" becomes "138****5678". Null or empty
     * input, or input of six characters or fewer, returns an empty string, and the label then
     * shows only the prompt text.
     */
    private String getPhoneXing(String s) {
        StringBuilder phone = new StringBuilder();
        if (TextUtils.isEmpty(s)) {
            return phone.toString();
        }
        if (s.length() <= 6) {
            return phone.toString();
        }
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (i >= 3 && i <= 6) {
                phone.append('*');
            } else {
                phone.append(c);
            }
        }
        return phone.toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * One click handler serves the resend link, the submit button and the help link, dispatched on
     * the clicked view's id.
     */
    @OnClick({R.id.addAuthCode, R.id.submit, R.id.doNotGet})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addAuthCode:
                getCode();
                break;
            case R.id.submit:  //绑定银行卡
                // Spaces are removed so the code is sent without them; an empty result stops here
                // with a toast.
                String code = wqAuthcode.getText().toString().replace(" ", "");
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShort(VerifyPhoneBank.this, "请输入验证码");
                    return;
                }
                if ("1".equals(isWithdraw)) {
                    //用户重新绑定银行卡提现
                    map.put("code", wqAuthcode.getText().toString().replace(" ", ""));
                    createWithdrawal(map, new ApiCallBack<String>() {
                        @Override
                        public void onSucc(String data) {
                            Intent verifyPhoneIntent = new Intent(mContext, BindCardSuccessActivity.class);
                            verifyPhoneIntent.putExtra("cardname", "提现成功");
                            mContext.startActivity(verifyPhoneIntent);
                            finish();
                            ToastUtils.showLong(VerifyPhoneBank.this, "提现成功");
                        }

                        @Override
                        public void onFail() {
                            finish();
                            ToastUtils.showLong(VerifyPhoneBank.this, "提现失败");
                        }

                        @Override
                        public void onMessage(int code, String message) {
                            finish();
                            ToastUtils.showLong(VerifyPhoneBank.this, message);
                        }
                    });
                } else {
                    bindingBankCard(code);
                }
                break;
            case R.id.doNotGet:
                // This only shows an informational dialog; no request is made.
                CustomDialog.showCustomRightMessageTileEdit2(VerifyPhoneBank.this, "收不到验证码", "验证码已发送至你的银行预留手机号。\n1、请确认当前是否使用预留手机号码。\n2、轻查看短信是否被手机安全软件拦截。\n3、若预留号码已停用，请联系银行客户咨询9555.\n4、获取更多帮助可联系示例客服 0000-00000000", "知道了");
                break;
        }
    }


    /*
    * 获取验证码
    * */
    private void getCode() {
        // The button is disabled before the request so it cannot be tapped again while a code is
        // pending; message 3 re-enables it on any failure.
        addAuthCode.setEnabled(false);  //button不可点击
        addAuthCode.setTextColor(Color.parseColor("#b2b2b3"));
        addAuthCode.setBackgroundResource(R.drawable.button_circular_bead_whitehb);

        Map<String, String> codemap = new HashMap<>();
        codemap.put("phone", phone);
        codemap.put("type", type);

        // With no network, message 3 re-enables the button at once instead of waiting for a
        // callback.
        if (!NetWorkUtil.isNetWorkConnected(VerifyPhoneBank.this)) {
            ToastUtils.showShort(this, getResources().getString(R.string.networkNo));
            mHandler.sendEmptyMessage(3);
            return;
        }
        // Success posts message 0, which starts the countdown; a failure or a server message posts
        // 3. The callbacks only post messages, so every button change happens in mHandler.
        model.authCodeRequest(Sign.headerMap(codemap), codemap, new ApiCallBack<String>() {
            @Override
            public void onSucc(String data) {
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

    /*
    * 验证码倒计时
    */
    class MyTask extends TimerTask {

        @Override
        public void run() {
            // Runs on the Timer thread once a second, first one second after scheduling. It posts
            // the current value before decrementing, so the button shows " 60 S " down to " 1 S ".
            // After 1 is posted, codeTime hits 0: the timer is cancelled, codeTime goes back to 60
            // and message 2 restores the resend text.
            VerifyPhoneBank.this.mHandler.obtainMessage(1, codeTime, 0).sendToTarget();
            codeTime--;
            if (codeTime <= 0) {
                timer.cancel();
                codeTime = index;
                VerifyPhoneBank.this.mHandler.sendEmptyMessage(2);
            }
        }
    }

    /**
     * 关闭无用资源
     */
    public void onDestroyCode() {
        // Stops MyTask so it no longer posts to mHandler after the activity is gone. The timer is
        // null while no code request has succeeded.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * 重写onDestroy与onDestroyCode
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        onDestroyCode();
    }

    /**
     * Message codes are 0 for code sent (start a new Timer), 1 for a tick with the seconds in
     * arg1, 2 for countdown over and 3 for request failed. The no-argument Handler binds to the
     * looper of the main thread that creates the activity.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    ToastUtils.showShort(VerifyPhoneBank.this, "验证码已发送到您的手机请注意查收！");
                    timer = new Timer();
                    timer.schedule(new VerifyPhoneBank.MyTask(), 1000, 1000);//1000毫秒执行一次
                    break;
                case 1:
                    setAddAuthCode(2, " " + msg.arg1 + " S ");
                    break;
                case 2:
                    setAddAuthCode(1, "重新获取验证码");
                    break;
                case 3:
                    // On failure the button is enabled again, but its current text is left
                    // unchanged.
                    setAddAuthCode(0, null);
                    break;
            }
        }
    };

    /**
     * Mode 0 enables the button and keeps its text, 1 enables it and sets the text, and 2 disables
     * it and sets the text; any other mode does nothing. The parameter type shadows the field of
     * the same name.
     */
    public void setAddAuthCode(int type, String text) {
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
            addAuthCode.setEnabled(false);  //button不可点击
            addAuthCode.setTextColor(Color.parseColor("#b2b2b3"));
            addAuthCode.setBackgroundResource(R.drawable.button_circular_bead_whitehb);
            addAuthCode.setText(text);
        }
    }

    /*
    * 绑定银行卡
    * */
    private void bindingBankCard(String code) {
        LoadManager.showLoad(this, "正在绑定银行卡中");
        // This local map shadows the withdrawal map field. The bind request is built only from
        // cardId, phone, the ID number and the code.
        Map<String, String> map = new HashMap<>();
        map.put("holderName", cardId.getHolderName());
        map.put("reservePhone", phone);
        map.put("cardNo", cardId.getCardNo());
        map.put("cardType", cardId.getCardType());
        map.put("code", code);
        map.put("idCard", shenfenzheng);

        // The loading dialog is already showing, so this early return must dismiss it.
        if (!NetWorkUtil.isNetWorkConnected(VerifyPhoneBank.this)) {
            ToastUtils.showShort(this, getResources().getString(R.string.networkNo));
            LoadManager.dismissLoad();
            return;
        }
        modelBank.bindingBankCard(map, new ApiCallBack<BankFistBind>() {
            @Override
            public void onSucc(BankFistBind data) {

                if (data != null) {
                    // The idCard sent with the request is stored as the user's idCard first. It is
                    // then overwritten by the server's idCard and status when the response carries one.
                    UserManager.getInstance().getUser().setIdName(cardId.getHolderName());
                    UserManager.getInstance().getUser().setIdCard(shenfenzheng);
                    if (data.getIdCard() != null) {
                        UserManager.getInstance().getUser().setIdCard(data.getIdCard());
                        UserManager.getInstance().getUser().setIdCardStatus(data.getIdCardStatus());
                    }
                    if (data.getIdCardStatus() == 0) {
                        Intent verifyPhoneIntent = new Intent(mContext, BindCardSuccessActivity.class);
                        verifyPhoneIntent.putExtra("cardname", "您已成功添加" + cardId.getBankname() + "储蓄卡");
                        mContext.startActivity(verifyPhoneIntent);
                        EventBus.getDefault().post(new EventMsg(10021));
                    } else {
                        Intent verifyPhoneIntent = new Intent(mContext, BindCardSuccessActivity.class);
                        verifyPhoneIntent.putExtra("cardname", "您已成功添加" + cardId.getBankname() + "储蓄卡");
                        mContext.startActivity(verifyPhoneIntent);
                        EventBus.getDefault().post(new EventMsg(10021));
                    }
                }
                // Dismissal and AppManager.exitLogin run on every success callback, even when data
                // is null and no success screen was opened.
                LoadManager.dismissLoad();
                AppManager.exitLogin();
            }

            @Override
            public void onFail() {
                // A failure only closes the loading dialog; the user stays on this screen and can
                // submit again.
                LoadManager.dismissLoad();
            }

            @Override
            public void onMessage(int code, String message) {
                LoadManager.dismissLoad();
            }
        });
    }

    /**
     * 提现
     */
    public void createWithdrawal(Map<String, String> params, final ApiCallBack<String> callBack) {
        // Adapts the withdrawal request to ApiCallBack: the request runs on the io scheduler and
        // results arrive on the main thread. A result whose code equals Constant.SUCCESS goes to
        // onSucc with its data. Any other code is reported through Util.requestFail and onMessage,
        // and a null result or a thrown error goes to onFail.
        ApiManager.createWithdrawal(params)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())  //请求完成后在主线程更显UI
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> result) {
                        if (result != null) {
                            if (result.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(result.getData());
                            } else {
                                Util.requestFail(result.getCode(), result.getMessage());
                                callBack.onMessage(result.getCode(), result.getMessage());
                            }
                        } else {
                            Util.requestFail();
                            callBack.onFail();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Util.requestFail();
                        callBack.onFail();
                    }
                });

    }


}
