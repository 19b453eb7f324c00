/*
 * Collects a new system order from the form's views and posts it. bindView fills the pickers map
 * with each BoxListActivity list type and its view, and wires the listeners. onClick handles the
 * headers, fee buttons and save in its switch, and sends any other view to the map lookup.
 * onActivityResult routes results by request code: 101 and 102 add a fee to yingshouList or
 * yingfuList and redraw both totals, and any other code fills the picker view keyed by it. release
 * reads the views and both fee lists into one JSON object, and releaseSystemOrder posts it and
 * calls back on the main thread.
 */
package net.calrolix.playticketbar.calrolix.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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
import net.calrolix.playticketbar.calrolix.order.bean.CarrierOrClient;
import net.calrolix.playticketbar.calrolix.order.bean.ReturnShipName;
import net.calrolix.playticketbar.calrolix.order.bean.ysFeeArrJsonStr;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 发布系统单: the form of a new system (factory) order, in sections (basic, loading, box list,
 * dispatch, receivable and payable fees, remarks) that fold on a tap of their header. The picked
 * fields open BoxListActivity with their list type and take back its "data" extra; the fees are
 * edited locally in AddCostActivity. Saving needs a client and a box type, then sends the order
 * and its fees as one paramJson to openCdApi.
 */
public class ReleaseSystemOrderActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.ll_jiben)
    LinearLayout ll_jiben;
    @Bind(R.id.tv_jiben)
    TextView tv_jiben;
    @Bind(R.id.tv_zuoxiang)
    TextView tv_zuoxiang;
    @Bind(R.id.ll_zuoxiang)
    LinearLayout ll_zuoxiang;
    @Bind(R.id.tv_xiangdan)
    TextView tv_xiangdan;
    @Bind(R.id.ll_xiangdan)
    LinearLayout ll_xiangdan;
    @Bind(R.id.tv_diaodu)
    TextView tv_diaodu;
    @Bind(R.id.ll_diaodu)
    LinearLayout ll_diaodu;
    @Bind(R.id.tv_yingshou)
    TextView tv_yingshou;
    @Bind(R.id.ll_yingshou)
    LinearLayout ll_yingshou;
    @Bind(R.id.tv_yingfu)
    TextView tv_yingfu;
    @Bind(R.id.ll_yingfu)
    LinearLayout ll_yingfu;
    @Bind(R.id.tv_beizhu)
    TextView tv_beizhu;
    @Bind(R.id.ll_beizhu)
    LinearLayout ll_beizhu;
    @Bind(R.id.weituoren)
    TextView weituoren;
    /**
     * Its text is the first field release requires, and it is sent as orderField3. A pick from the
     * carrierorclient list also fills tv_lianxiren_top.
     */
    @Bind(R.id.tv_client)
    TextView tv_client;
    /**
     * Filled from the "联系人" extra of a client pick, and sent as "client".
     */
    @Bind(R.id.tv_lianxiren_top)
    TextView tv_lianxiren_top;
    @Bind(R.id.tv_lianxifangshi)
    TextView tv_lianxifangshi;
    @Bind(R.id.tv_guanxishuxing)
    TextView tv_guanxishuxing;
    @Bind(R.id.tv_zuoxiangyaodian)
    TextView tv_zuoxiangyaodian;
    /**
     * If this is empty, release sends the text of the label tv_zuoxiangyaodian as "points".
     */
    @Bind(R.id.et_zuoxiangyaodian)
    EditText et_zuoxiangyaodian;
    @Bind(R.id.tv_ship_name)
    TextView tv_ship_name;
    @Bind(R.id.tv_hangci)
    TextView tv_hangci;
    @Bind(R.id.tv_zuoyematou)
    TextView tv_zuoyematou;
    @Bind(R.id.tv_ship_company)
    TextView tv_ship_company;
    @Bind(R.id.tv_jiesuanzhang)
    TextView tv_jiesuanzhang;
    @Bind(R.id.tv_qishigang)
    TextView tv_qishigang;
    @Bind(R.id.tv_zhongzhuanggang)
    TextView tv_zhongzhuanggang;
    @Bind(R.id.tv_mudigang)
    TextView tv_mudigang;
    @Bind(R.id.tv_yigangtongtiaoma)
    TextView tv_yigangtongtiaoma;
    @Bind(R.id.iv_add)
    ImageView iv_add;
    @Bind(R.id.iv_delete)
    ImageView iv_delete;
    @Bind(R.id.iv_image)
    ImageView iv_image;
    @Bind(R.id.iv_xiangdanshangchuan)
    ImageView iv_xiangdanshangchuan;
    @Bind(R.id.iv_xiangdanshanchu)
    ImageView iv_xiangdanshanchu;
    @Bind(R.id.iv_xiangdantupian)
    ImageView iv_xiangdantupian;
    @Bind(R.id.tv_jiedanriqi)
    TextView tv_jiedanriqi;
    /**
     * The second field release requires, sent as "xianggui".
     */
    @Bind(R.id.tv_xianggui)
    TextView tv_xianggui;
    @Bind(R.id.tv_chengyunren)
    TextView tv_chengyunren;
    @Bind(R.id.tv_lianxiren)
    TextView tv_lianxiren;
    @Bind(R.id.tv_siji)
    TextView tv_siji;
    @Bind(R.id.et_shoujihao)
    EditText et_shoujihao;
    @Bind(R.id.tv_chepaihao)
    TextView tv_chepaihao;
    @Bind(R.id.et_baikahao)
    EditText et_baikahao;
    @Bind(R.id.tv_shijitixiangdi)
    TextView tv_shijitixiangdi;
    @Bind(R.id.tv_kehutixiang)
    TextView tv_kehutixiang;
    @Bind(R.id.tv_tixiangshijian)
    TextView tv_tixiangshijian;
    @Bind(R.id.tv_huanxiangdi)
    TextView tv_huanxiangdi;
    @Bind(R.id.tv_jingangdi)
    TextView tv_jingangdi;
    @Bind(R.id.tv_yutianpai)
    TextView tv_yutianpai;
    @Bind(R.id.tv_yutilianxi)
    TextView tv_yutilianxi;
    @Bind(R.id.et_chaozhong)
    EditText et_chaozhong;
    @Bind(R.id.et_daishi)
    EditText et_daishi;
    @Bind(R.id.et_guoye)
    EditText et_guoye;
    @Bind(R.id.tv_luoxiangdidian)
    TextView tv_luoxiangdidian;
    @Bind(R.id.tv_chongjingang)
    TextView tv_chongjingang;
    @Bind(R.id.tv_daoxiangchangdi)
    TextView tv_daoxiangchangdi;
    @Bind(R.id.tv_start_position)
    TextView tv_start_position;
    @Bind(R.id.tv_mendian)
    TextView tv_mendian;
    @Bind(R.id.tv_zuoxiangshijian)
    TextView tv_zuoxiangshijian;
    @Bind(R.id.tv_yewuleixing)
    TextView tv_yewuleixing;
    @Bind(R.id.tv_qrcode_add)
    TextView tv_qrcode_add;
    @Bind(R.id.ll_oqcode)
    LinearLayout ll_oqcode;
    @Bind(R.id.tv_qrcode_delete)
    TextView tv_qrcode_delete;
    @Bind(R.id.tv_chuanqiriqi)
    TextView tv_chuanqiriqi;
    @Bind(R.id.tv_jiafengdi)
    TextView tv_jiafengdi;
    @Bind(R.id.tv_shifotuodan)
    TextView tv_shifotuodan;
    @Bind(R.id.tv_yingshou_add)
    TextView tv_yingshou_add;
    @Bind(R.id.tv_yingshou_delete)
    TextView tv_yingshou_delete;
    @Bind(R.id.ll_yingshou_parent)
    LinearLayout ll_yingshou_parent;
    @Bind(R.id.tv_yingfu_add)
    TextView tv_yingfu_add;
    @Bind(R.id.tv_yingfu_delete)
    TextView tv_yingfu_delete;
    @Bind(R.id.ll_yingfu_parent)
    LinearLayout ll_yingfu_parent;
    @Bind(R.id.et_zuoxianglianxi)
    EditText et_zuoxianglianxi;
    /**
     * Its text is sent twice, as "address" and as "boxAddress".
     */
    @Bind(R.id.et_zuoxiangdizhi)
    EditText et_zuoxiangdizhi;
    @Bind(R.id.et_zuoxiangbeizhu)
    EditText et_zuoxiangbeizhu;
    @Bind(R.id.et_zhuangxianghaoshi)
    EditText et_zhuangxianghaoshi;
    @Bind(R.id.et_waiyunbianhao)
    EditText et_waiyunbianhao;
    @Bind(R.id.tv_jinxiangkaishi)
    TextView tv_jinxiangkaishi;
    @Bind(R.id.tv_jinxiangjieshu)
    TextView tv_jinxiangjieshu;
    @Bind(R.id.tv_yujidigang)
    TextView tv_yujidigang;
    @Bind(R.id.tv_shijidigang)
    TextView tv_shijidigang;
    @Bind(R.id.tv_yujiligang)
    TextView tv_yujiligang;
    @Bind(R.id.tv_shijiligang)
    TextView tv_shijiligang;
    @Bind(R.id.tv_haiguanjieguan)
    TextView tv_haiguanjieguan;
    @Bind(R.id.tv_matoujiedan)
    TextView tv_matoujiedan;
    @Bind(R.id.et_xianghao)
    EditText et_xianghao;
    @Bind(R.id.et_qianfenghao)
    EditText et_qianfenghao;
    @Bind(R.id.tv_xianghaoyanzheng)
    TextView tv_xianghaoyanzheng;
    @Bind(R.id.et_xiangzhong)
    EditText et_xiangzhong;
    @Bind(R.id.et_diaodubeizhu)
    EditText et_diaodubeizhu;
    @Bind(R.id.et_weituobeizhu)
    EditText et_weituobeizhu;
    @Bind(R.id.et_cheduibeizhu)
    EditText et_cheduibeizhu;
    @Bind(R.id.tv_baocun)
    TextView tv_baocun;
    /**
     * Shows the sum that showFees computes from yingshouList; tv_yingfuheji does the same for
     * yingfuList.
     */
    @Bind(R.id.tv_yingshouheji)
    TextView tv_yingshouheji;
    @Bind(R.id.tv_yingfuheji)
    TextView tv_yingfuheji;

    /** Receivable (zktype 1) and payable (zktype 2) fees added on this screen. */
    private final List<ysFeeArrJsonStr> yingshouList = new ArrayList<>();
    /**
     * release joins both lists into one feeArr, with the receivables first.
     */
    private final List<ysFeeArrJsonStr> yingfuList = new ArrayList<>();
    /** Picker views by the BoxListActivity list type they open; the type is also the request code. */
    private final Map<Integer, TextView> pickers = new HashMap<>();
    /**
     * onActivityResult checks these two codes before it looks at the pickers map.
     */
    private static final int REQUEST_YINGSHOU = 101, REQUEST_YINGFU = 102;

    @Override
    public int getContentId() {
        return R.layout.activity_release_system_order;
    }

    @Override
    public BasePresenter getPresenter() {
        // There is no presenter, so the request goes straight through ApiManager in
        // releaseSystemOrder.
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        TitleManager.showDefaultTitle(this, "发布系统单");
        // Each key is both the "type" extra sent to BoxListActivity and the request code, so
        // onActivityResult finds the view to fill from requestCode alone.
        pickers.put(BoxListActivity.xianggui, tv_xianggui);
        pickers.put(BoxListActivity.carrierorclient, tv_client);
        pickers.put(BoxListActivity.shaipName, tv_ship_name);
        pickers.put(BoxListActivity.hangci, tv_hangci);
        pickers.put(BoxListActivity.zuoyematou, tv_zuoyematou);
        pickers.put(BoxListActivity.shipCompany, tv_ship_company);
        pickers.put(BoxListActivity.jiesuanzhang, tv_jiesuanzhang);
        pickers.put(BoxListActivity.qishigang, tv_qishigang);
        pickers.put(BoxListActivity.zhongzhuangang, tv_zhongzhuanggang);
        pickers.put(BoxListActivity.mudigang, tv_mudigang);
        pickers.put(BoxListActivity.chengyunren, tv_chengyunren);
        pickers.put(BoxListActivity.siji, tv_siji);
        pickers.put(BoxListActivity.chepaihao, tv_chepaihao);
        pickers.put(BoxListActivity.shijitixiangdi, tv_shijitixiangdi);
        pickers.put(BoxListActivity.kehutixiangdi, tv_kehutixiang);
        pickers.put(BoxListActivity.huanxiangdi, tv_huanxiangdi);
        pickers.put(BoxListActivity.jingangdi, tv_jingangdi);
        pickers.put(BoxListActivity.yutianpai, tv_yutianpai);
        pickers.put(BoxListActivity.luoxiangdidian, tv_luoxiangdidian);
        pickers.put(BoxListActivity.chongjingang, tv_chongjingang);
        pickers.put(BoxListActivity.daoxiangchangdi, tv_daoxiangchangdi);
        // Listeners are set from the map, so every picker falls through the switch to the lookup
        // at the end of onClick.
        for (TextView picker : pickers.values()) {
            picker.setOnClickListener(this);
        }
        // These ids are the cases of the switch in onClick, and each case returns before the
        // picker lookup.
        View[] clickable = {tv_jiben, tv_zuoxiang, tv_xiangdan, tv_diaodu, tv_yingshou, tv_yingfu, tv_beizhu,
                tv_yingshou_add, tv_yingshou_delete, tv_yingfu_add, tv_yingfu_delete, tv_baocun};
        for (View view : clickable) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A section header folds its section: activated means folded.
            case R.id.tv_jiben:
                fold(tv_jiben, ll_jiben);
                return;
            case R.id.tv_zuoxiang:
                fold(tv_zuoxiang, ll_zuoxiang);
                return;
            case R.id.tv_xiangdan:
                fold(tv_xiangdan, ll_xiangdan);
                return;
            case R.id.tv_diaodu:
                fold(tv_diaodu, ll_diaodu);
                return;
            case R.id.tv_yingshou:
                fold(tv_yingshou, ll_yingshou);
                return;
            case R.id.tv_yingfu:
                fold(tv_yingfu, ll_yingfu);
                return;
            case R.id.tv_beizhu:
                fold(tv_beizhu, ll_beizhu);
                return;
            case R.id.tv_yingshou_add:
                // Passes account type 1 for receivables and 2 for payables. The zktype of the
                // returned fee still decides which list it joins.
                addFee(1, REQUEST_YINGSHOU);
                return;
            case R.id.tv_yingfu_add:
                addFee(2, REQUEST_YINGFU);
                return;
            // The delete buttons drop the last fee of their list.
            case R.id.tv_yingshou_delete:
                // The guard stops remove from throwing on an empty list. The total is then
                // recomputed from the fees that remain.
                if (yingshouList.size() > 0) {
                    yingshouList.remove(yingshouList.size() - 1);
                    showFees(yingshouList, ll_yingshou_parent, tv_yingshouheji);
                }
                return;
            case R.id.tv_yingfu_delete:
                if (yingfuList.size() > 0) {
                    yingfuList.remove(yingfuList.size() - 1);
                    showFees(yingfuList, ll_yingfu_parent, tv_yingfuheji);
                }
                return;
            case R.id.tv_baocun:
                release();
                return;
        }
        // Compares views by identity across the 21 entries. A view that is not in the map does
        // nothing.
        for (Map.Entry<Integer, TextView> entry : pickers.entrySet()) {
            if (entry.getValue() == v) {
                Intent intent = new Intent(mContext, BoxListActivity.class);
                intent.putExtra("type", entry.getKey());
                // The list type doubles as the request code.
                startActivityForResult(intent, entry.getKey());
                return;
            }
        }
    }

    private void fold(TextView header, LinearLayout section) {
        // Toggles activated and then reads it back. The first tap activates the header and hides
        // the section with GONE, so its space collapses; the second tap shows it again.
        header.setActivated(!header.isActivated());
        section.setVisibility(header.isActivated() ? View.GONE : View.VISIBLE);
    }

    /** Opens the fee form in local mode (xiugai 2): the fee comes back without being saved. */
    private void addFee(int zhangkuanleixing, int requestCode) {
        Intent intent = new Intent(mContext, AddCostActivity.class);
        intent.putExtra("zhangkuanleixing", zhangkuanleixing);
        // onActivityResult matches on the request code, not on the account type.
        intent.putExtra("xiugai", 2);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no Intent is ignored. Returning here also skips the picker branch.
        if (data == null) {
            return;
        }
        // A fee result counts only with RESULT_OK and one of the two fee request codes.
        if (resultCode == Activity.RESULT_OK && (requestCode == REQUEST_YINGSHOU || requestCode == REQUEST_YINGFU)) {
            // The fee goes to the list of its own account type, whichever button opened the form.
            ysFeeArrJsonStr fee = (ysFeeArrJsonStr) data.getSerializableExtra("fee");
            if (fee != null) {
                ("2".equals(fee.getZktype()) ? yingfuList : yingshouList).add(fee);
                // Both totals are redrawn, because the fee may have gone to either list.
                showFees(yingshouList, ll_yingshou_parent, tv_yingshouheji);
                showFees(yingfuList, ll_yingfu_parent, tv_yingfuheji);
            }
            return;
        }
        // BoxListActivity answers every pick with result code 66.
        TextView picker = pickers.get(requestCode);
        if (resultCode == 66 && picker != null) {
            // The plain "data" text is set first, and it stays when no "object" extra comes back.
            picker.setText(data.getStringExtra("data"));
            // The ship, voyage, carrier, driver and plate picks answer the whole row under "object".
            Object picked = data.getSerializableExtra("object");
            if (picked instanceof ReturnShipName) {
                ReturnShipName ship = (ReturnShipName) picked;
                // A pick from the hangci list shows the outbound voyage; any other ship pick shows
                // the English vessel name.
                picker.setText(requestCode == BoxListActivity.hangci ? ship.getVoyageOut() : ship.getVesselEname());
            } else if (picked instanceof CarrierOrClient) {
                CarrierOrClient firm = (CarrierOrClient) picked;
                // A siji pick shows the name, a chepaihao pick the value of getCartou, and any
                // other firm pick the firm.
                picker.setText(requestCode == BoxListActivity.siji ? firm.getName()
                        : requestCode == BoxListActivity.chepaihao ? firm.getCartou() : firm.getFirm());
            }
            if (requestCode == BoxListActivity.carrierorclient) {
                tv_lianxiren_top.setText(data.getStringExtra("联系人"));
            }
        }
    }

    /** One line per fee (item and total) under the section, and the sum of the totals. */
    private void showFees(List<ysFeeArrJsonStr> fees, LinearLayout parent, TextView total) {
        // Rebuilds every line from scratch, so an added fee and a deleted fee are drawn the same
        // way.
        parent.removeAllViews();
        // BigDecimal keeps the sum exact: "10.10" plus "0.20" gives "10.30", with no binary
        // rounding.
        BigDecimal sum = BigDecimal.ZERO;
        for (ysFeeArrJsonStr fee : fees) {
            TextView line = new TextView(mContext);
            line.setText(fee.getXmu() + "  " + fee.getHeji());
            parent.addView(line);
            try {
                // new BigDecimal throws on null or non-numeric text. For example, totals of
                // "12.5", "abc" and "3" sum to 15.5.
                sum = sum.add(new BigDecimal(fee.getHeji()));
            } catch (Exception e) {
                // A fee without a numeric total adds nothing.
            }
        }
        // toPlainString avoids exponent form, so a sum of 1E+3 shows as 1000.
        total.setText(sum.toPlainString());
    }

    private static String text(TextView view) {
        // Trimmed, so a field holding only spaces counts as empty in the checks in release.
        return view.getText().toString().trim();
    }

    private void release() {
        // The client is checked first and the box type second. The first one missing shows its
        // toast and stops the save.
        if (TextUtils.isEmpty(text(tv_client))) {
            ToastUtils.showLong(mContext, "请选择委托方");
            return;
        }
        if (TextUtils.isEmpty(text(tv_xianggui))) {
            ToastUtils.showLong(mContext, "请选择箱型箱量");
            return;
        }
        // Every other field goes in as trimmed text, empty strings included, and none of them is
        // checked.
        JsonObject json = new JsonObject();
        json.addProperty("orderField3", text(tv_client));
        json.addProperty("client", text(tv_lianxiren_top));
        json.addProperty("cphone", text(tv_lianxifangshi));
        json.addProperty("imports", text(tv_yewuleixing));
        json.addProperty("xianggui", text(tv_xianggui));
        json.addProperty("shipName", text(tv_ship_name));
        json.addProperty("evoyage", text(tv_hangci));
        json.addProperty("inportarea", text(tv_zuoyematou));
        json.addProperty("points", TextUtils.isEmpty(text(et_zuoxiangyaodian)) ? text(tv_zuoxiangyaodian) : text(et_zuoxiangyaodian));
        json.addProperty("qu", text(tv_mendian));
        json.addProperty("address", text(et_zuoxiangdizhi));
        json.addProperty("boxAddress", text(et_zuoxiangdizhi));
        json.addProperty("startAreaName", text(tv_start_position));
        json.addProperty("bcontacts", text(et_zuoxianglianxi));
        json.addProperty("packingRemarks", text(et_zuoxiangbeizhu));
        json.addProperty("carrer", text(tv_chengyunren));
        json.addProperty("caContact", text(tv_lianxiren));
        json.addProperty("sijiName", text(tv_siji));
        json.addProperty("sijiMobile", text(et_shoujihao));
        json.addProperty("orderField10", text(tv_chepaihao));
        json.addProperty("card1", text(et_baikahao));
        json.addProperty("boxarea", text(tv_shijitixiangdi));
        json.addProperty("customerSuitcases", text(tv_kehutixiang));
        json.addProperty("returnboxarea", text(tv_huanxiangdi));
        json.addProperty("chaozhong", text(et_chaozhong));
        json.addProperty("daishi", text(et_daishi));
        json.addProperty("guoye", text(et_guoye));
        json.addProperty("wybh", text(et_waiyunbianhao));
        json.addProperty("boxNum", text(et_xianghao));
        json.addProperty("seal", text(et_qianfenghao));
        json.addProperty("ygtNumber", text(tv_yigangtongtiaoma));
        json.addProperty("diaoduremark", text(et_diaodubeizhu));
        // Copies into a new list, so the two member lists are left unchanged.
        List<ysFeeArrJsonStr> fees = new ArrayList<>(yingshouList);
        fees.addAll(yingfuList);
        // Gson turns the fee beans into a JSON array under "feeArr", inside the same object that
        // is sent as paramJson.
        json.add("feeArr", new Gson().toJsonTree(fees));

        // Sent as form values: userId, _method "1", _methodType "post", and the whole order as one
        // JSON string.
        Map<String, String> map = new HashMap<>();
        // The bound system user's id wins over the app user's, as in the other system-order requests.
        if (UserManager.getSysUserBindApp() != null) {
            map.put("userId", UserManager.getSysUserBindApp().getUserId());
        } else {
            map.put("userId", UserManager.getInstance().getUserId());
        }
        map.put("_method", "1");
        map.put("_methodType", "post");
        map.put("paramJson", json.toString());
        // Each of the three callbacks dismisses this loader.
        LoadManager.showLoad(this, "发布中...");
        releaseSystemOrder(map, new ApiCallBack<BaseEntity<Object>>() {
            @Override
            public void onSucc(BaseEntity<Object> data) {
                LoadManager.dismissLoad();
                ToastUtils.showLong(mContext, "发布成功");
                // RESULT_OK tells the opening screen that an order was published, and finish
                // closes the form.
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onFail() {
                LoadManager.dismissLoad();
                ToastUtils.showLong(mContext, "发布失败");
            }

            @Override
            public void onMessage(int code, String message) {
                LoadManager.dismissLoad();
                // Shows the server's message as it is, for any code other than success or token
                // expiry.
                ToastUtils.showLong(mContext, message);
            }
        });
    }

    /**
     * 1000 calls onSucc, 1004 opens login with no callback, other codes go to onMessage and a thrown
     * error to onFail.
     */
    public void releaseSystemOrder(Map<String, String> map, final ApiCallBack<BaseEntity<Object>> callBack) {
        // The request runs on the io scheduler, and its result is handled on the main thread,
        // where the callbacks touch views and toasts.
        ApiManager.RELEASESYSTEMORDER(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<Object>>() {
                    @Override
                    public void call(BaseEntity<Object> baseEntity) {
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
                        // Network and parsing errors end here, and the throwable is not passed on.
                        callBack.onFail();
                    }
                });
    }
}
