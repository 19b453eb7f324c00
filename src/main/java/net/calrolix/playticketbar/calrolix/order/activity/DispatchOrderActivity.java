/*
 * Runs the dispatch form for one order. It shows the order's parties from the intent's "object"
 * extra and lets the user pick a driver through `BoxListActivity` for a result. It checks three
 * fields, then posts the dispatch and finishes with result 77 on success. `initData` and
 * `onActivityResult` fill shared fields that `releaseDiaoDu` later reads into the request. Those
 * fields are the driver id, `userFenleiCheng` and `enterpriseBianmaChen`. `bindView` must run
 * first, since it registers the click listeners and loads the order.
 */
package net.calrolix.playticketbar.calrolix.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.order.bean.CarrierOrClient;
import net.calrolix.playticketbar.calrolix.order.bean.orderJsonStr;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class DispatchOrderActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tv_zuoxiangsiji)
    TextView tv_zuoxiangsiji;
    @Bind(R.id.et_chepaihao)
    EditText et_chepaihao;
    @Bind(R.id.et_sijishouji)
    EditText et_sijishouji;
    @Bind(R.id.tv_weituofang)
    TextView tv_weituofang;
    @Bind(R.id.tv_weituolianxiren)
    TextView tv_weituolianxiren;
    @Bind(R.id.tv_weituolianxishouji)
    TextView tv_weituolianxishouji;
    @Bind(R.id.tv_chengyunren)
    TextView tv_chengyunren;
    @Bind(R.id.tv_chengyunrenlianxi)
    TextView tv_chengyunrenlianxi;
    @Bind(R.id.et_baikahao)
    EditText et_baikahao;
    @Bind(R.id.tv_mendian)
    TextView tv_mendian;
    @Bind(R.id.tv_baocun)
    TextView tv_baocun;

    /**
     * Null when the intent carries no "object" extra. The read-only party fields then stay blank.
     */
    private orderJsonStr orderJsonStr;
    private String userFenleiCheng = "";//司机分类
    private String enterpriseBianmaChen = "";//公司编码
    /**
     * Stays empty until a driver is picked. In this class only `onActivityResult` sets it.
     */
    private String sijiId = "";
    /**
     * Null when the intent has no "orderId" extra. It is sent as "ordersId" in the request.
     */
    private String orderId = "";


    @Override
    public int getContentId() {
        return R.layout.activity_dispatch_order;
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter is used. The network call goes straight through `ApiManager` in
        // `DiaoduOrder`.
        return null;
    }

    @Override
    public void onClick(View v) {

        // Only the two views registered in `initOnclick` reach this switch.
        switch (v.getId()) {
            case R.id.tv_zuoxiangsiji:
                Intent intent = new Intent(mContext, BoxListActivity.class);
                // The same constant serves as the "type" extra and the request code.
                // `onActivityResult` matches on that request code.
                intent.putExtra("type", BoxListActivity.siji);
                startActivityForResult(intent, BoxListActivity.siji);
                break;
            case R.id.tv_baocun:
                // The checks run in order, and the first empty field shows its toast and returns,
                // so nothing is sent. In this class the driver name view is filled only by a
                // driver pick, so this check also means a pick happened. `et_baikahao` is not
                // checked and may be sent empty.
                if (TextUtils.isEmpty(tv_zuoxiangsiji.getText().toString())) {
                    ToastUtils.showLong(mContext, "未选择做箱司机");
                    return;
                }
                if (TextUtils.isEmpty(et_chepaihao.getText().toString())) {
                    ToastUtils.showLong(mContext, "未输入车牌号");
                    return;
                }
                if (TextUtils.isEmpty(et_sijishouji.getText().toString())) {
                    ToastUtils.showLong(mContext, "未输入司机手机");
                    return;
                }
                releaseDiaoDu();
                break;
        }

    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        TitleManager.showDefaultTitle(this, "调度");
        // The cast class is fully qualified because the field `orderJsonStr` shadows the simple
        // type name inside this class.
        orderJsonStr = (net.calrolix.playticketbar.calrolix.order.bean.orderJsonStr) getIntent().getSerializableExtra("object");
        orderId = getIntent().getStringExtra("orderId");
        initOnclick();
        // Guarding here keeps `initData` from calling getters on a null order.
        if (orderJsonStr != null)
            initData();
    }

    private void initData() {
        tv_weituofang.setText(orderJsonStr.getOrderField3());//委托人
        tv_weituolianxiren.setText(orderJsonStr.getClient());//委托联系人
        tv_weituolianxishouji.setText(orderJsonStr.getCphone());//委托人手机
        tv_chengyunren.setText(orderJsonStr.getCarrer());//承运人
        tv_chengyunrenlianxi.setText(orderJsonStr.getCaContact());//承运人联系人
        tv_mendian.setText(orderJsonStr.getQu());//门店
        // Starts as the order's value and is replaced if a driver is picked later.
        // `enterpriseBianmaChen` has no order value and stays "" without a pick.
        userFenleiCheng = orderJsonStr.getUserFenleiCheng();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 66 from the driver picker counts. Any other result, such as backing
        // out, leaves the form unchanged.
        if (66 == resultCode && requestCode == BoxListActivity.siji) {
            CarrierOrClient driver = (CarrierOrClient) data.getSerializableExtra("object");
            // A result with no driver object is ignored and keeps any earlier pick.
            if (driver == null) return;
            tv_zuoxiangsiji.setText(driver.getName());
            et_chepaihao.setText(driver.getCartou());
            et_sijishouji.setText(driver.getMobile());
            et_baikahao.setText(driver.getCard1());
            userFenleiCheng = driver.getFenleiZhi();
            sijiId = driver.getId();//司机id
            enterpriseBianmaChen = driver.getEnterpriseBianma();//公司编码
        }

    }


    private void releaseDiaoDu() {

        // These values become a JSON string sent as the single "paramJson" form field. The text
        // fields are trimmed, so "  AB123 " goes out as "AB123".
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("ordersId", orderId);
        // A bound system user's id is used first. Otherwise the logged-in user's id is used. The
        // same choice is repeated for the outer map.
        if (UserManager.getSysUserBindApp() != null) {
            jsonObject.addProperty("userId", UserManager.getSysUserBindApp().getUserId());
        } else {
            jsonObject.addProperty("userId", UserManager.getInstance().getUserId());
        }
        jsonObject.addProperty("tagType", "1");
        jsonObject.addProperty("_sijiName", tv_zuoxiangsiji.getText().toString().trim());
        jsonObject.addProperty("_sijiId", sijiId);
        jsonObject.addProperty("_sijiMobile", et_sijishouji.getText().toString().trim());
        jsonObject.addProperty("_orderField10", et_chepaihao.getText().toString().trim());
        jsonObject.addProperty("_card1", et_baikahao.getText().toString().trim());
        //司机分类
        jsonObject.addProperty("_userFenleiCheng", userFenleiCheng);
        //公司编码
        jsonObject.addProperty("_enterpriseBianmaChen", enterpriseBianmaChen);
        jsonObject.addProperty("chiFenlei", "1");

        // This outer map carries the method selector "7", the "post" method type and the
        // serialized JSON.
        Map<String, String> searchItem = new HashMap<>();
        if (UserManager.getSysUserBindApp() != null) {
            searchItem.put("userId", UserManager.getSysUserBindApp().getUserId());
        } else {
            searchItem.put("userId", UserManager.getInstance().getUserId());
        }
        searchItem.put("_method", "7");
        searchItem.put("_methodType", "post");
        searchItem.put("paramJson", jsonObject.toString());

        // The loading dialog is shown before the request. The success, failure and message
        // callbacks each dismiss it.
        LoadManager.showLoad(this, "调度中...");
        DiaoduOrder(searchItem, new ApiCallBack<BaseEntity<Object>>() {
            @Override
            public void onSucc(BaseEntity<Object> data) {
                LoadManager.dismissLoad();
                ToastUtils.showLong(DispatchOrderActivity.this, "调度成功");
                // Result 77 tells the calling screen that the dispatch succeeded before this
                // screen closes.
                setResult(77);
                finish();
            }

            @Override
            public void onFail() {
                LoadManager.dismissLoad();
                ToastUtils.showLong(DispatchOrderActivity.this, "调度失败");
            }

            @Override
            public void onMessage(int status, String msg) {
                LoadManager.dismissLoad();
                ToastUtils.showLong(DispatchOrderActivity.this, msg);
            }
        });
    }

    private void initOnclick() {
        tv_zuoxiangsiji.setOnClickListener(this);
        tv_baocun.setOnClickListener(this);
    }

    /**
     * 调度订单
     */
    public void DiaoduOrder(Map<String, String> searchItem, ApiCallBack<BaseEntity<Object>> back) {
        // The request runs on the IO scheduler. Results are delivered on the main thread, so the
        // callbacks can touch views and show toasts.
        ApiManager.DiaoDu(searchItem)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<Object>>() {
                    @Override
                    public void call(BaseEntity<Object> baseEntity) {
                        // The three branches are these. `Constant.SUCCESS` goes to `onSucc`.
                        // `Constant.INVOIDTOKEN` goes to the login flow with no callback. Any
                        // other code passes its message to `onMessage`.
                        if (baseEntity.getCode() == Constant.SUCCESS) {
                            back.onSucc(baseEntity);
                        } else if (baseEntity.getCode() == Constant.INVOIDTOKEN) {
                            AppManager.startLoninHome(baseEntity.getCode());
                        } else {
                            back.onMessage(baseEntity.getCode(), baseEntity.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any error in the stream, such as a network exception, reaches `onFail`
                        // with no detail.
                        back.onFail();
                    }
                });
    }

}
