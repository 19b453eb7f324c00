/*
 * Drives a combined screen that switches between login and registration by showing one of two
 * panels. It also offers third-party sign-in, agreement links and password visibility toggles.
 * Clicks from every interactive view go to the single onClick switch, which reads the mode flag
 * mRegesterOrlogin and the agreement flag mAgreeType before calling LoginActivityPresenter or
 * RegisterActivityPresenter. The presenters call back through logonOK and setAddAuthCode, and read
 * the inputs through the getters. Third-party sign-in returns asynchronously as a WXUserInfo event
 * on EventBus, which is forwarded to ThirdLoginModel. The last username entered is stored in
 * SharedPreferences and used to prefill the login field.
 */
package net.calrolix.playticketbar.calrolix.login.view.impl;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.GsonBuilder;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.LogUtil;
import net.calrolix.playticketbar.calrolix.base.utils.SharedPreferencesUtils;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.login.model.impl.ThirdLoginModel;
import net.calrolix.playticketbar.calrolix.login.presenter.LoginActivityPresenter;
import net.calrolix.playticketbar.calrolix.login.presenter.RegisterActivityPresenter;
import net.calrolix.playticketbar.calrolix.login.view.ILoginActivityView;
import net.calrolix.playticketbar.calrolix.login.view.IRegisterActivityView;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.find.WebActivity;
import net.calrolix.playticketbar.ui.activity.MainActivity;
import net.calrolix.playticketbar.wxapi.WXEntryActivity;
import net.calrolix.playticketbar.wxapi.bean.WXUserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends BaseActivity implements View.OnClickListener, IRegisterActivityView, ILoginActivityView {

    /**
     * The fields up to ll_login belong to the login panel. The fields from wq_user onward belong
     * to the registration panel. Both panels are in one layout, and only their visibility changes.
     */
    @Bind(R.id.wq_user_login)
    EditText wq_user_login;
    @Bind(R.id.wq_pass_login)
    EditText wq_pass_login;
    @Bind(R.id.passwordshow_login)
    ImageView passwordshow_login;
    @Bind(R.id.tv_forgetpsd)
    TextView tv_forgetpsd;
    @Bind(R.id.submit)
    Button submit;
    @Bind(R.id.clear_user_login)
    ImageView clear_user_login;
    @Bind(R.id.iv_wechat_login)
    ImageView iv_wechat_login;

    @Bind(R.id.ll_login)
    LinearLayout ll_login;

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
    @Bind(R.id.tv_agreement)
    TextView tv_agreement;
    @Bind(R.id.imageView)
    ImageView imageView;
    @Bind(R.id.ll_register)
    LinearLayout ll_register;


    /**
     * Each eye flag tracks whether its own password field currently shows plain text. onClick
     * flips the flag together with the input type and the icon, so the three stay in step.
     */
    boolean mLoginEyeOpen = false;
    boolean mRegesterEyeOpen = false;

    /**
     * false means login mode and true means registration mode. The submit button reads this flag
     * to decide which presenter call to make. It changes only in the R.id.register case.
     */
    boolean mRegesterOrlogin = false;
    /**
     * Starts out false because initView resets it. Each tap on imageView flips it. Both submit
     * paths refuse to proceed while it is false.
     */
    private boolean mAgreeType;

    /**
     * Created in initView. It handles the auth-code request and the registration submit, while
     * login goes through mPresenter.
     */
    RegisterActivityPresenter mRegisterActivityPresenter;

    /**
     * initView has to run first, because it attaches every listener and creates
     * mRegisterActivityPresenter, which onClick and onRequestPermissionsResult use later.
     */
    @Override
    public void bindView(Bundle savedInstanceState) {
        initView();
        EventBus.getDefault().register(mContext);
    }

    /**
     * Receives the WXUserInfo that EventBus delivers after the third-party sign-in started by the
     * iv_wechat_login click. A null event is ignored.
     */
    @Subscribe
    public void onMessageEvent(WXUserInfo wxUserInfo) {
        if (wxUserInfo != null) {
            String toJson = new GsonBuilder().create().toJson(wxUserInfo);
            LogUtil.e("微信用户信息回调成功：" + toJson);

            //微信登录成功回调
            //发送第三方登录接口
            ThirdLoginModel thirdLoginModel = new ThirdLoginModel();
            // Sends the openid as the account key, the full user info as JSON, the fixed provider
            // tag "WECHAT" and the object's toString form. The activity is passed as the callback
            // context.
            thirdLoginModel.thirdLogin(this, wxUserInfo.getOpenid(), toJson, "WECHAT", wxUserInfo.toString());
        }

    }

    /**
     * Request code 300 repeats the registration submit and 400 repeats the login submit, using the
     * current field values. grantResults is not read, so the submit runs whether or not the
     * permission was granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 300) {
            mRegisterActivityPresenter.registerSubmit(getPhone(), getAuthcode(), getPass(), getInvitationCode(), null, null);
        } else if (requestCode == 400) {
            ((LoginActivityPresenter) mPresenter).loginSubmit(getUser_2(), getpass(), null, null);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView:
                // Flips the agreement state and swaps the checkbox image to match. The flag and
                // the image stay in step only because this case is the only place besides initView
                // that changes mAgreeType.
                if (mAgreeType) {
                    mAgreeType = false;
                    imageView.setImageResource(R.drawable.unselected_frame);
                } else {
                    mAgreeType = true;
                    imageView.setImageResource(R.drawable.selected_frame);
                }
                break;
            case R.id.tv_argee: //用户协议
                Intent intent1 = new Intent(this, WebActivity.class);
                intent1.putExtra("url", "http://admin.app.example/mobile_test/html/share/about.html");
                intent1.putExtra("title", "易行用户信息服务协议");
                startActivity(intent1);
                break;
            case R.id.tv_agreement://隐私政策
                Intent intent2 = new Intent(this, WebActivity.class);
                intent2.putExtra("url", "http://admin.app.example/mobile_test/html/share/priv.html");
                intent2.putExtra("title", "隐私政策");
                startActivity(intent2);
                break;
            // Disables the button and greys it out before the request goes out, which stops
            // repeated taps. It becomes tappable again only when the presenter calls
            // setAddAuthCode with type 0 or 1.
            case R.id.addAuthCode:
                addAuthCode.setEnabled(false);
                addAuthCode.setTextColor(Color.parseColor("#b2b2b3"));
                addAuthCode.setBackgroundResource(R.drawable.button_circular_bead_whitehb);
                mRegisterActivityPresenter.acquireAuthCode(getPhone(), null, null);
                break;
            // When the field is hidden, the input type is set to the visible-password variation
            // and the open-eye icon is shown. When it is visible, the text-password type and the
            // closed-eye icon are restored.
            case R.id.passwordshow_login:
                if (mLoginEyeOpen) {
                    wq_pass_login.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD); //不可见
                    passwordshow_login.setImageResource(R.drawable.biyan_grey);
                    mLoginEyeOpen = false;
                } else {
                    wq_pass_login.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);  //可见
                    passwordshow_login.setImageResource(R.drawable.zhenyan_grey);
                    mLoginEyeOpen = true;
                }
                break;
            case R.id.passwordshow: //注册密码框
                if (mRegesterEyeOpen) {
                    wq_pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD); //不可见
                    passwordshow.setImageResource(R.drawable.biyan_grey);
                    mRegesterEyeOpen = false;
                } else {
                    wq_pass.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);  //可见
                    passwordshow.setImageResource(R.drawable.zhenyan_grey);
                    mRegesterEyeOpen = true;
                }
                break;
            case R.id.clear_user_login:
                wq_user_login.setText("");
                break;
            case R.id.tv_forgetpsd:
                startActivity(new Intent(this, ForgetPsswordActivityView.class));
                break;
            // img_left is in the title layout, not the content layout, so initView registers it
            // through mTitleView.
            case R.id.img_left:
                startActivity(new Intent(this, MainActivity.class));
                break;
            // Login mode checks the agreement flag, then the phone number, then the password.
            // Example: with agreement on and an empty phone field, only the phone prompt appears
            // and no request is sent. The emptiness checks use the raw text, so a value made only
            // of spaces passes them. getUser_2 and getpass then trim it. Registration mode checks
            // only the agreement flag before submitting.
            case R.id.submit:
                if (!mRegesterOrlogin) {
                    if (mAgreeType) {
                        if ("".equals(wq_user_login.getText().toString())) {
                            ToastUtils.showLong(this, "请输入手机号");
                            break;
                        } else if ("".equals(wq_pass_login.getText().toString())) {
                            ToastUtils.showLong(this, "请输入密码");
                            break;
                        }
                        ((LoginActivityPresenter) mPresenter).loginSubmit(getUser_2(), getpass(), null, null);
                    } else {
                        ToastUtils.showLong(this, "您尚未同意易行用户协议\n和隐私政策");
                    }
                } else {
                    if (mAgreeType) {
                        mRegisterActivityPresenter.registerSubmit(getPhone(), getAuthcode(), getPass(), getInvitationCode(), null, null);
                    } else {
                        ToastUtils.showLong(this, "您尚未同意易行用户协议\n和隐私政策");
                    }
                }
                break;
            case R.id.iv_wechat_login://微信登录
                WXEntryActivity.loginWeixin();
                break;
            // Swaps the labels on the two buttons, flips the mode flag and shows exactly one of
            // ll_login or ll_register. Field contents are left as they are when switching.
            case R.id.register://切换登录/注册
                if (mRegesterOrlogin) {
                    submit.setText("登录");
                    register.setText("注册");
                    mRegesterOrlogin = false;
                    ll_login.setVisibility(View.VISIBLE);
                    ll_register.setVisibility(View.GONE);
                } else {
                    submit.setText("注册");
                    register.setText("登录");
                    mRegesterOrlogin = true;
                    ll_login.setVisibility(View.GONE);
                    ll_register.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.clear_user:
                wq_user.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * Saves the untrimmed text under "username" so initView can prefill it next time. It returns
     * the text with all spaces removed. Example: " 12 34 " is stored as typed and returned as
     * "1234". Each call writes to SharedPreferences.
     */
    public String getUser_2() {
        String user_2 = wq_user_login.getText().toString();
        SharedPreferencesUtils.saveString(this, "username", user_2);
        return user_2.trim().replace(" ", "");
    }

    @Override
    public String getpass() {
        return wq_pass_login.getText().toString().trim();
    }

    @Override
    public void logonOK(boolean b) {
        if (b) {
            submit.setEnabled(true);
            wq_user_login.setEnabled(true);
            wq_pass_login.setEnabled(true);
            tv_forgetpsd.setEnabled(true);
            submit.setText("登录");
        } else {
            submit.setEnabled(false);
            wq_user_login.setEnabled(false);
            wq_pass_login.setEnabled(false);
            tv_forgetpsd.setEnabled(false);
            submit.setText("正在登录中...");
        }
    }


    @Override
    public String getPhone() {
        return wq_user.getText().toString().trim();
    }

    @Override
    public String getAuthcode() {
        return wq_code.getText().toString().trim();
    }

    @Override
    public String getPass() {
        return wq_pass.getText().toString().trim();
    }

    @Override
    public void setAddAuthCode(int type, String time) {
        if (type == 0) {
            addAuthCode.setEnabled(true);
            addAuthCode.setTextColor(Color.parseColor("#248dff"));
            addAuthCode.setBackgroundResource(R.drawable.button_circular_bead_white);
        } else if (type == 1) {
            addAuthCode.setEnabled(true);
            addAuthCode.setTextColor(Color.parseColor("#248dff"));
            addAuthCode.setBackgroundResource(R.drawable.button_circular_bead_white);
            addAuthCode.setText(time);
        } else if (type == 2) {
            addAuthCode.setEnabled(false);
            addAuthCode.setTextColor(Color.parseColor("#b2b2b3"));
            addAuthCode.setBackgroundResource(R.drawable.button_circular_bead_whitehb);
            addAuthCode.setText(time);
        }
    }


    private void initView() {
        // Reads back the value saved by getUser_2. A null or empty value leaves the field blank.
        // When text is set, the cursor is placed at its end.
        String str = SharedPreferencesUtils.getString(this, "username", null);
        if (!TextUtils.isEmpty(str)) {
            wq_user_login.setText(str);
            wq_user_login.setSelection(wq_user_login.getText().length());
        }

        submit.setOnClickListener(this);
        clear_user_login.setOnClickListener(this);
        passwordshow_login.setOnClickListener(this);
        // mTitleView comes from BaseActivity and is inflated from getTitleId's layout.
        mTitleView.findViewById(R.id.img_left).setOnClickListener(this);
        tv_forgetpsd.setOnClickListener(this);
        iv_wechat_login.setOnClickListener(this);
        // The clear and eye icons are shown as the user types and hidden in afterTextChanged once
        // the field becomes empty. The same pattern repeats for the registration fields below.
        wq_pass_login.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!"".equals(s)) {
                    passwordshow_login.setVisibility(View.VISIBLE);
                } else {
                    passwordshow_login.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    passwordshow_login.setVisibility(View.GONE);
                }
            }
        });
        wq_user_login.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!"".equals(s)) {
                    clear_user_login.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    clear_user_login.setVisibility(View.GONE);
                }
            }
        });
        //Regester
        mRegisterActivityPresenter = new RegisterActivityPresenter(mContext);
        // These views share the same onClick switch as the login panel, so every new id needs both
        // a listener here and a case in onClick.
        clear_user.setOnClickListener(this);
        passwordshow.setOnClickListener(this);
        addAuthCode.setOnClickListener(this);
        register.setOnClickListener(this);
        imageView.setOnClickListener(this);
        tv_argee.setOnClickListener(this);
        tv_agreement.setOnClickListener(this);
        wq_pass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!"".equals(s)) {
                    passwordshow.setVisibility(View.VISIBLE);
                } else {
                    passwordshow.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    passwordshow.setVisibility(View.GONE);
                }
            }
        });
        wq_user.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!"".equals(s)) {
                    clear_user.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    clear_user.setVisibility(View.GONE);
                }
            }
        });
        // Each call to initView starts with the agreement unchecked, so the user has to tap
        // imageView before any submit.
        mAgreeType = false;
    }

    @Override
    protected int getTitleId() {
        return R.layout.lay_new_login_title;
    }

    @Override
    public BasePresenter getPresenter() {
        return new LoginActivityPresenter(mContext);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_login_new;
    }

    @Override
    public String getInvitationCode() {
        return "";
    }
}
