/*
 * Registration screen: phone, verification code and password fields, a get-code button, and an
 * image used as the terms checkbox. tongyiType holds the terms state. initView sets it to true,
 * image taps flip it, and register only reaches the presenter while it is true. Tapping get-code
 * greys out and disables the button before asking the RegisterActivityPresenter for a code.
 * setAddAuthCode is the view callback that later re-enables the button or shows a countdown label.
 * The password eye and the clear button behave as on the login screen.
 */
package net.calrolix.playticketbar.calrolix.ocean.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseFragment;
import net.calrolix.playticketbar.calrolix.login.presenter.RegisterActivityPresenter;
import net.calrolix.playticketbar.calrolix.login.view.IRegisterActivityView;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.find.WebActivity;

public class RegisterFragment extends BaseFragment implements View.OnClickListener, IRegisterActivityView {

    @Bind(R.id.wq_user)
    EditText wq_user;
    @Bind(R.id.wq_pass)
    EditText wq_pass;
    @Bind(R.id.wq_code)
    EditText wq_code;
    @Bind(R.id.addAuthCode)
    TextView addAuthCode;
    @Bind(R.id.register)
    Button register;
    @Bind(R.id.passwordshow)
    ImageView passwordshow;
    @Bind(R.id.clear_user)
    ImageView clear_user;
    @Bind(R.id.tv_argee)
    TextView tv_argee;
    @Bind(R.id.imageView)
    ImageView imageView;
    // 显示与隐藏密码切换
    boolean eyeOpen = false;
    // 同意用户协议切换
    private boolean tongyiType;

    /**
     * onClick casts mPresenter to RegisterActivityPresenter, so this must keep returning that
     * type.
     */
    @Override
    public BasePresenter getPresenter() {
        return new RegisterActivityPresenter(getActivity());
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        initView();
    }

    @Override
    public int getContentId() {
        return R.layout.fragment_register_new;
    }

    /**
     * Wires the six tappable views to onClick, adds watchers for the eye and clear icons, and sets
     * the terms checkbox's starting state.
     */
    private void initView() {

        clear_user.setOnClickListener(this);
        passwordshow.setOnClickListener(this);
        addAuthCode.setOnClickListener(this);
        register.setOnClickListener(this);
        imageView.setOnClickListener(this);
        tv_argee.setOnClickListener(this);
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
                // Hides the eye icon whenever the password field becomes empty.
                if (s.length() == 0) {
                    passwordshow.setVisibility(View.GONE);
                }
            }
        });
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
                // The clear button is hidden only here, when the phone field becomes empty.
                // onTextChanged never hides it.
                if (s.length() == 0) {
                    clear_user.setVisibility(View.GONE);
                }
            }
        });
        // Each bindView starts with the terms accepted, overriding the field's default of false,
        // and the checked image matches.
        tongyiType = true;
        imageView.setImageResource(R.drawable.selected_frame);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView://同意用户协议
                // The flag and the image switch together, so the picture always shows the state
                // that register checks.
                if (tongyiType) {
                    tongyiType = false;
                    imageView.setImageResource(R.drawable.unselected_frame);
                } else {
                    tongyiType = true;
                    imageView.setImageResource(R.drawable.selected_frame);
                }
                break;

            case R.id.tv_argee:
                // 用户协议、隐私政策
                Intent intent3 = new Intent(mContext, WebActivity.class);
                // WebActivity reads the page from the "url" extra and its heading from "title".
                intent3.putExtra("url", "http://admin.company.example/mobile_test/html/share/about.html");
                intent3.putExtra("title", "使用条款和隐私政策");
                startActivity(intent3);
                break;

            // The button is disabled and greyed before the request, so repeated taps cannot send a
            // second one. Only setAddAuthCode with type 0 or 1 enables it again.
            case R.id.addAuthCode:
                //获取验证码
                addAuthCode.setEnabled(false);
                addAuthCode.setTextColor(Color.parseColor("#b2b2b3"));
                addAuthCode.setBackgroundResource(R.drawable.button_circular_bead_whitehb);
                ((RegisterActivityPresenter) mPresenter).acquireAuthCode(getPhone(), null, null);
                break;
            case R.id.register:

                // Sends the phone, code and password from the getters, an invitation code that is
                // always "", and two nulls. Nothing is sent while the terms are unchecked.
                if (tongyiType) {
                    //注册
                    ((RegisterActivityPresenter) mPresenter).registerSubmit(getPhone(), getAuthcode(), getPass(), getInvitationCode(), null, null);
                } else {
                    ToastUtils.showLong(mContext, "您尚未同意用户协议！");
                }
                break;
            case R.id.clear_user:
                // Emptying the field fires the phone watcher, which hides this clear button again.
                wq_user.setText("");
                break;
            case R.id.passwordshow:
                // eyeOpen true means the password shows in plain text. Each tap switches the input
                // type, the icon and the flag together.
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
        }
    }

    @Override
    public String getPhone() {
        // Trims outer whitespace and removes every inner space. Example: "139 1234 5678" becomes
        // "13912345678". Only spaces are removed; tabs or dashes inside stay.
        return wq_user.getText().toString().trim().replace(" ", "");
    }

    /**
     * 邀请码
     */
    @Override
    public String getInvitationCode() {
        // Always returns "", so registerSubmit never receives a code from this screen.
        return "";
    }

    @Override
    public String getAuthcode() {
        // Trimmed only; inner spaces in the code are kept.
        return wq_code.getText().toString().trim();
    }

    @Override
    public String getPass() {
        // Trimmed only; inner spaces in the password are kept.
        return wq_pass.getText().toString().trim();
    }

    @Override
    public void setAddAuthCode(int type, String phone) {
        if (type == 0) {
            //初始化
            addAuthCode.setEnabled(true);//可以点击
            addAuthCode.setTextColor(Color.parseColor("#248dff"));
            addAuthCode.setBackgroundResource(R.drawable.button_circular_bead_white);
        } else if (type == 1) {
            //超时，从新获取
            addAuthCode.setEnabled(true);
            addAuthCode.setTextColor(Color.parseColor("#248dff"));
            addAuthCode.setBackgroundResource(R.drawable.button_circular_bead_white);
            addAuthCode.setText(phone);
        } else if (type == 2) {
            //倒计时
            addAuthCode.setEnabled(false);//不可以点击
            addAuthCode.setTextColor(Color.parseColor("#b2b2b3"));
            addAuthCode.setBackgroundResource(R.drawable.button_circular_bead_whitehb);
            addAuthCode.setText(phone);
        }
    }
}
