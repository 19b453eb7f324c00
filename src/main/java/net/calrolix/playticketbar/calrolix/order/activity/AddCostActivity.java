/*
 * Edits one fee line of an order and either hands it back to the caller or posts it to the server.
 * bindView reads the launch extras, wires listeners and fills the form. Selections come from
 * bottom list dialogs or from BoxListActivity results, and three text watchers keep the total in
 * step with price, quantity and deduction. Coded fields travel as numeric strings but show as
 * labels, so initView decodes them and onClick re-encodes them through parallel switch tables that
 * must stay in sync. Saving with xiugai 2 returns a new fee object at once; any other value fills
 * fee, posts it through relaseStstemOrderFee and returns it on success.
 */
package net.calrolix.playticketbar.calrolix.order.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.jrmf360.rylib.common.util.ToastUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
import net.calrolix.playticketbar.calrolix.order.bean.CarrierOrClient;
import net.calrolix.playticketbar.calrolix.order.bean.ysFeeArrJsonStr;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 添加费用
 */
public class AddCostActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Account type the caller launched with. initData shows 1 or 2 as a label, and on save it is
     * compared with the encoded Zktype to set isChanngeType. For example, launching with 1 and
     * saving as "应付" gives Zktype "2" and true.
     */
    private int zhangkuanleixing = 0;
    /**
     * Only the value 2 changes behaviour: save then builds a fresh fee from the form and returns
     * it without any network call.
     */
    private int xiugai = 0;
    //向外部返回的实体类
    private ysFeeArrJsonStr fee;
    /**
     * Position echoed back to the caller, -1 when the extra is absent. The network path leaves it
     * out of the result unless it is 0 or more.
     */
    private int index = -1;
    /**
     * The bound views are package-visible rather than private so the view binder can assign them.
     * Each id must exist in activity_add_cost.
     */
    @Bind(R.id.tv_shenhe)
    TextView tv_shenhe;           //审核
    @Bind(R.id.tv_jiesuan)
    TextView tv_jiesuan;           //结算
    @Bind(R.id.tv_zhangkuanleixing)
    TextView tv_zhangkuanleixing;           //账款类型
    @Bind(R.id.tv_xiangguandanwei)
    TextView tv_xiangguandanwei;           //相关单位
    @Bind(R.id.tv_guanxishuxing)
    TextView tv_guanxishuxing;           //关系属性
    @Bind(R.id.tv_xiangmu)
    TextView tv_xiangmu;           //项目
    @Bind(R.id.tv_bizhong)
    TextView tv_bizhong;           //币种
    @Bind(R.id.et_shuliang)
    EditText et_shuliang;           //数量
    @Bind(R.id.et_danjia)
    EditText et_danjia;           //单价
    @Bind(R.id.tv_danwei)
    TextView tv_danwei;           //单位
    @Bind(R.id.et_koudian)
    EditText et_koudian;           //扣点
    @Bind(R.id.tv_heji)
    TextView tv_heji;           //合计
    @Bind(R.id.et_feiyongbeizhu)
    EditText et_feiyongbeizhu;           //费用备注
    @Bind(R.id.et_huilv)
    EditText et_huilv;           //汇率
    @Bind(R.id.tv_naruhesuan)
    TextView tv_naruhesuan;           //纳入核算
    @Bind(R.id.tv_shifkaipiao)
    TextView tv_shifkaipiao;           //是否开票
    @Bind(R.id.et_kaipiaohao)
    EditText et_kaipiaohao;           //开票号
    @Bind(R.id.tv_kaipiao)
    TextView tv_kaipiao;           //开票
    @Bind(R.id.tv_weituoren)
    TextView tv_weituoren;           //委托人
    @Bind(R.id.tv_weituolianxiren)
    TextView tv_weituolianxiren;           //委托联系人
    @Bind(R.id.tv_weituolianxi)
    TextView tv_weituolianxi;           //委托联系
    @Bind(R.id.tv_baocun)
    TextView tv_baocun;           //保存


    @Override
    public int getContentId() {
        return R.layout.activity_add_cost;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        TitleManager.showDefaultTitle(this, "费用");
        // Extras are read before any view work, so initData and initView can rely on
        // zhangkuanleixing and fee.
        zhangkuanleixing = getIntent().getIntExtra("zhangkuanleixing", 0);
        xiugai = getIntent().getIntExtra("xiugai", 0);
        // fee is null when adding. Otherwise it seeds the form and, on the network path, is the
        // object that gets updated, sent and returned.
        fee = (ysFeeArrJsonStr) getIntent().getSerializableExtra("fee");
        orderId = getIntent().getStringExtra("orderId");
        index = getIntent().getIntExtra("index", -1);
        // Listeners come first, then the label from the launch extra, then the passed fee. This
        // order lets a fee's own non-empty Zktype overwrite the label set by initData.
        initOnlcik();
        initData();
        if (fee != null) {
            initView(fee);
            // feeType keeps its "FEE_TYPE1" default unless a fee is passed here or a project is
            // picked later.
            feeType = fee.getXmuType();
        }
    }

    /**
     * Decodes a stored fee into the form, following one rule per coded field. An empty code leaves
     * the view's current text, a known code becomes its label, and an unknown code is shown raw.
     * For example, unit "7" shows "/TON" while unit "99" shows "99".
     */
    private void initView(ysFeeArrJsonStr fee) {
        if (!TextUtils.isEmpty(fee.getType())) {
            switch (fee.getType()){
                case "1":
                    tv_shenhe.setText("审核");
                    break;
                case "2":
                    tv_shenhe.setText("未审核");
                    break;
                case "3":
                    tv_shenhe.setText("未通过");
                    break;
                default:
                    tv_shenhe.setText(fee.getType());
                    break;
            }
        }
        if (!TextUtils.isEmpty(fee.getTypeView())) {
            switch (fee.getTypeView()){
                case "1":
                    tv_jiesuan.setText("已结算");
                    break;
                case "2":
                    tv_jiesuan.setText("未结算");
                    break;
                // Any non-empty code other than "1" shows "未结算". This matches the save side, which
                // encodes every unrecognised settlement label as "2".
                default:
                    tv_jiesuan.setText("未结算");
                    break;
            }
        }
        if (!TextUtils.isEmpty(fee.getZktype())) {
            switch (fee.getZktype()){
                case "1":
                    tv_zhangkuanleixing.setText("应收");
                    break;
                case "2":
                    tv_zhangkuanleixing.setText("应付");
                    break;
                case "3":
                    tv_zhangkuanleixing.setText("退佣");
                    break;
                case "4":
                    tv_zhangkuanleixing.setText("收佣");
                    break;
                default:
                    tv_zhangkuanleixing.setText(fee.getZktype());
                    break;
            }
        }
        // tv_xiangguandanwei shows getGsi(). gsiId, userType, gsiLXR and enterpriseCode are kept
        // in fields so save can resend them even if the user never re-picks from BoxListActivity.
        tv_xiangguandanwei.setText(fee.getGsi());
        gsiId = fee.getGsiId();
        userType = fee.getUserType();
        gsiLXR = fee.getGsiLXR();
        enterpriseCode = fee.getEnterpriseCode();
        if (!TextUtils.isEmpty(fee.getUserType())) {
            switch (fee.getUserType()){
                case "3":
                    tv_guanxishuxing.setText("雇佣司机");
                    break;
                case "4":
                    tv_guanxishuxing.setText("码头");
                    break;
                case "5":
                    tv_guanxishuxing.setText("堆场");
                    break;
                case "6":
                    tv_guanxishuxing.setText("现金车");
                    break;
                case "7":
                    tv_guanxishuxing.setText("车队");
                    break;
                case "8":
                    tv_guanxishuxing.setText("政府公司");
                    break;
                case "9":
                    tv_guanxishuxing.setText("其他");
                    break;
                case "10":
                    tv_guanxishuxing.setText("服务商");
                    break;
                case "11":
                    tv_guanxishuxing.setText("仓库");
                    break;
                case "12":
                    tv_guanxishuxing.setText("车主");
                    break;
                case "13":
                    tv_guanxishuxing.setText("工厂");
                    break;
                case "14":
                    tv_guanxishuxing.setText("工贸");
                    break;
                case "15":
                    tv_guanxishuxing.setText("货代");
                    break;
                case "16":
                    tv_guanxishuxing.setText("挂靠司机");
                    break;
                default:
                    tv_guanxishuxing.setText(fee.getUserType());
                    break;
            }
        }
        tv_xiangmu.setText(fee.getXmu());
        // Copying the type means a save without re-picking a project keeps the fee's original
        // type.
        feeType = fee.getXmuType();
        tv_bizhong.setText(fee.getBzhong());
        et_shuliang.setText(fee.getNumber());
        et_danjia.setText(fee.getDanjia());
        // Unit codes 1 to 12 map to fixed suffixes, and save maps the same suffixes back, so both
        // tables must change together.
        if (!TextUtils.isEmpty(fee.getUnit())) {
            switch (fee.getUnit()){

                case "1":
                    tv_danwei.setText("/BL");
                    break;
                case "2":
                    tv_danwei.setText("/20");
                    break;
                case "3":
                    tv_danwei.setText("/40'");
                    break;
                case "4":
                    tv_danwei.setText("/45'");
                    break;
                case "5":
                    tv_danwei.setText("/40H");
                    break;
                case "6":
                    tv_danwei.setText("/CBM");
                    break;
                case "7":
                    tv_danwei.setText("/TON");
                    break;
                case "8":
                    tv_danwei.setText("/TEU");
                    break;
                case "9":
                    tv_danwei.setText("/KG");
                    break;
                case "10":
                    tv_danwei.setText("/PCS");
                    break;
                case "11":
                    tv_danwei.setText("/票");
                    break;
                case "12":
                    tv_danwei.setText("/L");
                    break;
                default:
                    tv_danwei.setText(fee.getUnit());
                    break;
            }
        }
        et_koudian.setText(fee.getKou());
        tv_heji.setText(fee.getHeji());
        et_feiyongbeizhu.setText(fee.getFbeizhu());
        et_huilv.setText(fee.getHuilv());
        // Here "0" shows "是" and "1" shows "否". Save encodes them the same way, so the pair must
        // not be swapped on one side only.
        if (!TextUtils.isEmpty(fee.getIsFitcount())) {
            switch (fee.getIsFitcount()){
                case "1":
                    tv_naruhesuan.setText("否");
                    break;
                case "0":
                    tv_naruhesuan.setText("是");
                    break;
                default:
                    tv_naruhesuan.setText(fee.getIsFitcount());
                    break;
            }
        }
        // Shown and saved as plain text, not as a code; save writes the label back unchanged.
        tv_shifkaipiao.setText(fee.getKaipiao());
        et_kaipiaohao.setText(fee.getFapiaoh());
        // The case order differs, but the pairs match the save side: "1", "2" and "3" for "已开票",
        // "未开票" and "部分开票".
        if (!TextUtils.isEmpty(fee.getKaipiaotype())) {
            switch (fee.getKaipiaotype()){
                case "3":
                    tv_kaipiao.setText("部分开票");
                    break;
                case "1":
                    tv_kaipiao.setText("已开票");
                    break;
                case "2":
                    tv_kaipiao.setText("未开票");
                    break;
                default:
                    tv_kaipiao.setText(fee.getKaipiaotype());
                    break;
            }
        }
        // These three come from the fee here, but onActivityResult overwrites them when the user
        // picks another entry in BoxListActivity.
        tv_weituoren.setText(fee.getWtName());
        tv_weituolianxiren.setText(fee.getWtLXR());
        tv_weituolianxi.setText(fee.getWtPhone());
    }

    /**
     * Seeds only the account-type label. Any value other than 1 or 2 clears it, and save skips
     * setting Zktype while that label is empty.
     */
    private void initData() {
        switch (zhangkuanleixing) {
            case 1:
                tv_zhangkuanleixing.setText("应收");
                break;
            case 2:
                tv_zhangkuanleixing.setText("应付");
                break;
            default:
                tv_zhangkuanleixing.setText("");
                break;
        }
    }

    /**
     * Shared backing list for every picker dialog. Each case clears it before filling, so only one
     * picker's options are present at a time.
     */
    List<String> stringList = new ArrayList<>();

    @Override
    public void onClick(View v) {
        // Only views given this listener in initOnlcik reach here. tv_shenhe, tv_jiesuan and
        // tv_kaipiao are never clickable, so they only show what initView set.
        switch (v.getId()) {
            case R.id.tv_zhangkuanleixing:
                // These four labels encode on save as "1" to "4" in this order.
                stringList.clear();
                stringList.add("应收");
                stringList.add("应付");
                stringList.add("退佣");
                stringList.add("收佣");
                setDialog(tv_zhangkuanleixing, stringList);
                break;
            case R.id.tv_xiangguandanwei:
                // The picker reports back through onActivityResult, keyed by the same
                // BoxListActivity constant used as the request code here.
                Intent xiangguandanwei = new Intent(mContext, BoxListActivity.class);
                xiangguandanwei.putExtra("type", BoxListActivity.xiangguandanwei);
                xiangguandanwei.putExtra("zhangkuanleixing", 22);
                startActivityForResult(xiangguandanwei, BoxListActivity.xiangguandanwei);
                break;
            case R.id.tv_xiangmu:
                Intent xiangmu = new Intent(mContext, BoxListActivity.class);
                xiangmu.putExtra("type", BoxListActivity.xiangmu);
                xiangmu.putExtra("zhangkuanleixing", 23);
                startActivityForResult(xiangmu, BoxListActivity.xiangmu);
                break;
            case R.id.tv_bizhong:
                stringList.clear();
                stringList.add("人民币");
                stringList.add("美元");
                setDialog(tv_bizhong, stringList);
                break;
            // The list order is independent of the code numbers because save encodes by label, not
            // by position.
            case R.id.tv_danwei:
                stringList.clear();
                stringList.add("/票");
                stringList.add("/PCS");
                stringList.add("/KG");
                stringList.add("/TEU");
                stringList.add("/TON");
                stringList.add("/CBM");
                stringList.add("/40H");
                stringList.add("/45'");
                stringList.add("/L");
                stringList.add("/20");
                stringList.add("/BL");
                setDialog(tv_danwei, stringList);
                break;
            case R.id.tv_naruhesuan:
                stringList.clear();
                stringList.add("是");
                stringList.add("否");
                setDialog(tv_naruhesuan, stringList);
                break;
            case R.id.tv_shifkaipiao:
                stringList.clear();
                stringList.add("是");
                stringList.add("否");
                setDialog(tv_shifkaipiao, stringList);
                break;
            // Both branches below encode the form through the same label-to-code tables, so a
            // label change has to be made in initView and in both branches.
            case R.id.tv_baocun:
                // Local edit: a new object is built from scratch. Fields of the passed fee that
                // this screen neither shows nor stores are not copied into it.
                if (2 == xiugai) {
                    ysFeeArrJsonStr ysFeeArrJsonStr = new ysFeeArrJsonStr();
                    if (!TextUtils.isEmpty(tv_shenhe.getText().toString())) {
                        switch (tv_shenhe.getText().toString()){
                            case "审核":
                                ysFeeArrJsonStr.setType("1");
                                break;
                            case "未审核":
                                ysFeeArrJsonStr.setType("2");
                                break;
                            case "未通过":
                                ysFeeArrJsonStr.setType("3");
                                break;
                            default:
                                // An unrecognised audit label encodes to "". An empty label skips
                                // the switch and leaves the type as the new object has it.
                                ysFeeArrJsonStr.setType("");
                                break;
                        }
                    }
                    if (!TextUtils.isEmpty(tv_jiesuan.getText().toString())) {
                        switch (tv_jiesuan.getText().toString()){
                            case "已结算":
                                ysFeeArrJsonStr.setTypeView("1");
                                break;
                            case "未结算":
                                ysFeeArrJsonStr.setTypeView("2");
                                break;
                            default:
                                ysFeeArrJsonStr.setTypeView("2");
                                break;
                        }
                    }
                    // This switch has no assignment in its default case, so an empty or unknown
                    // account label leaves Zktype as the new object has it.
                    if (!TextUtils.isEmpty(tv_zhangkuanleixing.getText().toString())) {
                        switch (tv_zhangkuanleixing.getText().toString()){
                            case "应收":
                                ysFeeArrJsonStr.setZktype("1");
                                break;
                            case "应付":
                                ysFeeArrJsonStr.setZktype("2");
                                break;
                            case "退佣":
                                ysFeeArrJsonStr.setZktype("3");
                                break;
                            case "收佣":
                                ysFeeArrJsonStr.setZktype("4");
                                break;
                            default:
                                break;
                        }
                    }
                    ysFeeArrJsonStr.setGsi(tv_xiangguandanwei.getText().toString());
                    ysFeeArrJsonStr.setGsiId(gsiId);
                    // userType from the stored field is written first, so a non-empty relationship
                    // label just below overrides it. An unrecognised label gives "".
                    ysFeeArrJsonStr.setUserType(userType);
                    ysFeeArrJsonStr.setGsiLXR(gsiLXR);
                    ysFeeArrJsonStr.setEnterpriseCode(enterpriseCode);
                    // CyId and GsiId carry the same id.
                    ysFeeArrJsonStr.setCyId(gsiId);
                    if (!TextUtils.isEmpty(tv_guanxishuxing.getText().toString())) {
                        switch (tv_guanxishuxing.getText().toString()){
                            case "雇佣司机":
                                ysFeeArrJsonStr.setUserType("3");
                                break;
                            case "码头":
                                ysFeeArrJsonStr.setUserType("4");
                                break;
                            case "堆场":
                                ysFeeArrJsonStr.setUserType("5");
                                break;
                            case "现金车":
                                ysFeeArrJsonStr.setUserType("6");
                                break;
                            case "车队":
                                ysFeeArrJsonStr.setUserType("7");
                                break;
                            case "政府公司":
                                ysFeeArrJsonStr.setUserType("8");
                                break;
                            case "其他":
                                ysFeeArrJsonStr.setUserType("9");
                                break;
                            case "服务商":
                                ysFeeArrJsonStr.setUserType("10");
                                break;
                            case "仓库":
                                ysFeeArrJsonStr.setUserType("11");
                                break;
                            case "车主":
                                ysFeeArrJsonStr.setUserType("12");
                                break;
                            case "工厂":
                                ysFeeArrJsonStr.setUserType("13");
                                break;
                            case "工贸":
                                ysFeeArrJsonStr.setUserType("14");
                                break;
                            case "货代":
                                ysFeeArrJsonStr.setUserType("15");
                                break;
                            case "挂靠司机":
                                ysFeeArrJsonStr.setUserType("16");
                                break;
                            default:
                                ysFeeArrJsonStr.setUserType("");
                                break;
                        }
                    }
                    ysFeeArrJsonStr.setXmu(tv_xiangmu.getText().toString());
                    ysFeeArrJsonStr.setBzhong(tv_bizhong.getText().toString());
                    ysFeeArrJsonStr.setNumber(et_shuliang.getText().toString().trim());
                    ysFeeArrJsonStr.setDanjia(et_danjia.getText().toString().trim());
                    if (!TextUtils.isEmpty(tv_danwei.getText().toString())) {
                        switch (tv_danwei.getText().toString()){

                            case "/BL":
                                ysFeeArrJsonStr.setUnit("1");
                                break;
                            case "/20":
                                ysFeeArrJsonStr.setUnit("2");
                                break;
                            case "/40'":
                                ysFeeArrJsonStr.setUnit("3");
                                break;
                            case "/45'":
                                ysFeeArrJsonStr.setUnit("4");
                                break;
                            case "/40H":
                                ysFeeArrJsonStr.setUnit("5");
                                break;
                            case "/CBM":
                                ysFeeArrJsonStr.setUnit("6");
                                break;
                            case "/TON":
                                ysFeeArrJsonStr.setUnit("7");
                                break;
                            case "/TEU":
                                ysFeeArrJsonStr.setUnit("8");
                                break;
                            case "/KG":
                                ysFeeArrJsonStr.setUnit("9");
                                break;
                            case "/PCS":
                                ysFeeArrJsonStr.setUnit("10");
                                break;
                            case "/票":
                                ysFeeArrJsonStr.setUnit("11");
                                break;
                            case "/L":
                                ysFeeArrJsonStr.setUnit("12");
                                break;
                            default:
                                ysFeeArrJsonStr.setUnit("");
                                break;
                        }
                    }
                    ysFeeArrJsonStr.setKou(et_koudian.getText().toString().trim());
                    ysFeeArrJsonStr.setHeji(tv_heji.getText().toString().trim());
                    ysFeeArrJsonStr.setFbeizhu(et_feiyongbeizhu.getText().toString().trim());
                    ysFeeArrJsonStr.setHuilv(et_huilv.getText().toString().trim());
                    // Unlike the earlier switches, this one has no emptiness guard, so an empty
                    // label falls to default and encodes as "".
                    switch (tv_naruhesuan.getText().toString()){
                        case "是":
                            ysFeeArrJsonStr.setIsFitcount("0");

                            break;
                        case "否":
                            ysFeeArrJsonStr.setIsFitcount("1");
                            break;
                        default:
                            ysFeeArrJsonStr.setIsFitcount("");
                            break;
                    }
                    ysFeeArrJsonStr.setKaipiao(tv_shifkaipiao.getText().toString().trim());
                    ysFeeArrJsonStr.setFapiaoh(et_kaipiaohao.getText().toString().trim());
                    switch (tv_kaipiao.getText().toString().trim()){
                        case "已开票":
                            ysFeeArrJsonStr.setKaipiaotype("1");
                            break;
                        case "未开票":
                            ysFeeArrJsonStr.setKaipiaotype("2");
                            break;
                        case "部分开票":
                            ysFeeArrJsonStr.setKaipiaotype("3");
                            break;
                        default:
                            ysFeeArrJsonStr.setKaipiaotype("");
                            break;
                    }
                    ysFeeArrJsonStr.setWtName(tv_weituoren.getText().toString());
                    ysFeeArrJsonStr.setWtLXR(tv_weituolianxiren.getText().toString());
                    ysFeeArrJsonStr.setWtPhone(tv_weituolianxi.getText().toString());
                    // feeType is sent as XmuType, and XmuSort is set to the empty string on every
                    // save.
                    ysFeeArrJsonStr.setXmuType(feeType);
                    ysFeeArrJsonStr.setXmuSort("");
                    ysFeeArrJsonStr.setDdid(orderId);
                    Intent intent = new Intent();
                    intent.putExtra("fee", ysFeeArrJsonStr);
                    intent.putExtra("index", index);
                    // isChanngeType is true only when an account code was encoded and differs from
                    // the launch value. For example, launching with 2 and saving as "退佣" gives 3
                    // != 2 and true, while saving as "应付" gives false.
                    intent.putExtra("isChanngeType", !TextUtils.isEmpty(ysFeeArrJsonStr.getZktype()) && zhangkuanleixing != Integer.valueOf(ysFeeArrJsonStr.getZktype()).intValue());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    return;
                }
                // Request parameters are the user id plus the whole fee as JSON under paramJson.
                Map<String, String> map = new HashMap<>();
                // The bound system user's id takes precedence; the current user's id is the
                // fallback.
                if (UserManager.getSysUserBindApp() != null) {
                    map.put("appLoginUid", UserManager.getSysUserBindApp().getUserId());
                } else {
                    map.put("appLoginUid", UserManager.getInstance().getUserId());
                }
                Gson gson = new Gson();
                // Adding a new fee: create the object that will be sent and then returned.
                if (fee == null) {
                    fee = new ysFeeArrJsonStr();
                }
                if (!TextUtils.isEmpty(tv_shenhe.getText().toString())) {
                    switch (tv_shenhe.getText().toString()){
                        case "审核":
                            fee.setType("1");
                            break;
                        case "未审核":
                            fee.setType("2");
                            break;
                        case "未通过":
                            fee.setType("3");
                            break;
                        default:
                            fee.setType("");
                            break;
                    }
                }
                if (!TextUtils.isEmpty(tv_jiesuan.getText().toString())) {
                    switch (tv_jiesuan.getText().toString()){
                        case "已结算":
                            fee.setTypeView("1");
                            break;
                        case "未结算":
                            fee.setTypeView("2");
                            break;
                        default:
                            fee.setTypeView("2");
                            break;
                    }
                }
                if (!TextUtils.isEmpty(tv_zhangkuanleixing.getText().toString())) {
                    switch (tv_zhangkuanleixing.getText().toString()){
                        case "应收":
                            fee.setZktype("1");
                            break;
                        case "应付":
                            fee.setZktype("2");
                            break;
                        case "退佣":
                            fee.setZktype("3");
                            break;
                        case "收佣":
                            fee.setZktype("4");
                            break;
                        default:
                            break;
                    }
                }
                // fee is updated in place, so fields this screen does not touch keep the values
                // that came in with the launch intent.
                fee.setGsi(tv_xiangguandanwei.getText().toString());
                if (!TextUtils.isEmpty(tv_guanxishuxing.getText().toString())) {
                    switch (tv_guanxishuxing.getText().toString()){
                        case "雇佣司机":
                            fee.setUserType("3");
                            break;
                        case "码头":
                            fee.setUserType("4");
                            break;
                        case "堆场":
                            fee.setUserType("5");
                            break;
                        case "现金车":
                            fee.setUserType("6");
                            break;
                        case "车队":
                            fee.setUserType("7");
                            break;
                        case "政府公司":
                            fee.setUserType("8");
                            break;
                        case "其他":
                            fee.setUserType("9");
                            break;
                        case "服务商":
                            fee.setUserType("10");
                            break;
                        case "仓库":
                            fee.setUserType("11");
                            break;
                        case "车主":
                            fee.setUserType("12");
                            break;
                        case "工厂":
                            fee.setUserType("13");
                            break;
                        case "工贸":
                            fee.setUserType("14");
                            break;
                        case "货代":
                            fee.setUserType("15");
                            break;
                        case "挂靠司机":
                            fee.setUserType("16");
                            break;
                        default:
                            fee.setUserType("");
                            break;
                    }
                }
                fee.setXmu(tv_xiangmu.getText().toString());
                fee.setBzhong(tv_bizhong.getText().toString());
                fee.setNumber(et_shuliang.getText().toString().trim());
                fee.setDanjia(et_danjia.getText().toString().trim());
                if (!TextUtils.isEmpty(tv_danwei.getText().toString())) {
                    switch (tv_danwei.getText().toString()){

                        case "/BL":
                            fee.setUnit("1");
                            break;
                        case "/20":
                            fee.setUnit("2");
                            break;
                        case "/40'":
                            fee.setUnit("3");
                            break;
                        case "/45'":
                            fee.setUnit("4");
                            break;
                        case "/40H":
                            fee.setUnit("5");
                            break;
                        case "/CBM":
                            fee.setUnit("6");
                            break;
                        case "/TON":
                            fee.setUnit("7");
                            break;
                        case "/TEU":
                            fee.setUnit("8");
                            break;
                        case "/KG":
                            fee.setUnit("9");
                            break;
                        case "/PCS":
                            fee.setUnit("10");
                            break;
                        case "/票":
                            fee.setUnit("11");
                            break;
                        case "/L":
                            fee.setUnit("12");
                            break;
                        default:
                            fee.setUnit("");
                            break;
                    }
                }
                fee.setKou(et_koudian.getText().toString().trim());
                fee.setHeji(tv_heji.getText().toString().trim());
                fee.setFbeizhu(et_feiyongbeizhu.getText().toString().trim());
                fee.setHuilv(et_huilv.getText().toString().trim());
                switch (tv_naruhesuan.getText().toString()){
                    case "是":
                        fee.setIsFitcount("0");
                        break;
                    case "否":
                        fee.setIsFitcount("1");
                        break;
                    default:
                        fee.setIsFitcount("");
                        break;
                }
                fee.setKaipiao(tv_shifkaipiao.getText().toString().trim());
                fee.setFapiaoh(et_kaipiaohao.getText().toString().trim());
                switch (tv_kaipiao.getText().toString().trim()){
                    case "已开票":
                        fee.setKaipiaotype("1");
                        break;
                    case "未开票":
                        fee.setKaipiaotype("2");
                        break;
                    case "部分开票":
                        fee.setKaipiaotype("3");
                        break;
                    default:
                        fee.setKaipiaotype("");
                        break;
                }

                fee.setWtName(tv_weituoren.getText().toString());
                fee.setWtLXR(tv_weituolianxiren.getText().toString());
                fee.setWtPhone(tv_weituolianxi.getText().toString());
                fee.setXmuType(feeType);
                fee.setXmuSort("");
                // These stored fields are written after the label switch. Here the stored userType
                // replaces whatever the relationship label encoded above, which is the reverse of
                // the local-edit branch.
                fee.setGsiId(gsiId);
                fee.setUserType(userType);
                fee.setGsiLXR(gsiLXR);
                fee.setEnterpriseCode(enterpriseCode);
                fee.setCyId(gsiId);
                fee.setDdid(orderId);
                // Gson serialises every field of fee, including ones this screen never shows.
                map.put("paramJson", gson.toJson(fee));
                // The loading indicator stays up until one of the callbacks dismisses it.
                LoadManager.showLoad(mContext, "保存中");

                relaseStstemOrderFee(map, new ApiCallBack<BaseEntity<ysFeeArrJsonStr>>() {
                    @Override
                    public void onSucc(BaseEntity<ysFeeArrJsonStr> ysFeeArrJsonStrBaseEntity) {
                        LoadManager.dismissLoad();
                        ToastUtils.showLong(mContext, "保存成功");
                        Intent intent = new Intent();
                        // The same fee object that was sent is returned; the response body is not
                        // read.
                        intent.putExtra("fee", fee);
                        intent.putExtra("isChanngeType", !TextUtils.isEmpty(fee.getZktype()) && zhangkuanleixing != Integer.valueOf(fee.getZktype()).intValue());
                        // index is attached only when the caller passed one, so a launch without
                        // it returns no index at all.
                        if (index >= 0) {
                            intent.putExtra("index", index);
                        }
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onFail() {
                        LoadManager.dismissLoad();
                        ToastUtils.showLong(mContext, "保存失败");

                    }

                    @Override
                    public void onMessage(int code, String msg) {
                        LoadManager.dismissLoad();
                        ToastUtils.showLong(mContext, msg);
                    }
                });
                break;
        }
    }

    /**
     * Defaults used when nothing was picked: feeType falls back to "FEE_TYPE1", and the empty
     * strings are sent as they are.
     */
    private String feeType = "FEE_TYPE1";
    private String enterpriseCode = "";
    private String userType = "";
    private String wtId = "";
    private String gsiId = "";
    private String gsiLXR = "";
    /**
     * Last record returned by the BoxListActivity picker, used in onActivityResult to fill the
     * stored fields.
     */
    CarrierOrClient carrierOrClient;
    /**
     * Order id from the launch intent, sent as Ddid on both save paths.
     */
    private String orderId;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 66 is handled. A cancelled picker or any other code leaves the form
        // unchanged.
        if (resultCode == 66) {
            switch (requestCode) {
                case BoxListActivity.xiangguandanwei:
                    // The picked entry's display text arrives under "data" and the full record
                    // under "object".
                    tv_xiangguandanwei.setText(data.getStringExtra("data"));
                    carrierOrClient = (CarrierOrClient) data.getSerializableExtra("object");
                    // The relationship view takes getFenleiZhi, which save maps back to a code
                    // only if it matches a known label. The record's name fills both contact
                    // fields, and its mobile fills the phone field.
                    tv_guanxishuxing.setText(carrierOrClient.getFenleiZhi());
                    tv_weituoren.setText(carrierOrClient.getName());
                    tv_weituolianxiren.setText(carrierOrClient.getName());
                    tv_weituolianxi.setText(carrierOrClient.getMobile());
                    if (carrierOrClient != null) {
                        if (!TextUtils.isEmpty(carrierOrClient.getFenlei())) {
                            // Categories "3", "12", "6" and "16" take the enterprise code from
                            // getRelevantNumber, and any other category takes it from
                            // getEnterpriseBianma. An empty category keeps the previous
                            // enterpriseCode.
                            switch (carrierOrClient.getFenlei()) {
                                case "3":
                                case "12":
                                case "6":
                                case "16":
                                    enterpriseCode = carrierOrClient.getRelevantNumber();
                                    break;
                                default:
                                    enterpriseCode = carrierOrClient.getEnterpriseBianma();
                                    break;
                            }
                        }
                        // These replace the values loaded from fee, so the next save sends the
                        // newly picked record's ids.
                        gsiId = carrierOrClient.getId();
                        gsiLXR = carrierOrClient.getFirm();
                        userType = carrierOrClient.getFenlei();
                    }
                    break;
                case BoxListActivity.xiangmu:
                    tv_xiangmu.setText(data.getStringExtra("data"));
                    // The project's type arrives under the extra key "费用类型" and is sent as XmuType
                    // on save.
                    feeType = data.getStringExtra("费用类型");
                    break;
            }
        }
        // super still runs for every result, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Registers this activity as the click handler for eight views and installs the total
     * recalculation on the three numeric fields.
     */
    private void initOnlcik() {
        tv_zhangkuanleixing.setOnClickListener(this);
        tv_xiangguandanwei.setOnClickListener(this);
        tv_xiangmu.setOnClickListener(this);
        tv_bizhong.setOnClickListener(this);
        tv_danwei.setOnClickListener(this);
        tv_naruhesuan.setOnClickListener(this);
        tv_shifkaipiao.setOnClickListener(this);
        tv_baocun.setOnClickListener(this);
        // The deduction field accepts only digits and a dot and caps typed values at MAX_VALUE.
        InputFilter[] filters = {new CashierInputFilter()};
        et_koudian.setFilters(filters);
        // onTextChanged fires after the text has changed, so each watcher reads all three fields
        // afresh instead of using s. The three watchers are identical, so a formula change must be
        // made in each.
        et_shuliang.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Both price and quantity are needed; if either is empty, the total is cleared.
                if (!TextUtils.isEmpty(et_danjia.getText()) && !TextUtils.isEmpty(et_shuliang.getText().toString().trim())) {
                    try {
                    if (TextUtils.isEmpty(et_koudian.getText().toString())) {
                        // Without a deduction the total is price times quantity, e.g. 12.5 and 4
                        // give "50.00".
                        Double danjia = Double.valueOf(et_danjia.getText().toString()) * (Double.valueOf(et_shuliang.getText().toString()));
                        // BigDecimal(double) keeps the double's exact binary value, and the "0.00"
                        // pattern rounds it to two places. For example, 0.1 × 3 =
                        // 0.30000000000000004 shows as "0.30".
                        BigDecimal bd = new BigDecimal(danjia);
                        DecimalFormat format = new DecimalFormat("0.00");
                        tv_heji.setText(format.format(bd));
                    } else {
                        // The deduction is a percentage taken off, e.g. 12.5 × 4 × (100 − 10) /
                        // 100 = 45, shown as "45.00".
                        Double danjia = Double.valueOf(et_danjia.getText().toString()) * (Double.valueOf(et_shuliang.getText().toString())) * (100 - Double.valueOf(et_koudian.getText().toString())) / 100;
                        BigDecimal bd = new BigDecimal(danjia);
                        DecimalFormat format = new DecimalFormat("0.00");
                        tv_heji.setText(format.format(bd));
                    }
                    } catch (NumberFormatException e) {
                        // Partial input such as a lone "." fails to parse, so the total is blanked
                        // instead of the exception escaping.
                        tv_heji.setText("");
                    }

                } else {
                    tv_heji.setText("");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_danjia.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Same calculation as the quantity watcher, triggered by price edits.
                if (!TextUtils.isEmpty(et_danjia.getText()) && !TextUtils.isEmpty(et_shuliang.getText().toString().trim())) {
                    try {
                    if (TextUtils.isEmpty(et_koudian.getText().toString())) {
                        Double danjia = Double.valueOf(et_danjia.getText().toString()) * (Double.valueOf(et_shuliang.getText().toString()));
                        BigDecimal bd = new BigDecimal(danjia);
                        DecimalFormat format = new DecimalFormat("0.00");
                        tv_heji.setText(format.format(bd));
                    } else {
                        Double danjia = Double.valueOf(et_danjia.getText().toString()) * (Double.valueOf(et_shuliang.getText().toString())) * (100 - Double.valueOf(et_koudian.getText().toString())) / 100;
                        BigDecimal bd = new BigDecimal(danjia);
                        DecimalFormat format = new DecimalFormat("0.00");
                        tv_heji.setText(format.format(bd));
                    }
                    } catch (NumberFormatException e) {
                        tv_heji.setText("");
                    }

                } else {
                    tv_heji.setText("");
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

        et_koudian.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Same calculation, triggered by deduction edits; clearing the deduction falls
                // back to the plain product.
                if (!TextUtils.isEmpty(et_danjia.getText()) && !TextUtils.isEmpty(et_shuliang.getText().toString().trim())) {
                    try {
                    if (TextUtils.isEmpty(et_koudian.getText().toString())) {
                        Double danjia = Double.valueOf(et_danjia.getText().toString()) * (Double.valueOf(et_shuliang.getText().toString()));
                        BigDecimal bd = new BigDecimal(danjia);
                        DecimalFormat format = new DecimalFormat("0.00");
                        tv_heji.setText(format.format(bd));
                    } else {
                        Double danjia = Double.valueOf(et_danjia.getText().toString()) * (Double.valueOf(et_shuliang.getText().toString())) * (100 - Double.valueOf(et_koudian.getText().toString())) / 100;
                        BigDecimal bd = new BigDecimal(danjia);
                        DecimalFormat format = new DecimalFormat("0.00");
                        tv_heji.setText(format.format(bd));
                    }
                    } catch (NumberFormatException e) {
                        tv_heji.setText("");
                    }

                } else {
                    tv_heji.setText("");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Shows a full-width bottom sheet listing the options, and tapping one writes it into tv and
     * closes the sheet. Nothing else records the choice, so save reads it back from the view's
     * text.
     */
    private void setDialog(final TextView tv, List<String> stringList) {
        final Dialog mCameraDialog = new Dialog(tv.getContext(),
                R.style.BottomDialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(
                tv.getContext()).inflate(
                R.layout.lay_select_list_pop, null);
        ListView select_list = (ListView) root.findViewById(R.id.select_list);
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(tv.getContext(), R.layout.lay_list_item, stringList);
        select_list.setAdapter(adapter);
        select_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The picked string replaces the view's text exactly, so it must equal a label
                // that the save tables recognise.
                tv.setText(adapter.getItem(position).toString());
                mCameraDialog.dismiss();

            }
        });
        mCameraDialog.setContentView(root);
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);

        dialogWindow.setWindowAnimations(R.style.dialogstyle); // 添加动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        // The width is the full screen width in pixels.
        lp.width = tv.getContext().getResources().getDisplayMetrics().widthPixels; // 宽度
        // measure(0, 0) measures the root with no constraint, and its height times 8 becomes the
        // window height. For example, a 60 px root gives a 480 px sheet.
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight() * 8;

        lp.alpha = 9.0f; // 透明度

        // The edited attributes take effect only once they are set back on the window, before
        // show.
        dialogWindow.setAttributes(lp);
        mCameraDialog.show();
    }

    /**
     * Inner rather than static because it shows a toast through the activity's mContext. It
     * returns "" to drop the typed text, the replaced slice of dest to refuse the edit, or the
     * typed text to accept it.
     */
    public class CashierInputFilter implements InputFilter {
        Pattern mPattern;

        public CashierInputFilter() {
            // Matches only text made entirely of digits and dots, including the empty string.
            mPattern = Pattern.compile("([0-9]|\\.)*");
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            String sourceText = source.toString();
            String destText = dest.toString();
            // An empty source is a deletion, and returning "" lets it through.
            if (TextUtils.isEmpty(sourceText)) {
                return "";
            }
            Matcher matcher = mPattern.matcher(source);
            // The field already has a dot: non-digit input is dropped, and a source equal to "."
            // returns "".
            if (destText.contains(POINTER)) {
                if (!matcher.matches()) {
                    return "";
                } else {

                    if (POINTER.equals(source)) {
                        return "";
                    }
                }
                int index = destText.indexOf(POINTER);
                // length is how far the edit ends past the dot, and with POINTER_LENGTH 0 any edit
                // ending after it is refused. For example, dest "12." with "5" typed at the end
                // gives 3 − 2 = 1 and is refused, while typing before the dot passes.
                int length = dend - index;
                if (length > POINTER_LENGTH) {
                    return dest.subSequence(dstart, dend);
                }

            } else {
                if (!matcher.matches()) {
                    return "";
                } else {
                    // A dot typed into an empty field is dropped, so a dot cannot be the first
                    // character.
                    if (POINTER.equals(source) && TextUtils.isEmpty(destText)) {
                        return "";
                    }
                }
                // After a lone "0" only a dot may follow, so "05" cannot be formed.
                if (ZERO.equals(destText) && !POINTER.equals(sourceText)) {
                    return "";
                }
            }
            // 判断最大值
            if (Double.parseDouble(destText + sourceText) > MAX_VALUE) {
                // The check appends source to the end of dest whatever the cursor position. For
                // example, dest "99" plus "9" tests 999 and is refused with a toast, while "10"
                // plus "0" gives 100 and passes.
                ToastUtil.showToast(mContext, "最大只能输入" + MAX_VALUE);
                return dest.subSequence(dstart, dend);
            }
            // The typed text is accepted as it is. When a selection is replaced, the typed text
            // takes its place.
            return sourceText;
        }

        /**
         * Inclusive upper bound, compared as a double against the combined text.
         */
        private static final int MAX_VALUE = 100;
        /**
         * Number of characters allowed after the dot, used by the length test in filter.
         */
        private static final int POINTER_LENGTH = 0;

        private static final String POINTER = ".";

        private static final String ZERO = "0";
    }

    /**
     * Sends the fee map through ApiManager.ADDFEE on the io scheduler and delivers the result on
     * the main thread, so the callbacks may touch views.
     */
    public void relaseStstemOrderFee(Map<String, String> map, final ApiCallBack<BaseEntity<ysFeeArrJsonStr>> callBack) {
        ApiManager.ADDFEE(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<ysFeeArrJsonStr>>() {
                    @Override
                    public void call(BaseEntity<ysFeeArrJsonStr> stringBaseEntity) {
                        // Constant.SUCCESS goes to onSucc. The invalid-token code sends the user
                        // to login through AppManager and calls no callback. Any other code goes
                        // to onMessage with the server's message.
                        if (stringBaseEntity.getCode() == Constant.SUCCESS){
                            callBack.onSucc(stringBaseEntity);

                        }else {
                            if (stringBaseEntity.getCode()==Constant.INVOIDTOKEN){
                                AppManager.startLoninHome(stringBaseEntity.getCode());
                            }else {
                                callBack.onMessage(stringBaseEntity.getCode(), stringBaseEntity.getMessage());
                            }

                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any error raised by the request ends in onFail, with no details passed
                        // on.
                        callBack.onFail();
                    }
                });
    }


}
