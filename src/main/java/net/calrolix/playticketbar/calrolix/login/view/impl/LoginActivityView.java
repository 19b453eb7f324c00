/*
 * Shows the login form and sends the entered credentials to LoginActivityPresenter, together with
 * the "json" and "type" extras from the launching intent. BaseActivity is given the presenter, the
 * layout and the bindView setup step. The presenter reports progress through logonOK, which locks
 * or unlocks the form. onResume unlocks it again whenever the screen returns. The username is
 * stored in shared preferences on every submit and pre-filled on the next visit.
 */
package net.calrolix.playticketbar.calrolix.login.view.impl;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.SharedPreferencesUtils;
import net.calrolix.playticketbar.calrolix.base.utils.StatusBarUtil;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.login.presenter.LoginActivityPresenter;
import net.calrolix.playticketbar.calrolix.login.view.ILoginActivityView;

public class LoginActivityView extends BaseActivity implements ILoginActivityView {
    @Bind(R.id.wq_user)
    EditText wqUser;
    @Bind(R.id.wq_pass)
    EditText wqPass;
    @Bind(R.id.registerNew)
    TextView registerNew;
    @Bind(R.id.forgetPassword)
    TextView forgetPassword;
    @Bind(R.id.submit)
    Button submit;
    @Bind(R.id.passwordshow)
    ImageView passwordshow;
    /**
     * True while the password is shown as plain text. It starts false, so the first tap on the eye
     * icon switches to plain text.
     */
    private boolean passType;
    /**
     * json and type are read from the intent in bindView and passed on unchanged to loginSubmit;
     * each is null when the launcher did not set that extra.
     */
    private String json;
    private String type;

    @Override
    public BasePresenter getPresenter() {
        // The submit case casts mPresenter to LoginActivityPresenter, so this must keep returning
        // that type.
        return new LoginActivityPresenter(this);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_login2;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        AppManager.addActivityLogin(this);
        TitleManager.showBlueTitle(LoginActivityView.this, "登录", null, -1, null, 0);
        json = getIntent().getStringExtra("json");
        type = getIntent().getStringExtra("type");
        StatusBarUtil.setStatus(LoginActivityView.this);
        //默认显示登录前的用户名
        String username = SharedPreferencesUtils.getString(LoginActivityView.this, "username", null);
        // TextUtils.isEmpty treats null and "" alike, so nothing is pre-filled when no name is
        // stored.
        if (!TextUtils.isEmpty(username)) {
            wqUser.setText(username);

            wqUser.setSelection(wqUser.getText().length()); // 初始化光标位置；
        }
    }

    /**
     * Saves the raw text before cleaning it, so the stored name keeps its spaces. For example, "
     * ab c " is stored as is and "abc" is returned. trim removes edge whitespace and replace
     * removes inner spaces. The save happens on every submit, whether or not the login later
     * succeeds.
     */
    public String getUserName() {
        String username = wqUser.getText().toString();

        SharedPreferencesUtils.saveString(LoginActivityView.this, "username", username);
        return username.trim().replace(" ", "");
    }

    @Override
    public String getpass() {
        // Only leading and trailing whitespace is removed; inner spaces stay part of the password.
        return wqPass.getText().toString().trim();
    }

    @Override
    public void logonOK(boolean result) {

        if (result) {

            submit.setEnabled(true);
            wqUser.setEnabled(true);
            wqPass.setEnabled(true);
            forgetPassword.setEnabled(true);
            submit.setText("登录");

        } else {
            submit.setEnabled(false);
            wqUser.setEnabled(false);
            wqPass.setEnabled(false);
            forgetPassword.setEnabled(false);
            submit.setText("正在登录中...");

        }
    }

    @OnClick({R.id.registerNew, R.id.forgetPassword, R.id.submit, R.id.passwordshow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.registerNew://注册

                Intent intent = new Intent(LoginActivityView.this, RegisterActivityView.class);
                startActivity(intent);


                break;
            case R.id.forgetPassword://忘记密码


                Intent intent1 = new Intent(LoginActivityView.this, ForgetPsswordActivityView.class);
                startActivity(intent1);


                break;
            case R.id.submit://登录

                ((LoginActivityPresenter) mPresenter).loginSubmit(getUserName(), getpass(), json, type);
                break;
            case R.id.passwordshow:
                // Each branch swaps the transformation, moves the cursor back to the end so typing
                // continues there, swaps the icon and flips passType.
                if (passType) {
                    wqPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    wqPass.setSelection(wqPass.getText().length());
                    passwordshow.setImageResource(R.drawable.passwordhide);
                    passType = false;
                } else {
                    wqPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    wqPass.setSelection(wqPass.getText().length());
                    passwordshow.setImageResource(R.drawable.passwordshow);
                    passType = true;

                }

        }
    }


    @Override
    protected void onResume() {
        //设置账号密码数据输入可用状态

        super.onResume();
        // Runs each time the activity returns to the foreground, so a form locked by
        // logonOK(false) is unlocked when the user comes back, for example from the register
        // screen.
        submit.setEnabled(true);
        wqUser.setEnabled(true);
        wqPass.setEnabled(true);
        forgetPassword.setEnabled(true);
        submit.setText("登录");

    }
}
