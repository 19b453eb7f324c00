/*
 * Lists the current user's orders page by page in a pull-to-refresh RecyclerView, filtered by two
 * values sent to the server: type (the posted or accepted tab in the title bar) and itemType (a
 * status entry in the list header). bindView sets up the title bar, the listeners and the starting
 * filters, then requests page 1; each tab or status click changes the filters, empties
 * findBeanList and requests page 1 again. getFindList builds the query and passes it to
 * getCarInfo, which runs the request off the main thread and answers through ApiCallBack on the
 * main thread. The answer is merged into findBeanList, and setAdpter builds the adapter and header
 * once, then only pushes the list. isFirst and pageX carry state between these calls: isFirst
 * chooses between full-page loading and error states and inline refresh feedback, and pageX tracks
 * the page reached by load-more.
 */
package net.calrolix.playticketbar.calrolix.find.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullToRefreshLayout;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullableRecyclerView;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.find.adapter.BusinessOrderAdapter;
import net.calrolix.playticketbar.calrolix.find.bean.BusinessOrder;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 我的订单
 */

public class MyOrderActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Title-bar tab for posted orders; bindView gives it the selected style, and onClick swaps the
     * styles of this tab and contacts.
     */
    private TextView friend;
    /**
     * Title-bar tab for accepted orders; selecting it sets type to "2".
     */
    private TextView contacts;
    private ImageView back,search,add;
    /**
     * Header rows of status labels: posted orders (six entries) and accepted orders (five).
     * onClick and setAdpter show one row and hide the other with GONE.
     */
    private LinearLayout ll_release_order, ll_accept_order;
    /**
     * Status labels of the posted row; clickHeader colours and enlarges the chosen one and resets
     * the rest.
     */
    private TextView orderheader1,orderheader2,orderheader3,orderheader4,orderheader5,orderheader6;
    /**
     * Indicators under the posted-row labels; clickHeader makes only the chosen one VISIBLE, and
     * the others become INVISIBLE so they keep their space.
     */
    private TextView orderone,ordertwo,orderthree,orderfour,orderfive,ordersix;
    /**
     * Status labels of the accepted row, handled by clickHeader2.
     */
    private TextView orderheader11,orderheader22,orderheader33,orderheader44,orderheader55;
    /**
     * Indicators under the accepted-row labels, toggled by clickHeader2 like the posted row's.
     */
    private TextView orderoneone,ordertwotwo,orderthreethree,orderfourfour,orderfivefive;
    /**
     * Search bar views. The tv_cancel click hides the bar and the cancel label again and shows the
     * title icons.
     */
    private RelativeLayout rl_search;
    private EditText tv_seek;
    private TextView cancel;//取消

    /**
     * Filled by MyOrderActivity$$ViewBinder.bind and set to null by its unbind. bindView uses it
     * without a null check, so binding must happen before bindView runs.
     */
    @Bind(R.id.refresh_view)
    PullToRefreshLayout refrshLl;
    @Bind(R.id.recycler)
    PullableRecyclerView lv;
    private String flag = "1";
    /**
     * Page reached so far. Page-1 requests reset it to 1, load-more increments it before the
     * request, and an empty or failed later page sets it back to page - 1.
     */
    private int pageX = 1;

    /**
     * Turns pull-down refresh on or off, and does nothing while refrshLl is not bound.
     */
    public void setRefresh(boolean refresh) {
        if (refresh) {
            if (refrshLl != null) {
                refrshLl.setDownPull(true);
            }
        } else {
            if (refrshLl != null) {
                refrshLl.setDownPull(false);
            }
        }

    }

    /**
     * Turns pull-up load-more on or off, with the same null guard as setRefresh.
     */
    public void setLoadMore(boolean load) {
        if (load) {
            if (refrshLl != null) {
                refrshLl.setUpPull(true);
            }
        } else {
            if (refrshLl != null) {
                refrshLl.setUpPull(false);
            }
        }
    }

    /**
     * Stays true until setAdpter first runs. While it is true, results and errors go to the
     * full-page states (content or error page) instead of the refresh layout's finish calls.
     */
    private boolean isFirst = true;

    /**
     * Built once by setAdpter; a non-null value means the header views exist and only the list
     * needs pushing.
     */
    private BusinessOrderAdapter findAdapter;
    /**
     * Rows shown in the list. Click handlers empty it before refetching, getFindList appends each
     * page to it, and it is handed to the adapter on creation and on each later load.
     */
    private List<BusinessOrder> findBeanList = new ArrayList<>();

    /**
     * Retry action of the exception page: it shows the loading state again and reloads page 1 with
     * the current type and itemType.
     */
    OnRetryListener onRetryListener = new OnRetryListener() {
        @Override
        public void onRetry() {
            showExceptionPage(onRetryListener, LoadingState.STATE_LOADING);
            getFindList(1);
        }
    };

    /**
     * Pull-down always reloads page 1. Pull-up raises pageX before the request, so a failed or
     * empty page has to roll it back: with pageX at 2, a pull-up requests page 3 and pageX becomes
     * 3.
     */
    private void refreshOrLoadMore() {

        //刷新和加载监听
        refrshLl.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                getFindList(1);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                getFindList(++pageX);
            }
        });

    }
     /**
      * Status filter sent as itemType: 1–6 on the posted row and 1–5 on the accepted row.
      * clickHeader and clickHeader2 ignore any other value.
      */
     private int itemType;
    /**
     * Tab filter sent as type: "1" for posted orders and "2" for accepted ones. bindView starts it
     * at "1".
     */
    private String type;
    /**
     * The first call builds the vertical layout manager, the adapter and the inflated status
     * header. Later calls only hand the current list to the existing adapter. Both paths clear
     * isFirst.
     */
    private void setAdpter() {
        if (findAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            lv.setLayoutManager(linearLayoutManager);
            findAdapter = new BusinessOrderAdapter(this, findBeanList);
            // Inflated without a parent and attached to the list through setTopView, so every
            // label below is found in this header and not in mRootView.
            View findheader = View.inflate(this, R.layout.lay_myorder_header, null);
            orderheader1 = (TextView) findheader.findViewById(R.id.orderheader1);
            orderheader2 = (TextView) findheader.findViewById(R.id.orderheader2);
            orderheader3 = (TextView) findheader.findViewById(R.id.orderheader3);
            orderheader4 = (TextView) findheader.findViewById(R.id.orderheader4);
            orderheader5 = (TextView) findheader.findViewById(R.id.orderheader5);
            orderheader6= (TextView) findheader.findViewById(R.id.orderheader6);
            ll_release_order = (LinearLayout)findheader.findViewById(R.id.ll_release_order);
            orderone = (TextView) findheader.findViewById(R.id.orderone);
            ordertwo = (TextView) findheader.findViewById(R.id.ordertwo);
            orderthree = (TextView) findheader.findViewById(R.id.orderthree);
            orderfour = (TextView) findheader.findViewById(R.id.orderfour);
            orderfive = (TextView) findheader.findViewById(R.id.orderfive);
            ordersix = (TextView) findheader.findViewById(R.id.ordersix);

            orderheader11 = (TextView) findheader.findViewById(R.id.orderheader11);
            orderheader22 = (TextView) findheader.findViewById(R.id.orderheader22);
            orderheader33 = (TextView) findheader.findViewById(R.id.orderheader33);
            orderheader44 = (TextView) findheader.findViewById(R.id.orderheader44);
            orderheader55 = (TextView) findheader.findViewById(R.id.orderheader55);
            orderoneone = (TextView) findheader.findViewById(R.id.orderoneone);
            ordertwotwo = (TextView) findheader.findViewById(R.id.ordertwotwo);
            orderthreethree = (TextView) findheader.findViewById(R.id.orderthreethree);
            orderfourfour = (TextView) findheader.findViewById(R.id.orderfourfour);
            orderfivefive = (TextView) findheader.findViewById(R.id.orderfivefive);
            ll_accept_order = (LinearLayout) findheader.findViewById(R.id.ll_accept_order);
            // The row for the current type is shown and highlighted when the header is first
            // built, using the current itemType.
            if ("2".equals(type)) {
                ll_accept_order.setVisibility(View.VISIBLE);
                ll_release_order.setVisibility(View.GONE);
                clickHeader2(itemType);
            } else {
                clickHeader(itemType);
            }
            // All eleven labels go to onClick, where a case for each id sets itemType and reloads
            // page 1.
            orderheader1.setOnClickListener(this);
            orderheader2.setOnClickListener(this);
            orderheader3.setOnClickListener(this);
            orderheader4.setOnClickListener(this);
            orderheader5.setOnClickListener(this);
            orderheader6.setOnClickListener(this);
            orderheader11.setOnClickListener(this);
            orderheader22.setOnClickListener(this);
            orderheader33.setOnClickListener(this);
            orderheader44.setOnClickListener(this);
            orderheader55.setOnClickListener(this);


            // The header is set on the adapter before the adapter is attached to lv.
            findAdapter.setTopView(findheader);
            lv.setAdapter(findAdapter);
            isFirst = false;
            // Replaces the loading page shown by bindView or onRetry with the list.
            showContentPage();
        } else {
            isFirst = false;
            // Later loads reuse the adapter and header, so the header keeps whatever highlight the
            // click handlers set.
            findAdapter.onLoadSuccess(findBeanList, true, false);
        }

    }


    /**
     * Layout of the list screen, supplied to BaseActivity.
     */
    @Override
    public int getContentId() {
        return R.layout.activity_myjob;
    }

    @Override
    protected int getTitleId() {
        return R.layout.lay_contacts_title;
    }
    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        //界面初始化
        friend = (TextView) mRootView.findViewById(R.id.friend);
        contacts = (TextView) mRootView.findViewById(R.id.contacts);
        back = (ImageView) mRootView. findViewById(R.id.img_left);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);
        friend.setText("发的订单");
        contacts.setText("接的订单");
        search = (ImageView) mRootView. findViewById(R.id.contacts_search);
        add = (ImageView) mRootView. findViewById(R.id.contacts_add);
        search.setOnClickListener(this);
        // The add icon is swapped for the release_order drawable in place of the layout's image.
        add.setImageDrawable(getResources().getDrawable(R.drawable.release_order));
        add.setOnClickListener(this);

        friend.setOnClickListener(this);
        contacts.setOnClickListener(this);
        // The posted tab starts with the selected style, matching the type "1" set below.
        friend.setBackground(getResources().getDrawable(R.drawable.shape_friend));
        friend.setTextColor(getResources().getColor(R.color.toptitle));

        rl_search = (RelativeLayout) mRootView.findViewById(R.id.rl_search);
        tv_seek = (EditText) mRootView.findViewById(R.id.tv_seek);
        cancel = (TextView) mRootView.findViewById(R.id.tv_cancel);
        rl_search.setOnClickListener(this);
        tv_seek.setOnClickListener(this);
        cancel.setOnClickListener(this);

        type="1";
        itemType=1;
        // The loading page stays until getFindList's callback calls setAdpter (content) or shows
        // the error page, both while isFirst is still true.
        showExceptionPage(onRetryListener, LoadingState.STATE_LOADING);
        refreshOrLoadMore();
        // Both gestures are enabled here, and only setRefresh and setLoadMore change them
        // afterwards.
        refrshLl.setDownPull(true);
        refrshLl.setUpPull(true);
        getFindList(1);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            //切换到发的订单
            case R.id.friend:
                // A tab switch restyles both tabs, resets the status to 1 and empties the list so
                // rows from the old tab don't mix with the new results.
                friend.setBackground(getResources().getDrawable(R.drawable.shape_friend));
                friend.setTextColor(getResources().getColor(R.color.toptitle));
                contacts.setBackgroundColor(0);
                contacts.setTextColor(getResources().getColor(R.color.white));
                type="1";
                itemType=1;
                findBeanList.clear();
                // The header views are null until the first successful load builds them. Before
                // that only the fields change, and setAdpter applies them when it runs.
                if (ll_release_order != null) {
                    ll_release_order.setVisibility(View.VISIBLE);
                    ll_accept_order.setVisibility(View.GONE);
                    clickHeader(1);
                }
                getFindList(1);
                break;
            case R.id.contacts:
                contacts.setBackground(getResources().getDrawable(R.drawable.shape_contacts));
                contacts.setTextColor(getResources().getColor(R.color.toptitle));
                friend.setBackgroundColor(0);
                friend.setTextColor(getResources().getColor(R.color.white));
                type="2";
                itemType=1;
                findBeanList.clear();
                if (ll_accept_order != null) {
                    ll_accept_order.setVisibility(View.VISIBLE);
                    ll_release_order.setVisibility(View.GONE);
                    clickHeader2(1);
                }
                getFindList(1);
                break;
            case R.id.contacts_search:
                // Search opens SearchOrderActivity; this list and its filters are left as they
                // are.
                startActivity(new Intent(this, SearchOrderActivity.class));
                break;
            case R.id.img_left:
                finish();
                break;
            case R.id.tv_cancel:
                // Restores the title-bar icons and tabs and hides the search bar and the cancel
                // label.
                search.setVisibility(View.VISIBLE);
                contacts.setVisibility(View.VISIBLE);
                friend.setVisibility(View.VISIBLE);
                add.setVisibility(View.VISIBLE);
                back.setVisibility(View.VISIBLE);
                rl_search.setVisibility(View.GONE);
                cancel.setVisibility(View.GONE);
                break;
                //发的订单的状态切换
            case  R.id.orderheader1:
                // Each posted-row label sets itemType to its position, empties the list, updates
                // the highlight and reloads page 1 with the current type.
                itemType=1;
                findBeanList.clear();
                clickHeader(itemType);
                getFindList(1);
                break;
            case R.id.orderheader2:
                itemType=2;
                findBeanList.clear();
                clickHeader(itemType);
                getFindList(1);
                break;
            case  R.id.orderheader3:
                itemType=3;
                findBeanList.clear();
                clickHeader(3);
                getFindList(1);
                break;
            case R.id.orderheader4:
                itemType=4;
                findBeanList.clear();
                clickHeader(itemType);
                getFindList(1);
                break;
            case R.id.orderheader5:
                itemType=5;
                findBeanList.clear();
                clickHeader(itemType);
                getFindList(1);
                break;
            case R.id.orderheader6:
                itemType=6;
                findBeanList.clear();
                clickHeader(itemType);
                getFindList(1);
                break;
                //接的订单的状态切换
            case R.id.orderheader11:
                // Accepted-row labels also force type to "2" and then follow the same steps
                // through clickHeader2.
                itemType=1;
                type="2";
                findBeanList.clear();
               clickHeader2(itemType);
                getFindList(1);
                break;
            case R.id.orderheader22:
                itemType=2;
                type="2";
                findBeanList.clear();
                clickHeader2(itemType);
                getFindList(1);
                break;
            case R.id.orderheader33:
                itemType=3;
                type="2";
                findBeanList.clear();
                clickHeader2(3);
                getFindList(1);
                break;
            case R.id.orderheader44:
                itemType=4;
                type="2";
                findBeanList.clear();
                clickHeader2(itemType);
                getFindList(1);
                break;
            case R.id.orderheader55:
                itemType=5;
                type="2";
                findBeanList.clear();
                clickHeader2(itemType);
               getFindList(1);
                break;
        }
    }
    //发的订单的六个状态的高亮设置
   private  void clickHeader(int item){
        // The chosen label gets the order_xiabiao colour and x10 size, the other five get
        // order_text_color and x9, and only the matching indicator stays VISIBLE. Values outside
        // 1–6 change nothing. It needs the header views that setAdpter builds.
        switch (item){
            case 1:
                orderheader1.setTextColor(getResources().getColor(R.color.order_xiabiao));
                 orderheader1.setTextSize(getResources().getDimensionPixelSize(R.dimen.x10));
                orderheader2.setTextColor(getResources().getColor(R.color.order_text_color));
                orderheader3.setTextColor(getResources().getColor(R.color.order_text_color));
                orderheader4.setTextColor(getResources().getColor(R.color.order_text_color));
                orderheader5.setTextColor(getResources().getColor(R.color.order_text_color));
                orderheader6.setTextColor(getResources().getColor(R.color.order_text_color));
                orderheader2.setTextSize(getResources().getDimensionPixelSize(R.dimen.x9));
                orderheader3.setTextSize(getResources().getDimensionPixelSize(R.dimen.x9));
                orderheader4.setTextSize(getResources().getDimensionPixelSize(R.dimen.x9));
                orderheader5.setTextSize(getResources().getDimensionPixelSize(R.dimen.x9));
                orderheader6.setTextSize(getResources().getDimensionPixelSize(R.dimen.x9));
                orderone.setVisibility(View.VISIBLE);
                ordertwo.setVisibility(View.INVISIBLE);
                orderthree.setVisibility(View.INVISIBLE);
                orderfour.setVisibility(View.INVISIBLE);
                orderfive.setVisibility(View.INVISIBLE);
                ordersix.setVisibility(View.INVISIBLE);
                break;
            case 2:
                orderheader2.setTextColor(getResources().getColor(R.color.order_xiabiao));
                orderheader2.setTextSize(getResources().getDimensionPixelSize(R.dimen.x10));
                orderheader1.setTextColor(getResources().getColor(R.color.order_text_color));
                orderheader3.setTextColor(getResources().getColor(R.color.order_text_color));
                orderheader4.setTextColor(getResources().getColor(R.color.order_text_color));
                orderheader5.setTextColor(getResources().getColor(R.color.order_text_color));
                orderheader6.setTextColor(getResources().getColor(R.color.order_text_color));
                orderheader1.setTextSize(getResources().getDimensionPixelSize(R.dimen.x9));
                orderheader3.setTextSize(getResources().getDimensionPixelSize(R.dimen.x9));
                orderheader4.setTextSize(getResources().getDimensionPixelSize(R.dimen.x9));
                orderheader5.setTextSize(getResources().getDimensionPixelSize(R.dimen.x9));
                orderheader6.setTextSize(getResources().getDimensionPixelSize(R.dimen.x9));
                ordertwo.setVisibility(View.VISIBLE);
                orderone.setVisibility(View.INVISIBLE);
                orderthree.setVisibility(View.INVISIBLE);
                orderfour.setVisibility(View.INVISIBLE);
                orderfive.setVisibility(View.INVISIBLE);
                ordersix.setVisibility(View.INVISIBLE);

                break;
            case 3:
                orderheader3.setTextColor(getResources().getColor(R.color.order_xiabiao));
                orderheader3.setTextSize(getResources().getDimensionPixelSize(R.dimen.x10));
                orderheader2.setTextColor(getResources().getColor(R.color.order_text_color));
                orderheader1.setTextColor(getResources().getColor(R.color.order_text_color));
                orderheader4.setTextColor(getResources().getColor(R.color.order_text_color));
                orderheader5.setTextColor(getResources().getColor(R.color.order_text_color));
                orderheader6.setTextColor(getResources().getColor(R.color.order_text_color));
                orderheader2.setTextSize(getResources().getDimensionPixelSize(R.dimen.x9));
                orderheader1.setTextSize(getResources().getDimensionPixelSize(R.dimen.x9));
                orderheader4.setTextSize(getResources().getDimensionPixelSize(R.dimen.x9));
                orderheader5.setTextSize(getResources().getDimensionPixelSize(R.dimen.x9));
                orderheader6.setTextSize(getResources().getDimensionPixelSize(R.dimen.x9));
                orderthree.setVisibility(View.VISIBLE);
                orderone.setVisibility(View.INVISIBLE);
                ordertwo.setVisibility(View.INVISIBLE);
                orderfour.setVisibility(View.INVISIBLE);
                orderfive.setVisibility(View.INVISIBLE);
                ordersix.setVisibility(View.INVISIBLE);

                break;
            case 4:
                orderheader4.setTextColor(getResources().getColor(R.color.order_xiabiao));
                orderheader4.setTextSize(getResources().getDimensionPixelSize(R.dimen.x10));
                orderheader2.setTextColor(getResources().getColor(R.color.order_text_color));
                orderheader3.setTextColor(getResources().getColor(R.color.order_text_color));
                orderheader1.setTextColor(getResources().getColor(R.color.order_text_color));
                orderheader5.setTextColor(getResources().getColor(R.color.order_text_color));
                orderheader6.setTextColor(getResources().getColor(R.color.order_text_color));
                orderheader2.setTextSize(getResources().getDimensionPixelSize(R.dimen.x9));
                orderheader3.setTextSize(getResources().getDimensionPixelSize(R.dimen.x9));
                orderheader1.setTextSize(getResources().getDimensionPixelSize(R.dimen.x9));
                orderheader5.setTextSize(getResources().getDimensionPixelSize(R.dimen.x9));
                orderheader6.setTextSize(getResources().getDimensionPixelSize(R.dimen.x9));
                orderfour.setVisibility(View.VISIBLE);
                orderone.setVisibility(View.INVISIBLE);
                ordertwo.setVisibility(View.INVISIBLE);
                orderthree.setVisibility(View.INVISIBLE);
                orderfive.setVisibility(View.INVISIBLE);
                ordersix.setVisibility(View.INVISIBLE);
                break;
            case 5:
                orderheader5.setTextColor(getResources().getColor(R.color.order_xiabiao));
                orderheader5.setTextSize(getResources().getDimensionPixelSize(R.dimen.x10));
                orderheader2.setTextColor(getResources().getColor(R.color.order_text_color));
                orderheader3.setTextColor(getResources().getColor(R.color.order_text_color));
                orderheader4.setTextColor(getResources().getColor(R.color.order_text_color));
                orderheader1.setTextColor(getResources().getColor(R.color.order_text_color));
                orderheader6.setTextColor(getResources().getColor(R.color.order_text_color));
                orderheader2.setTextSize(getResources().getDimensionPixelSize(R.dimen.x9));
                orderheader3.setTextSize(getResources().getDimensionPixelSize(R.dimen.x9));
                orderheader4.setTextSize(getResources().getDimensionPixelSize(R.dimen.x9));
                orderheader1.setTextSize(getResources().getDimensionPixelSize(R.dimen.x9));
                orderheader6.setTextSize(getResources().getDimensionPixelSize(R.dimen.x9));
                orderfive.setVisibility(View.VISIBLE);
                orderone.setVisibility(View.INVISIBLE);
                ordertwo.setVisibility(View.INVISIBLE);
                orderthree.setVisibility(View.INVISIBLE);
                orderfour.setVisibility(View.INVISIBLE);
                ordersix.setVisibility(View.INVISIBLE);
                break;
            case 6:
                orderheader6.setTextColor(getResources().getColor(R.color.order_xiabiao));
                orderheader6.setTextSize(getResources().getDimensionPixelSize(R.dimen.x10));
                orderheader2.setTextColor(getResources().getColor(R.color.order_text_color));
                orderheader3.setTextColor(getResources().getColor(R.color.order_text_color));
                orderheader4.setTextColor(getResources().getColor(R.color.order_text_color));
                orderheader5.setTextColor(getResources().getColor(R.color.order_text_color));
                orderheader1.setTextColor(getResources().getColor(R.color.order_text_color));
                orderheader2.setTextSize(getResources().getDimensionPixelSize(R.dimen.x9));
                orderheader3.setTextSize(getResources().getDimensionPixelSize(R.dimen.x9));
                orderheader4.setTextSize(getResources().getDimensionPixelSize(R.dimen.x9));
                orderheader5.setTextSize(getResources().getDimensionPixelSize(R.dimen.x9));
                orderheader1.setTextSize(getResources().getDimensionPixelSize(R.dimen.x9));
                ordersix.setVisibility(View.VISIBLE);
                orderone.setVisibility(View.INVISIBLE);
                ordertwo.setVisibility(View.INVISIBLE);
                orderthree.setVisibility(View.INVISIBLE);
                orderfour.setVisibility(View.INVISIBLE);
                orderfive.setVisibility(View.INVISIBLE);
                break;
        }
    }
    //接的订单的五个状态高亮设置
    private  void clickHeader2(int item){
        // Same scheme as clickHeader for the five accepted-row labels and their indicators. Values
        // outside 1–5 change nothing, and the header must already be built.
        switch (item){
            case 1:
                orderheader11.setTextColor(getResources().getColor(R.color.order_xiabiao));
                orderheader11.setTextSize(getResources().getDimensionPixelSize(R.dimen.x10));
                orderheader22.setTextColor(getResources().getColor(R.color.order_text_color));
                orderheader33.setTextColor(getResources().getColor(R.color.order_text_color));
                orderheader44.setTextColor(getResources().getColor(R.color.order_text_color));
                orderheader55.setTextColor(getResources().getColor(R.color.order_text_color));
                orderheader22.setTextSize(getResources().getDimensionPixelSize(R.dimen.x9));
                orderheader33.setTextSize(getResources().getDimensionPixelSize(R.dimen.x9));
                orderheader44.setTextSize(getResources().getDimensionPixelSize(R.dimen.x9));
                orderheader55.setTextSize(getResources().getDimensionPixelSize(R.dimen.x9));
                orderoneone.setVisibility(View.VISIBLE);
                ordertwotwo.setVisibility(View.INVISIBLE);
                orderthreethree.setVisibility(View.INVISIBLE);
                orderfourfour.setVisibility(View.INVISIBLE);
                orderfivefive.setVisibility(View.INVISIBLE);
                break;
            case 2:
                orderheader22.setTextColor(getResources().getColor(R.color.order_xiabiao));
                orderheader22.setTextSize(getResources().getDimensionPixelSize(R.dimen.x10));
                orderheader11.setTextColor(getResources().getColor(R.color.order_text_color));
                orderheader33.setTextColor(getResources().getColor(R.color.order_text_color));
                orderheader44.setTextColor(getResources().getColor(R.color.order_text_color));
                orderheader55.setTextColor(getResources().getColor(R.color.order_text_color));
                orderheader11.setTextSize(getResources().getDimensionPixelSize(R.dimen.x9));
                orderheader33.setTextSize(getResources().getDimensionPixelSize(R.dimen.x9));
                orderheader44.setTextSize(getResources().getDimensionPixelSize(R.dimen.x9));
                orderheader55.setTextSize(getResources().getDimensionPixelSize(R.dimen.x9));
                ordertwotwo.setVisibility(View.VISIBLE);
                orderoneone.setVisibility(View.INVISIBLE);
                orderthreethree.setVisibility(View.INVISIBLE);
                orderfourfour.setVisibility(View.INVISIBLE);
                orderfivefive.setVisibility(View.INVISIBLE);
                break;
            case 3:
                orderheader33.setTextColor(getResources().getColor(R.color.order_xiabiao));
                orderheader33.setTextSize(getResources().getDimensionPixelSize(R.dimen.x10));
                orderheader22.setTextColor(getResources().getColor(R.color.order_text_color));
                orderheader11.setTextColor(getResources().getColor(R.color.order_text_color));
                orderheader44.setTextColor(getResources().getColor(R.color.order_text_color));
                orderheader55.setTextColor(getResources().getColor(R.color.order_text_color));
                orderheader22.setTextSize(getResources().getDimensionPixelSize(R.dimen.x9));
                orderheader11.setTextSize(getResources().getDimensionPixelSize(R.dimen.x9));
                orderheader44.setTextSize(getResources().getDimensionPixelSize(R.dimen.x9));
                orderheader55.setTextSize(getResources().getDimensionPixelSize(R.dimen.x9));
                orderthreethree.setVisibility(View.VISIBLE);
                orderoneone.setVisibility(View.INVISIBLE);
                ordertwotwo.setVisibility(View.INVISIBLE);
                orderfourfour.setVisibility(View.INVISIBLE);
                orderfivefive.setVisibility(View.INVISIBLE);
                break;
            case 4:
                orderheader44.setTextColor(getResources().getColor(R.color.order_xiabiao));
                orderheader44.setTextSize(getResources().getDimensionPixelSize(R.dimen.x10));
                orderheader22.setTextColor(getResources().getColor(R.color.order_text_color));
                orderheader33.setTextColor(getResources().getColor(R.color.order_text_color));
                orderheader11.setTextColor(getResources().getColor(R.color.order_text_color));
                orderheader55.setTextColor(getResources().getColor(R.color.order_text_color));
                orderheader22.setTextSize(getResources().getDimensionPixelSize(R.dimen.x9));
                orderheader33.setTextSize(getResources().getDimensionPixelSize(R.dimen.x9));
                orderheader11.setTextSize(getResources().getDimensionPixelSize(R.dimen.x9));
                orderheader55.setTextSize(getResources().getDimensionPixelSize(R.dimen.x9));
                orderfourfour.setVisibility(View.VISIBLE);
                orderoneone.setVisibility(View.INVISIBLE);
                orderthreethree.setVisibility(View.INVISIBLE);
                ordertwotwo.setVisibility(View.INVISIBLE);
                orderfivefive.setVisibility(View.INVISIBLE);
                break;
            case 5:
                orderheader55.setTextColor(getResources().getColor(R.color.order_xiabiao));
                orderheader55.setTextSize(getResources().getDimensionPixelSize(R.dimen.x10));
                orderheader22.setTextColor(getResources().getColor(R.color.order_text_color));
                orderheader33.setTextColor(getResources().getColor(R.color.order_text_color));
                orderheader44.setTextColor(getResources().getColor(R.color.order_text_color));
                orderheader11.setTextColor(getResources().getColor(R.color.order_text_color));
                orderheader22.setTextSize(getResources().getDimensionPixelSize(R.dimen.x9));
                orderheader33.setTextSize(getResources().getDimensionPixelSize(R.dimen.x9));
                orderheader44.setTextSize(getResources().getDimensionPixelSize(R.dimen.x9));
                orderheader11.setTextSize(getResources().getDimensionPixelSize(R.dimen.x9));
                orderfivefive.setVisibility(View.VISIBLE);
                orderoneone.setVisibility(View.INVISIBLE);
                orderthreethree.setVisibility(View.INVISIBLE);
                orderfourfour.setVisibility(View.INVISIBLE);
                ordertwotwo.setVisibility(View.INVISIBLE);
                break;

        }
    }

    /**
     * Sends the current type and itemType with pageNo = page, a fixed pageSize of 10, the user id
     * and an empty filter. A page-1 request resets pageX first, so a refresh after scrolling to
     * page 4 starts counting from 1 again.
     */
    private void getFindList(final int page) {
        if (page == 1) {
            pageX = 1;
        }
        Map<String, String> parmas = new HashMap<>();
        parmas.put("type",type);
        parmas.put("pageNo", page + "");
        parmas.put("pageSize", "10");
        parmas.put("userId",UserManager.getInstance().getUserId());
        parmas.put("filter","");
        parmas.put("itemType",itemType+"");
        getCarInfo(parmas, new ApiCallBack<List<BusinessOrder>>() {
            @Override
            public void onSucc(List<BusinessOrder> data) {
                // A null data list is ignored: the list and the refresh indicators are left as
                // they are.
                if (data != null) {
                    // Empty first load: builds the header over an empty list, ends the refresh and
                    // shows the "no data" toast. setAdpter clears isFirst, so later answers go
                    // through the branches below.
                    if (isFirst && pageX == 1 && data.size() <= 0) {
                        findBeanList.clear();
                        findBeanList.addAll(data);
                        setAdpter();
                        refrshLl.refreshFinish(0);
                        ToastUtils.showShort(MyOrderActivity.this, "暂无数据!");
                        return;
                    }
                    // The branches key on page, isFirst and result size. An empty page 1 after the
                    // first load clears the list.
                    if (page == 1 && !isFirst) {//下拉刷新
                        findBeanList.clear();
                        refrshLl.refreshFinish(0);
                    } else if (page > 1 && !isFirst && data.size() > 0) {//加载更多刷新
                        refrshLl.loadmoreFinish(0);
                    } else if (page > 1 && !isFirst && data.size() == 0) {
                        refrshLl.loadmoreFinish(0);
                        pageX = page - 1;
                        ToastUtils.showShort(MyOrderActivity.this, "没有更多数据啦");
                    } else if (page == 1 && isFirst && data.size() > 0) {
                        findBeanList.clear();
                        refrshLl.refreshFinish(0);
                    }
                    // Every branch that doesn't return ends here. For an empty page 1 after the
                    // first load, this leaves the list empty.
                    findBeanList.addAll(data);
                    setAdpter();
                }
            }

            // During the first load a failure shows the error page with the retry action.
            // Afterwards both indicators are finished with 1, since the callback doesn't track
            // which gesture started it. pageX is rolled back only above 1: if load-more for page 4
            // fails, pageX returns to 3, and a failed page-1 refresh leaves it at 1.
            @Override
            public void onFail() {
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
     * Requests the order list through ApiManager on the io scheduler and delivers the answer on
     * the Android main thread. A SUCCESS code passes the data, which may be null, to onSucc. An
     * INVOIDTOKEN code goes to AppManager.startLoninHome with no callback. Any other code goes to
     * onMessage, and a thrown error goes to onFail.
     */
    public void getCarInfo(Map<String, String> parmas, final ApiCallBack<List<BusinessOrder>> callBack) {
        ApiManager.GETMYORDERLIST(parmas)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<List<BusinessOrder>>>() {
                    @Override
                    public void call(BaseEntity<List<BusinessOrder>> list) {
                        // The code is read once and compared against Constant values, so a code
                        // matching neither constant reaches onMessage together with the server's
                        // message.
                        int success_flag = list.getCode();
                        if (success_flag == Constant.SUCCESS) {
                            callBack.onSucc(list.getData());
                        } else if (list.getCode() == Constant.INVOIDTOKEN) {
                            AppManager.startLoninHome(list.getCode());
                        } else {
                            callBack.onMessage(success_flag, list.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        callBack.onFail();
                    }
                });
    }
    }
