/*
 * Shows one bill: the header image, name, account, number, time and type come from the launching
 * Intent, and then the order is fetched from the server by its number. bindView fills the views,
 * shows a loading page and calls request. The retry listener calls request again, so both take the
 * same path. queryUserOrderById runs the API call on an IO thread, delivers the result on the main
 * thread, and maps it to onSucc, onMessage or onFail. A successful result is kept in orderMsg, so
 * onClick can open a web page for that order's trade number.
 */
package net.calrolix.playticketbar.calrolix.ocean.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.facebook.drawee.view.SimpleDraweeView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.inter.OnRetryListener;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.FrecsoUtils;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.store.web_view.MainWebViewActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class BillDetailsActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.bill_heading)
    SimpleDraweeView bill_heading;
    @Bind(R.id.bill_type)
    TextView bill_type;
    @Bind(R.id.bill_name)
    TextView bill_name;
    @Bind(R.id.bill_account)
    TextView bill_account;
    @Bind(R.id.bill_no)
    TextView bill_no;
    @Bind(R.id.bill_time)
    TextView bill_time;
    @Bind(R.id.rl_type)
    RelativeLayout rl_type;
    @Bind(R.id.im_right)
    ImageView im_right;
    /**
     * These "" defaults are replaced in bindView by getStringExtra, which returns null for an
     * absent extra.
     */
    String heading = "";
    String name = "";
    String account = "";
    String id;
    String type = "";
    /**
     * Seconds since the epoch. When the "time" extra is absent it is 0.
     */
    int time;
    /**
     * Stays null until a query succeeds. onClick checks this before using it.
     */
    OrderMsg orderMsg;

    @Override
    public void bindView(Bundle savedInstanceState) {
        TitleManager.showDefaultTitle(this, "账单详情");
        // The loading state shows before any data arrives. The same retry listener is passed each
        // time, so the error page can rerun request.
        showExceptionPage(onRetryListener, LoadingState.STATE_LOADING);
        heading = getIntent().getStringExtra("heading");
        name = getIntent().getStringExtra("name");
        account = getIntent().getStringExtra("account");
        id = getIntent().getStringExtra("no");
        time = getIntent().getIntExtra("time", 0);
        type = getIntent().getStringExtra("type");

        FrecsoUtils.loadImage(heading, bill_heading);
        bill_name.setText(name);
        bill_account.setText(account);
        bill_no.setText(id);
        // SimpleDateFormat formats in the device's default time zone. The pattern gives a
        // dot-separated date and a 24-hour time.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        // time is in seconds
        long timeLong = time * 1000L;
        // Example: time 90 becomes 90000 ms before it is formatted.
        String date = simpleDateFormat.format(new Date(timeLong));
        bill_time.setText(date + "");
        bill_type.setText(type);

        // This runs after the Intent values are shown, so a successful reply can overwrite bill_no
        // with the server's order number.
        request();
    }

    private void request() {
        Map<String, String> map = new HashMap<>();
        // The query is sent only for a non-null, non-empty id. Otherwise the user sees a toast
        // and the error page.
        if (id != null && !"".equals(id)) {
            map.put("orderId", id);
            queryUserOrderById(map, new ApiCallBack<OrderMsg>() {
                @Override
                public void onSucc(OrderMsg data) {
                    orderMsg = data;
                    // Only order type 19 shows the arrow and makes the type row clickable. Other
                    // types leave the row as the layout defines it.
                    if (19 == data.getOrderType()) {
                        im_right.setVisibility(View.VISIBLE);
                        rl_type.setOnClickListener(BillDetailsActivity.this);
                    }
                    // The server's orderNo replaces the number taken from the Intent.
                    bill_no.setText(data.getOrderNo());
                    // Swaps the loading page for the content, which already holds the Intent
                    // values.
                    showContentPage();
                }

                @Override
                public void onFail() {
                    ToastUtils.showLong(mContext, "查询失败！");
                    // Both failure paths show the error page with the retry listener, so the user
                    // can query again.
                    showExceptionPage(onRetryListener, LoadingState.STATE_ERROR);
                }

                @Override
                public void onMessage(int code, String message) {
                    ToastUtils.showLong(mContext, "发生了错误！");
                    showExceptionPage(onRetryListener, LoadingState.STATE_ERROR);
                }
            });
        } else {
            // An empty or missing "no" extra never reaches the server. Retrying gives the same
            // result, because id is read only in bindView.
            ToastUtils.showLong(mContext, "订单号为空！");
            showExceptionPage(onRetryListener, LoadingState.STATE_ERROR);
        }
    }


    /**
     * No presenter is used. The request goes straight through ApiManager in this class.
     */
    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_billdetails;
    }

    /**
     * A field initializer, so it exists before bindView passes it to showExceptionPage.
     */
    OnRetryListener onRetryListener = new OnRetryListener() {
        @Override
        public void onRetry() {
            request();
        }
    };

    @Override
    public void onClick(View v) {
        // This local id shadows the order-number field of the same name.
        int id = v.getId();
        if (id == R.id.rl_type) {
            if (orderMsg != null) {
                Intent intent = new Intent(mContext, MainWebViewActivity.class);
                // The link uses the trade number, not the order number, and is passed under the
                // extra key "WqbUrl".
                intent.putExtra("WqbUrl", "http://im.market.example/appInfoMarket?orderId=" + orderMsg.getTradeNo());
                mContext.startActivity(intent);
            }
        }
    }

    /**
     * A reply whose code equals Constant.SUCCESS goes to onSucc with its data. Any other code goes
     * first to Util.requestFail with the code and message, then to onMessage. A null reply or a
     * thrown error goes to Util.requestFail() and then onFail. Because callbacks run on the main
     * thread, they can update views directly.
     */
    public void queryUserOrderById(Map<String, String> map, ApiCallBack<OrderMsg> callBack) {
        ApiManager.queryUserOrderById(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<OrderMsg>>() {
                    @Override
                    public void call(BaseEntity<OrderMsg> entity) {
                        if (null != entity) {
                            if (entity.getCode() == Constant.SUCCESS) {
                                callBack.onSucc(entity.getData());
                            } else {
                                Util.requestFail(entity.getCode(), entity.getMessage());
                                callBack.onMessage(entity.getCode(), entity.getMessage());
                            }
                        } else {
                            Util.requestFail();
                            callBack.onFail();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Util.requestFail();
                        callBack.onFail();
                    }
                });


    }

    /**
     * Holds the reply fields the activity reads: orderNo is displayed, tradeNo builds the web
     * link, and orderType is tested against 19.
     */
    public class OrderMsg {
        String orderNo;
        String tradeNo;
        Short orderType;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getTradeNo() {
            return tradeNo;
        }

        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }

        public Short getOrderType() {
            return orderType;
        }

        public void setOrderType(Short orderType) {
            this.orderType = orderType;
        }
    }
}
