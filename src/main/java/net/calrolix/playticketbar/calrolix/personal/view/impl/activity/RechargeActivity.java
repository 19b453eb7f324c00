/*
 * Runs a two-stage balance top-up screen. In the first stage the user types an amount into monry,
 * which is kept to two decimals with no leading zero, and next sends it to createRechargeOrder. On
 * success, shouData loads the returned pay methods and the amount is locked (changTrue false). In
 * the locked stage, recharge sends the amount in hundredths and the channel picked by the rl_ rows
 * to rechargeCreate and hands the reply to Pingpp. onActivityResult then reports a success through
 * rechargeResult. Back, the title's left button and changOnclick return to the first stage, and an
 * EventBus message of type 1001 can also close the screen.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.pingplusplus.android.Pingpp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.eventbus.EventMsg;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.payment.alipay.AlipayApi;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.DialogOnclick;
import net.calrolix.playticketbar.calrolix.base.utils.MyListView;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.ocean.IPGetUtil;
import net.calrolix.playticketbar.calrolix.personal.bean.BankCard;
import net.calrolix.playticketbar.calrolix.personal.bean.PlayYeanMoneyBean;
import net.calrolix.playticketbar.calrolix.personal.model.PlayModel;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.bankcard.AddBankCardOne;
import net.calrolix.playticketbar.calrolix.store.pay.adapter.SelectBankAdapter;
import net.calrolix.playticketbar.calrolix.store.pay.adapter.SelectPayAdapter;
import net.calrolix.playticketbar.calrolix.store.pay.bean.PayListBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Implements View.OnClickListener so that one onClick serves all six click bindings made by the
 * binder.
 */
public class RechargeActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.moneyInto)
    TextView moneyInto;
    @Bind(R.id.changOnclick)
    TextView changOnclick;
    @Bind(R.id.monry)
    EditText monry;
    @Bind(R.id.recharge)
    Button recharge;
    @Bind(R.id.aply)
    LinearLayout aply;
    @Bind(R.id.next)
    Button next;
    @Bind(R.id.selePay)
    MyListView selePay;
    @Bind(R.id.rl_ali)
    RelativeLayout rl_ali;
    @Bind(R.id.rl_wx)
    RelativeLayout rl_wx;
    @Bind(R.id.rl_up)
    RelativeLayout rl_up;
    @Bind(R.id.ali_select)
    ImageView ali_select;
    @Bind(R.id.wx_select)
    ImageView wx_select;
    @Bind(R.id.up_select)
    ImageView up_select;
    /**
     * Null until shouData runs. selePay has no rows before that, so its item listener cannot reach
     * a null adapter.
     */
    private SelectPayAdapter mAdapter;
    private PlayModel model;
    private String orderNo;//订单号
    private String wanquanbi;//完全币
    private SelectBankAdapter adpater;//选择银行
    /**
     * Channel that select sends. bindView sets it to "alipay", and tapping rl_wx or rl_up replaces
     * it with "wx_wap" or "upacp".
     */
    private String channel = "";
    /**
     * Holds the order_no from the last rechargeCreate reply, which onActivityResult sends on a
     * successful payment. It stays "" or its previous value when a reply lacks that key.
     */
    private String orderId = "";
    /**
     * True while the amount is editable (first stage). False once createRechargeOrder succeeds and
     * the amount is locked.
     */
    private boolean changTrue = true;
    /**
     * Pay methods shown in selePay. shouData replaces the whole list, and the item listener keeps
     * at most one entry selected.
     */
    private List<PayListBean.PayMethodBean> playTypes = new ArrayList<>();

    @Override
    public int getContentId() {
        return R.layout.activity_rechargeedit;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // The screen starts with next hidden, disabled and grey, while the payment section and
        // recharge are visible. The text watcher enables next once monry has text.
        next.setBackgroundResource(R.drawable.button_circular_bead_whitehb);
        next.setTextColor(getResources().getColor(R.color.black1));
        next.setVisibility(View.GONE);
        aply.setVisibility(View.VISIBLE);
        recharge.setVisibility(View.VISIBLE);
        next.setEnabled(false);
        // Registered here and unregistered in onDestroy, so onMessageEvent receives posts only
        // while the screen is alive.
        EventBus.getDefault().register(this);
        TitleManager.showBlueTitle(this, "充值", null, -1, null, 0);

        // The default channel matches the ticked ali_select image, so a first recharge has a
        // channel without any tap.
        channel = "alipay";
        ali_select.setImageResource(R.drawable.selecttrue);
        wx_select.setImageResource(R.drawable.selectfalse);
        up_select.setImageResource(R.drawable.selectfalse);
        findViewById(R.id.img_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same stage rollback as the Back key in onKeyDown and the change-amount link. All
                // three must change together.
                if (!changTrue) {
                    changTrue = true;
                    aply.setVisibility(View.GONE);
                    recharge.setVisibility(View.GONE);
                    next.setVisibility(View.VISIBLE);
                    monry.setEnabled(true);
                } else {
                    finish();
                }
            }
        });
        Intent intent = getIntent();
        // The value comes from the launching intent and is only displayed. A missing extra shows
        // as "null" through string concatenation.
        wanquanbi = intent.getStringExtra("wanquanbi");
        moneyInto.setText("余额（" + wanquanbi + ")");
        model = new PlayModel();

        // Installs the decimal filter on monry, which also drives whether next is enabled.
        setPricePoint(monry);

        selePay.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the row that is already selected does nothing. Otherwise every row is
                // cleared and then the tapped one is set, so exactly one stays selected.
                if (!playTypes.get(position).isSelectPay()) {
                    for (PayListBean.PayMethodBean payMethodBean : playTypes) {
                        payMethodBean.setSelectPay(false);
                    }
                    // Position 2 opens the bank-card picker, and the card chosen there renames
                    // that same entry.
                    if (position == 2) {
                        setDialog();
                    }
                    playTypes.get(position).setSelectPay(true);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Toggled by the "new card" row inside the bank dialog. It is reset each time the dialog is
     * built.
     */
    boolean isSelect = false;

    /**
     * Builds a bottom-sheet dialog listing the user's bank cards. It is shown only inside
     * queryBankCardRequest's onSucc, so a failed or non-success reply shows no dialog.
     */
    private void setDialog() {
        final Dialog mCameraDialog = new Dialog(mContext, R.style.BottomDialog);
        isSelect = false;
        LinearLayout root = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.lay_select_bank_pay, null);
        ListView lv = (ListView) root.findViewById(R.id.lv_bank);
        RelativeLayout layout = (RelativeLayout) root.findViewById(R.id.rl_new_card);
        ImageView select0 = (ImageView) root.findViewById(R.id.select0);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap ticks the row, opens AddBankCardOne and closes the dialog. A tap
                // while the row is ticked only unticks it.
                if (!isSelect) {
                    isSelect = true;
                    select0.setImageResource(R.drawable.selecttrue);
                    Intent intent = new Intent(mContext, AddBankCardOne.class);
                    startActivity(intent);
                    mCameraDialog.dismiss();
                } else {
                    isSelect = false;
                    select0.setImageResource(R.drawable.selectfalse);
                }
            }
        });
        queryBankCardRequest(new ApiCallBack<List<BankCard>>() {
            @Override
            public void onSucc(final List<BankCard> data) {
                adpater = new SelectBankAdapter(mContext, data, "");
                lv.setAdapter(adpater);
                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The chosen card's bank name replaces the text of pay entry 2. The outer
                        // item listener has already marked that entry selected before this reply
                        // arrives.
                        playTypes.get(2).setName(data.get(position).getBankName());
                        mAdapter.notifyDataSetChanged();
                        mCameraDialog.dismiss();
                    }
                });
                // The content is set only after the list has its adapter. The window is pinned to
                // the bottom, fills the width and wraps its height.
                mCameraDialog.setContentView(root);
                Window mWindow = mCameraDialog.getWindow();
                mWindow.setGravity(Gravity.BOTTOM);
                mWindow.setWindowAnimations(R.style.dialogstyle); //设置窗口弹出动画
                WindowManager.LayoutParams params = mWindow.getAttributes();
                params.x = 0;
                params.y = 0;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                root.measure(0, 0);
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.alpha = 9f;
                mWindow.setAttributes(params);
                mCameraDialog.show();
            }

            @Override
            public void onFail() {
            }

            @Override
            public void onMessage(int code, String msg) {
            }
        });
    }

    @Override
    @OnClick({R.id.changOnclick, R.id.recharge, R.id.next, R.id.rl_ali, R.id.rl_wx, R.id.rl_up})
    public void onClick(View v) {

        // A single handler for all six bound controls, branched by view id.
        switch (v.getId()) {
            case R.id.changOnclick: {
                //更改金额
                // In the locked stage this opens the amount again, the same rollback as Back. While
                // the amount is editable there is nothing to change back.
                if (!changTrue) {
                    changTrue = true;
                    aply.setVisibility(View.GONE);
                    recharge.setVisibility(View.GONE);
                    next.setVisibility(View.VISIBLE);
                    monry.setEnabled(true);
                }
                break;
            }
            case R.id.next: {
                // next is enabled only while monry has text. "0." or "0.00" parse to 0.0 and are
                // refused just below.
                String play = monry.getText().toString().replace(" ", " ");
                Double aDouble = Double.parseDouble(play);
                if (aDouble <= 0) {
                    ToastUtils.showShort(this, "充值金额要大于零");
                    return;
                }
                // Creates the order. The switch to the locked stage happens only in its success
                // callback.
                selectAlipay(play);
                break;
            }
            case R.id.recharge: {
                // Both checks run before any request: a channel and a non-empty amount are
                // required.
                if ("".equals(channel)) {
                    ToastUtils.showLong(this, "请选择支付方式");
                    return;
                }
                String rechargeMonry = monry.getText().toString().replace(" ", " ");
                if ("".equals(rechargeMonry)) {
                    ToastUtils.showLong(this, "请输入支付金额");
                    return;
                }
                // select does not send its argument; it reads the channel field set by the rl_
                // rows.
                select("");
                break;
            }
            // The three rows act as one radio group: each sets channel and ticks only its own
            // image.
            case R.id.rl_ali:
                channel = "alipay";
                ali_select.setImageResource(R.drawable.selecttrue);
                wx_select.setImageResource(R.drawable.selectfalse);
                up_select.setImageResource(R.drawable.selectfalse);
                break;
            case R.id.rl_wx:
                channel = "wx_wap";
                ali_select.setImageResource(R.drawable.selectfalse);
                wx_select.setImageResource(R.drawable.selecttrue);
                up_select.setImageResource(R.drawable.selectfalse);
                break;
            case R.id.rl_up:
                channel = "upacp";
                ali_select.setImageResource(R.drawable.selectfalse);
                wx_select.setImageResource(R.drawable.selectfalse);
                up_select.setImageResource(R.drawable.selecttrue);
                break;
        }


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // In the locked stage, Back rolls back to editing and returns false. In the editable stage
        // it finishes and returns true. Other keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!changTrue) {
                changTrue = true;
                aply.setVisibility(View.GONE);
                recharge.setVisibility(View.GONE);
                next.setVisibility(View.VISIBLE);
                monry.setEnabled(true);
            } else {
                finish();
                return true;
            }

        } else {
            return false;
        }
        return false;
    }

    /**
     * @param play 充值
     */
    private void selectAlipay(String play) {
        // The loader is shown before the network check, so every exit path, including the offline
        // return, dismisses it.
        LoadManager.showLoad(this, "正在提交订单");
        if (!NetWorkUtil.isNetWorkConnected(this)) {
            ToastUtils.showShort(this, getResources().getString(R.string.networkNo));
            LoadManager.dismissLoad();
            return;
        }
        Map<String, String> map = new HashMap<>();
        // payMoney carries the amount text as typed, for example "12.50", not converted to
        // hundredths.
        map.put("payMoney", play);
        model.createRechargeOrder(map, new ApiCallBack<PlayYeanMoneyBean>() {
            @Override
            public void onSucc(PlayYeanMoneyBean data) {
                // A null body counts as failure. Only a non-null one locks the amount and reveals
                // the pay section.
                if (data != null) {
                    shouData(data);
                    changTrue = false;
                    aply.setVisibility(View.VISIBLE);
                    recharge.setVisibility(View.VISIBLE);
                    next.setVisibility(View.GONE);
                    monry.setEnabled(false);
                } else {
                    ToastUtils.showShort(RechargeActivity.this, "订单提交失败");
                }
                LoadManager.dismissLoad();
            }

            @Override
            public void onFail() {
                LoadManager.dismissLoad();
            }

            @Override
            public void onMessage(int code, String msg) {
                LoadManager.dismissLoad();
            }
        });
    }

    /**
     * @param data 处理数据
     */
    private void shouData(PlayYeanMoneyBean data) {
        // orderNo is always taken. The method list and adapter are replaced only when the reply
        // has at least one method; otherwise the previous ones stay.
        orderNo = data.getOrderNo();
        if (data.getPayMethod() != null && data.getPayMethod().size() > 0) {
            playTypes = data.getPayMethod();
            for (int i = 0; i < playTypes.size(); i++) {
                String code = playTypes.get(i).getCode();
                // Preselects the first entry whose code is "AlipaySDK". If none matches, no row
                // starts selected.
                if (code.equals("AlipaySDK")) {
                    playTypes.get(i).setSelectPay(true);
                    break;
                }
            }
            mAdapter = new SelectPayAdapter(this, playTypes, null);
            selePay.setAdapter(mAdapter);
        }

    }

    /**
     * 充值 提交订单
     */
    private void payMoney() {
        // Passes the code of the first selected method to select, or shows a message when none is
        // selected.
        String channel = "";
        for (PayListBean.PayMethodBean payMethodBean : playTypes) {
            if (payMethodBean.isSelectPay()) {
                channel = payMethodBean.getCode();
                select(channel);
                return;
            }
        }
        ToastUtils.showShort(this, "请选择支付方式后再进行支付");
    }


    /**
     * @param channel 充值第三方支付
     */
    private void select(String channel) {
        LoadManager.showLoad(this, "正在支付中");
        if (!NetWorkUtil.isNetWorkConnected(this)) {
            ToastUtils.showShort(this, getResources().getString(R.string.networkNo));
            LoadManager.dismissLoad();
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("description", "充值");
        // Converts the amount to integer hundredths: "12.34" becomes 12.34 and then 1234. intValue
        // drops any remaining fraction, but the watcher limits input to two decimals.
        BigDecimal bigDecimal = BigDecimal.valueOf(Double.parseDouble(monry.getText().toString()));
        BigDecimal multiply = bigDecimal.multiply(BigDecimal.valueOf(100));
        int amount = multiply.intValue();
        map.put("amount", amount + "");
        //支付类型选择
        map.put("channel", this.channel);
        map.put("subject", "充值");//主题
        map.put("body", "充值");
        map.put("client_ip", IPGetUtil.getIPAddress(this));
        model.rechargeCreate(map, new ApiCallBack<String>() {
            @Override
            public void onSucc(String data) {
                if (data != null) {
                    JSONObject json = JSONObject.parseObject(data);
                    // order_no is kept only when it is present and non-empty. The full reply
                    // string goes to Pingpp either way; Pingpp starts the payment and answers
                    // later in onActivityResult.
                    if (json.getString("order_no") != null && !"".equals(json.getString("order_no"))) {
                        orderId = json.getString("order_no");
                    }
                    Pingpp.createPayment(RechargeActivity.this, data);
                } else {
                    ToastUtils.showShort(RechargeActivity.this, "订单提交失败");
                }
                LoadManager.dismissLoad();
            }

            @Override
            public void onFail() {
                LoadManager.dismissLoad();
            }

            @Override
            public void onMessage(int code, String msg) {
                LoadManager.dismissLoad();
            }
        });

    }

    /**
     * @param data 支付参数
     * @param code 支付方式
     */
    private void alipay(String data, String code) {
        // AlipaySDK payments go through AlipayApi. On confirm, result 1111 with "fuzhi" is
        // returned to the caller and the screen finishes; on cancel, only a message is shown.
        if (code.equals("AlipaySDK")) {
            AlipayApi.zhifu(data, this, new DialogOnclick() {
                @Override
                public void confirm() {
                    ToastUtils.showShort(RechargeActivity.this, "支付成功");
                    Intent intent = new Intent();
                    intent.putExtra("result", "fuzhi");
                    setResult(1111, intent);
                    finish();
                    LoadManager.dismissLoad();
                }

                @Override
                public void cancel() {
                    ToastUtils.showShort(RechargeActivity.this, "支付失败");
                    LoadManager.dismissLoad();
                }
            });
        } else if (code.equals("Wxpay")) {
            try {
                // Wxpay expects data to hold a parameterMap object with the keys read below. A
                // missing key or malformed JSON throws into the empty catch, and the call ends
                // with no message.
                String parameterMap = new org.json.JSONObject(data).getJSONObject("parameterMap").toString();
                if (parameterMap != null) {
                    org.json.JSONObject json = new org.json.JSONObject(parameterMap);
                    IWXAPI api = WXAPIFactory.createWXAPI(this, null);
                    api.registerApp(json.getString("appid").toString());
                    PayReq req = new PayReq();
                    req.appId = json.getString("appid").toString();
                    req.partnerId = json.getString("partnerid").toString();
                    req.prepayId = json.getString("prepayid").toString();
                    req.packageValue = json.getString("package").toString();
                    req.nonceStr = json.getString("noncestr").toString();
                    req.timeStamp = json.getString("timestamp").toString();
                    req.sign = json.getString("sign").toString();
                    api.sendReq(req);
                } else {
                    ToastUtils.showShort(App.context, "支付失败");
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Keeps the field's text a decimal with at most two fraction digits and no zero before another
     * digit, and enables next only while the text is non-empty.
     */
    public void setPricePoint(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence text, int start, int befor, int count) {
                if (text.toString().contains(".")) {
                    // For example, "1.234" has its dot at index 1 and length 5, so 5-1-1 = 3 > 2
                    // and it is cut to "1.23". setText re-enters this watcher, which then finds
                    // nothing to change.
                    if (text.length() - 1 - text.toString().indexOf(".") > 2) {
                        text = text.toString().subSequence(0,
                                text.toString().indexOf(".") + 3);
                        editText.setText(text);
                        editText.setSelection(text.length());
                    }
                }
                // A lone "." becomes "0." with the cursor after the dot.
                if (text.toString().trim().substring(0).equals(".")) {
                    text = "0" + text;
                    editText.setText(text);
                    editText.setSelection(2);
                }

                // "05" starts with 0 and its second character is not a dot, so it is cut back to
                // "0", while "0.5" passes.
                if (text.toString().startsWith("0")
                        && text.toString().trim().length() > 1) {
                    if (!text.toString().substring(1, 2).equals(".")) {
                        editText.setText(text.subSequence(0, 1));
                        editText.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable text) {
                // Runs after every change, including the rewrites above, so next always reflects
                // the final text.
                if (text.length() > 0) {
                    next.setEnabled(true);
                    next.setBackgroundResource(R.drawable.button_circular_bead_blue2);
                    next.setTextColor(getResources().getColor(R.color.white));
                } else {
                    next.setBackgroundResource(R.drawable.button_circular_bead_whitehb);
                    next.setTextColor(getResources().getColor(R.color.black1));
                    next.setEnabled(false);
                }

            }
        });
    }

    @Subscribe
    public void onMessageEvent(EventMsg msg) {
        // Type 1001 carries a message and a code. Code 0 returns result 1111 with "fuzhi", the
        // same reply alipay gives on success, and closes the screen.
        if (msg.getType() == 1001) {
            //显示Toast 提示
            ToastUtils.showShort(this, msg.getMsg());
            LoadManager.dismissLoad();
            if (msg.getCode() == 0) {
                //结束此页面
                Intent intent = new Intent();
                intent.putExtra("result", "fuzhi");
                setResult(1111, intent);
                finish();
            }
        }
    }

    @Override
    public BasePresenter getPresenter() {
        // This screen has no presenter; it calls PlayModel and ApiManager directly.
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * @param callBack 查询银行卡
     */
    public void queryBankCardRequest(final ApiCallBack<List<BankCard>> callBack) {
        // Runs the request on the io scheduler and delivers on the main thread, so callbacks may
        // touch views. A SUCCESS code calls onSucc with the data; any other code calls
        // Util.requestFail and then onMessage; a null entity or an error calls onFail.
        ApiManager.queryBankCardRequest()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<List<BankCard>>>() {
                    @Override
                    public void call(BaseEntity<List<BankCard>> listBaseEntity) {
                        if (listBaseEntity != null) {
                            if (listBaseEntity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(listBaseEntity.getData());
                            } else {
                                Util.requestFail(listBaseEntity.getCode(), listBaseEntity.getMessage());
                                callBack.onMessage(listBaseEntity.getCode(), listBaseEntity.getMessage());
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

    @Override
    protected void onActivityResult(int Res, int resultCode, Intent data) {
        //支付页面返回处理
        if (Res == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                data.getExtras().getString("error_msg"); // 错误信息
                data.getExtras().getString("extra_msg"); // 额外信息
                if ("success".equals(result)) {
                    // On success the server is told the stored orderId. The screen closes only if
                    // that report succeeds; on failure only the loader is dismissed.
                    Map<String, String> map = new HashMap<>();
                    map.put("orderNo", orderId);
                    map.put("pay_result", result);
                    LoadManager.showLoad(this, "正在支付。。。");
                    rechargeResult(map, new ApiCallBack<String>() {
                        @Override
                        public void onSucc(String data) {
                            finish();
                            ToastUtils.showLong(RechargeActivity.this, "支付成功");
                            LoadManager.dismissLoad();
                        }

                        @Override
                        public void onFail() {
                            LoadManager.dismissLoad();
                        }

                        @Override
                        public void onMessage(int code, String msg) {
                            LoadManager.dismissLoad();
                        }
                    });
                } else if ("fail".equals(result)) {
                    ToastUtils.showLong(this, "支付失败");


                } else if ("cancel".equals(result)) {
                    ToastUtils.showLong(this, "您已放弃充值");


                } else if ("invalid".equals(result)) {
                    ToastUtils.showLong(this, "未安装支付宝，微信或银联");


                } else {
                    ToastUtils.showLong(this, "程序异常！！");
                }

            }
        }

    }

    /**
     * Uses the same io and main-thread scheduling and the same code handling as
     * queryBankCardRequest, here for the payment report.
     */
    public void rechargeResult(Map<String, String> map, final ApiCallBack<String> callBack) {
        ApiManager.rechargeResult(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> listBaseEntity) {
                        if (listBaseEntity != null) {
                            if (listBaseEntity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(listBaseEntity.getData());
                            } else {
                                Util.requestFail(listBaseEntity.getCode(), listBaseEntity.getMessage());
                                callBack.onMessage(listBaseEntity.getCode(), listBaseEntity.getMessage());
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
}
