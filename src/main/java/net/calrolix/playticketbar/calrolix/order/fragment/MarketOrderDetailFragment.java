/*
 * Shows one market order's details as read-only text and switches, with an agreement link and a
 * refresh action. The layout named by getContentId supplies the views for the @Bind fields.
 * bindView then makes the switches non-clickable and routes taps on tv_Convention and tv_shuaxin
 * to onClick. Order data comes in from outside through showData and fee data through showFee. Each
 * method fills its own group of views, so they can be called in either order, but only once the
 * fields are bound. A refresh calls back to the host MarketOrderDetailActivity through
 * refreshdata, after the user confirms in a dialog.
 */
package net.calrolix.playticketbar.calrolix.order.fragment;

import android.app.Dialog;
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
import net.calrolix.playticketbar.calrolix.base.widget.CusAlert;
import net.calrolix.playticketbar.calrolix.store.web_view.MainWebViewActivity;
import net.calrolix.playticketbar.calrolix.order.activity.MarketOrderDetailActivity;
import net.calrolix.playticketbar.calrolix.order.bean.OrderById;
import net.calrolix.playticketbar.calrolix.order.bean.OrderFeeById;
import net.calrolix.playticketbar.ui.widget.switchbutton.SwitchButton;

/**
 * desc  : 订单详情
 */

public class MarketOrderDetailFragment extends BaseFragment implements View.OnClickListener {

    @Override
    public int getContentId() {
        return R.layout.fragment_market_order_detail;
    }

    //    基本信息
    @Bind(R.id.tv_xiangqing)
    TextView tv_xiangqing;
    /**
     * These fields are package-private because MarketOrderDetailFragment$$ViewBinder assigns them
     * directly from the same package; making any of them private breaks binding.
     */
    @Bind(R.id.tv_fadanren)
    TextView tv_fadanren;
    @Bind(R.id.tv_lianxiren)
    TextView tv_lianxiren;
    @Bind(R.id.tv_shoujihao)
    TextView tv_shoujihao;
    @Bind(R.id.tv_zuojihao)
    TextView tv_zuojihao;
    @Bind(R.id.tv_yewuleixing)
    TextView tv_yewuleixing;
    @Bind(R.id.tv_xiangxing)
    TextView tv_xiangxing;
    @Bind(R.id.tv_zuoxiangshijian)
    TextView tv_zuoxiangshijian;
    @Bind(R.id.tv_StartingPoint)
    TextView tv_StartingPoint;
    @Bind(R.id.tv_FinishingPoing)
    TextView tv_FinishingPoing;
    //    箱量信息
    @Bind(R.id.tv_xiangliang)
    TextView tv_xiangliang;
    @Bind(R.id.tv_pinxiangleixing)
    TextView tv_pinxiangleixing;
    @Bind(R.id.tv_payType)
    TextView tv_payType;
    @Bind(R.id.tv_huozhong)
    TextView tv_huozhong;
    @Bind(R.id.tv_chezaizhongliang)
    TextView tv_chezaizhongliang;
    @Bind(R.id.tv_zuoxiangyaodian)
    TextView tv_zuoxiangyaodian;
    //    配置信息
    @Bind(R.id.tv_ReceiptType)
    TextView tv_ReceiptType;
    @Bind(R.id.tv_isMarket)
    TextView tv_isMarket;
    @Bind(R.id.tv_99lu)
    TextView tv_99lu;
    @Bind(R.id.sb_baika)
    SwitchButton sb_baika;
    @Bind(R.id.sb_xinxituisong)
    SwitchButton sb_xinxituisong;
    //    费用明细
    @Bind(R.id.tv_yunfei)
    TextView tv_yunfei;
    @Bind(R.id.tv_mendianfei)
    TextView tv_mendianfei;
    @Bind(R.id.tv_tixiangfei)
    TextView tv_tixiangfei;
    @Bind(R.id.tv_jingangfei)
    TextView tv_jingangfei;
    @Bind(R.id.tv_chaozhongfei)
    TextView tv_chaozhongfei;
    @Bind(R.id.tv_guoyefei)
    TextView tv_guoyefei;
    @Bind(R.id.tv_fangkongfei)
    TextView tv_fangkongfei;
    @Bind(R.id.tv_qitafeiyong)
    TextView tv_qitafeiyong;
    //    结算信息
    @Bind(R.id.tv_SettlementType)
    TextView tv_SettlementType;
    @Bind(R.id.tv_duty)
    TextView tv_duty;
    @Bind(R.id.tv_SettlementChannel)
    TextView tv_SettlementChannel;
    @Bind(R.id.sb_dongjieyunfei)
    SwitchButton sb_dongjieyunfei;
    @Bind(R.id.tv_jiedanrenweiyuejin)
    TextView tv_jiedanrenweiyuejin;
    @Bind(R.id.tv_fadanrenweiyuejin)
    TextView tv_fadanrenweiyuejin;
    //    协议
    @Bind(R.id.tv_Convention)
    TextView tv_Convention;
    //    刷新
    @Bind(R.id.tv_shuaxin)
    TextView tv_shuaxin;
    /**
     * Holds the refresh confirmation dialog so its two button listeners can dismiss it. Each tap
     * on tv_shuaxin replaces it with a new dialog.
     */
    Dialog dialog1;

    /**
     * No presenter: the fragment loads nothing itself and only shows what showData and showFee are
     * given.
     */
    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    /**
     * Runs initData first, then attaches the agreement link listener. tv_Convention and tv_shuaxin
     * both end up with this fragment as their listener.
     */
    @Override
    public void bindView(Bundle savedInstanceState) {
        initData();
        tv_Convention.setOnClickListener(this);
    }

    /**
     * Dispatches by view id. Any other id falls through the switch and does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_Convention:
                // Opens the agreement page in MainWebViewActivity. The URL goes under the extra key
                // "WqbUrl", and the target screen must read it under that same name.
                Intent toH5 = new Intent(mContext, MainWebViewActivity.class);
                toH5.putExtra("WqbUrl", "http://im.logistics.example/app/showAgreement?type=0");
                startActivity(toH5);
                break;
            // The tap does not refresh directly. It only opens a confirmation dialog, and the
            // reload happens from the positive button.
            case R.id.tv_shuaxin:
                CusAlert alert = new CusAlert(mContext);
                // dialog1 receives the dialog returned by show(). The listeners read the field
                // only when a button is pressed, and by then it has been assigned.
                dialog1 = alert.withTitle("确定刷新吗？").withMessage("")
                        .withNegativeButton("取消",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog1.dismiss();
                                    }
                                })
                        .withPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog1.dismiss();
                                // getActivity() is null once the fragment is detached, and the
                                // refresh is skipped then. When attached, the cast requires the
                                // host to be MarketOrderDetailActivity and throws
                                // ClassCastException under any other activity.
                                if (getActivity() != null)
                                    ((MarketOrderDetailActivity) getActivity()).refreshdata();
                            }
                        })
                        .show();
                break;
        }
    }

    /**
     * The switches only display flags, so taps on them are disabled. The refresh listener is set
     * here rather than in bindView, but both listeners lead to onClick.
     */
    private void initData() {
        sb_baika.setClickable(false);
        sb_xinxituisong.setClickable(false);
        sb_dongjieyunfei.setClickable(false);
        tv_shuaxin.setOnClickListener(this);
    }

    /**
     * Fills the basic, box, configuration and settlement groups from one OrderById. Coded fields
     * are guarded by TextUtils.isEmpty, because a switch on a null String throws
     * NullPointerException; a null or empty code leaves the view's previous text. Known codes map
     * to fixed labels and unknown ones show the raw code. For example, Field2 "3" gives 内贸, while
     * "9" is shown as 9.
     */
    public void showData(OrderById data) {
        //基本信息
        tv_xiangqing.setText(data.getMsgContent());
        tv_fadanren.setText(data.getConpamy());
        tv_lianxiren.setText(data.getOrderTemp7());
        tv_shoujihao.setText(data.getPhone());
        tv_zuojihao.setText(data.getTelphone());
        if (!TextUtils.isEmpty(data.getField2())) {
            switch (data.getField2()) {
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
                    tv_yewuleixing.setText(data.getField2());
                    break;
            }
        }
        tv_xiangxing.setText(data.getXianggui());
        // The pack time is formatted only when present. A null value leaves tv_zuoxiangshijian
        // unchanged instead of throwing on getTime().
        if(data.getPackTime() != null){
            tv_zuoxiangshijian.setText(TimeUtil.getYearMonthDay(data.getPackTime().getTime()));
        }
        tv_StartingPoint.setText(data.getOrderTemp8());
        tv_FinishingPoing.setText(data.getRemark_5());
        //箱量信息
        tv_xiangliang.setText(data.getBoxQuantity());
        // Box-sharing type: codes 1 to 4 map to labels, and any other non-empty value is shown as
        // received.
        if (!TextUtils.isEmpty(data.getRemark_4())) {
            switch (data.getRemark_4()) {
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
                    tv_pinxiangleixing.setText(data.getRemark_4());
                    break;
            }
        }
        // Only payment codes 1 and 2 have labels; any other non-empty value is displayed
        // unchanged.
        if (!TextUtils.isEmpty(data.getRemark_1())) {
            switch (data.getRemark_1()) {
                case "1":
                    tv_payType.setText("现金");
                    break;
                case "2":
                    tv_payType.setText("走账");
                    break;
                default:
                    tv_payType.setText(data.getRemark_1());
                    break;
            }
        }
        tv_huozhong.setText(data.getWeight_of_goods());
        tv_chezaizhongliang.setText(data.getVehicle());
        tv_zuoxiangyaodian.setText(data.getMarket_must());
        //配置信息
        if (!TextUtils.isEmpty(data.getOrderForm())) {
            switch (data.getOrderForm()) {
                case "1":
                    tv_ReceiptType.setText("沟通后单独转发");
                    break;
                case "2":
                    tv_ReceiptType.setText("直接系统接单");
                    break;
                default:
                    tv_ReceiptType.setText(data.getOrderForm());
                    break;
            }
        }
        // "1".equals(...) is null-safe. Only exactly "1" picks the first label; null, empty or any
        // other value picks the second. These views are therefore always overwritten, unlike the
        // switch-based ones.
        tv_isMarket.setText("1".equals(data.getOrderTemp4()) ? "是" : "否");
        tv_99lu.setText("1".equals(data.getOrderTemp1()) ? "同意" : "拒绝");
        // The switches follow the same rule: checked only when the flag is exactly "1".
        sb_baika.setChecked("1".equals(data.getWhite_card()));
        sb_xinxituisong.setChecked("1".equals(data.getMatching_push()));
        //结算信息
        if (!TextUtils.isEmpty(data.getSettlementMethod())) {
            // Settlement codes are not contiguous: 11 to 15 name a month, while 8, 9 and 131 to
            // 133 name a payment condition. For example, "12" shows 二月, and "10" falls to default
            // and shows 10.
            switch (data.getSettlementMethod()) {
                case "11":
                    tv_SettlementType.setText("一月");
                    break;
                case "12":
                    tv_SettlementType.setText("二月");
                    break;
                case "13":
                    tv_SettlementType.setText("三月");
                    break;
                case "14":
                    tv_SettlementType.setText("四月");
                    break;
                case "15":
                    tv_SettlementType.setText("五月");
                    break;
                case "8":
                    tv_SettlementType.setText("预录入后付款");
                    break;
                case "9":
                    tv_SettlementType.setText("先进港后付款");
                    break;
                case "131":
                    tv_SettlementType.setText("卸货后付款");
                    break;
                case "132":
                    tv_SettlementType.setText("空箱入厂后付款");
                    break;
                case "133":
                    tv_SettlementType.setText("费用确认后付款");
                    break;
                default:
                    tv_SettlementType.setText(data.getSettlementMethod());
                    break;
            }
        }
        tv_duty.setText("1".equals(data.getField1()) ? "进港错误由司机承担" : "进港错误由发单人承担");
        tv_SettlementChannel.setText("1".equals(data.getSettlementChannel()) ? "通过示例平台转账" : "其他渠道转账");
        sb_dongjieyunfei.setChecked("1".equals(data.getFreightRate()));
        tv_jiedanrenweiyuejin.setText(data.getSinglePersonPenalty());
        tv_fadanrenweiyuejin.setText(data.getSinglesPenalty());
    }

    /**
     * Fills the fee group from OrderFeeById, independently of showData. Each plain value goes to
     * setText as returned.
     */
    public void showFee(OrderFeeById data) {
        //费用信息
        tv_yunfei.setText(data.getOfTemp2());
        tv_mendianfei.setText(data.getDoorPointFee());
        tv_tixiangfei.setText(data.getContainerStuffingCharge());
        tv_jingangfei.setText(data.getEntryFee());
        tv_chaozhongfei.setText(data.getOverweightCost());
        // One sentence built by concatenation with four bracketed values. With hours 2, hourly fee
        // 50, OfTemp1 8 and total 100 it reads …( 2 )小时，每小时( 50 )元…( 8 )点…( 100 )元。 Any null value
        // is printed as the word null.
        tv_guoyefei.setText("准点到后做箱超过( " + data.getWaitingChargeExceedHour() + " )小时，每小时( " + data.getWaitingChargeExceedHourFee() + " )元，做箱过夜至第二天( " + data.getOfTemp1() + " )点之后以此类推，以上待时/过夜费共计:( " + data.getWaitingCharge() + " )元。");
        tv_fangkongfei.setText(data.getNoShowChargeFee());
        tv_qitafeiyong.setText(data.getOtherFee());
    }

}
