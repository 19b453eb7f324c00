/*
 * Shows a paged list of system orders with five status tabs, a filter screen and a release button,
 * and lets each row dial contacts, copy its details, refresh by barcode, forward to the market or
 * be cancelled. getData builds a request from itemType, the filter fields and SystemUser. Its
 * callback fills orderMarketMsgModels and calls setAdapter, which builds the adapter on first use
 * and reuses it afterwards. The flags isFirst, isLoadData and isLoadUi, together with pageX, are
 * shared by the lifecycle hooks, tab clicks, pull-to-refresh and the response callbacks. Each
 * network wrapper subscribes on the io scheduler, delivers on the main thread and routes the reply
 * by its code.
 */
package net.calrolix.playticketbar.calrolix.order.fragment;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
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
import net.calrolix.playticketbar.calrolix.base.widget.recycler.BaseViewHolder;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.RecyclerAdapter;
import net.calrolix.playticketbar.calrolix.find.bean.BusinessOrder;
import net.calrolix.playticketbar.calrolix.order.activity.OrderDetailMoreActivity;
import net.calrolix.playticketbar.calrolix.order.activity.OrderScreenTypeActivity;
import net.calrolix.playticketbar.calrolix.order.activity.ReleaseSystemOrderActivity;
import net.calrolix.playticketbar.calrolix.order.bean.OrdersVo;
import net.calrolix.playticketbar.calrolix.order.bean.SystemOrder;
import net.calrolix.playticketbar.calrolix.order.bean.SystemOrderShuaXiangBack;
import net.calrolix.playticketbar.calrolix.order.bean.shareOrder;
import net.calrolix.playticketbar.calrolix.order.bean.zhuanfa;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 系统订单界面
 */
public class OrderSystemFarment extends BaseFragment implements View.OnClickListener{
    /**
     * Status tabs. The activated state marks the selected one, and onClick and setAdapter always
     * activate exactly one of them.
     */
    @Bind(R.id.tv_all)                TextView tv_all;
    @Bind(R.id.tv_undispatch)         TextView tv_undispatch;
    @Bind(R.id.tv_dispatch)           TextView tv_dispatch;
    @Bind(R.id.tv_stopped)            TextView tv_stopped;
    @Bind(R.id.tv_complete)           TextView tv_complete;

    /**
     * Underline views that match the tabs above. Exactly one is VISIBLE and the rest are
     * INVISIBLE, so the row keeps its height.
     */
    @Bind(R.id.tv_all_line)           TextView tv_all_line;
    @Bind(R.id.tv_undispatch_line)    TextView tv_undispatch_line;
    @Bind(R.id.tv_dispatch_line)      TextView tv_dispatch_line;
    @Bind(R.id.tv_stopped_line)       TextView tv_stopped_line;
    @Bind(R.id.tv_complete_line)      TextView tv_complete_line;

    @Bind(R.id.lv)                      PullableRecyclerView lv;
    @Bind(R.id.refrsh_ll)               PullToRefreshLayout refrshLl;

    /**
     * Current 1-based page number. onLoadMore pre-increments it, getData(1) resets it to 1, and
     * empty or failed later pages roll it back to page - 1.
     */
    private int  pageX = 1;
    /**
     * isLoadData becomes true after the first successful response. isLoadUi becomes true at the
     * end of bindView, once lv and refrshLl exist. Both flags gate reloads from setUserVisibleHint
     * and setArguments.
     */
    private boolean isLoadData,isLoadUi;

    /**
     * These two views live in the list header that setAdapter inflates, so they stay null until
     * the first response has been shown.
     */
    TextView tv_shaixuan;
    TextView tv_release;

    /**
     * When true, the next response is treated as a fresh load: page 1 replaces the list, and a
     * failure shows the full-page error. Every getData(1) caller sets it first, and setAdapter
     * clears it.
     */
    private boolean isFirst=true;
    /**
     * Backing list for the adapter. Page 1 responses clear it and later pages append to it before
     * it is handed back to the adapter.
     */
    List<OrdersVo> orderMarketMsgModels = new ArrayList<OrdersVo>();

    /**
     * Used by the error page. Retrying switches back to the loading state and repeats a fresh
     * page-1 request with the current tab and filters.
     */
    OnRetryListener onRetryListener = new OnRetryListener(){

        @Override
        public void onRetry() {
            showExceptionPage(onRetryListener, LoadingState.STATE_LOADING);
            isFirst = true;
            getData(1);
        }
    }; SystemOrderRecyclerAdapter systemOrderRecyclerAdapter;


    /**
     * Tab cases store the server status code, request page 1 and then update the tab highlight.
     * The request is asynchronous, so the highlight changes before any data arrives. The header
     * buttons open the release screen or the filter screen.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.tv_all:
                itemType  = "1";
                isFirst =true;
                getData(1);
                tv_all.setActivated(true);
                tv_undispatch.setActivated(false);
                tv_dispatch.setActivated(false);
                tv_stopped.setActivated(false);
                tv_complete.setActivated(false);

                tv_all_line           .setVisibility(View.VISIBLE);
                tv_undispatch_line    .setVisibility(View.INVISIBLE);
                tv_dispatch_line      .setVisibility(View.INVISIBLE);
                tv_stopped_line       .setVisibility(View.INVISIBLE);
                tv_complete_line      .setVisibility(View.INVISIBLE);

                break;
            case R.id.tv_undispatch:
                itemType  = "6";
                isFirst =true;
                getData(1);
                tv_all.setActivated(false);
                tv_undispatch.setActivated(true);
                tv_dispatch.setActivated(false);
                tv_stopped.setActivated(false);
                tv_complete.setActivated(false);

                tv_all_line           .setVisibility(View.INVISIBLE);
                tv_undispatch_line    .setVisibility(View.VISIBLE);
                tv_dispatch_line      .setVisibility(View.INVISIBLE);
                tv_stopped_line       .setVisibility(View.INVISIBLE);
                tv_complete_line      .setVisibility(View.INVISIBLE);

                break;

            case R.id.tv_dispatch:
                itemType  = "7";
                isFirst =true;
                getData(1);
                tv_all.setActivated(false);
                tv_undispatch.setActivated(false);
                tv_dispatch.setActivated(true);
                tv_stopped.setActivated(false);
                tv_complete.setActivated(false);

                tv_all_line           .setVisibility(View.INVISIBLE);
                tv_undispatch_line    .setVisibility(View.INVISIBLE);
                tv_dispatch_line      .setVisibility(View.VISIBLE);
                tv_stopped_line       .setVisibility(View.INVISIBLE);
                tv_complete_line      .setVisibility(View.INVISIBLE);

                break;
            case R.id.tv_stopped:
                itemType  = "5";
                isFirst =true;
                getData(1);
                tv_all.setActivated(false);
                tv_undispatch.setActivated(false);
                tv_dispatch.setActivated(false);
                tv_stopped.setActivated(true);
                tv_complete.setActivated(false);

                tv_all_line           .setVisibility(View.INVISIBLE);
                tv_undispatch_line    .setVisibility(View.INVISIBLE);
                tv_dispatch_line      .setVisibility(View.INVISIBLE);
                tv_stopped_line       .setVisibility(View.VISIBLE);
                tv_complete_line      .setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_complete:
                itemType  = "4";
                isFirst =true;
                getData(1);
                tv_all.setActivated(false);
                tv_undispatch.setActivated(false);
                tv_dispatch.setActivated(false);
                tv_stopped.setActivated(false);
                tv_complete.setActivated(true);

                tv_all_line           .setVisibility(View.INVISIBLE);
                tv_undispatch_line    .setVisibility(View.INVISIBLE);
                tv_dispatch_line      .setVisibility(View.INVISIBLE);
                tv_stopped_line       .setVisibility(View.INVISIBLE);
                tv_complete_line      .setVisibility(View.VISIBLE);

                break;
            // tv_release and tv_shaixuan only route here after setAdapter has inflated the header
            // and set their listeners.
            case R.id.tv_release:
                Intent intent =new Intent(getActivity(),ReleaseSystemOrderActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_shaixuan:
                // Sends the current filter values under the same keys that onActivityResult reads
                // back. Request code 66 is what onActivityResult matches.
                Intent intent1 =new Intent(getActivity(),OrderScreenTypeActivity.class);
                intent1.putExtra("imports",imports);
                intent1.putExtra("xianggui",xianggui);
                intent1.putExtra("mendian",mendian);
                intent1.putExtra("tuoguileixing",tuoguileixing);
                intent1.putExtra("startTime",startTime);
                intent1.putExtra("endTime",endTime);
                intent1.putExtra("filter",filter);
                startActivityForResult(intent1,66);
                break;
        }

    }


    /**
     * Shows the loading page, installs the refresh listeners and enables pulling both ways. Data
     * is fetched here only if the fragment is already visible. Otherwise setUserVisibleHint
     * fetches it later, once isLoadUi is set at the end of this method.
     */
    @Override
    public void bindView(Bundle savedInstanceState) {
        showExceptionPage(onRetryListener, LoadingState.STATE_LOADING);
        refreshOrLoadMore();
        refrshLl.setDownPull(true);
        refrshLl.setUpPull(true);
        if (getUserVisibleHint() ){
            isFirst =true;
            getData(1);
        }
        isLoadUi = true;


    }

    /**
     * A pager can call this before the views exist. isLoadUi keeps it away from lv until bindView
     * has run, and isLoadData stops it from refetching after data has already loaded once.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            if (!isLoadData && isLoadUi) {
                isFirst =true;
                getData(1);
                lv.scrollToPosition(0);
            }
        }

    }



    @Override
    public int getContentId() {
        return R.layout.fragment_order_system;
    }


    /**
     * Pull down restarts from page 1 as a fresh load. Pull up asks for the next page: with pageX
     * at 2, getData(3) is sent and pageX is already 3 when the reply arrives.
     */
    private void refreshOrLoadMore(){
        refrshLl.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                isFirst=true;
                pageX = 1;
                getData(1);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                getData(++pageX);
            }
        });
    }


    /**
     * No presenter is used. Requests go through this fragment's own wrapper methods such as
     * getSystemOrder.
     */
    @Override
    public BasePresenter getPresenter() {
        return null;
    }


    /**
     * Reads systemUser, whose value replaces the signed-in user's id in list and barcode requests.
     * If the fragment is visible and bound, it reloads at once. Otherwise it clears isLoadData so
     * the next time the fragment becomes visible, setUserVisibleHint reloads. The base call comes
     * last, after the reload decision.
     */
    @Override
    public void setArguments(@Nullable Bundle args) {
        if (args!=null){
            SystemUser =   args.getString("systemUser");
            if (getUserVisibleHint() && isLoadUi){
                isFirst = true;
                getData(1);
                lv.scrollToPosition(0);
            }else {
                isLoadData =false;
            }
        }
        super.setArguments(args);
    }

    private String itemType="1";//1、全部 6、未调度 7、已调度 5、已终止 4、已完成
    /**
     * Filter values sent verbatim in getData. An empty string is the unfiltered default, and
     * onActivityResult replaces them all together.
     */
    private String imports="";
    private String xianggui="";
    private String mendian="";
    private String tuoguileixing="";
    private String zhuangxiangshijian="";
    private String filter="";

    private String startTime="";
    private String endTime="";
    /**
     * Empty means use the signed-in user's id from UserManager.
     */
    private String SystemUser="";

    /**
     * resultCode is not checked, so any non-null data from the filter screen is applied. A missing
     * or empty extra becomes "", which clears that filter, and the list then reloads from page 1
     * as a fresh load.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 66) {
            if (data != null) {
                imports = TextUtils.isEmpty(data.getStringExtra("imports"))?"":data.getStringExtra("imports");
                xianggui = TextUtils.isEmpty(data.getStringExtra("xianggui"))?"":data.getStringExtra("xianggui");
                mendian = TextUtils.isEmpty(data.getStringExtra("mendian"))?"":data.getStringExtra("mendian");
                tuoguileixing = TextUtils.isEmpty(data.getStringExtra("tuoguileixing"))?"":data.getStringExtra("tuoguileixing");
                filter = TextUtils.isEmpty(data.getStringExtra("filter"))?"":data.getStringExtra("filter");
                startTime = TextUtils.isEmpty(data.getStringExtra("startTime"))?"":data.getStringExtra("startTime");
                endTime = TextUtils.isEmpty(data.getStringExtra("endTime"))?"":data.getStringExtra("endTime");
                isFirst = true;
                getData(1);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds the list query as a JSON string inside a form-style map, shows the loading overlay
     * and lets the callback decide from page, isFirst and the result size whether to replace,
     * append or roll back. Every callback branch dismisses the overlay.
     */
    private void getData(final int page){
        // loading the first page restarts paging
        if (page == 1) {
            pageX = 1;
        }
        JsonObject jsonObject=new JsonObject();
        // The same userId rule is applied to both the inner JSON and the outer map.
        jsonObject.addProperty("userId", TextUtils.isEmpty(SystemUser)?UserManager.getInstance().getUserId():SystemUser);
        // Page number and a fixed page size of 10 are sent as strings.
        jsonObject.addProperty("pageNo",page+"");
        jsonObject.addProperty("pageSize","10");
        // The fixed value sent as type is not tied to any field here. The blank keys are always
        // sent empty.
        jsonObject.addProperty("type","4");
        jsonObject.addProperty("filter",filter);
        jsonObject.addProperty("itemType",itemType);///1、全部 6、未调度 7、已调度 5、已终止 4、已完成
        jsonObject.addProperty("boxType","");
        jsonObject.addProperty("remark_1","");

        jsonObject.addProperty("remark_2","");

        jsonObject.addProperty("dateRange","");

        jsonObject.addProperty("remark_4","");
        jsonObject.addProperty("field2","");
        jsonObject.addProperty("imports",imports);
        jsonObject.addProperty("xianggui",xianggui);
        jsonObject.addProperty("qu",mendian);
        jsonObject.addProperty("dantuo",tuoguileixing);
        jsonObject.addProperty("ztimeStart",startTime);
        jsonObject.addProperty("ztimeEnd",endTime);
        // Outer request map. The query itself travels serialized in paramJson.
        Map<String, String> map = new HashMap<>();
        map.put("userId", TextUtils.isEmpty(SystemUser)?UserManager.getInstance().getUserId():SystemUser);
        map.put("_method", "3");
        map.put("_methodType","post");
        map.put("paramJson",jsonObject.toString());
        LoadManager.showLoad(getActivity(),"正在加载中...");
        getSystemOrder(map, new ApiCallBack<BaseEntity<SystemOrder>>() {
            // Trace for a fresh page 1 with 0 items: the first branch empties the list, redraws,
            // toasts "no data" and returns. A fresh page 1 with 10 items clears the list and then
            // appends. Load more of page 3 with 10 items appends. Load more of page 3 with 0 items
            // sets pageX back to 2, so the next pull asks for page 3 again.
            @Override
            public void onSucc(BaseEntity<SystemOrder> data) {
                LoadManager.dismissLoad();
                isLoadData =true;
                // A null list means no rows. A fresh page 1 then shows an empty list, while any
                // other request is treated as reaching the end of the list and rolls back pageX.
                if (data.getData().getData()!=null){
                    if (isFirst && pageX == 1 &&   data.getData().getData().size() <= 0){
                        orderMarketMsgModels.clear();
                        orderMarketMsgModels.addAll(data.getData().getData());
                        setAdapter();
                        refrshLl.refreshFinish(0);
                        ToastUtils.showShort(getActivity(),"暂无数据!");
                        return;
                    }else if (page == 1 && !isFirst && data.getData().getData().size() > 0) {
                        orderMarketMsgModels.clear();
                        refrshLl.refreshFinish(0);
                    }else if (page > 1 && !isFirst && data.getData().getData().size() > 0){
                        refrshLl.loadmoreFinish(0);
                    }else if (page > 1 && !isFirst && data.getData().getData().size() == 0){
                        refrshLl.loadmoreFinish(0);
                        pageX = page -1;
                        ToastUtils.showShort(getActivity(),"没有更多数据啦");
                    }else if (page == 1 && isFirst && data.getData().getData().size() > 0){
                        orderMarketMsgModels.clear();
                        refrshLl.refreshFinish(0);
                    }
                    // Append for every branch that falls through. The page-1 branches cleared the
                    // list first, so page 1 replaces and later pages accumulate.
                    orderMarketMsgModels.addAll(data.getData().getData());
                    setAdapter();
                }else {
                    if (isFirst&& page==1) {
                        orderMarketMsgModels.clear();
                        refrshLl.refreshFinish(0);
                        setAdapter();
                        ToastUtils.showShort(getActivity(),"暂无数据!");
                    }else {
                        refrshLl.loadmoreFinish(0);
                        pageX = page -1;
                        ToastUtils.showShort(getActivity(),"没有更多数据啦");
                    }
                }

            }

            // Transport error. A fresh load swaps to the error page with retry. A refresh or load
            // more instead ends both pull indicators with status 1 and rolls back pageX; for
            // example, a failed page 3 leaves pageX at 2.
            @Override
            public void onFail() {
                LoadManager.dismissLoad();
                if (isFirst){
                    showExceptionPage(onRetryListener, LoadingState.STATE_ERROR);
                }else {
                    refrshLl.refreshFinish(1);
                    refrshLl.loadmoreFinish(1);
                    if (pageX > 1) {
                        pageX = page - 1;
                    }
                }
            }

            // The server answered with a code other than success or invalid token, and it is
            // handled the same way as onFail.
            @Override
            public void onMessage(int code, String failMassage) {
                LoadManager.dismissLoad();
                if (isFirst){
                    showExceptionPage(onRetryListener, LoadingState.STATE_ERROR);
                }else {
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
     * The first call sets up the vertical layout manager, the adapter, the header with the filter
     * and release buttons, the tab listeners and the All highlight. Later calls only hand the list
     * to onLoadSuccess. Both paths clear isFirst and show the content page, so the following
     * responses count as refresh or load more.
     */
    private void setAdapter () {
        if (systemOrderRecyclerAdapter == null) {
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            lv.setLayoutManager(manager);
            systemOrderRecyclerAdapter = new SystemOrderRecyclerAdapter(getActivity(), orderMarketMsgModels);
            // The header is inflated once and attached with setTopView. Its two buttons share this
            // fragment's onClick.
            View head = View.inflate(getActivity(), R.layout.lay_order_system_head, null);
            tv_shaixuan = (TextView) head.findViewById(R.id.tv_shaixuan);
            tv_release = (TextView) head.findViewById(R.id.tv_release);
            systemOrderRecyclerAdapter.setTopView(head);
            tv_release               .setOnClickListener(this);
            tv_shaixuan                     .setOnClickListener(this);
            lv.setAdapter(systemOrderRecyclerAdapter);

            // The initial highlight matches the default itemType of "1". It is set only when the
            // adapter is built, not on later loads.
            tv_all.setActivated(true);
            tv_undispatch.setActivated(false);
            tv_dispatch.setActivated(false);
            tv_stopped.setActivated(false);
            tv_complete.setActivated(false);

            tv_all_line           .setVisibility(View.VISIBLE);
            tv_undispatch_line    .setVisibility(View.INVISIBLE);
            tv_dispatch_line      .setVisibility(View.INVISIBLE);
            tv_stopped_line       .setVisibility(View.INVISIBLE);
            tv_complete_line      .setVisibility(View.INVISIBLE);


            // Tab listeners are attached only here, so the tabs do nothing until the first
            // response has reached setAdapter.
            tv_all                 .setOnClickListener(this);
            tv_undispatch           .setOnClickListener(this);
            tv_dispatch          .setOnClickListener(this);
            tv_stopped         .setOnClickListener(this);
            tv_complete           .setOnClickListener(this);
            isFirst = false;
            showContentPage();
        } else {
            isFirst = false;
            systemOrderRecyclerAdapter.onLoadSuccess( orderMarketMsgModels,true,false);
            showContentPage();
        }
    }
    /**
     * Inner, non-static adapter, so the row handlers can call the fragment's getActivity,
     * startActivity and request wrappers. Each listener captures the row's final OrdersVo item.
     */
    public class SystemOrderRecyclerAdapter extends RecyclerAdapter<OrdersVo> {
        private SystemOrderRecyclerAdapter(Context context, List<OrdersVo> items) {
            super(context, items);
        }

        @Override
        public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            // Each row inflates item_system_order without attaching it; the RecyclerView attaches
            // the view itself.
            return new BaseViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.item_system_order, parent, false));
        }


        @Override
        protected void convert(BaseViewHolder holder, final OrdersVo item) {
            if (item != null) {
                //头像
                holder.setImageUrl(R.id.publisher_heading, UserManager.getInstance().getHeanding());

                // Route text is start area, an arrow, then qu. A null part is printed as "null" by
                // string concatenation.
                holder.setText(R.id.tv_luxian,item.getStartAreaName()+"→"+item.getQu());

                holder.setVisible(R.id.iv_icon,false);
                // A null ztime still resets the text to the bare label, so a recycled row does not
                // keep an older time.
                if (item.getZtime() != null) {
                    holder.setText(R.id.tv_zuoxiangshijian, "做箱:" + TimeUtil.getTimeMonth(item.getZtime().getTime()));
                } else {
                    holder.setText(R.id.tv_zuoxiangshijian, "做箱:");
                }
                if (item.getCreateDate() != null) {
                    // createDate is converted to epoch milliseconds for TimeUtil.timeLogicNew.
                    holder.setText(R.id.tv_tuisong_time, TimeUtil.timeLogicNew(Long.parseLong(item.getCreateDate().getTime() + "")));
                }

                holder.setText(R.id.tv_filed3,item.getOrderField3() +"("+item.getTnumber()+")");

                // Maps the state code to a status label. States outside "0" to "8" set no text.
                switch (item.getState()) {
                    case "0":
                        holder.setText(R.id.tv_status, "订单确认");
                        break;
                    case "1":
                        holder.setText(R.id.tv_status, "已调度");
                        break;
                    case "2":
                        holder.setText(R.id.tv_status, "已终止");
                        break;
                    case "3":
                        holder.setText(R.id.tv_status, "已接单");
                        break;
                    case "4":
                        holder.setText(R.id.tv_status, "已取消");
                        break;
                    case "5":
                        holder.setText(R.id.tv_status, "已分配");
                        break;
                    case "6":
                        holder.setText(R.id.tv_status, "拼卖现金车");
                        break;
                    case "7":
                        holder.setText(R.id.tv_status, "拼卖到市场");
                        break;
                    case "8":
                        holder.setText(R.id.tv_status, "拼卖到其他");
                        break;
                }

                holder.setText(R.id.item_tv_benefits,item.getXianggui());

                // Only import codes "1" and "2" get a label here, while showDialog6 maps "1" to
                // "6".
                switch (item.getImports()) {
                    case "1":
                        holder.setText(R.id.item_tv_benefits1, "进口");
                        break;
                    case "2":
                        holder.setText(R.id.item_tv_benefits1, "出口");
                        break;
                }


                holder.setText(R.id.item_tv_benefits2, "车队系统");

                // Each optional contact block sets visibility in both branches, because holders
                // are recycled and could otherwise keep an earlier row's state.
                if (TextUtils.isEmpty(item.getCcontact())){
                    holder.setVisible(R.id.ll_weituoren,false);
                }else {
                    holder.setVisible(R.id.ll_weituoren,true);
                    holder.setText(R.id.tv_weituoren, "委托人:" + item.getCcontact());
                }


                if (TextUtils.isEmpty(item.getCphone())){
                    holder.setVisible(R.id.tv_weituoren_phone,false);
                }else {
                    holder.setVisible(R.id.tv_weituoren_phone,true);
                    holder.setOnClickListener(R.id.tv_weituoren_phone, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // ACTION_DIAL opens the dialer with the number filled in and does not
                            // place the call.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getCphone()));
                            startActivity(intent);
                        }
                    });
                }
                if (TextUtils.isEmpty(item.getCaContact())){
                    holder.setVisible(R.id.tv_chengyunren,false);
                }else {
                    holder.setVisible(R.id.tv_chengyunren,true);
                    holder.setText(R.id.tv_chengyunren, "承运人:" + item.getCaContact());
                }
                if (TextUtils.isEmpty(item.getSijiName())){
                    holder.setVisible(R.id.ll_siji,false);
                }else {
                    holder.setVisible(R.id.ll_siji,true);
                    holder.setText(R.id.tv_siji, "司机:" + item.getSijiName());
                }
                if (TextUtils.isEmpty(item.getSijiMobile())){
                    holder.setVisible(R.id.tv_siji_phone,false);
                }else {
                    holder.setVisible(R.id.tv_siji_phone,true);
                    holder.setOnClickListener(R.id.tv_siji_phone, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The number is checked again when clicked, before building the dial
                            // intent.
                            if (!TextUtils.isEmpty(item.getSijiMobile())) {
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getSijiMobile()));
                                startActivity(intent);
                            }
                        }
                    });
                }

                holder.setText(R.id.tv_zuoxiangdizhi,"做箱地址:"+item.getBoxAddress());

                holder.setText(R.id.tv_zuoxiangbeizhu,"做箱备注:"+item.getPackingRemarks());
                holder.setText(R.id.tv_tidanhao,"提单号:"+item.getTnumber());
                holder.setText(R.id.tv_yigantong,"易港通条码号:"+item.getYgtNumber());
                holder.setText(R.id.tv_xianghao,"箱号:"+item.getBoxNum());
                holder.setText(R.id.tv_fenghao,"封号:"+item.getSeal());



                // Tapping the row body opens the order detail screen for this order's id.
                holder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), OrderDetailMoreActivity.class);
                        intent.putExtra("orderId", item.getId());
                        startActivity(intent);
                    }
                });
                // Barcode refresh needs ygtNumber and only toasts "no barcode" without it. On
                // success, it only shows a toast telling the user to go to the details page; this
                // row and the list stay as they are.
                holder.setOnClickListener(R.id.tv_shuaxiang, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(item.getYgtNumber())){
                            ToastUtils.showLong(mContext,"没有易港通条码，请上传易港通二维码或者输入易港通条码.");
                        }else {
                            Map<String, String> map = new HashMap<>();
                            map.put("api", "preArrivalInfoShare");
                            // Uses the same SystemUser override as the list request. orderId is
                            // sent blank, and the barcode goes in identifyingCode.
                            map.put("userId", TextUtils.isEmpty(SystemUser)?UserManager.getInstance().getUserId():SystemUser);
                            map.put("orderId",  "");
                            map.put("identifyingCode",  item.getYgtNumber());
                            LoadManager.showLoad(mContext, "读取条码中,请稍后...");
                            shuaxiang(map, new ApiCallBack<BaseEntity<SystemOrderShuaXiangBack>>() {
                                @Override
                                public void onSucc(BaseEntity<SystemOrderShuaXiangBack> data) {
                                    LoadManager.dismissLoad();
                                    ToastUtils.showLong(mContext,"成功刷新,请前往详情替换");

                                }

                                @Override
                                public void onFail() {
                                    LoadManager.dismissLoad();
                                    ToastUtils.showLong(mContext,"刷新失败");
                                }

                                @Override
                                public void onMessage(int code, String failMassage) {
                                    LoadManager.dismissLoad();
                                    ToastUtils.showLong(mContext,failMassage);
                                }
                            });
                        }


                    }
                });
                // Copies a text summary to the clipboard. Each non-empty field adds a
                // "label:value" line in a fixed order, and a fixed reminder line is always
                // appended. For example, an item with only a bill number and a box number yields
                // those two lines plus the reminder.
                holder.setOnClickListener(R.id.fuzhi, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StringBuffer sBuffer = new StringBuffer();

                        if (item != null){
                            if (item.getZtime() != null && !TextUtils.isEmpty(TimeUtil.getTimeMonth(item.getZtime().getTime()))){
                                sBuffer.append  ("做箱事件:"+TimeUtil.getTimeMonth(item.getZtime().getTime())+"\n");
                            }
                            if (!TextUtils.isEmpty(item.getOrderField3())){
                                sBuffer.append  ("委托人:"+item.getOrderField3()+"\n");
                            }
                            if (!TextUtils.isEmpty(item.getShipName())){
                                sBuffer.append  ("船名/航次:"+item.getShipName()+"\n");
                            }
                            if (!TextUtils.isEmpty(item.getTnumber())){
                                sBuffer.append  ("提单号:"+item.getTnumber()+"\n");
                            }
                            if (!TextUtils.isEmpty(item.getBoxNum())){
                                sBuffer.append  ("箱号:"+item.getBoxNum()+"\n");
                            }
                            if (!TextUtils.isEmpty(item.getSeal())){
                                sBuffer.append  ("封号:"+item.getSeal()+"\n");
                            }
                            if (!TextUtils.isEmpty(item.getXianggui())){
                                sBuffer.append  ("箱型:"+item.getXianggui()+"\n");
                            }
                            if (!TextUtils.isEmpty(item.getBoxarea())){
                                sBuffer.append  ("箱重:"+item.getBoxarea()+"\n");
                            }
                            if (!TextUtils.isEmpty(item.getCard1())){
                                sBuffer.append  ("白卡号:"+item.getCard1()+"\n");
                            }
                            if (!TextUtils.isEmpty(item.getSijiName())){
                                sBuffer.append  ("司机:"+item.getSijiName()+"\n");
                            }
                            if (!TextUtils.isEmpty(item.getOrderField10())){
                                sBuffer.append  ("车号:"+item.getOrderField10()+"\n");
                            }
                            if (!TextUtils.isEmpty(item.getSijiMobile())){
                                sBuffer.append  ("驾驶员手机:"+item.getSijiMobile()+"\n");
                            }
                            if (!TextUtils.isEmpty(item.getQu())){
                                sBuffer.append  ("门点:"+item.getQu()+"\n");
                            }
                            if (!TextUtils.isEmpty(item.getAddress())){
                                sBuffer.append  ("做箱地点:"+item.getAddress()+"\n");
                            }
                            if (!TextUtils.isEmpty(item.getCustomerSuitcases())){
                                sBuffer.append  ("提箱地点:"+item.getCustomerSuitcases()+"\n");
                            }
                            if (!TextUtils.isEmpty(item.getInportarea())){
                                sBuffer.append  ("进港码头:"+item.getInportarea()+"\n");
                            }
                            if (!TextUtils.isEmpty(item.getReturnboxarea())){
                                sBuffer.append  ("还箱地点:"+item.getReturnboxarea()+"\n");
                            }
                            if (!TextUtils.isEmpty(item.getChaozhong())){
                                sBuffer.append  ("超重:"+item.getChaozhong()+"\n");
                            }
                            if (!TextUtils.isEmpty(item.getDaishi())){
                                sBuffer.append  ("过时:"+item.getDaishi()+"\n");
                            }
                            if (!TextUtils.isEmpty(item.getGuoye())){
                                sBuffer.append  ("过夜:"+item.getGuoye()+"\n");
                            }
                            if (!TextUtils.isEmpty(item.getImports())){
                                sBuffer.append  ("业务类型:"+item.getImports()+"\n");
                            }
                            if (!TextUtils.isEmpty(item.getCarrer())){
                                sBuffer.append  ("承运人:"+item.getCarrer()+"\n");
                            }
                            if (!TextUtils.isEmpty(item.getClient())){
                                sBuffer.append  ("委托联系人:"+item.getClient()+"\n");
                            }
                            if (!TextUtils.isEmpty(item.getBcontacts())){
                                sBuffer.append  ("做箱联系:"+item.getBcontacts()+"\n");
                            }
                            if (!TextUtils.isEmpty(item.getPoints())){
                                sBuffer.append  ("做箱要点:"+item.getPoints()+"\n");
                            }
                            if (!TextUtils.isEmpty(item.getPackingRemarks())){
                                sBuffer.append  ("做箱备注:"+item.getPackingRemarks()+"\n");
                            }
                        }
                        //获取剪贴板管理器：
                        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        // 创建普通字符型ClipData
                        ClipData mClipData = ClipData.newPlainText("复制箱封号", sBuffer.append("提醒：请仔细核对箱封号，如发现图片与文字不符，请与我司确认，船名航次与提单号以订舱一代为准！\n").toString());
                        // 将ClipData内容放到系统剪贴板里。
                        cm.setPrimaryClip(mClipData);
                        ToastUtils.showLong(getActivity(),"复制箱封号成功");
                    }
                });

                // Forwarding goes through showDialog6 with this row's item.
                holder.setOnClickListener(R.id.zhuanfa, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDialog6(item);
                    }
                });

                // The cancel button is hidden for states "2" and "4", the terminated and cancelled
                // labels in the switch above, and shown otherwise.
                if ("2".equals(item.getState()) || "4".equals(item.getState())) {
                    holder.setVisible(R.id.quxiao, false);
                } else {
                    holder.setVisible(R.id.quxiao, true);
                }

                holder.setOnClickListener(R.id.quxiao, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel request with the order id and an empty termination reason. The
                        // userId here is always the signed-in user's, not SystemUser.
                        JsonObject jsonObject = new JsonObject();

                        jsonObject.addProperty("ordersId", item.getId());//订单id
                        jsonObject.addProperty("zyuanyin", "");//终止原因
                        Map<String, String> map = new HashMap<>();
                        map.put("userId", UserManager.getInstance().getUserId());
                        map.put("_method", "11");
                        map.put("_methodType", "post");
                        map.put("paramJson", jsonObject.toString());
                        LoadManager.showLoad(getActivity(), "正在取消系统订单...");
                        cancelSystemOrder(map, new ApiCallBack<BaseEntity<Object>>() {
                            @Override
                            public void onSucc(BaseEntity<Object> data) {
                                LoadManager.dismissLoad();
                                ToastUtils.showLong(getActivity(), "取消成功");
                                // After a successful cancel, the row is removed through the
                                // adapter's removeItem rather than by reloading.
                                removeItem(item);

                            }

                            @Override
                            public void onFail() {
                                LoadManager.dismissLoad();
                                ToastUtils.showLong(getActivity(), "取消失败");
                            }

                            @Override
                            public void onMessage(int code, String failMassage) {
                                LoadManager.dismissLoad();
                                ToastUtils.showLong(getActivity(), failMassage);
                            }
                        });

                    }
                });

            }
        }
    }

    /**
     * Fetches the order list off the main thread and calls back on it. Constant.SUCCESS goes to
     * onSucc, Constant.INVOIDTOKEN sends the app to login through AppManager without calling any
     * callback method, other codes go to onMessage, and a thrown error goes to onFail.
     */
    public void getSystemOrder(Map<String, String> map,
                               final ApiCallBack<BaseEntity<SystemOrder>> callBack) {
        ApiManager.GETSYSTEMORDERLIST(map).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(new Action1<BaseEntity<SystemOrder>>() {
            @Override
            public void call(BaseEntity<SystemOrder> thirdLoginBackBaseEntity) {
                if (thirdLoginBackBaseEntity.getCode() == Constant.SUCCESS) {
                    callBack.onSucc(thirdLoginBackBaseEntity);
                } else if (thirdLoginBackBaseEntity.getCode() == Constant.INVOIDTOKEN) {
                    AppManager.startLoninHome(thirdLoginBackBaseEntity.getCode());
                } else {
                    callBack.onMessage(thirdLoginBackBaseEntity.getCode(), thirdLoginBackBaseEntity.getMessage());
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
     * Forward dialog for one order. It fills read-only fields from the item and offers two yes/no
     * toggles and a note. Send dismisses the dialog and posts the forward request. If that reply
     * carries data, it then requests share info for the returned id and builds a ShareDiogView
     * from it.
     */
    private void showDialog6(final OrdersVo item) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(mContext);

        view = inflater.inflate(R.layout.lay_release_market, null);


        final AlertDialog builder = new AlertDialog.Builder(mContext).create();
        builder.setView(view);
        builder.show();

        // The dialog window is set to three quarters of the screen width, for example 1080 px
        // becomes 810 px, with the height wrapping its content.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int displayWidth = dm.widthPixels;
        int displayHeight = dm.heightPixels;
        Window dialogWindow = builder.getWindow();
        dialogWindow.setLayout(displayWidth * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView tv_zhuanfa = (TextView) view.findViewById(R.id.tv_zhuanfa);

        // Business type labels for codes "1" to "6". Any other value is shown as it is.
        switch (item.getImports()){
            case "1":
                tv_zhuanfa.setText("进口");
                break;
            case "2":
                tv_zhuanfa.setText("出口");
                break;
            case "3":
                tv_zhuanfa.setText("内货");
                break;
            case "4":
                tv_zhuanfa.setText("带货");
                break;
            case "5":
                tv_zhuanfa.setText("带箱");
                break;
            case "6":
                tv_zhuanfa.setText("快递");
                break;
            default:
                tv_zhuanfa.setText(item.getImports());
                break;
        }

        TextView tv_xianggui = (TextView) view.findViewById(R.id.tv_xianggui);
        tv_xianggui.setText(item.getXianggui());

        TextView tv_maozhong = (TextView) view.findViewById(R.id.tv_maozhong);
        tv_maozhong.setText(item.getBoxarea());

        TextView tv_mendian = (TextView) view.findViewById(R.id.tv_mendian);
        tv_mendian.setText(item.getQu());

        TextView tv_zuoxiangshijian = (TextView) view.findViewById(R.id.tv_zuoxiangshijian);
        // With a null ztime, the field keeps whatever text the layout gives it.
        if (item.getZtime()!=null) {
            tv_zuoxiangshijian.setText(TimeUtil.getFetureDate(item.getZtime().getTime()));
        }

        TextView tv_yaodian = (TextView) view.findViewById(R.id.tv_yaodian);
        tv_yaodian.setText(item.getPoints());

        TextView tv_pinmaileixing = (TextView) view.findViewById(R.id.tv_pinmaileixing);
        tv_pinmaileixing.setText(item.getDantuo());

        // Each toggle opens showDialogYesOrNo, which writes the chosen word back into the same
        // TextView that the send handler reads.
        final TextView tv_fasongshichang = (TextView) view.findViewById(R.id.tv_fasongshichang);
        tv_fasongshichang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogYesOrNo(tv_fasongshichang);
            }
        });

        final TextView tv_jieshoutuisong = (TextView) view.findViewById(R.id.tv_jieshoutuisong);
        tv_jieshoutuisong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogYesOrNo(tv_jieshoutuisong);
            }
        });
        EditText et_zhuangxiangbeizhu = (EditText) view.findViewById(R.id.et_zhuangxiangbeizhu);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        TextView tv_send = (TextView) view.findViewById(R.id.tv_send);
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();

                JsonObject jsonObject= new JsonObject();

                jsonObject.addProperty("ordersId",item.getId());//订单id
                // If a system user is bound through UserManager.getSysUserBindApp, its id is used
                // here, in the outer map and in the share request. Otherwise the signed-in user's
                // id is used.
                if (UserManager.getSysUserBindApp()!=null){
                    jsonObject.addProperty("userId", UserManager.getSysUserBindApp().getUserId());
                }else {
                    jsonObject.addProperty("userId", UserManager.getInstance().getUserId());
                }
                // Only the exact text "是" maps to "1", and anything else, including a toggle never
                // touched, maps to "2".
                jsonObject.addProperty("orderTemp4",tv_fasongshichang.getText().toString().equals("是")?"1":"2");//是否发送市场
                jsonObject.addProperty("matching_push",tv_jieshoutuisong.getText().toString().equals("是")?"1":"2");//是否接受推送
                jsonObject.addProperty("msgContent",et_zhuangxiangbeizhu.getText().toString());///装箱备注
                // These three tag values are fixed for every forward request.
                jsonObject.addProperty("tagSpecial","1");
                jsonObject.addProperty("tagType","1");
                jsonObject.addProperty("chiFenlei","4");
                Map<String, String> map = new HashMap<>();
                if (UserManager.getSysUserBindApp()!=null){
                    map.put("userId", UserManager.getSysUserBindApp().getUserId());
                }else {
                    map.put("userId", UserManager.getInstance().getUserId());
                }
                map.put("_method", "7");
                map.put("_methodType","post");
                map.put("paramJson",jsonObject.toString());
                LoadManager.showLoad(getActivity(),"正在发送到市场...");
                zhuanfa(map, new ApiCallBack<BaseEntity<zhuanfa>>() {
                    @Override
                    public void onSucc(BaseEntity<zhuanfa> data) {
                        LoadManager.dismissLoad();

                        // Sharing needs the forward reply's data object, and the share request
                        // uses the id returned there, not item.getId(). A reply without data ends
                        // quietly after the overlay closes.
                        if (data.getData().getData()!=null){
                            Map<String,String > map=new HashMap<>();
                            if (UserManager.getSysUserBindApp()!=null){
                                map.put("userId", UserManager.getSysUserBindApp().getUserId());
                            }else {
                                map.put("userId", UserManager.getInstance().getUserId());
                            }
                            map.put("orderId",data.getData().getData().getId());
                            shareOrder(map, new ApiCallBack<BaseEntity<shareOrder>>() {
                                @Override
                                public void onSucc(BaseEntity<shareOrder> data) {
                                    // Builds the share text from the returned BusinessOrder.
                                    // remark_2 equal to "1" picks the first of the two headline
                                    // labels. The field2 codes "1" to "6" map to business labels,
                                    // other values are shown as they are and a blank value gives
                                    // an empty label. remark_5 fills the door-point line only when
                                    // it is non-empty.
                                    if (data.getData() != null && data.getData().getData() != null) {

                                        BusinessOrder businessOrder = data.getData().getData();
                                        String str = "1".equals(businessOrder.getRemark_2())?"空车信息":"订单信息";
                                        String companyStr = "";
                                        if (!TextUtils.isEmpty(businessOrder.getRemark_5())) {
                                            companyStr = businessOrder.getRemark_5();
                                        }
                                        String s = "";

                                        if (!TextUtils.isEmpty(businessOrder.getField2()))
                                        switch (businessOrder.getField2()){
                                            case "1":
                                                s="进口(拆箱)";
                                                break;
                                            case "2":
                                                s="出口";
                                                break;
                                            case "3":
                                                s="内贸";
                                                break;
                                            case "4":
                                                s="带货";
                                                break;
                                            case "5":
                                                s="带箱(飞箱)";
                                                break;
                                            case "6":
                                                s="快递";
                                                break;
                                            default:
                                                s=businessOrder.getField2();
                                                break;
                                        }
                                        businessOrder.setMsgContent(str +
                                                "\n发单" + businessOrder.getConpamy() +
                                                "\n电话:" + businessOrder.getPhone() +
                                                "\n业务:" + s +
                                                "\n门点:" + companyStr);
                                        // The share view gets the order with its composed message,
                                        // shareHandler and the value 4. The reference is not kept
                                        // after construction.
                                        ShareDiogView shareDiogView = new ShareDiogView(getActivity(), businessOrder, shareHandler, 4);

                                    }
                                }

                                // No overlay was shown for the share request, so its failure paths
                                // only toast.
                                @Override
                                public void onFail() {
                                    ToastUtils.showLong(getActivity(),"分享失败");
                                }

                                @Override
                                public void onMessage(int code, String failMassage) {
                                    ToastUtils.showLong(getActivity(),failMassage);
                                }
                            });
                        }
                    }

                    @Override
                    public void onFail() {
                        LoadManager.dismissLoad();
                        ToastUtils.showLong(getActivity(),"转发数据失败");
                    }

                    @Override
                    public void onMessage(int code, String failMassage) {
                        LoadManager.dismissLoad();
                        ToastUtils.showLong(getActivity(),failMassage);
                    }
                });

            }

        });

    }

    /**
     * Bound to the main looper. handleMessage only defers to Handler's default, so messages sent
     * to it change nothing in this fragment.
     */
    private Handler shareHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };

    /**
     * Same threading and code routing as getSystemOrder, applied to ApiManager.shareOrder.
     */
    public void shareOrder(Map<String, String> map,
                           final ApiCallBack<BaseEntity<shareOrder>> callBack) {
        ApiManager.shareOrder(map).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(new Action1<BaseEntity<shareOrder>>() {
            @Override
            public void call(BaseEntity<shareOrder> thirdLoginBackBaseEntity) {
                if (thirdLoginBackBaseEntity.getCode() == Constant.SUCCESS) {
                    callBack.onSucc(thirdLoginBackBaseEntity);
                } else if (thirdLoginBackBaseEntity.getCode() == Constant.INVOIDTOKEN) {
                    AppManager.startLoninHome(thirdLoginBackBaseEntity.getCode());
                } else {
                    callBack.onMessage(thirdLoginBackBaseEntity.getCode(), thirdLoginBackBaseEntity.getMessage());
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
     * Reuses a four-option dialog layout. It shows only d0 and d1 as yes and no, hides d2 and d3,
     * and writes the chosen word into the given TextView before dismissing.
     */
    private void showDialogYesOrNo(final TextView item) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(mContext);

        view = inflater.inflate(R.layout.mydialogphotolookbig, null);


        final AlertDialog builder = new AlertDialog.Builder(mContext).create();
        builder.setView(view);
        builder.show();
        TextView d0 = (TextView) view.findViewById(R.id.d0);
        d0.setText("是");
        d0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setText("是");
                builder.dismiss();
            }
        });
        TextView d1 = (TextView) view.findViewById(R.id.d1);
        d1.setText("否");
        d1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setText("否");
                builder.dismiss();
            }
        });
        TextView d2 = (TextView) view.findViewById(R.id.d2);
        TextView d3 = (TextView) view.findViewById(R.id.d3);
        d2.setVisibility(View.GONE);
        d3.setVisibility(View.GONE);


    }

    /**
     * Same threading and code routing as getSystemOrder, applied to the barcode lookup request.
     */
    public void shuaxiang(Map<String, String> map,
                          final ApiCallBack<BaseEntity<SystemOrderShuaXiangBack>> callBack) {
        ApiManager.QUERYEDIELECTRONPORTOE(map).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(new Action1<BaseEntity<SystemOrderShuaXiangBack>>() {
            @Override
            public void call(BaseEntity<SystemOrderShuaXiangBack> thirdLoginBackBaseEntity) {
                if (thirdLoginBackBaseEntity.getCode() == Constant.SUCCESS) {
                    callBack.onSucc(thirdLoginBackBaseEntity);
                } else if (thirdLoginBackBaseEntity.getCode() == Constant.INVOIDTOKEN) {
                    AppManager.startLoninHome(thirdLoginBackBaseEntity.getCode());
                } else {
                    callBack.onMessage(thirdLoginBackBaseEntity.getCode(), thirdLoginBackBaseEntity.getMessage());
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
     * Same threading and code routing as getSystemOrder, applied to the cancel request.
     */
    public void cancelSystemOrder(Map<String, String> map,
                                  final ApiCallBack<BaseEntity<Object>> callBack) {
        ApiManager.CANCELSYSTEMORDER(map).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(new Action1<BaseEntity<Object>>() {
            @Override
            public void call(BaseEntity<Object> thirdLoginBackBaseEntity) {
                if (thirdLoginBackBaseEntity.getCode() == Constant.SUCCESS) {
                    callBack.onSucc(thirdLoginBackBaseEntity);
                } else if (thirdLoginBackBaseEntity.getCode() == Constant.INVOIDTOKEN) {
                    AppManager.startLoninHome(thirdLoginBackBaseEntity.getCode());
                } else {
                    callBack.onMessage(thirdLoginBackBaseEntity.getCode(), thirdLoginBackBaseEntity.getMessage());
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
     * Same threading and code routing as getSystemOrder, applied to the forward request used by
     * showDialog6.
     */
    public void zhuanfa(Map<String, String> map,
                             final ApiCallBack<BaseEntity<zhuanfa>> callBack) {
        ApiManager.ZHUANFASYSTEMORDER(map).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribe(new Action1<BaseEntity<zhuanfa>>() {
            @Override
            public void call(BaseEntity<zhuanfa> thirdLoginBackBaseEntity) {
                if (thirdLoginBackBaseEntity.getCode() == Constant.SUCCESS) {
                    callBack.onSucc(thirdLoginBackBaseEntity);
                } else if (thirdLoginBackBaseEntity.getCode() == Constant.INVOIDTOKEN) {
                    AppManager.startLoninHome(thirdLoginBackBaseEntity.getCode());
                } else {
                    callBack.onMessage(thirdLoginBackBaseEntity.getCode(), thirdLoginBackBaseEntity.getMessage());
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
