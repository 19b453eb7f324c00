/*
 * Password-reset screen with two modes chosen in bindView. With no "phone" extra it stays in
 * forgot mode, with code type "4" and an editable phone field. When an extra supplies a phone, the
 * field is filled and locked, and the title and code type "2" switch to change-password mode. The
 * code button disables itself and asks ForgetPasswordPresenter for a code, while submit hands
 * phone, code and new password to the same presenter. setAddAuthCode and exitActivitu let that
 * presenter restyle the code button or log the account out. getPresenter must run before onClick's
 * submit branch or onDestroy, since both use the field it assigns.
 */
package net.calrolix.playticketbar.calrolix.login.view.impl;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.rong.imkit.RongIM;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.login.presenter.ForgetPasswordPresenter;
import net.calrolix.playticketbar.calrolix.login.view.IForgetPasswordActivityView;
import net.calrolix.playticketbar.calrolix.personal.model.NoMvpModel;

public class ForgetPsswordActivityView extends BaseActivity implements IForgetPasswordActivityView {
    @Bind(R.id.wq_phone)
    EditText wqPhone;//手机
    @Bind(R.id.wq_authcode)
    EditText wqAuthcode;//验证码
    @Bind(R.id.addAuthCode)
    TextView addAuthCode;//获取验证码
    @Bind(R.id.wq_passNew)
    EditText wqPassNew;
    @Bind(R.id.registerOK)
    Button registerOK;//提交
    private ForgetPasswordPresenter forgetPasswordPresenter;
    private String titlename="忘记密码";
    /**
     * Default code type for forgot mode. bindView swaps in "2" for change mode, and getTypeCode
     * returns whichever is current.
     */
    private String codeType="4";
    @Bind(R.id.passwordshow)
    ImageView passwordshow;
    /**
     * True while the new password is shown as plain text. It starts false, so the field begins
     * masked.
     */
    private boolean passType;
    @Override
    public BasePresenter getPresenter() {
        // Caches the presenter in a field of its own. The submit branch of onClick and onDestroy
        // read it, so this must have run first.
        forgetPasswordPresenter=new ForgetPasswordPresenter(this);
        return forgetPasswordPresenter;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        AppManager.addActivityLogin(this);
        //获取电话号码
        String phone = getIntent().getStringExtra("phone");
        // Null or empty keeps forget mode. Any other value fills and disables the field, and
        // switches the title and the code type.
        if(phone!=null&&!phone.equals("")){
            wqPhone.setText(phone);
            wqPhone.setEnabled(false);
            titlename = "修改密码";
            codeType="2";
        }
        // Runs after the branch so the title matches the chosen mode.
        TitleManager.showBlueTitle(ForgetPsswordActivityView.this,titlename,null,-1,null,0);
    }

    @OnClick({R.id.addAuthCode,R.id.registerOK})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.addAuthCode://获取验证码
                // Disabled and greyed at once so it can't be pressed again while the request is
                // pending. setAddAuthCode is what re-enables it.
                addAuthCode.setEnabled(false);
                addAuthCode.setTextColor(Color.parseColor("#b2b2b3"));
                addAuthCode.setBackgroundResource(R.drawable.button_circular_bead_whitehb);
                //网络请求
                ((ForgetPasswordPresenter) mPresenter).acquireAuthCode(getPhone());
                break;
            case R.id.registerOK://提交按钮
                forgetPasswordPresenter.forgetPasswordSubmit(getPhone(),getAuthcode(),getPass());
                break;
        }
    }

    @Override
    public String getPhone() {
        // Inner spaces are stripped as well as outer ones, e.g. " 12 34 " trims to "12 34" and
        // becomes "1234".
        String trim = wqPhone.getText().toString().trim();
        return trim.replace(" ","");
    }

    @Override
    public String getAuthcode() {
        return wqAuthcode.getText().toString().trim();
    }

    @Override
    public String getPass() {
        return wqPassNew.getText().toString().trim();
    }

    @Override
    public void setAddAuthCode(int status, String data) {
        // Status 0 re-enables and restyles without touching the text, and 1 does the same while
        // also showing data. Status 2 keeps the button disabled and grey while showing data. Any
        // other status changes nothing.
        if(status==0)
        {
            addAuthCode.setEnabled(true);
            addAuthCode.setTextColor(Color.parseColor("#248dff"));
            addAuthCode.setBackgroundResource(R.drawable.button_circular_bead_white);
        }else if(status==1)
        {
            addAuthCode.setEnabled(true);
            addAuthCode.setTextColor(Color.parseColor("#248dff"));
            addAuthCode.setBackgroundResource(R.drawable.button_circular_bead_white);
            addAuthCode.setText(data);
        }else if(status==2)
        {
            addAuthCode.setEnabled(false);
            addAuthCode.setTextColor(Color.parseColor("#b2b2b3"));
            addAuthCode.setBackgroundResource(R.drawable.button_circular_bead_whitehb);
            addAuthCode.setText(data);
        }
    }

    @Override
    public void exitActivitu() {
        loginOutRequest();
    }

    /**
     * 退出登录
     */
    private void loginOutRequest() {
        // The loader is shown before the connectivity check, so the offline branch has to dismiss
        // it before returning.
        LoadManager.showLoad(this,"当前账号正在退出中");
        if (!NetWorkUtil.isNetWorkConnected(App.context)) {
            ToastUtils.showShort(App.context, App.context.getResources().getString(R.string.networkNo));
            LoadManager.dismissLoad();
            return;
        }
        // Every callback, success, failure or message, dismisses the loader. Only success changes
        // the session.
        new NoMvpModel().loginOutRequest(new ApiCallBack<String>() {
            @Override
            public void onSucc(String data) {
                LoadManager.dismissLoad();
                // 退出
                UserManager.getInstance().logout();
                RongIM.getInstance().logout();
                startActivity(new Intent(ForgetPsswordActivityView.this, LoginActivity.class));
                AppManager.finishAllActivityAndExit(ForgetPsswordActivityView.this);

                // On devices whose manufacturer string is exactly "HUAWEI", resets the launcher
                // badge to 0 through the launcher's content provider "change_badge" call.
                if(Build.MANUFACTURER.equals("HUAWEI")){
                    Bundle bunder = new Bundle();
                    bunder.putString("package", "cn.rongcloud.im.calrolix");
                    bunder.putString("class",  "WelcomeActivity");
                    bunder.putInt("badgenumber",  0 );
                    getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"),  "change_badge", null, bunder);
                }

            }

            @Override
            public void onFail() {
                LoadManager.dismissLoad();
            }

            @Override
            public void onMessage(int MessageCode, String Content) {
                LoadManager.dismissLoad();
            }
        });
    }

    @Override
    public String getTypeCode() {
        return codeType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the generated ViewBinder, filling the @Bind fields and wiring the click listeners.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter stop its code-related work. It relies on getPresenter having assigned
        // the field.
        forgetPasswordPresenter.onDestroyCode();
    }


    @Override
    public int getContentId() {
        return R.layout.activity_forgetpassword;
    }

    /**
     * Flips passType and the icon. setSelection puts the cursor back at the end after the
     * transformation method changes.
     */
    @OnClick(R.id.passwordshow)
    public void onClick() {
        if (passType){//隐藏密码
            wqPassNew.setTransformationMethod(PasswordTransformationMethod.getInstance());
            wqPassNew.setSelection(wqPassNew.getText().length());
            passwordshow.setImageResource(R.drawable.passwordhide);
            passType=false;
        }else {//显示密码
            wqPassNew.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            wqPassNew.setSelection(wqPassNew.getText().length());
            passwordshow.setImageResource(R.drawable.passwordshow);
            passType=true;
        }
    }
}
