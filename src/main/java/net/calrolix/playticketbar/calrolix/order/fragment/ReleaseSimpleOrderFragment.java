/*
 * Shows the current user's published empty-vehicle orders as a paged list, ten records per
 * request, with pull-down refresh and pull-up load more. getData builds the request and
 * getMyEmptyCarList runs it on an IO thread, then routes the reply by code back on the main
 * thread. The callback merges each page into orderMarketMsgModels, the one list the adapter also
 * holds. pageX tracks the last page asked for, and isFirst decides between the full-screen error
 * page and the pull widget's finish states. Each row offers detail, refresh, edit and cancel
 * actions, and a successful refresh or cancel reloads from page 1.
 */
package net.calrolix.playticketbar.calrolix.order.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import net.calrolix.playticketbar.calrolix.order.activity.EmptyCarDetailActivity;
import net.calrolix.playticketbar.calrolix.order.activity.ReviseEmptyCarActivity;
import net.calrolix.playticketbar.calrolix.order.bean.OrderMarket;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ReleaseSimpleOrderFragment extends BaseFragment {
    @Bind(R.id.lv)
    PullableRecyclerView lv;
    /**
     * Shared with the adapter: the list is only ever cleared and refilled in place, so the adapter
     * sees every change through the same reference.
     */
    List<OrderMarket> orderMarketMsgModels = new ArrayList<>();
    @Bind(R.id.refrsh_ll)
    PullToRefreshLayout refrshLl;
    private MyOrderRecyclerAdapter myOrderRecyclerAdapter;
    /**
     * Last page number requested. It starts at 1 and is incremented before each load-more request.
     * It is stepped back when a later page comes back empty or fails, so the next pull asks for
     * that page again.
     */
    private int pageX = 1;
    /**
     * True while no list has been shown yet, so failures show the error page. Once setAdapter
     * clears it, failures only end the pull states.
     */
    private boolean isFirst = true;

    @Override
    public void bindView(Bundle savedInstanceState) {
        // The loading page covers the screen until the first setAdapter call shows the content,
        // and its retry listener reloads page 1.
        showExceptionPage(onRetryListener, LoadingState.STATE_LOADING);
        refreshOrLoadMore();
        // Enables both pull directions; the listeners set by refreshOrLoadMore just above drive
        // getData.
        refrshLl.setDownPull(true);
        refrshLl.setUpPull(true);
        isFirst = true;
        getData(1);
    }
    private void refreshOrLoadMore() {
        refrshLl.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
                // A refresh counts as a first load only when no adapter exists yet, so a failure
                // before any list was shown falls back to the error page.
                isFirst = myOrderRecyclerAdapter == null;
                getData(1);
            }

            @Override
            public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
                // Increments pageX before the request. Example: after pages 1 and 2 have loaded,
                // pageX is 2, so this asks for page 3.
                getData(++pageX);
            }

        });
    }

    OnRetryListener onRetryListener = new OnRetryListener() {
        @Override
        public void onRetry() {
            showExceptionPage(onRetryListener, LoadingState.STATE_LOADING);
            // Forces first-load handling, so another failure shows the error page again rather
            // than finishing pull states.
            isFirst = true;
            getData(1);
        }
    };

    /**
     * page is the page to fetch: callers pass 1 for a fresh load and ++pageX for more. Resetting
     * pageX on page 1 makes later load-more requests count from 2 again.
     */
    private void getData(final int page) {
        if (page == 1) {
            pageX = 1;
        }
        Map<String, String> params = new HashMap<>();
        params.put("userId", UserManager.getInstance().getUserId());
        params.put("pageNo", "" + page);
        params.put("pageSize", "10");
        // The loading indicator is dismissed at the start of each of the three callback methods.
        LoadManager.showLoad(getActivity(), "正在加载中...");
        getMyEmptyCarList(params, new ApiCallBack<BaseEntity<List<OrderMarket>>>() {
            @Override
            public void onSucc(BaseEntity<List<OrderMarket>> result) {
                LoadManager.dismissLoad();
                if (result.getData() != null) {
                    // An empty first page still goes through setAdapter, so the adapter is built
                    // or emptied and the content page replaces the loading page. The early return
                    // skips the branch chain below.
                    if (page == 1 && result.getData().size() <= 0) {
                        //从第一页加载并且数据为0
                        orderMarketMsgModels.clear();
                        orderMarketMsgModels.addAll(result.getData());
                        setAdapter();
                        refrshLl.refreshFinish(0);
                        ToastUtils.showShort(getActivity(), "暂无数据!");
                        return;
                    }
                    // These branches only choose which pull state to finish. On page 1 the list is
                    // cleared first, so a refresh or first load replaces the rows, while later
                    // pages append.
                    if (page == 1 && !isFirst && result.getData().size() > 0) {
                        //刷新成功
                        orderMarketMsgModels.clear();
                        refrshLl.refreshFinish(0);
                    } else if (page > 1 && !isFirst && result.getData().size() > 0) {
                        //上拉加载成功后
                        refrshLl.loadmoreFinish(0);
                    } else if (page > 1 && !isFirst && result.getData().size() == 0) {
                        //上拉加载完成数据没有了
                        refrshLl.loadmoreFinish(0);
                        // Steps back so the next pull asks for this page again. Example: pageX 2
                        // becomes 3 in onLoadMore, the reply is empty, and pageX returns to 2.
                        pageX = page - 1;
                        ToastUtils.showShort(getActivity(), "没有更多数据啦");
                    } else if (page == 1 && isFirst && result.getData().size() > 0) {
                        //首次加载成功
                        orderMarketMsgModels.clear();
                        refrshLl.refreshFinish(0);
                    }
                    // Runs for every reply with a non-null list, after any clearing above.
                    orderMarketMsgModels.addAll(result.getData());
                    setAdapter();
                } else {
                    //数据为空时走
                    if (page == 1) {
                        //第一次加载
                        orderMarketMsgModels.clear();
                        // A null payload on page 1 is treated like an empty first page: the list
                        // is cleared, the refresh ends and the adapter is updated.
                        refrshLl.refreshFinish(0);
                        setAdapter();
                        ToastUtils.showShort(getActivity(), "暂无数据!");
                    } else {
                        //除了第一次加载，就是刷新和加载
                        refrshLl.loadmoreFinish(0);
                        // Same step-back as for an empty page, so a null payload during load more
                        // does not skip a page.
                        pageX = page - 1;
                        ToastUtils.showShort(getActivity(), "没有更多数据啦");
                    }
                }
            }

            @Override
            public void onFail() {
                LoadManager.dismissLoad();
                // While no list has been shown, a failure swaps in the error page, whose retry
                // reloads page 1. Otherwise both pull states are ended with argument 1 rather than
                // the 0 used on success, since either a refresh or a load more may be in progress.
                if (isFirst) {
                    //第一次加载失败
                    showExceptionPage(onRetryListener, LoadingState.STATE_ERROR);
                } else {
                    refrshLl.refreshFinish(1);
                    refrshLl.loadmoreFinish(1);
                    // Example: a load more from pageX 2 asks for page 3 and fails, so pageX
                    // becomes 2. On page 1, pageX was already reset to 1 and is left alone.
                    if (pageX > 1) {
                        pageX = page - 1;
                    }
                }
            }

            @Override
            public void onMessage(int code, String message) {
                LoadManager.dismissLoad();
                // Handles a reply whose code is neither success nor invalid token, exactly as a
                // network failure is handled.
                if (isFirst) {
                    //第一次加载失败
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
     * The first call builds the layout manager and the adapter over the shared list and leaves the
     * loading page. Later calls hand the same list to onLoadSuccess and show the content.
     */
    private void setAdapter() {
        if (myOrderRecyclerAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
            lv.setLayoutManager(linearLayoutManager);
            myOrderRecyclerAdapter = new MyOrderRecyclerAdapter(getActivity(), orderMarketMsgModels);
            lv.setAdapter(myOrderRecyclerAdapter);
            // Clearing isFirst here is what moves later failures from the error page to the pull
            // finish states.
            isFirst = false;
            showContentPage();
        } else {
            isFirst = false;
            // The adapter already holds orderMarketMsgModels, so the same list, already changed in
            // place, is passed back.
            myOrderRecyclerAdapter.onLoadSuccess(orderMarketMsgModels, true, false);
            showContentPage();
        }
    }


    public void getMyEmptyCarList(Map<String, String> map, final ApiCallBack<BaseEntity<List<OrderMarket>>> callBack) {
        // The request runs on the RxJava IO scheduler, and both handlers run on the Android main
        // thread, so callbacks may touch views. Code SUCCESS goes to onSucc, and INVOIDTOKEN is
        // passed to AppManager.startLoninHome without calling the callback. Any other code goes to
        // onMessage, and a thrown error goes to onFail.
        ApiManager.GETMYEMPTYCARLIST(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<List<OrderMarket>>>() {
                    @Override
                    public void call(BaseEntity<List<OrderMarket>> listBaseEntity) {
                        if (listBaseEntity.getCode() == Constant.SUCCESS) {
                            callBack.onSucc(listBaseEntity);
                        } else if (listBaseEntity.getCode() == Constant.INVOIDTOKEN) {
                            AppManager.startLoninHome(listBaseEntity.getCode());
                        } else {
                            callBack.onMessage(listBaseEntity.getCode(), listBaseEntity.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        callBack.onFail();
                    }
                });
    }

    public void refreshOrder(Map<String, String> map, final ApiCallBack<BaseEntity<String[]>> callBack) {
        // Same threading and code routing as getMyEmptyCarList, for the per-order refresh request
        // whose success payload is a String array.
        ApiManager.REFRESHORDER(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String[]>>() {
                    @Override
                    public void call(BaseEntity<String[]> listBaseEntity) {
                        if (listBaseEntity.getCode() == Constant.SUCCESS) {
                            callBack.onSucc(listBaseEntity);
                        } else if (listBaseEntity.getCode() == Constant.INVOIDTOKEN) {
                            AppManager.startLoninHome(listBaseEntity.getCode());
                        } else {
                            callBack.onMessage(listBaseEntity.getCode(), listBaseEntity.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        callBack.onFail();
                    }
                });
    }

    public void cancelOrder(Map<String, String> map, final ApiCallBack<BaseEntity<String>> callBack) {
        // Same threading and code routing again, for the cancel request with a String payload.
        ApiManager.CANCELORDER(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> stringBaseEntity) {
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

    @Override
    public int getContentId() {
        return R.layout.fragment_release_simple_order;
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter is used; this class makes its requests directly through ApiManager.
        return null;
    }
    /**
     * Holds the confirmation dialog last opened by a cancel button. Both dialog buttons dismiss
     * through this field, so it refers to whichever dialog was shown most recently.
     */
    Dialog dialog1;

    /**
     * Binds each OrderMarket to a lay_my_order_item row and wires the row's buttons. It is an
     * inner class, so its handlers can call the fragment's request methods, getData and isFirst.
     */
    public class MyOrderRecyclerAdapter extends RecyclerAdapter<OrderMarket> {
        public MyOrderRecyclerAdapter(Context context, List<OrderMarket> list) {
            super(context, list);
        }

        @Override
        public net.calrolix.playticketbar.calrolix.base.widget.recycler.BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            // mContext comes from RecyclerAdapter. Inflating against parent without attaching
            // keeps the layout params and leaves adding the row to the RecyclerView.
            return new BaseViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.lay_my_order_item, parent, false));
        }

        @Override
        protected void convert(BaseViewHolder holder, final OrderMarket item) {
            holder.setVisible(R.id.tv_kongche, true);
            if (item.getPublish_date() != null) {
                // With a publish date, the title is the company followed by its getTime() value
                // formatted by TimeUtil.MonthDayHourMinute in parentheses. Without one, it is the
                // company alone or an empty string.
                holder.setText(R.id.tv_title, item.getConpamy() + " (" + TimeUtil.MonthDayHourMinute(item.getPublish_date().getTime()) + ")");
            } else {
                holder.setText(R.id.tv_title, TextUtils.isEmpty(item.getConpamy()) ? "" : item.getConpamy());
            }
            if (item.getPackTimeStr() != null) {
                // Each label keeps its caption prefix even when the value is missing, so an empty
                // field shows only the caption.
                holder.setText(R.id.tv_zhuangxiang, "装箱:" + item.getPackTimeStr());
            } else {
                holder.setText(R.id.tv_zhuangxiang, "装箱:");
            }
            holder.setText(R.id.tv_shouji, TextUtils.isEmpty(item.getPhone()) ? "手机:" : "手机:" + item.getPhone());
            holder.setText(R.id.tv_xiangxing, TextUtils.isEmpty(item.getXianggui()) ? "箱型:" : "箱型:" + item.getXianggui());
            holder.setText(R.id.tv_chezai, TextUtils.isEmpty(item.getVehicle()) ? "车载(T):" : "车载(T):" + item.getVehicle());
            if (!TextUtils.isEmpty(item.getField2())) {
                // Codes "1" to "6" map to fixed business-type labels, and any other non-empty
                // value is shown after the caption as received.
                switch (item.getField2()) {
                    case "1":
                        holder.setText(R.id.tv_yewuleixing, "业务类型:进口(拆箱)");
                        break;
                    case "2":
                        holder.setText(R.id.tv_yewuleixing, "业务类型:出口");
                        break;
                    case "3":
                        holder.setText(R.id.tv_yewuleixing, "业务类型:内贸");
                        break;
                    case "4":
                        holder.setText(R.id.tv_yewuleixing, "业务类型:带货");
                        break;
                    case "5":
                        holder.setText(R.id.tv_yewuleixing, "业务类型:带箱(飞箱)");
                        break;
                    case "6":
                        holder.setText(R.id.tv_yewuleixing, "业务类型:快递");
                        break;
                    default:
                        holder.setText(R.id.tv_yewuleixing, "业务类型:" + item.getField2());
                        break;
                }
            } else {
                holder.setText(R.id.tv_yewuleixing, "业务类型:");
            }
            holder.setText(R.id.tv_zuoxiangyaodian, TextUtils.isEmpty(item.getMarket_must()) ? "做箱要点:" : "做箱要点:" + item.getMarket_must());
            holder.setText(R.id.tv_xiangqing, TextUtils.isEmpty(item.getMust_remake()) ? "详情:" : "详情：" + item.getMust_remake());

            // The tv_pinxiangleixing tag is shown only when getRemark_4 is non-empty. Codes "1" to
            // "4" get fixed labels, and other values appear as received. Because rows are
            // recycled, the else branch hides it again for items without a value.
            if (!TextUtils.isEmpty(item.getRemark_4())) {
                holder.setVisible(R.id.tv_pinxiangleixing, true);
                switch (item.getRemark_4()) {
                    case "1":
                        holder.setText(R.id.tv_pinxiangleixing, "拼进");
                        break;
                    case "2":
                        holder.setText(R.id.tv_pinxiangleixing, "拼出");
                        break;
                    case "3":
                        holder.setText(R.id.tv_pinxiangleixing, "拼出随便");
                        break;
                    case "4":
                        holder.setText(R.id.tv_pinxiangleixing, "对拆");
                        break;
                    default:
                        holder.setText(R.id.tv_pinxiangleixing, item.getRemark_4());
                        break;
                }
            } else {
                holder.setVisible(R.id.tv_pinxiangleixing, false);
            }
            // The detail button and a click on the whole row both open EmptyCarDetailActivity with
            // the order id in the "id" extra.
            holder.setOnClickListener(R.id.xiangqing, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), EmptyCarDetailActivity.class);
                    intent.putExtra("id", item.getId());
                    startActivity(intent);
                }
            });
            // Asks the server to refresh this order. On success, setting isFirst makes the page-1
            // reload clear and refill the list through the first-load branch. Failure or a server
            // message only shows a toast.
            holder.setOnClickListener(R.id.shuaxin, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("userId", UserManager.getInstance().getUserId());
                    map.put("orderId", item.getId());
                    refreshOrder(map, new ApiCallBack<BaseEntity<String[]>>() {
                        @Override
                        public void onSucc(BaseEntity<String[]> baseEntity) {
                            ToastUtils.showLong(mContext, "刷新成功");
                            isFirst = true;
                            ReleaseSimpleOrderFragment.this.getData(1);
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

            // Opens ReviseEmptyCarActivity for this order, passing its id in the "id" extra.
            holder.setOnClickListener(R.id.xiugai, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), ReviseEmptyCarActivity.class);
                    intent.putExtra("id", item.getId());
                    startActivity(intent);
                }
            });
            holder.setText(R.id.quxiao, "取消空车");
            // Shows a confirmation dialog. Confirming closes it and sends the cancel request, and
            // success reloads from page 1 just as the refresh action does.
            holder.setOnClickListener(R.id.quxiao, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CusAlert alert = new CusAlert(mContext);
                    alert.withTitle("温馨提示").withMessage("确定取消该空车？").withNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog1.dismiss();
                        }
                    }).withPositiveButton("确定",new View.OnClickListener() {
                        @Override
                        public void onClick(View v1) {
                            dialog1.dismiss();
                            Map<String, String> map = new HashMap<String, String>();
                            map.put("userId", UserManager.getInstance().getUserId());
                            map.put("orderId", item.getId());
                            cancelOrder(map, new ApiCallBack<BaseEntity<String>>() {
                                @Override
                                public void onSucc(BaseEntity<String> baseEntity) {
                                    ToastUtils.showLong(getActivity(), "取消空车成功");
                                    isFirst = true;
                                    ReleaseSimpleOrderFragment.this.getData(1);
                                }

                                @Override
                                public void onFail() {
                                    ToastUtils.showLong(getActivity(), "取消空车失败");
                                }

                                @Override
                                public void onMessage(int code, String message) {
                                    ToastUtils.showLong(getActivity(), message);
                                }
                            });

                        }
                    });
                    // The dialog is stored after its buttons are built. The button handlers read
                    // dialog1 only when clicked, and by then it is set.
                    dialog1 = alert.show();
                }
            });

            holder.setOnItemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), EmptyCarDetailActivity.class);
                    intent.putExtra("id", item.getId());
                    startActivity(intent);
                }
            });
        }
    }
}
