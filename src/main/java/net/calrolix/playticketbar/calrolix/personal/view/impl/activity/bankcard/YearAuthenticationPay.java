/*
 * Activity that loads the yearly platform-fee order, lets the user pick one payment method, pays
 * through Alipay or WeChat, and then polls the user's authentication status. bindView fetches the
 * order, and shouData fills in the amount, orderNo and the pay-method list, which the list's click
 * handler and payMoney also use. payMoney sends orderNo and the chosen code to the server, and
 * alipay hands the reply to the matching SDK. Either a confirmed Alipay payment or an EventBus
 * message of type 1001 with code 0 starts getAuthenticationTypa. That method re-queries every two
 * seconds until the status is 3 or the retry counter reaches 3.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity.bankcard;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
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
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.eventbus.EventMsg;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.inter.OnRetryListener;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.payment.alipay.AlipayApi;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.DialogOnclick;
import net.calrolix.playticketbar.calrolix.base.utils.MyListView;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.login.bean.UserLoginBean;
import net.calrolix.playticketbar.calrolix.personal.bean.PlayYeanMoneyBean;
import net.calrolix.playticketbar.calrolix.personal.model.NoMvpModel;
import net.calrolix.playticketbar.calrolix.personal.model.PlayModel;
import net.calrolix.playticketbar.calrolix.store.pay.adapter.SelectPayAdapter;
import net.calrolix.playticketbar.calrolix.store.pay.bean.PayListBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class YearAuthenticationPay extends BaseActivity {

    /**
     * Package-visible rather than private because the binder assigns it directly; shouData writes
     * the amount here with a ¥ prefix.
     */
    @Bind(R.id.moneyInto)
    TextView moneyInto; //金额显示
    @Bind(R.id.selePay)
    MyListView selePay;
    private SelectPayAdapter mAdapter;  //选择支付方式

    private PlayModel model;

    /**
     * Set by shouData from the fee response and sent with the chosen code in select; it stays null
     * until a load succeeds.
     */
    private String orderNo;

    private String intoCome;

    //查询认证状态的重试次数
    private int getType = 0;

    /**
     * Runs the delayed status re-queries; onDestroy removes all its pending callbacks.
     */
    private final Handler mHandler = new Handler();

    @Override
    public int getContentId() {
        return R.layout.activity_year_authentication_pay;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }


    @Override
    public void bindView(Bundle savedInstanceState) {

        // Read once here; playOk compares it to "0" to decide whether this screen finishes before
        // exitLogin.
        intoCome = getIntent().getStringExtra("intoCome");

        // Registered so onMessageEvent receives payment results; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        AppManager.addActivityLogin(this);

        TitleManager.showDefaultTitle(this, "年平台服务费支付");

        model = new PlayModel();

        getRequest();

        selePay.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Keeps the list single-choice: tapping an unselected entry clears every flag and
                // sets only that one. Tapping the already selected entry changes nothing, so a
                // choice cannot be cleared by tapping it again.
                if (!playTypes.get(position).isSelectPay()) {
                    for (PayListBean.PayMethodBean str : playTypes) {
                        str.setSelectPay(false);
                    }
                    playTypes.get(position).setSelectPay(true);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated binder and hooks the recharge click to
        // onClick.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.recharge})
    public void onClick(View v) {
        if (v.getId() == R.id.recharge) {
            // This button starts payment with the selected pay method.
            payMoney();
        }
    }

    /**
     * Passed with every exception state, so the retry action on that page reloads the fee order.
     */
    private OnRetryListener mOnRetryListener = new OnRetryListener() {
        @Override
        public void onRetry() {
            getRequest();
        }
    };


    //获取充值
    private void getRequest() {
        // Shows the loading state first. With no network it switches to the no-net state without
        // calling the server. Otherwise a null body gives the empty state, and both failure
        // callbacks give the error state.
        showExceptionPage(LoadingState.STATE_LOADING);
        if (!NetWorkUtil.isNetWorkConnected(this)) {
            ToastUtils.showShort(this, getResources().getString(R.string.networkNo));
            showExceptionPage(LoadingState.STATE_NO_NET);
            return;
        }
        model.getYeanPlayRequest(new ApiCallBack<PlayYeanMoneyBean>() {
            @Override
            public void onSucc(PlayYeanMoneyBean data) {
                if (data != null) {
                    shouData(data);
                    showContentPage();
                } else {
                    showExceptionPage(LoadingState.STATE_EMPTY);
                }
            }

            @Override
            public void onFail() {
                showExceptionPage(LoadingState.STATE_ERROR);
            }

            @Override
            public void onMessage(int code, String message) {
                showExceptionPage(LoadingState.STATE_ERROR);
            }
        });
    }

    private void showExceptionPage(LoadingState state) {
        showExceptionPage(mOnRetryListener, state);
    }

    //数据处理
    private void shouData(PlayYeanMoneyBean data) {
        // For example, a money value of 365 is shown as ¥365.
        moneyInto.setText("¥" + data.getMoney());
        orderNo  = data.getOrderNo();
        // If the response has no methods, playTypes and the adapter are left as they were.
        if (data.getPayMethod() != null && data.getPayMethod().size() > 0) {
            playTypes = data.getPayMethod();
            for (int i = 0; i < playTypes.size(); i++) {
                // Preselects only the first entry whose code is AlipaySDK. If none matches,
                // nothing is selected until the user taps an entry.
                if (playTypes.get(i).getCode().equals("AlipaySDK")) {
                    playTypes.get(i).setSelectPay(true);
                    break;
                }
            }
            mAdapter = new SelectPayAdapter(YearAuthenticationPay.this, playTypes, null);
            selePay.setAdapter(mAdapter);
        }
    }


    /**
     * Shared by the item-click handler, shouData and payMoney; the selectPay flag on each entry is
     * the only record of the user's choice.
     */
    private List<PayListBean.PayMethodBean> playTypes = new ArrayList<>();

    //选择支付方式
    private void payMoney() {
        // Pays with the first selected entry; shouData and the click handler leave at most one
        // entry selected.
        for (PayListBean.PayMethodBean bean : playTypes) {
            if (bean.isSelectPay()) {
                select(bean.getCode());
                return;
            }
        }
        ToastUtils.showShort(this, "请选择支付方式后再进行支付");
    }


    //支付方式以及支付
    private void alipay(String info, String from) {
        // from is the method code sent to the server; any code other than AlipaySDK or Wxpay does
        // nothing here.
        if (from.equals("AlipaySDK")) {
            // On confirm the loader is hidden and the status poll starts; cancel only hides the
            // loader.
            AlipayApi.zhifu(info, this, new DialogOnclick() {
                @Override
                public void confirm() {
                    ToastUtils.showShort(YearAuthenticationPay.this, "支付成功");
                    LoadManager.dismissLoad();
                    getAuthenticationTypa();
                }

                @Override
                public void cancel() {
                    LoadManager.dismissLoad();
                }
            });
        } else if (from.equals("Wxpay")) {
            try {
                String jsonObject = "";
                // The WeChat reply is JSON whose parameterMap object supplies every PayReq field.
                // A missing key makes getString throw, which ends in the catch with the failure
                // toast.
                JSONObject json = new JSONObject(info);
                jsonObject = json.getJSONObject("parameterMap").toString();
                if (jsonObject != null) {
                    JSONObject jo = new JSONObject(jsonObject);
                    // The app is registered with the reply's appid before sendReq hands the
                    // request to the WeChat client.
                    IWXAPI iwxapi = WXAPIFactory.createWXAPI(YearAuthenticationPay.this, null);
                    iwxapi.registerApp(jo.getString("appid").toString());
                    PayReq request = new PayReq();
                    request.appId = jo.getString("appid").toString();
                    request.partnerId = jo.getString("partnerid").toString();
                    request.prepayId = jo.getString("prepayid").toString();
                    request.packageValue = jo.getString("package").toString();
                    request.nonceStr = jo.getString("noncestr").toString();
                    request.timeStamp = jo.getString("timestamp").toString();
                    request.sign = jo.getString("sign").toString();
                    iwxapi.sendReq(request); // 启动微信支付
                } else {
                    ToastUtils.showShort(App.context, "支付失败");
                }
            } catch (Exception e) {
                ToastUtils.showShort(App.context, "支付失败");
                LoadManager.dismissLoad();
            }
        }
    }

    //选择支付方式
    private void select(final String code) {
        // The loader shown here stays up through the server call. It is hidden by each failure
        // path or by the later payment result.
        LoadManager.showLoad(this, "正在支付中");
        if (!NetWorkUtil.isNetWorkConnected(this)) {
            ToastUtils.showShort(this, getResources().getString(R.string.networkNo));
            LoadManager.dismissLoad();
            return;
        }

        // The body pairs the order from shouData with the chosen code, e.g. code=AlipaySDK. A
        // non-null reply string is passed on to alipay as the payment info.
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo);
        map.put("code", code);

        model.playAlipayRequest(map, new ApiCallBack<String>() {
            @Override
            public void onSucc(String data) {
                if (data != null) {
                    alipay(data, code);
                } else {
                    ToastUtils.showShort(YearAuthenticationPay.this, "支付请求失败");
                    LoadManager.dismissLoad();
                }
            }

            @Override
            public void onFail() {
                LoadManager.dismissLoad();
            }

            @Override
            public void onMessage(int code, String message) {
                LoadManager.dismissLoad();
            }
        });
    }


    /**
     * 接收eventbus发过来的消息事件
     *
     * @param msg 发送过来的消息对象
     */
    @Subscribe
    public void onMessageEvent(EventMsg msg) {
        // Only type 1001 is handled: its message is toasted and the loader hidden. Code 0 then
        // starts the status poll; any other code stops there.
        if (msg.getType() == 1001) {
            ToastUtils.showShort(YearAuthenticationPay.this, msg.getMsg());
            LoadManager.dismissLoad();
            if (msg.getCode() == 0) {
                getAuthenticationTypa();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Drops pending re-queries so the two-second poll cannot call back after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    private void playOk() {
        // A null or empty intoCome, or any value but "0", finishes this screen before exitLogin;
        // "0" calls exitLogin alone.
        if (TextUtils.isEmpty(intoCome)||!intoCome.equals("0")){
            finish();
            AppManager.exitLogin();
        }else {
            AppManager.exitLogin();
        }
    }

    /**
     * 获取认证状态
     */
    private void getAuthenticationTypa() {
        // Each call makes one status query, and getType counts the re-queries scheduled so far.
        LoadManager.showLoad(this, "获取认证状态");
        NoMvpModel.getInstance().getInformationRequest(new ApiCallBack<UserLoginBean>() {
            @Override
            public void onSucc(UserLoginBean data) {
                // Trace from getType 0: query 1 returns a non-3 status, so a re-query is scheduled
                // and getType becomes 1. Queries 2 and 3 raise it to 2 and then 3. If query 4 is
                // still not 3, it reports failure and calls exitLogin. Status 3 on any query saves
                // the user and calls playOk.
                if (getType == 3 && data.getAuthenticationStatus() != 3) {
                    ToastUtils.showShort(YearAuthenticationPay.this, "认证失败");
                    AppManager.exitLogin();
                } else if (data.getAuthenticationStatus() == 3) {
                    ToastUtils.showShort(YearAuthenticationPay.this, "认证成功");
                    UserManager.getInstance().saveUser(data);
                    LoadManager.dismissLoad();
                    playOk();
                } else {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() { // 两秒后再次查询认证状态
                            getType++;
                            getAuthenticationTypa();
                        }
                    }, 2000);
                }
            }

            @Override
            public void onFail() {
                LoadManager.dismissLoad();
                // Resetting the counter gives a later poll a full set of retries again.
                getType = 0;
                ToastUtils.showShort(YearAuthenticationPay.this, "获取认证状态失败");
            }

            @Override
            public void onMessage(int code, String message) {
                LoadManager.dismissLoad();
                getType = 0;
                ToastUtils.showShort(YearAuthenticationPay.this, "获取认证状态失败");
            }
        });
    }
}
