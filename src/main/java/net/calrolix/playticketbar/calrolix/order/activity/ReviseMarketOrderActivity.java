/*
 * Edits an existing order. bindView takes the order id from the launching intent, wires clicks and
 * pickers in initView, then fetches the order and its fees and fills the form through showData and
 * showFee. Fields change through single-select bottom dialogs, multi-select dialogs, a date picker
 * and two three-level region pickers. The picker data is built on a worker thread and applied
 * through Handlers. The release view turns the form back into a map of string codes, the inverse
 * of showData's mapping, and sends it with releaseOrder; success closes the screen. Requests run
 * on an io thread and report on the main thread.
 */
package net.calrolix.playticketbar.calrolix.order.activity;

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
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.TimeUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.base.widget.pickerview.TimePickerView;
import net.calrolix.playticketbar.calrolix.store.web_view.MainWebViewActivity;
import net.calrolix.playticketbar.calrolix.order.bean.OrderById;
import net.calrolix.playticketbar.calrolix.order.bean.OrderFeeById;
import net.calrolix.playticketbar.calrolix.order.view.FillTextView;
import net.calrolix.playticketbar.server.widget.LoadDialog;
import net.calrolix.playticketbar.ui.widget.switchbutton.SwitchButton;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Implements View.OnClickListener itself, so initView registers this one listener on every
 * tappable view and onClick dispatches on the view id. The layout comes from getContentId, and
 * getPresenter returns null, so no presenter is used.
 */
public class ReviseMarketOrderActivity extends BaseActivity implements View.OnClickListener {


    /**
     * ButterKnife fills these fields from the layout. They are package-private because the
     * generated binder in this package assigns them directly. They stay null until binding runs,
     * so initView and every handler depend on binding having happened first.
     */
    @Bind(R.id.tv_yewuleixing)
    TextView tv_yewuleixing;
    @Bind(R.id.et_xiangqing)
    EditText et_xiangqing;
    @Bind(R.id.et_fadanren)
    EditText et_fadanren;
    @Bind(R.id.et_lianxiren)
    EditText et_lianxiren;
    @Bind(R.id.et_shoujihao)
    EditText et_shoujihao;
    @Bind(R.id.et_zuojihao)
    EditText et_zuojihao;
    @Bind(R.id.tv_xiangxing)
    TextView tv_xiangxing;
    @Bind(R.id.et_xiangliang)
    EditText et_xiangliang;
    @Bind(R.id.tv_StartingPoint)
    TextView tv_StartingPoint;
    @Bind(R.id.tv_FinishingPoing)
    TextView tv_FinishingPoing;
    /**
     * Bound as an EditText despite the tv_ prefix, so the user types its value rather than
     * choosing it from a dialog. The same holds for tv_chezaizhongliang and tv_chaozhongfei.
     */
    @Bind(R.id.tv_huozhong)
    EditText tv_huozhong;
    @Bind(R.id.tv_chezaizhongliang)
    EditText tv_chezaizhongliang;
    @Bind(R.id.tv_zuoxiangshijian)
    TextView tv_zuoxiangshijian;
    @Bind(R.id.tv_jiedanfangshi)
    TextView tv_jiedanfangshi;
    @Bind(R.id.tv_isMarket)
    TextView tv_isMarket;
    @Bind(R.id.tv_99lu)
    TextView tv_99lu;
    /**
     * Switch states are sent as "1" when checked and "2" otherwise. showData checks a switch only
     * when the server value is exactly "1".
     */
    @Bind(R.id.sb_baika)
    SwitchButton sb_baika;
    @Bind(R.id.sb_xinxituisong)
    SwitchButton sb_xinxituisong;
    @Bind(R.id.tv_SettlementType)
    TextView tv_SettlementType;
    @Bind(R.id.tv_duty)//进港
    TextView tv_duty;
    @Bind(R.id.tv_SettlementChannel)//结算渠道
    TextView tv_SettlementChannel;
    @Bind(R.id.tv_payType)//运费支付方式
    TextView tv_payType;
    @Bind(R.id.sb_dongjieyunfei)
    SwitchButton sb_dongjieyunfei;
    @Bind(R.id.et_jiedanrenweiyuejin)
    EditText et_jiedanrenweiyuejin;
    @Bind(R.id.et_fadanrenweiyuejin)
    EditText et_fadanrenweiyuejin;
    /**
     * Tapping this view opens a web page instead of a dialog. Its text is not read when the order
     * is sent.
     */
    @Bind(R.id.tv_Convention)
    TextView tv_Convention;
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
    @Bind(R.id.tv_fangkongfei)
    TextView tv_fangkongfei;
    @Bind(R.id._et_qitafeiyong)
    EditText _et_qitafeiyong;
    @Bind(R.id.tv_zuoxiangyaodian)
    TextView tv_zuoxiangyaodian;

    @Bind(R.id.tv_pinxiangleixing)
    TextView tv_pinxiangleixing;
    /**
     * bindView relabels this view. Tapping it collects every field into the request that
     * releaseOrder sends.
     */
    @Bind(R.id.tv_release)
    TextView tv_release;//发布

    /**
     * Each header's activated flag records whether the section below it is collapsed; onClick
     * flips the flag and the section together.
     */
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
     * Holds four fill-in texts. Positions 0 to 3 map to the four waiting-charge request keys, in
     * the order that showFee writes them and onClick reads them.
     */
    @Bind(R.id.filetextview)
    FillTextView filetextview;
    /**
     * Scratch list reused by every single-select dialog. onClick clears it and refills it with the
     * tapped field's options before calling setDialog, so the adapter shows the options of the
     * last field tapped.
     */
    List<String> StringList = new ArrayList<String>();

    /**
     * Date picker for tv_zuoxiangshijian, created by addCityAndTime. onClick checks it for null
     * before showing it.
     */
    private TimePickerView pvTime;
    /**
     * Start-point region picker, created by addCity. It has no data until handler applies the
     * lists that the worker thread builds.
     */
    private OptionsPickerView pvOptions;
    /**
     * Three-level region data for the start picker. item1 holds the top level, item2.get(i) holds
     * the children of item1.get(i), and item3.get(i).get(j) holds the children of
     * item2.get(i).get(j). An index triple from the picker addresses all three lists together.
     */
    private ArrayList<City> item1;
    private ArrayList<ArrayList<City>> item2 = new ArrayList<ArrayList<City>>();
    private ArrayList<ArrayList<ArrayList<City>>> item3 = new ArrayList<ArrayList<ArrayList<City>>>();
    /**
     * Code of the last third-level region chosen for the start point; it always equals county. It
     * stays empty until a pick is made.
     */
    private String areaCode = "";
    /**
     * Runs on the thread that created the activity, because it is built without a Looper argument
     * while the activity is constructed. It ignores msg and reloads the three lists into
     * pvOptions. It runs again after every pick, so the selection is reset each time.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            pvOptions.setPicker(item1, item2, item3, true, 4);
            pvOptions.setCyclic(false, false, false);
            pvOptions.setSelectOptions(10, 1, 3);
        }
    };

    /**
     * A second, separate picker and data set for the finishing point. addCity1 builds them the
     * same way as the start-point ones, and the two sets never share lists.
     */
    private OptionsPickerView pvOptions1;
    private ArrayList<City> item11;
    private ArrayList<ArrayList<City>> item21 = new ArrayList<ArrayList<City>>();
    private ArrayList<ArrayList<ArrayList<City>>> item31 = new ArrayList<ArrayList<ArrayList<City>>>();
    /**
     * Codes of the chosen finishing-point regions. areaCode1 repeats county1.
     */
    private String province1;
    private String city1;
    private String county1;
    private String areaCode1 = "";
    /**
     * Plays the same role as handler, for pvOptions1 and the item11, item21 and item31 lists.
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
     * Codes of the chosen start-point regions, all set together in addCity's selection callback.
     */
    private String province;
    private String city;
    private String county;
    /**
     * Picks for the box-type multi-select field. It is not cleared here.
     */
    List<String> selectString = new ArrayList<String>();
    /**
     * Picks for the loading-points multi-select field. It is not cleared here.
     */
    List<String> selectString1 = new ArrayList<String>();


    /**
     * Registers this activity as the click listener, builds the date picker and both region
     * pickers, and prefills sender, contact and mobile from the logged-in user. bindView calls it
     * before starting the order request, so showData later overwrites these defaults with the
     * server's values.
     */
    private void initView() {
        tv_yewuleixing.setOnClickListener(this);
        tv_xiangxing.setOnClickListener(this);
        tv_zuoxiangshijian.setOnClickListener(this);
        tv_StartingPoint.setOnClickListener(this);
        tv_FinishingPoing.setOnClickListener(this);
        tv_pinxiangleixing.setOnClickListener(this);
        tv_payType.setOnClickListener(this);// 运费支付方式
        tv_jiedanfangshi.setOnClickListener(this);
        tv_isMarket.setOnClickListener(this);
        tv_99lu.setOnClickListener(this);
        tv_SettlementType.setOnClickListener(this);
        tv_duty.setOnClickListener(this);
        tv_SettlementChannel.setOnClickListener(this);//结算渠道
        tv_fangkongfei.setOnClickListener(this);
        tv_Convention.setOnClickListener(this);
        tv_zuoxiangyaodian.setOnClickListener(this);//装载要点
        tv_release.setOnClickListener(this);//发布
        tv_order_des.setOnClickListener(this);
        tv_cost.setOnClickListener(this);
        tv_cost_info.setOnClickListener(this);
        // The pickers are created here, once per screen. onClick shows pvOptions and pvOptions1
        // without a null check, which works only because bindView calls initView first.
        addCityAndTime(tv_zuoxiangshijian);
        addCity(tv_StartingPoint);
        addCity1(tv_FinishingPoing);
        // Each user value is checked on its own, so an empty company leaves that field untouched
        // while contact and mobile can still be filled.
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


    /**
     * Dispatches on the tapped view's id. Option fields fill StringList and open a dialog, pickers
     * are shown, tv_release builds and sends the request, and the three section headers toggle
     * their bodies. Ids without a case do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_yewuleixing:
                StringList.clear();
                // The "(空)" entry lets the user pick a blank value. When the request is built, it
                // matches no switch case and is sent as an empty field2.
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
                // Multi-select dialog. The chosen values persist in selectString from one opening
                // to the next, so reopening the dialog shows earlier picks as activated.
                setMultipleDialog(tv_xiangxing, StringList, selectString);
                break;
            case R.id.tv_zuoxiangshijian:
                if (pvTime != null) {
                    pvTime.show();
                }
                break;
            case R.id.tv_StartingPoint:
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
            case R.id.tv_SettlementType://结算方式
                StringList.clear();
                // The order of these labels does not affect the request, because the send path
                // maps each label's text to its code; for example, "三月" becomes "13".
                StringList.add("一月");
                StringList.add("二月");
                StringList.add("三月");
                StringList.add("四月");
                StringList.add("五月");
                StringList.add("预录入后付款");//8
                StringList.add("先进港后付款");//9
                StringList.add("卸货后付款");//131
                StringList.add("空箱入厂后付款");//132
                StringList.add("费用确认后付款");//133
                setDialog(tv_SettlementType, StringList);
                break;
            case R.id.tv_duty:
                StringList.clear();
                StringList.add("进港错误由司机承担");
                StringList.add("进港错误由发单人承担");
                setDialog(tv_duty, StringList);
                break;
            case R.id.tv_SettlementChannel:
                StringList.clear();
                StringList.add("通过示例平台转账");
                StringList.add("其他渠道转账");
                setDialog(tv_SettlementChannel, StringList);
                break;
            case R.id.tv_99lu:
                StringList.clear();
                StringList.add("同意");
                StringList.add("拒绝");
                setDialog(tv_99lu, StringList);
                break;
            case R.id.tv_Convention:
                // Opens the agreement page in MainWebViewActivity, which takes the address from the
                // "WqbUrl" extra.
                Intent intent = new Intent(mContext, MainWebViewActivity.class);
                intent.putExtra("WqbUrl", "http://im.sample-app.example/app/showAgreement?type=0");
                startActivity(intent);
                break;
            case R.id.tv_fangkongfei:
                StringList.clear();
                StringList.add("(空)");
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
                setMultipleDialog(tv_zuoxiangyaodian, StringList, selectString1);
                break;
            // Builds the request from the form's current text. Free-text fields are trimmed and
            // sent as they are. Option fields are converted from their shown label to a server
            // code; for example, a business type of "带货" becomes field2 "4". A blank or unknown
            // label is sent as an empty string.
            case R.id.tv_release://发布
                Map<String, String> map = new HashMap<>();
                map.put("groupId", "1");
                map.put("userID", UserManager.getInstance().getUserId());
                // A blank mobile field falls back to the logged-in user's mobile, so phone is sent
                // empty only if the stored mobile is itself empty.
                map.put("phone", TextUtils.isEmpty(et_shoujihao.getText().toString().trim()) ? UserManager.getInstance().getUser().getMobile() : et_shoujihao.getText().toString().trim());//手机号
                map.put("remark_2", "2");
                map.put("msgContent", et_xiangqing.getText().toString().trim());//详情
                map.put("conpamy", et_fadanren.getText().toString().trim());//发单人
                map.put("orderTemp7", et_lianxiren.getText().toString().trim());//联系人
                map.put("telphone", et_zuojihao.getText().toString().trim());//座机
                // orderId is read from the launching intent in bindView.
                map.put("orderId", orderId);//订单ID
                //业务类型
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
                map.put("xianggui", tv_xiangxing.getText().toString().trim());//箱柜
                map.put("packTime", tv_zuoxiangshijian.getText().toString().trim());//做箱时间
                // Start and end points are sent as the joined display names from the region
                // pickers, such as "A-B-C", not as the codes stored in province, city and county.
                map.put("order_staart_id", tv_StartingPoint.getText().toString().trim());//起始地
                map.put("order_stop_id", tv_FinishingPoing.getText().toString().trim());
                map.put("boxQuantity", et_xiangliang.getText().toString().trim());//箱量
                //拼箱类型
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
                //支付方式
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

                    }
                } else {
                    map.put("remark_1", "");
                }
                map.put("weight_of_goods", tv_huozhong.getText().toString().trim());//货重
                map.put("vehicle", tv_chezaizhongliang.getText().toString().trim());//车载重量
                // market_must carries the comma-joined text that setMultipleDialog writes.
                map.put("market_must", tv_zuoxiangyaodian.getText().toString().trim());//做箱要点
                //接单方式
                if ("直接系统接单".equals(tv_jiedanfangshi.getText().toString().trim())) {
                    map.put("orderForm", "2");
                } else {
                    map.put("orderForm", "1");
                }
                // These two default to "1": only the explicit negative label produces "2", so an
                // empty field is sent as "1".
                map.put("orderTemp4", "否".equals(tv_isMarket.getText().toString().trim()) ? "2" : "1");
                map.put("orderTemp1", "拒绝".equals(tv_99lu.getText().toString().trim()) ? "2" : "1");
                map.put("white_card", sb_baika.isChecked() ? "1" : "2");//运输需要白卡
                map.put("matching_push", sb_xinxituisong.isChecked() ? "1" : "2");//接收接单信息推送
                map.put("ofTemp2", et_yunfei.getText().toString().trim());//运费
                map.put("doorPointFee", et_mendianfei.getText().toString().trim());//门点费
                map.put("containerStuffingCharge", et_tixiangfei.getText().toString().trim());//提箱费
                map.put("entryFee", et_jingangfei.getText().toString().trim());//进港费
                map.put("overweightCost", tv_chaozhongfei.getText().toString().trim());//超重费
                // The "(空)" option is sent as an empty string. Any other label is sent as its full
                // text.
                map.put("noShowChargeFee", "(空)".equals(tv_fangkongfei.getText().toString().trim()) ? "" : tv_fangkongfei.getText().toString().trim());//放空费
                map.put("otherFee", _et_qitafeiyong.getText().toString().trim());//其他费用
                // Indexes 0 to 3 need getFillTexts to return at least four entries. They pair with
                // the four values that showFee places into filetextview, in the same order.
                map.put("waitingChargeExceedHour", filetextview.getFillTexts().get(0));//待柜等超时
                map.put("waitingChargeExceedHourFee", filetextview.getFillTexts().get(1));//待柜等超时费用
                map.put("ofTemp1", filetextview.getFillTexts().get(2));
                map.put("waitingCharge", filetextview.getFillTexts().get(3));

                // Maps the settlement label back to the code that showData decodes; for example,
                // "卸货后付款" becomes "131". An empty field or an unknown label gives "".
                if (!TextUtils.isEmpty(tv_SettlementType.getText().toString().trim())) {
                    map.put("settlementMethod", tv_SettlementType.getText().toString().trim());//结算方式
                    switch (tv_SettlementType.getText().toString().trim()) {
                        case "一月":
                            map.put("settlementMethod", "11");
                            break;
                        case "二月":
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


                // Any text other than the driver label, including no text at all, sends "2".
                map.put("field1", "进港错误由司机承担".equals(tv_duty.getText().toString().trim()) ? "1" : "2");//进港错误由谁承担：1=司机，2=发单人
                map.put("settlementChannel", "通过示例平台转账".equals(tv_SettlementChannel.getText().toString().trim()) ? "1" : "2");//司机结算方式 ：1 = 平台转账，2=其他渠道转账
                map.put("freightRate", sb_dongjieyunfei.isChecked() ? "1" : "2");//是否冻结运费 1=冻结，2=不冻结
                map.put("singlePersonPenalty", et_jiedanrenweiyuejin.getText().toString().trim());//接单人违约金
                map.put("singlesPenalty", et_fadanrenweiyuejin.getText().toString().trim());//发单人违约金
                // Each of the three ApiCallBack methods below dismisses the loading dialog. On
                // success the screen finishes; on a failure or a server message it stays open with
                // the form intact.
                LoadDialog.show(mContext, "发布中");
                releaseOrder(map, new ApiCallBack<BaseEntity<String[]>>() {
                    @Override
                    public void onSucc(BaseEntity<String[]> baseEntity) {
                        LoadDialog.dismiss(mContext);
                        ToastUtils.showLong(mContext, "修改成功");
                        finish();
                    }

                    @Override
                    public void onFail() {
                        LoadDialog.dismiss(mContext);
                        ToastUtils.showLong(mContext, "修改失败");
                    }

                    @Override
                    public void onMessage(int code, String message) {
                        LoadDialog.dismiss(mContext);
                        ToastUtils.showLong(mContext, message);
                    }
                });
                break;
            case R.id.tv_order_des:
                // An activated header means its section is collapsed. A header starts not
                // activated, so the first tap hides its section and the next tap shows it again.
                if (tv_order_des.isActivated()) {
                    tv_order_des.setActivated(false);
                    ll_order_des.setVisibility(View.VISIBLE);
                } else {
                    tv_order_des.setActivated(true);
                    ll_order_des.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_cost:
                if (tv_cost.isActivated()) {
                    tv_cost.setActivated(false);
                    ll_cost.setVisibility(View.VISIBLE);
                } else {
                    tv_cost.setActivated(true);
                    ll_cost.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_cost_info:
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
     * Shows list in a bottom dialog; tapping an item writes that item's text into v and closes the
     * dialog. The adapter holds the list instance it is given, which here is the shared
     * StringList. The window spans the full screen width, and its height is eight times the
     * natural height of root.
     */
    private void setDialog(final TextView v, List<String> list) {
        final Dialog mCameraDialog = new Dialog(v.getContext(), R.style.BottomDialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(v.getContext()).inflate(
                R.layout.lay_select_list_pop, null);
        ListView listView = (ListView) root.findViewById(R.id.select_list);
        final ArrayAdapter adapter = new ArrayAdapter(v.getContext(), R.layout.lay_list_item, list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                v.setText(adapter.getItem(position).toString());
                mCameraDialog.dismiss();

            }
        });
        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置
        dialogWindow.setWindowAnimations(R.style.dialogstyle); //添加动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        lp.width = v.getContext().getResources().getDisplayMetrics().widthPixels; // 宽度
        // measure(0, 0) passes UNSPECIFIED specs, so getMeasuredHeight returns the root's natural
        // height before the root is attached. The dialog height is taken from that value.
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight() * 8;
        lp.alpha = 9f; // 透明度
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();
    }

    /**
     * 添加时间
     */
    private void addCityAndTime(final TextView v) {
        // Creates a year-month-day picker limited to years 1600 through next year. If v is blank,
        // the picker starts at the current time; otherwise it starts at the date parsed from v's
        // yyyy-MM-dd text.
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        String formatDate = v.getText().toString().trim();
        if (formatDate == null || formatDate.equals("")) {
            pvTime.setRange(1600, Calendar.getInstance().get(Calendar.YEAR) + 1);
            pvTime.setTime(new Date());
        } else {
            // Locale.ENGLISH keeps parsing independent of the device locale. The pattern matches
            // the one getTime writes, so a picked date can be parsed back.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            pvTime.setRange(1600, Calendar.getInstance().get(Calendar.YEAR) + 1);
            Date date = null;
            try {
                date = formatter.parse(formatDate);
            } catch (Exception e) {

            }
            pvTime.setTime(date);
        }

        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The picked date goes through getTime, so this field holds yyyy-MM-dd text, which
                // is also what is sent as packTime.
                v.setText(getTime(date));
            }
        });
    }

    /**
     * Formats with the device's default locale: a four-digit year, a two-digit month and a
     * two-digit day, joined by hyphens. addCityAndTime parses the same pattern.
     */
    public String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 添加城市
     */
    private void addCity(final TextView v) {
        // Creates the start picker on the calling thread and fills its data from a background
        // thread. If item1 is still null, the thread loads the region tree from DataJson and
        // flattens it into item2 and item3 level by level. Either way, the thread ends by
        // messaging handler, which applies the data on the activity's thread.
        pvOptions = new OptionsPickerView(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                System.out.println(System.currentTimeMillis());
                // item2 and item3 are created along with the activity and never reassigned, so
                // only item1 decides whether the tree is loaded again.
                if (item1 != null && item2 != null && item3 != null) {
                    handler.sendEmptyMessage(0x123);
                } else {
                    item1 = new DataJson().jsonCity(mContext);
                    // For a top level of n regions, item2 gets n entries. item3 then gets one list
                    // per top region, holding one child list per second-level region, so
                    // item3.get(i).size() equals item2.get(i).size().
                    for (City tempCity : item1) {
                        item2.add(tempCity.getChild());
                    }
                    for (ArrayList<City> temp1 : item2) {
                        ArrayList<ArrayList<City>> tempCity = new ArrayList<>();
                        for (City temp2 : temp1) {
                            tempCity.add(temp2.getChild());
                        }
                        item3.add(tempCity);
                    }

                    handler.sendEmptyMessage(0x123);
                }
            }
        }).start();
        // The title and listener are set right after the thread starts, so they do not wait for
        // the data.
        pvOptions.setTitle("选择城市");
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            // Receives picker indices. For example, (2, 0, 5) selects item1.get(2),
            // item2.get(2).get(0) and item3.get(2).get(0).get(5). Their names are joined with "-"
            // into v, and their codes are stored in province, city, county and areaCode.
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                String tx = item1.get(options1).getName()
                        + "-" + item2.get(options1).get(option2).getName()
                        + "-" + item3.get(options1).get(option2).get(options3).getName();


                Log.i("abc", "选中的值：" + tx);
                v.setText(tx);
                Log.i("abc", "选中的值：" + tx);
                province = item1.get(options1).getCode();
                city = item2.get(options1).get(option2).getCode();
                county = item3.get(options1).get(option2).get(options3).getCode();
                areaCode = item3.get(options1).get(option2).get(options3).getCode();
                // Sending the message again makes handler reapply the lists and its fixed
                // selection.
                handler.sendEmptyMessage(0x123);
            }
        });
    }

    /**
     * Sends map through ApiManager.RELEASEEMPTYCAR, subscribing on the io scheduler and observing
     * on the main thread so the callbacks can touch views. A SUCCESS code calls onSucc.
     * INVOIDTOKEN hands the code to AppManager.startLoninHome and calls no callBack method. Any
     * other code calls onMessage, and a thrown error calls onFail.
     */
    public void releaseOrder(Map<String, String> map, final ApiCallBack<BaseEntity<String[]>> callBack) {
        ApiManager.RELEASEEMPTYCAR(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseEntity<String[]>>() {
            @Override
            public void call(BaseEntity<String[]> baseEntity) {
                if (baseEntity.getCode() == Constant.SUCCESS) {
                    callBack.onSucc(baseEntity);
                } else if (baseEntity.getCode() == Constant.INVOIDTOKEN) {
                    AppManager.startLoninHome(baseEntity.getCode());
                } else {
                    callBack.onMessage(baseEntity.getCode(), baseEntity.getMessage());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                callBack.onFail();
            }
        });
    }

    /**
     * Built the same way as addCity, but for the finishing point. It uses pvOptions1, handler1 and
     * the item11, item21 and item31 lists, and stores province1, city1, county1 and areaCode1.
     * Each picker's tree is loaded separately, on its own thread.
     */
    private void addCity1(final TextView v) {
        pvOptions1 = new OptionsPickerView(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                System.out.println(System.currentTimeMillis());
                if (item11 != null && item21 != null && item31 != null) {
                    handler1.sendEmptyMessage(0x123);
                } else {
                    item11 = new DataJson().jsonCity(mContext);
                    for (City tempCity : item11) {
                        item21.add(tempCity.getChild());
                    }
                    for (ArrayList<City> temp1 : item21) {
                        ArrayList<ArrayList<City>> tempCity = new ArrayList<>();
                        for (City temp2 : temp1) {
                            tempCity.add(temp2.getChild());
                        }
                        item31.add(tempCity);
                    }
                    handler1.sendEmptyMessage(0x123);
                }
            }
        }).start();
        pvOptions1.setTitle("选择城市");
        pvOptions1.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                String tx = item11.get(options1).getName()
                        + "-" + item21.get(options1).get(option2).getName()
                        + "-" + item31.get(options1).get(option2).get(options3).getName();
                Log.i("abc", "选中的值：" + tx);
                v.setText(tx);
                Log.i("abc", "选中的值：" + tx);
                province1 = item11.get(options1).getCode();
                city1 = item21.get(options1).get(option2).getCode();
                county1 = item31.get(options1).get(option2).get(options3).getCode();
                areaCode1 = item31.get(options1).get(option2).get(options3).getCode();
                handler1.sendEmptyMessage(0x123);
            }
        });
    }

    /**
     * Shows list in a bottom dialog with toggleable rows. Tapping a row flips its activated state
     * and adds or removes its text in selectList, which is the caller's field, so the changes
     * outlast the dialog. Only the confirm view writes the result into v. Closing the dialog any
     * other way keeps the selection changes but leaves v's text as it was.
     */
    private void setMultipleDialog(final TextView v, final List<String> list, final List<String> selectList) {
        final Dialog mCameraDialog = new Dialog(v.getContext(), R.style.BottomDialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(v.getContext()).inflate(
                R.layout.lay_multiple_selection, null);
        ListView listView = (ListView) root.findViewById(R.id.select_list);
        final MultiAdapter adapter = new MultiAdapter(list, v.getContext(), selectList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The contains checks keep each value in selectList at most once, even if a row's
                // activated state and the list disagree.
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
        TextView tv_sure = (TextView) root.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCameraDialog.dismiss();
                // List.toString gives "[a, b]". Stripping the brackets leaves "a, b" in tap order,
                // or an empty string when nothing is selected.
                v.setText(selectList.toString().replace("[", "").replace("]", ""));
            }
        });
        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置
        dialogWindow.setWindowAnimations(R.style.dialogstyle); //添加动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        lp.width = v.getContext().getResources().getDisplayMetrics().widthPixels; // 宽度
        root.measure(0, 0);
        // Unlike setDialog, the height here is half the screen height rather than a value derived
        // from the content.
        lp.height = v.getContext().getResources().getDisplayMetrics().heightPixels / 2;
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();
    }

    /**
     * Id of the order being edited, read from the "id" intent extra in bindView. No data is loaded
     * when it is null or empty.
     */
    private String orderId = "";

    /**
     * Sets the title, reads orderId and wires the form, then starts two independent requests with
     * the same map. The order goes to showData and the fees go to showFee. The responses may
     * arrive in either order, but the two methods write different views, so the order does not
     * matter. Fee failures and messages are ignored, while order failures show a toast.
     */
    @Override
    public void bindView(Bundle savedInstanceState) {
        TitleManager.showDefaultTitle(this, "修改订单");
        orderId = getIntent().getStringExtra("id");
        initView();
        if (!TextUtils.isEmpty(orderId)) {
            Map<String, String> map = new HashMap<>();
            map.put("userId", UserManager.getInstance().getUserId());
            map.put("orderId", orderId);
            getOrderByID(map, new ApiCallBack<BaseEntity<OrderById>>() {
                @Override
                public void onSucc(BaseEntity<OrderById> baseEntity) {
                    showData(baseEntity.getData());
                }

                @Override
                public void onFail() {
                    ToastUtils.showLong(mContext, "加载失败");
                }

                @Override
                public void onMessage(int code, String message) {
                    ToastUtils.showLong(mContext, message);
                }
            });
            getOrderFeeByID(map, new ApiCallBack<BaseEntity<OrderFeeById>>() {
                @Override
                public void onSucc(BaseEntity<OrderFeeById> baseEntity) {
                    if (baseEntity.getData() != null) {
                        showFee(baseEntity.getData());
                    }
                }

                @Override
                public void onFail() {

                }

                @Override
                public void onMessage(int code, String message) {

                }
            });

        }

        // Runs right after the requests start and does not depend on their results.
        tv_release.setText("修改");
    }

    /**
     * 显示费用
     */
    private void showFee(OrderFeeById feeById) {
        // Copies each fee value straight into its field, with no mapping. The four waiting-charge
        // values go into filetextview as a list, in the order onClick reads them back by index.
        // tv_fangkongfei gets the raw server text, which the release path sends back unchanged
        // unless it equals "(空)".
        et_yunfei.setText(feeById.getOfTemp2());
        et_mendianfei.setText(feeById.getDoorPointFee());
        et_tixiangfei.setText(feeById.getContainerStuffingCharge());
        et_jingangfei.setText(feeById.getEntryFee());
        tv_chaozhongfei.setText(feeById.getOverweightCost());
        List<String> list = new ArrayList<>();
        list.add(feeById.getWaitingChargeExceedHour());
        list.add(feeById.getWaitingChargeExceedHourFee());
        list.add(feeById.getOfTemp1());
        list.add(feeById.getWaitingCharge());
        filetextview.setFillText(list);
        tv_fangkongfei.setText(feeById.getNoShowChargeFee());
        _et_qitafeiyong.setText(feeById.getOtherFee());

    }

    /**
     * Same request pattern as releaseOrder, against ApiManager.GETFEEBYID. bindView acts only on
     * onSucc, and only when the data is non-null.
     */
    public void getOrderFeeByID(Map<String, String> map, final ApiCallBack<BaseEntity<OrderFeeById>> callBack) {
        ApiManager.GETFEEBYID(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseEntity<OrderFeeById>>() {
            @Override
            public void call(BaseEntity<OrderFeeById> baseEntity) {
                if (baseEntity.getCode() == Constant.SUCCESS) {
                    callBack.onSucc(baseEntity);
                } else if (baseEntity.getCode() == Constant.INVOIDTOKEN) {
                    AppManager.startLoninHome(baseEntity.getCode());
                } else {
                    callBack.onMessage(baseEntity.getCode(), baseEntity.getMessage());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                callBack.onFail();
            }
        });
    }

    /**
     * 显示订单
     *
     * @param byId
     */
    private void showData(OrderById byId) {
        //详情
        et_xiangqing.setText(byId.getMsgContent());
        // Decodes the order into the form, turning coded fields back into the labels the dialogs
        // offer; for example, field2 "5" becomes "带箱(飞箱)". An unrecognised code is shown raw; when
        // the order is sent, that raw code matches no label and is sent as "".
        et_fadanren.setText(byId.getConpamy());
        et_lianxiren.setText(byId.getOrderTemp7());
        et_shoujihao.setText(byId.getPhone());
        et_zuojihao.setText(byId.getTelphone());
        // An empty field2 leaves the view's existing text. remark_4, remark_1, orderForm and
        // settlementMethod below follow the same rule.
        if (!TextUtils.isEmpty(byId.getField2()))
            switch (byId.getField2()) {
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
                    tv_yewuleixing.setText(byId.getField2());
                    break;
            }
        tv_xiangxing.setText(byId.getXianggui());
        // The pack time's getTime() value is formatted by TimeUtil; a null pack time leaves the
        // field as it was.
        if (byId.getPackTime() != null) {
            tv_zuoxiangshijian.setText(TimeUtil.getYearMonthDay(byId.getPackTime().getTime()));
        }
        // Start and end are read from orderTemp8 and remark_5, but the send path writes them under
        // order_staart_id and order_stop_id.
        tv_StartingPoint.setText(byId.getOrderTemp8());
        tv_FinishingPoing.setText(byId.getRemark_5());
        et_xiangliang.setText(byId.getBoxQuantity());
        if (!TextUtils.isEmpty(byId.getRemark_4())) {
            switch (byId.getRemark_4()) {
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
                    tv_pinxiangleixing.setText(byId.getRemark_4());
                    break;
            }
        }
        //支付方式
        if (!TextUtils.isEmpty(byId.getRemark_1())) {

            switch (byId.getRemark_1()) {
                case "1":
                    tv_payType.setText("现金");
                    break;
                case "2":
                    tv_payType.setText("走账");
                    break;
                default:
                    tv_payType.setText(byId.getRemark_1());
                    break;

            }
        }
        tv_huozhong.setText(byId.getWeight_of_goods());
        tv_chezaizhongliang.setText(byId.getVehicle());
        tv_zuoxiangyaodian.setText(byId.getMarket_must());
        if (!TextUtils.isEmpty(byId.getOrderForm())) {
            switch (byId.getOrderForm()) {
                case "1":
                    tv_jiedanfangshi.setText("沟通后单独转发");
                    break;
                case "2":
                    tv_jiedanfangshi.setText("直接系统接单");
                    break;
                default:
                    tv_jiedanfangshi.setText(byId.getOrderForm());
                    break;
            }
        }
        // Any value other than "1", including null, shows the negative label, and the send path
        // maps that label to "2".
        tv_isMarket.setText("1".equals(byId.getOrderTemp4()) ? "是" : "否");
        tv_99lu.setText("1".equals(byId.getOrderTemp1()) ? "同意" : "拒绝");
        sb_baika.setChecked("1".equals(byId.getWhite_card()));
        sb_xinxituisong.setChecked("1".equals(byId.getMatching_push()));
        //结算方式
        if (!TextUtils.isEmpty(byId.getSettlementMethod())) {
            // Inverse of the settlement mapping in onClick; for example, "132" shows "空箱入厂后付款",
            // which is sent back as "132".
            switch (byId.getSettlementMethod()) {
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
                    tv_SettlementType.setText(byId.getSettlementMethod());
                    break;
            }
        }

        // A missing value or any value other than "1" shows the sender label, which is sent back
        // as "2".
        tv_duty.setText("1".equals(byId.getField1()) ? "进港错误由司机承担"
                : "进港错误由发单人承担");
        tv_SettlementChannel.setText("1".equals(byId.getSettlementChannel()) ? "通过示例平台转账"
                : "其他渠道转账");
        sb_dongjieyunfei.setChecked("1".equals(byId.getFreightRate()));
        et_jiedanrenweiyuejin.setText(byId.getSinglePersonPenalty());
        et_fadanrenweiyuejin.setText(byId.getSinglesPenalty());
    }

    /**
     * Same request pattern as releaseOrder, against ApiManager.GETORDERBYID.
     */
    public void getOrderByID(Map<String, String> map, final ApiCallBack<BaseEntity<OrderById>> callBack) {
        ApiManager.GETORDERBYID(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseEntity<OrderById>>() {
            @Override
            public void call(BaseEntity<OrderById> baseEntity) {
                if (baseEntity.getCode() == Constant.SUCCESS) {
                    callBack.onSucc(baseEntity);
                } else if (baseEntity.getCode() == Constant.INVOIDTOKEN) {
                    AppManager.startLoninHome(baseEntity.getCode());
                } else {
                    callBack.onMessage(baseEntity.getCode(), baseEntity.getMessage());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                callBack.onFail();
            }
        });
    }

    /**
     * Layout resource for this screen. It must contain every id that the binder looks up, or
     * binding throws.
     */
    @Override
    public int getContentId() {
        return R.layout.activity_revise_market_order;
    }

    /**
     * No presenter is used; this activity makes all of its requests directly.
     */
    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    /**
     * Adapter for the multi-select dialog. It reads selectList, the same list that
     * setMultipleDialog's click handler changes, so each row that getView builds shows whether its
     * text is already selected.
     */
    class MultiAdapter extends BaseAdapter {
        private ViewHolder holder;
        private List<String> list;
        private Context context;
        private List<String> selectList;

        /**
         * Removes the first element equal to the given string, if present, and refreshes the list.
         * It changes the list passed to the constructor, which on this screen is StringList.
         */
        public void removeItem(String position) {
            if (list.contains(position)) {
                list.remove(position);
                this.notifyDataSetChanged();
            }
        }

        /**
         * Keeps references, not copies, so later changes to list2 or selectList show up on the
         * next redraw.
         */
        public MultiAdapter(List<String> list2, Context context2, List<String> selectList) {
            this.list = list2;
            this.context = context2;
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
            return position;
        }

        /**
         * Inflates a row only when convertView is null and keeps its holder in the view's tag, so
         * recycled rows reuse the TextView already found. Each row's activated state is recomputed
         * from selectList on every call, so a recycled row does not keep another row's highlight.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                // The holder is built with parent, then content is reassigned from the inflated
                // row, so content points at the row's own TextView.
                holder = new ViewHolder(parent);
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.lay_multiple_item, parent, false);
                holder.content = (TextView) convertView.findViewById(R.id.textview);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.content.setText(list.get(position));
            if (selectList.contains(list.get(position))) {
                holder.content.setActivated(true);
            } else {
                holder.content.setActivated(false);
            }
            return convertView;
        }

        /**
         * Swaps in a new list and redraws. selectList is kept, so matching texts stay activated.
         */
        public void updateListView(List<String> list2) {
            this.list = list2;
            this.notifyDataSetChanged();
        }
    }

    /**
     * Caches a row's TextView for MultiAdapter. The constructor looks it up inside itemView, and
     * getView then sets content from the inflated row.
     */
    final static class ViewHolder extends RecyclerView.ViewHolder {
        TextView content;


        public ViewHolder(View itemView) {
            super(itemView);
            content = (TextView) itemView.findViewById(R.id.textview);
        }


    }
}
