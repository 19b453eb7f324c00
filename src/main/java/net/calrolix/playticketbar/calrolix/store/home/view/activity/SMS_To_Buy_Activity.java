/*
 * Lists the store's SMS packages and creates an order for the one the user picks. bindView
 * registers the screen with AppManager, sets the title, starts loading with getSmSList and wires
 * row taps. getSmSList switches between loading, no-network, error, empty and content pages. Row
 * taps toggle the selected index. The buy button checks that a package is selected and calls
 * buySMS. buySMS posts the order and, on success, opens the payment-choice screen with the
 * returned PayListBean.
 */
package net.calrolix.playticketbar.calrolix.store.home.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.inter.OnRetryListener;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.FrecsoUtils;
import net.calrolix.playticketbar.calrolix.base.utils.MyListView;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.store.home.adapter.SMSBuyAdapter;
import net.calrolix.playticketbar.calrolix.store.home.bean.SmsListBean;
import net.calrolix.playticketbar.calrolix.store.home.model.Store_Model;
import net.calrolix.playticketbar.calrolix.store.pay.bean.PayListBean;
import net.calrolix.playticketbar.calrolix.store.pay.view.Pay_Choice_Way_Activity;

/**
 * 短信营销
 */

public class SMS_To_Buy_Activity extends BaseActivity {

    @Bind(R.id.image_indicator)
    SimpleDraweeView imageIndicator;
    @Bind(R.id.surplusNumber)
    TextView surplusNumber;
    @Bind(R.id.smslist)
    MyListView smslist;
    @Bind(R.id.buy)
    Button buy;

    private SMSBuyAdapter mAdapter;
    /**
     * Index of the selected package in list, or -1 when nothing is selected. It is changed only by
     * row taps.
     */
    private int buyNumber = -1;
    /**
     * Filled from the list response. It is sent as store_id when ordering.
     */
    private String storeId;
    /**
     * A single list instance is cleared and refilled on each successful load, and it is passed to
     * each new adapter.
     */
    private List<SmsListBean.SmsPackageBean> list = new ArrayList<>();

    /**
     * Every exception page gets this retry action. It shows the loading page and reloads;
     * getSmSList sets that loading page again itself.
     */
    private OnRetryListener mOnRetryListener = new OnRetryListener() {
        @Override
        public void onRetry() {
            showExceptionPage(LoadingState.STATE_LOADING, "数据正在加载中...");
            getSmSList();
        }
    };

    @Override
    public int getContentId() {
        return R.layout.activity_sms_to_buy;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        AppManager.addActivityLogin(this);
        TitleManager.showDefaultTitle(this, "短信营销服务");
        getSmSList();
        smslist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the selected row again clears the selection. For example, tap row 2 to
                // select it, tap row 2 again to get -1, then tap row 1 to select row 1.
                if (buyNumber != position) {
                    buyNumber = position;
                } else {
                    buyNumber = -1;
                }
                // Passes the index, possibly -1, to the adapter and redraws the rows.
                mAdapter.selectTrue(buyNumber);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick(R.id.buy)
    public void onClick() {
        // buySMS reads list at buyNumber, so it must not run with -1.
        if (buyNumber == -1) {
            ToastUtils.showShort(this, "请选择套餐后再进行购买！");
            return;
        }
        buySMS();

    }

    private void getSmSList() {
        // The loading page is shown first. Without a network connection it is replaced by the
        // no-network page and no request is made.
        showExceptionPage(LoadingState.STATE_LOADING, "数据正在加载中...");
        if (!NetWorkUtil.isNetWorkConnected(this)) {
            showExceptionPage(LoadingState.STATE_NO_NET, this.getResources().getString(R.string.networkNo));
            return;
        }
        Store_Model.getInstance().getSmSList(new ApiCallBack<SmsListBean>() {
            @Override
            public void onSucc(SmsListBean o) {
                if (o != null) {
                    surplusNumber.setText(o.getStore_sms_num());
                    storeId = o.getStore_id();
                    FrecsoUtils.loadImage(o.getLogo(), imageIndicator);
                    // A null or empty package list shows the empty page, and so does a null
                    // response.
                    if (o.getSms_package() != null && o.getSms_package().size() > 0) {
                        list.clear();
                        list.addAll(o.getSms_package());
                        // A new adapter is created on each successful load.
                        mAdapter = new SMSBuyAdapter(SMS_To_Buy_Activity.this, list);
                        smslist.setAdapter(mAdapter);
                        showContentPage();
                    } else {
                        showExceptionPage(LoadingState.STATE_EMPTY, getResources().getString(R.string.datano));
                    }
                } else {
                    // The empty page is also shown when the response object itself is null.
                    showExceptionPage(LoadingState.STATE_EMPTY, getResources().getString(R.string.datano));
                }
            }

            @Override
            public void onFail() {
                showExceptionPage(LoadingState.STATE_ERROR, getResources().getString(R.string.requestFault));
            }

            @Override
            public void onMessage(int code, String message) {
                showExceptionPage(LoadingState.STATE_ERROR, message);
            }
        });
    }

    /**
     * Attaches the retry listener so every exception page can reload the list.
     */
    private void showExceptionPage(LoadingState state, String msg) {
        showExceptionPage(mOnRetryListener, state, msg);
    }

    //购买短信套餐
    private void buySMS() {
        // The loading dialog is shown before the network check, so the no-network path has to
        // dismiss it.
        LoadManager.showLoad(this, "订单正在生成中");
        if (!NetWorkUtil.isNetWorkConnected(this)) {
            LoadManager.dismissLoad();
            ToastUtils.showShort(this, this.getResources().getString(R.string.networkNo));
            return;
        }
        // The order map uses order_type "2". Both order_money and pay_money take the selected
        // package's pay_money, turned into a string by appending "".
        Map map = new HashMap();
        map.put("store_id", storeId);
        map.put("order_type", "2");
        map.put("order_money", list.get(buyNumber).getPay_money() + "");
        map.put("pay_money", list.get(buyNumber).getPay_money() + "");
        map.put("sms_type", list.get(buyNumber).getSms_type() + "");
        // Every callback dismisses the dialog. onFail and onMessage show nothing further, so the
        // user only sees the dialog close.
        Store_Model.getInstance().addOrder(map, new ApiCallBack<PayListBean>() {
            @Override
            public void onSucc(PayListBean o) {
                LoadManager.dismissLoad();
                if (o != null) {
                    Intent mIntent = new Intent();
                    mIntent.setClass(SMS_To_Buy_Activity.this, Pay_Choice_Way_Activity.class);
                    Bundle bundle = new Bundle();
                    // The payment screen receives the order under the "paylist" key as a
                    // Parcelable.
                    bundle.putParcelable("paylist", o);
                    mIntent.putExtras(bundle);
                    startActivity(mIntent);
                } else {
                    ToastUtils.showShort(SMS_To_Buy_Activity.this, "生成订单失败");
                }

            }

            @Override
            public void onFail() {
                LoadManager.dismissLoad();
            }

            @Override
            public void onMessage(int code, String message) {
                LoadManager.dismissLoad();
            }
        });
    }

}
