/*
 * Loads one system order, fills the detail form with it and saves a subset of its editable fields.
 * getData posts ordersId through ApiManager.getSystemOrderDetail with parameters built by request.
 * On success, show keeps the order in the order field, copies its values into the views and passes
 * it to the host activity's init. Header taps toggle their sections, and tv_baocun runs save,
 * which does nothing until show has stored an order. Both requests go through subscribe, which
 * runs them on the io scheduler, delivers on the main thread and routes each answer code to the
 * matching ApiCallBack method.
 */
package net.calrolix.playticketbar.calrolix.order.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseFragment;
import net.calrolix.playticketbar.calrolix.order.activity.OrderDetailMoreActivity;
import net.calrolix.playticketbar.calrolix.order.bean.orderJsonStr;
import net.calrolix.playticketbar.calrolix.order.bean.returnSystemOrderJsonStr;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 详单 tab of OrderDetailMoreActivity: loads the system order by its id, shows it in the form's
 * sections (which fold on a tap of their header) and hands the loaded order to the host, whose
 * flow and cost tabs work from it. tv_baocun saves the edited remarks and box data.
 */
public class OrderDetailFragment extends BaseFragment implements View.OnClickListener {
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
    @Bind(R.id.iv_add)
    ImageView iv_add;
    @Bind(R.id.iv_delete)
    ImageView iv_delete;
    @Bind(R.id.iv_image)
    ImageView iv_image;
    @Bind(R.id.et_zuoxiangyaodian)
    EditText et_zuoxiangyaodian;
    @Bind(R.id.tv_zuoxiangyaodian)
    TextView tv_zuoxiangyaodian;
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
    @Bind(R.id.tv_tixiangshijian)
    TextView tv_tixiangshijian;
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
    @Bind(R.id.tv_yewudanhao)
    TextView tv_yewudanhao;
    @Bind(R.id.tv_jiedanriqi)
    TextView tv_jiedanriqi;
    @Bind(R.id.weituoren)
    TextView weituoren;
    @Bind(R.id.tv_client)
    TextView tv_client;
    @Bind(R.id.tv_lianxiren_top)
    TextView tv_lianxiren_top;
    @Bind(R.id.tv_lianxifangshi)
    TextView tv_lianxifangshi;
    @Bind(R.id.tv_guanxishuxing)
    TextView tv_guanxishuxing;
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
    @Bind(R.id.iv_xiangdanshangchuan)
    ImageView iv_xiangdanshangchuan;
    @Bind(R.id.iv_xiangdanshanchu)
    ImageView iv_xiangdanshanchu;
    @Bind(R.id.iv_xiangdantupian)
    ImageView iv_xiangdantupian;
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
    @Bind(R.id.et_zuoxianglianxi)
    EditText et_zuoxianglianxi;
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
    @Bind(R.id.tv_yingshouheji)
    TextView tv_yingshouheji;
    @Bind(R.id.tv_yingfuheji)
    TextView tv_yingfuheji;

    /** Set by the host before the page is bound. */
    private String orderId = "";
    /**
     * The order from the last successful load; it is null before that, which is how save() knows
     * there is nothing to send. Only its id is read back, since the edited values come from the
     * views.
     */
    private orderJsonStr order;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public int getContentId() {
        return R.layout.fragment_order_detail;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // The seven section headers and the save button share one listener; onClick tells them
        // apart by view id.
        View[] clickable = {tv_jiben, tv_zuoxiang, tv_xiangdan, tv_diaodu, tv_yingshou, tv_yingfu, tv_beizhu, tv_baocun};
        for (View view : clickable) {
            view.setOnClickListener(this);
        }
        // Loaded once per binding; nothing in this class reloads when the tab becomes visible
        // again.
        getData();
    }

    /** The bound system user's id wins over the app user's, as in the other system-order requests. */
    private static String userId() {
        return UserManager.getSysUserBindApp() != null ? UserManager.getSysUserBindApp().getUserId()
                : UserManager.getInstance().getUserId();
    }

    /**
     * Wraps a JSON body in the parameters the order-detail call takes: userId, _method,
     * _methodType fixed to post, and the body serialized as the paramJson string. For example,
     * method "2" with {ordersId:"A1"} gives paramJson {"ordersId":"A1"}.
     */
    private Map<String, String> request(String method, JsonObject json) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId());
        map.put("_method", method);
        map.put("_methodType", "post");
        // paramJson carries the JSON as text, not as a nested object, since every value in the map
        // is a String.
        map.put("paramJson", json.toString());
        return map;
    }

    private void getData() {
        JsonObject json = new JsonObject();
        // TextUtils.isEmpty covers both null and "", so the key is always present, holding "" when
        // no id was set.
        json.addProperty("ordersId", TextUtils.isEmpty(orderId) ? "" : orderId);
        // Each callback method below dismisses this dialog first.
        LoadManager.showLoad(getActivity(), "加载中");
        subscribe(ApiManager.getSystemOrderDetail(request("2", json)), new ApiCallBack<BaseEntity<returnSystemOrderJsonStr>>() {
            @Override
            public void onSucc(BaseEntity<returnSystemOrderJsonStr> data) {
                LoadManager.dismissLoad();
                // Both the wrapper and the order inside it must be present; otherwise the form
                // keeps what it showed before.
                if (data.getData() != null && data.getData().getData() != null) {
                    show(data.getData().getData());
                }
            }

            @Override
            public void onFail() {
                LoadManager.dismissLoad();
                // Reached for errors the observable emits, not for non-success codes, which go to
                // onMessage.
                ToastUtils.showLong(getActivity(), "加载失败");
            }

            @Override
            public void onMessage(int code, String message) {
                LoadManager.dismissLoad();
                // Shows the server's message for a code other than success or invalid token.
                ToastUtils.showLong(getActivity(), message);
            }
        });
    }

    private void show(orderJsonStr json) {
        // Stored before any view is filled, so from now on save() uses this order's id.
        order = json;
        // The id shown here is the one save() later sends as "id".
        tv_yewudanhao.setText(json.getId());
        // orderField3 goes to tv_client and client goes to the contact line, so the screen label
        // follows this mapping rather than the getter names.
        tv_client.setText(json.getOrderField3());
        tv_lianxiren_top.setText(json.getClient());
        tv_lianxifangshi.setText(json.getCphone());
        tv_yewuleixing.setText(json.getImports());
        tv_xianggui.setText(json.getXianggui());
        tv_ship_name.setText(json.getShipName());
        tv_hangci.setText(json.getEvoyage());
        tv_zuoyematou.setText(json.getInportarea());
        // points fills a TextView, so unlike the address and contact fields below it cannot be
        // edited and is not saved.
        tv_zuoxiangyaodian.setText(json.getPoints());
        tv_yigangtongtiaoma.setText(json.getYgtNumber());
        tv_mendian.setText(json.getQu());
        // Each of the twelve EditTexts filled in this method is read back by save() under the key
        // of the field it came from, so a field added to one list needs adding to the other.
        et_zuoxiangdizhi.setText(json.getAddress());
        et_zuoxianglianxi.setText(json.getBcontacts());
        et_zuoxiangbeizhu.setText(json.getPackingRemarks());
        tv_chengyunren.setText(json.getCarrer());
        tv_lianxiren.setText(json.getCaContact());
        tv_siji.setText(json.getSijiName());
        et_shoujihao.setText(json.getSijiMobile());
        et_baikahao.setText(json.getCard1());
        tv_shijitixiangdi.setText(json.getBoxarea());
        tv_kehutixiang.setText(json.getCustomerSuitcases());
        tv_huanxiangdi.setText(json.getReturnboxarea());
        et_chaozhong.setText(json.getChaozhong());
        et_daishi.setText(json.getDaishi());
        et_guoye.setText(json.getGuoye());
        et_waiyunbianhao.setText(json.getWybh());
        et_xianghao.setText(json.getBoxNum());
        et_qianfenghao.setText(json.getSeal());
        et_diaodubeizhu.setText(json.getDiaoduremark());
        // The flow and cost tabs read the order from the host.
        if (getActivity() instanceof OrderDetailMoreActivity) {
            ((OrderDetailMoreActivity) getActivity()).init(json);
        }
    }

    @Override
    public void onClick(View v) {
        // A view id not in this list does nothing; only the eight registered views reach here.
        switch (v.getId()) {
            case R.id.tv_jiben:
                fold(tv_jiben, ll_jiben);
                break;
            case R.id.tv_zuoxiang:
                fold(tv_zuoxiang, ll_zuoxiang);
                break;
            case R.id.tv_xiangdan:
                fold(tv_xiangdan, ll_xiangdan);
                break;
            case R.id.tv_diaodu:
                fold(tv_diaodu, ll_diaodu);
                break;
            case R.id.tv_yingshou:
                fold(tv_yingshou, ll_yingshou);
                break;
            case R.id.tv_yingfu:
                fold(tv_yingfu, ll_yingfu);
                break;
            case R.id.tv_beizhu:
                fold(tv_beizhu, ll_beizhu);
                break;
            case R.id.tv_baocun:
                save();
                break;
        }
    }

    /** Activated means folded. */
    private void fold(TextView header, LinearLayout section) {
        // The fold state lives on the header's activated flag, not in a field: the first tap folds
        // the section (GONE), and the next shows it again.
        header.setActivated(!header.isActivated());
        // Visibility is read back from the flag just set, so the two cannot drift apart.
        section.setVisibility(header.isActivated() ? View.GONE : View.VISIBLE);
    }

    /** Saves the editable fields of the loaded order; nothing is sent before it has loaded. */
    private void save() {
        if (order == null) {
            return;
        }
        // Only the id comes from the loaded order; every other value is the trimmed current text
        // of its view, so a cleared field is sent as "" rather than left out.
        JsonObject json = new JsonObject();
        json.addProperty("id", order.getId());
        json.addProperty("address", et_zuoxiangdizhi.getText().toString().trim());
        json.addProperty("bcontacts", et_zuoxianglianxi.getText().toString().trim());
        json.addProperty("packingRemarks", et_zuoxiangbeizhu.getText().toString().trim());
        json.addProperty("sijiMobile", et_shoujihao.getText().toString().trim());
        json.addProperty("card1", et_baikahao.getText().toString().trim());
        json.addProperty("chaozhong", et_chaozhong.getText().toString().trim());
        json.addProperty("daishi", et_daishi.getText().toString().trim());
        json.addProperty("guoye", et_guoye.getText().toString().trim());
        json.addProperty("wybh", et_waiyunbianhao.getText().toString().trim());
        json.addProperty("boxNum", et_xianghao.getText().toString().trim());
        json.addProperty("seal", et_qianfenghao.getText().toString().trim());
        json.addProperty("diaoduremark", et_diaodubeizhu.getText().toString().trim());
        // Unlike request(), this map carries only userId and paramJson, without _method or
        // _methodType.
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId());
        map.put("paramJson", json.toString());
        LoadManager.showLoad(getActivity(), "保存中");
        // After a successful save the order is not reloaded: the form keeps the edited text, and
        // order keeps the values from the last load.
        subscribe(ApiManager.SAVESYSTEMORDER(map), new ApiCallBack<BaseEntity<Object>>() {
            @Override
            public void onSucc(BaseEntity<Object> data) {
                LoadManager.dismissLoad();
                // Success only shows a message; nothing tells the host that the order changed.
                ToastUtils.showLong(getActivity(), "保存成功");
            }

            @Override
            public void onFail() {
                LoadManager.dismissLoad();
                ToastUtils.showLong(getActivity(), "保存失败");
            }

            @Override
            public void onMessage(int code, String message) {
                LoadManager.dismissLoad();
                ToastUtils.showLong(getActivity(), message);
            }
        });
    }

    /**
     * 1000 calls onSucc, 1004 opens login with no callback, other codes go to onMessage and a thrown
     * error to onFail.
     */
    private <T> void subscribe(rx.Observable<BaseEntity<T>> observable, final ApiCallBack<BaseEntity<T>> callBack) {
        // Work runs on the io scheduler and the answer arrives on the main thread, so callbacks
        // can touch views directly.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<T>>() {
                    @Override
                    public void call(BaseEntity<T> baseEntity) {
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
                        // Any error the observable emits ends here; the Throwable itself is not
                        // passed on.
                        callBack.onFail();
                    }
                });
    }
}
