/*
 * Shows a paged list of market orders for UserManager's user id, with three selectors, a filter
 * screen, pull-to-refresh and load-more, and wires each row's action buttons. getData builds the
 * request from itemType, seven filter strings and the page number. getOrderMarket runs that
 * request on the io scheduler and delivers the outcome back on the main thread. The shared flags
 * isFirst, pageX and isLoadData decide whether a response replaces orderMarketMsgModels, appends
 * to it, rolls the page back, or swaps in the exception page; setAdapter then pushes the list to
 * the adapter. The inner adapter renders each OrderMarket and, from remark_3, ownership and status
 * codes, enables buttons that call cancelOrder, getSystemOrderById or open other screens.
 */
package net.calrolix.playticketbar.calrolix.order.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.inter.OnRetryListener;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullToRefreshLayout;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullableRecyclerView;
import net.calrolix.playticketbar.calrolix.base.share.View.ShareDiogView;
import net.calrolix.playticketbar.calrolix.base.utils.TimeUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseFragment;
import net.calrolix.playticketbar.calrolix.base.widget.CusAlert;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.BaseViewHolder;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.RecyclerAdapter;
import net.calrolix.playticketbar.calrolix.find.bean.BusinessOrder;
import net.calrolix.playticketbar.calrolix.order.activity.EmptyCarDetailActivity;
import net.calrolix.playticketbar.calrolix.order.activity.MarketOrderDetailActivity;
import net.calrolix.playticketbar.calrolix.order.activity.OrderDetailMoreActivity;
import net.calrolix.playticketbar.calrolix.order.activity.OrderDetailNewActivity;
import net.calrolix.playticketbar.calrolix.order.activity.OrderScreenActivity;
import net.calrolix.playticketbar.calrolix.order.activity.OrderdetailtwoActivity;
import net.calrolix.playticketbar.calrolix.order.activity.ReleaseEmptyCarActivity;
import net.calrolix.playticketbar.calrolix.order.activity.ReleaseOrderActivity;
import net.calrolix.playticketbar.calrolix.order.activity.ReviseEmptyCarActivity;
import net.calrolix.playticketbar.calrolix.order.activity.ReviseMarketOrderActivity;
import net.calrolix.playticketbar.calrolix.order.bean.OrderMarket;
import net.calrolix.playticketbar.share.bean.OrderMarketMsg;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * One onClick serves the title back button, the three selectors and the three header buttons,
 * dispatching on view id.
 */
public class OrderMarketFragment extends BaseFragment implements View.OnClickListener {


    @Bind(R.id.tv_order_all)
    TextView tv_order_all;
    @Bind(R.id.tv_fadan)
    TextView tv_fadan;
    @Bind(R.id.tv_empty_car)
    TextView tv_empty_car;
    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.tv2)
    TextView tv2;
    @Bind(R.id.tv3)
    TextView tv3;
    /**
     * Not bound by annotation: bindView finds it in mTitleView, so it stays null until bindView
     * has run.
     */
    ImageView img_left;
    @Bind(R.id.lv)
    PullableRecyclerView lv;
    @Bind(R.id.refrsh_ll)
    PullToRefreshLayout refrshLl;
    /**
     * Null until the first response reaches setAdapter, which uses that null to tell the first
     * build from later updates.
     */
    private MarketOrderRecyclerAdapter orderRecyclerAdapter;
    /**
     * Turns true on any successful list response, even an empty one; while false,
     * setUserVisibleHint reloads when the fragment becomes visible.
     */
    private boolean isLoadData;
    /**
     * Set at the end of bindView; setUserVisibleHint checks it so it never loads or scrolls lv
     * before the views are set up.
     */
    private boolean isLoadUi;
    /**
     * Last page requested. onLoadMore pre-increments it, getData resets it to 1 for page 1 and
     * steps it back to page - 1 when a later page is empty or fails. For example, a failed load of
     * page 3 leaves it at 2, so the next pull asks for page 3 again.
     */
    private int pageX = 1;
    /**
     * True means the next response is treated as an initial load: an empty first page shows the
     * no-data toast, and any error swaps in the exception page with retry. Every reload path sets
     * it back to true, and setAdapter clears it.
     */
    private boolean isFirst = true;
    /**
     * The one list shared with the adapter: getData clears or appends to it, and setAdapter hands
     * it over again.
     */
    List<OrderMarket> orderMarketMsgModels = new ArrayList<>();
    /**
     * Empty until a selector is tapped; getData sends "20" while it is empty, the same value the
     * tv_order_all selector sets.
     */
    private String itemType = "";
    /**
     * These seven strings go to OrderScreenActivity as extras of the same names and come back from
     * its result. getData maps them to request keys: xiangxing to boxType, zhifufangshi to
     * remark_1, yunlicunzai to remark_2, qirifangwei to dateRange, pinxiangleixing to remark_4,
     * yewuleixing to field2, and filter to filter.
     */
    private String yewuleixing = "";// 业务类型
    private String xiangxing = ""; // 箱型
    private String pinxiangleixing = ""; // 品箱类型
    private String zhifufangshi = ""; // 付款方式
    private String yunlicunzai = ""; // 运力存在
    private String qirifangwei = "";
    private String filter = "";

    /**
     * Header buttons taken from the lay_order_market_head view inflated in setAdapter; null until
     * the first response builds the adapter.
     */
    TextView tv_order_screen;
    TextView tv_release_order;
    TextView tv_release_empty_car;

    /**
     * Passed to every showExceptionPage call. A retry from the loading or error page reruns page 1
     * with isFirst set, so a repeated error lands on the exception page again rather than on the
     * refresh layout.
     */
    OnRetryListener onRetryListener = new OnRetryListener() {
        @Override
        public void onRetry() {
            // The loading page stays up until a success reaches setAdapter, whose showContentPage
            // replaces it.
            showExceptionPage(onRetryListener, LoadingState.STATE_LOADING);
            isFirst = true;
            getData(1);
        }
    };

    @Override
    public void onClick(View view) {
        // Each selector marks itself activated and clears the other two, sets itemType to "20",
        // "8" or "9", shows only its matching one of tv1, tv2 and tv3, and reloads page 1 as a
        // first load. img_left finishes the host activity only when one is attached.
        switch (view.getId()) {
            case R.id.img_left:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case R.id.tv_order_all:
                tv_order_all.setActivated(true);
                tv_fadan.setActivated(false);
                tv_empty_car.setActivated(false);
                itemType = "20";
                isFirst = true;
                getData(1);
                tv1.setVisibility(View.VISIBLE);
                tv2.setVisibility(View.INVISIBLE);
                tv3.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_fadan:
                tv_order_all.setActivated(false);
                tv_fadan.setActivated(true);
                tv_empty_car.setActivated(false);
                itemType = "8";
                isFirst = true;
                getData(1);
                tv1.setVisibility(View.INVISIBLE);
                tv2.setVisibility(View.VISIBLE);
                tv3.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_empty_car:
                tv_order_all.setActivated(false);
                tv_fadan.setActivated(false);
                tv_empty_car.setActivated(true);
                itemType = "9";
                isFirst = true;
                getData(1);
                tv1.setVisibility(View.INVISIBLE);
                tv2.setVisibility(View.INVISIBLE);
                tv3.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_release_empty_car: //发布空车
                startActivity(new Intent(getActivity(), ReleaseEmptyCarActivity.class));
                break;
            case R.id.tv_order_screen: //订单筛选
                Intent intent = new Intent(getActivity(), OrderScreenActivity.class);
                intent.putExtra("yewuleixing", yewuleixing);
                intent.putExtra("xiangxing", xiangxing);
                intent.putExtra("pinxiangleixing", pinxiangleixing);
                intent.putExtra("zhifufangshi", zhifufangshi);
                intent.putExtra("yunlicunzai", yunlicunzai);
                intent.putExtra("qirifangwei", qirifangwei);
                intent.putExtra("filter", filter);
                // Sends all seven current filter values and waits for a result under request code
                // 66, the code onActivityResult matches.
                startActivityForResult(intent, 66);
                break;
            case R.id.tv_release_order: //发布订单
                startActivity(new Intent(getActivity(), ReleaseOrderActivity.class));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 66 with a non-null Intent is handled; resultCode is not checked. All
        // seven filters are replaced, and a missing or empty extra becomes "", so a result that
        // omits a key clears that filter. The list then reloads from page 1 as a first load.
        if (requestCode == 66 && data != null) {
            yewuleixing = TextUtils.isEmpty(data.getStringExtra("yewuleixing")) ? "" : data.getStringExtra("yewuleixing");
            xiangxing = TextUtils.isEmpty(data.getStringExtra("xiangxing")) ? "" : data.getStringExtra("xiangxing");
            pinxiangleixing = TextUtils.isEmpty(data.getStringExtra("pinxiangleixing")) ? "" : data.getStringExtra("pinxiangleixing");
            zhifufangshi = TextUtils.isEmpty(data.getStringExtra("zhifufangshi")) ? "" : data.getStringExtra("zhifufangshi");
            filter = TextUtils.isEmpty(data.getStringExtra("filter")) ? "" : data.getStringExtra("filter");
            yunlicunzai = TextUtils.isEmpty(data.getStringExtra("yunlicunzai")) ? "" : data.getStringExtra("yunlicunzai");
            qirifangwei = TextUtils.isEmpty(data.getStringExtra("qirifangwei")) ? "" : data.getStringExtra("qirifangwei");
            isFirst = true;
            getData(1);
        }
        // The base class still receives every result, including those handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }


    private void refreshOrLoadMore() {
        // Pull-down resets to page 1 as a first load. Pull-up pre-increments pageX, so with pageX
        // at 2 it requests page 3; getData moves pageX back to 2 if that page is empty or fails.
        refrshLl.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                isFirst = true;
                pageX = 1;
                getData(pageX);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                getData(++pageX);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Covers a bindView that ran while hidden and so skipped loading. It loads page 1 and
        // scrolls lv to the top each time the fragment becomes visible, until some response
        // succeeds; after that, visibility changes do nothing here.
        if (isVisibleToUser && !isLoadData && isLoadUi) {
            isFirst = true;
            getData(1);
            lv.scrollToPosition(0);
        }
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // Sets up the title bar and back button, shows the loading page and installs the refresh
        // listeners. It then selects tv_order_all by default, which matches itemType's empty
        // default that getData sends as "20".
        TextView title = (TextView) mTitleView.findViewById(R.id.txt_title);
        title.setText("我的市场订单");
        mTitleView.setVisibility(View.VISIBLE);
        img_left = (ImageView) mTitleView.findViewById(R.id.img_left);
        img_left.setOnClickListener(this);
        img_left.setVisibility(View.VISIBLE);
        showExceptionPage(onRetryListener, LoadingState.STATE_LOADING);
        refreshOrLoadMore();//下拉刷新  上拉加载
        // When the fragment is not yet visible, the first load is left to setUserVisibleHint.
        if (getUserVisibleHint()) {
            getData(1);
        }
        tv_order_all.setActivated(true);
        tv_fadan.setActivated(false);
        tv_empty_car.setActivated(false);
        tv1.setVisibility(View.VISIBLE);
        tv2.setVisibility(View.INVISIBLE);
        tv3.setVisibility(View.INVISIBLE);
        tv_order_all.setOnClickListener(this);
        tv_fadan.setOnClickListener(this);
        tv_empty_car.setOnClickListener(this);
        // Set last, so setUserVisibleHint only loads once every view here is configured.
        isLoadUi = true;
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter is used; requests go straight through ApiManager in the methods below.
        return null;
    }

    @Override
    public int getContentId() {
        return R.layout.fragment_order_market;
    }

    /**
     * The first call builds the layout manager, the adapter over orderMarketMsgModels and the
     * header with the filter and release buttons, then switches from the loading page to the
     * content. Later calls hand the list to the adapter again and show the content. Either way isFirst becomes
     * false, so the next response counts as paging unless the caller sets it again.
     */
    private void setAdapter() {
        if (orderRecyclerAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            lv.setLayoutManager(linearLayoutManager);
            orderRecyclerAdapter = new MarketOrderRecyclerAdapter(getActivity(), orderMarketMsgModels);
            View view = View.inflate(getActivity(), R.layout.lay_order_market_head, null);
            tv_order_screen = (TextView) view.findViewById(R.id.tv_order_screen);
            tv_release_order = (TextView) view.findViewById(R.id.tv_release_order);
            tv_release_empty_car = (TextView) view.findViewById(R.id.tv_release_empty_car);
            tv_release_empty_car.setOnClickListener(OrderMarketFragment.this);
            tv_release_order.setOnClickListener(OrderMarketFragment.this);
            tv_order_screen.setOnClickListener(OrderMarketFragment.this);
            // The header's three buttons route through this fragment's onClick by id.
            orderRecyclerAdapter.setTopView(view);
            lv.setAdapter(orderRecyclerAdapter);
            isFirst = false;
            showContentPage();
        } else {
            isFirst = false;
            orderRecyclerAdapter.onLoadSuccess(orderMarketMsgModels, true, false);
            showContentPage();
        }
    }

    private void getData(final int page) {
        // Any page-1 call also resets pageX, so selector taps, retries, filter results and
        // cancellations all restart paging from 1.
        if (page == 1) {
            pageX = 1;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", UserManager.getInstance().getUserId());
        map.put("pageNo", page + "");
        // The page size is fixed at 10 and type at "1". Empty filters are sent as empty strings,
        // and packTime is always sent empty.
        map.put("pageSize", "10");
        map.put("type", "1");
        map.put("itemType", TextUtils.isEmpty(itemType) ? "20" : itemType);
        map.put("filter", TextUtils.isEmpty(filter) ? "" : filter);
        map.put("boxType", TextUtils.isEmpty(xiangxing) ? "" : xiangxing);
        map.put("remark_1", TextUtils.isEmpty(zhifufangshi) ? "" : zhifufangshi);
        map.put("remark_2", TextUtils.isEmpty(yunlicunzai) ? "" : yunlicunzai);
        map.put("dateRange", TextUtils.isEmpty(qirifangwei) ? "" : qirifangwei);
        map.put("remark_4", TextUtils.isEmpty(pinxiangleixing) ? "" : pinxiangleixing);
        map.put("field2", TextUtils.isEmpty(yewuleixing) ? "" : yewuleixing);
        map.put("packTime", "");
        // Each of onSucc, onFail and onMessage below dismisses this loading indicator first.
        LoadManager.showLoad(getActivity(), "正在加载中...");
        getOrderMarket(map, new ApiCallBack<BaseEntity<List<OrderMarket>>>() {
            @Override
            public void onSucc(BaseEntity<List<OrderMarket>> data) {
                LoadManager.dismissLoad();
                // Any success counts as loaded, which stops setUserVisibleHint from reloading.
                isLoadData = true;
                if (data.getData() != null) {
                    // An empty first load returns early: the list is cleared, setAdapter shows it
                    // empty (building adapter and header if needed), refreshFinish(0) ends any
                    // pull, and the no-data toast appears.
                    if (isFirst && page == 1 && data.getData().size() <= 0) {
                        orderMarketMsgModels.clear();
                        orderMarketMsgModels.addAll(data.getData());
                        setAdapter();
                        refrshLl.refreshFinish(0);
                        ToastUtils.showShort(getActivity(), "暂无数据!");
                        return;
                    }
                    // Page 1 with items clears the list before appending, whether or not it is a
                    // first load; a later page with items only ends the load-more gesture and is
                    // appended.
                    if (page == 1 && !isFirst && data.getData().size() > 0) {
                        orderMarketMsgModels.clear();
                        refrshLl.refreshFinish(0);
                    } else if (page > 1 && !isFirst && data.getData().size() > 0) {
                        refrshLl.loadmoreFinish(0);
                    } else if (page > 1 && !isFirst && data.getData().size() == 0) {
                        refrshLl.loadmoreFinish(0);
                        pageX = page - 1;
                        ToastUtils.showShort(getActivity(), "没有更多数据啦");
                    } else if (page == 1 && isFirst && data.getData().size() > 0) {
                        orderMarketMsgModels.clear();
                        refrshLl.refreshFinish(0);

                    }
                    // Appends after any clearing above; setAdapter then refreshes the adapter,
                    // switches to the content page and clears isFirst.
                    orderMarketMsgModels.addAll(data.getData());
                    setAdapter();
                } else {
                    // A null data list is treated as empty. A first load of page 1 shows the empty
                    // list; anything else ends load-more and steps pageX back one page.
                    if (isFirst && page == 1) {
                        orderMarketMsgModels.clear();
                        refrshLl.refreshFinish(0);
                        setAdapter();
                        ToastUtils.showShort(getActivity(), "暂无数据!");
                        return;
                    }
                    refrshLl.loadmoreFinish(0);
                    pageX = page - 1;
                    ToastUtils.showShort(getActivity(), "没有更多数据啦");
                }
            }

            @Override
            public void onFail() {
                // Reached from the throwable branch of getOrderMarket. On a first load the list
                // gives way to the exception page with retry. Otherwise both gestures are ended
                // with 1 instead of the success value 0, and pageX steps back only while above 1;
                // a failed page 4 leaves pageX at 3.
                LoadManager.dismissLoad();
                if (isFirst) {
                    showExceptionPage(onRetryListener, LoadingState.STATE_ERROR);
                } else {
                    refrshLl.refreshFinish(1);
                    refrshLl.loadmoreFinish(1);
                    if (pageX > 1) {
                        pageX = page - 1;
                    }
                }
            }

            @Override
            public void onMessage(int code, String msg) {
                // Reached for response codes other than SUCCESS and INVOIDTOKEN; handled exactly
                // as onFail, and msg is not shown.
                LoadManager.dismissLoad();
                if (isFirst) {
                    showExceptionPage(onRetryListener, LoadingState.STATE_ERROR);
                } else {
                    refrshLl.refreshFinish(1);
                    refrshLl.loadmoreFinish(1);
                    if (pageX > 1) {
                        pageX = page - 1;
                    }
                }

            }
        });
    }

    /**
     * 获取订单市场列表
     */
    public void getOrderMarket(Map<String, String> map, final ApiCallBack<BaseEntity<List<OrderMarket>>> callBack) {
        // The request runs on the io scheduler and the result is observed on the main thread, so
        // the callbacks may touch views. Constant.SUCCESS goes to onSucc. INVOIDTOKEN passes the
        // code to AppManager.startLoninHome and invokes no callback. Any other code goes to
        // onMessage, and a thrown error goes to onFail.
        ApiManager.GETORDERMARKETLIST(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<List<OrderMarket>>>() {
                    @Override
                    public void call(BaseEntity<List<OrderMarket>> entity) {
                        if (entity.getCode() == Constant.SUCCESS) {
                            callBack.onSucc(entity);
                        } else if (entity.getCode() == Constant.INVOIDTOKEN) {//登录状态失效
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

    /**
     * 取消订单
     */
    public void cancelOrder(Map<String, String> map, final ApiCallBack<BaseEntity<String>> callBack) {
        // Same dispatch as getOrderMarket, for the cancel request; the row's cancel handler
        // reloads page 1 on success.
        ApiManager.CANCELORDER(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> entity) {
                        if (entity.getCode() == Constant.SUCCESS) {
                            callBack.onSucc(entity);
                        } else if (entity.getCode() == Constant.INVOIDTOKEN) {//登录状态失效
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

    /**
     * app 内部订单 ID
     */
    public void getSystemOrderById(Map<String, String> map, final ApiCallBack<BaseEntity<String>> callBack) {
        // Same dispatch, for the system order lookup. On success the row handlers pass the
        // returned data string to OrderDetailNewActivity as chiId; other outcomes make them toast
        // or fall back to other detail screens.
        ApiManager.getSystemOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> entity) {
                        if (entity.getCode() == Constant.SUCCESS) {
                            callBack.onSucc(entity);
                        } else if (entity.getCode() == Constant.INVOIDTOKEN) {//登录状态失效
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

    /*订单列表 适配器类*/
    public class MarketOrderRecyclerAdapter extends RecyclerAdapter<OrderMarket> {

        /**
         * Private constructor: only setAdapter creates it, over the fragment's shared
         * orderMarketMsgModels list.
         */
        private MarketOrderRecyclerAdapter(Context context, List<OrderMarket> data) {
            super(context, data);
        }

        @Override
        public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            // Each row inflates item_order_market into parent without attaching it, as
            // RecyclerView expects of a view holder.
            return new BaseViewHolder(mContext,
                    LayoutInflater.from(mContext).inflate(R.layout.item_order_market, parent, false));
        }

        @Override
        protected void convert(BaseViewHolder holder, final OrderMarket item) {
            // Fills one row and decides its buttons: text fields first, then every action button
            // is hidden and re-shown by branch on remark_3, ownership, order_status and
            // receipt_status. Handlers close over item, so each click acts on the row's item at
            // the time convert ran.
            holder.setImageUrl(R.id.publisher_heading, item.getHeading());
            holder.setVisible(R.id.tv_chakanxiangqing, true);
            // The route text joins orderTemp8 and remark_5 with an arrow and leaves a missing side
            // empty. ("A", "") gives "A→", ("", "B") gives "→B", and both empty gives "→".
            if (!TextUtils.isEmpty(item.getOrderTemp8())) {
                if (!TextUtils.isEmpty(item.getRemark_5())) {
                    holder.setText(R.id.tv_luxian, item.getOrderTemp8() + "→" + item.getRemark_5());
                } else {
                    holder.setText(R.id.tv_luxian, item.getOrderTemp8() + "→");
                }
            } else {
                if (!TextUtils.isEmpty(item.getRemark_5())) {
                    holder.setText(R.id.tv_luxian, "→" + item.getRemark_5());
                } else {
                    holder.setText(R.id.tv_luxian, "→");
                }
            }

            // A null packTime shows only the label; otherwise TimeUtil.getTimeMonth formats its
            // epoch milliseconds.
            if (item.getPackTime() != null) {
                if (!TextUtils.isEmpty("" + item.getPackTime().getTime())) {
                    holder.setText(R.id.tv_zuoxiangshijian, "做箱:" + TimeUtil.getTimeMonth(item.getPackTime().getTime()));
                }
            } else {
                holder.setText(R.id.tv_zuoxiangshijian, "做箱:");
            }
            // Without publish_date, tv_tuisong_time is not set here. Otherwise
            // TimeUtil.timeLogicNew's text is followed by orderTemp6, or by "1" when orderTemp6 is
            // empty.
            if (item.getPublish_date() != null) {
                if (!TextUtils.isEmpty(item.getOrderTemp6())) {
                    holder.setText(R.id.tv_tuisong_time, TimeUtil.timeLogicNew(item.getPublish_date().getTime()) + "  推送:" + item.getOrderTemp6());
                } else {
                    holder.setText(R.id.tv_tuisong_time, TimeUtil.timeLogicNew(item.getPublish_date().getTime()) + "  推送:1");
                }
            }
            holder.setText(R.id.tv_filed3, item.getCompanys() + "(" + item.getOrderTemp7() + ")");
            // boxType codes "1" to "8" each map to a fixed label; any other code, like an empty
            // one, hides tv_boxtype.
            if (!TextUtils.isEmpty(item.getBoxType())) {
                holder.setVisible(R.id.tv_boxtype, true);
                switch (item.getBoxType()) {
                    case "1":
                        holder.setText(R.id.tv_boxtype, "小柜");
                        break;
                    case "2":
                        holder.setText(R.id.tv_boxtype, "大柜");
                        break;
                    case "3":
                        holder.setText(R.id.tv_boxtype, "冷藏");
                        break;
                    case "4":
                        holder.setText(R.id.tv_boxtype, "框架");
                        break;
                    case "5":
                        holder.setText(R.id.tv_boxtype, "大件");
                        break;
                    case "6":
                        holder.setText(R.id.tv_boxtype, "危化");
                        break;
                    case "7":
                        holder.setText(R.id.tv_boxtype, "冷带干");
                        break;
                    case "8":
                        holder.setText(R.id.tv_boxtype, "超长箱");
                        break;
                    default:
                        holder.setVisible(R.id.tv_boxtype, false);
                }
            } else {
                holder.setVisible(R.id.tv_boxtype, false);

            }
            // field2 codes "1" to "4" map to labels, and any other non-empty value is shown as it
            // is; empty hides tv_yewuleixing.
            if (!TextUtils.isEmpty(item.getField2())) {
                holder.setVisible(R.id.tv_yewuleixing, true);
                switch (item.getField2()) {
                    case "1":
                        holder.setText(R.id.tv_yewuleixing, "进口(拆箱)");
                        break;
                    case "2":
                        holder.setText(R.id.tv_yewuleixing, "出口");
                        break;
                    case "3":
                        holder.setText(R.id.tv_yewuleixing, "进出随便");
                        break;
                    case "4":
                        holder.setText(R.id.tv_yewuleixing, "对拆");
                        break;
                    default:
                        holder.setText(R.id.tv_yewuleixing, item.getField2());
                        break;
                }
            } else {
                holder.setVisible(R.id.tv_yewuleixing, false);
            }
            if (!TextUtils.isEmpty(item.getMsgContent())) {
                holder.setText(R.id.tv_zuoxiangbeizhu, "做箱备注：" + item.getMsgContent());
            } else {
                holder.setText(R.id.tv_zuoxiangbeizhu, "");
            }
            // The background changes only when remark_2 is set: "1" gets the light green shape,
            // and any other value the white one.
            if (!TextUtils.isEmpty(item.getRemark_2())) {
                //1:空车  2:订单
                if ("1".equals(item.getRemark_2())) {
                    holder.setBackgroundRes(R.id.order_lay, R.drawable.shape_light_green_10radius);
                } else {
                    holder.setBackgroundRes(R.id.order_lay, R.drawable.shape_10radius_ffffff);
                }

            }
            // remark_1 values "1" and "2" map to labels, other values are shown raw, and empty
            // hides tv_xianjin.
            if (!TextUtils.isEmpty(item.getRemark_1())) {
                holder.setVisible(R.id.tv_xianjin, true);
                switch (item.getRemark_1()) {
                    case "1":
                        holder.setText(R.id.tv_xianjin, "现金");
                        break;
                    case "2":
                        holder.setText(R.id.tv_xianjin, "非现金");
                        break;
                    default:
                        holder.setText(R.id.tv_xianjin, item.getRemark_1());
                        break;
                }
            } else {
                holder.setVisible(R.id.tv_xianjin, false);
            }


            // Every action button starts hidden because row holders are reused; the branches below
            // re-show only those that fit this item.
            holder.setVisible(R.id.tv_dianhua, false);
            holder.setVisible(R.id.tv_zhuanfa, false);
            holder.setVisible(R.id.tv_xiugai, false);
            holder.setVisible(R.id.tv_quxiao, false);
            holder.setVisible(R.id.tv_QQ, false);
            holder.setVisible(R.id.tv_luliao, false);
            holder.setVisible(R.id.tv_jiedan, false);
            holder.setVisible(R.id.tv_guanliandingdan, false);
            holder.setVisible(R.id.tv_liucheng, false);
            if (!TextUtils.isEmpty(item.getPhone())) {
                holder.setVisible(R.id.tv_dianhua, true);
                holder.setOnClickListener(R.id.tv_dianhua, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_DIAL opens the dialer with the number filled in; it does not
                        // place the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getPhone()));
                        startActivity(intent);
                    }
                });
            } else {
                holder.setVisible(R.id.tv_dianhua, false);

            }
            // Empty remark_3 skips this whole block, so such rows show at most tv_dianhua and get
            // no row click. Values "8" and "10" take the else branch; any other value shows tv_QQ.
            if (!TextUtils.isEmpty(item.getRemark_3())) {
                if (!("8".equals(item.getRemark_3()) || "10".equals(item.getRemark_3()))) {
                    // tv_dianhua's background differs by branch: the blue shape here, the orange
                    // one for "8"/"10" rows.
                    holder.setBackgroundRes(R.id.tv_dianhua, R.drawable.shape_10radius_62a4f9);
                    holder.setVisible(R.id.tv_QQ, true);
                    holder.setOnClickListener(R.id.tv_QQ, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // startActivity throws when no installed app handles the mqqwpa: URI
                            // built from getLu99Number(); the catch turns that into a toast.
                            try {
                                String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + item.getLu99Number();
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse(url)));
                            } catch (Exception e) {
                                ToastUtils.showLong(mContext, "请检查是否安装QQ");
                            }
                        }
                    });
                } else {
                    // tv_liucheng appears when order_status is not "2" and receipt_status is "2",
                    // "3" or "4". For example, order_status "1" with receipt_status "3" shows it,
                    // while receipt_status "1" does not.
                    if (!"2".equals(item.getOrder_status()) && ("2".equals(item.getReceipt_status()) || "3".equals(item.getReceipt_status()) || "4".equals(item.getReceipt_status()))) {
                        //流程详情
                        holder.setVisible(R.id.tv_liucheng, true);
                        holder.setOnClickListener(R.id.tv_liucheng, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The lookup sends getSysUserBindApp()'s user id when that is
                                // non-null, otherwise the current user id; the accept and
                                // row-click handlers make the same choice.
                                Map<String, String> map = new HashMap<>();
                                map.put("ordersId", item.getId());
                                if (UserManager.getSysUserBindApp() != null) {
                                    map.put("userId", UserManager.getSysUserBindApp().getUserId());
                                } else {
                                    map.put("userId", UserManager.getInstance().getUserId());
                                }
                                LoadManager.showLoad(getActivity(), "正在加载中");
                                getSystemOrderById(map, new ApiCallBack<BaseEntity<String>>() {
                                    @Override
                                    public void onSucc(BaseEntity<String> dataStringEntity) {
                                        LoadManager.dismissLoad();
                                        // Only a successful lookup opens OrderDetailNewActivity,
                                        // with both the order id and the returned chiId; failures
                                        // here only toast.
                                        Intent intent = new Intent(getActivity(), OrderDetailNewActivity.class);
                                        intent.putExtra("id", item.getId());
                                        intent.putExtra("chiId", dataStringEntity.getData());
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onFail() {
                                        LoadManager.dismissLoad();
                                        ToastUtils.showLong(mContext, "跳转失败");
                                    }

                                    @Override
                                    public void onMessage(int code, String msg) {
                                        LoadManager.dismissLoad();
                                        ToastUtils.showLong(mContext, msg);
                                    }
                                });
                            }
                        });
                    }
                    holder.setBackgroundRes(R.id.tv_dianhua, R.drawable.shape_10radius_ffaa23);

                    //单主
                    if (item.getUser_id().equals(UserManager.getInstance().getUserId())) {

                        //显示关联订单按钮
                        if ("8".equals(item.getRemark_3())) {
                            holder.setVisible(R.id.tv_guanliandingdan, true);
                            holder.setOnClickListener(R.id.tv_guanliandingdan, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(getActivity(), OrderDetailMoreActivity.class);
                                    intent.putExtra("orderId", item.getCdRelationOrderid());
                                    startActivity(intent);
                                }
                            });
                        }

                        // Cancel and edit both require order_status "1" and receipt_status "1" or
                        // "5".
                        if (!TextUtils.isEmpty(item.getReceipt_status()) && "1".equals(item.getOrder_status()) && ("1".equals(item.getReceipt_status()) || "5".equals(item.getReceipt_status()))) {

                            holder.setVisible(R.id.tv_quxiao, true);
                            holder.setOnClickListener(R.id.tv_quxiao, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The button listeners read the shared dialog1 field when
                                    // tapped; it is assigned from show() below, so it holds this
                                    // dialog before either button can be pressed.
                                    CusAlert dialog1cus = new CusAlert(mContext);
                                    dialog1cus.withTitle("温馨提示").withMessage("确定取消该订单？")
                                            .withNegativeButton("取消", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    dialog1.dismiss();
                                                }
                                            }).withPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog1.dismiss();
                                            Map<String, String> map = new HashMap<>();
                                            map.put("userId", UserManager.getInstance().getUserId());
                                            map.put("orderId", item.getId());
                                            // A successful cancel reloads page 1 as a first load,
                                            // so the list shows the server's current state; the
                                            // other outcomes only toast.
                                            cancelOrder(map, new ApiCallBack<BaseEntity<String>>() {
                                                @Override
                                                public void onSucc(BaseEntity<String> baseEntity) {
                                                    ToastUtils.showLong(getActivity(), "取消订单成功");
                                                    isFirst = true;
                                                    OrderMarketFragment.this.getData(1);
                                                }

                                                @Override
                                                public void onFail() {
                                                    ToastUtils.showLong(getActivity(), "取消订单失败");
                                                }

                                                @Override
                                                public void onMessage(int code, String msg) {
                                                    ToastUtils.showLong(getActivity(), msg);
                                                }
                                            });
                                        }
                                    });
                                    dialog1 = dialog1cus.show();
                                }
                            });

                            holder.setVisible(R.id.tv_xiugai, true);
                            holder.setOnClickListener(R.id.tv_xiugai, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Edit routes by remark_2: "1" opens ReviseEmptyCarActivity,
                                    // anything else ReviseMarketOrderActivity, both with the order
                                    // id.
                                    if ("1".equals(item.getRemark_2())) {
                                        Intent intent = new Intent(getActivity(), ReviseEmptyCarActivity.class);
                                        intent.putExtra("id", item.getId());
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(getActivity(), ReviseMarketOrderActivity.class);
                                        intent.putExtra("id", item.getId());
                                        startActivity(intent);
                                    }
                                }
                            });
                        }
                    } else {
                        holder.setVisible(R.id.tv_luliao, true);
                        holder.setOnClickListener(R.id.tv_luliao, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens a private Rong chat with the item's user_id, titled
                                // getConpamy(), then sends that user an OrderMarketMsg. The
                                // message is built from a BusinessOrder made by a Gson JSON round
                                // trip of item, which carries over the fields whose JSON names
                                // match. The push text fills rc_recommend_clause_to_me with the
                                // current user id and the message content. The send callbacks are
                                // empty, so the outcome is not reported.
                                RongIM.getInstance().startPrivateChat(getActivity(), item.getUser_id(), item.getConpamy());
                                Gson gson = new Gson();
                                OrderMarketMsg rc = OrderMarketMsg.obtain(gson.fromJson(gson.toJson(item), BusinessOrder.class), "", "");
                                String pushContent = String.format(RongContext.getInstance().getResources().getString(R.string.rc_recommend_clause_to_me), UserManager.getInstance().getUserId(), rc.getContent());
                                RongIM.getInstance().sendMessage(io.rong.imlib.model.Message.obtain(item.getUser_id(), Conversation.ConversationType.PRIVATE, rc), pushContent, null, new IRongCallback.ISendMessageCallback() {
                                    @Override
                                    public void onAttached(io.rong.imlib.model.Message message) {
                                    }

                                    @Override
                                    public void onSuccess(io.rong.imlib.model.Message message) {
                                    }

                                    @Override
                                    public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                                    }
                                });

                            }
                        });
                        //显示接单按钮
                        if (!TextUtils.isEmpty(item.getReceipt_status()) && "1".equals(item.getOrder_status()) && ("1".equals(item.getReceipt_status()) || "5".equals(item.getReceipt_status())) && (TextUtils.isEmpty(item.getRemark_2()) || !"1".equals(item.getRemark_2()))) {
                            if (item.getPackTime() != null) {
                                if (System.currentTimeMillis() < item.getPackTime().getTime() || TimeUtil.isToday(item.getPackTime().getTime())) {
                                    holder.setVisible(R.id.tv_jiedan, true);
                                    holder.setOnClickListener(R.id.tv_jiedan, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Map<String, String> map = new HashMap<>();
                                            map.put("ordersId", item.getId());
                                            if (UserManager.getSysUserBindApp() != null) {
                                                map.put("userId", UserManager.getSysUserBindApp().getUserId());
                                            } else {
                                                map.put("userId", UserManager.getInstance().getUserId());
                                            }
                                            LoadManager.showLoad(getActivity(), "正在加载中");
                                            // Success opens OrderDetailNewActivity with the
                                            // looked-up chiId. A failure or error code falls back
                                            // by item: remark_2 "1" opens EmptyCarDetailActivity,
                                            // receipt_status "1" on another user's order opens
                                            // MarketOrderDetailActivity, and everything else opens
                                            // OrderdetailtwoActivity.
                                            getSystemOrderById(map, new ApiCallBack<BaseEntity<String>>() {
                                                @Override
                                                public void onSucc(BaseEntity<String> dataStringEntity) {
                                                    LoadManager.dismissLoad();
                                                    Intent intent = new Intent(getActivity(), OrderDetailNewActivity.class);
                                                    intent.putExtra("id", item.getId());
                                                    intent.putExtra("chiId", dataStringEntity.getData());
                                                    startActivity(intent);
                                                }

                                                @Override
                                                public void onFail() {
                                                    LoadManager.dismissLoad();
                                                    if (!TextUtils.isEmpty(item.getRemark_2()) && "1".equals(item.getRemark_2())) {
                                                        Intent intent = new Intent(getActivity(), EmptyCarDetailActivity.class);
                                                        intent.putExtra("id", item.getId());
                                                        startActivity(intent);
                                                    } else if ("1".equals(item.getReceipt_status()) && !UserManager.getInstance().getUserId().equals(item.getUser_id())) {
                                                        Intent intent = new Intent(getActivity(), MarketOrderDetailActivity.class);
                                                        intent.putExtra("id", item.getId());
                                                        startActivity(intent);
                                                    } else {
                                                        Intent intent = new Intent(getActivity(), OrderdetailtwoActivity.class);
                                                        intent.putExtra("id", item.getId());
                                                        startActivity(intent);
                                                    }
                                                }

                                                @Override
                                                public void onMessage(int code, String msg) {
                                                    LoadManager.dismissLoad();
                                                    if (!TextUtils.isEmpty(item.getRemark_2()) && "1".equals(item.getRemark_2())) {
                                                        Intent intent = new Intent(getActivity(), EmptyCarDetailActivity.class);
                                                        intent.putExtra("id", item.getId());
                                                        startActivity(intent);
                                                    } else if ("1".equals(item.getReceipt_status()) && !UserManager.getInstance().getUserId().equals(item.getUser_id())) {
                                                        Intent intent = new Intent(getActivity(), MarketOrderDetailActivity.class);
                                                        intent.putExtra("id", item.getId());
                                                        startActivity(intent);
                                                    } else {
                                                        Intent intent = new Intent(getActivity(), OrderdetailtwoActivity.class);
                                                        intent.putExtra("id", item.getId());
                                                        startActivity(intent);
                                                    }
                                                }
                                            });

                                        }
                                    });
                                }
                            }
                        }
                    }
                    // tv_zhuanfa is shown on every "8"/"10" row, owned or not.
                    holder.setVisible(R.id.tv_zhuanfa, true);
                    holder.setOnClickListener(R.id.tv_zhuanfa, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The date format is applied when Gson writes Date values to JSON, so
                            // dates copied into the BusinessOrder carry "MM-dd HH:mm" text.
                            // msgContent is then replaced by a multi-line summary built from
                            // remark_2, company, phone, field2 and remark_5.
                            Gson gson = new GsonBuilder().setDateFormat("MM-dd HH:mm").create();
                            BusinessOrder orderMarket = gson.fromJson(gson.toJson(item), BusinessOrder.class);
                            String typeOrder = "1".equals(orderMarket.getRemark_2()) ? "空车信息" : "订单信息";
                            String roomNumber = TextUtils.isEmpty(orderMarket.getRemark_5()) ? "" : orderMarket.getRemark_5();
                            String str = typeOrder + "\n发单" + orderMarket.getConpamy() + "\n电话:" + orderMarket.getPhone() + "\n业务:" + orderMarket.getField2() + "\n门点:" + roomNumber;
                            orderMarket.setMsgContent(str);
                            // When item.getPublish_date() is set, publish_date is replaced by
                            // the epoch milliseconds as text.
                            if (item.getPublish_date() != null) {
                                orderMarket.setPublish_date(item.getPublish_date().getTime() + "");
                            }
                            // shareHandler is passed along to ShareDiogView together with the 4.
                            new ShareDiogView(getActivity(), orderMarket, shareHandler, 4);
                        }
                    });
                }
            }
            // With order_status "1", tv_status follows receipt_status: "1" blue, "2" red, and "3"
            // and "4" the same blue label; any other receipt_status leaves tv_status as it was.
            // Any other or empty order_status shows the cancelled label in blue.
            if (!TextUtils.isEmpty(item.getOrder_status())) {
                if ("1".equals(item.getOrder_status())) {
                    switch (item.getReceipt_status()) {
                        case "1":
                            holder.setTextColor(R.id.tv_status, getResources().getColor(R.color.blue1));
                            holder.setText(R.id.tv_status, "未接单");
                            break;
                        case "2":
                            holder.setTextColor(R.id.tv_status, getResources().getColor(R.color.red));
                            holder.setText(R.id.tv_status, "已接单");
                            break;
                        case "3":
                            holder.setTextColor(R.id.tv_status, getResources().getColor(R.color.blue1));
                            holder.setText(R.id.tv_status, "已完成");
                            break;
                        case "4":
                            holder.setTextColor(R.id.tv_status, getResources().getColor(R.color.blue1));
                            holder.setText(R.id.tv_status, "已完成");
                            break;
                    }
                } else {
                    holder.setTextColor(R.id.tv_status, getResources().getColor(R.color.blue1));
                    holder.setText(R.id.tv_status, "已取消");
                }
            } else {
                holder.setTextColor(R.id.tv_status, getResources().getColor(R.color.blue1));
                holder.setText(R.id.tv_status, "已取消");

            }


            //订单列表item点击事件
            if ("8".equals(item.getRemark_3()) || "10".equals(item.getRemark_3())) {
                holder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, String> map = new HashMap<>();
                        map.put("ordersId", item.getId());
                        if (UserManager.getSysUserBindApp() != null) {
                            map.put("userId", UserManager.getSysUserBindApp().getUserId());
                        } else {
                            map.put("userId", UserManager.getInstance().getUserId());
                        }
                        LoadManager.showLoad(getActivity(), "正在加载中");
                        getSystemOrderById(map, new ApiCallBack<BaseEntity<String>>() {
                            @Override
                            public void onSucc(BaseEntity<String> dataStringEntity) {
                                LoadManager.dismissLoad();
                                Intent intent = new Intent(getActivity(), OrderDetailNewActivity.class);
                                intent.putExtra("id", item.getId());
                                intent.putExtra("chiId", dataStringEntity.getData());
                                startActivity(intent);
                            }

                            @Override
                            public void onFail() {
                                // The fallback matches the accept button's, except that for
                                // receipt_status "1" on another user's order,
                                // MarketOrderDetailActivity opens only while packTime is today or
                                // later; otherwise OrderdetailtwoActivity opens.
                                LoadManager.dismissLoad();
                                if (!TextUtils.isEmpty(item.getRemark_2()) && "1".equals(item.getRemark_2())) {
                                    Intent intent = new Intent(getActivity(), EmptyCarDetailActivity.class);
                                    intent.putExtra("id", item.getId());
                                    startActivity(intent);
                                } else if ("1".equals(item.getReceipt_status()) && !UserManager.getInstance().getUserId().equals(item.getUser_id())) {
                                    if (item.getPackTime() != null && (System.currentTimeMillis() < item.getPackTime().getTime() || TimeUtil.isToday(item.getPackTime().getTime()))) {
                                        Intent intent = new Intent(getActivity(), MarketOrderDetailActivity.class);
                                        intent.putExtra("id", item.getId());
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(getActivity(), OrderdetailtwoActivity.class);
                                        intent.putExtra("id", item.getId());
                                        startActivity(intent);
                                    }
                                } else {
                                    Intent intent = new Intent(getActivity(), OrderdetailtwoActivity.class);
                                    intent.putExtra("id", item.getId());
                                    startActivity(intent);
                                }
                            }

                            @Override
                            public void onMessage(int code, String msg) {
                                // Same fallback as onFail; the server's msg is not shown.
                                LoadManager.dismissLoad();
                                if (!TextUtils.isEmpty(item.getRemark_2()) && "1".equals(item.getRemark_2())) {
                                    Intent intent = new Intent(getActivity(), EmptyCarDetailActivity.class);
                                    intent.putExtra("id", item.getId());
                                    startActivity(intent);
                                } else if ("1".equals(item.getReceipt_status()) && !UserManager.getInstance().getUserId().equals(item.getUser_id())) {
                                    if (item.getPackTime() != null && (System.currentTimeMillis() < item.getPackTime().getTime() || TimeUtil.isToday(item.getPackTime().getTime()))) {
                                        Intent intent = new Intent(getActivity(), MarketOrderDetailActivity.class);
                                        intent.putExtra("id", item.getId());
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(getActivity(), OrderdetailtwoActivity.class);
                                        intent.putExtra("id", item.getId());
                                        startActivity(intent);
                                    }
                                } else {
                                    Intent intent = new Intent(getActivity(), OrderdetailtwoActivity.class);
                                    intent.putExtra("id", item.getId());
                                    startActivity(intent);
                                }
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Holds the most recent cancel confirmation shown from any row; its buttons dismiss whatever
     * this field refers to at tap time.
     */
    Dialog dialog1;

    /**
     * Runs on the main looper and is handed to every ShareDiogView; handleMessage only defers to
     * Handler's default, so messages it receives change nothing in this fragment.
     */
    private Handler shareHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
}
