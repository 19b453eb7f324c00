/*
 * Shows one order on three pages in a pager. The pages are switched by three tab labels, and each
 * label has its own underline view. bindView sets the title and calls initView. initView reads the
 * orderId extra, gives it to the three fragments, fills the pager, and wires the title bar's right
 * icon as a share button. Tapping that icon runs two requests in sequence: zhuanfa, then
 * shareOrder with the id it returns. The second result is turned into a message text and opened in
 * a ShareDiogView. init(...) passes an orderJsonStr to two of the fragments.
 */
package net.calrolix.playticketbar.calrolix.order.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.JsonObject;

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
import net.calrolix.playticketbar.calrolix.base.share.View.ShareDiogView;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.find.bean.BusinessOrder;
import net.calrolix.playticketbar.calrolix.ocean.NoScrollViewPager;
import net.calrolix.playticketbar.calrolix.order.bean.orderJsonStr;
import net.calrolix.playticketbar.calrolix.order.bean.shareOrder;
import net.calrolix.playticketbar.calrolix.order.bean.zhuanfa;
import net.calrolix.playticketbar.calrolix.order.fragment.OrderCastFragment;
import net.calrolix.playticketbar.calrolix.order.fragment.OrderDetailFragment;
import net.calrolix.playticketbar.calrolix.order.fragment.OrderTickFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class OrderDetailMoreActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.tv_xiangdan)
    TextView tv_xiangdan;
    @Bind(R.id.tv_liucheng)
    TextView tv_liucheng;
    @Bind(R.id.tv_feiyong)
    TextView tv_feiyong;
    @Bind(R.id.line1)
    TextView line1;
    @Bind(R.id.line2)
    TextView line2;
    @Bind(R.id.line3)
    TextView line3;
    @Bind(R.id.vp_order)
    NoScrollViewPager vp_order;

    /**
     * Replaced in initView by the intent extra. That extra is null when the intent does not carry
     * "orderId".
     */
    private String orderId = "";

    /**
     * Pager pages in a fixed order: detail at 0, tick at 1, cast at 2. These positions must match
     * the indexes that onClick passes to setCurrentItem.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    /**
     * The fragments are built with the activity; when the activity is rebuilt, initView swaps in
     * those the fragment manager restored, so setOrderId and init(...) reach the pages shown.
     */
    OrderDetailFragment orderDetailFragment = new OrderDetailFragment();
    OrderTickFragment orderTickFragment = new OrderTickFragment();
    OrderCastFragment orderCastFragment = new OrderCastFragment();


    @Override
    public BasePresenter getPresenter() {
        // No presenter is used; the screen makes its requests through the two methods below.
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    private void initView() {
        orderId = getIntent().getStringExtra("orderId");
        tv_xiangdan.setOnClickListener(this);
        tv_liucheng.setOnClickListener(this);
        tv_feiyong.setOnClickListener(this);
        // Starts with the first tab active and only its underline visible, matching pager item 0
        // set below.
        tv_xiangdan.setActivated(true);
        tv_liucheng.setActivated(false);
        tv_feiyong.setActivated(false);

        line1.setVisibility(View.VISIBLE);
        line2.setVisibility(View.GONE);
        line3.setVisibility(View.GONE);

        // Fragments are matched by type. If two of the same type were present, the later one in
        // the list would win. On a fresh start nothing is restored, so the instances built with
        // the activity stay.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored instanceof OrderDetailFragment) orderDetailFragment = (OrderDetailFragment) restored;
            if (restored instanceof OrderTickFragment) orderTickFragment = (OrderTickFragment) restored;
            if (restored instanceof OrderCastFragment) orderCastFragment = (OrderCastFragment) restored;
        }
        orderDetailFragment.setOrderId(orderId);
        orderTickFragment.setOrderId(orderId);
        orderCastFragment.setOrderId(orderId);

        // The add order fixes each fragment's pager position.
        mFragments.add(orderDetailFragment);
        mFragments.add(orderTickFragment);
        mFragments.add(orderCastFragment);

        // The adapter is set only after mFragments is filled, because getCount reads the list's
        // size.
        vp_order.setAdapter(fragmentPagerAdapter);
        vp_order.setCurrentItem(0);
        vp_order.setScroll(false);

        // The title bar's right image view is reused as the share button and made visible here.
        ImageView img_share = (ImageView) mTitleView.findViewById(R.id.img_right);
        img_share.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.order_share));
        img_share.setVisibility(View.VISIBLE);
        img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request body. Every property is a fixed value except ordersId and userId.
                JsonObject json = new JsonObject();
                json.addProperty("ordersId",orderId);
                // userId rule, repeated for each request: the bound system user's id is used when
                // present, otherwise the app user's id.
                if(UserManager.getSysUserBindApp()!=null) {
                    json.addProperty("userId",UserManager.getSysUserBindApp().getUserId());
                }else {
                    json.addProperty("userId",UserManager.getInstance().getUserId());
                }
                json.addProperty("orderTemp4","2");
                json.addProperty("matching_push","2");
                json.addProperty("msgContent","");
                json.addProperty("tagSpecial","1");
                json.addProperty("tagType","1");
                json.addProperty("chiFenlei","4");

                // Form parameters. The JSON built above travels as the string value of paramJson.
                Map<String, String> hashMap = new HashMap<>();
                if(UserManager.getSysUserBindApp()!=null) {
                    hashMap.put("userId", UserManager.getSysUserBindApp().getUserId());
                }else {
                    hashMap.put("userId", UserManager.getInstance().getUserId());
                }
                hashMap.put("_method", "7");
                hashMap.put("_methodType", "post");
                hashMap.put("paramJson", json.toString());

                // The loading view stays up until one of zhuanfa's three callbacks dismisses it.
                // On an invalid-token response none of them is called.
                LoadManager.showLoad(OrderDetailMoreActivity.this, "正在发送到市场...");
                zhuanfa(hashMap, new ApiCallBack<BaseEntity<zhuanfa>>() {
                    @Override
                    public void onSucc(BaseEntity<zhuanfa> zhuanfaBaseEntity) {
                        LoadManager.dismissLoad();
                        // The share step runs only when the inner data is present. Otherwise the
                        // loading view is closed with no message.
                        if (zhuanfaBaseEntity.getData().getData() != null) {
                            Map<String, String> hashMapShare = new HashMap<>();
                            if(UserManager.getSysUserBindApp()!=null) {
                                hashMapShare.put("userId", UserManager.getSysUserBindApp().getUserId());
                            }else {
                                hashMapShare.put("userId", UserManager.getInstance().getUserId());
                            }
                            // The second request uses the id returned by zhuanfa, not this
                            // screen's orderId.
                            hashMapShare.put("orderId",zhuanfaBaseEntity.getData().getData().getId());
                            shareOrder(hashMapShare, new ApiCallBack<BaseEntity<shareOrder>>() {
                                @Override
                                public void onSucc(BaseEntity<shareOrder> shareOrderBaseEntity) {
                                    // Both the wrapper and its inner data are checked. Since
                                    // onFail and onMessage below are empty, a failed second
                                    // request shows nothing.
                                    if (shareOrderBaseEntity.getData() != null && shareOrderBaseEntity.getData().getData() != null) {
                                        BusinessOrder businessOrder = shareOrderBaseEntity.getData().getData();
                                        // "1".equals handles a null remark. Only the exact value
                                        // "1" picks the first label; anything else, including
                                        // null, picks the second.
                                        String leixingStr = "1".equals(businessOrder.getRemark_2()) ? "空车信息" : "订单信息";
                                        String fazhidiStr = TextUtils.isEmpty(businessOrder.getRemark_5()) ? "" : businessOrder.getRemark_5();
                                        String ywStr = "";
                                        // The emptiness check also keeps a null value out of the
                                        // switch, which would throw on a null String. When empty,
                                        // ywStr stays "".
                                        if (!TextUtils.isEmpty(businessOrder.getField2()))
                                        switch (businessOrder.getField2()) {
                                            case "1":
                                                ywStr = "进口(拆箱)";
                                                break;
                                            case "2":
                                                ywStr = "出口";
                                                break;
                                            case "3":
                                                ywStr = "内贸";
                                                break;
                                            case "4":
                                                ywStr = "带货";
                                                break;
                                            case "5":
                                                ywStr = "带箱(飞箱)";
                                                break;
                                            case "6":
                                                ywStr = "快递";
                                                break;
                                            // A code outside 1 to 6 is shown as it is. For
                                            // example, "7" appears as "7".
                                            default:
                                                ywStr = businessOrder.getField2();
                                                break;
                                        }
                                        // The message has five lines joined by "\n". With string
                                        // concatenation, a null company or phone appears as the
                                        // text "null".
                                        businessOrder.setMsgContent(leixingStr + "\n发单" + businessOrder.getConpamy() + "\n电话:" + businessOrder.getPhone() + "\n业务:" + ywStr + "\n门点:" + fazhidiStr);
                                        // The dialog gets this activity's shareHandler and the
                                        // value 4.
                                        new ShareDiogView(OrderDetailMoreActivity.this, businessOrder, shareHandler, 4);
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

                    @Override
                    public void onFail() {
                        LoadManager.dismissLoad();
                        ToastUtils.showLong(OrderDetailMoreActivity.this, "转发数据失败");
                    }

                    @Override
                    public void onMessage(int code, String msg) {
                        LoadManager.dismissLoad();
                        ToastUtils.showLong(OrderDetailMoreActivity.this, msg);
                    }
                });
            }
        });
    }

    /**
     * The handler runs on the main looper. handleMessage adds nothing beyond super, so messages
     * sent to it have no effect here.
     */
    private Handler shareHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };

    /**
     * The request runs on the io scheduler and its result is delivered on the main thread. A
     * SUCCESS code goes to onSucc. INVOIDTOKEN starts the login screen and returns without calling
     * back. Any other code goes to onMessage with the server message, and a thrown error goes to
     * onFail.
     */
    public void shareOrder(Map<String, String> paramMap, ApiCallBack<BaseEntity<shareOrder>> callBack) {
        ApiManager.shareOrder(paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<shareOrder>>() {
                    @Override
                    public void call(BaseEntity<shareOrder> response) {
                        if (response.getCode() == Constant.SUCCESS) {
                            callBack.onSucc(response);
                        } else {
                            if (response.getCode() == Constant.INVOIDTOKEN) {
                                AppManager.startLoninHome(response.getCode());
                                return;
                            }//公共错误处理
                            callBack.onMessage(response.getCode(), response.getMessage());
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
     * Same result handling as shareOrder, but against the ZHUANFASYSTEMORDER request. At most one
     * callback runs per response.
     */
    public void zhuanfa(Map<String, String> paramMap, ApiCallBack<BaseEntity<zhuanfa>> callBack) {
        ApiManager.ZHUANFASYSTEMORDER(paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<zhuanfa>>() {
                    @Override
                    public void call(BaseEntity<zhuanfa> response) {
                        if (response.getCode() == Constant.SUCCESS) {
                            callBack.onSucc(response);
                        } else {
                            if (response.getCode() == Constant.INVOIDTOKEN) {
                                AppManager.startLoninHome(response.getCode());
                                return;
                            }//公共错误处理
                            callBack.onMessage(response.getCode(), response.getMessage());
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
     * Only the cast and tick fragments receive the json; the detail fragment is not given it. It
     * reaches whichever instances the fields hold when it is called.
     */
    public void init(orderJsonStr json) {
        orderCastFragment.setOrderJsonStr(json);
        orderTickFragment.setOrderJsonStr(json);
    }

    /**
     * Built as a field initializer, before bindView runs. getItem returns the stored instance
     * rather than creating a new one, so the pages are exactly the fragments in mFragments.
     */
    FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    };


    @Override
    public void onClick(View v) {
        // Each case activates one label, shows only its underline and moves the pager to index 0,
        // 1 or 2. A click from any other view changes nothing.
        switch (v.getId()) {
            case R.id.tv_xiangdan:
                tv_xiangdan.setActivated(true);
                tv_liucheng.setActivated(false);
                tv_feiyong.setActivated(false);
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.GONE);
                line3.setVisibility(View.GONE);
                vp_order.setCurrentItem(0);
                break;
            case R.id.tv_liucheng:
                tv_xiangdan.setActivated(false);
                tv_liucheng.setActivated(true);
                tv_feiyong.setActivated(false);
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.VISIBLE);
                line3.setVisibility(View.GONE);
                vp_order.setCurrentItem(1);
                break;
            case R.id.tv_feiyong:
                tv_xiangdan.setActivated(false);
                tv_liucheng.setActivated(false);
                tv_feiyong.setActivated(true);
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
                line3.setVisibility(View.VISIBLE);
                vp_order.setCurrentItem(2);
                break;
        }
    }

    @Override
    public int getContentId() {
        // Layout that holds the seven views bound by the ViewBinder.
        return R.layout.activity_order_detail_more;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // The title is set before initView, which looks up the right image view inside mTitleView.
        TitleManager.showDefaultTitle(this, "订单详情");
        initView();
    }
}
