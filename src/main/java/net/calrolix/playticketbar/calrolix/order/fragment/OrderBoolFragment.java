/*
 * Shows one user's orders in a paged list, narrowed by direction, status tab and a filter screen.
 * Each of those choices, and pull-down, retry or new arguments while visible, stores any new
 * choice in a field and calls getData(1); pull-up calls getData with the next page. getData turns
 * the fields into a JSON query sent through getBoolOrder. Its response handler uses isFirst, page
 * and list size to clear or append the shared list, end the pending gesture or roll pageX back,
 * then calls setAdapter. The nested adapter binds each row and wires its buttons to
 * operationOrder, sendMarketMessage or detail screens.
 */
package net.calrolix.playticketbar.calrolix.order.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.JsonObject;

import io.rong.imkit.RongIM;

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
import net.calrolix.playticketbar.calrolix.base.utils.TimeUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseFragment;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.BaseViewHolder;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.RecyclerAdapter;
import net.calrolix.playticketbar.calrolix.order.activity.MarketOrderDetailActivity;
import net.calrolix.playticketbar.calrolix.order.activity.OrderDetailMoreActivity;
import net.calrolix.playticketbar.calrolix.order.activity.OrderDetailNewActivity;
import net.calrolix.playticketbar.calrolix.order.activity.OrderScreenTypeActivity;
import net.calrolix.playticketbar.calrolix.order.bean.BoolOrder;
import net.calrolix.playticketbar.calrolix.order.bean.OrdersChiVo;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Loading is gated by three flags: isLoadUi says the views are bound, isLoadData says a response
 * has arrived since the last reset, and isFirst says the next response is a fresh page-1 load
 * (error page on failure, clear on success). Every caller of getData(1) sets isFirst to true
 * first, except bindView, which relies on the field's current value.
 */
public class OrderBoolFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.tv_take_over)
    TextView tv_take_over;
    @Bind(R.id.tv_dispatch)
    TextView tv_dispatch;
    @Bind(R.id.tv_take_over_line)
    TextView tv_take_over_line;
    @Bind(R.id.tv_dispatch_line)
    TextView tv_dispatch_line;
    @Bind(R.id.lv)
    PullableRecyclerView lv;
    @Bind(R.id.refrsh_ll)
    PullToRefreshLayout refrshLl;
private BoolOrderRecyclerAdapter orderRecyclerAdapter;
    /**
     * Last page asked for by pull-up. A page-1 load resets it to 1, and getData rolls it back by one
     * when a later page is empty or fails, so the next pull-up asks for that page again.
     */
    private int pageX = 1;
    /**
     * Stays true until setAdapter has rendered a response. The response handler reads it when the
     * response arrives, not when the request was sent, so a call that sets it in between changes
     * how that response is handled.
     */
    private boolean isFirst = true;
    /**
     * Set by every successful response, empty ones included, and cleared by setArguments when the
     * new user cannot be loaded at once; setUserVisibleHint reloads only while it is false.
     */
    private boolean isLoadData;//判断是否加载过数据
    /**
     * Set at the end of bindView; until then setArguments and setUserVisibleHint neither scroll
     * nor call getData.
     */
    private boolean isLoadUi;//判断界面是否已初始化
    /**
     * One list instance backs the adapter: getData clears and appends into it in place, and the
     * adapter is built on this same instance.
     */
    List<OrdersChiVo> orderMarketMsgModels = new ArrayList<>();
    /**
     * Indicators from the header. Each status tab makes exactly one of them visible, in tab order,
     * while itemType carries the separate server code, so the fourth tab shows tv4 but sends 8.
     */
    private TextView tv1, tv2, tv3, tv4, tv5, tv6, tv7;
    /**
     * Status tabs in the header. They stay null until the first setAdapter call inflates the
     * header, and only then get click listeners.
     */
    private TextView tv_order_all, tv_yijiedan, tv_weijiedan, tv_yijujue, tv_yihulue, tv_yichexiao, tv_yishanchu;
    private String itemType = "1";//订单查询状态 1：全部订单；2：已接单；3：未接单；5：已忽略；6：已撤销；7：已删除；8：已拒绝
    private String jyctwotype = "1";//jyctwotype 接单1，派单2
    /**
     * imports, xianggui, mendian, tuoguileixing, filter, startTime and endTime start empty. They
     * are passed to OrderScreenTypeActivity so it opens with the current choice, replaced from its
     * result, and sent as they stand in every query.
     */
    private String imports = "";//进出口类型
    private String xianggui = "";//箱柜
    private String mendian = "";//门点
    private String tuoguileixing = "";//拖柜类型
    private String zhuangxiangshijian = "";//装箱时间
    private String filter = "";//筛选标识位
    private String startTime = "";//装箱开始时间
    private String endTime = "";//装箱结束时间
    /**
     * User id passed in through setArguments. When non-empty it replaces the logged-in user's id
     * in both the outer map and the JSON query.
     */
    private String SystemUser = "";

    @Override
    public void setArguments(@Nullable Bundle args) {
        // A null bundle changes nothing here. When visible and bound, page 1 is reloaded at once for
        // the new user. Otherwise clearing isLoadData makes setUserVisibleHint reload on the next show.
        if (args != null) {
             // A bundle without "systemUser" leaves this null, which getData treats like empty, so
             // it falls back to the logged-in user's id.
             SystemUser = args.getString("systemUser");
            if (getUserVisibleHint() && isLoadUi) {
                isFirst = true;
                getData(1);
                lv.scrollToPosition(0);
            } else {
                isLoadData = false;
            }
        }
        super.setArguments(args);
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter is supplied; every request in this class goes straight through ApiManager.
        return null;
    }

    @Override
    public int getContentId() {
        return R.layout.fragment_order_bool;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        //初始化加载中页面
        showExceptionPage(onRetryListener, LoadingState.STATE_LOADING);
        // The refresh listener is registered before the first load, so a pull gesture made during
        // the initial request already goes through getData.
        refreshOrLoadMore();
        // Only a visible fragment loads here. A hidden one waits for setUserVisibleHint, which can
        // load only after isLoadUi is set at the end of this method.
        if (getUserVisibleHint()){
            getData(1);
        }

        tv_dispatch.setOnClickListener(this);
        tv_take_over.setOnClickListener(this);
        // The default direction is take-over, matching jyctwotype's initial "1"; the two underline
        // views mirror which tab is active.
        tv_take_over.setActivated(true);
        tv_dispatch.setActivated(false);
        tv_take_over_line.setVisibility(View.VISIBLE);
        tv_dispatch_line.setVisibility(View.INVISIBLE);
        // Set last, so the visibility and argument paths reach the bound views only after the
        // listeners and tab states above are in place.
        isLoadUi = true;

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads page 1 once per reset: after a response isLoadData stays true, so later shows keep
        // the current list until setArguments clears the flag. Before bindView completes nothing
        // happens here, because bindView makes its own visibility check.
        if (isVisibleToUser && !isLoadData && isLoadUi) {
            isFirst = true;
            getData(1);
            lv.scrollToPosition(0);
        }
    }

    /**
     * The first call builds the layout manager, adapter and filter header, then swaps the loading
     * page for content. Later calls hand the refreshed list to the adapter and show the content.
     * Both paths clear isFirst.
     */
    private void setAdapter() {
        // The adapter stays null until the first response arrives, so its presence also marks that
        // the header and its tabs exist.
        if (orderRecyclerAdapter == null) {
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            lv.setLayoutManager(manager);
            orderRecyclerAdapter = new BoolOrderRecyclerAdapter(getActivity(), orderMarketMsgModels);
            lv.setAdapter(orderRecyclerAdapter);

            // The header is inflated once and handed to the adapter with setTopView. Its tabs and
            // indicators start on the all-orders tab, matching itemType's initial "1".
            View  viewHead = View.inflate(getActivity(), R.layout.lay_order_bool_head, null);
            tv_shaixuan = (TextView) viewHead.findViewById(R.id.tv_shaixuan);
            tv_shaixuan.setOnClickListener(this);
            orderRecyclerAdapter.setTopView(viewHead);
            tv_order_all = (TextView) viewHead.findViewById(R.id.tv_order_all);
            tv_yijiedan = (TextView) viewHead.findViewById(R.id.tv_yijiedan);
            tv_weijiedan = (TextView) viewHead.findViewById(R.id.tv_weijiedan);
            tv_yijujue = (TextView) viewHead.findViewById(R.id.tv_yijujue);
            tv_yihulue = (TextView) viewHead.findViewById(R.id.tv_yihulue);
            tv_yichexiao = (TextView) viewHead.findViewById(R.id.tv_yichexiao);
            tv_yishanchu = (TextView) viewHead.findViewById(R.id.tv_yishanchu);

            tv1 = (TextView) viewHead.findViewById(R.id.tv1);
            tv2 = (TextView) viewHead.findViewById(R.id.tv2);
            tv3 = (TextView) viewHead.findViewById(R.id.tv3);
            tv4 = (TextView) viewHead.findViewById(R.id.tv4);
            tv5 = (TextView) viewHead.findViewById(R.id.tv5);
            tv6 = (TextView) viewHead.findViewById(R.id.tv6);
            tv7 = (TextView) viewHead.findViewById(R.id.tv7);
            tv_order_all.setOnClickListener(this);
            tv_yijiedan.setOnClickListener(this);
            tv_weijiedan.setOnClickListener(this);
            tv_yijujue.setOnClickListener(this);
            tv_yihulue.setOnClickListener(this);
            tv_yichexiao.setOnClickListener(this);
            tv_yishanchu.setOnClickListener(this);

            tv_order_all.setActivated(true);
            tv_yijiedan.setActivated(false);
            tv_weijiedan.setActivated(false);
            tv_yijujue.setActivated(false);
            tv_yihulue.setActivated(false);
            tv_yichexiao.setActivated(false);
            tv_yishanchu.setActivated(false);

            tv1.setVisibility(View.VISIBLE);
            tv2.setVisibility(View.INVISIBLE);
            tv3.setVisibility(View.INVISIBLE);
            tv4.setVisibility(View.INVISIBLE);
            tv5.setVisibility(View.INVISIBLE);
            tv6.setVisibility(View.INVISIBLE);
            tv7.setVisibility(View.INVISIBLE);
            // Clearing isFirst before the content shows means later pull-up failures only end the
            // gesture instead of replacing the list with the error page.
            isFirst = false;
            showContentPage();
        } else {
            isFirst = false;
            // The list passed here is the same instance the adapter was built with, already
            // cleared or appended by getData.
            orderRecyclerAdapter.onLoadSuccess(orderMarketMsgModels, true, false);
            showContentPage();
        }
    }

    private void refreshOrLoadMore() {
        // Pull-down restarts at page 1 as a fresh load. Pull-up advances pageX before asking for
        // it, so from pageX 2 a pull-up requests page 3.
        refrshLl.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout refreshview) {
                isFirst = true;
                pageX = 1;
                getData(1);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout loadmoreview) {
                pageX++;
                getData(pageX);
            }
        });
    }

    TextView tv_shaixuan;

    /**
     * Every tab change sets the field the query reads, then sets isFirst and calls getData(1), so
     * the response replaces the list instead of appending to it.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The two direction tabs keep the chosen status tab and filters; only jyctwotype
            // changes.
            case R.id.tv_take_over:
                tv_take_over.setActivated(true);
                tv_dispatch.setActivated(false);
                jyctwotype = "1";
                isFirst = true;
                getData(1);
                tv_take_over_line.setVisibility(View.VISIBLE);
                tv_dispatch_line.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_dispatch:
                tv_take_over.setActivated(false);
                tv_dispatch.setActivated(true);
                jyctwotype = "2";
                isFirst = true;
                getData(1);
                tv_take_over_line.setVisibility(View.INVISIBLE);
                tv_dispatch_line.setVisibility(View.VISIBLE);
                break;
            // All seven status tabs follow one pattern: activate only the tapped tab, show only
            // its indicator, set itemType to its code from the field's comment, then reload page
            // 1. Change all three steps together when adding or editing a tab.
            case R.id.tv_order_all:
                tv_order_all.setActivated(true);
                tv_yijiedan.setActivated(false);
                tv_weijiedan.setActivated(false);
                tv_yijujue.setActivated(false);
                tv_yihulue.setActivated(false);
                tv_yichexiao.setActivated(false);
                tv_yishanchu.setActivated(false);

                tv1.setVisibility(View.VISIBLE);
                tv2.setVisibility(View.INVISIBLE);
                tv3.setVisibility(View.INVISIBLE);
                tv4.setVisibility(View.INVISIBLE);
                tv5.setVisibility(View.INVISIBLE);
                tv6.setVisibility(View.INVISIBLE);
                tv7.setVisibility(View.INVISIBLE);
                itemType = "1";
                isFirst = true;
                getData(1);
                break;
            case R.id.tv_yijiedan:
                tv_order_all.setActivated(false);
                tv_yijiedan.setActivated(true);
                tv_weijiedan.setActivated(false);
                tv_yijujue.setActivated(false);
                tv_yihulue.setActivated(false);
                tv_yichexiao.setActivated(false);
                tv_yishanchu.setActivated(false);


                tv1.setVisibility(View.INVISIBLE);
                tv2.setVisibility(View.VISIBLE);
                tv3.setVisibility(View.INVISIBLE);
                tv4.setVisibility(View.INVISIBLE);
                tv5.setVisibility(View.INVISIBLE);
                tv6.setVisibility(View.INVISIBLE);
                tv7.setVisibility(View.INVISIBLE);
                itemType = "2";
                isFirst = true;
                getData(1);
                break;
            case R.id.tv_weijiedan:
                tv_order_all.setActivated(false);
                tv_yijiedan.setActivated(false);
                tv_weijiedan.setActivated(true);
                tv_yijujue.setActivated(false);
                tv_yihulue.setActivated(false);
                tv_yichexiao.setActivated(false);
                tv_yishanchu.setActivated(false);

                tv1.setVisibility(View.INVISIBLE);
                tv2.setVisibility(View.INVISIBLE);
                tv3.setVisibility(View.VISIBLE);
                tv4.setVisibility(View.INVISIBLE);
                tv5.setVisibility(View.INVISIBLE);
                tv6.setVisibility(View.INVISIBLE);
                tv7.setVisibility(View.INVISIBLE);
                itemType = "3";
                isFirst = true;
                getData(1);
                break;
            case R.id.tv_yijujue:
                tv_order_all.setActivated(false);
                tv_yijiedan.setActivated(false);
                tv_weijiedan.setActivated(false);
                tv_yijujue.setActivated(true);
                tv_yihulue.setActivated(false);
                tv_yichexiao.setActivated(false);
                tv_yishanchu.setActivated(false);

                tv1.setVisibility(View.INVISIBLE);
                tv2.setVisibility(View.INVISIBLE);
                tv3.setVisibility(View.INVISIBLE);
                tv4.setVisibility(View.VISIBLE);
                tv5.setVisibility(View.INVISIBLE);
                tv6.setVisibility(View.INVISIBLE);
                tv7.setVisibility(View.INVISIBLE);
                // This tab sends 8, per itemType's code list, even though it is the fourth tab and
                // uses tv4.
                itemType = "8";
                isFirst = true;
                getData(1);
                break;
            case R.id.tv_yihulue:
                tv_order_all.setActivated(false);
                tv_yijiedan.setActivated(false);
                tv_weijiedan.setActivated(false);
                tv_yijujue.setActivated(false);
                tv_yihulue.setActivated(true);
                tv_yichexiao.setActivated(false);
                tv_yishanchu.setActivated(false);

                tv1.setVisibility(View.INVISIBLE);
                tv2.setVisibility(View.INVISIBLE);
                tv3.setVisibility(View.INVISIBLE);
                tv4.setVisibility(View.INVISIBLE);
                tv5.setVisibility(View.VISIBLE);
                tv6.setVisibility(View.INVISIBLE);
                tv7.setVisibility(View.INVISIBLE);
                itemType = "5";
                isFirst = true;
                getData(1);
                break;
            case R.id.tv_yichexiao:
                tv_order_all.setActivated(false);
                tv_yijiedan.setActivated(false);
                tv_weijiedan.setActivated(false);
                tv_yijujue.setActivated(false);
                tv_yihulue.setActivated(false);
                tv_yichexiao.setActivated(true);
                tv_yishanchu.setActivated(false);

                tv1.setVisibility(View.INVISIBLE);
                tv2.setVisibility(View.INVISIBLE);
                tv3.setVisibility(View.INVISIBLE);
                tv4.setVisibility(View.INVISIBLE);
                tv5.setVisibility(View.INVISIBLE);
                tv6.setVisibility(View.VISIBLE);
                tv7.setVisibility(View.INVISIBLE);
                itemType = "6";
                isFirst = true;
                getData(1);
                break;
            case R.id.tv_yishanchu:
                tv_order_all.setActivated(false);
                tv_yijiedan.setActivated(false);
                tv_weijiedan.setActivated(false);
                tv_yijujue.setActivated(false);
                tv_yihulue.setActivated(false);
                tv_yichexiao.setActivated(false);
                tv_yishanchu.setActivated(true);

                tv1.setVisibility(View.INVISIBLE);
                tv2.setVisibility(View.INVISIBLE);
                tv3.setVisibility(View.INVISIBLE);
                tv4.setVisibility(View.INVISIBLE);
                tv5.setVisibility(View.INVISIBLE);
                tv6.setVisibility(View.INVISIBLE);
                tv7.setVisibility(View.VISIBLE);

                itemType = "7";
                isFirst = true;
                getData(1);
                break;

            // Opens the filter screen with the current values; request code 67 must match the one
            // onActivityResult checks.
            case R.id.tv_shaixuan:
                Intent intent = new Intent(getActivity(), OrderScreenTypeActivity.class);
                intent.putExtra("imports", imports);
                intent.putExtra("xianggui", xianggui);
                intent.putExtra("mendian", mendian);
                intent.putExtra("tuoguileixing", tuoguileixing);
                intent.putExtra("startTime", startTime);
                intent.putExtra("endTime", endTime);
                intent.putExtra("filter", filter);
                startActivityForResult(intent, 67);
                break;
        }
    }

    /**
     * Shared by every error page in this class. It restores the loading page and retries page 1 as
     * a fresh load, so a second failure shows the error page again.
     */
    OnRetryListener onRetryListener = new OnRetryListener() {
        @Override
        public void onRetry() {
            showExceptionPage(onRetryListener, LoadingState.STATE_LOADING);
            isFirst = true;
            getData(1);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result carrying an Intent reloads, whatever resultCode is; a result with a null
        // Intent leaves the filters as they were.
        if (requestCode == 67 && data != null) {
            // Missing or empty extras become empty strings, so a value the screen does not return
            // is cleared, not kept.
            imports = TextUtils.isEmpty(data.getStringExtra("imports")) ? "" : data.getStringExtra("imports");
            xianggui = TextUtils.isEmpty(data.getStringExtra("xianggui")) ? "" : data.getStringExtra("xianggui");
            mendian = TextUtils.isEmpty(data.getStringExtra("mendian")) ? "" : data.getStringExtra("mendian");
            tuoguileixing = TextUtils.isEmpty(data.getStringExtra("tuoguileixing")) ? "" : data.getStringExtra("tuoguileixing");
            filter = TextUtils.isEmpty(data.getStringExtra("filter")) ? "" : data.getStringExtra("filter");
            startTime = TextUtils.isEmpty(data.getStringExtra("startTime")) ? "" : data.getStringExtra("startTime");
            endTime = TextUtils.isEmpty(data.getStringExtra("endTime")) ? "" : data.getStringExtra("endTime");
            isFirst = true;
            getData(1);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds the list query for one page and routes the response. Every query value is a string:
     * pageNo is page + "" (page 3 gives "3") and pageSize is fixed at "10". The outer map carries
     * the JSON query as paramJson beside the routing keys.
     */
    private void getData(final int page) {
        // Any page-1 request resets pageX, so the first pull-up after a refresh, tab change or
        // filter asks for page 2.
        if (page == 1) {
            pageX = 1;
        }
        JsonObject info = new JsonObject();
        // SystemUser wins when non-empty. The same choice is made again for the outer map, so the
        // two user ids agree.
        info.addProperty("userId", TextUtils.isEmpty(SystemUser) ? UserManager.getInstance().getUserId() : SystemUser);
        info.addProperty("pageNo", page + "");
        info.addProperty("pageSize", "10");
        info.addProperty("type", "5");
        info.addProperty("filter", filter);
        info.addProperty("itemType", itemType);
        info.addProperty("boxType", "");
        info.addProperty("remark_1", "");
        info.addProperty("remark_2", "");
        info.addProperty("dateRange", "");
        info.addProperty("remark_4", "");
        info.addProperty("field2", "");
        info.addProperty("jyctwotype", jyctwotype);
        info.addProperty("cruidType", "4");

        // Filter values go out under server keys that differ from the field names: mendian as qu
        // and tuoguileixing as dantuo.
        info.addProperty("imports", imports);//进出口类型
        info.addProperty("xianggui", xianggui);//箱柜
        info.addProperty("qu", mendian);//门点
        info.addProperty("dantuo", tuoguileixing);//拖柜类型
        info.addProperty("ztimeStart", startTime);
        info.addProperty("ztimeEnd", endTime);

        Map<String, String> map = new HashMap<>();
        map.put("userId", TextUtils.isEmpty(SystemUser) ? UserManager.getInstance().getUserId() : SystemUser);
        map.put("_method", "9");
        map.put("_methodType", "post");
        map.put("paramJson", info.toString());
        // Each of the three callbacks below dismisses this dialog as its first step.
        LoadManager.showLoad(getActivity(), "正在加载中...");
        getBoolOrder(map, new ApiCallBack<BaseEntity<BoolOrder>>() {
            @Override
            public void onSucc(BaseEntity<BoolOrder> data) {
                LoadManager.dismissLoad();
                // Any successful response, even an empty one, counts as loaded for
                // setUserVisibleHint.
                isLoadData = true;//判断是否加载过数据
                if (data.getData().getData() != null) {
                    // Empty first page: the list is emptied and rendered so content replaces the
                    // loading page, the refresh gesture ends, and the no-data toast shows. The
                    // return skips the append below.
                    if (isFirst && pageX == 1 && data.getData().getData().size() <= 0) {
                        orderMarketMsgModels.clear();
                        orderMarketMsgModels.addAll(data.getData().getData());
                        setAdapter();
                        refrshLl.refreshFinish(0);
                        ToastUtils.showShort(getActivity(), "暂无数据!");
                        return;
                    }
                    // These branches only decide clearing and which gesture to end; the rows are
                    // appended after them in every case. A combination not listed, such as page 1
                    // with isFirst false and no rows, neither clears nor ends a gesture.
                    if (page == 1 && !isFirst && data.getData().getData().size() > 0) {
                        orderMarketMsgModels.clear();
                        refrshLl.refreshFinish(0);
                    } else if (page > 1 && !isFirst && data.getData().getData().size() > 0) {
                        refrshLl.loadmoreFinish(0);
                    } else if (page > 1 && !isFirst && data.getData().getData().size() == 0) {
                        refrshLl.loadmoreFinish(0);
                        // Example: a pull-up asks for page 4 and gets no rows, so pageX goes back
                        // to 3 and the next pull-up increments it to 4 again.
                        pageX = page - 1;
                        ToastUtils.showShort(getActivity(), "没有更多数据啦");
                    } else if (page == 1 && isFirst && data.getData().getData().size() > 0) {
                        orderMarketMsgModels.clear();
                        refrshLl.refreshFinish(0);
                    }
                    orderMarketMsgModels.addAll(data.getData().getData());
                    // setAdapter clears isFirst, so responses to later pull-ups take the branches
                    // above that require isFirst to be false.
                    setAdapter();
                } else {
                    // A null list is handled like an empty one. A fresh page-1 load renders the
                    // emptied list with the no-data toast; any other load ends load-more and steps
                    // pageX back, for example from 4 to 3.
                    if (isFirst && page == 1) {
                        orderMarketMsgModels.clear();
                        refrshLl.refreshFinish(0);
                        setAdapter();
                        ToastUtils.showShort(getActivity(), "暂无数据!");
                    } else {
                        refrshLl.loadmoreFinish(0);
                        pageX = page - 1;
                        ToastUtils.showShort(getActivity(), "没有更多数据啦");
                    }
                }
            }

            @Override
            public void onFail() {
                LoadManager.dismissLoad();
                // While isFirst is set, the whole page becomes the error page with the retry
                // listener. Otherwise both gestures are ended with 1, since only the page number
                // is known here, and a pull-up page is stepped back: page 2 failing takes pageX
                // from 2 to 1.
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
            public void onMessage(int code, String message) {
                LoadManager.dismissLoad();
                // A non-success code other than invalid token is handled exactly like a network
                // failure; the server's message is not shown.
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
     * Binds order rows from the fragment's shared list. As an inner class, its click handlers call
     * the fragment's request methods and start activities from the fragment's host.
     */
    public class BoolOrderRecyclerAdapter extends RecyclerAdapter<OrdersChiVo> {

        public BoolOrderRecyclerAdapter(Context context, List<OrdersChiVo> datas) {
            super(context, datas);
        }

        @Override
        public int getDataSize() {
            return mData.size();
        }

        @Override
        public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.item_order_bool, parent, false));
        }

        /**
         * Fills every text field of the row, then picks action buttons in two branches: orders
         * sent by neither the current user nor the bound system user, and orders sent by them.
         * Rows whose delFlag is not "0" get no action buttons, only the row click.
         */
        @Override
        protected void convert(BaseViewHolder holder, final OrdersChiVo item) {
            // Every row shows the avatar from UserManager.getHeanding, the same for all orders.
            holder.setImageUrl(R.id.publisher_heading, UserManager.getInstance().getHeanding());
            // Only the part from the last dash onward is kept, dash included: a qu of "A-B-C"
            // shows as the start area name, the arrow, then "-C".
            if (item.getQu().contains("-")) {
                holder.setText(R.id.tv_luxian, item.getStartAreaName() + "→" + item.getQu().substring(item.getQu().lastIndexOf("-")));
            } else {
                holder.setText(R.id.tv_luxian, item.getStartAreaName() + "→" + item.getQu());
            }
            // marketChi "1" and "2" choose between the two icons and any other value hides it; a
            // null marketChi skips the icon.
            if (item.getMarketChi() != null) {
                switch (item.getMarketChi()) {
                    case "1": {
                        holder.setImageResource(R.id.iv_icon, R.drawable.system_icon);
                    }
                    break;
                    case "2": {
                        holder.setImageResource(R.id.iv_icon, R.drawable.market_icon);
                    }
                    break;
                    default: {
                        holder.setVisible(R.id.iv_icon, false);
                    }
                }
            }
            if (item.getZtime() != null) {
                holder.setText(R.id.tv_zuoxiangshijian, "做箱:" + TimeUtil.getTimeMonth(item.getZtime().getTime()));
            }
            if (item.getCreateDate() != null) {
                holder.setText(R.id.tv_tuisong_time, TimeUtil.timeLogicNew(item.getCreateDate().getTime()));
            }

            holder.setText(R.id.tv_filed3, item.getOrderField3() + "(" + item.getTnumber() + ")");
            // Status starts as the not-accepted label. delFlag "1" overrides everything; otherwise
            // jiedanStatus 2, 3 and 4 pick the labels in the switch, and any other value keeps the
            // default.
            holder.setText(R.id.tv_status, "未接单");
            if (!TextUtils.isEmpty(item.getDelFlag()) && "1".equals(item.getDelFlag())) {
                holder.setText(R.id.tv_status, "已删除");
            } else {
                if (!TextUtils.isEmpty(item.getJiedanStatus())) {
                    switch (item.getJiedanStatus()) {
                        case "2": {
                            holder.setText(R.id.tv_status, "已拒绝");
                        }
                        break;
                        case "3": {
                            holder.setText(R.id.tv_status, "已接单");
                        }
                        break;
                        case "4": {
                            holder.setText(R.id.tv_status, "已被接");
                        }
                        break;
                    }
                }
            }

            if (!TextUtils.isEmpty(item.getXianggui())) {
                holder.setText(R.id.item_tv_benefits, item.getXianggui());
            } else {
                holder.setVisible(R.id.item_tv_benefits, false);
            }
            // imports "1" and "2" pick the two labels; any other value sets no text here.
            switch (item.getImports()) {
                case "2": {
                    holder.setText(R.id.item_tv_benefits1, "出口");
                }
                break;
                case "1": {
                    holder.setText(R.id.item_tv_benefits1, "进口");
                }
                break;
            }
            // These values are the same for every row of this list: the fixed third tag, the
            // hidden sections, and the label prefixes before each value.
            holder.setText(R.id.item_tv_benefits2, "车队系统");
            holder.setVisible(R.id.ll_weituoren, false);
            holder.setVisible(R.id.tv_chengyunren, false);
            holder.setVisible(R.id.ll_siji, false);
            holder.setVisible(R.id.tv_zuoxiangdizhi, false);
            holder.setText(R.id.tv_zuoxiangbeizhu, "做箱备注:" + item.getPackingRemarks());
            holder.setText(R.id.tv_tidanhao, "提单号:" + item.getTnumber());
            holder.setText(R.id.tv_yigantong, "易港通条码号:" + item.getYgtNumber());
            holder.setText(R.id.tv_xianghao, "箱号:" + item.getBoxNum());
            holder.setText(R.id.tv_fenghao, "封号:" + item.getSeal());

            // Every action button is hidden first, so a holder bound earlier to another order
            // shows only what the branches below turn back on.
            holder.setVisible(R.id.tv_daoru, false);
            holder.setVisible(R.id.tv_jiedan, false);
            holder.setVisible(R.id.tv_liucheng, false);
            holder.setVisible(R.id.tv_hulue, false);
            holder.setVisible(R.id.tv_chexiao, false);
            holder.setVisible(R.id.tv_shanchu, false);
            holder.setVisible(R.id.tv_luliao, false);
            holder.setVisible(R.id.tv_guanliandingdan, false);
            holder.setVisible(R.id.tv_quxiao, false);
            //未删除
            if ("0".equals(item.getDelFlag())) {
                //非我发布的单
                if (!UserManager.getInstance().getUserId().equals(item.getSendUserId()) && (UserManager.getSysUserBindApp() == null || !UserManager.getSysUserBindApp().getUserId().equals(item.getSendUserId()))) {
                    // Market orders (marketChi "2") get a button only when ztime is known and a
                    // relation market id exists. Other orders get the accept button while
                    // jiedanStatus is empty or "1".
                    if ("2".equals(item.getMarketChi())) {
                        if (item.getZtime() != null) {
                            //做箱时间已过且不是今天
                            if (System.currentTimeMillis() > item.getZtime().getTime() && !TimeUtil.isToday(item.getZtime().getTime())) {
                                // Once the packing day has passed, only an accepted order
                                // (jiedanStatus "3") keeps a button: the flow button to the detail
                                // screen.
                                if (!TextUtils.isEmpty(item.getRelationMarketId()) && "3".equals(item.getJiedanStatus())) {
                                    holder.setVisible(R.id.tv_liucheng, true);
                                    holder.setOnClickListener(R.id.tv_liucheng, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(getActivity(), OrderDetailNewActivity.class);
                                            intent.putExtra("id", item.getRelationOrderid());
                                            intent.putExtra("chiId", item.getId());
                                            startActivity(intent);
                                        }
                                    });
                                }
                            } else if (!TextUtils.isEmpty(item.getRelationMarketId())) {
                                // Today or later: accepted orders show the flow button, status "4"
                                // shows none, and any other status shows the accept button, which
                                // opens MarketOrderDetailActivity with only the relation order id.
                                if ("3".equals(item.getJiedanStatus())) {
                                    holder.setVisible(R.id.tv_liucheng, true);
                                    holder.setOnClickListener(R.id.tv_liucheng, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(getActivity(), OrderDetailNewActivity.class);
                                            intent.putExtra("id", item.getRelationOrderid());
                                            intent.putExtra("chiId", item.getId());
                                            startActivity(intent);
                                        }
                                    });
                                } else if (!"4".equals(item.getJiedanStatus())) {
                                    holder.setVisible(R.id.tv_jiedan, true);
                                    holder.setOnClickListener(R.id.tv_jiedan, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(getActivity(), MarketOrderDetailActivity.class);
                                            intent.putExtra("id", item.getRelationOrderid());
                                            startActivity(intent);
                                        }
                                    });
                                }
                            }
                        }
                    } else if (TextUtils.isEmpty(item.getJiedanStatus()) || "1".equals(item.getJiedanStatus())) {
                        // The accept button for non-market orders opens the same detail screen as
                        // the row click, with the same two extras.
                        holder.setVisible(R.id.tv_jiedan, true);
                        holder.setOnClickListener(R.id.tv_jiedan, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), OrderDetailNewActivity.class);
                                intent.putExtra("id", item.getRelationOrderid());
                                intent.putExtra("chiId", item.getId());
                                startActivity(intent);
                            }
                        });
                    }
                    //忽略按钮
                    if (!TextUtils.isEmpty(item.getIgnoreStatus()) && !"2".equals(item.getIgnoreStatus())) {
                        // The ignore and revoke buttons appear when their status is non-empty and
                        // not "2". Each posts through operationOrder with cruidType 7 or 8, the
                        // codes listed at the take-back button.
                        holder.setVisible(R.id.tv_hulue, true);
                        holder.setOnClickListener(R.id.tv_hulue, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Map<String, String> map = new HashMap<>();
                                // operationOrder requests act as the bound system user when one
                                // exists, whereas getData prefers the SystemUser argument.
                                if (UserManager.getSysUserBindApp() != null) {
                                    map.put("userId", UserManager.getSysUserBindApp().getUserId());
                                } else {
                                    map.put("userId", UserManager.getInstance().getUserId());
                                }
                                map.put("orderId", item.getOrdersId());
                                map.put("ordersChiId", item.getId());
                                map.put("cruidType", "7");
                                operationOrder(map, new ApiCallBack<BaseEntity<Object>>() {
                                    @Override
                                    public void onSucc(BaseEntity<Object> data) {
                                        // Success only shows a toast; the row and its buttons stay
                                        // as they are until the list reloads.
                                        ToastUtils.showLong(mContext, "忽略成功");
                                    }

                                    @Override
                                    public void onFail() {
                                        ToastUtils.showLong(mContext, "忽略失败");
                                    }

                                    @Override
                                    public void onMessage(int code, String message) {
                                        ToastUtils.showLong(mContext, message);
                                    }
                                });
                            }
                        });
                    }
                    //撤销按钮
                    if (!TextUtils.isEmpty(item.getCancelStatus()) && !"2".equals(item.getCancelStatus())) {
                        holder.setVisible(R.id.tv_chexiao, true);
                        holder.setOnClickListener(R.id.tv_chexiao, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Map<String, String> map = new HashMap<>();
                                if (UserManager.getSysUserBindApp() != null) {
                                    map.put("userId", UserManager.getSysUserBindApp().getUserId());
                                } else {
                                    map.put("userId", UserManager.getInstance().getUserId());
                                }
                                map.put("orderId", item.getOrdersId());
                                map.put("ordersChiId", item.getId());
                                map.put("cruidType", "8");
                                operationOrder(map, new ApiCallBack<BaseEntity<Object>>() {
                                    @Override
                                    public void onSucc(BaseEntity<Object> data) {
                                        ToastUtils.showLong(mContext, "撤销成功");
                                    }

                                    @Override
                                    public void onFail() {
                                        ToastUtils.showLong(mContext, "撤销失败");
                                    }

                                    @Override
                                    public void onMessage(int code, String message) {
                                        ToastUtils.showLong(mContext, message);
                                    }
                                });
                            }
                        });
                    }
                    //删除按钮
                    holder.setVisible(R.id.tv_shanchu, true);
                    // Delete (cruidType 3) is offered on every undeleted order in this branch,
                    // whatever its status.
                    holder.setOnClickListener(R.id.tv_shanchu, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Map<String, String> map = new HashMap<>();
                            if (UserManager.getSysUserBindApp() != null) {
                                map.put("userId", UserManager.getSysUserBindApp().getUserId());
                            } else {
                                map.put("userId", UserManager.getInstance().getUserId());
                            }
                            map.put("orderId", item.getOrdersId());
                            map.put("ordersChiId", item.getId());
                            map.put("cruidType", "3");
                            operationOrder(map, new ApiCallBack<BaseEntity<Object>>() {
                                @Override
                                public void onSucc(BaseEntity<Object> data) {
                                    ToastUtils.showLong(mContext, "删除成功");
                                }

                                @Override
                                public void onFail() {
                                    ToastUtils.showLong(mContext, "删除失败");

                                }

                                @Override
                                public void onMessage(int code, String message) {
                                    ToastUtils.showLong(mContext, message);
                                }
                            });

                        }
                    });
                    //与发单人聊天
                    if (!TextUtils.isEmpty(item.getSendUserRelationId())) {
                        // The chat opens only after sendMarketMessage succeeds. Its failure and
                        // message callbacks are empty, so nothing is shown when it does not
                        // succeed.
                        holder.setVisible(R.id.tv_luliao, true);
                        holder.setOnClickListener(R.id.tv_luliao, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Map<String, String> params = new HashMap<>();
                                params.put("orderId", item.getRelationOrderid());
                                // sendUserId is the logged-in user here, even when a system user
                                // is bound.
                                params.put("sendUserId", UserManager.getInstance().getUserId());
                                sendMarketMessage(params, new ApiCallBack<BaseEntity<Object>>() {
                                    @Override
                                    public void onSucc(BaseEntity<Object> data) {
                                        RongIM.getInstance().startPrivateChat(getActivity(), item.getSendUserRelationId(), item.getSendUserName());
                                    }

                                    @Override
                                    public void onFail() {

                                    }

                                    @Override
                                    public void onMessage(int code, String message) {

                                    }
                                });
                            }
                        });
                    }

                    //我接的单 显示关联订单
                    if (UserManager.getInstance().getUserId().equals(item.getJiedanUserRelationId()) || (UserManager.getSysUserBindApp() != null && UserManager.getSysUserBindApp().getUserId().equals(item.getJiedanUserRelationId()))) {
                        // An order this user accepted, with jiedanUserRelationId matching the user
                        // or the bound system user, links to its receipt relation order.
                        holder.setVisible(R.id.tv_guanliandingdan, true);
                        holder.setOnClickListener(R.id.tv_guanliandingdan, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), OrderDetailMoreActivity.class);
                                intent.putExtra("orderId", item.getReceiptRelationOrderid());
                                startActivity(intent);
                            }
                        });
                    }
                } else {
                    //我发布的单
                    if (!"2".equals(item.getCancelStatus())) {
                        // Shown unless cancelStatus is "2", including when it is empty, unlike the
                        // revoke button, which needs a non-empty status. Take-back (cruidType 13)
                        // is the only action that changes the list on success: removeItem drops
                        // the row and notifyDataSetChanged redraws.
                        holder.setVisible(R.id.tv_quxiao, true);
                        holder.setOnClickListener(R.id.tv_quxiao, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Map<String, String> map = new HashMap<>();
                                if (UserManager.getSysUserBindApp() != null) {
                                    map.put("userId", UserManager.getSysUserBindApp().getUserId());
                                } else {
                                    map.put("userId", UserManager.getInstance().getUserId());
                                }
                                map.put("orderId", item.getOrdersId());
                                map.put("ordersChiId", item.getId());
                                map.put("cruidType", "13");//撤销 8;忽略 7;取消接单 13;
                                operationOrder(map, new ApiCallBack<BaseEntity<Object>>() {
                                    @Override
                                    public void onSucc(BaseEntity<Object> data) {
                                        ToastUtils.showLong(mContext, "取消成功");
                                        orderRecyclerAdapter.removeItem(item);
                                        orderRecyclerAdapter.notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onFail() {
                                        ToastUtils.showLong(mContext, "取消失败");
                                    }

                                    @Override
                                    public void onMessage(int code, String message) {
                                        ToastUtils.showLong(mContext, message);
                                    }
                                });

                            }
                        });
                    }


                    //删除按钮
                    holder.setVisible(R.id.tv_shanchu, true);
                    // Same delete request as for orders sent by others.
                    holder.setOnClickListener(R.id.tv_shanchu, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Map<String, String> map = new HashMap<>();
                            if (UserManager.getSysUserBindApp() != null) {
                                map.put("userId", UserManager.getSysUserBindApp().getUserId());
                            } else {
                                map.put("userId", UserManager.getInstance().getUserId());
                            }
                            map.put("orderId", item.getOrdersId());
                            map.put("ordersChiId", item.getId());
                            map.put("cruidType", "3");//删除3
                            operationOrder(map, new ApiCallBack<BaseEntity<Object>>() {
                                @Override
                                public void onSucc(BaseEntity<Object> data) {
                                    ToastUtils.showLong(mContext, "删除成功");
                                }

                                @Override
                                public void onFail() {
                                    ToastUtils.showLong(mContext, "删除失败");

                                }

                                @Override
                                public void onMessage(int code, String message) {
                                    ToastUtils.showLong(mContext, message);
                                }
                            });

                        }
                    });
                    //市场单或个人发布的单
                    if (!TextUtils.isEmpty(item.getJiedanUserRelationId())) {
                        // Chat needs an accepting user. Both cases chat with jiedanUserRelationId
                        // and differ only in the display name: jiedanUserName for market orders,
                        // sendUserName otherwise.
                        if (!TextUtils.isEmpty(item.getRelationMarketId())) {
                            //如果是市场单
                            holder.setVisible(R.id.tv_luliao, true);
                            holder.setOnClickListener(R.id.tv_luliao, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Map<String, String> params = new HashMap<>();
                                    params.put("orderId", item.getRelationOrderid());
                                    params.put("sendUserId", UserManager.getInstance().getUserId());
                                    sendMarketMessage(params, new ApiCallBack<BaseEntity<Object>>() {
                                        @Override
                                        public void onSucc(BaseEntity<Object> data) {
                                            RongIM.getInstance().startPrivateChat(getActivity(), item.getJiedanUserRelationId(), item.getJiedanUserName());
                                        }

                                        @Override
                                        public void onFail() {

                                        }

                                        @Override
                                        public void onMessage(int code, String message) {

                                        }
                                    });
                                }
                            });
                        } else {
                            holder.setVisible(R.id.tv_luliao, true);
                            holder.setOnClickListener(R.id.tv_luliao, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //个人发的单
                                    Map<String, String> params = new HashMap<>();
                                    params.put("orderId", item.getRelationOrderid());
                                    params.put("sendUserId", UserManager.getInstance().getUserId());
                                    sendMarketMessage(params, new ApiCallBack<BaseEntity<Object>>() {
                                        @Override
                                        public void onSucc(BaseEntity<Object> data) {

                                            RongIM.getInstance().startPrivateChat(getActivity(), item.getJiedanUserRelationId(), item.getSendUserName());
                                        }

                                        @Override
                                        public void onFail() {

                                        }

                                        @Override
                                        public void onMessage(int code, String message) {

                                        }
                                    });
                                }
                            });
                        }
                    }

                    if (!TextUtils.isEmpty(item.getRelationOrderid())) {
                        // For the sender's own orders the link uses relationOrderid, whereas the
                        // accepted-order link above uses receiptRelationOrderid.
                        holder.setVisible(R.id.tv_guanliandingdan, true);
                        holder.setOnClickListener(R.id.tv_guanliandingdan, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), OrderDetailMoreActivity.class);
                                intent.putExtra("orderId", item.getRelationOrderid());
                                startActivity(intent);
                            }
                        });
                    }
                }
            }
            // The row click is set for every order, deleted or not, and opens the detail screen
            // with relationOrderid and the row's id.
            holder.setOnItemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), OrderDetailNewActivity.class);
                    intent.putExtra("id", item.getRelationOrderid());
                    intent.putExtra("chiId", item.getId());
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * sendMarketMessage, getBoolOrder and operationOrder share one shape. The request runs on the
     * RxJava IO scheduler and results arrive on the Android main thread, so callbacks may touch
     * views. A success code calls onSucc, the invalid-token code calls AppManager.startLoninHome,
     * any other code calls onMessage, and a stream error calls onFail.
     */
    public void sendMarketMessage(Map<String, String> params, final ApiCallBack<BaseEntity<Object>> callBack) {
        ApiManager.sendMarketMessage(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseEntity<Object>>()

        {
            @Override
            public void call(BaseEntity<Object> objectBaseEntity) {
                if (objectBaseEntity.getCode() == Constant.SUCCESS) {
                    callBack.onSucc(objectBaseEntity);
                } else if (objectBaseEntity.getCode() == Constant.INVOIDTOKEN) {
                    AppManager.startLoninHome(objectBaseEntity.getCode());
                } else {
                    callBack.onMessage(objectBaseEntity.getCode(), objectBaseEntity.getMessage());
                }

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                callBack.onFail();

            }
        });
    }

    public void getBoolOrder(Map<String, String> params, final ApiCallBack<BaseEntity<BoolOrder>> callBack) {
        // Every list load from getData passes through here, with the outer map handed to
        // ApiManager.GETBOOLORDERLIST as given.
        ApiManager.GETBOOLORDERLIST(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseEntity<BoolOrder>>()

        {
            @Override
            public void call(BaseEntity<BoolOrder> objectBaseEntity) {
                if (objectBaseEntity.getCode() == Constant.SUCCESS) {
                    callBack.onSucc(objectBaseEntity);
                } else if (objectBaseEntity.getCode() == Constant.INVOIDTOKEN) {
                    AppManager.startLoninHome(objectBaseEntity.getCode());
                } else {
                    callBack.onMessage(objectBaseEntity.getCode(), objectBaseEntity.getMessage());
                }

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // The caller learns of an exception only through onFail, without the Throwable.
                callBack.onFail();

            }
        });
    }

    public void operationOrder(Map<String, String> params, final ApiCallBack<BaseEntity<Object>> callBack) {
        // Ignore, revoke, delete and take-back all come through here to ApiManager.cancelOrderChi;
        // only the cruidType in params tells them apart.
        ApiManager.cancelOrderChi(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseEntity<Object>>()

        {
            @Override
            public void call(BaseEntity<Object> objectBaseEntity) {
                if (objectBaseEntity.getCode() == Constant.SUCCESS) {
                    callBack.onSucc(objectBaseEntity);
                } else if (objectBaseEntity.getCode() == Constant.INVOIDTOKEN) {
                    AppManager.startLoninHome(objectBaseEntity.getCode());
                } else {
                    callBack.onMessage(objectBaseEntity.getCode(), objectBaseEntity.getMessage());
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
