/*
 * Shows one market order in a two-page pager, with a summary fragment and a detailed fragment, and
 * offers actions on it: take the order, chat, dial, move it into the order pool, and share.
 * bindView reads the "id" extra, wires the pager and starts separate order and fee requests. Their
 * results are stored in orderById and orderFeeById and pushed into the fragments; refreshdata
 * reloads both in a single request. Most button handlers read those fields and do nothing while
 * the order is still null. Each network helper runs an ApiManager call on the io scheduler,
 * delivers on the main thread and routes the response code to an ApiCallBack.
 */
package net.calrolix.playticketbar.calrolix.order.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import io.rong.imkit.RongIM;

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
import net.calrolix.playticketbar.calrolix.order.bean.OrderBoolInfo;
import net.calrolix.playticketbar.calrolix.order.bean.OrderById;
import net.calrolix.playticketbar.calrolix.order.bean.OrderFeeById;
import net.calrolix.playticketbar.calrolix.order.bean.shareOrder;
import net.calrolix.playticketbar.calrolix.order.fragment.MarketOrderDetailFragment;
import net.calrolix.playticketbar.calrolix.order.fragment.MarketOrderSimpleFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The activity is its own click and page listener. onClick serves the two tab rows and the four
 * action buttons, and onPageSelected keeps the tab highlight in step when the user swipes.
 */
public class MarketOrderDetailActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    /**
     * These fields are filled by the ViewBinder, which assigns them directly, so they must stay
     * non-private.
     */
    @Bind(R.id.vp_release_order)
    ViewPager vp_release_order;
    @Bind(R.id.rl_release_simple)
    RelativeLayout rl_release_simple;
    @Bind(R.id.rl_release_detailed)
    RelativeLayout rl_release_detailed;
    @Bind(R.id.tv_release_detailed)
    TextView tv_release_detailed;
    @Bind(R.id.tv_release_simple)
    TextView tv_release_simple;
    @Bind(R.id.tv_simple_line)
    TextView tv_simple_line;
    @Bind(R.id.tv_detailed_line)
    TextView tv_detailed_line;
    @Bind(R.id.tv_luliao)
    TextView tv_luliao;
    @Bind(R.id.tv_dianhua)
    TextView tv_dianhua;
    @Bind(R.id.tv_zhuanru)
    TextView tv_zhuanru;
    @Bind(R.id.tv_jiedan)
    TextView tv_jiedan;
    /**
     * Set from the intent. While it is empty bindView loads nothing, but refreshdata and the
     * button handlers still send it unchanged.
     */
    private  String orderId  = "";
    /**
     * Position 0 holds the summary fragment and position 1 the detailed one. The adapter, the tab
     * clicks and onPageSelected all rely on this order.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Created with the activity so that showData and showFee reach the same instances the adapter
     * hands to the pager.
     */
    MarketOrderSimpleFragment marketOrderSimpleFragment = new MarketOrderSimpleFragment();
    MarketOrderDetailFragment marketOrderDetailFragment = new MarketOrderDetailFragment();
    /**
     * Null until the order response arrives, and replaced on every refresh. The chat, dial, take
     * and share handlers test it before acting.
     */
    private OrderById orderById;
    /**
     * Null until the fee response or a refresh supplies it. It is passed unchanged to
     * FeeVerifyActivity.
     */
    private OrderFeeById orderFeeById;

    @Override
    public int getContentId() {
        return R.layout.activity_order_market_detail;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        TitleManager.showDefaultTitle(this, "订单详情");
        orderId = getIntent().getStringExtra("id");
        initView();
        // Both requests share one map of userId and orderId. They run independently and may finish
        // in either order, each filling only its own field.
        if (!TextUtils.isEmpty(orderId)){
            Map<String,String> map = new HashMap<>();
            map.put("userId", UserManager.getInstance().getUserId());
            map.put("orderId", orderId);
            getOrderByID(map, new ApiCallBack<BaseEntity<OrderById>>() {
                @Override
                public void onSucc(BaseEntity<OrderById> t) {
                    if (t.getData() != null) {
                        orderById = t.getData();
                        //判断是否转入
                        if (orderById.getAppOrderImportUserLog().contains(UserManager.getInstance().getUserId())){
                            tv_zhuanru.setText("已转入");
                        }
                        marketOrderSimpleFragment.showData(t.getData());
                        marketOrderDetailFragment.showData(t.getData());
                    }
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
            // The fee goes only to the detailed fragment. Failures and error codes of this request
            // are ignored without any message.
            getOrderFeeByID(map, new ApiCallBack<BaseEntity<OrderFeeById>>() {
                @Override
                public void onSucc(BaseEntity<OrderFeeById> t) {
                    if (t.getData() != null){
                        orderFeeById = t.getData();
                        marketOrderDetailFragment.showFee(t.getData());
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

    /**
     * Backed by mFragments, so getCount returns 0 until initView adds the two fragments and 2
     * after that.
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
    /**
     * 更新
     */
    public void refreshdata(){
        // Shows a loading dialog and sends one refreshOrder request that returns the order and its
        // fee together. Each of the three callbacks dismisses the dialog.
        LoadManager.showLoad(mContext, "正在刷新中");
        Map<String,String> map = new HashMap<>();
        map.put("userId", UserManager.getInstance().getUserId());
        map.put("orderId", orderId);
        //点击刷新回调刷新 页面数据
        refresh(map, new ApiCallBack<BaseEntity<OrderBoolInfo>>() {
            @Override
            public void onSucc(BaseEntity<OrderBoolInfo> t) {
                LoadManager.dismissLoad();
                if (t.getData() != null) {
                    ToastUtils.showLong(mContext, "刷新成功");
                    // The order and the fee are each replaced only when present. A part missing
                    // from the response keeps its earlier value, and only the fragments that get
                    // new data are updated.
                    if (t.getData().getOrder() != null){
                        orderById = t.getData().getOrder();
                        marketOrderSimpleFragment.showData(t.getData().getOrder());
                        marketOrderDetailFragment.showData(t.getData().getOrder());
                    }
                    if (t.getData().getOrderFee() != null){
                        orderFeeById = t.getData().getOrderFee();
                        marketOrderDetailFragment.showFee(t.getData().getOrderFee());
                    }
                    //判断是否转入
                    if (orderById != null && orderById.getAppOrderImportUserLog().contains(UserManager.getInstance().getUserId())){
                        tv_zhuanru.setText("已转入");
                    }
                }
            }

            @Override
            public void onFail() {
                LoadManager.dismissLoad();
                ToastUtils.showLong(mContext, "刷新失败");
            }

            @Override
            public void onMessage(int code, String msg) {
                LoadManager.dismissLoad();
                ToastUtils.showLong(mContext, msg);
            }
        });
    }


    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    /**
     * Wires the pager, tab rows and action buttons, and adds the share icon to the title bar. The
     * detailed page is the starting page.
     */
    private void initView() {
        // The fragments must be added before setAdapter, so the pager sees a count of 2 when it
        // first queries the adapter.
        mFragments.add(marketOrderSimpleFragment);
        mFragments.add(marketOrderDetailFragment);
        vp_release_order.setAdapter(fragmentPagerAdapter);
        vp_release_order.addOnPageChangeListener(this);
        // The starting state mirrors the rl_release_detailed branch of onClick: detailed tab
        // activated and underlined, pager on item 1.
        tv_release_simple.setActivated(false);
        tv_release_detailed.setActivated(true);
        tv_simple_line.setVisibility(View.GONE);
        tv_detailed_line.setVisibility(View.VISIBLE);
        vp_release_order.setCurrentItem(1);
        rl_release_simple.setOnClickListener(this);
        rl_release_detailed.setOnClickListener(this);
        //接单流党电话转入
        tv_jiedan.setOnClickListener(this);
        tv_luliao.setOnClickListener(this);
        tv_dianhua.setOnClickListener(this);
        tv_zhuanru.setOnClickListener(this);
        ImageView rightImg = (ImageView) mTitleView.findViewById(R.id.img_right);
        rightImg.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.order_share));
        rightImg.setVisibility(View.VISIBLE);
        rightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing does nothing until the order has loaded. The orderId sent comes from the
                // loaded order, not from the intent.
                if (orderById != null) {
                    Map<String,String> map = new HashMap<>();
                    // The bound system user's id is used when getSysUserBindApp returns one;
                    // otherwise the current user's id is sent.
                    if (UserManager.getSysUserBindApp() != null){
                        map.put("userId", UserManager.getSysUserBindApp().getUserId());
                    }else{
                        map.put("userId", UserManager.getInstance().getUserId());
                    }
                    map.put("orderId", orderById.getId());
                    shareOrder(map, new ApiCallBack<BaseEntity<shareOrder>>() {
                        @Override
                        public void onSucc(BaseEntity<shareOrder> t) {
                            if (t.getData() != null && t.getData().getData() != null) {
                                BusinessOrder bo = t.getData().getData();
                                String typename = "";
                                String isbox = "";
                                String tounumble = "";
                                // The heading depends on Remark_2: "1" selects one heading and any
                                // other value, including null, selects the other. An empty
                                // Remark_5 leaves the door-point line blank.
                                if ("1".equals(bo.getRemark_2())){
                                    typename = "空车信息";
                                }else{
                                    typename = "订单信息";
                                }
                                if (TextUtils.isEmpty(bo.getRemark_5())) {
                                    tounumble = "";
                                } else {
                                    tounumble = bo.getRemark_5();
                                }
                                // Field2 codes "1" to "6" map to fixed business labels, and any
                                // other non-empty value is shown as is. An empty Field2 leaves
                                // isbox as "". For example, "3" gives "内贸" and "9" gives "9".
                                if (!TextUtils.isEmpty(bo.getField2()))
                                switch (bo.getField2()) {
                                    case "1":
                                        isbox = "进口(拆箱)";
                                        break;
                                    case "2":
                                        isbox = "出口";
                                        break;
                                    case "3":
                                        isbox = "内贸";
                                        break;
                                    case "4":
                                        isbox = "带货";
                                        break;
                                    case "5":
                                        isbox = "带箱(飞箱)";
                                        break;
                                    case "6":
                                        isbox = "快递";
                                        break;
                                    default:
                                        isbox = bo.getField2();
                                }
                                // The text has five lines: heading, sender company, phone,
                                // business and door point. For example, Remark_2 "1", Field2 "2"
                                // and an empty Remark_5 give a message beginning "空车信息" with
                                // "业务:出口" and an empty "门点:".
                                bo.setMsgContent(typename+ "\n发单"+ bo.getConpamy() + "\n电话:" + bo.getPhone() + "\n业务:" + isbox + "\n门点:" + tounumble);
                                // The dialog receives the order with its message content set, plus
                                // shareHandler.
                                new ShareDiogView(MarketOrderDetailActivity.this, bo, shareHandler, 4);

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
     * Bound to the main looper, and it only passes messages to the default handling, so messages
     * the share dialog sends produce no action here.
     */
    private Handler shareHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tab rows set the highlight and the underline and move the pager. When the page
            // actually changes, onPageSelected applies the same state again.
            case R.id.rl_release_simple:
                tv_release_simple.setActivated(true);
                tv_release_detailed.setActivated(false);
                tv_simple_line.setVisibility(View.VISIBLE);
                tv_detailed_line.setVisibility(View.GONE);
                vp_release_order.setCurrentItem(0);
                break;
            case R.id.rl_release_detailed:
                tv_release_simple.setActivated(false);
                tv_release_detailed.setActivated(true);
                tv_simple_line.setVisibility(View.GONE);
                tv_detailed_line.setVisibility(View.VISIBLE);
                vp_release_order.setCurrentItem(1);
                break;
            case R.id.tv_jiedan:
                // Taking an order needs the loaded order, because the orderForm check below reads
                // it.
                if (orderById == null) {
                    break;
                }
                // An order with orderForm "1" cannot be taken from this screen. The user sees a
                // toast and no request is sent.
                if ("1".equals(orderById.getOrderForm())) {
                    ToastUtils.showLong(mContext, "该单需要发单人单独转发才能接单，请与发单人沟通");
                } else {
                    Map<String,String> map = new HashMap<>();
                    map.put("orderId", orderId);
                    // onSucc is reached only for the SUCCESS code. isSuccess then decides whether
                    // the order is still free. If it is, FeeVerifyActivity opens with the current
                    // fee and order, and the fee is null if its request has not returned yet.
                    checkOrderReceipt(map, new ApiCallBack<BaseEntity<Object>>() {
                        @Override
                        public void onSucc(BaseEntity<Object> t) {
                            if (t.isSuccess()){
                                Intent intent = new Intent(mContext, FeeVerifyActivity.class);
                                intent.putExtra("object", orderFeeById);
                                intent.putExtra("orderById", orderById);
                                startActivity(intent);
                            }else{
                                ToastUtils.showLong(mContext, "接单失败，该订单已经被接");
                            }
                        }

                        @Override
                        public void onFail() {
                            ToastUtils.showLong(mContext,"接单失败");
                        }

                        @Override
                        public void onMessage(int code, String msg) {
                            ToastUtils.showLong(mContext,msg);
                        }
                    });
                }
                break;
            case R.id.tv_luliao:
                // Chat first posts sendMarketMessage with the order id and sender id. Only on a
                // SUCCESS response does it open a private chat with the order's user_id, using
                // conpamy as the title. Failures show nothing.
                if (orderById != null) {
                    Map<String,String> map =new HashMap<>();
                    map.put("orderId", orderId);
                    map.put("sendUserId", UserManager.getInstance().getUserId());
                    sendMarketMessage(map, new ApiCallBack<BaseEntity<Object>>() {
                        @Override
                        public void onSucc(BaseEntity<Object> t) {
                            RongIM.getInstance().startPrivateChat(MarketOrderDetailActivity.this, orderById.getUser_id(), orderById.getConpamy());
                        }

                        @Override
                        public void onFail() {

                        }

                        @Override
                        public void onMessage(int code, String msg) {

                        }
                    });
                }
                break;
            case R.id.tv_dianhua:
                if (orderById != null) {
                    // ACTION_DIAL opens the dialer with the number filled in without placing the
                    // call, so it needs no call permission.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + orderById.getPhone())));

                }
                break;
            case R.id.tv_zhuanru:
                // The label text itself is the transfer flag. It is set by the first load, by
                // refresh, or by a successful transfer below.
                if ("已转入".equals(tv_zhuanru.getText().toString())) {
                    ToastUtils.showLong(mContext, "已转入到市场");
                } else {
                    Map<String,String> map = new HashMap<>();
                    map.put("orderId", orderId);
                    map.put("userId", UserManager.getInstance().getUserId());
                    // The request sends tooType "1" together with the order and user ids.
                    map.put("tooType", "1");
                    zhuanruCHi(map, new ApiCallBack<BaseEntity<Object>>() {
                        @Override
                        public void onSucc(BaseEntity<Object> t) {
                            // After a successful transfer the label change makes later taps show
                            // only the toast, without a new request.
                            tv_zhuanru.setText("已转入");
                            ToastUtils.showLong(mContext, "转入订单池成功");
                        }

                        @Override
                        public void onFail() {
                            ToastUtils.showLong(mContext, "转入订单池失败");

                        }

                        @Override
                        public void onMessage(int code, String msg) {
                            ToastUtils.showLong(mContext, msg);
                        }
                    });

                }
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Position is 0 or 1 because the adapter has two fragments. Swipes and tab clicks end in
        // the same highlight and underline state.
        switch (position) {
            case 0:
                tv_release_simple.setActivated(true);
                tv_release_detailed.setActivated(false);
                tv_simple_line.setVisibility(View.VISIBLE);
                tv_detailed_line.setVisibility(View.GONE);
                vp_release_order.setCurrentItem(0);

                break;
            case 1:
                tv_release_simple.setActivated(false);
                tv_release_detailed.setActivated(true);
                tv_simple_line.setVisibility(View.GONE);
                tv_detailed_line.setVisibility(View.VISIBLE);
                vp_release_order.setCurrentItem(1);

                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }



    /**
     * 转发
     * @param callBack
     */
    public void shareOrder(Map<String,String> map,final ApiCallBack<BaseEntity<shareOrder>> callBack){
        // A SUCCESS code calls onSucc. INVOIDTOKEN hands the code to AppManager.startLoninHome and
        // calls none of the callback's methods. Any other code calls onMessage with the server
        // message, and a thrown error calls onFail. The other helpers below use the same routing
        // with a different ApiManager call.
        ApiManager.shareOrder(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseEntity<shareOrder>>() {
            @Override
            public void call(BaseEntity<shareOrder> shareOrderBaseEntity) {
                if (shareOrderBaseEntity.getCode() == Constant.SUCCESS){
                    callBack.onSucc(shareOrderBaseEntity);
                }else  if (shareOrderBaseEntity.getCode() == Constant.INVOIDTOKEN) {
                    AppManager.startLoninHome(shareOrderBaseEntity.getCode());
                } else {
                    callBack.onMessage(shareOrderBaseEntity.getCode(), shareOrderBaseEntity.getMessage());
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
     * 更新订单
     */
    public void refresh(Map<String,String> map,final ApiCallBack<BaseEntity<OrderBoolInfo>> callBack){
        // Returns the order and the fee in one response. When the token code arrives, the loading
        // dialog opened in refreshdata is not dismissed by any callback.
        ApiManager.refreshOrder(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseEntity<OrderBoolInfo>>() {
            @Override
            public void call(BaseEntity<OrderBoolInfo> orderBoolInfoBaseEntity) {
                if (orderBoolInfoBaseEntity.getCode() == Constant.SUCCESS){
                    callBack.onSucc(orderBoolInfoBaseEntity);
                }else  if (orderBoolInfoBaseEntity.getCode() == Constant.INVOIDTOKEN) {
                    AppManager.startLoninHome(orderBoolInfoBaseEntity.getCode());
                } else {
                    callBack.onMessage(orderBoolInfoBaseEntity.getCode(), orderBoolInfoBaseEntity.getMessage());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                callBack.onFail();
            }
        });
    }

    public void getOrderByID(Map<String,String> map,final ApiCallBack<BaseEntity<OrderById>> callBack){
        // Loads the order alone for bindView, with the same code routing as shareOrder.
        ApiManager.GETORDERBYID(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseEntity<OrderById>>() {
            @Override
            public void call(BaseEntity<OrderById> orderByIdBaseEntity) {
                if (orderByIdBaseEntity.getCode() == Constant.SUCCESS){
                    callBack.onSucc(orderByIdBaseEntity);
                }else  if (orderByIdBaseEntity.getCode() == Constant.INVOIDTOKEN) {
                    AppManager.startLoninHome(orderByIdBaseEntity.getCode());
                } else {
                    callBack.onMessage(orderByIdBaseEntity.getCode(), orderByIdBaseEntity.getMessage());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                callBack.onFail();
            }
        });
    }
    public void getOrderFeeByID(Map<String,String> map,final ApiCallBack<BaseEntity<OrderFeeById>> callBack){
        // Loads the fee alone for bindView. The SUCCESS, token and other codes route as in
        // shareOrder.
        ApiManager.GETFEEBYID(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseEntity<OrderFeeById>>() {
            @Override
            public void call(BaseEntity<OrderFeeById> orderByIdBaseEntity) {
                if (orderByIdBaseEntity.getCode() == Constant.SUCCESS){
                    callBack.onSucc(orderByIdBaseEntity);
                }else  if (orderByIdBaseEntity.getCode() == Constant.INVOIDTOKEN) {
                    AppManager.startLoninHome(orderByIdBaseEntity.getCode());
                } else {
                    callBack.onMessage(orderByIdBaseEntity.getCode(), orderByIdBaseEntity.getMessage());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                callBack.onFail();
            }
        });
    }

    public void sendMarketMessage(Map<String,String> map,final ApiCallBack<BaseEntity<Object>> callBack){
        // Posts the message that must succeed before the chat screen opens in onClick.
        ApiManager.sendMarketMessage(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseEntity<Object>>() {
            @Override
            public void call(BaseEntity<Object> orderByIdBaseEntity) {
                if (orderByIdBaseEntity.getCode() == Constant.SUCCESS){
                    callBack.onSucc(orderByIdBaseEntity);
                }else  if (orderByIdBaseEntity.getCode() == Constant.INVOIDTOKEN) {
                    AppManager.startLoninHome(orderByIdBaseEntity.getCode());
                } else {
                    callBack.onMessage(orderByIdBaseEntity.getCode(), orderByIdBaseEntity.getMessage());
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
     * 转入订单池
     *
     */
    public void zhuanruCHi(Map<String,String> map,final ApiCallBack<BaseEntity<Object>> callBack){
        // Moves the order into the order pool using the map built in onClick, including tooType.
        ApiManager.zhuanru(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseEntity<Object>>() {
            @Override
            public void call(BaseEntity<Object> orderByIdBaseEntity) {
                if (orderByIdBaseEntity.getCode() == Constant.SUCCESS){
                    callBack.onSucc(orderByIdBaseEntity);
                }else  if (orderByIdBaseEntity.getCode() == Constant.INVOIDTOKEN) {
                    AppManager.startLoninHome(orderByIdBaseEntity.getCode());
                } else {
                    callBack.onMessage(orderByIdBaseEntity.getCode(), orderByIdBaseEntity.getMessage());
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
     * 点击接单，看是否已经被接
     * 接口
     * @param map
     * @param callBack
     */
    public void checkOrderReceipt(Map<String,String> map,final ApiCallBack<BaseEntity<Object>> callBack){
        // Used by the take-order button. The SUCCESS code only means the request worked; the
        // entity's isSuccess flag tells whether the order can still be taken.
        ApiManager.CHECKORDERRECEIPT(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseEntity<Object>>() {
            @Override
            public void call(BaseEntity<Object> entity) {
                if (entity.getCode() == Constant.SUCCESS){
                    callBack.onSucc(entity);
                }else  if (entity.getCode() == Constant.INVOIDTOKEN) {
                    AppManager.startLoninHome(entity.getCode());
                } else {
                    callBack.onMessage(entity.getCode(), entity.getMessage());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                callBack.onFail();
            }
        });
    }
}
