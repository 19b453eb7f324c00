/*
 * Shows an order's fees and terms read from two Serializable intent extras, makes the user switch
 * every item on, and then submits acceptance of the order to the server. bindView stores the
 * extras, registers click handling and fills the text views; onClick drives everything after that.
 * Two master switches copy their state to their groups, and the confirm text opens a dialog only
 * when all fifteen item switches are on. The dialog's positive button builds the request map and
 * passes it to RECEIPTORDER, whose outcome either closes the screen or shows a toast.
 */
package net.calrolix.playticketbar.calrolix.order.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import java.util.HashMap;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.base.widget.CusAlert;
import net.calrolix.playticketbar.calrolix.store.web_view.MainWebViewActivity;
import net.calrolix.playticketbar.calrolix.order.bean.OrderById;
import net.calrolix.playticketbar.calrolix.order.bean.OrderFeeById;
import net.calrolix.playticketbar.ui.widget.switchbutton.SwitchButton;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The activity is the single OnClickListener for its five clickable views, so onClick tells them
 * apart by view id.
 */
public class FeeVerifyActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.sb_fee_all)
    SwitchButton sb_fee_all;
    @Bind(R.id.sb_yunfei)
    SwitchButton sb_yunfei;
    @Bind(R.id.sb_mendianfei)
    SwitchButton sb_mendianfei;
    @Bind(R.id.sb_tixiangfei)
    SwitchButton sb_tixiangfei;
    @Bind(R.id.sb_jinggangfei)
    SwitchButton sb_jinggangfei;
    @Bind(R.id.sb_chaozhongfei)
    SwitchButton sb_chaozhongfei;
    @Bind(R.id.sb_guoyefei)
    SwitchButton sb_guoyefei;
    @Bind(R.id.sb_fangkongfei)
    SwitchButton sb_fangkongfei;
    @Bind(R.id.sb_99lu)
    SwitchButton sb_99lu;
    @Bind(R.id.sb_qitafeiyong)
    SwitchButton sb_qitafeiyong;
    @Bind(R.id.sb_yueding_all)
    SwitchButton sb_yueding_all;
    @Bind(R.id.sb_jiesuanfangshi)
    SwitchButton sb_jiesuanfangshi;
    @Bind(R.id.sb_jiesuanqudao)
    SwitchButton sb_jiesuanqudao;
    @Bind(R.id.sb_jiedanrenweiyuejin)
    SwitchButton sb_jiedanrenweiyuejin;
    @Bind(R.id.sb_fadanrenweiyuejin)
    SwitchButton sb_fadanrenweiyuejin;
    @Bind(R.id.sb_dongjieyunfei)
    SwitchButton sb_dongjieyunfei;
    @Bind(R.id.sb_zerenhuafen)
    SwitchButton sb_zerenhuafen;
    @Bind(R.id.tv_yunfei)
    TextView tv_yunfei;
    @Bind(R.id.tv_mendianfei)
    TextView tv_mendianfei;
    @Bind(R.id.tv_tixiangfei)
    TextView tv_tixiangfei;
    @Bind(R.id.tv_jinggangfei)
    TextView tv_jinggangfei;
    @Bind(R.id.tv_chaozhongfei)
    TextView tv_chaozhongfei;
    @Bind(R.id.tv_guoyefei)
    TextView tv_guoyefei;
    @Bind(R.id.tv_fangkongfei)
    TextView tv_fangkongfei;
    @Bind(R.id.tv_Convention)
    TextView tv_Convention;
    @Bind(R.id.tv_qitafeiyong)
    TextView tv_qitafeiyong;
    @Bind(R.id.tv_jiesuanfangshi)
    TextView tv_jiesuanfangshi;
    @Bind(R.id.tv_jiesuanqudao)
    TextView tv_jiesuanqudao;
    @Bind(R.id.tv_jiedanrenweiyuejin)
    TextView tv_jiedanrenweiyuejin;
    @Bind(R.id.tv_fadanrenweiyuejin)
    TextView tv_fadanrenweiyuejin;
    @Bind(R.id.tv_dongjieyunfei)
    TextView tv_dongjieyunfei;
    @Bind(R.id.tv_zerenhuafen)
    TextView tv_zerenhuafen;
    @Bind(R.id.tv_cancel)
    TextView tv_cancel;
    @Bind(R.id.tv_sure)
    TextView tv_sure;
    /**
     * Holds the fee values for the text rows. It is null when the "object" extra is missing, and
     * then initData fills nothing.
     */
    private OrderFeeById orderFeeById;
    /**
     * Holds the order read from the "orderById" extra. It supplies the settlement and penalty rows
     * and the ids sent when the order is accepted.
     */
    private OrderById orderById;
    /**
     * Holds the confirm dialog returned by alert.show(), so the dialog's own buttons can dismiss
     * it.
     */
    Dialog dialog1;

    @Override
    public void bindView(Bundle savedInstanceState) {
        TitleManager.showDefaultTitle(this, "费用核实");
        // Both extras must be read before initData runs, because initData reads both fields.
        orderFeeById = (OrderFeeById)getIntent().getSerializableExtra("object");
        orderById = (OrderById)getIntent().getSerializableExtra("orderById");
        initOnclick();
        initData();
    }

    /**
     * Only the two master switches and three text views get the listener. The fifteen item
     * switches have none, so toggling one by hand never updates its master switch.
     */
    private void initOnclick() {
        sb_fee_all.setOnClickListener(this);
        sb_yueding_all.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        tv_Convention.setOnClickListener(this);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_fee_verify;
    }

    /**
     * No presenter is used; the network call goes out from this activity through RECEIPTORDER.
     */
    @Override
    public BasePresenter getPresenter() {
        return null;
    }


    /**
     * Copies values straight into the text views. When orderFeeById is null, the whole block is
     * skipped and the rows keep their layout text.
     */
    private void initData() {
        if (orderFeeById != null) {
            tv_yunfei.setText(orderFeeById.getOfTemp2());
            tv_mendianfei.setText(orderFeeById.getDoorPointFee());
            tv_tixiangfei.setText(orderFeeById.getContainerStuffingCharge());
            tv_jinggangfei.setText(orderFeeById.getEntryFee());
            tv_chaozhongfei.setText(orderFeeById.getOverweightCost());
            // Builds one sentence from four values, in this order: hours exceeded, fee per hour,
            // OfTemp1, and total waiting charge. For example, the values 2, 50, 8 and 100 appear
            // as "( 2 )", "( 50 )", "( 8 )" and "( 100 )". A null getter result is concatenated as
            // the text "null".
            tv_guoyefei.setText("准点到后做箱超过( "+orderFeeById.getWaitingChargeExceedHour()+" )小时，每小时( "+orderFeeById.getWaitingChargeExceedHourFee()+" )元，" +
                    "做箱过夜至第二天( "+orderFeeById.getOfTemp1()+" )点之后以此类推，以上待时/过夜费共计:( "+orderFeeById.getWaitingCharge()+" )元。");
            tv_fangkongfei.setText(orderFeeById.getNoShowChargeFee());
            tv_qitafeiyong.setText(orderFeeById.getOtherFee());
            // The empty check also covers null, which would otherwise make the string switch throw
            // a NullPointerException. When the value is empty or null, the row keeps its previous
            // text.
            if (!TextUtils.isEmpty(orderById.getSettlementMethod())) {
                switch (orderById.getSettlementMethod()) {
                    case "11":
                        tv_jiesuanfangshi.setText("一月");
                        break;
                    case "12":
                        tv_jiesuanfangshi.setText("二月");
                        break;
                    case "13":
                        tv_jiesuanfangshi.setText("三月");
                        break;
                    case "14":
                        tv_jiesuanfangshi.setText("四月");
                        break;
                    case "15":
                        tv_jiesuanfangshi.setText("五月");
                        break;
                    case "8":
                        tv_jiesuanfangshi.setText("预录入后付款");
                        break;
                    case "9":
                        tv_jiesuanfangshi.setText("先进港后付款");
                        break;
                    case "131":
                        tv_jiesuanfangshi.setText("卸货后付款");
                        break;
                    case "132":
                        tv_jiesuanfangshi.setText("空箱入厂后付款");
                        break;
                    case "133":
                        tv_jiesuanfangshi.setText("费用确认后付款");
                        break;
                    // Any code not listed above, for example "7", is shown as the raw code string.
                    default:
                        tv_jiesuanfangshi.setText(orderById.getSettlementMethod());
                        break;
                }
            }
            // Calling equals on the literal keeps this line from throwing when the value is null.
            // Any value other than "1", null included, picks the second label.
            tv_jiesuanqudao.setText("1".equals(orderById.getSettlementMethod())?"通过99路转账":"其他渠道转账");
            tv_jiedanrenweiyuejin.setText(orderById.getSinglePersonPenalty());
            tv_fadanrenweiyuejin.setText(orderById.getSinglesPenalty());
            // Uses the same pattern keyed on getField1: only the exact string "1" selects the
            // first label.
            tv_zerenhuafen.setText("1".equals(orderById.getField1())?"进港错误由司机承担":"进港错误由发单人承担");
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sb_fee_all:
                // Reads the master switch's state at click time and copies it to itself and the
                // nine fee switches, so the whole group ends up matching the master.
                if (sb_fee_all.isChecked()){
                    sb_fee_all.setChecked(true);
                    sb_yunfei.setChecked(true);
                    sb_mendianfei.setChecked(true);
                    sb_tixiangfei.setChecked(true);
                    sb_jinggangfei.setChecked(true);
                    sb_chaozhongfei.setChecked(true);
                    sb_guoyefei.setChecked(true);
                    sb_fangkongfei.setChecked(true);
                    sb_99lu.setChecked(true);
                    sb_qitafeiyong.setChecked(true);
                } else {
                    sb_fee_all.setChecked(false);
                    sb_yunfei.setChecked(false);
                    sb_mendianfei.setChecked(false);
                    sb_tixiangfei.setChecked(false);
                    sb_jinggangfei.setChecked(false);
                    sb_chaozhongfei.setChecked(false);
                    sb_guoyefei.setChecked(false);
                    sb_fangkongfei.setChecked(false);
                    sb_99lu.setChecked(false);
                    sb_qitafeiyong.setChecked(false);
                }
                break;
            case R.id.sb_yueding_all:
                // Uses the same scheme for the terms group: the master's state goes to its six
                // term switches.
                if (sb_yueding_all.isChecked()){
                    sb_yueding_all.setChecked(true);
                    sb_jiesuanfangshi.setChecked(true);
                    sb_jiesuanqudao.setChecked(true);
                    sb_jiedanrenweiyuejin.setChecked(true);
                    sb_fadanrenweiyuejin.setChecked(true);
                    sb_dongjieyunfei.setChecked(true);
                    sb_zerenhuafen.setChecked(true);
                } else {
                    sb_yueding_all.setChecked(false);
                    sb_jiesuanfangshi.setChecked(false);
                    sb_jiesuanqudao.setChecked(false);
                    sb_jiedanrenweiyuejin.setChecked(false);
                    sb_fadanrenweiyuejin.setChecked(false);
                    sb_dongjieyunfei.setChecked(false);
                    sb_zerenhuafen.setChecked(false);
                }
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_sure:
                // All fifteen item switches must be on. The two master switches are not tested
                // themselves, so turning every item on by hand is enough.
                if (sb_yunfei.isChecked() && sb_mendianfei.isChecked() && sb_tixiangfei.isChecked() && sb_jinggangfei.isChecked() && sb_chaozhongfei.isChecked()
                 && sb_guoyefei.isChecked() && sb_fangkongfei.isChecked() && sb_99lu.isChecked() && sb_qitafeiyong.isChecked() && sb_jiesuanfangshi.isChecked()
                 && sb_jiesuanqudao.isChecked()  && sb_jiedanrenweiyuejin.isChecked()  && sb_fadanrenweiyuejin.isChecked() && sb_dongjieyunfei.isChecked()
                 && sb_zerenhuafen.isChecked()) {
                    CusAlert alert = new CusAlert(mContext);
                    alert.withTitle("确定接单吗？").withMessage("").withNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // dialog1 is assigned from alert.show() further down. The buttons can
                            // only be tapped after that, so dialog1 is set by the time this runs.
                            dialog1.dismiss();
                        }
                    }).withPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog1.dismiss();
                            Map<String, String> map = new HashMap<>();
                            map.put("sendUserId", orderById.getUser_id());
                            map.put("orderId", orderById.getId());
                            // Uses the user id of the bound system user when one exists, and
                            // otherwise falls back to the logged-in user from UserManager.
                            if(UserManager.getSysUserBindApp()!=null){
                                map.put("userId",UserManager.getSysUserBindApp().getUserId());
                            }else {
                                map.put("userId", UserManager.getInstance().getUserId());
                            }
                            // The loading indicator is shown before the request, and each of the
                            // three callback methods below dismisses it.
                            LoadManager.showLoad(mContext, "接单中");
                            RECEIPTORDER(map, new ApiCallBack<BaseEntity<Object>>() {
                                @Override
                                public void onSucc(BaseEntity<Object> quote) {
                                    LoadManager.dismissLoad();
                                    ToastUtils.showLong(mContext, "接单成功");
                                    // The screen closes only on success. Failure and server
                                    // messages leave it open so the user can try again.
                                    finish();
                                }

                                @Override
                                public void onFail() {
                                    LoadManager.dismissLoad();
                                    ToastUtils.showLong(mContext, "接单失败");
                                }

                                @Override
                                public void onMessage(int code, String msg) {
                                    LoadManager.dismissLoad();
                                    ToastUtils.showLong(mContext, msg);
                                }
                            });
                        }
                    });

                    dialog1 = alert.show();
                } else {
                    // Shown when any one of the fifteen switches is off; no request is made.
                    ToastUtils.showLong(mContext, "请勾选上面所有条款");
                }
                 break;
            case R.id.tv_Convention:
                // Opens the agreement page in the web view
                Intent intent = new Intent(mContext, MainWebViewActivity.class);
                // The agreement address is passed to MainWebViewActivity under the "WqbUrl" extra key.
                intent.putExtra("WqbUrl", "http://im.example/app/showAgreement?type=0");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Runs the request on the IO scheduler and delivers results on the Android main thread, so
     * callback code may touch views. Constant.SUCCESS calls onSucc. Constant.INVOIDTOKEN is passed
     * to AppManager.startLoninHome without calling the callback. Any other code calls onMessage
     * with the code and the message.
     */
    public void RECEIPTORDER(Map<String, String> map, final ApiCallBack<BaseEntity<Object>> callBack) {
        ApiManager.RECEIPTORDER(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<Object>>() {
                    @Override
                    public void call(BaseEntity<Object> quoteBaseEntity) {
                        if (quoteBaseEntity.getCode() == Constant.SUCCESS) {
                            callBack.onSucc(quoteBaseEntity);
                        } else if (quoteBaseEntity.getCode() == Constant.INVOIDTOKEN) {
                            AppManager.startLoninHome(quoteBaseEntity.getCode());
                        } else {
                            callBack.onMessage(quoteBaseEntity.getCode(), quoteBaseEntity.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Reached on errors raised by the request stream, as opposed to error
                        // codes carried inside a delivered response.
                        callBack.onFail();
                    }
                });

    }
}
