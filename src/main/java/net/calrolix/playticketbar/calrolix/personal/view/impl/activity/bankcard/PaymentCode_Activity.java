/*
 * Drives a multi-step six-digit payment-password flow whose mode comes from the "comInto" intent
 * extra: set, change, verify before adding a bank card, or verify before withdrawal. A custom
 * number keyboard feeds digits into the PayEditText. Each completed entry, or a tap on the submit
 * button, calls show with the current mode and showNumber. show updates the prompt, records or
 * compares the input and advances showNumber. Steps that need the server go through request, whose
 * callbacks move the flow on, restart a step, or post an EventBus message and finish the activity.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity.bankcard;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.eventbus.EventMsg;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.payment.paypasswordview.Keyboard;
import net.calrolix.playticketbar.calrolix.base.payment.paypasswordview.PayEditText;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.CustomDialog;
import net.calrolix.playticketbar.calrolix.base.utils.DialogOnclick;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.login.bean.UserLoginBean;
import net.calrolix.playticketbar.calrolix.personal.model.PlayModel;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付密码页面
 */
public class PaymentCode_Activity extends BaseActivity {

    @Bind(R.id.textleft)
    TextView textleft;
    @Bind(R.id.textcenter)
    TextView textcenter;
    @Bind(R.id.payedit)
    PayEditText payedit;
    @Bind(R.id.keyboadd)
    Keyboard keyboadd;
    @Bind(R.id.subitm)
    Button subitm;
    @Bind(R.id.activity_ayment_code)
    LinearLayout activityAymentCode;

    private PayEditText payEditText;
    private Keyboard keyboard;
    //键盘上的数字键盘
    private static final String[] KEY = {"1", "2", "3", "4", "5", "6",
            "7", "8", "9", "<<", "0", "完成"};

    //标记当前是哪个界面---设置密码，修改密码，添加银行卡，提现
    private int showActivityNumber = 1;
    private String comInto;
    //当前界面所处的步骤
    private int showNumber = 1;

    private PlayModel model;

    //第一次输入的密码
    private String fistPass;

    @Override
    public int getContentId() {
        return R.layout.activity_ayment_code;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }


    /**
     * Label for the loading indicator; request replaces it with the submit or verify label before
     * showing it.
     */
    private String loadName = "加载";

    @Override
    public void bindView(Bundle savedInstanceState) {

        //1表示设置密码 2表示修改密码  3表示添加银行卡   4表示提现
        comInto = getIntent().getStringExtra("comInto");

        // Only "1" to "4" pick a mode; an empty or missing extra gets an error title, and any
        // other value sets no title and shows no step.
        if (!TextUtils.isEmpty(comInto)){
            if (comInto.equals("1")){
                //标志是设置支付密码
                showActivityNumber = 1;
                TitleManager.showDefaultTitle(this,"设置支付密码");
                show(1,1);

            }else if (comInto.equals("2")){
                //标志是修改支付密码
                showActivityNumber = 2;
                TitleManager.showDefaultTitle(this,"修改支付密码");
                show(2,1);

            }else if (comInto.equals("3")){
                //标志是添加银行卡
                showActivityNumber = 3;
                TitleManager.showDefaultTitle(this,"添加银行卡");
                show(3,1);

            }else if (comInto.equals("4")){
                //标志是提现
                showActivityNumber = 4;
                TitleManager.showDefaultTitle(this,"提现");
                show(4,1);

            }
        }else {
            TitleManager.showDefaultTitle(this,"页面错误");
        }

        // Step 1 of every mode only updates the UI, so no request is made before the model exists
        // here.
        model = new PlayModel();


        initView();
        setSubView();
        initEvent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the view binder.
        ButterKnife.bind(this);
    }

    //初始化控件
    private void initView() {
        // These look up the same views as the bound payedit and keyboadd fields, so each pair
        // refers to one view.
        payEditText = (PayEditText) findViewById(R.id.payedit);
        keyboard = (Keyboard) findViewById(R.id.keyboadd);
    }

    //数字键盘赋值
    private void setSubView() {
        keyboard.setKeyboardKeys(KEY);
    }

    //数字键盘点击事件
    private void initEvent() {
        keyboard.setOnClickKeyboardListener(new Keyboard.OnClickKeyboardListener() {
            @Override
            public void onKeyClick(int position, String value) {
                //监听第11键的点击事件
                if (position < 11 && position != 9) { //点击0~9按钮
                    payEditText.add(value);
                } else {
                    if (position == 9) { //点击退格键
                        payEditText.remove();
                    }
                    if (position == 11 && payEditText.getText().length() != 6) { //点击完成键
                        ToastUtils.showShort(PaymentCode_Activity.this, "请输入六位密码");
                    }
                }
            }
        });
        payEditText.setOnInputFinishedListener(new PayEditText.OnInputFinishedListener() {
            @Override
            public void onInputFinished(final String inputText) {
                //输入监听事件，监听输入六位后自动执行下一步，非必须
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        show(showActivityNumber,showNumber);
                    }
                }, 200);
            }
        });
    }

    //点击事件
    @OnClick(R.id.subitm)
    public void onClick() {

        // The submit button is visible only on confirm steps; this repeats the six-character check
        // before running the pending step.
        if (payEditText.getText().length() != 6) {
            ToastUtils.showShort(PaymentCode_Activity.this, "请输入六位密码");
        }else {
            show(showActivityNumber,showNumber);
        }
    }

    /**
     *
     * @param activityNumber 当前页面
     * @param step   步骤
     */
    private void show(int activityNumber, int step){

        // Each call handles one step of one mode. Trace for mode 1: show(1,1) sets showNumber to
        // 2. Six digits then run step 2, which saves them as fistPass, clears the field and sets
        // showNumber to 3. The second six digits run step 3, which compares the entries and either
        // submits with type "1" or restarts at step 1.
        switch (activityNumber){
            //设置密码
            case 1:
                if (step == 1){
                    textleft.setText("请设置99路支付密码，建议勿与银行卡取款密码相同");
                    textcenter.setVisibility(View.GONE);
                    subitm.setVisibility(View.GONE);
                    showNumber = 2;
                }else if (step == 2){
                    textleft.setText("请再次填写确认");
                    textcenter.setVisibility(View.GONE);
                    subitm.setVisibility(View.VISIBLE);
                    showNumber = 3;
                    // The field is cleared right after saving so the same PayEditText takes the
                    // confirmation entry.
                    fistPass = payEditText.getText().toString().replace(" ","");
                    payEditText.removeAll();
                }else if (step == 3){

                    String payP = payEditText.getText().toString().replace(" ","");
                    if (!payP.equals(fistPass)){
                        ToastUtils.showShort(PaymentCode_Activity.this,"两次输入的密码不一致");
                        payEditText.removeAll();
                        // A mismatch restarts at step 1, which resets showNumber to 2, so the next
                        // entry becomes a new first password.
                        show(showActivityNumber,1);
                    }else {
                        if (!TextUtils.isEmpty(payP)){

                            // The success callback sees showNumber 3 and, for comInto "1",
                            // finishes through the card-name branch.
                            request(payP,"1");
                        }
                    }

                }
                break;

            //修改密码
            case 2:
                if (step == 1){
                    textleft.setText("请输入旧的支付密码，以验证身份");
                    textcenter.setVisibility(View.GONE);
                    subitm.setVisibility(View.GONE);
                    showNumber = 2;
                }else if (step == 2){


                    String pwd = payEditText.getText().toString().replace(" ","");
                    // Verifies the old password with type "2"; showNumber stays 2 here, and only
                    // the success callback moves the flow on to step 3.
                    request(pwd,"2");

                }else if (step == 3){
                    textleft.setText("请输入新的99路支付密码，建议勿与银行卡取款密码相同");
                    textcenter.setVisibility(View.GONE);
                    subitm.setVisibility(View.GONE);
                    showNumber = 4;
                    // Reached from the verify success callback, from a mismatch at step 5 and from
                    // the server's same-as-old reply; each time it clears the field and waits for
                    // a new password.
                    payEditText.removeAll();
                }else if (step == 4){
                    textleft.setText("请再次填写确认");
                    textcenter.setVisibility(View.GONE);
                    subitm.setVisibility(View.VISIBLE);
                    showNumber = 5;
                    fistPass = payEditText.getText().toString().replace(" ","");
                    payEditText.removeAll();
                }else if (step == 5){

                    String payp= payEditText.getText().toString().replace(" ","");
                    if (!payp.equals(fistPass)){
                        ToastUtils.showShort(PaymentCode_Activity.this,"两次输入的密码不一致");
                        payEditText.removeAll();
                        // A mismatch goes back to step 3, so only the new password is re-entered
                        // and the old one stays verified.
                        show(showActivityNumber,3);
                    }else {
                        if (!TextUtils.isEmpty(payp)){
                            // With showNumber at 5, the success callback takes its final else
                            // branch and calls exit.
                            request(payp,"1");
                        }
                    }

                }
                break;

            //添加银行卡
            case 3:
                if (step == 1){
                    // Modes 3 and 4 show the prompt in textcenter and hide textleft, the reverse
                    // of modes 1 and 2.
                    textcenter.setText("请输入支付密码，以验证身份");
                    textleft.setVisibility(View.GONE);
                    textcenter.setVisibility(View.VISIBLE);
                    subitm.setVisibility(View.GONE);
                    showNumber = 2;
                }else if (step == 2){
                    String s = payEditText.getText().toString().replace(" ","");
                    if (!TextUtils.isEmpty(s)){
                        // Modes 3 and 4 have a single verify step, and success ends in exit
                        // because comInto is not "1".
                        request(s,"2");
                    }

                }
                break;

            //提现
            case 4:
                if (step == 1){
                    textcenter.setText("请输入支付密码，以验证身份");
                    textleft.setVisibility(View.GONE);
                    textcenter.setVisibility(View.VISIBLE);
                    subitm.setVisibility(View.GONE);
                    showNumber = 2;
                }else if (step == 2){

                    String s = payEditText.getText().toString().replace(" ","");
                    if (!TextUtils.isEmpty(s)){
                        request(s,"2");
                    }

                }
                break;
        }

    }

    /**
     * Type "1" submits a new password and type "2" verifies an existing one. The type chooses the
     * loading label and is sent to the server with the digits under the keys "pwd" and "type".
     */
    private void request(String pwd, final String type){

        if (type.equals("1")){
            loadName = "密码提交";
        }else if (type.equals("2")){
            loadName = "密码校验";
        }

        LoadManager.showLoad(this,loadName + "中");

        // The loading indicator is already showing, so the offline path dismisses it before
        // returning without sending a request.
        if (!NetWorkUtil.isNetWorkConnected(this)){
            ToastUtils.showShort(this,getResources().getString(R.string.networkNo));
            LoadManager.dismissLoad();
            return;
        }

        Map<String,String> map = new HashMap<>();
        map.put("pwd",pwd);
        map.put("type",type);

        model.secretPwdRequest(map, new ApiCallBack<UserLoginBean>() {
            @Override
            public void onSucc(UserLoginBean data) {

                LoadManager.dismissLoad();
                // The returned user is stored before any branch runs, in every mode.
                UserManager.getInstance().saveUser(data);

                // Mode 2 after verifying the old password is the only success that continues the
                // flow instead of leaving the screen.
                if (showActivityNumber == 2 && showNumber == 2){
                    ToastUtils.showShort(PaymentCode_Activity.this,"密码校验成功");
                    payEditText.removeAll();
                    showNumber = 3;
                    show(showActivityNumber,showNumber);
                }else {
                    // Only the first-time set-password submit (comInto "1", showNumber 3) reaches
                    // this branch. It copies the stored user's true name into the bound card name,
                    // saves it and posts EventMsg 10021 instead of the exit message.
                    if (data != null && comInto.equals("1") && showNumber == 3){
                        //发送密码添加成功的消息通知
                        UserLoginBean bean = UserManager.getInstance().getUser();
                        bean.setBandingCardName(bean.getTruename());
                        UserManager.getInstance().saveUser(bean);

                        EventBus.getDefault().post(new EventMsg(10021));
                        finish();
                    }else {
                        ToastUtils.showShort(PaymentCode_Activity.this,"密码校验成功");
                        payEditText.removeAll();
                        exit();
                    }

                }

            }

            @Override
            public void onFail() {
                // A failure clears the entry but leaves showNumber unchanged, so the next six
                // digits retry the same step.
                payEditText.removeAll();
                LoadManager.dismissLoad();
            }

            @Override
            public void onMessage(int code, String message) {

                // The server reports that the new password matches the old one, so the flow
                // returns to step 3. The loading indicator is dismissed only when the dialog's
                // confirm button is pressed.
                if (code == Constant.PASSNEWANDOLD){
                    showNumber = 3;
                    payEditText.removeAll();
                    show(showActivityNumber,showNumber);
                    CustomDialog.showCustomMessageNoTile1OneOclick(PaymentCode_Activity.this,
                            "您设置的新密码与老密码相同，请重新输入",
                            new DialogOnclick() {
                                @Override
                                public void confirm() {
                                    LoadManager.dismissLoad();
                                }

                                @Override
                                public void cancel() {

                                }
                            });
                }else {
                    // Other server codes go to the shared failure handler; as in onFail,
                    // showNumber is kept so the step is retried.
                    Util.requestFail(code,message);
                    payEditText.removeAll();
                    LoadManager.dismissLoad();
                }
            }
        });
    }


    //退出这个页面
    private void exit(){
        // Posts EventMsg 1008613 before finishing; modes 2, 3 and 4 leave this way, and so does
        // mode 1 when no user data comes back.
        EventBus.getDefault().post(new EventMsg(1008613));
        finish();
    }
}
