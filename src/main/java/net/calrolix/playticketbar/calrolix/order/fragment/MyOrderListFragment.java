/*
 * Shows the current user's orders as a paged list with pull-down refresh and pull-up load, ten
 * rows per page. bindView, the retry listener and pull-down all set isFirst and then call
 * getData(1); pull-up calls getData with the incremented pageX. getData requests a page through
 * getMyOrderList, then on the main thread merges the rows into orderMarketMsgModels, ends the pull
 * animation and calls setAdapter, which clears isFirst. The inner adapter fills each row and wires
 * buttons that open detail or edit screens, or that refresh or cancel the order through
 * refreshOrder and cancelOrder and then reload page 1. While isFirst is set, a failure shows the
 * full error page; otherwise it only ends the pull.
 */
package net.calrolix.playticketbar.calrolix.order.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import net.calrolix.playticketbar.calrolix.base.widget.CusAlert;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.BaseViewHolder;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.RecyclerAdapter;
import net.calrolix.playticketbar.calrolix.order.activity.OrderdetailtwoActivity;
import net.calrolix.playticketbar.calrolix.order.activity.ReviseMarketOrderActivity;
import net.calrolix.playticketbar.calrolix.order.bean.OrderMarket;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MyOrderListFragment extends BaseFragment {


    @Bind(R.id.lv)
    PullableRecyclerView lv;
    @Bind(R.id.refrsh_ll)
    PullToRefreshLayout refrshLl;
    /**
     * Rows shown by the adapter. getData appends each loaded page, and clears the list when page 1
     * returns rows or a first load comes back empty.
     */
    List<OrderMarket> orderMarketMsgModels = new ArrayList<>();
    /**
     * Created on the first setAdapter call and reused afterwards. Null means the RecyclerView has
     * no adapter yet.
     */
    private MyOrderRecyclerAdapter myOrderRecyclerAdapter;

    @Override
    public int getContentId() {
        // Layout holding the lv RecyclerView and the refrshLl pull layout that the view binder
        // attaches.
        return R.layout.fragment_release_simple_order;
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter is used; requests go straight through ApiManager in the three request
        // methods at the end of the class.
        return null;
    }

    /**
     * Page the list has reached. onLoadMore increments it before requesting, getData(1) resets it
     * to 1, and an empty, null or failed load-more rolls it back so the same page is requested
     * next time.
     */
    private int pageX = 1;

    private void refreshOrLoadMore() {
        // Pull-down restarts at page 1 with isFirst set, so its result takes the first-load
        // branches of getData. Pull-up asks for the page after pageX.
        refrshLl.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                isFirst = true;
                getData(1);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Pre-increment moves pageX forward before the request. Example: pageX 2 requests
                // page 3 and leaves pageX at 3 until getData rolls it back on an empty or failed
                // result.
                getData(++pageX);

            }
        });
    }

    /**
     * True while the next response counts as a first load. It is set before every page-1 request
     * and cleared by setAdapter.
     */
    private boolean isFirst = true;

    @Override
    public void bindView(Bundle bundle) {
        // The loading page covers the list until setAdapter calls showContentPage or a failure
        // replaces it with the error page.
        showExceptionPage(onRetryListener, LoadingState.STATE_LOADING);
        refreshOrLoadMore();
        // Enables both gestures handled by the listener that refreshOrLoadMore registered just
        // above.
        refrshLl.setDownPull(true);
        refrshLl.setUpPull(true);
        isFirst = true;
        getData(1);
    }

    /**
     * Retry action for the error page: shows the loading state again and restarts from page 1 as a
     * first load. The same listener is passed back to showExceptionPage on each failure, so
     * retrying can repeat.
     */
    OnRetryListener onRetryListener = new OnRetryListener() {
        @Override
        public void onRetry() {
            showExceptionPage(onRetryListener, LoadingState.STATE_LOADING);
            isFirst = true;
            getData(1);
        }
    };

    private void getData(final int page) {
        // Page 1 always restarts paging, whatever pageX was before.
        if (page == 1) {
            pageX = 1;
        }
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("userId", UserManager.getInstance().getUserId());
        requestParams.put("pageNo", page + "");
        requestParams.put("pageSize", "10");
        // Loading indicator for the request; each callback below dismisses it first.
        LoadManager.showLoad(getActivity(), "正在加载中...");
        getMyOrderList(requestParams, new ApiCallBack<BaseEntity<List<OrderMarket>>>() {
            @Override
            public void onSucc(BaseEntity<List<OrderMarket>> data) {
                LoadManager.dismissLoad();
                // A non-null list is merged according to page and isFirst. A null list is handled
                // in the else branch as "no data".
                if (data.getData() != null) {
                    // First load with an empty page: the list is emptied, setAdapter still runs so
                    // the content page replaces the loading page, and the method returns before
                    // the branch chain below. A non-empty first page falls through to the last
                    // branch of that chain.
                    if (isFirst && pageX == 1) {
                        if (data.getData().size() > 0) {
                            //这个是有数据的，不需要做什么
                        } else {
                            orderMarketMsgModels.clear();
                            orderMarketMsgModels.addAll(data.getData());
                            setAdapter();
                            // Result 0 ends the pull-down animation, as in the successful branches
                            // below.
                            refrshLl.refreshFinish(0);
                            ToastUtils.showShort(getActivity(), "暂无数据!");
                            return;
                        }
                    }
                    // At most one branch runs. It decides whether the list is cleared and which
                    // pull animation ends before the rows are appended below. Example: pulling up
                    // from pageX 2 requests page 3; if it returns 0 rows while isFirst is false,
                    // the third branch ends the load-more animation, sets pageX back to 2 and
                    // shows the no-more-data toast.
                    if (page == 1 && !isFirst && data.getData().size() > 0) {
                        //刷新
                        orderMarketMsgModels.clear();
                        // A page-1 reload that is not a first load replaces the old rows.
                        refrshLl.refreshFinish(0);
                    } else if (page > 1 && !isFirst && data.getData().size() > 0) {
                        //加载更多
                        refrshLl.loadmoreFinish(0);
                    } else if (page > 1 && !isFirst && data.getData().size() == 0) {
                        refrshLl.loadmoreFinish(0);
                        pageX = page - 1;
                        ToastUtils.showShort(getActivity(), "没有更多数据啦");
                    } else if (page == 1 && isFirst && data.getData().size() > 0) {
                        //第一次加载
                        orderMarketMsgModels.clear();
                        refrshLl.refreshFinish(0);
                    }
                    // Appends after any clearing above. For an empty load-more page this adds
                    // nothing; setAdapter then clears isFirst and shows the content page.
                    orderMarketMsgModels.addAll(data.getData());
                    setAdapter();
                } else {
                    // Null data list: on a first page-1 load it shows an empty list and a no-data
                    // toast. Otherwise it ends the load-more animation and rolls pageX back one
                    // page.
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
                // Because pull-down also sets isFirst, a failed refresh takes this error-page
                // branch too. Otherwise both pull animations end with result 1, and if pageX had
                // advanced past 1 it is set to one below the failed page. Example: a failed page 4
                // leaves pageX at 3.
                if (isFirst) showExceptionPage(onRetryListener, LoadingState.STATE_ERROR);
                else {
                    refrshLl.refreshFinish(1);
                    refrshLl.loadmoreFinish(1);
                    if (pageX > 1) {
                        pageX = page - 1;
                    }

                }
            }

            @Override
            public void onMessage(int code, String msg) {
                LoadManager.dismissLoad();
                // Server-reported errors are handled like a failed request; code and msg are not
                // shown to the user here.
                if (isFirst) showExceptionPage(onRetryListener, LoadingState.STATE_ERROR);
                else {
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
     * The first call sets up the vertical layout manager and the adapter, then shows the content
     * page. Later calls hand the updated list to the existing adapter and show the content. Either
     * way isFirst is cleared.
     */
    private void setAdapter() {
        if (myOrderRecyclerAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            lv.setLayoutManager(layoutManager);
            myOrderRecyclerAdapter = new MyOrderRecyclerAdapter(getActivity(), orderMarketMsgModels);
            lv.setAdapter(myOrderRecyclerAdapter);
            isFirst = false;
            showContentPage();
        } else {
            isFirst = false;
            myOrderRecyclerAdapter.onLoadSuccess(orderMarketMsgModels, true, false);
            showContentPage();
        }
    }

    /**
     * Row adapter over orderMarketMsgModels. convert fills each row's text, badge, status icon and
     * click actions from one OrderMarket.
     */
    public class MyOrderRecyclerAdapter extends RecyclerAdapter<OrderMarket> {


        public MyOrderRecyclerAdapter(Context context, List<OrderMarket> data) {
            super(context, data);
        }

        @Override
        public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {

            // Every row uses the same layout regardless of viewType.
            return new BaseViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.lay_my_order_item, parent, false));
        }

        @Override
        protected void convert(BaseViewHolder helper, final OrderMarket item) {
            // Each setter below runs on every bind, so a recycled row always gets fresh values.
            // Empty or null fields show only their label.
            helper.setVisible(R.id.tv_kongche, true);
            // With a publish date, the title is the company followed by the formatted publish time
            // in parentheses. Without one, only the company is shown, or an empty string if it is
            // empty.
            if (item.getPublish_date() != null) {
                helper.setText(R.id.tv_title, item.getConpamy() + " (" + TimeUtil.MonthDayHourMinute(item.getPublish_date().getTime()) + ")");
            } else {
                helper.setText(R.id.tv_title, TextUtils.isEmpty(item.getConpamy()) ? "" : item.getConpamy());
            }
            if (item.getPackTimeStr() != null) {
                // packTimeStr is shown as text here, while the Date from getPackTime below decides
                // expiry.
                helper.setText(R.id.tv_zhuangxiang, "装箱:" + item.getPackTimeStr());
            } else {
                helper.setText(R.id.tv_zhuangxiang, "装箱:");
            }
            // Phone, container type and vehicle load each show only the bare label when empty.
            helper.setText(R.id.tv_shouji, TextUtils.isEmpty(item.getPhone()) ? "手机:" : "手机:" + item.getPhone());
            helper.setText(R.id.tv_xiangxing, TextUtils.isEmpty(item.getXianggui()) ? "箱型:" : "箱型:" + item.getXianggui());
            helper.setText(R.id.tv_chezai, TextUtils.isEmpty(item.getVehicle()) ? "车载(T):" : "车载(T):" + item.getVehicle());
            // field2 codes 1 to 6 map to fixed business-type labels. Any other non-empty value is
            // shown as received, and an empty value leaves only the label.
            if (!TextUtils.isEmpty(item.getField2())) {
                switch (item.getField2()) {
                    case "1":
                        helper.setText(R.id.tv_yewuleixing, "业务类型:" + "进口(拆箱)");
                        break;
                    case "2":
                        helper.setText(R.id.tv_yewuleixing, "业务类型:" + "出口");
                        break;
                    case "3":
                        helper.setText(R.id.tv_yewuleixing, "业务类型:" + "内贸");
                        break;
                    case "4":
                        helper.setText(R.id.tv_yewuleixing, "业务类型:" + "带货");
                        break;
                    case "5":
                        helper.setText(R.id.tv_yewuleixing, "业务类型:" + "带箱(飞箱)");
                        break;
                    case "6":
                        helper.setText(R.id.tv_yewuleixing, "业务类型:" + "快递");
                        break;
                    default:
                        helper.setText(R.id.tv_yewuleixing, "业务类型:" + item.getField2());
                        break;
                }
            } else {
                helper.setText(R.id.tv_yewuleixing, "业务类型:");
            }
            helper.setText(R.id.tv_zuoxiangyaodian, TextUtils.isEmpty(item.getMarket_must()) ? "做箱要点:" : "做箱要点:" + item.getMarket_must());
            // Notes and details follow the same rule: an empty value shows only the label.
            helper.setText(R.id.tv_xiangqing, TextUtils.isEmpty(item.getMust_remake()) ? "详情:" : "详情：" + item.getMust_remake());
            // The badge appears only when remark_4 is non-empty. Codes 1 to 4 get fixed labels and
            // other values are shown as received. Hiding it otherwise stops a recycled row from
            // keeping an earlier order's badge.
            if (!TextUtils.isEmpty(item.getRemark_4())) {
                helper.setVisible(R.id.tv_pinxiangleixing, true);
                switch (item.getRemark_4()) {
                    case "1":
                        helper.setText(R.id.tv_pinxiangleixing, "拼进");
                        break;
                    case "2":
                        helper.setText(R.id.tv_pinxiangleixing, "拼出");
                        break;
                    case "3":
                        helper.setText(R.id.tv_pinxiangleixing, "拼出随便");
                        break;
                    case "4":
                        helper.setText(R.id.tv_pinxiangleixing, "对拆");
                        break;
                    default:
                        helper.setText(R.id.tv_pinxiangleixing, item.getRemark_4());
                        break;
                }
            } else {
                helper.setVisible(R.id.tv_pinxiangleixing, false);
            }
            //出口订单或已过期时显示图标
            if (!TextUtils.isEmpty(item.getField2()) && ("2".equals(item.getField2()) || "出口".equals(item.getField2()))) {
                helper.setVisible(R.id.im_icon, true);
            } else if (item.getPackTime() != null && item.getPackTime().getTime() < System.currentTimeMillis()) {
                helper.setVisible(R.id.im_icon, true);
                helper.setImageResource(R.id.im_icon, R.drawable.yiguoqi);
            } else {
                helper.setVisible(R.id.im_icon, false);
            }
            //按接单状态和订单状态选择图标
            if (!TextUtils.isEmpty(item.getReceipt_status()) && ("1".equals(item.getReceipt_status()) || "5".equals(item.getReceipt_status()))) {
                if (!TextUtils.isEmpty(item.getOrder_status()) && "1".equals(item.getOrder_status())) {
                    if (item.getPackTime() != null && item.getPackTime().getTime() < System.currentTimeMillis()) {
                        helper.setVisible(R.id.im_icon, true);
                        helper.setImageResource(R.id.im_icon, R.drawable.yiguoqi);
                    } else {
                        if (!TextUtils.isEmpty(item.getField2())) {
                            // A field2 value matching no case sets no image here, but the line
                            // after the switch still makes the icon visible.
                            switch (item.getField2()) {
                                case "1":
                                case "进口":
                                    helper.setImageResource(R.id.im_icon, R.drawable.jingkou);
                                    break;
                                case "2":
                                case "出口":
                                    helper.setImageResource(R.id.im_icon, R.drawable.export);
                                    break;
                                case "3"://内贸
                                case "内贸":
                                    helper.setImageResource(R.id.im_icon, R.drawable.neimao);
                                    break;
                                case "4"://带货
                                case "带货":
                                    helper.setImageResource(R.id.im_icon, R.drawable.daihuo);
                                    break;
                                case "5"://带箱
                                case "带箱":
                                    helper.setImageResource(R.id.im_icon, R.drawable.daixiang);
                                    break;
                                case "6"://快递
                                case "快递":
                                    helper.setImageResource(R.id.im_icon, R.drawable.kuaidi);
                                    break;
                            }
                            helper.setVisible(R.id.im_icon, true);
                        }
                    }
                }
            } else if (!TextUtils.isEmpty(item.getReceipt_status())) {
                if ("2".equals(item.getReceipt_status())) {
                    helper.setImageResource(R.id.im_icon, R.drawable.yibeijie);
                } else if ("3".equals(item.getReceipt_status()) || "4".equals(item.getReceipt_status())) {
                    helper.setImageResource(R.id.im_icon, R.drawable.order_complete);
                }
            }

            //详情
            helper.setOnClickListener(R.id.xiangqing, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), OrderdetailtwoActivity.class);
                    intent.putExtra("id", item.getId());
                    startActivity(intent);
                }
            });
            //刷新
            helper.setOnClickListener(R.id.shuaxin, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("userId", UserManager.getInstance().getUserId());
                    map.put("orderId", item.getId());
                    refreshOrder(map, new ApiCallBack<BaseEntity<String[]>>() {
                        @Override
                        public void onSucc(BaseEntity<String[]> entity) {
                            ToastUtils.showLong(mContext, "刷新成功");
                            // Setting isFirst sends the reload through the first-load path, which
                            // replaces the whole list, as pull-down does.
                            isFirst = true;
                            MyOrderListFragment.this.getData(1);
                        }

                        @Override
                        public void onFail() {
                            ToastUtils.showLong(mContext, "刷新失败");
                        }

                        @Override
                        public void onMessage(int code, String message) {
                            ToastUtils.showLong(mContext, message);
                        }
                    });
                }
            });
            //修改订单xiugai
            helper.setOnClickListener(R.id.xiugai, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Editing happens in ReviseMarketOrderActivity, keyed by the same "id" extra.
                    Intent intent = new Intent(getActivity(), ReviseMarketOrderActivity.class);
                    intent.putExtra("id", item.getId());
                    startActivity(intent);
                }
            });
            //取消
            helper.setText(R.id.quxiao, "取消");

            // Cancelling needs confirmation. The alert's negative button only closes it; the
            // positive one closes it, calls cancelOrder, and on success reloads page 1 as a first
            // load.
            helper.setOnClickListener(R.id.quxiao, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CusAlert alertValidTime = new CusAlert(mContext);
                    alertValidTime.withTitle("温馨提示")
                            .withMessage("确定取消该订单？")
                            .withNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog1.dismiss();
                                }
                            })
                            .withPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The dialog closes before the request starts. The result is
                                    // reported only by toast and, on success, by a page-1 reload.
                                    dialog1.dismiss();
                                    Map<String, String> map = new HashMap<String, String>();
                                    map.put("userId", UserManager.getInstance().getUserId());
                                    map.put("orderId", item.getId());
                                    cancelOrder(map, new ApiCallBack<BaseEntity<String>>() {
                                        @Override
                                        public void onSucc(BaseEntity<String> entity) {
                                            ToastUtils.showLong(getActivity(), "取消订单成功");
                                            isFirst = true;
                                            MyOrderListFragment.this.getData(1);
                                        }

                                        @Override
                                        public void onFail() {
                                            ToastUtils.showLong(getActivity(), "取消订单失败");
                                        }

                                        @Override
                                        public void onMessage(int code, String message) {
                                            ToastUtils.showLong(getActivity(), message);
                                        }
                                    });

                                }
                            });
                    // The alert's buttons dismiss through dialog1, so the shown dialog is stored
                    // here, where the handlers read it when a button is pressed. The field is
                    // shared by all rows and holds the latest alert.
                    dialog1 = alertValidTime.show();
                }
            });
            //订单详情
            helper.setOnItemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), OrderdetailtwoActivity.class);
                    intent.putExtra("id", item.getId());
                    startActivity(intent);
                }
            });
        }

    }

    /**
     * Runs the list query on the io scheduler and delivers the result on the main thread. SUCCESS
     * goes to onSucc. INVOIDTOKEN hands the code to AppManager.startLoninHome without calling the
     * callback. Any other code goes to onMessage, and an error in the stream goes to onFail.
     */
    public void getMyOrderList(Map<String, String> map, final ApiCallBack<BaseEntity<List<OrderMarket>>> callBack) {
        ApiManager.QUERYORDERLIST(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<List<OrderMarket>>>() {
                    @Override
                    public void call(BaseEntity<List<OrderMarket>> loginEntity) {
                        if (loginEntity.getCode() == Constant.SUCCESS) {
                            callBack.onSucc(loginEntity);
                        } else if (loginEntity.getCode() == Constant.INVOIDTOKEN) {
                            AppManager.startLoninHome(loginEntity.getCode());
                        } else {
                            callBack.onMessage(loginEntity.getCode(), loginEntity.getMessage());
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
     * Same routing as getMyOrderList, for the order-refresh request, whose success payload is a
     * string array.
     */
    public void refreshOrder(Map<String, String> map, final ApiCallBack<BaseEntity<String[]>> callBack) {
        ApiManager.REFRESHORDER(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String[]>>() {
                    @Override
                    public void call(BaseEntity<String[]> loginEntity) {
                        if (loginEntity.getCode() == Constant.SUCCESS) {
                            callBack.onSucc(loginEntity);
                        } else if (loginEntity.getCode() == Constant.INVOIDTOKEN) {
                            AppManager.startLoninHome(loginEntity.getCode());
                        } else {
                            callBack.onMessage(loginEntity.getCode(), loginEntity.getMessage());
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
     * Same routing as getMyOrderList, for the cancel request; the caller's onSucc reloads the
     * list.
     */
    public void cancelOrder(Map<String, String> map, final ApiCallBack<BaseEntity<String>> callBack) {
        ApiManager.CANCELORDER(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> loginEntity) {
                        if (loginEntity.getCode() == Constant.SUCCESS) {
                            callBack.onSucc(loginEntity);
                        } else if (loginEntity.getCode() == Constant.INVOIDTOKEN) {
                            AppManager.startLoninHome(loginEntity.getCode());
                        } else {
                            callBack.onMessage(loginEntity.getCode(), loginEntity.getMessage());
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
     * Most recent cancel-confirmation dialog; null until the first cancel tap.
     */
    Dialog dialog1;

}
