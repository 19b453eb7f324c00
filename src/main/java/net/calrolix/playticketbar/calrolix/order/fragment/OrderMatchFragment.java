/*
 * Shows a two-pane matching screen: a paged, pull-refreshable list of the user's orders on the
 * left, and on the right the market orders the server matches to whichever left order is tapped.
 * getLeftData fetches the left list one page at a time. Its reply handler uses pageLeft and
 * firstLeft to decide whether to replace the list, append to it or roll the page back, then calls
 * setLeftAdapter. Tapping a left row calls getData, which replaces orderMarkets and refreshes the
 * right adapter through setAdapter. Filters chosen on a separate screen come back through
 * onActivityResult and start a page-1 reload. Both requests run on an io thread and report back on
 * the main thread.
 */
package net.calrolix.playticketbar.calrolix.order.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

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
import net.calrolix.playticketbar.calrolix.order.activity.OrderScreenActivity;
import net.calrolix.playticketbar.calrolix.order.activity.ReleaseEmptyCarActivity;
import net.calrolix.playticketbar.calrolix.order.activity.ReleaseOrderActivity;
import net.calrolix.playticketbar.calrolix.order.bean.OrderMarket;
import net.calrolix.playticketbar.calrolix.order.bean.OrderMatchLeft;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class OrderMatchFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Created on the first setLeftAdapter call and reused after that; it wraps orderMatchLefts, so
     * changes to that list show up on the next refresh.
     */
    LeftRecyclerAdapter leftRecyclerAdapter;
    @Bind(R.id.lv_left)
    net.calrolix.playticketbar.calrolix.base.refresh_load.PullableRecyclerView lv_left;
    @Bind(R.id.refrsh_left)
    PullToRefreshLayout refrsh_left;
    List<String> stringList = new ArrayList<>();
    private OrderMatchRecyclerAdapter orderRecyclerAdapter;
    @Bind(R.id.lv)
    net.calrolix.playticketbar.calrolix.base.refresh_load.PullableRecyclerView lv;
    /**
     * Taken from the title bar in initView rather than bound by id, because it lives in mTitleView
     * and not in this fragment's layout.
     */
    ImageView img_left;
    @Bind(R.id.tv_order_screen)
    TextView tv_order_screen;
    @Bind(R.id.tv_release_empty_car)
    TextView tv_release_empty_car;
    @Bind(R.id.tv_release_order)
    TextView tv_release_order;
    @Bind(R.id.refrsh_ll)
    PullToRefreshLayout refrshLl;
    @Override
    public int getContentId() {
        return R.layout.fragment_order_match;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // Each case opens another screen, except the title-bar back icon, which finishes the host
        // activity.
        switch (v.getId()) {
            case R.id.img_left:
                getActivity().finish();
                break;
            case R.id.tv_release_order:
                Intent releaseIntent = new Intent(getActivity(), ReleaseOrderActivity.class);
                getActivity().startActivity(releaseIntent);
                break;
            case R.id.tv_order_screen:
                // The seven current filter values go out as extras, and request code 66 is the
                // code onActivityResult checks before reading them back.
                Intent intentq = new Intent(getActivity(), OrderScreenActivity.class);
                intentq.putExtra("yewuleixing", yewuleixing);
                intentq.putExtra("xiangxing", xiangxing);
                intentq.putExtra("pinxiangleixing", pinxiangleixing);
                intentq.putExtra("zhifufangshi", zhifufangshi);
                intentq.putExtra("yunlicunzai", yunlicunzai);
                intentq.putExtra("qirifangwei", qirifangwei);
                intentq.putExtra("filter", filter);
                startActivityForResult(intentq, 66);
                break;
            case R.id.tv_release_empty_car:
                startActivity(new Intent(getActivity(), ReleaseEmptyCarActivity.class));
                break;
        }
    }

    /**
     * One-based page index of the left list. onLoadMore raises it before the request, and the
     * reply handlers lower it again when a load-more page comes back empty or fails. Example: at
     * page 2, a pull-up asks for page 3; an empty reply sets it back to 2.
     */
    private int pageLeft = 1;
    /**
     * True while a page-1 load is meant to replace the left list. setLeftAdapter resets it to
     * false each time it runs, so reply handling tells the first load or a refresh apart from a
     * load-more by whether setLeftAdapter has run since the flag was set.
     */
    private boolean firstLeft = true;
    /**
     * Backing list of the left adapter; it is cleared and refilled in place, never replaced, so
     * the adapter keeps seeing it.
     */
    List<OrderMatchLeft> orderMatchLefts = new ArrayList<>();

    private int pageX = 1;
    private boolean isFirst = true;


    /**
     * Selected filter values. A missing value is held as "", never null. Only filter goes into the
     * left-list request; the other six are only passed to and from the screen activity.
     */
    private String yewuleixing = "";
    private String xiangxing = "";
    private String pinxiangleixing = "";
    private String zhifufangshi = "";
    private String yunlicunzai = "";
    private String qirifangwei = "";
    private String filter = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any non-null result for code 66 is applied, whatever the resultCode. An extra that is
        // missing or empty becomes "", so no field turns null.
        if (requestCode == 66 && data != null) {
            yewuleixing = TextUtils.isEmpty(data.getStringExtra("yewuleixing")) ? "" : data.getStringExtra("yewuleixing");
            xiangxing = TextUtils.isEmpty(data.getStringExtra("xiangxing")) ? "" : data.getStringExtra("xiangxing");
            pinxiangleixing =TextUtils.isEmpty(data.getStringExtra("pinxiangleixing")) ? "" : data.getStringExtra("pinxiangleixing");
            zhifufangshi = TextUtils.isEmpty(data.getStringExtra("zhifufangshi")) ? "" : data.getStringExtra("zhifufangshi");
            filter = TextUtils.isEmpty(data.getStringExtra("filter")) ? "" : data.getStringExtra("filter");
            yunlicunzai = TextUtils.isEmpty(data.getStringExtra("yunlicunzai")) ? "" : data.getStringExtra("yunlicunzai");
            qirifangwei = TextUtils.isEmpty(data.getStringExtra("qirifangwei")) ? "" : data.getStringExtra("qirifangwei");
            isFirst = true;
            // Requests page 1 with the new filter as a first load, so the result replaces the list.
            firstLeft = true;
            pageLeft = 1;
            getLeftData(1);
        }
        // The superclass call comes after the reload request, which is asynchronous, so it does
        // not wait for the reply.
        super.onActivityResult(requestCode, resultCode, data);
    }


    //刷新加载
    private void refreshOrLoadMoreLeft() {
        //刷新加载
        refrsh_left.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            // A pull-down resets to page 1 and sets firstLeft, so the reply clears the list
            // instead of appending to it.
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                firstLeft = true;
                pageLeft = 1;
                getLeftData(1);
            }

            // Uses pre-increment, so the request asks for the page after the current one and
            // pageLeft already holds that page when the reply arrives.
            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                getLeftData(++pageLeft);
            }
        });
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // initView runs first because it sets the click listeners and title-bar views that the
        // rest of the screen relies on.
        initView();
        refreshOrLoadMoreLeft();
        // Only the left list can be pulled in either direction; the right list's pulls are turned
        // off here as well as in initView.
        refrsh_left.setDownPull(true);
        refrsh_left.setUpPull(true);

        refrshLl.setDownPull(false);
        refrshLl.setUpPull(false);

        firstLeft = true;
        // The request is asynchronous and its reply is delivered on the main thread, so
        // setLeftAdapter below runs first: it builds the adapter over the empty list and clears
        // firstLeft before the first page arrives.
        getLeftData(pageLeft);
        setAdapter();
        setLeftAdapter();
    }

    //右边数据
    public void getData(OrderMatchLeft orderMatchLeft) {
        // Asks for the market orders matched to one left order by its id, always with an empty
        // filter, and shows a loading dialog until one of the callbacks dismisses it.
        Map<String, String> map_topInfo = new HashMap<>();
        map_topInfo.put("userId", UserManager.getInstance().getUserId());
        map_topInfo.put("id", orderMatchLeft.getId());
        map_topInfo.put("filter", "");
        LoadManager.showLoad(getActivity(), "正在加载中...");
        getMatchOrderRight(map_topInfo, new ApiCallBack<BaseEntity<List<OrderMarket>>>() {
            @Override
            public void onSucc(BaseEntity<List<OrderMarket>> entry) {
                LoadManager.dismissLoad();
                // On success the right list is replaced as a whole, not appended, and scrolled
                // back to the top. A null payload only dismisses the loader and leaves the list as
                // it was.
                if (entry.getData() != null) {
                    ToastUtils.showLong(getActivity(), "加载成功");
                    orderMarkets.clear();
                    orderMarkets.addAll(entry.getData());
                    setAdapter();
                    lv.scrollToPosition(0);
                }
            }

            @Override
            public void onFail() {
                LoadManager.dismissLoad();
                ToastUtils.showLong(getActivity(), "加载失败");
            }

            @Override
            public void onMessage(int code, String message) {
                LoadManager.dismissLoad();
                ToastUtils.showLong(getActivity(), message);

            }
        });
    }

    List<OrderMarket> orderMarkets = new ArrayList<>();

    /**
     * On the first call this builds the layout manager, the adapter and a header hint, and the
     * hint is shown only if the list is empty at that moment. Later calls only hand the same list
     * to onLoadSuccess, so the hint's visibility is not rechecked.
     */
    private void setAdapter() {
        if (orderRecyclerAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            lv.setLayoutManager(linearLayoutManager);
            orderRecyclerAdapter = new OrderMatchRecyclerAdapter(getActivity(), orderMarkets);
            View topView = View.inflate(getActivity(), R.layout.lay_order_match_header, null);
            TextView textview = (TextView) topView.findViewById(R.id.textview);
            textview.setText("点击左边匹配订单");
            textview.setVisibility(View.GONE);
            textview.setTextColor(getResources().getColor(R.color.blue1));
            orderRecyclerAdapter.setTopView(topView);
            if (orderMarkets.size() <= 0)
                textview.setVisibility(View.VISIBLE);
            lv.setAdapter(orderRecyclerAdapter);
        } else {
            orderRecyclerAdapter.onLoadSuccess(orderMarkets, true, false);
        }
    }

    /**
     * Both pull directions on the right list are turned off; the list changes only when a left row
     * is tapped.
     */
    private void initView() {
        ((TextView) mTitleView.findViewById(R.id.txt_title)).setText("匹配");
        refrshLl.setUpPull(false);
        refrshLl.setDownPull(false);
        mTitleView.setVisibility(View.VISIBLE);

        img_left = (ImageView) mTitleView.findViewById(R.id.img_left);
        img_left.setOnClickListener(this);
        img_left.setVisibility(View.VISIBLE);
        tv_release_order.setOnClickListener(this);
        tv_order_screen.setOnClickListener(this);
        tv_release_empty_car.setOnClickListener(this);
    }

    /**
     * Shows the loading state and asks for page 1 again as a first load. pageLeft itself is not
     * reset here.
     */
    OnRetryListener onRetryListener = new OnRetryListener() {
        @Override
        public void onRetry() {
            showExceptionPage(onRetryListener, LoadingState.STATE_LOADING);
            firstLeft = true;
            getLeftData(1);
        }
    };

    /**
     * The page argument only sets the request's page parameter. The reply handler branches on the
     * field pageLeft and on firstLeft, so callers must set those before calling, as onRefresh and
     * onLoadMore do.
     */
    public void getLeftData(final int page) {
        Map<String, String> orderInfo = new HashMap<>();
        orderInfo.put("userId", UserManager.getInstance().getUserId());
        orderInfo.put("page", page + "");
        // Page size is fixed at 10 and the current filter string is sent with every left-list
        // request.
        orderInfo.put("pageSize", "10");
        orderInfo.put("filter", filter);
        getMatchOrderLeft(orderInfo, new ApiCallBack<BaseEntity<List<OrderMatchLeft>>>() {
            @Override
            public void onSucc(BaseEntity<List<OrderMatchLeft>> entry) {
                if (entry.getData() != null) {
                    // Refresh or filter reload that returns nothing: the list is emptied, the
                    // refresh indicator closed and an empty-data toast shown, and the method
                    // returns early so the common append below is skipped.
                    if (firstLeft && pageLeft == 1 && entry.getData().size() <= 0) {
                        orderMatchLefts.clear();
                        orderMatchLefts.addAll(entry.getData());
                        setLeftAdapter();
                        refrsh_left.refreshFinish(0);
                        ToastUtils.showShort(getActivity(), "暂无数据!");
                        return;
                    } else if (pageLeft == 1 && !firstLeft && entry.getData().size() > 0) {
                        orderMatchLefts.clear();
                        refrsh_left.refreshFinish(0);
                    } else if (pageLeft > 1 && !firstLeft && entry.getData().size() > 0) {
                        refrsh_left.loadmoreFinish(0);
                    } else if (pageLeft > 1 && !firstLeft && entry.getData().size() == 0) {
                        refrsh_left.loadmoreFinish(0);
                        OrderMatchFragment.this.pageLeft--;
                        ToastUtils.showShort(getActivity(), "没有更多数据啦");
                    } else if (pageLeft == 1 && firstLeft && entry.getData().size() > 0) {
                        orderMatchLefts.clear();
                        refrsh_left.refreshFinish(0);
                    }
                    // Shared by every branch that does not return: append what came back, then
                    // refresh the adapter, which also sets firstLeft to false.
                    orderMatchLefts.addAll(entry.getData());
                    setLeftAdapter();
                } else {
                    // A null payload means an empty list on a page-1 load. Otherwise it is
                    // handled as no more data.
                    if (pageLeft == 1) {
                        orderMatchLefts.clear();
                        refrsh_left.refreshFinish(0);
                        setLeftAdapter();
                        ToastUtils.showShort(getActivity(), "暂无数据!");
                    } else {
                        refrsh_left.loadmoreFinish(0);
                        OrderMatchFragment.this.pageLeft--;
                        ToastUtils.showShort(getActivity(), "没有更多数据啦");
                    }
                }
            }

            @Override
            public void onFail() {
                // Both refresh and load-more indicators are closed with 1, where the success paths
                // pass 0, because this handler cannot tell which gesture started the request. Only
                // a load-more rolls the page back.
                LoadManager.dismissLoad();
                refrsh_left.refreshFinish(1);
                refrsh_left.loadmoreFinish(1);
                if(!firstLeft && pageLeft>1)
                    OrderMatchFragment.this.pageLeft--;
            }

            @Override
            public void onMessage(int code, String message) {
                // Handles a non-success code like a network failure: indicators closed with 1,
                // load-more page rolled back. The server message is not shown.
                LoadManager.dismissLoad();
                refrsh_left.refreshFinish(1);
                refrsh_left.loadmoreFinish(1);
                if(!firstLeft && pageLeft>1)
                    OrderMatchFragment.this.pageLeft--;
            }
        });
    }

    private void setLeftAdapter() {
        // The first call builds the list and its header, and its hint is visible only if the list
        // is empty then. It also calls showContentPage. Each call sets firstLeft to false, which
        // the next reply's branching depends on.
        if (leftRecyclerAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            lv_left.setLayoutManager(linearLayoutManager);
            leftRecyclerAdapter = new LeftRecyclerAdapter(getActivity(), orderMatchLefts);
            lv_left.setAdapter(leftRecyclerAdapter);
            firstLeft = false;
            View topView = View.inflate(getActivity(), R.layout.lay_order_match_header, null);
            TextView textview = (TextView) topView.findViewById(R.id.textview);
            textview.setText("没有数据");
            textview.setVisibility(View.GONE);
            textview.setTextColor(getResources().getColor(R.color.red));
            leftRecyclerAdapter.setTopView(topView);
            if (orderMatchLefts.size() <= 0)
                textview.setVisibility(View.VISIBLE);
            showContentPage();
        } else {
            firstLeft = false;
            leftRecyclerAdapter.onLoadSuccess(orderMatchLefts, true, false);
        }
    }

    public class LeftRecyclerAdapter extends RecyclerAdapter<OrderMatchLeft> {
        /**
         * The left order whose matches are on the right. Rows are highlighted by comparing ids, so
         * an equal copy of the order also counts as selected.
         */
        private OrderMatchLeft selectedOrder;

        public OrderMatchLeft getSelectedOrder() {
            return selectedOrder;
        }

        public void setSelectedOrder(OrderMatchLeft selectedOrder) {
            this.selectedOrder = selectedOrder;
        }

        /**
         * Sets the selection and redraws every row, so the old highlight is cleared and the new
         * one drawn in one pass.
         */
        public void UpdateData(OrderMatchLeft selectedOrder) {
            this.selectedOrder = selectedOrder;
            notifyDataSetChanged();
        }

        private LeftRecyclerAdapter(Context context, List<OrderMatchLeft> dataList) {
            super(context, dataList);
        }

        @Override
        public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.lay_order_match_select, parent, false));
        }

        @Override
        protected void convert(BaseViewHolder holder, final OrderMatchLeft item) {
            // The label number is the item's one-based place in the list, found by looking the
            // item up, so it changes if rows before it are removed.
            int position = getItemIndex(item);
            holder.setText(R.id.textview, "订单" + (position + 1));
            //展示箱型
            if (!TextUtils.isEmpty(item.getBoxType())) {
                holder.setVisible(R.id.xiangxing, true);
                // Known codes 1 to 8 map to fixed labels, and any other non-empty code is shown as
                // it is. An empty code hides the label.
                switch (item.getBoxType()) {
                    case "1":
                        holder.setText(R.id.xiangxing, "小柜");
                        break;
                    case "2":
                        holder.setText(R.id.xiangxing, "大柜");
                        break;
                    case "3":
                        holder.setText(R.id.xiangxing, "冷藏");
                        break;
                    case "4":
                        holder.setText(R.id.xiangxing, "框架");
                        break;
                    case "5":
                        holder.setText(R.id.xiangxing, "大件");
                        break;
                    case "6":
                        holder.setText(R.id.xiangxing, "危化");
                        break;
                    case "7":
                        holder.setText(R.id.xiangxing, "冷带干");
                        break;
                    case "8":
                        holder.setText(R.id.xiangxing, "超长箱");
                        break;
                    default:
                        holder.setText(R.id.xiangxing, item.getBoxType());
                        break;
                }
            } else {
                holder.setVisible(R.id.xiangxing, false);
            }
            //展示做箱时间
            if (!TextUtils.isEmpty(item.getPackTimeStr())) {
                holder.setText(R.id.zuoxiangshijian, "做箱时间:" + item.getPackTimeStr());
            } else {
                holder.setText(R.id.zuoxiangshijian, "做箱时间:");
            }
            //展示门店
            if (!TextUtils.isEmpty(item.getRemark_5())) {
                holder.setText(R.id.mendian, item.getRemark_5());
            } else {
                holder.setText(R.id.mendian, "");
            }
            // Only the selected row gets the white background; every other row gets resource 0,
            // which clears the background, so a recycled row does not keep an old highlight.
            if (selectedOrder != null) {
                if (item.getId().equals(selectedOrder.getId())) {
                    holder.setBackgroundRes(R.id.ll_layout, R.color.white);
                } else {
                    holder.setBackgroundRes(R.id.ll_layout, 0);
                }
            } else {
                holder.setBackgroundRes(R.id.ll_layout, 0);
            }


            holder.setOnItemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts the right-pane request for this order first, then moves the highlight
                    // to it; the highlight appears before the request finishes.
                    OrderMatchFragment.this.getData(item);
                    UpdateData(item);
                }
            });
        }
    }

    class MyAdapter extends BaseAdapter {
        private List<OrderMatchLeft> list;
        private Context context;
        private ViewHolder holder;
        private OrderMatchLeft selectString;

        public void removeItem(String item) {
            if (list.contains(item)) {
                list.remove(item);
                notifyDataSetChanged();
            }
        }

        public MyAdapter(List<OrderMatchLeft> list, Context context) {
            this.list = list;
            this.context = context;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A null convertView means there is no row to reuse, so one is inflated and its holder
            // stored as the tag; otherwise the holder is read back from the tag.
            if (convertView == null) {
                holder = new ViewHolder(parent);
                convertView = LayoutInflater.from(context).inflate(R.layout.lay_order_match_select, parent, false);
                holder.content = (TextView) convertView.findViewById(R.id.textview);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            return convertView;
        }

        public void updateListView(OrderMatchLeft selectstring) {
            this.selectString = selectstring;
            notifyDataSetChanged();
        }
    }

    /**
     * Looks up the text child once when the holder is built, so it need not be found again for
     * each row.
     */
    static final class ViewHolder extends RecyclerView.ViewHolder {
        TextView content;

        public ViewHolder(View view) {
            super(view);
            content = (TextView) view.findViewById(R.id.textview);
        }
    }

    public class OrderMatchRecyclerAdapter extends RecyclerAdapter<OrderMarket> {

        private OrderMatchRecyclerAdapter(Context context, List<OrderMarket> dataList) {
            super(context, dataList);
        }

        @Override
        public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.lay_order_match_item, parent, false));
        }

        @Override
        protected void convert(BaseViewHolder holder, final OrderMarket item) {

            //用户头像
            holder.setImageUrl(R.id.publisher_heading, item.getHeading());

            //线路
            String luxian = null;

            // The route is both endpoints joined by an arrow, with a blank on a missing side.
            // Example: only orderTemp8 "A" gives "A→", and both missing gives "→".
            if (!TextUtils.isEmpty(item.getOrderTemp8()))
                if (!TextUtils.isEmpty(item.getRemark_5()))
                    luxian = item.getOrderTemp8() + "→" + item.getRemark_5();
                else
                    luxian = item.getOrderTemp8() + "→";
            else if (!TextUtils.isEmpty(item.getRemark_5()))
                luxian = "→" + item.getRemark_5();
            else
                luxian = "→";

            holder.setText(R.id.tv_luxian, luxian);
            //做箱时间&推送时间
            if (item.getPackTime() != null) {
                // The pack time is a long turned into text, so the emptiness check below always
                // passes once getPackTime is non-null.
                String packTimeStr = item.getPackTime().getTime() + "";
                if (!TextUtils.isEmpty(packTimeStr))
                    holder.setText(R.id.tv_zuoxiangshijian,
                            "做箱:" + TimeUtil.getTimeMonth(item.getPackTime().getTime()));
            } else holder.setText(R.id.tv_zuoxiangshijian, "做箱:");

            // With no push count the text shows 1 after the label. When publish_date is null this
            // field is not set at all.
            if (item.getPublish_date() != null) {
                if (!TextUtils.isEmpty(item.getOrderTemp6()))
                    holder.setText(R.id.tv_tuisong_time, TimeUtil.timeLogicNew(item.getPublish_date().getTime()) + "  推送:" + item.getOrderTemp6());
                else
                    holder.setText(R.id.tv_tuisong_time, TimeUtil.timeLogicNew(item.getPublish_date().getTime()) + "  推送:1");
            }
            //公司名称
            holder.setText(R.id.tv_filed3, item.getConpamy() + "(" + item.getOrderTemp7() + ")");
            //展示箱型
            if (!TextUtils.isEmpty(item.getBoxType())) {
                holder.setVisible(R.id.tv_boxtype, true);
                // Same code-to-label table as the left list: codes 1 to 8 get fixed labels, and
                // any other value is shown raw.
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
                        holder.setText(R.id.tv_boxtype, item.getBoxType());
                        break;
                }
            } else
                holder.setVisible(R.id.tv_boxtype, false);
            //展示品箱类型
            if (!TextUtils.isEmpty(item.getRemark_4())) {
                holder.setVisible(R.id.tv_pinxiangleixing, true);
                holder.setText(R.id.tv_pinxiangleixing, item.getRemark_4());
            } else
                holder.setVisible(R.id.tv_pinxiangleixing, false);
            //展示业务类型
            if (!TextUtils.isEmpty(item.getField2())) {
                holder.setVisible(R.id.tv_yewuleixing, true);
                // Codes 1 to 4 map to fixed labels and any other non-empty value is shown raw; an
                // empty value hides the view.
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
            } else
                holder.setVisible(R.id.tv_yewuleixing, false);
            //展示做箱备注
            if (!TextUtils.isEmpty(item.getMsgContent()))
                holder.setText(R.id.tv_zuoxiangbeizhu, "做箱备注：" + item.getMsgContent());
            else
                holder.setText(R.id.tv_zuoxiangbeizhu, "");

            // Remark_2 "1" picks the green rounded background and any other non-empty value the
            // white one. An empty value leaves the background as it was.
            if (!TextUtils.isEmpty(item.getRemark_2())) {
                if ("1".equals(item.getRemark_2())) {
                    holder.setBackgroundRes(R.id.order_lay, R.drawable.shape_light_green_10radius);
                } else {
                    holder.setBackgroundRes(R.id.order_lay, R.drawable.shape_10radius_ffffff);
                }
            }
            //如果付款类型为现金展示
            String xianjin = item.getRemark_1();
            if (!TextUtils.isEmpty(xianjin)) {
                holder.setVisible(R.id.tv_xianjin, true);
                // Codes 1 and 2 get fixed labels, any other non-empty value is shown raw, and an
                // empty value hides the view.
                switch (xianjin) {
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
            //拨打电话
            if (!TextUtils.isEmpty(item.getPhone())) {
                holder.setVisible(R.id.tv_dianhua, true);
                holder.setOnClickListener(R.id.tv_dianhua, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in,
                        // and does not place the call.
                        Uri data = Uri.parse("tel:" + item.getPhone());
                        Intent intent = new Intent(Intent.ACTION_DIAL, data);
                        mContext.startActivity(intent);
                    }
                });
            } else
                holder.setVisible(R.id.tv_dianhua, false);
            //qq聊天
            if (!TextUtils.isEmpty(item.getLu99Number())) {
                holder.setText(R.id.qq_talk, "QQ聊天");
                holder.setVisible(R.id.qq_talk, true);
                holder.setOnClickListener(R.id.qq_talk, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // startActivity throws if no installed app handles the mqqwpa scheme;
                            // the catch turns that into a toast asking the user to check that QQ
                            // is installed.
                            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + item.getLu99Number();
                            v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (Exception e) {
                            ToastUtils.showLong(mContext, "请检查是否安装QQ");
                        }
                    }
                });
            } else holder.setVisible(R.id.qq_talk, false);
            // Rows get a click listener that does nothing.
            holder.setOnItemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }


    public void getMatchOrderLeft(Map<String, String> paramMap, final ApiCallBack<BaseEntity<List<OrderMatchLeft>>> callBack) {
        // The request runs on an io thread and its result is delivered on the main thread, which
        // the callbacks need because they touch views. SUCCESS goes to onSucc. INVOIDTOKEN goes to
        // AppManager.startLoninHome and calls no callback. Any other code goes to onMessage, and a
        // thrown error to onFail.
        ApiManager.MatchOrderLeft(paramMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Action1<BaseEntity<List<OrderMatchLeft>>>() {
                    @Override
                    public void call(BaseEntity<List<OrderMatchLeft>> t) {
                        if (t.getCode() == Constant.SUCCESS)
                            callBack.onSucc(t);
                        else if (t.getCode() == Constant.INVOIDTOKEN) {
                            AppManager.startLoninHome(t.getCode());
                        } else
                            callBack.onMessage(t.getCode(), t.getMessage());
                    }
                }
                , new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        callBack.onFail();
                    }
                });
    }

    public void getMatchOrderRight(Map<String, String> map_topInfo, final ApiCallBack<BaseEntity<List<OrderMarket>>> callBack) {
        // Routes the right-list response by code exactly as getMatchOrderLeft does. On INVOIDTOKEN
        // no callback runs, so getData's loader is not dismissed by this path.
        ApiManager.MatchOrderRIGHT(map_topInfo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Action1<BaseEntity<List<OrderMarket>>>() {
                    @Override
                    public void call(BaseEntity<List<OrderMarket>> t) {
                        if (t.getCode() == Constant.SUCCESS)
                            callBack.onSucc(t);
                        else if (t.getCode() == Constant.INVOIDTOKEN) {
                            AppManager.startLoninHome(t.getCode());
                        } else
                            callBack.onMessage(t.getCode(), t.getMessage());
                    }
                }
                , new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        callBack.onFail();
                    }
                });
    }
}
