/*
 * Shows a paged list of market orders and empty-car postings, filtered by six header tabs and a
 * separate screen page. bindView wires the views and, if the fragment is visible, loads page 1 and
 * the per-tab counts; pull-down reloads page 1 and pull-up asks for the next page. getData sends
 * every filter with the page number, merges the reply into orderMarketMsgModels and hands it to
 * setAdapter, while isFirst and pageX decide whether a reply replaces the list, appends to it or
 * rolls a page back. The adapter chooses each row's action buttons from the item's fields and the
 * signed-in user, and those buttons call the network helpers at the end of the class.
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
import net.calrolix.playticketbar.calrolix.order.bean.MarketOrderTypeNumber;
import net.calrolix.playticketbar.calrolix.order.bean.OrderMarket;
import net.calrolix.playticketbar.share.bean.OrderMarketMsg;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MarketFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.lv)
    PullableRecyclerView lv;
    @Bind(R.id.refrsh_ll)
    PullToRefreshLayout refrshLl;
    /**
     * Page last asked for by pull-up. Every page-1 request resets it to 1, and it steps back by
     * one when a later page comes back empty or fails.
     */
    private int pageX = 1;
    /**
     * True while the next reply counts as a fresh load: an error then shows the full-screen error
     * page instead of just ending the pull, and an empty page 1 shows the no-data toast. Every tab
     * change, screen result, refresh, retry and successful cancel sets it; setAdapter clears it.
     */
    private boolean isFirst = true;
    /**
     * List the adapter is built on and later given through onLoadSuccess. getData clears it or
     * appends to it before each setAdapter call, so it holds every page loaded since the last
     * page-1 reply.
     */
    List<OrderMarket> orderMarketMsgModels = new ArrayList<>();
    ImageView img_left;
    MarketOrderRecyclerAdapter orderRecyclerAdapter;
    /**
     * Retry action of the error page: it puts the loading page back and reloads page 1 as a fresh
     * load, so a success replaces the error page through setAdapter.
     */
    OnRetryListener onRetryListener = new OnRetryListener() {
        @Override
        public void onRetry() {
            showExceptionPage(onRetryListener, LoadingState.STATE_LOADING);
            isFirst = true;
            getData(1);
        }
    };

    /**
     * Every filter starts empty and getData sends it as it is, so an empty string means that field
     * is not filtered. The tabs overwrite four of these filters, and the screen page overwrites
     * all seven.
     */
    private String yewuleixing = "";//业务类型
    private String xiangxing = "";//箱型：1小柜 2大柜3冷藏4框架5大件6危化7冷带干8超长箱
    private String pinxiangleixing = "";//品箱类别
    private String zhifufangshi = "";//支付方式：1现金，2非现金
    private String yunlicunzai = "";//运力存在
    private String qirifangwei = "";//起日截日范围
    private String filter = "";//筛选关键词
    @Bind(R.id.tv_order_all)
    TextView tv_order_all;
    @Bind(R.id.tv_pingtai)
    TextView tv_pingtai;
    @Bind(R.id.tv_xianjin)
    TextView tv_xianjin;
    @Bind(R.id.tv_feidan)
    TextView tv_feidan;
    @Bind(R.id.tv_daihuo)
    TextView tv_daihuo;
    @Bind(R.id.tv_empty_car)
    TextView tv_empty_car;
    /**
     * Sent as the remark_3 filter. Only the 平台 tab sets it, to "10"; every other tab clears it,
     * and the screen page never touches it.
     */
    private String remark_3 = "";
    /**
     * Header buttons of the list. setAdapter creates them from the header layout the first time it
     * runs, so they stay null until the first reply reaches setAdapter.
     */
    TextView tv_order_screen;
    TextView tv_release_order;
    TextView tv_release_empty_car;

    /**
     * Pull-down restarts at page 1 as a fresh load. Pull-up advances pageX before asking for it,
     * and getData rolls pageX back if that page is empty or fails. Example: after pages 1 and 2
     * have loaded, pull-up asks for page 3; an empty reply sets pageX back to 2, so the next
     * pull-up asks for page 3 again.
     */
    private void refreshOrLoadMore() {
        refrshLl.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                isFirst=true;
                pageX = 1;
                getData(1);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                pageX++;
                getData(pageX);
            }
        });
    }

    /**
     * Sets up the title and tabs, shows the loading page and arms the pull listeners before any
     * request is sent, so the first reply finds them in place. If the fragment is not visible at
     * this point, nothing is loaded here and the loading page stays up.
     */
    @Override
    public void bindView(Bundle savedInstanceState) {
        initView();
        showExceptionPage(onRetryListener, LoadingState.STATE_LOADING);
        refreshOrLoadMore();
        if (getUserVisibleHint()) {
            getData(1);
            /**获取头部接单类型数量*/
            Map<String, String> maps = new HashMap<>();
            // The count request goes out with an empty map and runs only here, so pull and tab
            // changes do not refresh the counts. On success each tab shows its label, a newline
            // and the count, e.g. "全部\n12". A failure or server message leaves the tab texts as
            // they were.
            getHeadNumber(maps, new ApiCallBack<BaseEntity<MarketOrderTypeNumber>>() {
                @Override
                public void onSucc(BaseEntity<MarketOrderTypeNumber> model) {
                    if (model.getData() != null) {
                        tv_order_all.setText("全部\n" + model.getData().getAllNum() + "");
                        tv_pingtai.setText("平台\n" + model.getData().getPlatformNum() + "");
                        tv_xianjin.setText("现金\n" + model.getData().getMoneyNum() + "");
                        tv_feidan.setText("飞单\n" + model.getData().getFlyNum() + "");
                        tv_daihuo.setText("带货\n" + model.getData().getBringGoodsNum() + "");
                        tv_empty_car.setText("空车\n" + model.getData().getNocarNum() + "");
                    }
                }

                @Override
                public void onFail() {
                }

                @Override
                public void onMessage(int code, String message) {
                }
            });
        }
    }


    /**
     * Binds each OrderMarket to one row of item_order_market. It is an inner class so rows can
     * read the tab state, start activities and call the fragment's network helpers.
     */
    public class MarketOrderRecyclerAdapter extends RecyclerAdapter<OrderMarket> {

        private MarketOrderRecyclerAdapter(Context context, List<OrderMarket> arrays) {
            super(context, arrays);
        }

        /**
         * Every row uses the same layout; the header with the screen and release buttons is
         * attached separately through setTopView in setAdapter.
         */
        @Override
        public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.item_order_market, parent, false));
        }

        /**
         * Fills one row. Text fields are set or hidden according to whether their value is empty.
         * All nine action buttons are then hidden before the checks below show only those the item
         * qualifies for, so a reused holder does not keep a button from its previous item.
         */
        @Override
        protected void convert(BaseViewHolder holder, final OrderMarket item) {
            holder.setImageUrl(R.id.publisher_heading, item.getHeading());

            // The tab state is read at bind time: tv_chakanxiangqing shows only while the 平台 or 空车
            // header tab is activated.
            if (tv_pingtai.isActivated() || tv_empty_car.isActivated()) {
                holder.setVisible(R.id.tv_chakanxiangqing, true);
            } else {
                holder.setVisible(R.id.tv_chakanxiangqing, false);
            }

            // 起始 目标地
            if (!TextUtils.isEmpty(item.getOrderTemp8())) {
                // The route text puts the start from getOrderTemp8 and the end from getRemark_5
                // around an arrow that is always shown. Either side is left blank when empty, e.g.
                // an empty start with an end of A gives "→A".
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


            // 做箱时间
            if (item.getPackTime() != null) {

                // A non-null pack time is formatted by TimeUtil.getTimeMonth after the label; a
                // null pack time leaves only the label.
                long l = item.getPackTime().getTime();
                String tss = "" + l;

                if (!TextUtils.isEmpty(tss)) {
                    holder.setText(R.id.tv_zuoxiangshijian, "做箱:" + TimeUtil.getTimeMonth(item.getPackTime().getTime()));
                }
            } else {
                holder.setText(R.id.tv_zuoxiangshijian, "做箱:");
            }

            // 推送时间
            if (item.getPublish_date() != null) {
                // The relative publish time is followed by the push count from getOrderTemp6; an
                // empty count is shown as 1. The whole text is set only when the publish date is
                // non-null.
                if (!TextUtils.isEmpty(item.getOrderTemp6())) {
                    holder.setText(R.id.tv_tuisong_time, TimeUtil.timeLogicNew(item.getPublish_date().getTime()) + "  推送:" + item.getOrderTemp6());
                } else {
                    holder.setText(R.id.tv_tuisong_time, TimeUtil.timeLogicNew(item.getPublish_date().getTime()) + "  推送:1");
                }
            }

            holder.setText(R.id.tv_filed3, item.getConpamy() + "(" + item.getOrderTemp7() + ")");
            if (!TextUtils.isEmpty(item.getBoxType())) {
                holder.setVisible(R.id.tv_boxtype, true);
                // Codes 1 to 8 map to the box-type labels listed on the xiangxing field; any other
                // non-empty code is shown as it is, and an empty code hides the tag.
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
            } else {
                holder.setVisible(R.id.tv_boxtype, false);
            }
            if (!TextUtils.isEmpty(item.getRemark_4())) {
                holder.setVisible(R.id.tv_pinxiangleixing, true);
                holder.setText(R.id.tv_pinxiangleixing, item.getRemark_4());
            } else {
                holder.setVisible(R.id.tv_pinxiangleixing, false);
            }
            if (!TextUtils.isEmpty(item.getField2())) {
                holder.setVisible(R.id.tv_yewuleixing, true);
                // Business-type codes 1 to 4 get their labels; any other non-empty value is shown
                // as it is. The tab filters send 4 and 5 in this same field.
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
            // Set to an empty string when the note is missing, so a reused holder does not keep
            // the previous item's note.
            if (!TextUtils.isEmpty(item.getMsgContent())) {
                holder.setText(R.id.tv_zuoxiangbeizhu, "做箱备注：" + item.getMsgContent());
            } else {
                holder.setText(R.id.tv_zuoxiangbeizhu, "");
            }
            // A remark_2 of "1" gives the light green card; this is the same value that sends
            // edits to the empty-car screen and that the 空车 tab filters on. Any other non-empty
            // value gives the white card, and an empty value leaves the background as it was.
            if (!TextUtils.isEmpty(item.getRemark_2())) {
                if ("1".equals(item.getRemark_2())) {
                    holder.setBackgroundRes(R.id.order_lay, R.drawable.shape_light_green_10radius);
                } else {
                    holder.setBackgroundRes(R.id.order_lay, R.drawable.shape_10radius_ffffff);
                }
            }
            // Payment tag: 1 and 2 are the zhifufangshi codes, and the 现金 tab sends 1. Any other
            // value is shown as it is, and an empty value hides the tag.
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
            // These buttons are reset on every bind because holders are reused between rows.
            holder.setVisible(R.id.tv_dianhua, false);
            holder.setVisible(R.id.tv_zhuanfa, false);
            holder.setVisible(R.id.tv_xiugai, false);
            holder.setVisible(R.id.tv_quxiao, false);
            holder.setVisible(R.id.tv_QQ, false);
            holder.setVisible(R.id.tv_luliao, false);
            holder.setVisible(R.id.tv_jiedan, false);
            holder.setVisible(R.id.tv_guanliandingdan, false);
            holder.setVisible(R.id.tv_liucheng, false);
            // ACTION_DIAL only fills in the number; the user still confirms the call in the
            // dialer.
            if (!TextUtils.isEmpty(item.getPhone())) {
                holder.setVisible(R.id.tv_dianhua, true);
                holder.setOnClickListener(R.id.tv_dianhua, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_DIAL,
                                Uri.parse("tel:" + item.getPhone()));
                        startActivity(intent);
                    }
                });
            } else {
                holder.setVisible(R.id.tv_dianhua, false);
            }
            // A remark_3 of 8 or 10 gives the orange call button plus the in-app actions (order
            // link, cancel, edit, chat, take, forward). Any other non-empty value gives the blue
            // call button and the QQ button. An empty remark_3 shows neither group.
            if (!TextUtils.isEmpty(item.getRemark_3())) {
                if ("8".equals(item.getRemark_3()) || "10".equals(item.getRemark_3())) {
                    holder.setBackgroundRes(R.id.tv_dianhua, R.drawable.shape_10radius_ffaa23);
                    // Postings owned by the signed-in user get management actions. Postings by
                    // others get chat and, while still open, the take button.
                    if (item.getUser_id().equals(UserManager.getInstance().getUserId())) {
                        // Only remark_3 8 shows the related-order button, which passes
                        // getCdRelationOrderid as orderId.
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
                        // Cancel and edit need order_status 1 and a receipt_status of 1 or 5. In
                        // the status switch below, receipt_status 1 reads as 未接单.
                        if (!TextUtils.isEmpty(item.getReceipt_status()) && "1".equals(item.getOrder_status())) {
                            if ("1".equals(item.getReceipt_status()) || "5".equals(item.getReceipt_status())) {
                                holder.setVisible(R.id.tv_quxiao, true);
                                holder.setOnClickListener(R.id.tv_quxiao, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // dialog1 is a single field of the fragment, so both
                                        // buttons dismiss whichever alert was shown last. It is
                                        // assigned from show() before either button can be
                                        // pressed.
                                        CusAlert cusAlert = new CusAlert(mContext);
                                        cusAlert.withTitle("温馨提示").withMessage("确定取消该订单？").withNegativeButton("取消", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog1.dismiss();
                                            }
                                        }).withPositiveButton("确定", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog1.dismiss();
                                                /**取消订单*/
                                                Map<String, String> maps = new HashMap<>();
                                                maps.put("userId", UserManager.getInstance().getUserId());
                                                maps.put("orderId", item.getId());
                                                // On success the list reloads from page 1 as a fresh
                                                // load, so the row reflects the server. A failure or
                                                // server message only shows a toast.
                                                cancelOrder(maps, new ApiCallBack<BaseEntity<String>>() {
                                                    @Override
                                                    public void onSucc(BaseEntity<String> stringBaseEntity) {
                                                        ToastUtils.showLong(getActivity(), "取消订单成功");
                                                        isFirst = true;
                                                        MarketFragment.this.getData(1);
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
                                        dialog1 = cusAlert.show();
                                    }
                                });
                                holder.setVisible(R.id.tv_xiugai, true);
                                holder.setOnClickListener(R.id.tv_xiugai, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        /**修改*/
                                        if ("1".equals(item.getRemark_2())) {
                                            // A remark_2 of 1 opens the empty-car edit screen and
                                            // anything else opens the market-order edit screen;
                                            // both screens get the item id as "id".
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
                        }
                    } else {
                        // Opens a private chat with the poster, then sends the order as a card
                        // message built by OrderMarketMsg.obtain. The send callbacks are all
                        // empty, so a failed send is not reported.
                        holder.setVisible(R.id.tv_luliao, true);
                        holder.setOnClickListener(R.id.tv_luliao, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                RongIM.getInstance().startPrivateChat(getActivity(), item.getUser_id(), item.getConpamy());
                                Gson gson = new Gson();
                                // The JSON round trip fills those BusinessOrder fields whose names
                                // match fields of OrderMarket; Gson leaves the other fields unset.
                                BusinessOrder order = gson.fromJson(gson.toJson(item), BusinessOrder.class);
                                OrderMarketMsg msg = OrderMarketMsg.obtain(order, "", "");
                                // The push text formats rc_recommend_clause_to_me with the current
                                // user id and the card's content.
                                String pushContent = String.format(
                                        RongContext.getInstance().getResources().getString(R.string.rc_recommend_clause_to_me),
                                        UserManager.getInstance().getUserId(), msg.getContent());
                                RongIM.getInstance().sendMessage(io.rong.imlib.model.Message.obtain(item.getUser_id(), Conversation.ConversationType.PRIVATE, msg), pushContent, null, new IRongCallback.ISendMessageCallback() {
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
                        // The take button needs an open order with receipt_status 1 or 5 that is
                        // not an empty-car posting (remark_2 not 1), plus a pack time later today
                        // or on a later day, or any time today. Example: a pack time of last night
                        // fails both time tests and hides the button, while one from this morning
                        // passes through isToday. A null pack time also hides it.
                        if (!TextUtils.isEmpty(item.getReceipt_status()) && "1".equals(item.getOrder_status())) {
                            if ("1".equals(item.getReceipt_status()) || "5".equals(item.getReceipt_status())) {
                                if (TextUtils.isEmpty(item.getRemark_2()) || !"1".equals(item.getRemark_2())) {
                                    if (item.getPackTime() != null) {
                                        if (System.currentTimeMillis() < item.getPackTime().getTime() || TimeUtil.isToday(item.getPackTime().getTime())) {
                                            holder.setVisible(R.id.tv_jiedan, true);
                                            holder.setOnClickListener(R.id.tv_jiedan, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    /**去接单*/
                                                    Map<String, String> maps = new HashMap<>();
                                                    // When a bound system user exists, its id is sent
                                                    // instead of the app user's.
                                                    maps.put("ordersId", item.getId());
                                                    if (UserManager.getSysUserBindApp() != null) {
                                                        maps.put("userId", UserManager.getSysUserBindApp().getUserId());
                                                    } else {
                                                        maps.put("userId", UserManager.getInstance().getUserId());
                                                    }
                                                    LoadManager.showLoad(getActivity(), "正在加载中");
                                                    // Asks the server for a system order id. Success
                                                    // opens the new detail screen with the order id as
                                                    // "id" and the returned value as "chiId". A failure
                                                    // or server message falls back to a detail screen
                                                    // chosen from the item.
                                                    getSystemOrderById(maps, new ApiCallBack<BaseEntity<String>>() {
                                                        @Override
                                                        public void onSucc(BaseEntity<String> stringBaseEntity) {
                                                            LoadManager.dismissLoad();
                                                            Intent intent = new Intent(getActivity(), OrderDetailNewActivity.class);
                                                            intent.putExtra("id", item.getId());//此处为订单id
                                                            intent.putExtra("chiId", stringBaseEntity.getData());
                                                            startActivity(intent);
                                                        }

                                                        @Override
                                                        public void onFail() {
                                                            LoadManager.dismissLoad();
                                                            // Fallback routing: empty-car postings open the
                                                            // empty-car detail screen, unaccepted orders of
                                                            // other users open the market detail screen, and
                                                            // everything else opens the second detail screen.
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
                                                        public void onMessage(int code, String message) {
                                                            LoadManager.dismissLoad();
                                                            // Server messages take the same routing as onFail,
                                                            // and the message text is not shown.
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
                        }
                    }
                    // Forward appears for every remark_3 8 or 10 row, whether the posting is the
                    // user's own or not.
                    holder.setVisible(R.id.tv_zhuanfa, true);
                    holder.setOnClickListener(R.id.tv_zhuanfa, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The date format applies to the Date fields during this round trip.
                            // The publish date is then overwritten with epoch milliseconds as a
                            // string when item.getPublish_date() is set.
                            Gson gson = new GsonBuilder().setDateFormat("MM-dd HH:mm").create();
                            String lingshi = gson.toJson(item);
                            BusinessOrder orders = gson.fromJson(lingshi, BusinessOrder.class);
                            String lei = "订单信息";
                            // The header line reads 空车信息 for remark_2 1 and 订单信息 otherwise.
                            if ("1".equals(orders.getRemark_2())) {
                                lei = "空车信息";
                            }
                            String lux = "";
                            if (!TextUtils.isEmpty(orders.getRemark_5())) {
                                lux = orders.getRemark_5();
                            }
                            // The shared text lists the sender, phone, business code as stored
                            // (e.g. "1", not its label) and door point. The door point is empty
                            // when remark_5 is missing.
                            orders.setMsgContent(lei + "\n" + "发单" + orders.getConpamy() + "\n" + "电话:" + orders.getPhone() + "\n" + "业务:" + orders.getField2() + "\n" + "门点:" + lux);
                            if (item.getPublish_date() != null) {
                                orders.setPublish_date(item.getPublish_date().getTime() + "");
                            }
                            // Passes the copy to the share dialog together with shareHandler and 4
                            // as its last argument.
                            new ShareDiogView(getActivity(), orders, shareHandler, 4);
                        }
                    });
                } else {
                    // Rows with any other non-empty remark_3 get the blue call button and a QQ
                    // button, which opens a chat with the number from getLu99Number.
                    holder.setBackgroundRes(R.id.tv_dianhua, R.drawable.shape_10radius_62a4f9);
                    holder.setVisible(R.id.tv_QQ, true);
                    holder.setOnClickListener(R.id.tv_QQ, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 打不开QQ会话时提示检查是否安装QQ
                            try {
                                // startActivity throws when no app handles this URL scheme; the
                                // catch turns that into the install hint.
                                String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + item.getLu99Number();
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                            } catch (Exception e) {
                                ToastUtils.showLong(mContext, "请检查是否安装QQ");
                            }
                        }
                    });
                }
            }
            // Status label: with order_status 1, receipt_status 1 reads 未接单, 2 reads 已接单, and 3
            // and 4 read 已完成. Any other order status reads 已取消. A receipt status outside 1 to 4
            // sets no label.
            if (!TextUtils.isEmpty(item.getOrder_status()) && "1".equals(item.getOrder_status())) {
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
            // The whole row is clickable only for remark_3 8 or 10. A click runs the same
            // system-order lookup as the take button, but its fallback also checks the pack time.
            if ("8".equals(item.getRemark_3()) || "10".equals(item.getRemark_3())) {
                holder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        /**去接单*/
                        Map<String, String> maps = new HashMap<>();
                        maps.put("ordersId", item.getId());
                        if (UserManager.getSysUserBindApp() != null) {
                            maps.put("userId", UserManager.getSysUserBindApp().getUserId());
                        } else {
                            maps.put("userId", UserManager.getInstance().getUserId());
                        }
                        LoadManager.showLoad(getActivity(), "正在加载中");
                        getSystemOrderById(maps, new ApiCallBack<BaseEntity<String>>() {
                            @Override
                            public void onSucc(BaseEntity<String> stringBaseEntity) {
                                LoadManager.dismissLoad();
                                Intent intent = new Intent(getActivity(), OrderDetailNewActivity.class);
                                intent.putExtra("id", item.getId());//此处为订单id
                                intent.putExtra("chiId", stringBaseEntity.getData());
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
                                    // For another user's unaccepted order, the market detail
                                    // screen opens only when the pack time is in the future or
                                    // today. A past or missing pack time goes to the second detail
                                    // screen.
                                    if (item.getPackTime() != null) {
                                        if (System.currentTimeMillis() < item.getPackTime().getTime() || TimeUtil.isToday(item.getPackTime().getTime())) {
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
                                } else {
                                    Intent intent = new Intent(getActivity(), OrderdetailtwoActivity.class);
                                    intent.putExtra("id", item.getId());
                                    startActivity(intent);
                                }
                            }

                            @Override
                            public void onMessage(int code, String message) {
                                LoadManager.dismissLoad();
                                // Same routing as onFail just above, and the message text is not
                                // shown.
                                if (!TextUtils.isEmpty(item.getRemark_2()) && "1".equals(item.getRemark_2())) {
                                    Intent intent = new Intent(getActivity(), EmptyCarDetailActivity.class);
                                    intent.putExtra("id", item.getId());
                                    startActivity(intent);
                                } else if ("1".equals(item.getReceipt_status()) && !UserManager.getInstance().getUserId().equals(item.getUser_id())) {
                                    if (item.getPackTime() != null) {
                                        if (System.currentTimeMillis() < item.getPackTime().getTime() || TimeUtil.isToday(item.getPackTime().getTime())) {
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
     * Last cancel alert shown; the alert's buttons read it to dismiss the dialog.
     */
    Dialog dialog1;
    /**
     * Main-looper handler passed to ShareDiogView; it only forwards messages to the base Handler.
     */
    private Handler shareHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * The first call builds the layout manager, the adapter over the shared list and the header
     * with the screen and release buttons, then swaps in the content page. Later calls hand the
     * same list to onLoadSuccess and show the content. Both paths clear isFirst, so the next
     * page-1 response counts as a refresh.
     */
    private void setAdapter() {
        if (orderRecyclerAdapter == null) {
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            lv.setLayoutManager(manager);
            orderRecyclerAdapter = new MarketOrderRecyclerAdapter(getActivity(), orderMarketMsgModels);
            View view = View.inflate(getActivity(), R.layout.lay_order_market_head, null);
            tv_order_screen = (TextView) view.findViewById(R.id.tv_order_screen);
            tv_release_order = (TextView) view.findViewById(R.id.tv_release_order);
            tv_release_empty_car = (TextView) view.findViewById(R.id.tv_release_empty_car);
            tv_release_empty_car.setOnClickListener(MarketFragment.this);
            tv_release_order.setOnClickListener(MarketFragment.this);
            tv_order_screen.setOnClickListener(MarketFragment.this);

            // The header is attached once, as the adapter's top view, and its three buttons report
            // to this fragment's onClick.
            orderRecyclerAdapter.setTopView(view);
            lv.setAdapter(orderRecyclerAdapter);

            isFirst = false;
            showContentPage();
        } else {
            isFirst = false;
            // Passes the whole merged list, not just the new page, because getData has already
            // cleared it or appended to it.
            orderRecyclerAdapter.onLoadSuccess(orderMarketMsgModels, true, false);
            showContentPage();
        }
    }

    /**
     * Layout for mTitleView, whose title text and back button initView fills in.
     */
    @Override
    protected int getTitleId() {
        return R.layout.layout_title;
    }

    /**
     * Sets the title and back button and starts with 全部 as the only activated tab. convert reads
     * these activated flags, and each tab case in onClick keeps exactly one tab activated.
     */
    private void initView() {

        ((TextView) mTitleView.findViewById(R.id.txt_title)).setText("市场");
        mTitleView.setVisibility(View.VISIBLE);
        img_left = (ImageView) mTitleView.findViewById(R.id.img_left);
        img_left.setOnClickListener(this);
        img_left.setVisibility(View.VISIBLE);

        tv_order_all.setOnClickListener(this);
        tv_pingtai.setOnClickListener(this);
        tv_xianjin.setOnClickListener(this);
        tv_feidan.setOnClickListener(this);
        tv_daihuo.setOnClickListener(this);
        tv_empty_car.setOnClickListener(this);
        tv_order_all.setActivated(true);
        tv_pingtai.setActivated(false);
        tv_xianjin.setActivated(false);
        tv_feidan.setActivated(false);
        tv_daihuo.setActivated(false);
        tv_empty_car.setActivated(false);
    }

    @Override
    public int getContentId() {
        return R.layout.fragment_market;
    }

    /**
     * There is no presenter; every network call goes through the helpers at the end of this class.
     */
    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // Each tab activates only itself, sets the one filter it maps to and clears the other
        // three tab filters, then reloads page 1 as a fresh load. The screen page's box type, box
        // class, keyword and date range survive a tab change.
        switch (v.getId()) {
            case R.id.img_left:
                if(getActivity()!=null) {
                    getActivity().finish();
                }
                break;
            case R.id.tv_order_screen:
                // The current filters are passed in so the screen page can show them; its reply
                // comes back to onActivityResult under request code 66.
                Intent intent = new Intent(getActivity(), OrderScreenActivity.class);
                intent.putExtra("yewuleixing", yewuleixing);
                intent.putExtra("xiangxing", xiangxing);
                intent.putExtra("pinxiangleixing", pinxiangleixing);
                intent.putExtra("zhifufangshi", zhifufangshi);
                intent.putExtra("yunlicunzai", yunlicunzai);
                intent.putExtra("qirifangwei", qirifangwei);
                intent.putExtra("filter", filter);
                startActivityForResult(intent, 66);
                break;
            case R.id.tv_order_all:
                tv_order_all.setActivated(true);
                tv_pingtai.setActivated(false);
                tv_xianjin.setActivated(false);
                tv_feidan.setActivated(false);
                tv_daihuo.setActivated(false);
                tv_empty_car.setActivated(false);
                remark_3 = "";
                zhifufangshi = "";
                yunlicunzai = "";
                yewuleixing = "";
                isFirst = true;
                getData(1);
                break;
            case R.id.tv_pingtai:
                tv_order_all.setActivated(false);
                tv_pingtai.setActivated(true);
                tv_xianjin.setActivated(false);
                tv_feidan.setActivated(false);
                tv_daihuo.setActivated(false);
                tv_empty_car.setActivated(false);
                remark_3 = "10";
                zhifufangshi = "";
                yunlicunzai = "";
                yewuleixing = "";
                isFirst = true;
                getData(1);
                break;
            case R.id.tv_xianjin:
                tv_order_all.setActivated(false);
                tv_pingtai.setActivated(false);
                tv_xianjin.setActivated(true);
                tv_feidan.setActivated(false);
                tv_daihuo.setActivated(false);
                tv_empty_car.setActivated(false);
                remark_3 = "";
                // The 现金 tab sends zhifufangshi 1, the same code the row tag shows as 现金.
                zhifufangshi = "1";
                yunlicunzai = "";
                yewuleixing = "";
                isFirst = true;
                getData(1);
                break;
            case R.id.tv_feidan:
                tv_order_all.setActivated(false);
                tv_pingtai.setActivated(false);
                tv_xianjin.setActivated(false);
                tv_feidan.setActivated(true);
                tv_daihuo.setActivated(false);
                tv_empty_car.setActivated(false);
                remark_3 = "";
                zhifufangshi = "";
                yunlicunzai = "";
                yewuleixing = "5";
                isFirst = true;
                getData(1);
                break;
            case R.id.tv_daihuo:
                tv_order_all.setActivated(false);
                tv_pingtai.setActivated(false);
                tv_xianjin.setActivated(false);
                tv_feidan.setActivated(false);
                tv_daihuo.setActivated(true);
                tv_empty_car.setActivated(false);
                remark_3 = "";
                zhifufangshi = "";
                yunlicunzai = "";
                yewuleixing = "4";
                isFirst = true;
                getData(1);
                break;
            case R.id.tv_empty_car:
                tv_order_all.setActivated(false);
                tv_pingtai.setActivated(false);
                tv_xianjin.setActivated(false);
                tv_feidan.setActivated(false);
                tv_daihuo.setActivated(false);
                tv_empty_car.setActivated(true);
                remark_3 = "";
                zhifufangshi = "";
                // The 空车 tab filters remark_2 to 1, the value rows treat as an empty-car posting.
                yunlicunzai = "1";
                yewuleixing = "";
                isFirst = true;
                getData(1);
                break;
            case R.id.tv_release_empty_car:
                Intent intent1 = new Intent(getActivity(), ReleaseEmptyCarActivity.class);
                startActivity(intent1);
                break;
            case R.id.tv_release_order:
                Intent intent2 = new Intent(getActivity(), ReleaseOrderActivity.class);
                startActivity(intent2);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any reply to request 66 that carries data replaces all seven filters, whatever its
        // result code; missing extras become empty strings. A null intent leaves the filters and
        // the list as they were.
        if (requestCode == 66) {
            if (data != null) {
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
        }
        // The base class receives every result, including request 66.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Every filter is sent even when empty, and the page size is fixed at 10. page is the page to
     * request; a page-1 request resets pageX to 1, and otherwise pageX is only changed here when a
     * page has to be rolled back.
     */
    private void getData(final int page) {
        // A page-1 request resets pageX here, so pull-up continues from page 1 after any reload.
        if (page == 1) {
            pageX = 1;
        }
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("userId", UserManager.getInstance().getUserId());
        stringStringMap.put("page", page + "");
        stringStringMap.put("pageSize", "10");
        stringStringMap.put("keyword", filter);//关键字
        stringStringMap.put("boxType", xiangxing);//箱型
        stringStringMap.put("remark_1", zhifufangshi);//支付方式
        stringStringMap.put("remark_2", yunlicunzai);//运力存在
        stringStringMap.put("remark_3", remark_3);
        stringStringMap.put("remark_4", pinxiangleixing);//品箱类别
        stringStringMap.put("field2", yewuleixing);//业务类型
        stringStringMap.put("dateRange", qirifangwei);//起日截日范围
        // Every branch of the three callbacks dismisses this overlay first.
        LoadManager.showLoad(getActivity(), "正在加载中...");
        getMArketOrderList(stringStringMap, new ApiCallBack<BaseEntity<List<OrderMarket>>>() {
            @Override
            public void onSucc(BaseEntity<List<OrderMarket>> listBaseEntity) {
                LoadManager.dismissLoad();
                if (listBaseEntity.getData() != null) {
                    // Empty first page of a fresh load: the list is emptied and the no-data toast
                    // appears. setAdapter still runs, so the content page replaces the loading
                    // page.
                    if (isFirst && pageX == 1 && listBaseEntity.getData().size() <= 0) {
                        orderMarketMsgModels.clear();
                        orderMarketMsgModels.addAll(listBaseEntity.getData());
                        setAdapter();
                        refrshLl.refreshFinish(0);
                        ToastUtils.showShort(getActivity(), "暂无数据!");
                    } else {
                        // Page 1 clears the list before the append below. A later page with rows
                        // just appends them.
                        if (page == 1 && !isFirst && listBaseEntity.getData().size() > 0) {
                            orderMarketMsgModels.clear();
                            refrshLl.refreshFinish(0);
                        } else if (page > 1 && !isFirst && listBaseEntity.getData().size() > 0) {
                            refrshLl.loadmoreFinish(0);
                        } else if (page > 1 && !isFirst && listBaseEntity.getData().size() == 0) {
                            refrshLl.loadmoreFinish(0);
                            // Example: pull-up asks for page 3 and gets nothing, so pageX becomes
                            // 2 and the next pull-up asks for page 3 again.
                            pageX = page - 1;
                            ToastUtils.showShort(getActivity(), "没有更多数据啦");
                        } else if (page == 1 && isFirst && listBaseEntity.getData().size() > 0) {
                            orderMarketMsgModels.clear();
                            refrshLl.refreshFinish(0);
                        }
                        // Runs for every non-empty or later-page case. After a clear this is the
                        // whole new list; for an empty later page it adds nothing.
                        orderMarketMsgModels.addAll(listBaseEntity.getData());
                        setAdapter();
                    }
                } else {
                    // Null data on a fresh page 1 is handled like an empty list. Otherwise it ends
                    // the load-more and rolls pageX back, just as an empty later page does.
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
                // A fresh load swaps in the error page, whose retry reloads page 1. A later load
                // ends both pull states as failed and rolls back a later page, e.g. a failed page
                // 3 sets pageX from 3 to 2; a failed page 1 leaves pageX at 1.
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
                // Server messages are handled like failures, and the message text is not shown.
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
     * 获取市场订单
     */
    public void getMArketOrderList(Map<String, String> maps, final ApiCallBack<BaseEntity<List<OrderMarket>>> callBack) {
        // Runs the request on the io scheduler and delivers the reply on the main thread, so
        // callbacks may touch views.
        ApiManager.GETMARKETORDER(maps).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseEntity<List<OrderMarket>>>() {
            @Override
            public void call(BaseEntity<List<OrderMarket>> listBaseEntity) {
                // Code SUCCESS goes to onSucc and INVOIDTOKEN goes to AppManager.startLoninHome
                // without calling back. Any other code goes to onMessage, and a thrown error goes
                // to onFail.
                if (listBaseEntity.getCode() == Constant.SUCCESS) {
                    callBack.onSucc(listBaseEntity);
                } else {
                    if (listBaseEntity.getCode() == Constant.INVOIDTOKEN) {
                        AppManager.startLoninHome(listBaseEntity.getCode());
                    } else {
                        callBack.onMessage(listBaseEntity.getCode(), listBaseEntity.getMessage());
                    }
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
     * 获取市场订单头部数量
     */
    public void getHeadNumber(Map<String, String> maps, final ApiCallBack<BaseEntity<MarketOrderTypeNumber>> callBack) {
        // Same scheduling and code handling as getMArketOrderList, here for the per-tab counts
        // that bindView shows.
        ApiManager.GETMARKETORDERNUMBER(maps).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseEntity<MarketOrderTypeNumber>>() {
            @Override
            public void call(BaseEntity<MarketOrderTypeNumber> viewCustumBaseEntity) {
                if (viewCustumBaseEntity.getCode() == Constant.SUCCESS) {
                    callBack.onSucc(viewCustumBaseEntity);
                } else {
                    if (viewCustumBaseEntity.getCode() == Constant.INVOIDTOKEN) {
                        AppManager.startLoninHome(viewCustumBaseEntity.getCode());
                    } else {
                        callBack.onMessage(viewCustumBaseEntity.getCode(), viewCustumBaseEntity.getMessage());
                    }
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
    public void cancelOrder(Map<String, String> maps, final ApiCallBack<BaseEntity<String>> callBack) {
        // Same scheduling and code handling. On success, convert's cancel button reloads page 1.
        ApiManager.CANCELORDER(maps).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseEntity<String>>() {
            @Override
            public void call(BaseEntity<String> stringBaseEntity) {
                if (stringBaseEntity.getCode() == Constant.SUCCESS) {
                    callBack.onSucc(stringBaseEntity);
                } else {
                    if (stringBaseEntity.getCode() == Constant.INVOIDTOKEN) {
                        AppManager.startLoninHome(stringBaseEntity.getCode());
                    } else {
                        callBack.onMessage(stringBaseEntity.getCode(), stringBaseEntity.getMessage());
                    }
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
     * 获取系统接单订单id
     */
    public void getSystemOrderById(Map<String, String> maps, final ApiCallBack<BaseEntity<String>> callBack) {
        // Same scheduling and code handling. On success the data is the system order id that
        // convert passes on as "chiId".
        ApiManager.getSystemOrder(maps).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseEntity<String>>() {
            @Override
            public void call(BaseEntity<String> stringBaseEntity) {
                if (stringBaseEntity.getCode() == Constant.SUCCESS) {
                    callBack.onSucc(stringBaseEntity);
                } else {
                    if (stringBaseEntity.getCode() == Constant.INVOIDTOKEN) {
                        AppManager.startLoninHome(stringBaseEntity.getCode());
                    } else {
                        callBack.onMessage(stringBaseEntity.getCode(), stringBaseEntity.getMessage());
                    }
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
