/*
 * Shows one empty-car order fetched from the server and lets the user share it. bindView sets the
 * title, wires the clicks, and reads the "id" extra. When that id is non-empty, it requests the
 * order with the current user's id; on success, showData fills the views and the order is kept in
 * orderById. The share image in the title acts only once orderById is set. It then requests share
 * data and opens ShareDiogView with it. Both requests subscribe on the io scheduler and deliver on
 * the main thread, so their callbacks may touch views.
 */
package net.calrolix.playticketbar.calrolix.order.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import java.util.HashMap;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.share.View.ShareDiogView;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.store.web_view.MainWebViewActivity;
import net.calrolix.playticketbar.calrolix.order.bean.OrderById;
import net.calrolix.playticketbar.calrolix.order.bean.shareOrder;
import net.calrolix.playticketbar.ui.widget.switchbutton.SwitchButton;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class EmptyCarDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The bound fields are package-private so that EmptyCarDetailActivity$$ViewBinder, in the same
     * package, can assign and clear them.
     */
    @Bind(R.id.tv_Convention)
    TextView tv_Convention;
    @Bind(R.id.tv_kongchechezhu)
    TextView tv_kongchechezhu;
    @Bind(R.id.tv_lianxiren)
    TextView tv_lianxiren;
    @Bind(R.id.tv_shoujihao)
    TextView tv_shoujihao;
    @Bind(R.id.tv_guanjianci)
    TextView tv_guanjianci;
    @Bind(R.id.tv_pingbici)
    TextView tv_pingbici;
    @Bind(R.id.tv_kongyushijian)
    TextView tv_kongyushijian;
    @Bind(R.id.tv_xiangxing)
    TextView tv_xiangxing;
    @Bind(R.id.tv_yaoqiumendian)
    TextView tv_yaoqiumendian;
    @Bind(R.id.sb_baika)
    SwitchButton sb_baika;
    @Bind(R.id.tv_zhifugangshi)
    TextView tv_zhifugangshi;
    @Bind(R.id.tv_beizhu)
    TextView tv_beizhu;
    @Bind(R.id.tv_jiedanfangshi)
    TextView tv_jiedanfangshi;
    @Bind(R.id.sb_xinxintuisong)
    SwitchButton sb_xinxintuisong;
    @Bind(R.id.tv_isMarket)
    TextView tv_isMarket;
    @Bind(R.id.tv_99lu)
    TextView tv_99lu;


    /**
     * Only tv_Convention registers this listener, in initView, so the switch handles just that id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_Convention:
                Intent intent = new Intent(mContext, MainWebViewActivity.class);
                // The extra key "WqbUrl" and the agreement URL are passed to MainWebViewActivity
                // unchanged.
                intent.putExtra("WqbUrl", "http://im.example/app/showAgreement?type=0");
                startActivity(intent);
                break;
        }

    }

    @Override
    public int getContentId() {
        return R.layout.activity_empty_car_detail;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    /**
     * getStringExtra returns null when the intent has no "id" extra. TextUtils.isEmpty treats null
     * and "" alike, so in either case no request is sent.
     */
    private String id = "";

    @Override
    public void bindView(Bundle savedInstanceState) {
        // The title is given a right image first, and initView then replaces that image with
        // order_share and attaches the share click.
        TitleManager.showDefaultTitleRightImg(this, "空车详情", R.drawable.share_icon);
        initView();
        if (getIntent() != null){
            id = getIntent().getStringExtra("id");
        }
        if (!TextUtils.isEmpty(id)){
            Map<String, String> map = new HashMap<>();
            map.put("userId", UserManager.getInstance().getUserId());
            map.put("orderId", id);
            // The result arrives on the main thread, so the callbacks can update views and show
            // toasts directly.
            getOrderByID(map, new ApiCallBack<BaseEntity<OrderById>>() {
                @Override
                public void onSucc(BaseEntity<OrderById> o) {
                    // orderById is assigned only on success. If loading fails or returns a
                    // non-success code, the share button does nothing.
                    showData(o.getData());
                    orderById = o.getData();
                }

                @Override
                public void onFail() {
                    ToastUtils.showLong(mContext, "加载失败");
                }

                @Override
                public void onMessage(int code, String msg) {
                    ToastUtils.showLong(mContext, msg);
                }
            });
        }
        // The switches are made unclickable, so they only reflect the loaded flags and cannot be
        // toggled by the user.
        sb_baika.setClickable(false);
        sb_xinxintuisong.setClickable(false);
    }

    private void initView() {
        tv_Convention.setOnClickListener(this);
        // img_right is found inside mTitleView, so the title must already be set up when initView
        // runs.
        ImageView img_right = (ImageView) mTitleView.findViewById(R.id.img_right);
        img_right.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.order_share));
        img_right.setVisibility(View.VISIBLE);
        img_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This guard keeps a tap before the order has loaded from sending a share request.
                if (orderById != null) {
                    Map<String, String> Params = new HashMap<>();

                    // The id of the bound system user is preferred when one exists; otherwise the
                    // current user's id is sent.
                    if (UserManager.getSysUserBindApp() != null) {
                        Params.put("userId", UserManager.getSysUserBindApp().getUserId());
                    } else {
                        Params.put("userId", UserManager.getInstance().getUserId());
                    }
                    Params.put("orderId", orderById.getId());
                    // onFail and onMessage are empty here, so a failed share request or a server
                    // message gives the user no feedback.
                    shareOrder(Params, new ApiCallBack<BaseEntity<shareOrder>>() {
                        @Override
                        public void onSucc(BaseEntity<shareOrder> s) {
                            // The dialog is not shown when the payload or its inner order is
                            // missing.
                            if (s.getData() != null && s.getData().getData() != null) {
                                new ShareDiogView(EmptyCarDetailActivity.this, s.getData().getData(), shareHandler, 4);
                            }
                        }

                        @Override
                        public void onFail() {

                        }

                        @Override
                        public void onMessage(int code, String msg) {

                        }
                    });
                }
            }
        });


    }

    /**
     * Routes the response by code: Constant.SUCCESS goes to onSucc, Constant.INVOIDTOKEN goes to
     * AppManager.startLoninHome, and any other code goes to onMessage with the server's message. A
     * thrown error, such as a network failure, goes to onFail.
     */
    public void shareOrder(Map<String, String> map, final ApiCallBack<BaseEntity<shareOrder>> callBack) {
        ApiManager.shareOrder(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<shareOrder>>() {
                    @Override
                    public void call(BaseEntity<shareOrder> stringBaseEntity) {
                        if (stringBaseEntity.getCode() == Constant.SUCCESS) {
                            callBack.onSucc(stringBaseEntity);
                        } else if (stringBaseEntity.getCode() == Constant.INVOIDTOKEN) {
                            // In this branch the callback is not called at all, so the caller gets
                            // neither success nor a message.
                            AppManager.startLoninHome(stringBaseEntity.getCode());
                        } else {
                            callBack.onMessage(stringBaseEntity.getCode(), stringBaseEntity.getMessage());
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
     * Only the fields shown here are filled. tv_kongyushijian is not set by this method and keeps
     * the text from its layout.
     */
    private void showData(OrderById data) {
        tv_kongchechezhu.setText(data.getConpamy());
        tv_lianxiren.setText(data.getOrderTemp7());
        tv_shoujihao.setText(data.getPhone());
        tv_guanjianci.setText(data.getOrderTemp2());
        tv_pingbici.setText(data.getOrderTemp9());
        tv_xiangxing.setText(data.getXianggui());
        tv_yaoqiumendian.setText(data.getRemark_5());
        // Each flag counts as set only for the exact string "1". Null or any other value gives the
        // second label or an unchecked switch. The pay type alone shows "2" as 走账 and anything
        // else blank.
        sb_baika.setChecked("1".equals(data.getWhite_card()));
        tv_zhifugangshi.setText("1".equals(data.getRemark_1()) ? "现金" : "2".equals(data.getRemark_1()) ? "走账" : "");
        tv_beizhu.setText(data.getMust_remake());
        // For example, an orderForm of "1" shows 沟通后单独转发, while "0", "2" or null all show 直接系统接单.
        tv_jiedanfangshi.setText("1".equals(data.getOrderForm()) ? "沟通后单独转发" : "直接系统接单");
        sb_xinxintuisong.setChecked("1".equals(data.getMatching_push()));
        tv_isMarket.setText("1".equals(data.getOrderTemp4()) ? "是" : "否");
        tv_99lu.setText("1".equals(data.getOrderTemp1()) ? "同意" : "拒绝");
    }

    /**
     * Uses the same code routing as shareOrder: success goes to onSucc, Constant.INVOIDTOKEN goes
     * to the login redirect with no callback, other codes go to onMessage, and thrown errors go to
     * onFail.
     */
    public void getOrderByID(Map<String, String> map, final ApiCallBack<BaseEntity<OrderById>> callBack) {
        ApiManager.GETORDERBYID(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<OrderById>>() {
                    @Override
                    public void call(BaseEntity<OrderById> stringBaseEntity) {
                        if (stringBaseEntity.getCode() == Constant.SUCCESS) {
                            callBack.onSucc(stringBaseEntity);
                        } else if (stringBaseEntity.getCode() == Constant.INVOIDTOKEN) {
                            AppManager.startLoninHome(stringBaseEntity.getCode());
                        } else {
                            callBack.onMessage(stringBaseEntity.getCode(), stringBaseEntity.getMessage());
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
     * This field stays null until the order request succeeds, and the share click checks it before
     * doing anything.
     */
    private OrderById orderById;
    /**
     * The handler is tied to the main looper and handleMessage only calls super, so any message
     * sent to it has no effect in this activity.
     */
    private Handler shareHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

}
