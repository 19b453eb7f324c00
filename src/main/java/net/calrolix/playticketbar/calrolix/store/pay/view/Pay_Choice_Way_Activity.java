/*
 * Lets the user pick a payment method for an order passed in by intent, then pays it. bindView
 * reads the order, preselects a method by comparing the amount with the balance, and fills the
 * list, and tapping an item moves the single selection. The pay button runs payMoney. For balance
 * payments it first asks for the pay password and finishes in onActivityResult; other methods go
 * straight to selectAlipay. selectAlipay requests the order from the server and hands the reply to
 * alipay, which starts the chosen payment. The loading dialog shown by selectAlipay is closed on
 * failure paths and by EventBus messages of type 1001.
 */
package net.calrolix.playticketbar.calrolix.store.pay.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.eventbus.EventMsg;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.payment.alipay.AlipayApi;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.CustomDialog;
import net.calrolix.playticketbar.calrolix.base.utils.DialogOnclick;
import net.calrolix.playticketbar.calrolix.base.utils.MyListView;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.personal.model.PlayModel;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.playpasword.PaymentCodeActivity;
import net.calrolix.playticketbar.calrolix.store.pay.adapter.SelectPayAdapter;
import net.calrolix.playticketbar.calrolix.store.pay.bean.PayListBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class Pay_Choice_Way_Activity extends BaseActivity {


    @Bind(R.id.moneyName)
    TextView moneyName;
    @Bind(R.id.moneyInto)
    TextView moneyInto;
    @Bind(R.id.selePay)
    MyListView selePay;
    @Bind(R.id.recharge)
    Button recharge;
    private SelectPayAdapter mAdapter;
    /**
     * Backing list shared with mAdapter. The selection lives in each bean's selectPay flag, so any
     * change here needs notifyDataSetChanged before it shows.
     */
    private List<PayListBean.PayMethodBean> seleLIsts = new ArrayList<>();
    /**
     * Order read from the "paylist" extra. Its money, charge (balance), orderNo and subject drive
     * the labels, the default selection and the pay request.
     */
    private PayListBean paybean;

    @Override
    public void bindView(Bundle savedInstanceState) {

        // Paired with unregister in onDestroy; onMessageEvent receives posts only while the
        // activity is registered.
        EventBus.getDefault().register(this);

        AppManager.addActivityLogin(this);
        TitleManager.showDefaultTitle(this, "选择支付方式");
        paybean = getIntent().getParcelableExtra("paylist");
        // When the order lists no methods, the adapter is never created and the list stays empty,
        // but the labels below are still set.
        if (paybean.getPayMethod() != null && paybean.getPayMethod().size() > 0) {
            seleLIsts.clear();
            seleLIsts.addAll(paybean.getPayMethod());
            // Both values arrive as text and are parsed as doubles, so a non-numeric value throws
            // NumberFormatException here. Example: money "30.00" and charge "12.50" give 30 >
            // 12.5, so AlipaySDK is preselected; with charge "50" Wqbpay is preselected instead.
            double money = Double.parseDouble(paybean.getMoney());
            double balance = Double.parseDouble(paybean.getCharge());
            if (money > balance) {
                for (int i = 0; i < seleLIsts.size(); i++) {
                    // Only the first method with this code is flagged. If no method has the code,
                    // nothing is preselected and payMoney will ask the user to choose.
                    if (seleLIsts.get(i).getCode().equals("AlipaySDK")) {
                        seleLIsts.get(i).setSelectPay(true);
                        break;

                    }
                }
            } else {
                for (int i = 0; i < seleLIsts.size(); i++) {
                    if (seleLIsts.get(i).getCode().equals("Wqbpay")) {
                        seleLIsts.get(i).setSelectPay(true);
                        break;

                    }
                }
            }
            mAdapter = new SelectPayAdapter(this, seleLIsts, paybean.getCharge());
            selePay.setAdapter(mAdapter);
        }
        moneyName.setText(paybean.getSubject() + "（元）：");
        moneyInto.setText("￥" + paybean.getMoney());
        selePay.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the already selected item does nothing. Tapping another item clears
                // every flag and then sets this one, so one method stays selected.
                boolean selectPay = seleLIsts.get(position).isSelectPay();
                if (!selectPay) {
                    for (PayListBean.PayMethodBean listsbean : seleLIsts) {
                        listsbean.setSelectPay(false);
                    }
                    seleLIsts.get(position).setSelectPay(true);
                    mAdapter.notifyDataSetChanged();
                }

            }
        });


    }

    /**
     * 根据支付方式发起支付
     *
     * @param result 下单接口返回的数据
     * @param code   支付方式
     */
    private void alipay(String result, final String code) {
        if (code.equals("AlipaySDK")) {
            // The server reply is passed as the Alipay order string. confirm counts as success: it
            // shows a toast and calls AppManager.exitLogin. cancel only hides the loading dialog.
            AlipayApi.zhifu(result, Pay_Choice_Way_Activity.this, new DialogOnclick() {

                @Override
                public void confirm() {

                    ToastUtils.showShort(Pay_Choice_Way_Activity.this, "支付成功");
                    AppManager.exitLogin();
                    LoadManager.dismissLoad();
                }

                @Override
                public void cancel() {
                    LoadManager.dismissLoad();
                }
            });
        } else if (code.equals("Wxpay")) {
            try {
                // Expects a JSON object whose "parameterMap" holds appid, partnerid, prepayid,
                // package, noncestr, timestamp and sign. A missing key throws, which shows a
                // failure toast and dismisses the loading dialog.
                JSONObject object = new JSONObject(result);
                String jsonObject = object.getJSONObject("parameterMap").toString();

                if (jsonObject != null) {
                    JSONObject jsonObject1 = new JSONObject(jsonObject);
                    // registerApp with the reply's appid has to come before sendReq, so the WeChat
                    // client accepts the request built below.
                    IWXAPI api = WXAPIFactory.createWXAPI(this, null);
                    api.registerApp(jsonObject1.getString("appid").toString());
                    PayReq req = new PayReq();
                    req.appId = jsonObject1.getString("appid").toString();//公众账号ID
                    req.partnerId = jsonObject1.getString("partnerid").toString();//商户号
                    req.prepayId = jsonObject1.getString("prepayid").toString();//预支付交易会话ID
                    req.packageValue = jsonObject1.getString("package").toString();//扩展字段
                    req.nonceStr = jsonObject1.getString("noncestr").toString();//随机字符串
                    req.timeStamp = jsonObject1.getString("timestamp").toString();//时间戳
                    req.sign = jsonObject1.getString("sign").toString();//签名
                    api.sendReq(req);
                } else {
                    ToastUtils.showShort(App.context, "支付失败");
                }
            } catch (Exception e) {
                ToastUtils.showShort(App.context, "支付失败");
                LoadManager.dismissLoad();
                return;
            }

        } else if (code.equals("Wqbpay")) {

            // For Wqbpay the reply body is not read. Any non-null reply from playAlipayRequest is
            // taken to mean the balance payment went through.
            ToastUtils.showShort(this, "支付成功");

            AppManager.exitLogin();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The pay password was verified: the order is paid from the balance.
        if (requestCode == PaymentCodeActivity.PLAYPASSWORD && resultCode == RESULT_OK) {
            // Only at this point is the order request sent, with code Wqbpay, so a cancelled
            // password screen sends nothing.
            selectAlipay("Wqbpay");
        }
    }

    @Subscribe
    public void onMessageEvent(EventMsg msg) {
        // Type 1001 messages carry text that is shown as a toast and end the loading dialog. Other
        // types are ignored.
        if (msg.getType() == 1001) {
            ToastUtils.showShort(this, msg.getMsg());
            LoadManager.dismissLoad();
            msg.getCode();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from keeping and delivering events to the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and attaches the @OnClick handler through
        // Pay_Choice_Way_Activity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.recharge)
    public void onClick() {
        payMoney();
    }

    /**
     * 按所选支付方式支付
     */
    private void payMoney() {
        // Acts on the first selected method only. The return inside the loop ends it, so the final
        // toast appears only when no method is selected.
        for (PayListBean.PayMethodBean listsbean : seleLIsts) {
            if (listsbean.isSelectPay()) {
                // Wqbpay asks for the pay password only after the two local checks below pass;
                // onActivityResult then calls selectAlipay. It is refused when money exceeds the
                // balance, and a dialog appears when getSecretPasswordStatus() is 0.
                if (listsbean.getCode().equals("Wqbpay")) {

                    // The comparison is strict: money "20" with charge "20" passes, because 20 >
                    // 20 is false.
                    if (Double.parseDouble(paybean.getMoney()) > Double.parseDouble(paybean.getCharge())) {
                        ToastUtils.showShort(this, "您的支付金额大于零钱余额，请选择其他支付方式");
                        return;
                    }
                    if (UserManager.getInstance().getUser().getSecretPasswordStatus() == 0) {
                        CustomDialog.showCustomMessageTile1(this, "温馨提示", "您还未绑定银行卡，只有绑定银行卡后才可以使用零钱支付哦！", "取消", "去绑定银行卡", new DialogOnclick() {
                            @Override
                            public void confirm() {

                            }

                            @Override
                            public void cancel() {

                            }
                        });

                    } else {
                        // The password screen receives the amount and the balance as text.
                        PaymentCodeActivity.startActivity(this, paybean.getMoney(), paybean.getCharge());
                    }
                } else{
                    // Alipay and WeChat skip the password step and send the order request with
                    // their own code.
                    selectAlipay(listsbean.getCode());
                }
                return;
            }
        }
        ToastUtils.showShort(this, "请选择支付方式后再进行支付");

    }

    /**
     * 请求支付订单
     */
    private void selectAlipay(final String code) {
        // The dialog is shown before the network check, so every early exit below has to dismiss
        // it itself.
        LoadManager.showLoad(Pay_Choice_Way_Activity.this, "正在支付中");
        if (!NetWorkUtil.isNetWorkConnected(this)) {
            ToastUtils.showShort(this, getResources().getString(R.string.networkNo));
            LoadManager.dismissLoad();
            return;
        }
        // The server needs the order number and the chosen method code, and the same code picks
        // the branch of alipay that handles the reply.
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", paybean.getOrderNo());
        map.put("code", code);
        PlayModel.getInstance().playAlipayRequest(map, new ApiCallBack<String>() {
            @Override
            public void onSucc(String data) {
                // A null body counts as a failed request. Any other body goes to alipay together
                // with the code captured by this closure.
                if (data != null) {
                    alipay(data, code);
                } else {
                    ToastUtils.showShort(Pay_Choice_Way_Activity.this, "支付请求失败");
                    LoadManager.dismissLoad();
                }
            }

            @Override
            public void onFail() {
                LoadManager.dismissLoad();
            }

            @Override
            public void onMessage(int code, String messag) {
                // The server's code and message are not shown; only the loading dialog is closed.
                LoadManager.dismissLoad();
            }
        });

    }

    @Override
    public int getContentId() {
        return R.layout.activity_pay_choice_way;
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter is used, and the activity calls PlayModel directly.
        return null;
    }
}
