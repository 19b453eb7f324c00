/*
 * Shows a read-only summary of one order. The layout's views are bound to fields, and showData
 * copies an OrderById into them. Plain values are copied as they are, while several coded values
 * are switched from a code string such as "1" to a fixed Chinese label. Unknown codes fall back to
 * the raw code, and an empty code leaves the view untouched. bindView makes both switch buttons
 * non-clickable and registers this fragment as the click listener of tv_Convention, whose click
 * starts MainWebViewActivity; no presenter is used.
 */
package net.calrolix.playticketbar.calrolix.order.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.TimeUtil;
import net.calrolix.playticketbar.calrolix.base.view.BaseFragment;
import net.calrolix.playticketbar.calrolix.store.web_view.MainWebViewActivity;
import net.calrolix.playticketbar.calrolix.order.bean.OrderById;
import net.calrolix.playticketbar.ui.widget.switchbutton.SwitchButton;

/**
 * Implements OnClickListener itself, but tv_Convention is the only view this fragment registers it
 * on, so onClick reacts to that id alone.
 */
public class MarketOrderSimpleFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.tv_xiangqing)
    TextView tv_xiangqing;
    @Bind(R.id.tv_fadanren)
    TextView tv_fadanren;
    @Bind(R.id.tv_lianxiren)
    TextView tv_lianxiren;
    @Bind(R.id.tv_shoujihao)
    TextView tv_shoujihao;
    @Bind(R.id.tv_zuojihao)
    TextView tv_zuojihao;
    //业务类型
    @Bind(R.id.tv_yewuleixing)
    TextView tv_yewuleixing;
    //箱型
    @Bind(R.id.tv_xiangxing)
    TextView tv_xiangxing;
    @Bind(R.id.tv_zuoxiangshijian)
    TextView tv_zuoxiangshijian;
    @Bind(R.id.tv_StartingPoint)
    TextView tv_StartingPoint;
    @Bind(R.id.tv_FinishingPoing)
    TextView tv_FinishingPoing;
    //箱量
    @Bind(R.id.tv_xiangliang)
    TextView tv_xiangliang;
    //品相类型
    @Bind(R.id.tv_pinxiangleixing)
    TextView tv_pinxiangleixing;
    //支付类型
    @Bind(R.id.tv_payType)
    TextView tv_payType;
    //货种
    @Bind(R.id.tv_huozhong)
    TextView tv_huozhong;
    //车载重量
    @Bind(R.id.tv_chezaizhongliang)
    TextView tv_chezaizhongliang;
    //作箱要点
    @Bind(R.id.tv_zuoxiangyaodian)
    TextView tv_zuoxiangyaodian;
    //回单类型
    @Bind(R.id.tv_ReceiptType)
    TextView tv_ReceiptType;
    @Bind(R.id.tv_isMarket)
    TextView tv_isMarket;       //是否
    @Bind(R.id.tv_99lu)
    TextView tv_99lu;
    /**
     * Display-only: initData turns off clicking on both switches, and their state is set only by
     * setChecked in showData.
     */
    @Bind(R.id.sb_baika)
    SwitchButton sb_baika;
    @Bind(R.id.sb_xinxituisong)
    SwitchButton sb_xinxituisong;
    //协议
    @Bind(R.id.tv_Convention)
    TextView tv_Convention;

    @Override
    public int getContentId() {
        return R.layout.fragment_market_order_simple;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_Convention) {
            Intent intent = new Intent(mContext, MainWebViewActivity.class);
            // The agreement page opens in MainWebViewActivity, with its address passed as the WqbUrl
            // extra.
            intent.putExtra("WqbUrl", "http://im.agreement-host.example/app/showAgreement?type=0");
            startActivity(intent);
        }
    }

    /**
     * Uses tv_Convention and both switches directly, so view binding must have happened before
     * this runs; the click listener is attached only after initData.
     */
    @Override
    public void bindView(Bundle savedInstanceState) {
        initData();
        tv_Convention.setOnClickListener(this);
    }

    //向界面设置数据
    public void showData(OrderById model) {
        // model is used without a null check. Each call overwrites most views, but views behind
        // the empty or null guards below keep whatever text an earlier call left there.
        tv_xiangqing.setText(model.getMsgContent());
        tv_fadanren.setText(model.getConpamy());
        tv_lianxiren.setText(model.getOrderTemp7());
        tv_shoujihao.setText(model.getPhone());
        tv_zuojihao.setText(model.getTelphone());
        // The isEmpty guard is needed because switching on a null String throws
        // NullPointerException. For example, field2 "3" shows the third label, "7" shows "7"
        // itself, and null or "" skips the switch.
        if (!TextUtils.isEmpty(model.getField2())) {
            switch (model.getField2()) {
                case "1":
                    tv_yewuleixing.setText("进口(拆箱)");
                    break;
                case "2":
                    tv_yewuleixing.setText("出口");
                    break;
                case "3":
                    tv_yewuleixing.setText("内贸");
                    break;
                case "4":
                    tv_yewuleixing.setText("带货");
                    break;
                case "5":
                    tv_yewuleixing.setText("带箱(飞箱)");
                    break;
                case "6":
                    tv_yewuleixing.setText("快递");
                    break;
                default:
                    tv_yewuleixing.setText(model.getField2());
            }
        }
        tv_xiangxing.setText(model.getXianggui());
        // The null check stops a missing pack time from throwing on getTime(); the value is
        // formatted through TimeUtil.getYearMonthDay.
        if (model.getPackTime() != null) {
            tv_zuoxiangshijian.setText(TimeUtil.getYearMonthDay(model.getPackTime().getTime()));
        }
        tv_StartingPoint.setText(model.getOrderTemp8());
        tv_FinishingPoing.setText(model.getRemark_5());
        tv_xiangliang.setText(model.getBoxQuantity());
        // The same code-to-label pattern with codes "1" to "4"; for example, "4" gives the fourth
        // label and "9" is shown as "9".
        if (!TextUtils.isEmpty(model.getRemark_4())) {
            switch (model.getRemark_4()) {
                case "1":
                    tv_pinxiangleixing.setText("拼进");
                    break;
                case "2":
                    tv_pinxiangleixing.setText("拼出");
                    break;
                case "3":
                    tv_pinxiangleixing.setText("进出随便");
                    break;
                case "4":
                    tv_pinxiangleixing.setText("对拆");
                    break;
                default:
                    tv_pinxiangleixing.setText(model.getRemark_4());
                    break;
            }
        }
        // Only codes "1" and "2" have labels here; any other non-empty value is shown raw.
        if (!TextUtils.isEmpty(model.getRemark_1())) {
            switch (model.getRemark_1()) {
                case "1":
                    tv_payType.setText("现金");
                    break;
                case "2":
                    tv_payType.setText("走账");
                    break;
                default:
                    tv_payType.setText(model.getRemark_1());
                    break;
            }
        }
        tv_huozhong.setText(model.getWeight_of_goods());
        tv_chezaizhongliang.setText(model.getVehicle());
        tv_zuoxiangyaodian.setText(model.getMarket_must());
        // The order form uses the same pattern with two codes, and any other non-empty value
        // appears as is.
        if (!TextUtils.isEmpty(model.getOrderForm())) {
            switch (model.getOrderForm()) {
                case "1":
                    tv_ReceiptType.setText("沟通后单独转发");
                    break;
                case "2":
                    tv_ReceiptType.setText("直接系统接单");
                    break;
                default:
                    tv_ReceiptType.setText(model.getOrderForm());
                    break;
            }
        }
        // These two lines have no empty check. Exactly "1" picks the first label, and anything
        // else, including null (since "1".equals(null) is false), picks the second.
        tv_isMarket.setText("1".equals(model.getOrderTemp4()) ? "是" : "否");
        tv_99lu.setText("1".equals(model.getOrderTemp1()) ? "同意" : "拒绝");
        // Each switch is checked only when the value is exactly "1"; null, "" or "0" leave it
        // unchecked.
        sb_baika.setChecked("1".equals(model.getWhite_card()));                      //同意走白卡
        sb_xinxituisong.setChecked("1".equals(model.getMatching_push()));            //同意信息推送

    }

    private void initData() {
        // Called from bindView before the listener is attached; the switches are made
        // non-clickable so their state comes only from showData.
        sb_baika.setClickable(false);
        sb_xinxituisong.setClickable(false);
    }
}
