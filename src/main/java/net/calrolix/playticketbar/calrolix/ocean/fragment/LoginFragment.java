/*
 * Login screen: phone and password fields, a clear button, a show-password eye, and links to
 * register, reset the password or sign in with WeChat. initView fills the phone field from shared
 * preferences and sends every tap to one onClick switch. Submit checks that both fields are
 * non-empty, then hands the cleaned values to the LoginActivityPresenter that getPresenter builds.
 * logonOK is the view callback that locks or unlocks the form. The register link only works when
 * the host is a NewLoginActivity, which this fragment switches to its second page.
 */
package net.calrolix.playticketbar.calrolix.ocean.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.SharedPreferencesUtils;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseFragment;
import net.calrolix.playticketbar.calrolix.login.presenter.LoginActivityPresenter;
import net.calrolix.playticketbar.calrolix.login.view.ILoginActivityView;
import net.calrolix.playticketbar.calrolix.login.view.impl.ForgetPsswordActivityView;
import net.calrolix.playticketbar.calrolix.ocean.activity.NewLoginActivity;
import net.calrolix.playticketbar.wxapi.WXEntryActivity;

import org.greenrobot.eventbus.EventBus;

public class LoginFragment extends BaseFragment implements View.OnClickListener, ILoginActivityView {

    @Bind(R.id.wq_user)
    EditText wq_user;
    @Bind(R.id.wq_pass)
    EditText wq_pass;
    @Bind(R.id.passwordshow)
    ImageView passwordshow;
    @Bind(R.id.tv_immediateregester)
    TextView tv_immediateregester;
    @Bind(R.id.tv_forgetpsd)
    TextView tv_forgetpsd;
    @Bind(R.id.submit)
    Button submit;
    // 显示与隐藏密码切换
    boolean eyeOpen = false;
    @Bind(R.id.clear_user)
    ImageView clear_user;
    @Bind(R.id.iv_wechat_login)
    ImageView iv_wechat_login;
    /**
     * onClick casts mPresenter to LoginActivityPresenter, so this must keep returning that type.
     */
    @Override
    public BasePresenter getPresenter() {
        return new LoginActivityPresenter(getActivity());
    }
    @Override
    public void bindView(Bundle savedInstanceState) {
        initView();
        // It is the host activity, not this fragment, that is registered with the default
        // EventBus.
        EventBus.getDefault().register(getActivity());
    }

    @Override
    public int getContentId() {
        return R.layout.fragment_login_new;
    }

    /**
     * Reads the "username" key that getUserName writes. An empty or missing value leaves the field
     * blank.
     */
    private void initView() {
        String usernameInfo = SharedPreferencesUtils.getString(getActivity(), "username", null);
        if (!TextUtils.isEmpty(usernameInfo)) {
            wq_user.setText(usernameInfo);
            // Moves the cursor after the last character, so typing adds to the saved phone rather
            // than inserting at the start.
            wq_user.setSelection(wq_user.getText().length());
        }
        submit.setOnClickListener(this);
        clear_user.setOnClickListener(this);
        passwordshow.setOnClickListener(this);
        tv_immediateregester.setOnClickListener(this);
        tv_forgetpsd.setOnClickListener(this);
        iv_wechat_login.setOnClickListener(this);
        // Keeps the eye icon tied to the password field, hiding it whenever the field becomes
        // empty.
        wq_pass.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!"".equals(s)) {
                    passwordshow.setVisibility(View.VISIBLE);
                } else {
                    passwordshow.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    passwordshow.setVisibility(View.GONE);
                }
            }
        });
        // onTextChanged only ever shows the clear button. Hiding it is left to afterTextChanged
        // once the length reaches 0.
        wq_user.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!"".equals(s)) {
                    clear_user.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    clear_user.setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Each case matches one of the six views given this listener in initView. Any other id
        // falls through and does nothing.
        switch (v.getId()) {
            case R.id.clear_user:
                // Emptying the field fires the user watcher, which hides this clear button again.
                wq_user.setText("");
                break;
            case R.id.passwordshow:
                // eyeOpen true means the password is shown in plain text. Each tap switches the
                // input type, the icon and the flag together.
                if (eyeOpen) {
                    wq_pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    passwordshow.setImageResource(R.drawable.biyan_grey);
                    eyeOpen = false;
                } else {
                    wq_pass.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    passwordshow.setImageResource(R.drawable.zhenyan_grey);
                    eyeOpen = true;
                }
                break;
            case R.id.iv_wechat_login:
                WXEntryActivity.loginWeixin();
                break;
            case R.id.submit:
                // Checks the raw field text, phone first. A phone of only spaces passes this check
                // and becomes "" after getUserName strips it.
                if ("".equals(wq_user.getText().toString())) {
                    ToastUtils.showLong(mContext, "请输入手机号");
                } else if ("".equals(wq_pass.getText().toString())) {
                    ToastUtils.showLong(mContext, "请输入密码");
                } else {
                    // getUserName also saves the phone to preferences, so any attempt that passes
                    // the checks is prefilled next time.
                    String phone = getUserName();
                    String password = getpass();
                    ((LoginActivityPresenter) mPresenter).loginSubmit(phone, password,null,null);
                }
                break;
            case R.id.tv_forgetpsd:
                startActivity(new Intent(getActivity(), ForgetPsswordActivityView.class));
                break;
            // Shows the host's registration page, index 1. Casting to NewLoginActivity throws
            // ClassCastException under any other host.
            case R.id.tv_immediateregester:
                ((NewLoginActivity) getActivity()).setCurrentItem(1);
                break;
        }
    }
    /**
     * Saves the text as typed, then returns it with outer whitespace trimmed and every inner space
     * removed. Example: " 138 0013 8000 " is stored unchanged and returned as "13800138000".
     */
    public String getUserName() {
        String user = wq_user.getText().toString();
        SharedPreferencesUtils.saveString(getActivity(), "username", user);
        return user.trim().replace(" ", "");
    }

    @Override
    public String getpass() {
        // Only leading and trailing whitespace is trimmed; spaces inside the password are kept.
        return wq_pass.getText().toString().trim();
    }

    @Override
    public void logonOK(boolean result) {
        if (result) {
            submit.setEnabled(true);
            wq_user.setEnabled(true);
            wq_pass.setEnabled(true);
            tv_forgetpsd.setEnabled(true);
            submit.setText("登录");
        } else {
            submit.setEnabled(false);
            wq_user.setEnabled(false);
            wq_pass.setEnabled(false);
            tv_forgetpsd.setEnabled(false);
            submit.setText("正在登录中...");
        }
    }
}
