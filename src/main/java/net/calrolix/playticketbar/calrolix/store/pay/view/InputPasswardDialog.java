/*
 * Shows a bottom payment-password dialog for an amount and, once six digits are typed, submits the
 * operation picked by the type string. For type "2" it checks the password through
 * SETUSERSECRETPWD and, on success, packs withdrawal parameters (card, bank code, amount in cents,
 * encrypted password) into the caller's Intent and starts it. For type "4" it posts a balance
 * transfer and then sends a transfer message to the recipient through RongIM. Network calls run on
 * RxJava's io scheduler and report back on the main thread through ApiCallBack, so callbacks
 * update views directly. setDialog must run before dismiss() or any callback, since those use the
 * dialog and views it creates.
 */
package net.calrolix.playticketbar.calrolix.store.pay.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jungly.gridpasswordview.GridPasswordView;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.security.PublicKey;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.utils.CustomDialog;
import net.calrolix.playticketbar.calrolix.base.utils.DialogOnclick;
import net.calrolix.playticketbar.calrolix.base.utils.FrecsoUtils;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.ocean.util.RSAUtil;
import net.calrolix.playticketbar.calrolix.personal.bean.BankCard;
import net.calrolix.playticketbar.calrolix.personal.bean.JsonInteger;
import net.calrolix.playticketbar.calrolix.personal.view.ValidateIdentityActivity;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.bankcard.AddBankCardOne;
import net.calrolix.playticketbar.calrolix.store.pay.adapter.SelectBankAdapter;
import net.calrolix.playticketbar.share.bean.TransferAccountMessage;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Not an Android Dialog itself: it wraps one in mCameraDialog and keeps the request fields that
 * the password listeners read when the sixth digit arrives.
 */
public class InputPasswardDialog {
    /**
     * Created by setDialog and null until then; dismiss() and the success and failure callbacks
     * all dismiss through this field.
     */
    Dialog mCameraDialog;
    private Activity mContext;
    private GridPasswordView gridPasswordView;
    private SelectBankAdapter adpater;
    private EditText et_money;
    private TextView tv_title;
    /**
     * When true, setDialog shows the remark text and, except for type "4", the bank-card row with
     * its picker.
     */
    private boolean isShow = false;
    /**
     * Chooses the flow in initGridPassword: "2" runs the password check and withdrawal hand-off,
     * "4" runs the balance transfer, and any other value attaches no password listener.
     */
    private String type ="";
    private String amount ="";
    private String recipient ="";
    private String description="";
    /**
     * Withdrawal description, kept apart from description, which only the transfer flow sends.
     */
    String descriptionW="";
    /**
     * cardNo and bankCode start with the withdrawal constructor's values and are read only when
     * the withdrawal map is built, so a card chosen in selectBank before the sixth digit is what
     * gets sent.
     */
    String cardNo="";
    String holderName="";
    String username="";
    String channel="";
    String bankCode="";
    /**
     * Transfer recipient; its user id is the RongIM target and its name goes into the transfer
     * message.
     */
    private UserInfo userInfo;
    private String remarks;

    /**
     * Filled asynchronously by the card query in setDialog; the same list object goes to
     * selectBank, so a picker opened before the query returns shows whatever the list holds then,
     * possibly nothing.
     */
    private List<BankCard> bankCardList = new ArrayList<>();

    /**
     * Sets only context, isShow and type; the string fields keep their empty defaults and userInfo
     * and remarks stay null.
     */
    public InputPasswardDialog(Activity context, boolean isShow, String type){
        this.mContext = context;
        this.isShow = isShow;
        this.type = type;
    }

    /**
     * Transfer constructor (type "4"): recipient, description, userInfo and remarks feed the
     * transfer request and chat message; the request amount itself comes from setDialog's money
     * argument, not from this amount field.
     */
    public InputPasswardDialog(Activity context, boolean isShow, String type, String recipient, String amount, String description, UserInfo userInfo, String remarks){
        this.mContext = context;
        this.isShow = isShow;
        this.type =type;
        this.recipient =recipient;
        this.amount =amount;
        this.description =description;
        this.userInfo =userInfo;
        this.remarks =remarks;
    }

    /**
     * 提现
     */
    public InputPasswardDialog(Activity context, boolean isShow, String type, String description, String cardNo, String holderName, String username, String channel, String bankCode){
        // The description argument is stored in descriptionW, the withdrawal field; username is
        // stored, but the withdrawal map takes the name from UserManager instead.
        this.mContext = context;
        this.isShow = isShow;
        this.type =type;
        this.descriptionW =description;
        this.cardNo =cardNo;
        this.holderName =holderName;
        this.username =username;
        this.channel =channel;
        this.bankCode =bankCode;
    }
    /**
     * 密码对话框
     */
    public void setDialog(Intent intent, String money, String remark) {
        // Each call creates a new Dialog and overwrites the field, so dismiss() reaches only the
        // latest one.
        mCameraDialog = new Dialog(mContext, R.style.CustomDialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(mContext).inflate(
                R.layout.lay_inputpassword_dialog, null);
        gridPasswordView=root.findViewById(R.id.pswView);
        et_money=root.findViewById(R.id.et_money);
        tv_title=root.findViewById(R.id.tv_title);
        LinearLayout llSelectBank = root.findViewById(R.id.ll_select_bank);
        final TextView tv_bank_name =  root.findViewById(R.id.tv_bank_name);
        TextView tvRemark = root.findViewById(R.id.tv_remark);
        SimpleDraweeView imBankLogo =  root.findViewById(R.id.im_bank_logo);
        // isShow false skips the bank row and the remark entirely, leaving both as the layout
        // declares them.
        if(isShow){
            if ("4".equals(type)) {
                llSelectBank.setVisibility(View.GONE);
            } else {
                llSelectBank.setVisibility(View.VISIBLE);
                //处理选择银行卡
                queryBankCardRequest(new ApiCallBack<List<BankCard>>() {
                    @Override
                    public void onSucc(List<BankCard> resultInfo) {
                        // Runs on the main thread (the helper observes on it); the list is cleared
                        // first so a repeated result replaces rather than appends.
                        bankCardList.clear();
                        bankCardList.addAll(resultInfo);
                        // The first card only labels the row, as name plus last four digits:
                        // "6222021234567890" gives "<name>(7890)"; cardNo and bankCode keep the
                        // constructor's values until a card is picked.
                        if (!resultInfo.isEmpty()) {
                        FrecsoUtils.loadImage(resultInfo.get(0).getBankLogo(), imBankLogo);
                        tv_bank_name.setText(resultInfo.get(0).getBankName()+"("+resultInfo.get(0).getCardNo().substring
                                (resultInfo.get(0).getCardNo().length()-4,resultInfo.get(0).getCardNo().length())+")");
                        }
                    }
                    // Failure and server messages leave the row blank here; Util.requestFail
                    // inside the helper is the only reaction.
                    @Override
                    public void onFail() {
                    }
                    @Override
                    public void onMessage(int code, String message) {
                    }
                });
            }
            // Attached whenever isShow is true, including type "4", where the row is GONE and
            // cannot be clicked.
            llSelectBank.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectBank(tv_bank_name,bankCardList);
                }
            });
            tvRemark.setVisibility(View.VISIBLE);
            tvRemark.setText(remark);
        }
        // Grouped two-decimal display: 1234.5 gives "1,234.50", 0 gives "0.00"; money must parse
        // as a double, otherwise NumberFormatException is thrown before the dialog appears.
        DecimalFormat df  = new DecimalFormat(",##0.00");
        et_money.setText(df.format(Double.parseDouble(money)));
        // The listener is attached and focus requested before the content view is set and the
        // dialog shown.
        initGridPassword(intent,money);
        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        // Window placed at the bottom with the custom animation style; the width and height below
        // wrap the content.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogstyle); // 添加动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT; // 宽度
        root.measure(0, 0);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        lp.alpha = 9.0f; // 透明度
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();

    }

    /**
     * Throws NullPointerException if setDialog has not run, since mCameraDialog is still null.
     */
    public void dismiss(){
        mCameraDialog.dismiss();
    }

    /**
     *  小密码键盘
     * @param money
     */
    private void initGridPassword(Intent intent, String money) {
        // Only types "2" and "4" attach a listener; for "1", "3" and others the keypad accepts
        // input but sends nothing.
        switch (type){
            case "1":
                break;
            case "2":
                // onTextChanged fires on every digit added or removed; the request goes out only
                // when the text reaches exactly six characters.
                gridPasswordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
                    @Override
                    public void onTextChanged(String psw) {
                        // The amount field counts as blank after removing spaces; when blank, each
                        // keystroke shows the toast and nothing is sent.
                        if(!"".equals(et_money.getText().toString().replace(" ",""))){
                    if (psw.length() == 6) {
                        Map<String, String> parms = new HashMap<>();
                        try {
                            // Base64 public-key text handed to RSAUtil.loadPublicKey; the same
                            // text appears in both flows.
                            String b = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAjsDbONYldBsmR436WzIUDcLUXEynG+4l\n" +
                                    "0/PHJQJDazUpazeSAkfLwp1NbqoJe5wYYZ6a30vmCb5cuEwp5SFfEPLJc3hTXeaTiTjaqpLDHtr0\n" +
                                    "dhn3htqppFndb03q4pFWtRoCIV4vbxLtK/9BnrGCg8Ki993prmB3WobbD+589D/+KaNLTptS2LGB\n" +
                                    "ugva0FQPfGQl4TzFVY4u4RLL9BP2+nLr8JbGtbZSPkOiowr9EwwkndvvasD4XCz09M82BmIAeNDq\n" +
                                    "HiQd4QRZxt5LGM+SWSRYg13SqRi5AzQlyHLopsi6zR7JWdxf8Bshm4ZruBAJAlLPmZ31018nkba5\n" +
                                    "Q8J+8QIDAQAB";
                            PublicKey publicKey = RSAUtil.loadPublicKey(b);
                            // The raw password bytes are RSA-encrypted and then Base64-encoded so
                            // they travel as a text form field.
                            String encryptedData = RSAUtil.byte2Base64(RSAUtil.encryptData(psw.getBytes(), publicKey));
                            parms.put("pwd", encryptedData);
                        } catch (Exception e) {
                        }
                        // If key loading or encryption throws, the exception is swallowed and
                        // parms goes out with only "type".
                        parms.put("type", "2");
                        // With type "2" this call serves as the password check; the withdrawal
                        // itself is not posted here but handed, as a map, to the activity the
                        // Intent names.
                        SETUSERSECRETPWD(parms, new ApiCallBack<JsonInteger>() {

                            @Override
                            public void onSucc(JsonInteger result) {
                                // The host activity is finished before the next one starts; the
                                // dialog is dismissed last, after startActivity.
                                mContext.finish();
                                // This map shadows the outer parms and becomes the withdrawal
                                // payload passed on through the Intent.
                                Map<String, String> parms = new HashMap<>();
                                parms.put("description", descriptionW);
                                // Yuan text to integer cents: "12.34" gives 1234, while "0.125"
                                // gives 12 because intValue drops the fraction; beyond 21474836.47
                                // the product exceeds int range and intValue keeps only the low 32
                                // bits.
                                parms.put("amount", "" + BigDecimal.valueOf(Double.parseDouble(money))
                                        .multiply(BigDecimal.valueOf(100)).intValue());
                                parms.put("cardNo", cardNo);
                                parms.put("holderName", holderName);
                                // The current user's name from UserManager, not the constructor's
                                // username field.
                                parms.put("username", UserManager.getInstance().getUser().getUsername());
                                parms.put("channel", channel);
                                parms.put("bankCode", bankCode);
                                try {
                                    // The same password is encrypted again here, giving the same
                                    // "pwd" as the one sent above.
                                    String b = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAjsDbONYldBsmR436WzIUDcLUXEynG+4l\n" +
                                            "0/PHJQJDazUpazeSAkfLwp1NbqoJe5wYYZ6a30vmCb5cuEwp5SFfEPLJc3hTXeaTiTjaqpLDHtr0\n" +
                                            "dhn3htqppFndb03q4pFWtRoCIV4vbxLtK/9BnrGCg8Ki993prmB3WobbD+589D/+KaNLTptS2LGB\n" +
                                            "ugva0FQPfGQl4TzFVY4u4RLL9BP2+nLr8JbGtbZSPkOiowr9EwwkndvvasD4XCz09M82BmIAeNDq\n" +
                                            "HiQd4QRZxt5LGM+SWSRYg13SqRi5AzQlyHLopsi6zR7JWdxf8Bshm4ZruBAJAlLPmZ31018nkba5\n" +
                                            "Q8J+8QIDAQAB";
                                    PublicKey publicKey = RSAUtil.loadPublicKey(b);
                                    String encryptedData = RSAUtil.byte2Base64(RSAUtil.encryptData(psw.getBytes(), publicKey));
                                    parms.put("pwd", encryptedData);
                                } catch (Exception e) {
                                }
                                // HashMap is Serializable, so the cast selects putExtra(String,
                                // Serializable); the receiving activity reads it under "map".
                                intent.putExtra("map", (Serializable) parms);
                                intent.putExtra("phone", UserManager.getInstance().getUser().getUsername());
                                mContext.startActivity(intent);
                                mCameraDialog.dismiss();
                            }

                            @Override
                            public void onFail() {
                                // The password is cleared and the dialog stays open, so the user
                                // can type six digits again to resend.
                                gridPasswordView.clearPassword();
                                ToastUtils.showLong(mContext,"支付失败，请稍后再试");
                                tv_title.setText("请重新输入密码");
                            }

                            @Override
                            public void onMessage(int code, String message) {
                                // Same retry path, but the toast shows the server's message.
                                gridPasswordView.clearPassword();
                                ToastUtils.showLong(mContext,message);
                                tv_title.setText("请重新输入密码");
                            }
                        });
                    }
                    }else {
                            ToastUtils.showLong(mContext,"请输入金额");
                        }
                    }

                @Override
                    public void onInputFinish(String psw) {

                    }
                });
                break;
            case "3":
                break;
            case "4":
                // Transfer flow: same six-digit and non-blank-amount gate as type "2", but it
                // posts the transfer directly.
                gridPasswordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
                    @Override
                    public void onTextChanged(String psw) {
                        if(!"".equals(et_money.getText().toString().replace(" ",""))){
                            if (psw.length() == 6) {
                                Map<String, String> map = new HashMap<>();
                                // Same yuan-to-cents conversion as the withdrawal: "50" gives
                                // 5000.
                                map.put("amount", "" + BigDecimal.valueOf(Double.parseDouble(money))
                                        .multiply(BigDecimal.valueOf(100)).intValue());
                                map.put("recipient", recipient);
                                map.put("description", description);
                                try {
                                    String b = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAjsDbONYldBsmR436WzIUDcLUXEynG+4l\n" +
                                            "0/PHJQJDazUpazeSAkfLwp1NbqoJe5wYYZ6a30vmCb5cuEwp5SFfEPLJc3hTXeaTiTjaqpLDHtr0\n" +
                                            "dhn3htqppFndb03q4pFWtRoCIV4vbxLtK/9BnrGCg8Ki993prmB3WobbD+589D/+KaNLTptS2LGB\n" +
                                            "ugva0FQPfGQl4TzFVY4u4RLL9BP2+nLr8JbGtbZSPkOiowr9EwwkndvvasD4XCz09M82BmIAeNDq\n" +
                                            "HiQd4QRZxt5LGM+SWSRYg13SqRi5AzQlyHLopsi6zR7JWdxf8Bshm4ZruBAJAlLPmZ31018nkba5\n" +
                                            "Q8J+8QIDAQAB";
                                    PublicKey publicKey = RSAUtil.loadPublicKey(b);
                                    String encryptedData = RSAUtil.byte2Base64(RSAUtil.encryptData(psw.getBytes(), publicKey));
                                    // On an encryption exception the map is sent with amount,
                                    // recipient and description only.
                                    map.put("pwd", encryptedData);
                                } catch (Exception e) {
                                }
                                // A wrong-password code is handled inside balanceransfercreate
                                // with its own dialog and never reaches these callbacks.
                                balanceransfercreate(map, new ApiCallBack<String>() {
                                    @Override
                                    public void onSucc(String result) {

                                        // The host is finished and the Intent started before the
                                        // chat message is built, so the message goes out after
                                        // navigation has begun.
                                        mContext.finish();

                                        mContext.startActivity(intent);
                                        mCameraDialog.dismiss();
                                        // money is passed as the original yuan text, not the cents
                                        // sent to the server; recipient name and id come from
                                        // userInfo, sender name and id from UserManager, and
                                        // remarks last.
                                        TransferAccountMessage transferAccountMessage = new TransferAccountMessage(money,userInfo.getName(),userInfo.getUserId(),
                                                "", null,false, "", "",  UserManager.getInstance().getUser().getTruename(),  UserManager.getInstance().getUserId(), null,remarks);
                                        // Push text built from a RongIM string resource with the
                                        // sender id and an empty string as format arguments.
                                        String content = String.format(RongContext.getInstance().getResources().getString(R.string.rc_recommend_clause_to_me),UserManager.getInstance().getUserId(), "");
                                        // Sent as a private message to the recipient's id; the
                                        // callbacks are empty, so a failed send has no effect on
                                        // the finished transfer.
                                        RongIM.getInstance().sendMessage(Message.obtain(userInfo.getUserId(), Conversation.ConversationType.PRIVATE, transferAccountMessage), content, null, new IRongCallback.ISendMessageCallback() {
                                            @Override
                                            public void onAttached(Message message) {
                                            }

                                            @Override
                                            public void onSuccess(Message message) {
                                            }

                                            @Override
                                            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                            }
                                        });
                                    }

                                    @Override
                                    public void onFail() {
                                        gridPasswordView.clearPassword();
                                        ToastUtils.showLong(mContext,"支付失败，请稍后再试");
                                        tv_title.setText("请重新输入密码");
                                    }

                                    @Override
                                    public void onMessage(int code, String message) {
                                        // Unlike the withdrawal flow, a server message here also
                                        // closes the dialog after clearing the password.
                                        gridPasswordView.clearPassword();
                                        ToastUtils.showLong(mContext,message);
                                        mCameraDialog.dismiss();
                                    }
                                });
                            }
                        }else {
                            ToastUtils.showLong(mContext,"请输入金额");
                        }
                    }
                    @Override
                    public void onInputFinish(String psw) {

                    }
                });
                break;
            default:
                break;
        }
        // Called for every type, including those without a listener.
        forceInputViewGetFocus();
    }
    //让密码框获取焦点并弹出软键盘
    private void forceInputViewGetFocus() {
        // The view is made focusable, in touch mode as well, before requestFocus, since
        // requestFocus does not give focus to a view that is not focusable.
        gridPasswordView.setFocusable(true);
        gridPasswordView.setFocusableInTouchMode(true);
        gridPasswordView.requestFocus();
        InputMethodManager mInputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT only asks for the keyboard; the system may decline to show it.
        mInputMethodManager.showSoftInput(gridPasswordView, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 更改交易密码
     * */
    public void SETUSERSECRETPWD(Map<String, String> map, ApiCallBack<JsonInteger> callBack) {
        // The request is subscribed on the io scheduler and observed on the main thread, so the
        // ApiCallBack methods can update views.
        Observable<BaseEntity<JsonInteger>> baseEntityObservable = ApiManager.SETUSERSECRETPWD(map);
        baseEntityObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<JsonInteger>>() {
                    @Override
                    public void call(BaseEntity<JsonInteger> entity) {
                        // Three outcomes: a null entity gives onFail, Constant.SUCCESS gives
                        // onSucc with the data, and any other code gives onMessage with the server
                        // code and text.
                        if (entity != null) {
                            if (entity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(entity.getData());
                            } else {
                                Util.requestFail(entity.getCode(), entity.getMessage());
                                callBack.onMessage(entity.getCode(), entity.getMessage());
                            }
                        } else {
                            Util.requestFail();
                            callBack.onFail();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Network or parsing errors take the same path as a null entity.
                        Util.requestFail();
                        callBack.onFail();
                    }
                });
    }
    /**
     *  选择银行卡
     */
    private void selectBank(TextView textView, List<BankCard> data){
        // This local dialog shadows the field, so choosing a card closes only the picker and the
        // password dialog stays open.
        final Dialog mCameraDialog = new Dialog(mContext, R.style.BottomDialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(mContext).inflate(
                R.layout.lay_select_bank_pay, null);
        ListView lvBank=root.findViewById(R.id.lv_bank);
        RelativeLayout rlNewCard=root.findViewById(R.id.rl_new_card);
        ImageView selectImage=root.findViewById(R.id.select0);

        // Opens the add-card screen; the picker stays open and its list is not reloaded here.
        rlNewCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, AddBankCardOne.class);
                mContext.startActivity(intent);
            }
        });

        // The adapter is built over the list passed in, with an empty string as its third
        // argument.
        adpater =new SelectBankAdapter(mContext,data,"");
        lvBank.setAdapter(adpater);
        lvBank.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The picked card replaces the constructor's cardNo and bankCode for the withdrawal.
                cardNo = data.get(i).getCardNo();
                bankCode = data.get(i).getBankCode();
                // Label in the same format as the default row, name plus the last four digits of
                // the card.
                textView.setText(data.get(i).getBankName() +"("+ data.get(i).getCardNo().substring(data.get(i).getCardNo().length()-4,
                        data.get(i).getCardNo().length())+")");
                mCameraDialog.dismiss();
            }
        });
        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogstyle); // 添加动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        // Full-width picker, unlike the password dialog, which wraps its content.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        root.measure(0, 0);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        lp.alpha = 9.0f; // 透明度
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();
    }

    /**
     *  余额转账
     */
    public void balanceransfercreate(Map<String, String> map, net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack<String> callBack) {
        // Same scheduling and dispatch as SETUSERSECRETPWD, plus a separate branch for the
        // wrong-password code.
        Observable<BaseEntity<String>> baseEntityObservable = ApiManager.balanceransfercreate(map);
        baseEntityObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> entity) {
                        if (entity != null) {
                            if (entity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(entity.getData());
                            } else if (entity.getCode() == Constant.ERRORPWD) {
                                // For Constant.ERRORPWD the callback is not called; confirm opens
                                // ValidateIdentityActivity, while cancel clears the password and
                                // retitles the dialog so the user can retry.
                                CustomDialog.showCustomMessageNoTileEdit2(mContext, "支付密码错误!", "重新输入", "忘记密码", new DialogOnclick() {
                                    @Override
                                    public void confirm() {

                                        Intent intent = new Intent(mContext, ValidateIdentityActivity.class);
                                        mContext.startActivity(intent);
                                    }

                                    @Override
                                    public void cancel() {
                                        tv_title.setText("密码输入错误，请重新输入");
                                        gridPasswordView.clearPassword();
                                    }
                                });
                            } else {
                                Util.requestFail(entity.getCode(), entity.getMessage());
                                callBack.onMessage(entity.getCode(), entity.getMessage());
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

    /**
     * 查询用户绑定银行卡
     */
    public void queryBankCardRequest( net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack<List<BankCard>> callBack) {
        // Takes no parameters and returns the user's bound cards through the same null, success
        // and message dispatch.
        Observable<BaseEntity<List<BankCard>>> baseEntityObservable = ApiManager.queryBankCardRequest();
        baseEntityObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<List<BankCard>>>() {
                    @Override
                    public void call(BaseEntity<List<BankCard>> entity) {
                        if (entity != null) {
                            if (entity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(entity.getData());
                            } else {
                                Util.requestFail(entity.getCode(), entity.getMessage());
                                callBack.onMessage(entity.getCode(), entity.getMessage());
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

    /**
     * 提现
     * */
    public void createWithdrawal(Map<String, String> map, net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack<String> callBack) {
        // Same scheduling and dispatch as SETUSERSECRETPWD, posting the given map to
        // ApiManager.createWithdrawal.
        Observable<BaseEntity<String>> baseEntityObservable = ApiManager.createWithdrawal(map);
        baseEntityObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> entity) {
                        if (entity != null) {
                            if (entity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(entity.getData());
                            } else {
                                Util.requestFail(entity.getCode(), entity.getMessage());
                                callBack.onMessage(entity.getCode(), entity.getMessage());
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
