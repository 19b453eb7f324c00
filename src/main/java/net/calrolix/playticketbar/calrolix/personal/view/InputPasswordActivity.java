/*
 * Screen where the user types a six-character payment password, in one of two modes chosen by the
 * "isSetting" extra. In setting mode the first full entry is kept in firstPwd and the grid is
 * cleared. The second entry must match it before the password is RSA-encrypted and sent with type
 * 1. In verify mode a single entry is encrypted and sent with type 2. SETUSERSECRETPWD runs the
 * request off the main thread and routes the reply to onSucc, onMessage or onFail on the main
 * thread. The isFirst flag is the shared state that tells the text listener whether it is handling
 * a first entry or a confirmation.
 */
package net.calrolix.playticketbar.calrolix.personal.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.Bind;

import com.jungly.gridpasswordview.GridPasswordView;

import java.security.PublicKey;
import java.util.HashMap;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.CustomDialog;
import net.calrolix.playticketbar.calrolix.base.utils.DialogOnclick;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.ocean.util.RSAUtil;
import net.calrolix.playticketbar.calrolix.personal.bean.JsonInteger;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.NewWalletActivity;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.bankcard.AddBankCardOne;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class InputPasswordActivity extends BaseActivity {
    @Bind(R.id.pswView)
    GridPasswordView gridPasswordView;
    @Bind(R.id.tv_tips)
    TextView        tv_tips;
    /**
     * True while waiting for a first full entry; only setting mode sets it false, so the next
     * six-character entry is handled as the confirmation.
     */
    private boolean isFirst     = true;
    /**
     * Holds the first entry in setting mode until the confirmation is compared with it; it is only
     * overwritten by the next first entry, never cleared.
     */
    String   firstPwd;
    /**
     * Replaced in bindView by the "isSetting" extra; only the exact string "1" selects setting
     * mode, and any other value, including null when the extra is absent, means verify mode.
     */
    private String  isSetting   = "";

    @Override
    public void bindView(Bundle savedInstanceState) {
        isSetting = getIntent().getStringExtra("isSetting");
        // Calling equals on the literal lets a null extra fall through to verify mode instead of
        // throwing.
        if ("1".equals(isSetting)) {
            // A reset keeps the layout's default tip text; only a first-time setup replaces it
            // with the setting advice.
            if("1".equals(getIntent().getStringExtra("isResetting"))){
                TitleManager.showDefaultTitle(this, "重新设置支付密码");
            }else{
                tv_tips.setText("请设置99路支付密码，建议勿与银行卡取款密码相同");
                TitleManager.showDefaultTitle(this, "设置支付密码");
            }
        } else {
            TitleManager.showDefaultTitle(this, "输入密码");
        }
        // Every text change reaches this listener, but only text of exactly six characters is
        // acted on, so partial entries are ignored.
        gridPasswordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(final String pwd) {
                // Clearing the grid right away readies it for the next entry, while pwd still
                // holds the six characters just typed.
                if (pwd.length() == 6 && isFirst) {//第一次输入
                    gridPasswordView.clearPassword();
                    if("1".equals(isSetting)){//设置支付密码输入
                        // Flipping isFirst routes the next full entry to the confirmation branch
                        // below.
                        isFirst = false;
                        firstPwd = pwd;
                        tv_tips.setText("请再次填写确认");
                    }else{//验证身份输入
                        // Verify mode does no local check and sends the entry straight to the
                        // server; each of the three callbacks dismisses this loading indicator.
                        LoadManager.showLoad(InputPasswordActivity.this, "正在验证支付密码....");
                        Map<String, String> args = new HashMap<String, String>();
                        args.put("type",   "2");
                        try {
                            // The password bytes are RSA-encrypted with the embedded public key,
                            // and the result is Base64-encoded into the "pwd" argument.
                            java.security.PublicKey publicKey = RSAUtil.loadPublicKey("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAjsDbONYldBsmR436WzIUDcLUXEynG+4l\n0/PHJQJDazUpazeSAkfLwp1NbqoJe5wYYZ6a30vmCb5cuEwp5SFfEPLJc3hTXeaTiTjaqpLDHtr0\ndhn3htqppFndb03q4pFWtRoCIV4vbxLtK/9BnrGCg8Ki993prmB3WobbD+589D/+KaNLTptS2LGB\nugva0FQPfGQl4TzFVY4u4RLL9BP2+nLr8JbGtbZSPkOiowr9EwwkndvvasD4XCz09M82BmIAeNDq\nHiQd4QRZxt5LGM+SWSRYg13SqRi5AzQlyHLopsi6zR7JWdxf8Bshm4ZruBAJAlLPmZ31018nkba5\nQ8J+8QIDAQAB");
                            // getBytes() with no argument uses the platform default charset.
                            byte[] data = pwd.getBytes();
                            args.put("pwd",RSAUtil.byte2Base64(RSAUtil.encryptData(data, publicKey)));
                        } catch (Exception e) {
                        }
                        SETUSERSECRETPWD(args,new ApiCallBack<JsonInteger>() {
                            @Override
                            public void onSucc(JsonInteger jsonInteger) {
                                LoadManager.dismissLoad();
                                // With isConfirm "1", verification is a step before changing the
                                // password. This screen closes and reopens itself in setting mode
                                // with isResetting "1", so the new password is entered twice, and
                                // success then leads to NewWalletActivity.
                                if ("1".equals(getIntent().getStringExtra("isConfirm"))) {
                                    finish();
                                    Intent intent = new Intent(mContext,InputPasswordActivity.class);
                                    intent.putExtra("isResetting","1");
                                    intent.putExtra("isSetting","1");
                                    mContext.startActivity(intent);
                                } else {//添加银行卡验证身份
                                    // Otherwise verification gates adding a bank card: the cached
                                    // user is marked as having a payment password before
                                    // AddBankCardOne opens.
                                    UserManager.getInstance().getUser().setSecretPasswordStatus((short) 1);
                                    finish();
                                    mContext.startActivity(new Intent(mContext, AddBankCardOne.class));
                                }
                            }

                            @Override
                            public void onFail() {
                                LoadManager.dismissLoad();
                                // Reached when the response is null or the request throws. The
                                // dialog's confirm action opens ValidateIdentityActivity without
                                // closing this screen. Its cancel action resets the tips and grid
                                // so the user can type again.
                                CustomDialog.showCustomMessageNoTileEdit2(mContext, "支付密码错误!", "重新输入", "忘记密码", new DialogOnclick() {
                                    @Override
                                    public void confirm() {
                                        Intent intent =new Intent(InputPasswordActivity.this,ValidateIdentityActivity.class);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void cancel() {
                                        tv_tips.setText("密码输入错误，请重新输入");
                                        gridPasswordView.clearPassword();
                                        isFirst = true;
                                    }
                                });
                            }

                            @Override
                            public void onMessage(int code, String data) {
                                LoadManager.dismissLoad();
                                // Reached on a non-success server code, after Util.requestFail has
                                // already been given the code and message. The server's message is
                                // toasted, then the same retry dialog as in onFail is shown.
                                ToastUtils.showLong(InputPasswordActivity.this, data);
                                CustomDialog.showCustomMessageNoTileEdit2(mContext, "支付密码错误!", "重新输入", "忘记密码", new DialogOnclick() {
                                    @Override
                                    public void confirm() {
                                        Intent intent =new Intent(InputPasswordActivity.this,ValidateIdentityActivity.class);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void cancel() {
                                        tv_tips.setText("密码输入错误，请重新输入");
                                        gridPasswordView.clearPassword();
                                        isFirst = true;
                                    }
                                });
                            }
                        });
                    }

                }else if(pwd.length() == 6 && !isFirst){//第二次输入
                    // The confirmation is compared with the stored first entry by string equality;
                    // on a match it is encrypted the same way and sent with type 1.
                    if(pwd.equals(firstPwd)){//两次密码一致

                        LoadManager.showLoad(InputPasswordActivity.this, "正在设置支付密码....");
                        Map<String, String> argsI = new HashMap<String, String>();
                        try {
                            java.security.PublicKey publicKey = RSAUtil.loadPublicKey("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAjsDbONYldBsmR436WzIUDcLUXEynG+4l\n0/PHJQJDazUpazeSAkfLwp1NbqoJe5wYYZ6a30vmCb5cuEwp5SFfEPLJc3hTXeaTiTjaqpLDHtr0\ndhn3htqppFndb03q4pFWtRoCIV4vbxLtK/9BnrGCg8Ki993prmB3WobbD+589D/+KaNLTptS2LGB\nugva0FQPfGQl4TzFVY4u4RLL9BP2+nLr8JbGtbZSPkOiowr9EwwkndvvasD4XCz09M82BmIAeNDq\nHiQd4QRZxt5LGM+SWSRYg13SqRi5AzQlyHLopsi6zR7JWdxf8Bshm4ZruBAJAlLPmZ31018nkba5\nQ8J+8QIDAQAB");
                            byte[] data = pwd.getBytes();
                            //加密后的字符串
                             argsI.put("pwd",RSAUtil.byte2Base64(RSAUtil.encryptData(data, publicKey)));
                        } catch (Exception e) {
                        }
                        argsI.put("type","1");
                        SETUSERSECRETPWD(argsI,new ApiCallBack<JsonInteger>() {
                            @Override
                            public void onSucc(JsonInteger jsonInteger) {
                                LoadManager.dismissLoad();
                                ToastUtils.showLong(InputPasswordActivity.this, "密码设置成功");
                                // Success marks the cached user as having a payment password. The
                                // next screen then depends on isResetting: NewWalletActivity after
                                // a reset, or AddBankCardOne for a first-time setup.
                                UserManager.getInstance().getUser().setSecretPasswordStatus((short) 1);
                                // finish() only schedules this activity's close, so mContext can
                                // still launch the next screen afterwards.
                                finish();
                                if("1".equals(getIntent().getStringExtra("isResetting"))){
                                    mContext.startActivity(new Intent(mContext,NewWalletActivity.class));
                                }else{
                                    mContext.startActivity(new Intent(mContext,AddBankCardOne.class));
                                }

                            }

                            @Override
                            public void onFail() {
                                LoadManager.dismissLoad();
                                ToastUtils.showLong(InputPasswordActivity.this, "密码设置失败");
                                // A failed setting restarts the whole sequence: the grid is
                                // cleared and isFirst goes back to true, so both the new password
                                // and its confirmation must be entered again.
                                tv_tips.setText("请输入密码，以验证身份");
                                gridPasswordView.clearPassword();
                                isFirst = true;
                            }

                            @Override
                            public void onMessage(int code, String data) {
                                LoadManager.dismissLoad();
                                ToastUtils.showLong(InputPasswordActivity.this, data);
                                tv_tips.setText("请输入密码，以验证身份");
                                gridPasswordView.clearPassword();
                                isFirst = true;
                            }
                        });
                    }else{//两次密码不一致
                        // A mismatch also restarts from the first entry rather than asking only
                        // for the confirmation again.
                        ToastUtils.showLong(InputPasswordActivity.this, "两次密码不一致，请重新输入");
                        tv_tips.setText("请输入密码，以验证身份");
                        gridPasswordView.clearPassword();
                        isFirst = true;
                    }

                }
            }

            // All handling happens in onTextChanged on the six-character length, so this callback
            // does nothing.
            @Override
            public void onInputFinish(String psw) {
            }
        });
        // Runs after the listener is attached, so the grid has focus and the soft keyboard is
        // requested as soon as the screen binds.
        forceInputViewGetFocus();


    }

    /**
     * 得到焦点，并且弹出键盘
     */
    private void forceInputViewGetFocus() {
        // The view is made focusable in both modes before requestFocus, because requestFocus has
        // no effect on a view that cannot take focus.
        gridPasswordView.setFocusable(true);
        gridPasswordView.setFocusableInTouchMode(true);
        gridPasswordView.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(gridPasswordView, 1);
    }


    /**
     * type 1为首次设置，2为验证支付密码
     */
    public void SETUSERSECRETPWD(final Map<String,String> args, final ApiCallBack<JsonInteger> mCallBack){
        // The request runs on an IO thread and delivers on the main thread, so every callback may
        // touch views directly. A non-null response whose code equals Constant.SUCCESS goes to
        // onSucc with its data. Any other code is passed to Util.requestFail with its message and
        // then to onMessage. A null response or a thrown error goes to Util.requestFail() and then
        // onFail.
        ApiManager.SETUSERSECRETPWD(args)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<JsonInteger>>() {
                    @Override
                    public void call(BaseEntity<JsonInteger> response) {
                        if (null != response) {
                            if (response.getCode() == Constant.SUCCESS) {
                                mCallBack.onSucc(response.getData());
                            } else {
                                Util.requestFail(response.getCode(), response.getMessage());
                                mCallBack.onMessage(response.getCode(), response.getMessage());
                            }
                        } else {
                            Util.requestFail();
                            mCallBack.onFail();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        Util.requestFail();
                        mCallBack.onFail();
                    }
                });
    }

    @Override
    public int getContentId() {
        return R.layout.activity_input_password;
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter is used: this screen calls ApiManager itself through SETUSERSECRETPWD.
        return null;
    }
}
