/*
 * Asks for the payment password on a custom digit keyboard and reports success to the screen that
 * started it. Callers open it through startActivity, passing the amount to pay and the balance,
 * which onCreate displays before loading the key labels and wiring listeners. Key taps fill
 * PayEditText, a complete entry triggers a server check after a short delay, and only a successful
 * check ends the screen with RESULT_OK; failures clear the entry for another try.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity.playpasword;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.payment.paypasswordview.Keyboard1;
import net.calrolix.playticketbar.calrolix.base.payment.paypasswordview.PayEditText;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.login.bean.UserLoginBean;
import net.calrolix.playticketbar.calrolix.personal.model.PlayModel;

/**
 * 支付密码验证（自定义支付密码控件）
 */

public class PaymentCodeActivity extends AppCompatActivity {
    @Bind(R.id.playMoney)
    TextView playMoney1;
    @Bind(R.id.balance)
    TextView balance1;
    @Bind(R.id.exit)
    ImageView exit;
    private PayEditText payEditText;
    private Keyboard1 keyboard;
    /**
     * Key labels by position: index 9 is a blank key and index 11 ("<<") is backspace, and the
     * keyboard listener relies on these two positions.
     */
    private final String[] KEY = {"1", "2", "3", "4", "5", "6", "7", "8", "9", " ", "0", "<<"};
    private String play;
    private String balance;
    /**
     * Request code given to startActivityForResult, so the calling activity matches this screen's
     * result by it.
     */
    public final static int PLAYPASSWORD = 11001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_code);
        ButterKnife.bind(this);
        play = getIntent().getStringExtra("play");
        balance = getIntent().getStringExtra("balance");
        playMoney1.setText("￥" + play);
        balance1.setText("￥" + balance);
        initView();
        setSubView();
        initEvent();
    }

    /**
     * Does nothing when either amount is null or empty, so the caller gets neither a screen nor a
     * result in that case.
     */
    public static void startActivity(Activity activity, String play, String balance) {
        if (TextUtils.isEmpty(play) || TextUtils.isEmpty(balance)) {
            return;
        }
        Intent intent = new Intent(activity, PaymentCodeActivity.class);
        intent.putExtra("play", play);
        intent.putExtra("balance", balance);
        activity.startActivityForResult(intent, PLAYPASSWORD);
        activity.overridePendingTransition(R.anim.activity_open, 0);
    }

    private void initView() {
        payEditText = (PayEditText) findViewById(R.id.payedit);
        keyboard = (Keyboard1) findViewById(R.id.keyboadd);
    }

    private void setSubView() {
        keyboard.setKeyboardKeys(KEY);
    }

    private void initEvent() {
        keyboard.setOnClickKeyboardListener(new Keyboard1.OnClickKeyboardListener() {
            @Override
            public void onKeyClick(int position, String value) {
                // Position 9 (blank) is ignored and 11 removes the last character; any other
                // position appends its label, e.g. position 4 appends "5".
                if (position == 11 || position == 9) {
                    if (position == 11) { //回退
                        payEditText.remove();
                    }
                } else {
                    payEditText.add(value);
                }
            }
        });
        payEditText.setOnInputFinishedListener(new PayEditText.OnInputFinishedListener() {
            @Override
            public void onInputFinished(String psw) {
                // The Handler uses the calling thread's looper; 200 ms later the runnable reads
                // the field itself rather than psw, drops spaces and lower-cases it ("1 2 3"
                // becomes "123"), then clears the entry.
                Handler pwdHandler = new Handler();
                pwdHandler.postDelayed(new Runnable() {
                    public void run() {
                        request(payEditText.getText().toLowerCase().replace(" ", ""));
                        payEditText.removeAll();
                    }
                }, 200);

            }
        });
    }

    private void request(String secretPassword) {
        // The loading indicator appears before the network check, so the no-network branch must
        // dismiss it itself.
        LoadManager.showLoad(PaymentCodeActivity.this, "密码校验中");
        if (!NetWorkUtil.isNetWorkConnected(PaymentCodeActivity.this)) {
            ToastUtils.showShort(PaymentCodeActivity.this, getResources().getString(R.string.networkNo));
            LoadManager.dismissLoad();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("pwd", secretPassword);
        map.put("type", "2");
        PlayModel.getInstance().secretPwdRequest(map, new ApiCallBack<UserLoginBean>() {
            @Override
            public void onSucc(UserLoginBean data) {
                LoadManager.dismissLoad();
                // The caller sees RESULT_OK with a "YES" string extra; finish then plays the close
                // animation.
                Bundle bundle = new Bundle();
                bundle.putString("YES", "成功");
                Intent intent = new Intent();//封装一个intent

                intent.putExtras(bundle);//将数据存入intent
                setResult(RESULT_OK, intent);//带着intent 跳转
                finish();
            }

            @Override
            public void onFail() {
                // Both failure paths clear the entry and dismiss the loader, leaving the screen
                // open for another try.
                Util.requestFail();
                payEditText.removeAll();
                LoadManager.dismissLoad();
            }

            @Override
            public void onMessage(int code, String message) {
                payEditText.removeAll();
                Util.requestFail(code, message);
                LoadManager.dismissLoad();
            }
        });
    }

    @OnClick(R.id.exit)
    public void onClick() {
        finish();
    }

    @Override
    public void finish() {
        // Every exit, whether the exit icon or a successful check, goes through this override and
        // so slides out with the close animation.
        super.finish();
        overridePendingTransition(0, R.anim.activity_close);
    }
}
