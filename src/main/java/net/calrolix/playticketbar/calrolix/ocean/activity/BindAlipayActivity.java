/*
 * Binds an Alipay account to the current user. The name field is filled from the user's idName and
 * locked, and the account is typed into cardNumber. On submit, both fields must be non-empty. The
 * account then has its spaces removed and is sent with channel "alipay" to
 * ApiManager.bindingAliOrWx. If that succeeds, the user's binding status is updated whenever the
 * reply carries one, the success screen opens, and this screen finishes. bindAliRequest runs the
 * call on an IO thread and delivers on the main thread, sorting replies into onSucc, onMessage or
 * onFail by Constant.SUCCESS.
 */
package net.calrolix.playticketbar.calrolix.ocean.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;

import java.util.HashMap;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.RongDivisionEditText;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.personal.view.BindCardSuccessActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class BindAlipayActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.name)
    EditText name;
    @Bind(R.id.cardNumber)
    RongDivisionEditText cardNumber;
    @Bind(R.id.submit)
    Button submit;


    @Override
    public void bindView(Bundle savedInstanceState) {
        TitleManager.showDefaultTitle(this, "绑定支付宝");
        initData();
    }

    private void initData() {
        // The name comes from the user's idName and is disabled, so only the account can be
        // edited.
        name.setText(UserManager.getInstance().getUser().getIdName());
        name.setEnabled(false);
        // Only the submit button is routed to onClick.
        submit.setOnClickListener(this);
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_bindali;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.submit) {
            // Because the name field is locked, this check fails only when the stored idName is
            // empty.
            if ("".equals(name.getText().toString())) {
                ToastUtils.showLong(this, "请输入姓名");
                return;
            } else if ("".equals(cardNumber.getText().toString())) {
                ToastUtils.showLong(this, "请输入支付宝账户");
                return;
            }
            Map<String, String> map = new HashMap<>();
            map.put("channel", "alipay");
            // Example: "1234 5678" is sent as openId "12345678".
            map.put("openId", cardNumber.getText().toString().replace(" ", ""));
            bindAliRequest(map, new ApiCallBack<requestData>() {
                @Override
                public void onSucc(requestData data) {
                    Intent intent = new Intent(BindAlipayActivity.this, BindCardSuccessActivity.class);
                    intent.putExtra("cardname", "绑定支付宝成功\n请稍后至支付宝查看");
                    // A null or empty status leaves the stored value unchanged. Otherwise
                    // Integer.valueOf parses it, and a non-numeric string would throw
                    // NumberFormatException.
                    if (data.getBindingStatus() != null && !"".equals(data.getBindingStatus())) {
                        UserManager.getInstance().getUser().setBindingStatus(Integer.valueOf(data.getBindingStatus()));
                    }
                    startActivity(intent);
                    // Finishing after starting the success screen keeps the form off the back
                    // stack.
                    finish();
                    ToastUtils.showLong(BindAlipayActivity.this, "绑定成功");
                }

                @Override
                public void onFail() {
                    // On failure the form stays open with its input, so the user can submit again.
                    ToastUtils.showLong(BindAlipayActivity.this, "绑定失败");
                }

                @Override
                public void onMessage(int code, String message) {
                    ToastUtils.showLong(BindAlipayActivity.this, "绑定错误");
                }
            });
        }
    }

    /**
     * Non-success codes go to Util.requestFail with the code and message, then onMessage. A null
     * reply or a thrown error goes to onFail. Every callback runs on the main thread.
     */
    public void bindAliRequest(Map<String, String> map, ApiCallBack<requestData> callBack) {
        ApiManager.bindingAliOrWx(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<requestData>>() {
                    @Override
                    public void call(BaseEntity<requestData> entity) {
                        if (null != entity) {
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
     * Carries the server's bindingStatus as a string, which onSucc converts to an integer.
     */
    public class requestData {
        String bindingStatus;

        public String getBindingStatus() {
            return bindingStatus;
        }

        public void setBindingStatus(String bindingStatus) {
            this.bindingStatus = bindingStatus;
        }
    }

}
