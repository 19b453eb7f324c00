/*
 * Screen for sending a red packet to one person or to a group, paid from the wallet balance. On
 * opening it reads the "type" extra, starts an asynchronous balance fetch and shows the count and
 * packet-type controls only for groups. Two text watchers validate the count and amount against
 * per-packet (0.01–200), count (1–100) and group-total (20000) limits, update the sumMoney total
 * and enable the pay button only when the input passes. Paying first goes through the payment-code
 * screen; its RESULT_OK triggers sendRedPacket, which passes a request map to the presenter. The
 * presenter's callbacks end the flow. The sumMoney text without its "¥" is the amount both shown
 * for payment and sent.
 */
package net.calrolix.playticketbar.message.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.velvilor.wallet.api.SPWalletApi;

import java.util.HashMap;
import java.util.Map;

import net.calrolix.playticketbar.App;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.CustomDialog;
import net.calrolix.playticketbar.calrolix.base.utils.DialogOnclick;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.SharedPreferencesUtils;
import net.calrolix.playticketbar.calrolix.base.utils.StatusBarUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.bankcard.AddBankCardOne;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.playpasword.PaymentCodeActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SendRedPacketAc extends BaseActivity implements ISendRedPacketView {

    @Bind(R.id.groupnum_balance)
    TextView groupnumBalance;

    @Bind(R.id.pin)
    ImageView pin;

    @Bind(R.id.type_description)
    TextView typeDescription;

    @Bind(R.id.packet_type)
    TextView packetType;

    @Bind(R.id.cur_balance)
    TextView curBalance;

    @Bind(R.id.message)
    EditText message;

    @Bind(R.id.num_packet)
    EditText packetNum;

    @Bind(R.id.money_type)
    TextView moneyType;

    @Bind(R.id.money_packet)
    EditText packetMoney;

    @Bind(R.id.sum_money)
    TextView sumMoney;

    @Bind(R.id.pay_money)
    Button payMoney;
    /**
     * 0 (PERSONAL) for a single recipient, 1 (GROUP) for a group; bindView shows the group
     * controls for any value other than PERSONAL.
     */
    int type;
    private int groupNumber;

    final int PERSONAL = 0;
    final int GROUP = 1;
    /**
     * Values of curType, a separate setting from PERSONAL/GROUP even though the numbers overlap.
     * With PACKET_NOR the amount field holds the amount per packet and the total is amount ×
     * count. With PACKET_PIN the field holds the total, and the label text says each share is
     * random.
     */
    final int PACKET_NOR = 1;//群普通拼手气红包
    final int PACKET_PIN = 0;
    /**
     * Starts as PACKET_PIN, which matches the group layout where the pin icon is visible and the
     * label reads total amount. For groups it is sent as redType.
     */
    int curType = 0;


    public static final int RED_PACKET = 0x22;


    @Override
    public BasePresenter getPresenter() {
        return  new SendRedPacketPresent();
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        TitleManager.showRedTitle(this,"发红包",null,-1,null,0);
        StatusBarUtil.setStatus(this);
        // A missing extra falls back to PERSONAL.
        type = getIntent().getIntExtra("type",PERSONAL);
        groupNumber = getIntent().getIntExtra("groupNumber",0);
        // Only starts the request; balance and the balance text are filled in later on the main
        // thread.
        getMyBalance();
        // A personal packet is always a single packet, so the count and type rows are hidden and
        // the label reads just amount.
        if(type == PERSONAL) {
            findViewById(R.id.num_layout).setVisibility(View.GONE);
            groupnumBalance.setVisibility(View.GONE);
            moneyType.setText("金额");
            findViewById(R.id.type_layout).setVisibility(View.GONE);
        }else{
            findViewById(R.id.num_layout).setVisibility(View.VISIBLE);
            groupnumBalance.setVisibility(View.VISIBLE);
            moneyType.setText("总金额");
            pin.setVisibility(View.VISIBLE);
            findViewById(R.id.type_layout).setVisibility(View.VISIBLE);
        }
        // Re-validates whenever the count changes, because the total and the limits depend on both
        // the count and the amount.
        packetNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(TextUtils.isEmpty(packetNum.getText().toString())){
                    sumMoney.setText("¥0.00");
                    payMoney.setEnabled(false);
                    return;
                }
                // For example "0" lands here: the toast appears, the total resets and paying is
                // blocked.
                if(Integer.parseInt(packetNum.getText().toString())<=0){
                    ToastUtils.showShort(mContext,"红包数目不得少于1个！");
                    sumMoney.setText("¥0.00");
                    payMoney.setEnabled(false);
                    return;
                }
                // Unlike the other rejections, this one leaves the previous total text in place.
                if(Integer.parseInt(packetNum.getText().toString())>100){
                    ToastUtils.showShort(mContext,"一次最多可发100个红包");
                    payMoney.setEnabled(false);
                    return;
                }
                // The count alone can't give a total, so an empty amount resets it.
                if(TextUtils.isEmpty(packetMoney.getText().toString())){
                    sumMoney.setText("¥0.00");
                    payMoney.setEnabled(false);
                    return;
                }
                // Fixed-amount mode. For example, 200 per packet × 100 packets = 20000 passes and
                // shows the product. 200.5 per packet fails the per-packet cap whatever the count.
                if(curType==PACKET_NOR){
                    if(!(Double.parseDouble(packetMoney.getText().toString())>=0.01
                            && Double.parseDouble(packetMoney.getText().toString())<=200
                            && Double.parseDouble(packetMoney.getText().toString())*Integer.parseInt(packetNum.getText().toString())<=20000)
                            ){
                        payMoney.setEnabled(false);
                        sumMoney.setText("¥0.00");
                        return;
                    }else{
                        payMoney.setEnabled(true);
                        sumMoney.setText("¥"+ Util.formatDouble(Double.parseDouble(packetMoney.getText().toString())*Integer.parseInt(packetNum.getText().toString())));
                        return;

                    }
                }else {
                    // Random mode: the amount is the total, so the average share is checked. For
                    // example, 0.5 over 60 packets averages about 0.0083, below 0.01, and paying
                    // is disabled. In this failing case the total text is not reset.
                    if (Double.parseDouble(packetMoney.getText().toString()) / Integer.parseInt(packetNum.getText().toString()) >= 0.01
                            && Double.parseDouble(packetMoney.getText().toString()) / Integer.parseInt(packetNum.getText().toString()) <= 200
                            && Double.parseDouble(packetMoney.getText().toString()) <= 20000) {
                        sumMoney.setText("¥" + Util.formatDouble(Double.parseDouble(packetMoney.getText().toString())));
                        payMoney.setEnabled(true);
                    } else {
                        payMoney.setEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Re-validates on each amount edit, then rewrites the text into a canonical form. Each
        // setText below fires this watcher again with the rewritten text.
        packetMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Personal branch: one packet, so the amount is both the share and the total, and
                // the raw text is shown as the total.
                if (type!=GROUP){
                    if(!TextUtils.isEmpty(packetMoney.getText())){
                        // A leading '.' is rejected before any parsing. The "." case is also
                        // rewritten to "0." further down.
                        if(s.charAt(0) == '.') {
                            ToastUtils.showShort(mContext, "格式错误！");
                            sumMoney.setText("¥0.00");
                            payMoney.setEnabled(false);
                        }else {
                            if(Double.parseDouble(packetMoney.getText().toString())<0.01){
                                ToastUtils.showShort(mContext, "单个红包金额不得少于0.01元！");
                                sumMoney.setText("¥0.00");
                                payMoney.setEnabled(false);
                            }else if(Double.parseDouble(packetMoney.getText().toString())>200){
                                ToastUtils.showShort(mContext, "单个红包金额不得大于200元！");
                                sumMoney.setText("¥0.00");
                                payMoney.setEnabled(false);
                            }else {
                                sumMoney.setText("¥" + packetMoney.getText().toString());
                                payMoney.setEnabled(true);
                            }
                        }
                    }else {
                        sumMoney.setText("¥0.00");
                        payMoney.setEnabled(false);
                    }
                }else {
                    // Group branch: without a count no total can be formed, so paying stays
                    // disabled.
                    if (!TextUtils.isEmpty(s)) {
                        if(s.charAt(0) == '.') {
                            ToastUtils.showShort(mContext, "格式错误！");
                            sumMoney.setText("¥0.00");
                            payMoney.setEnabled(false);
                        } else if (TextUtils.isEmpty(packetNum.getText().toString())) {
                            payMoney.setEnabled(false);
                            sumMoney.setText("¥0.00");
                        } else if (curType == PACKET_PIN) {
                            if (Double.parseDouble(packetMoney.getText().toString()) / Integer.parseInt(packetNum.getText().toString()) < 0.01) {
                                ToastUtils.showShort(mContext, "单个红包金额不得少于0.01元!");
                                sumMoney.setText("¥0.00");
                                payMoney.setEnabled(false);
                            } else if (!TextUtils.isEmpty(packetNum.getText().toString())
                                    && Double.parseDouble(packetMoney.getText().toString()) / Integer.parseInt(packetNum.getText().toString()) > 200) {
                                ToastUtils.showShort(mContext, "单个红包金额不得大于200元!");
                                sumMoney.setText("¥0.00");
                                payMoney.setEnabled(false);
                            } else if (Double.parseDouble(packetMoney.getText().toString()) > 20000) {
                                ToastUtils.showShort(mContext, "群红包总金额不得大于20000元！");
                                sumMoney.setText("¥0.00");
                                payMoney.setEnabled(false);
                            } else {
                                sumMoney.setText("¥" + Util.formatDouble(Double.parseDouble(packetMoney.getText().toString())));
                                if (!TextUtils.isEmpty(packetNum.getText().toString())&&Integer.parseInt(packetNum.getText().toString())>0 && Integer.parseInt(packetNum.getText().toString()) <= 100) {
                                    payMoney.setEnabled(true);
                                } else {
                                    payMoney.setEnabled(false);
                                }
                            }
                        } else if (Double.parseDouble(packetMoney.getText().toString()) < 0.01) {
                            ToastUtils.showShort(mContext, "单个红包金额不得少于0.01元!");
                            sumMoney.setText("¥0.00");
                            payMoney.setEnabled(false);
                        } else if (Double.parseDouble(packetMoney.getText().toString()) > 200) {
                            ToastUtils.showShort(mContext, "单个红包金额不得大于200元！");
                            sumMoney.setText("¥0.00");
                            payMoney.setEnabled(false);
                        } else if (!TextUtils.isEmpty(packetNum.getText().toString())
                                && Double.parseDouble(packetMoney.getText().toString())* Integer.parseInt(packetNum.getText().toString())>20000) {
                            ToastUtils.showShort(mContext, "群红包总金额不得大于20000元！");
                            sumMoney.setText("¥0.00");
                            payMoney.setEnabled(false);
                        } else if (!TextUtils.isEmpty(packetNum.getText().toString())&&Integer.parseInt(packetNum.getText().toString())>0 && Integer.parseInt(packetNum.getText().toString()) <= 100) {
                            sumMoney.setText("¥" + Util.formatDouble(Double.parseDouble(packetMoney.getText().toString()) * Integer.parseInt(packetNum.getText().toString())));
                            payMoney.setEnabled(true);
                        } else {
                            sumMoney.setText("¥0.00");
                            payMoney.setEnabled(false);
                        }
                    } else {
                        sumMoney.setText("¥0.00");
                        payMoney.setEnabled(false);
                    }
                }

                // keep at most two decimal places
                if(s.toString().contains(".")){
                    // Counts the digits after the point. For example "12.345": 6 − 1 − 2 = 3 > 2,
                    // so the text is cut to the first index + 3 = 5 chars, "12.34". The cursor is
                    // moved to the end.
                    if(s.length()-1-s.toString().indexOf(".")>2){
                        s = s.toString().subSequence(0,s.toString().indexOf(".")+3);
                        packetMoney.setText(s);
                        packetMoney.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor after the point at position 2.
                if(s.toString().trim().substring(0).equals(".")){
                    s = "0"+s;
                    packetMoney.setText(s);
                    packetMoney.setSelection(2);
                }

                // A leading zero followed by anything other than '.', e.g. "05", is cut back to
                // "0" with the cursor at 1. Values such as "0.5" are left alone.
                if(s.toString().startsWith("0")&&s.toString().trim().length()>1){
                    if(!s.toString().substring(1,2).equals(".")){
                        packetMoney.setText(s.subSequence(0,1));
                        packetMoney.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    @Override
    public int getContentId() {
        return R.layout.ly_send__redpacket;
    }

    @OnClick({R.id.packet_type,R.id.pay_money,R.id.balance})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.packet_type:
                // Toggles curType between 0 and 1. The mode changes before the amount is
                // rewritten, so the watcher that setText fires validates under the new mode.
                curType = (curType + 1) % 2;
                if (curType == PACKET_NOR) {
                    packetType.setText("改为拼手气红包");
                    typeDescription.setText("群里每人收到固定金额，");
                    moneyType.setText("单个金额");
                    // Only when paying is enabled are both fields known to parse. The total is
                    // then kept unchanged across the switch: for example, 30 over 3 packets
                    // becomes 10 per packet. Switching back multiplies 10 × 3 to 30.
                    if(payMoney.isEnabled()){
                        packetMoney.setText(""+Util.formatDouble(Double.parseDouble(packetMoney.getText().toString())/Integer.parseInt(packetNum.getText().toString())));
                        packetMoney.setSelection(packetMoney.getText().toString().trim().length());
                    }
                    // The pin icon marks random mode and is shown only then.
                    pin.setVisibility(View.GONE);
                } else {
                    packetType.setText("改为普通红包");
                    typeDescription.setText("每人抽到金额随机，");
                    moneyType.setText("总金额");
                    if(payMoney.isEnabled()){
                        packetMoney.setText(""+Util.formatDouble(Double.parseDouble(packetMoney.getText().toString())*Integer.parseInt(packetNum.getText().toString())));
                        packetMoney.setSelection(packetMoney.getText().toString().trim().length());
                    }
                    pin.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.balance:
                // Opens the wallet home with request code 0; its result only goes to super.
                SPWalletApi.startWalletHomeForResult(this,0);
                return;
            case R.id.pay_money:
                // A status of 0 leads to a prompt to bind a bank card instead of payment.
                // Confirming opens AddBankCardOne.
                if (UserManager.getInstance().getUser().getSecretPasswordStatus() == 0) {
                    CustomDialog.showCustomMessageTile1(SendRedPacketAc.this, "温馨提示", "您还未绑定银行卡，只有绑定银行卡后才可以发红包哦！",
                            "取消", "去绑定银行卡", new DialogOnclick() {
                                @Override
                                public void confirm() {
                                    //进入绑定银行卡界面
                                    startActivity(new Intent(mContext, AddBankCardOne.class));
                                }

                                @Override
                                public void cancel() {
                                }
                            });
                }else {
                    // substring(1) drops the "¥" prefix, so payment receives the plain amount.
                    // balance is set by getMyBalance (called on opening), so it is null until that call succeeds.
                    PaymentCodeActivity.startActivity(this,this.sumMoney.getText().toString().substring(1),balance);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Holds the server's "wqMoneyCharge" value as text. It is passed on to the payment screen
     * without parsing.
     */
    private String balance;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first, so results for other request codes, such as the wallet home's 0, are
        // still handled there.
        super.onActivityResult(requestCode, resultCode, data);
        // The pay password was verified: the packet is paid from the balance.
        if (requestCode == PaymentCodeActivity.PLAYPASSWORD && resultCode == RESULT_OK) {
            // Reads the fields as they are now, so the amount sent is whatever sumMoney shows when
            // the payment screen returns.
            sendRedPacket();
        }
    }

    /**
     * 获取余额
     */
    public void getMyBalance() {
        // The request runs on the io scheduler and both callbacks run on the main thread, where
        // the views can be updated.
        ApiManager.getMyBalance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<JsonObject>>() {
                    @Override
                    public void call(BaseEntity<JsonObject> baseEntity) {
                        // On success the balance is both stored for payment and shown with a "¥"
                        // prefix.
                        if (baseEntity.getCode() == Constant.SUCCESS) { //获取成功
                            balance = baseEntity.getData().get("wqMoneyCharge").getAsString();
                            groupnumBalance.setText("当前余额："+"¥" + baseEntity.getData().get("wqMoneyCharge").getAsString());
                        } else if (baseEntity.getCode() == Constant.INVOIDTOKEN) {  //需要重新登陆
                            // An invalid token hands its code to AppManager, which sends the user
                            // back to login.
                            AppManager.startLoninHome(baseEntity.getCode());
                        } else {
                            ToastUtils.showShort(mContext, baseEntity.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On a network or parsing error only a toast appears, and balance keeps
                        // its previous value.
                        ToastUtils.showShort(mContext, "服务器错误,获取账户余额失败!");
                    }
                });
    }

    /**
     * 发送红包到网络服务器
     */
    private void sendRedPacket() {
        // With no network, nothing is shown or sent, and the payment already confirmed is not
        // retried.
        if (!NetWorkUtil.isNetWorkConnected(mContext)) {
            ToastUtils.showShort(mContext, "暂无网络链接！");
            return;
        }
        // Stays on screen until one of onSendSucc, onSendMessage or onSendFail dismisses it.
        LoadManager.showLoad(mContext, "正在发送");
        Map<String,String> info = new HashMap<>();
        // substring(1) drops the "¥", so for example "¥55.00" is sent as "55.00".
        info.put("payAmount",sumMoney.getText().toString().substring(1));
        // For a group, redType is curType (0 random, 1 fixed) and groupId comes from the string
        // "groupId" extra, not from groupNumber. A personal packet is always one packet of type
        // "1" with an empty groupId.
        if (type == GROUP) {
            info.put("redCnt", packetNum.getText().toString());
            info.put("redType", curType + "");
            info.put("groupId", getIntent().getStringExtra("groupId"));
        } else {
            info.put("redCnt", "1");
            info.put("redType", "1");
            info.put("groupId","");
        }
        //若未填写留言，就设为默认留言
        if(TextUtils.isEmpty(message.getText().toString().trim())){
            info.put("redTitle", "恭喜发财，大吉大利！");
        }else{
            // A non-blank message is sent as typed, untrimmed. A whitespace-only one takes the
            // default above.
            info.put("redTitle",message.getText().toString());
        }
        ((SendRedPacketPresent) mPresenter).sendRedPacket(info);
    }

    @Override
    public void onSendSucc(net.calrolix.playticketbar.calrolix.message.bean.SendRedPacketResult result) {
        LoadManager.dismissLoad();
        // Lowers the locally cached "wanquanbi" figure by the amount sent, with no new request.
        // For example, "100.00" − 12.5 is saved as "87.5" through double + "". If the key is
        // unset, the default "0.00" gives "-12.5".
        SharedPreferencesUtils.saveString(this,"wanquanbi",Double.parseDouble(SharedPreferencesUtils.getString(this,"wanquanbi","0.00"))-Double.parseDouble(sumMoney.getText().toString().substring(1))+"");
        Intent intent  = new Intent();
        // The result is handed back to the caller as JSON under "data" together with RESULT_OK,
        // and the screen closes.
        intent.putExtra("data",App.getGson().toJson(result));
        this.setResult(RESULT_OK,intent);
        this.finish();
    }

    @Override
    public void onSendMessage(int code,String msg) {
        LoadManager.dismissLoad();
        // The server's message is shown and the screen stays open.
        ToastUtils.showShort(mContext,msg);
    }

    @Override
    public void onSendFail() {
        LoadManager.dismissLoad();
        // On failure the loader is removed and the screen stays open.
        ToastUtils.showShort(mContext,"服务器错误！");
    }
}
