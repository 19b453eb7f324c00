/*
 * Shows a form for publishing a detailed order and sends the filled-in values to the server. After
 * binding, initView makes the fragment the click listener for the selector and header views,
 * builds a date picker and two city pickers, and pre-fills company, contact and mobile from the
 * logged-in user. A tap opens a single-choice bottom dialog (setDialog) or a multi-choice one
 * (setMultipleDialog), and either one writes the chosen text back into the tapped TextView. The
 * release button makes onClick read every field, turn displayed labels into the codes the request
 * uses, and pass the map to releaseOrder, which runs the API call on an io thread and reports back
 * on the main thread. The two city pickers load their three-level data on background threads and
 * are filled through two Handlers.
 */
package net.calrolix.playticketbar.calrolix.order.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.city.bean.City;
import net.calrolix.playticketbar.calrolix.base.city.data.DataJson;
import net.calrolix.playticketbar.calrolix.base.city.view.OptionsPickerView;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseFragment;
import net.calrolix.playticketbar.calrolix.base.widget.pickerview.TimePickerView;
import net.calrolix.playticketbar.calrolix.store.web_view.MainWebViewActivity;
import net.calrolix.playticketbar.calrolix.order.view.FillTextView;
import net.calrolix.playticketbar.server.widget.LoadDialog;
import net.calrolix.playticketbar.ui.widget.switchbutton.SwitchButton;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Implements View.OnClickListener so that one onClick method, switching on the view id, handles
 * every clickable view that initView registers.
 */
public class ReleaseDetailedOrderFragment extends BaseFragment implements View.OnClickListener {
    /**
     * These fields stay null until the ButterKnife binder has run. initView dereferences them at
     * once, so it depends on binding having happened first.
     */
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
    @Bind(R.id.tv_pinxiangleixing)
    TextView tv_pinxiangleixing;
    @Bind(R.id.tv_payType)
    TextView tv_payType;
    @Bind(R.id.tv_jiedanfangshi)
    TextView tv_jiedanfangshi;
    @Bind(R.id.tv_isMarket)
    TextView tv_isMarket;
    @Bind(R.id.tv_SettlementType)
    TextView tv_SettlementType;
    @Bind(R.id.tv_99lu)
    TextView tv_99lu;
    @Bind(R.id.tv_duty)
    TextView tv_duty;
    @Bind(R.id.tv_SettlementChannel)
    TextView tv_SettlementChannel;
    @Bind(R.id.tv_Convention)
    TextView tv_Convention;
    @Bind(R.id.tv_fangkongfei)
    TextView tv_fangkongfei;
    @Bind(R.id.tv_zuoxiangyaodian)
    TextView tv_zuoxiangyaodian;
    @Bind(R.id.filetextview)
    FillTextView filetextview;
    @Bind(R.id.tv_release)
    TextView tv_release;
    @Bind(R.id.tv_order_des)
    TextView tv_order_des;
    @Bind(R.id.ll_order_des)
    LinearLayout ll_order_des;
    @Bind(R.id.tv_cost)
    TextView tv_cost;
    @Bind(R.id.ll_cost)
    LinearLayout ll_cost;
    @Bind(R.id.tv_cost_info)
    TextView tv_cost_info;
    @Bind(R.id.ll_cost_info)
    LinearLayout ll_cost_info;
    /**
     * The EditText fields are free text. Their values are only read, trimmed, when the order is
     * released, and no numeric check is made here.
     */
    @Bind(R.id.et_xiangqing)
    EditText et_xiangqing;
    @Bind(R.id.et_fadanren)
    EditText et_fadanren;
    @Bind(R.id.et_lianxiren)
    EditText et_lianxiren;
    @Bind(R.id.et_shoujihao)
    EditText et_shoujihao;
    @Bind(R.id.et_zuojihao)
    EditText et_zuojihao;//座机号
    @Bind(R.id.et_xiangliang)
    EditText et_xiangliang;
    @Bind(R.id.tv_huozhong)
    EditText tv_huozhong;
    @Bind(R.id.tv_chezaizhongliang)
    EditText tv_chezaizhongliang;
    @Bind(R.id.sb_baika)
    SwitchButton sb_baika;
    @Bind(R.id.sb_xinxituisong)
    SwitchButton sb_xinxituisong;
    @Bind(R.id.et_yunfei)
    EditText et_yunfei;
    @Bind(R.id.et_mendianfei)
    EditText et_mendianfei;
    @Bind(R.id.et_tixiangfei)
    EditText et_tixiangfei;
    @Bind(R.id.et_jingangfei)
    EditText et_jingangfei;
    @Bind(R.id.tv_chaozhongfei)
    EditText tv_chaozhongfei;
    @Bind(R.id._et_qitafeiyong)
    EditText _et_qitafeiyong;
    @Bind(R.id.sb_dongjieyunfei)
    SwitchButton sb_dongjieyunfei;
    @Bind(R.id.et_jiedanrenweiyuejin)
    EditText et_jiedanrenweiyuejin;
    @Bind(R.id.et_fadanrenweiyuejin)
    EditText et_fadanrenweiyuejin;
    /**
     * Built in addCityAndTime. onClick checks it for null before calling show.
     */
    private TimePickerView pvTime;
    /**
     * One scratch list shared by every selector. Each onClick case clears and refills it before
     * opening a dialog. The ArrayAdapter and MultiAdapter keep a reference to this same list, not
     * a copy, so an open dialog shows whatever the list holds at that moment.
     */
    List<String> StringList = new ArrayList<>();
    /**
     * A three-level City tree held in parallel lists. item2.get(i) holds the children of
     * item1.get(i), and item3.get(i).get(j) holds the children of item2.get(i).get(j), so one set
     * of three wheel indexes addresses all three lists.
     */
    private ArrayList<City> item1;
    private ArrayList<ArrayList<City>> item2 = new ArrayList<ArrayList<City>>();
    private ArrayList<ArrayList<ArrayList<City>>> item3 = new ArrayList<ArrayList<ArrayList<City>>>();
    private OptionsPickerView pvOptions;
    /**
     * Filled by the starting-point picker's selection listener with the codes of the entries last
     * chosen.
     */
    private String areaCode = "";
    private String province, city, county;
    /**
     * A Handler built with no Looper argument uses the Looper of the thread that constructs the
     * fragment, so handleMessage runs there. The loader thread in addCity posts to it so that
     * pvOptions is only set up on that thread. The message's what value is not read.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Hands the three parallel lists to the picker, then turns off wrap-around on all
            // wheels and selects positions 10, 1 and 3.
            pvOptions.setPicker(item1, item2, item3, true, 4);
            pvOptions.setCyclic(false, false, false);
            pvOptions.setSelectOptions(10, 1, 3);
        }
    };
    /**
     * A second, independent copy of the city tree for the finishing-point picker. addCity1 loads
     * it separately, so the two pickers never share lists or selections.
     */
    private ArrayList<City> item11;
    private ArrayList<ArrayList<City>> item21 = new ArrayList<ArrayList<City>>();
    private ArrayList<ArrayList<ArrayList<City>>> item31 = new ArrayList<ArrayList<ArrayList<City>>>();
    private OptionsPickerView pvOptions1;
    /**
     * Filled by the finishing-point picker's selection listener. These mirror areaCode, province,
     * city and county.
     */
    private String areaCode1 = "";
    private String province1, city1, county1;
    /**
     * Same role as handler, but for pvOptions1 and the item11, item21 and item31 lists.
     */
    private Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            pvOptions1.setPicker(item11, item21, item31, true, 4);
            pvOptions1.setCyclic(false, false, false);
            pvOptions1.setSelectOptions(10, 1, 3);
        }
    };
    /**
     * Selections for the two multi-choice dialogs: selectString for tv_xiangxing and
     * selectStringYaodian for tv_zuoxiangyaodian. They live as long as the fragment, so reopening
     * a dialog shows the earlier choices as activated.
     */
    List<String> selectString = new ArrayList<>();
    List<String> selectStringYaodian = new ArrayList<>();

    @Override
    public int getContentId() {
        return R.layout.fragment_release_detailed_order;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        initView();
    }


    /**
     * Registers the listeners, then builds pvTime, pvOptions and pvOptions1. The starting-point
     * and finishing-point cases in onClick call show without a null check, so addCity and addCity1
     * must have run before those views can be tapped.
     */
    private void initView() {
        tv_yewuleixing.setOnClickListener(this);
        tv_xiangxing.setOnClickListener(this);
        tv_zuoxiangshijian.setOnClickListener(this);
        tv_StartingPoint.setOnClickListener(this);
        tv_FinishingPoing.setOnClickListener(this);
        tv_pinxiangleixing.setOnClickListener(this);
        tv_payType.setOnClickListener(this);
        tv_jiedanfangshi.setOnClickListener(this);
        tv_isMarket.setOnClickListener(this);
        tv_99lu.setOnClickListener(this);
        tv_SettlementType.setOnClickListener(this);
        tv_duty.setOnClickListener(this);
        tv_SettlementChannel.setOnClickListener(this);
        tv_fangkongfei.setOnClickListener(this);
        tv_Convention.setOnClickListener(this);
        tv_zuoxiangyaodian.setOnClickListener(this);
        tv_release.setOnClickListener(this);
        tv_order_des.setOnClickListener(this);
        tv_cost.setOnClickListener(this);
        tv_cost_info.setOnClickListener(this);
        // The date picker is seeded from tv_zuoxiangshijian's current text. When that text is
        // empty, the picker starts at today.
        addCityAndTime(tv_zuoxiangshijian);
        addCity(tv_StartingPoint);
        addCity1(tv_FinishingPoing);
        // Each profile value is copied only when it is non-empty. Otherwise the field keeps its
        // layout text. The code assumes getUser returns a user.
        if (!TextUtils.isEmpty(UserManager.getInstance().getUser().getCompany())) {
            et_fadanren.setText(UserManager.getInstance().getUser().getCompany());
        }
        if (!TextUtils.isEmpty(UserManager.getInstance().getUser().getTruename())) {
            et_lianxiren.setText(UserManager.getInstance().getUser().getTruename());
        }
        if (!TextUtils.isEmpty(UserManager.getInstance().getUser().getMobile())) {
            et_shoujihao.setText(UserManager.getInstance().getUser().getMobile());
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_yewuleixing:
                // "(空)" is a real, selectable row. When the order is released it reaches the
                // default branch of the field2 switch, which sends an empty value.
                StringList.clear();
                StringList.add("(空)");
                StringList.add("出口");
                StringList.add("进口(拆箱)");
                StringList.add("带箱(飞箱)");
                StringList.add("带货");
                StringList.add("快递");
                StringList.add("内贸");
                setDialog(tv_yewuleixing, StringList);
                break;
            case R.id.tv_xiangxing:
                StringList.clear();
                StringList.add("小柜");
                StringList.add("大柜");
                StringList.add("冷代干");
                StringList.add("超长箱");
                StringList.add("冷藏");
                StringList.add("框架");
                StringList.add("大件");
                StringList.add("危化");
                StringList.add("对柜");
                // Multi-choice dialog. The chosen labels are kept in selectString and also shown
                // joined in tv_xiangxing.
                setMultipleDialog(tv_xiangxing, StringList, selectString);
                break;
            case R.id.tv_zuoxiangshijian:
                // pvTime is only null if addCityAndTime has not run yet.
                if (pvTime != null)
                    pvTime.show();

                break;
            case R.id.tv_StartingPoint:
                // Not null-checked. It relies on addCity having run in initView. Before the loader
                // thread posts its message, the picker may still be empty.
                pvOptions.show();
                break;
            case R.id.tv_FinishingPoing:
                pvOptions1.show();
                break;
            case R.id.tv_pinxiangleixing:
                StringList.clear();
                StringList.add("(空)");
                StringList.add("拼进");
                StringList.add("拼出");
                StringList.add("进出随便");
                StringList.add("对拆");
                setDialog(tv_pinxiangleixing, StringList);
                break;
            case R.id.tv_payType:
                StringList.clear();
                StringList.add("(空)");
                StringList.add("现金");
                StringList.add("走账");
                setDialog(tv_payType, StringList);
                break;
            case R.id.tv_jiedanfangshi:
                StringList.clear();
                StringList.add("沟通后单独转发");
                StringList.add("直接系统接单");
                setDialog(tv_jiedanfangshi, StringList);
                break;
            case R.id.tv_isMarket:
                StringList.clear();
                StringList.add("是");
                StringList.add("否");
                setDialog(tv_isMarket, StringList);
                break;
            case R.id.tv_SettlementType:
                StringList.clear();
                StringList.add("一月");
                StringList.add("两月");
                StringList.add("三月");
                StringList.add("四月");
                StringList.add("五月");
                StringList.add("预录入后付款");
                StringList.add("先进港后付款");
                StringList.add("卸货后付款");
                StringList.add("空箱入厂后付款");
                StringList.add("费用确认后付款");
                setDialog(tv_SettlementType, StringList);

                break;
            case R.id.tv_99lu:
                StringList.clear();
                StringList.add("同意");
                StringList.add("拒绝");
                setDialog(tv_99lu, StringList);
                break;
            case R.id.tv_duty:
                StringList.clear();
                StringList.add("进港错误由司机承担");
                StringList.add("进港错误由发单人承担");
                setDialog(tv_duty, StringList);
                break;
            case R.id.tv_SettlementChannel:
                StringList.clear();
                StringList.add("通过平台转账");
                StringList.add("其他渠道转账");
                setDialog(tv_SettlementChannel, StringList);
                break;
            case R.id.tv_Convention:
                // Opens the agreement page in MainWebViewActivity, which receives the address in
                // the "WqbUrl" extra.
                Intent intent = new Intent(mContext, MainWebViewActivity.class);
                intent.putExtra("WqbUrl", "http://im.platform.example/app/showAgreement?type=0");
                startActivity(intent);
                break;
            case R.id.tv_fangkongfei:
                StringList.clear();
                StringList.add("(空)");
                // These labels are sent as text, not as codes: at release, noShowChargeFee gets
                // the chosen label itself, and "(空)" becomes an empty value.
                StringList.add("运费7折+吊机和条码费");
                StringList.add("运费7.5折+吊机和条码费");
                StringList.add("运费8折+吊机和条码费");
                StringList.add("运费9折+吊机和条码费");
                StringList.add("运费10折+吊机和条码费");
                setDialog(tv_fangkongfei, StringList);
                break;
            case R.id.tv_zuoxiangyaodian:
                StringList.clear();
                StringList.add("准时");
                StringList.add("无");
                StringList.add("放车尾");
                StringList.add("放车头");
                StringList.add("无异味");
                setMultipleDialog(tv_zuoxiangyaodian, StringList, selectStringYaodian);
                break;
            case R.id.tv_release:
                // Every value is a String. Keys are sent exactly as they are spelled, including
                // "conpamy" and "order_staart_id", so changing a key changes the request.
                Map<String, String> map = new HashMap<>();
                map.put("groupId", "1");
                //用户id
                map.put("userID", UserManager.getInstance().getUserId());
                // A blank mobile field falls back to the profile mobile. For example, input "  "
                // trims to "", so the profile number is sent.
                map.put("phone", TextUtils.isEmpty(et_shoujihao.getText().toString().trim()) ? UserManager.getInstance().getUser().getMobile() : et_shoujihao.getText().toString().trim());
                map.put("remark_2", "2");
                //订单描述
                map.put("msgContent", et_xiangqing.getText().toString().trim());
                map.put("conpamy", et_fadanren.getText().toString().trim());
                map.put("orderTemp7", et_lianxiren.getText().toString().trim());
                map.put("telphone", et_zuojihao.getText().toString().trim());
                // Turns the business-type label into a code. "进口(拆箱)" gives 1, "出口" 2, "内贸" 3,
                // "带货" 4, "带箱(飞箱)" 5 and "快递" 6. Both "(空)" and an empty field give "".
                if (!TextUtils.isEmpty(tv_yewuleixing.getText().toString().trim())) {
                    switch (tv_yewuleixing.getText().toString().trim()) {
                        case "进口(拆箱)":
                            map.put("field2", "1");
                            break;
                        case "出口":
                            map.put("field2", "2");
                            break;
                        case "内贸":
                            map.put("field2", "3");
                            break;
                        case "带货":
                            map.put("field2", "4");
                            break;
                        case "带箱(飞箱)":
                            map.put("field2", "5");
                            break;
                        case "快递":
                            map.put("field2", "6");
                            break;
                        default:
                            map.put("field2", "");
                            break;
                    }
                } else {
                    map.put("field2", "");
                }
                //箱规
                map.put("xianggui", tv_xiangxing.getText().toString().trim());
                map.put("packTime", tv_zuoxiangshijian.getText().toString().trim());
                // The start and end points are sent as the displayed "name-name-name" text built
                // by the pickers, not as the area codes stored in the fields.
                map.put("order_staart_id", tv_StartingPoint.getText().toString().trim());
                map.put("order_stop_id", tv_FinishingPoing.getText().toString().trim());
                map.put("boxQuantity", et_xiangliang.getText().toString().trim());
                // Turns the consolidation label into a code. "拼进" gives 1, "拼出" 2, "进出随便" 3 and
                // "对拆" 4. "(空)" or empty gives "".
                if (!TextUtils.isEmpty(tv_pinxiangleixing.getText().toString().trim())) {
                    switch (tv_pinxiangleixing.getText().toString().trim()) {
                        case "拼进":
                            map.put("remark_4", "1");
                            break;
                        case "拼出":
                            map.put("remark_4", "2");
                            break;
                        case "进出随便":
                            map.put("remark_4", "3");
                            break;
                        case "对拆":
                            map.put("remark_4", "4");
                            break;
                        default:
                            map.put("remark_4", "");
                            break;
                    }
                } else {
                    map.put("remark_4", "");
                }
                // "现金" gives 1 and "走账" gives 2. Anything else, including "(空)", gives "".
                if (!TextUtils.isEmpty(tv_payType.getText().toString().trim())) {
                    switch (tv_payType.getText().toString().trim()) {
                        case "现金":
                            map.put("remark_1", "1");
                            break;
                        case "走账":
                            map.put("remark_1", "2");
                            break;
                        default:
                            map.put("remark_1", "");
                            break;
                    }
                } else {
                    map.put("remark_1", "");
                }
                //货重
                map.put("weight_of_goods", tv_huozhong.getText().toString().trim());
                // The text of tv_chezaizhongliang is sent unchanged under the key "vehicle".
                map.put("vehicle", tv_chezaizhongliang.getText().toString().trim());
                //作箱要点
                map.put("market_must", tv_zuoxiangyaodian.getText().toString().trim());
                //接单方式 1沟通后转发  2直接接单
                if ("直接系统接单".equals(tv_jiedanfangshi.getText().toString().trim()))
                    map.put("orderForm", "2");
                else
                    map.put("orderForm", "1");
                //市场是否需要有人对接 2不需要  1需要
                map.put("orderTemp4", "否".equals(tv_isMarket.getText().toString().trim()) ? "2" : "1");
                // Only the exact label "拒绝" gives 2. "同意" and an empty field both give 1, the same
                // default rule used for orderTemp4 just above.
                map.put("orderTemp1", "拒绝".equals(tv_99lu.getText().toString().trim()) ? "2" : "1");
                // Each switch is sent as 1 when checked and 2 when not.
                map.put("white_card", sb_baika.isChecked() ? "1" : "2");//白卡
                map.put("matching_push", sb_xinxituisong.isChecked() ? "1" : "2");//信息推送


                // Fee texts are sent as typed, with no numeric parsing. A blank fee is sent as "".
                map.put("ofTemp2", et_yunfei.getText().toString().trim());//运费
                map.put("doorPointFee", et_mendianfei.getText().toString().trim());//门点
                map.put("containerStuffingCharge", et_tixiangfei.getText().toString().trim());//提箱/装柜费
                map.put("entryFee", et_jingangfei.getText().toString().trim());//进港费
                map.put("overweightCost", tv_chaozhongfei.getText().toString().trim());//超重费
                // Example: "运费8折+吊机和条码费" is sent as that whole string, while "(空)" is sent as "".
                map.put("noShowChargeFee", "(空)".equals(tv_fangkongfei.getText().toString().trim()) ? "" : tv_fangkongfei.getText().toString().trim());//放空费
                map.put("otherFee", _et_qitafeiyong.getText().toString().trim());//其它费用
                filetextview.getFillTexts();
                // The four fill-in texts are read by position: 0 waitingChargeExceedHour, 1
                // waitingChargeExceedHourFee, 2 ofTemp1 and 3 waitingCharge. The blanks in the
                // FillTextView must appear in this order and number at least four.
                map.put("waitingChargeExceedHour", filetextview.getFillTexts().get(0));
                map.put("waitingChargeExceedHourFee", filetextview.getFillTexts().get(1));
                map.put("ofTemp1", filetextview.getFillTexts().get(2));
                map.put("waitingCharge", filetextview.getFillTexts().get(3));
                //结算方式
                if (!TextUtils.isEmpty(tv_SettlementType.getText().toString().trim())) {
                    // The raw label stored here is always replaced by the switch below, because
                    // every branch, including default, writes settlementMethod again.
                    map.put("settlementMethod", tv_SettlementType.getText().toString().trim());
                    // Month terms map to 11 to 15 (for example "三月" gives 13). "预录入后付款" gives 8,
                    // "先进港后付款" 9, and "卸货后付款", "空箱入厂后付款" and "费用确认后付款" give 131, 132 and 133. An
                    // unlisted label gives "".
                    switch (tv_SettlementType.getText().toString().trim()) {
                        case "一月":
                            map.put("settlementMethod", "11");
                            break;
                        case "两月":
                            map.put("settlementMethod", "12");
                            break;
                        case "三月":
                            map.put("settlementMethod", "13");
                            break;
                        case "四月":
                            map.put("settlementMethod", "14");
                            break;
                        case "五月":
                            map.put("settlementMethod", "15");
                            break;
                        case "预录入后付款":
                            map.put("settlementMethod", "8");
                            break;
                        case "先进港后付款":
                            map.put("settlementMethod", "9");
                            break;
                        case "卸货后付款":
                            map.put("settlementMethod", "131");
                            break;
                        case "空箱入厂后付款":
                            map.put("settlementMethod", "132");
                            break;
                        case "费用确认后付款":
                            map.put("settlementMethod", "133");
                            break;
                        default:
                            map.put("settlementMethod", "");
                            break;
                    }
                } else {
                    map.put("settlementMethod", "");
                }
                // Only the exact "进港错误由司机承担" label gives 1. An empty field gives 2 here, unlike
                // the orderTemp fields, where empty means 1.
                map.put("field1", "进港错误由司机承担".equals(tv_duty.getText().toString().trim()) ? "1" : "2");//进港错误承担方
                // Only "通过平台转账" gives 1. "其他渠道转账" or an empty field gives 2.
                map.put("settlementChannel", "通过平台转账".equals(tv_SettlementChannel.getText().toString().trim()) ? "1" : "2");//结算通道
                map.put("freightRate", sb_dongjieyunfei.isChecked() ? "1" : "2");//是否冻结运费
                map.put("singlePersonPenalty", et_jiedanrenweiyuejin.getText().toString().trim());//接单人违约金
                map.put("singlesPenalty", et_fadanrenweiyuejin.getText().toString().trim());//发单人违约金

                // The loading dialog is shown before the request. Each ApiCallBack method below
                // dismisses it before reporting.
                LoadDialog.show(mContext, "发布中");
                releaseOrder(map, new ApiCallBack<BaseEntity<String[]>>() {
                    @Override
                    public void onSucc(BaseEntity<String[]> bean) {
                        // On success the host activity is finished, which closes the form.
                        LoadDialog.dismiss(mContext);
                        ToastUtils.showLong(mContext, "发布成功");
                        getActivity().finish();
                    }

                    @Override
                    public void onFail() {
                        LoadDialog.dismiss(mContext);
                        ToastUtils.showLong(mContext, "发布失败");
                    }

                    @Override
                    public void onMessage(int code, String message) {
                        // Any non-success code other than the invalid-token code lands here, and
                        // the server's message is shown as received.
                        LoadDialog.dismiss(mContext);
                        ToastUtils.showLong(mContext, message);
                    }
                });
                break;
            case R.id.tv_order_des:
                // A header's activated state marks its section as collapsed. Tapping an activated
                // header shows the section and clears the mark, and tapping a non-activated one
                // hides the section and sets it. So if the layout starts a header non-activated,
                // the first tap hides its section.
                if (tv_order_des.isActivated()) {
                    tv_order_des.setActivated(false);
                    ll_order_des.setVisibility(View.VISIBLE);
                } else {
                    tv_order_des.setActivated(true);
                    ll_order_des.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_cost:
                // Same collapse toggle as above, for the cost section ll_cost.
                if (tv_cost.isActivated()) {
                    tv_cost.setActivated(false);
                    ll_cost.setVisibility(View.VISIBLE);
                } else {
                    tv_cost.setActivated(true);
                    ll_cost.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_cost_info:
                // Same collapse toggle, for ll_cost_info.
                if (tv_cost_info.isActivated()) {
                    tv_cost_info.setActivated(false);
                    ll_cost_info.setVisibility(View.VISIBLE);
                } else {
                    tv_cost_info.setActivated(true);
                    ll_cost_info.setVisibility(View.GONE);
                }
                break;
        }
    }


    /**
     * Shows list as a single-choice bottom dialog. Tapping a row copies that row's text into v and
     * closes the dialog. The dialog uses v's context, while the adapter is created from the
     * fragment's getContext.
     */
    private void setDialog(TextView v, List<String> list) {
        final Dialog mCameraDialog = new Dialog(v.getContext(), R.style.BottomDialog);
        LinearLayout mRootView = (LinearLayout) LayoutInflater.from(v.getContext()).inflate(R.layout.lay_select_list_pop, null);
        ListView listView = (ListView) mRootView.findViewById(R.id.select_list);
        final ArrayAdapter adapter = new ArrayAdapter(getContext(), R.layout.lay_list_item, list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItem reads from the list passed in, which is the shared StringList, so the
                // text comes from that list as it is at tap time.
                v.setText(adapter.getItem(position).toString());
                mCameraDialog.dismiss();

            }
        });

        mCameraDialog.setContentView(mRootView);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogstyle); // 添加动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        lp.width = v.getContext().getResources().getDisplayMetrics().widthPixels; // 宽度
        // measure(0, 0) measures with UNSPECIFIED specs of size 0, giving the root's natural
        // height. The window is then eight times that height; for example, a root that measures 60
        // px gives a 480 px window.
        mRootView.measure(0, 0);
        lp.height = mRootView.getMeasuredHeight() * 8;

        lp.alpha = 9f; // 透明度
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();
    }

    /**
     * Builds a year-month-day picker whose range runs from 1600 to the current year plus one. If
     * the TextView already holds text, it is parsed as yyyy-MM-dd to set the starting date.
     * Otherwise the picker starts at now.
     */
    private void addCityAndTime(final TextView textView) {
        pvTime = new TimePickerView(getActivity(), TimePickerView.Type.YEAR_MONTH_DAY);
        String time = textView.getText().toString().trim();
        // trim never returns null, so only the empty-string test decides the branch.
        if (time != null && !time.equals("")) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            pvTime.setRange(1600, Calendar.getInstance().get(Calendar.YEAR) + 1);

            Date t = null;
            try {
                // If parsing fails, the exception is swallowed and t stays null when passed to
                // setTime.
                t = sdf.parse(time);
            } catch (Exception e) {
            }
            pvTime.setTime(t);
        } else {
            pvTime.setRange(1600, Calendar.getInstance().get(Calendar.YEAR) + 1);
            pvTime.setTime(new Date());
        }
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The picked date is written back as yyyy-MM-dd, so a value written here parses
                // with the pattern used above.
                textView.setText(getTime(date));

            }
        });
    }

    /**
     * Formats date as yyyy-MM-dd. A new SimpleDateFormat is made on every call because instances
     * of that class are not safe to share between threads.
     */
    public String getTime(Date date) {

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");


        return format.format(date);
    }

    /**
     * Creates pvOptions at once, then loads the city tree on a new thread because DataJson parses
     * the whole tree. The thread posts to handler when it finishes. The selection listener writes
     * "name-name-name" into textView and stores the chosen codes.
     */
    private void addCity(final TextView textView) {
        pvOptions = new OptionsPickerView(getActivity());
        //解析数据
        new Thread(new Runnable() {
            @Override
            public void run() {
                System.out.println(System.currentTimeMillis());
                // item2 and item3 are set by field initializers and are never null, so this
                // shortcut depends only on whether item1 has been loaded.
                if (item1 != null && item2 != null && item3 != null) {
                    handler.sendEmptyMessage(291);
                    return;
                }
                item1 = new DataJson().jsonCity(mContext);
                // Collects one child list per top-level entry, so item2 stays index-aligned with
                // item1.
                for (City city : item1) {
                    item2.add(city.getChild());
                }
                // For each child list, gathers every child's own child list, so
                // item3.get(i).get(j) matches item2.get(i).get(j).
                for (ArrayList<City> list : item2) {
                    ArrayList<ArrayList<City>> list2 = new ArrayList<ArrayList<City>>();
                    for (City city : list) {
                        list2.add(city.getChild());
                    }
                    item3.add(list2);
                }
                // The picker is filled on the handler's thread, never on this loader thread.
                handler.sendEmptyMessage(291);
            }
        }).start();
        pvOptions.setTitle("选择城市");
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // The wheel indexes address the parallel lists directly. For example, options (2,
                // 0, 1) joins the names of item1[2], item2[2][0] and item3[2][0][1] with "-".
                String tx = item1.get(options1).getName() + "-"
                        + item2.get(options1).get(option2).getName() + "-"
                        + item3.get(options1).get(option2).get(options3).getName();
                Log.i("abc", "选中的值：" + tx);
                textView.setText(tx);
                Log.i("abc", "选中的值：" + tx);
                province = item1.get(options1).getCode();
                city = item2.get(options1).get(option2).getCode();
                county = item3.get(options1).get(option2).get(options3).getCode();
                // 县级区码
                areaCode = item3.get(options1).get(option2).get(options3).getCode();
                // Posting again makes the handler call setPicker again and move the wheels back to
                // positions 10, 1 and 3 after every pick.
                handler.sendEmptyMessage(291);
            }
        });
    }


    /**
     * The same steps as addCity, but on pvOptions1, item11, item21, item31 and handler1, with
     * codes written to the "1" fields. The city data is parsed a second time for this picker.
     */
    private void addCity1(final TextView textView) {
        pvOptions1 = new OptionsPickerView(getActivity());
        //解析数据
        new Thread(new Runnable() {
            @Override
            public void run() {
                System.out.println(System.currentTimeMillis());
                if (item11 != null && item21 != null && item31 != null) {
                    handler1.sendEmptyMessage(291);
                    return;
                }
                item11 = new DataJson().jsonCity(mContext);
                for (City city : item11) {
                    item21.add(city.getChild());
                }
                for (ArrayList<City> list : item21) {
                    ArrayList<ArrayList<City>> list2 = new ArrayList<ArrayList<City>>();
                    for (City city : list) {
                        list2.add(city.getChild());
                    }
                    item31.add(list2);
                }
                handler1.sendEmptyMessage(291);
            }
        }).start();
        pvOptions1.setTitle("选择城市");
        pvOptions1.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                String tx = item11.get(options1).getName() + "-"
                        + item21.get(options1).get(option2).getName() + "-"
                        + item31.get(options1).get(option2).get(options3).getName();
                Log.i("abc", "选中的值：" + tx);
                textView.setText(tx);
                Log.i("abc", "选中的值：" + tx);
                province1 = item11.get(options1).getCode();
                city1 = item21.get(options1).get(option2).getCode();
                county1 = item31.get(options1).get(option2).get(options3).getCode();
                // 县级区码
                areaCode1 = item31.get(options1).get(option2).get(options3).getCode();
                handler1.sendEmptyMessage(291);
            }
        });

    }

    /**
     * Multi-choice bottom dialog. Each row tap toggles that label in selectList at once, and
     * tv_sure writes the joined selection into v. Because selectList is a fragment field, a toggle
     * stays in it even if the dialog is closed without tv_sure, while v keeps its old text.
     */
    private void setMultipleDialog(TextView v, List<String> list, final List<String> selectList) {
        final Dialog mCameraDialog = new Dialog(v.getContext(), R.style.BottomDialog);
        LinearLayout mRootView = (LinearLayout) LayoutInflater.from(v.getContext()).inflate(R.layout.lay_multiple_selection, null);
        ListView listView = (ListView) mRootView.findViewById(R.id.select_list);
        final MultiAdapter adapter = new MultiAdapter(list, v.getContext(), selectList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's activated state was set by MultiAdapter.getView from selectList, so it
                // shows whether the label is selected now. The contains checks keep each label in
                // selectList at most once.
                if (view.isActivated()) {
                    view.setActivated(false);
                    if (selectList.contains(list.get(position)))
                        selectList.remove(list.get(position));
                } else {
                    view.setActivated(true);
                    if (!selectList.contains(list.get(position)))
                        selectList.add(list.get(position));
                }

            }
        });
        TextView tv_sure = (TextView) mRootView.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v1) {
                mCameraDialog.dismiss();
                // ArrayList.toString gives "[小柜, 冷藏]", and removing the brackets leaves "小柜, 冷藏",
                // in tap order. An empty selection gives "".
                v.setText(selectList.toString().replace("[", "").replace("]", ""));
            }
        });
        mCameraDialog.setContentView(mRootView);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogstyle); // 添加动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        lp.width = v.getContext().getResources().getDisplayMetrics().widthPixels; // 宽度
        mRootView.measure(0, 0);
        // Unlike setDialog, the height is fixed at half the screen height and does not depend on
        // the measured content.
        lp.height = v.getContext().getResources().getDisplayMetrics().heightPixels / 2; // 高度
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();
    }

    /**
     * Shows each string in list and marks a row activated when selectList contains it. It keeps
     * references to both lists, so it always reflects the caller's current lists.
     */
    class MultiAdapter extends BaseAdapter {

        private List<String> list;
        private Context context;
        /**
         * The holder type comes from EmptyCarFragment. getView sets its content from the inflated
         * row and caches the holder in the row's tag.
         */
        private EmptyCarFragment.ViewHolder holder;
        private List<String> selectList;

        /**
         * Removes item from the same list object the caller passed in, for example the fragment's
         * StringList, and then refreshes the views.
         */
        public void removeItem(String item) {
            if (this.list.contains(item)) {
                this.list.remove(item);
                this.notifyDataSetChanged();
            }
        }

        public MultiAdapter(List<String> list, Context context, List<String> selectList) {
            this.list = list;
            this.context = context;
            this.selectList = selectList;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position is also used as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                holder = new EmptyCarFragment.ViewHolder(parent);
                convertView = LayoutInflater.from(context).inflate(R.layout.lay_multiple_item, parent, false);

                holder.content = (TextView) convertView.findViewById(R.id.textview);

                convertView.setTag(holder);
            } else {
                holder = (EmptyCarFragment.ViewHolder) convertView.getTag();
            }
            holder.content.setText(list.get(position));
            // Both states are set every time, because a recycled row still carries the activated
            // state of the item it showed before.
            if (selectList.contains(list.get(position)))
                holder.content.setActivated(true);
            else
                holder.content.setActivated(false);
            return convertView;
        }

        /**
         * Replaces the list reference itself, not its contents, then redraws.
         */
        public void updateListView(List<String> data) {
            this.list = data;
            notifyDataSetChanged();
        }
    }

    /**
     * Runs the RELEASEEMPTYCAR call on an io scheduler and delivers the result on the main thread,
     * so the callbacks can touch views. A SUCCESS code calls onSucc and any other code except
     * INVOIDTOKEN calls onMessage. INVOIDTOKEN calls none of the callback's methods and hands the
     * code to AppManager.startLoninHome instead.
     */
    public void releaseOrder(Map<String, String> map, final ApiCallBack<BaseEntity<String[]>> callBack) {
        ApiManager.RELEASEEMPTYCAR(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseEntity<String[]>>() {
            @Override
            public void call(BaseEntity<String[]> entity) {
                if (entity.getCode() == Constant.SUCCESS) {
                    callBack.onSucc(entity);
                } else if (entity.getCode() == Constant.INVOIDTOKEN) {
                    AppManager.startLoninHome(entity.getCode());
                } else
                    callBack.onMessage(entity.getCode(), entity.getMessage());
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Any error from the request, before a response entity exists, ends up here as
                // onFail with no details passed on.
                callBack.onFail();
            }
        });
    }

    /**
     * A RecyclerView holder that looks up R.id.textview in its item view when it is constructed.
     */
    static final class ViewHolder extends RecyclerView.ViewHolder {
        TextView content;

        public ViewHolder(View view) {
            super(view);
            content = (TextView) view.findViewById(R.id.textview);
        }
    }
}
