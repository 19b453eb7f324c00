/*
 * Shows a payment confirmation screen where the user can opt into a password-free payment
 * agreement before going on to password entry. On creation it reads the cashier response, start
 * parameters and pre-order from the intent and fills in the order details. It also starts two
 * asynchronous requests: an account query whose result is kept in homeCztInfoResp, and a config
 * query that decides whether the agreement panel opens and sets protocolCheck. Two switches,
 * through showDetailView and hideDetailView, open and close the panel and keep isSecret in step
 * with it. Confirming passes everything to SPPassWordActivity and closes this screen, while back
 * or the title's left action first reports a cancellation.
 */
package com.velvilor.wallet.pay.pay.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.velvilor.analytics.api.auto.AutoDataInstrumented;
import com.velvilor.analytics.api.auto.SPAutoTrackApi;
import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.appertizers.SPLog;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.core.util.SPAmountUtil;
import com.velvilor.wallet.R;
import com.velvilor.wallet.R;
import com.velvilor.wallet.bizbase.helper.SPThemeHelper;
import com.velvilor.wallet.bizbase.hybrid.util.SPWebUtil;
import com.velvilor.wallet.bizbase.other.SPStringManager;
import com.velvilor.wallet.bizbase.request.SPQueryConfigReq;
import com.velvilor.wallet.bizbase.request.SPQueryInfoV3Req;
import com.velvilor.wallet.bizbase.response.SPHomeConfigResp;
import com.velvilor.wallet.bizbase.response.SPHomeCztInfoResp;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.common.walletsdk_common.bean.PreOrderRespone;
import com.velvilor.wallet.framework.analysis_tool.SPAnalyUtils;
import com.velvilor.wallet.framework.utils.SPTextCheckWatcher;
import com.velvilor.wallet.pay.activity.SPPassWordActivity;
import com.velvilor.wallet.pay.bean.SPStartPayParams;
import com.velvilor.wallet.pay.pay.respone.SPCashierRespone;
import com.velvilor.wallet.pay.pay.util.SPSDKPayResultCallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * 免密协议支付
 */
public class SPSecretFreeActivity extends SPBaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    private Switch switchButton;
    private Switch switch_button_top;
    private LinearLayout layout_user_account;
    private LinearLayout layout_detail_view;
    private Button wifipay_btn_confirm;
    private TextView tv_protocol;
    private TextView tv_goods_name;
    private TextView tv_appname;
    private TextView tv_real_amount;
    private TextView tv_username;
    private TextView tv_content;
    /**
     * Cashier result read from the intent in getData; it supplies the order texts and the
     * agreement data, and every use checks it and its result object for null.
     */
    private SPCashierRespone respone;
    private PreOrderRespone mOrder;
    private TextView tv_contractTitle;
    private View line_view;
    private TextView tv_tips;
    private SPStartPayParams mPayParams;
    private SPHomeCztInfoResp homeCztInfoResp;
    /**
     * True while the agreement panel is shown; showDetailView and hideDetailView are the only
     * places that set it, and it is forwarded as the "isSecret" extra.
     */
    private boolean isSecret = false;
    /**
     * Stays false until the config query succeeds and its signProtocolCheck is "1"; it is
     * forwarded as "isdefault" and logged in the confirm event.
     */
    private boolean protocolCheck = false;
    private RelativeLayout layout_contractTile;
    private LinearLayout layout_protocol;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifipay_activity_secret_free);
        setTitleContent(getString(R.string.wifipay_confirm_pay));
        // The account query is sent before the views exist; its callbacks only show or dismiss
        // progress and store the response, so they do not touch the views.
        queryInfo();
        getData();
        initView();
        // initData needs both the intent data from getData and the views from initView, so it must
        // come after both.
        initData();
        // The config query is sent last because its success callback calls showDetailView or
        // hideDetailView, which use the views bound in initView.
        requestService();
    }

    private void initView() {
        switchButton = (Switch) findViewById(R.id.switch_button);
        switch_button_top = (Switch) findViewById(R.id.switch_button_top);
        layout_user_account = (LinearLayout) findViewById(R.id.layout_user_view);
        layout_detail_view = (LinearLayout) findViewById(R.id.layout_detail_view);
        wifipay_btn_confirm = (Button) findViewById(R.id.wifipay_btn_confirm);
        SPThemeHelper.setButtonBackGround(wifipay_btn_confirm);
        SPThemeHelper.setButtonTextColor(wifipay_btn_confirm);
        tv_protocol = (TextView) findViewById(R.id.wifipay_pp_prompt_text);
        tv_goods_name = (TextView) findViewById(R.id.tv_goods_name);
        tv_appname = (TextView) findViewById(R.id.tv_appname);
        tv_real_amount = (TextView) findViewById(R.id.tv_real_amount);
        tv_username = (TextView) findViewById(R.id.tv_username);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_contractTitle = (TextView) findViewById(R.id.tv_contractTitle);
        line_view = findViewById(R.id.line_view);
        layout_contractTile = (RelativeLayout) findViewById(R.id.layout_contractTile);
        layout_protocol = (LinearLayout) findViewById(R.id.layout_protocol);
        tv_tips = (TextView) findViewById(R.id.tv_tips);
        switchButton.setOnCheckedChangeListener(this);
        wifipay_btn_confirm.setOnClickListener(this);
        tv_protocol.setOnClickListener(this);
        new SPTextCheckWatcher(wifipay_btn_confirm);
        // The top switch opens the panel and hides the contract title row; turning it off restores
        // the title row and closes the panel.
        switch_button_top.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @AutoDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SPAutoTrackApi.trackViewOnClick(buttonView);
                if (isChecked) {
                    layout_contractTile.setVisibility(View.GONE);
                    showDetailView();
                } else {
                    layout_contractTile.setVisibility(View.VISIBLE);
                    hideDetailView();
                }
            }
        });
    }


    private void getData() {
        // A missing extra leaves the field null; initData and showDetailView check respone for
        // null, but mPayParams and mOrder are passed on to the next screen as they are.
        respone = (SPCashierRespone) getIntent().getSerializableExtra("secret_CASH_RESPONE");
        mPayParams = (SPStartPayParams) getIntent().getSerializableExtra("secret_startparms");
        mOrder = (PreOrderRespone) getIntent().getSerializableExtra("secret_prepay_RESPONE");
        SPAnalyUtils.addEvent(this, "signpage_enter", null, 3);
    }

    private void initData() {
        if (respone != null && respone.getResultObject() != null) {
            tv_goods_name.setText(respone.getResultObject().getBody());
            tv_appname.setText(respone.getResultObject().getAppName());
            tv_real_amount.setText(getString(R.string.wifipay_secret_amount, SPAmountUtil.fenToYuan(respone.getResultObject().getActPaymentAmount())));
            if (respone.getResultObject().getWithoutPayPwdContract() != null) {
                // Falls back to the wifipay_wallet_user string when the agreement has no member
                // name, and the line below falls back to wifipay_secret_service when the plan
                // description is empty.
                tv_username.setText(TextUtils.isEmpty(respone.getResultObject().getWithoutPayPwdContract().getWithoutPayPwdMember()) ? SPStringManager.getInstance().getString("wifipay_wallet_user") : respone.getResultObject().getWithoutPayPwdContract().getWithoutPayPwdMember());
                tv_content.setText(TextUtils.isEmpty(respone.getResultObject().getWithoutPayPwdContract().getPlanDescription()) ? getResources().getString(R.string.wifipay_secret_service) : respone.getResultObject().getWithoutPayPwdContract().getPlanDescription());
                tv_contractTitle.setText(respone.getResultObject().getWithoutPayPwdContract().getContractTitle());
            }
        }
    }


    @Override
    public boolean onTitleLeftClick() {
        SPAnalyUtils.addEvent(SPSecretFreeActivity.this, "signpage_close", null, 3);
        // The cancellation is reported before super runs, so it goes out before the base class
        // handles the action.
        cancelPay();
        return super.onTitleLeftClick();
    }

    @Override
    public void onBackPressed() {
        SPAnalyUtils.addEvent(SPSecretFreeActivity.this, "signpage_back", null, 3);
        cancelPay();
        super.onBackPressed();
    }

    @Override
    @AutoDataInstrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SPAutoTrackApi.trackViewOnClick(buttonView);
        SPAnalyUtils.addEvent(SPSecretFreeActivity.this, "signpage_clickswitch", null, 3);
        // Also runs when showDetailView or hideDetailView change the switch in code, since
        // setChecked calls this listener whenever the state changes. The nested call sets the same
        // state again, so nothing fires a second time and the recursion stops.
        if (isChecked) {
            showDetailView();
        } else {
            hideDetailView();
        }
    }

    /**
     * 显示免密面板
     */
    private void showDetailView() {
        isSecret = true;
        switchButton.setVisibility(View.VISIBLE);
        // Only triggers onCheckedChanged if the switch was off, and the nested showDetailView then
        // finds it already on.
        switchButton.setChecked(true);
        layout_contractTile.setVisibility(View.GONE);
        layout_user_account.setVisibility(View.VISIBLE);
        layout_detail_view.setVisibility(View.VISIBLE);
        line_view.setVisibility(View.VISIBLE);
        wifipay_btn_confirm.setText(R.string.wifipay_pay_sign);
        layout_protocol.setVisibility(View.VISIBLE);
        if (respone != null && respone.getResultObject() != null && respone.getResultObject().getWithoutPayPwdContract() != null) {
            tv_tips.setText(respone.getResultObject().getWithoutPayPwdContract().getContractTitle());
        }
    }

    /**
     * 隐藏免密面板
     */
    private void hideDetailView() {
        isSecret = false;
        switchButton.setVisibility(View.GONE);
        // When the switch was on, this and the switch_button_top.setChecked(false) below re-enter
        // hideDetailView through the two listeners; each nested call finds the state already set,
        // so the recursion ends.
        switchButton.setChecked(false);
        layout_contractTile.setVisibility(View.VISIBLE);
        layout_user_account.setVisibility(View.INVISIBLE);
        layout_detail_view.setVisibility(View.INVISIBLE);
        line_view.setVisibility(View.INVISIBLE);
        // Re-enables the confirm button and reapplies the theme text color, so the plain pay
        // action is always available when the panel is closed.
        wifipay_btn_confirm.setEnabled(true);
        SPThemeHelper.setButtonTextColor(wifipay_btn_confirm);
        wifipay_btn_confirm.setText(R.string.wifipay_callpay_title);
        switch_button_top.setChecked(false);
        layout_protocol.setVisibility(View.GONE);
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View v) {
        SPAutoTrackApi.trackViewOnClick(v);
        if (v.getId() == R.id.wifipay_btn_confirm) {
            Map<String, String> keyValues = new HashMap<String, String>();
            keyValues.put("button_name", wifipay_btn_confirm.getText().toString());
            // Records protocolCheck as "true" or "false" under the ResposeCode key.
            keyValues.put("ResposeCode", protocolCheck + "");
            SPAnalyUtils.addEvent(this, "signpage_confirmpay", keyValues, 3);
            SPLog.d("NEW_PAY_TYPE", "免密状态；" + isSecret);
            Intent intent = new Intent(this, SPPassWordActivity.class);
            intent.putExtra("payParams", mPayParams);
            intent.putExtra("preOrderInfo", mOrder);
            intent.putExtra("prePayInfo", respone);
            intent.putExtra("isSecret", isSecret);
            intent.putExtra("isdefault", protocolCheck);
            // 账户查询可能失败或尚未返回
            if (homeCztInfoResp != null && homeCztInfoResp.resultObject != null) {
                intent.putExtra("sp_balance", homeCztInfoResp.resultObject.availableBalance);
            }
            startActivity(intent);
            // Closing this screen removes it from the back stack, so backing out of the password
            // screen does not come back here.
            finish();
        } else if (v.getId() == R.id.wifipay_pp_prompt_text) {
            SPAnalyUtils.addEvent(SPSecretFreeActivity.this, "signpage_contract_open", null, 3);
            SPWebUtil.startLocalBrowser(this, "https://wallet.example/protocol/sw-proto.html");
        }
    }

    /**
     * 查询免密签约配置
     */
    private void requestService() {
        SPQueryConfigReq queryConfReq = new SPQueryConfigReq();
        queryConfReq.addParam("v", "withoutPayPwdSignSwitch");
        queryConfReq.buildNetCall().sendAsync(new SPGenericNetCallback<SPHomeConfigResp>() {
            @Override
            public void onSuccess(@NonNull SPHomeConfigResp response, Object tag) {
                if (response.isSuccessful()) {
                    // "1".equals also yields false when signProtocolCheck is null, so any value
                    // other than "1" leaves protocolCheck false.
                    protocolCheck = ("1".equals(response.resultObject.signProtocolCheck)) ? true : false;
                    // Decides the first state of the panel: "1" opens it, and any other value
                    // closes it and resets both switches.
                    if ("1".equals(response.resultObject.withoutPayPwdSignSwitch)) {
                        showDetailView();
                        if (protocolCheck) {
                            SPAnalyUtils.addEvent(SPSecretFreeActivity.this, "signpage_contract_con", null, 3);
                        }
                    } else {
                        hideDetailView();
                    }
                }
            }

            @Override
            public boolean onFail(@NonNull SPError error, Object tag) {
                // A failed config query changes nothing, so the panel keeps the state set during
                // onCreate, with isSecret and protocolCheck still false.
                return true;
            }
        });
    }

    /**
     * 取消支付
     */
    private void cancelPay() {
        Map<String, String> callbackParams = new HashMap<>();
        callbackParams.put("callback_number", "0027");
        // Hands the result code -3, the message and callback_number "0027" to the pay result
        // callback, which reports the cancellation.
        SPSDKPayResultCallBack.payCallBack(this, -3, "用户取消", callbackParams);
    }

    /**
     * 查询账户
     */
    private void queryInfo() {
        SPQueryInfoV3Req queryInfoNoPwdReq = new SPQueryInfoV3Req();
        // The request carries fixed values for the payment-tool flag, the bizCode and the
        // merchantNo.
        queryInfoNoPwdReq.addParam("isNeedPaymentTool", "N");//查询支付工具 "Y" or  "N"
        queryInfoNoPwdReq.addParam("bizCode", "DEFAULT_PAY");
        queryInfoNoPwdReq.addParam("merchantNo", "10000");
        queryInfoNoPwdReq.buildNetCall().sendAsync(new SPGenericNetCallback<SPHomeCztInfoResp>() {
            @Override
            public void onBefore(Object tag) {
                super.onBefore(tag);
                // Progress is shown for as long as the account query runs and is dismissed in
                // onAfter.
                showPayProgress();
            }

            @Override
            public void onAfter(Object tag) {
                super.onAfter(tag);
                dismissProgress();
            }

            @Override
            public boolean onFail(@NonNull SPError error, Object tag) {
                // On failure homeCztInfoResp stays null, so the confirm step sends no balance.
                return false;
            }

            @Override
            public void onSuccess(@NonNull SPHomeCztInfoResp response, Object tag) {
                // The response is only stored; it is read when confirm is tapped, to pass
                // availableBalance on.
                homeCztInfoResp = response;
            }
        });
    }
}
