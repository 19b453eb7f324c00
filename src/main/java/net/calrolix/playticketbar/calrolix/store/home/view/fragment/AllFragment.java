/*
 * Shows a store's coupons in a pull-to-refresh list that loads more pages at its footer,
 * optionally filtered by a status string taken from the fragment arguments. bindView reads the
 * arguments and the store id from the hosting activity, wires the list listeners, shows the
 * loading page and requests page 1. getCoupon builds the query, calls ContactModel, and its
 * callback picks the empty or error page, a refresh reset, a load-more append or the no-more
 * state. It decides from isFirst and the page that request asked for. The page field tracks
 * load-more progress and is rolled back when a load-more fails. Tapping a coupon that has an edit
 * url opens it in the web view.
 */
package net.calrolix.playticketbar.calrolix.store.home.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.inter.OnRetryListener;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.refresh_load.listview.ListView_refresh_load;
import net.calrolix.playticketbar.calrolix.base.sign.Sign;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseFragment;
import net.calrolix.playticketbar.calrolix.contact.adapter.BusinessCouponAdapter;
import net.calrolix.playticketbar.calrolix.contact.bean.CouponBean;
import net.calrolix.playticketbar.calrolix.contact.model.impl.ContactModel;
import net.calrolix.playticketbar.calrolix.contact.view.BusinessCouponActivity;
import net.calrolix.playticketbar.calrolix.store.web_view.MainWebViewActivity;

/**
 * @ClassName: AllFragment
 */
public class AllFragment extends BaseFragment implements ListView_refresh_load.IXListViewListener, AdapterView.OnItemClickListener {
    @Bind(R.id.lv)
    ListView_refresh_load lv;
    private BusinessCouponAdapter myCouponAdapter;
    /**
     * The same list object is handed to the adapter, so a refresh clears it and each successful
     * page appends to it, and the adapter only needs notifyDataSetChanged afterwards.
     */
    private List<CouponBean> couponList = new ArrayList<>();
    /**
     * Last page asked for by load-more; onRefresh resets it to 1, onLoadMore increments it before
     * requesting, and a failed load-more decrements it, so a failed page 3 leaves 2 and the next
     * load-more asks for page 3 again.
     */
    private int page = 1;
    private String storeId;
    private String status;
    /**
     * Stays true until the first non-empty page is shown; while it is true, an empty result or an
     * error replaces the list with the empty or error page instead of stopping the list's header
     * or footer.
     */
    private boolean isFirst = true;
    private String storeName;
    /**
     * False on the first onResume, so the load started in bindView is not repeated; true
     * afterwards, so every later resume refreshes.
     */
    private boolean isUpdate;

    /**
     * Shows the loading page again and re-requests page 1.
     */
    private OnRetryListener mOnRetryListener = new OnRetryListener() {
        @Override
        public void onRetry() {
            showExceptionPage(mOnRetryListener, LoadingState.STATE_LOADING);
            getCoupon(1);
        }
    };


    @Override
    public int getContentId() {
        return R.layout.activity_select_my_privilege;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // The fragment must be created with an arguments bundle; a missing "status" key gives
        // null, which getCoupon treats as no status filter.
        status = getArguments().getString("status");
        storeName = getArguments().getString("storeName");
        System.out.println("status:" + status);
        // The host must be a BusinessCouponActivity, or this cast throws.
        storeId = ((BusinessCouponActivity) getActivity()).getStoreId();
        // Turns on the footer so scrolling to the end calls onLoadMore.
        lv.setPullLoadEnable(true);
        lv.setXListViewListener(this);
        lv.setOnItemClickListener(this);
        showExceptionPage(mOnRetryListener, LoadingState.STATE_LOADING);
        initData();
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    private void initData() {
        getCoupon(1);
    }

    /**
     * The parameter shadows the field: inside the callback, page is the page this request asked
     * for, while AllFragment.this.page is the field.
     */
    private void getCoupon(int page) {
        Map<String, String> map1 = new HashMap<>();
        map1.put("cur_page", page + "");
        // Pages hold 20 coupons each.
        map1.put("limit", "20");
        // Only "0" to "3" are forwarded as a status filter; any other value, such as "5", or an
        // empty one sends no status key.
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "0":
                    map1.put("status", "0");
                    break;
                case "1":
                    map1.put("status", "1");
                    break;
                case "2":
                    map1.put("status", "2");
                    break;
                case "3":
                    map1.put("status", "3");
                    break;
            }
        }
        // Without a store id no request is sent: only the toast (store does not exist) is shown
        // and the list and page state are left unchanged.
        if (!TextUtils.isEmpty(storeId)) {
            map1.put("store_id", storeId);
        } else {
            ToastUtils.showShort(getActivity(), "门店不存在");
            return;
        }

        // The same parameter map feeds both Sign.headerMap, which builds the request headers, and
        // the request parameters.
        ContactModel.getInstance().getBusinessCoupon(Sign.headerMap(map1), map1,
                new ApiCallBack<List<CouponBean>>() {

                    @Override
                    public void onSucc(List<CouponBean> t) {
                        // A null list is ignored entirely.
                        if (t == null)
                            return;
                        // An empty first result shows the empty page with a no-coupons message and
                        // keeps isFirst true, so a retry is still handled as a first load.
                        if (isFirst && t.size() <= 0) {
                            showExceptionPage(mOnRetryListener, LoadingState.STATE_EMPTY, "暂无优惠券");
                            return;
                        }
                        // A page-1 result after the first load is a refresh and replaces the list;
                        // on the first load the list is still empty, so nothing is cleared.
                        if (page == 1 && !isFirst) {
                            couponList.clear();
                            lv.stopRefresh();
                        } else if (page > 1 && t.size() > 0) {
                            lv.stopLoadMore();
                        } else if (page > 1 && t.size() <= 0) {
                            lv.noMore();
                            return;
                        }
                        // Reached by the first load, by a refresh and by a non-empty load-more
                        // page, each appending to the shared list.
                        couponList.addAll(t);
                        setAdapter();
                        if (isFirst) {
                            isFirst = false;
                        }
                    }

                    @Override
                    public void onFail() {
                        // Before anything has been shown, the error page with retry replaces the
                        // list; later, a failed load-more rolls back the page field and a failed
                        // refresh just stops the spinner.
                        if (isFirst) {
                            showExceptionPage(mOnRetryListener, LoadingState.STATE_ERROR);
                        } else if (page > 1) {
                            AllFragment.this.page--;
                            lv.stopLoadMore();
                        } else {
                            lv.stopRefresh();
                        }
                    }

                    @Override
                    public void onMessage(int code, String message) {
                        if (isFirst) {
                            showExceptionPage(mOnRetryListener, LoadingState.STATE_ERROR);
                        } else if (page > 1) {
                            AllFragment.this.page--;
                            lv.stopLoadMore();
                        } else {
                            lv.stopRefresh();
                        }
                    }
                });
    }

    /**
     * Creates the adapter once over couponList and later only notifies it; either way the content
     * page replaces any loading, empty or error page.
     */
    private void setAdapter() {
        if (myCouponAdapter == null) {
            myCouponAdapter = new BusinessCouponAdapter(getActivity(), couponList, storeId, storeName);
            lv.setAdapter(myCouponAdapter);
        } else {
            myCouponAdapter.notifyDataSetChanged();
        }
        showContentPage();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: bindView loads page 1, the first onResume only sets isUpdate, and returning
        // from the web view later triggers onRefresh.
        if (isUpdate) {
            onRefresh();
        }
        isUpdate = true;
    }

    @Override
    public void onRefresh() {
        // Paging starts over, so the next load-more asks for page 2
        page = 1;
        getCoupon(1);
    }

    @Override
    public void onLoadMore() {
        page++;
        getCoupon(page);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions count header views, so they are subtracted to index couponList; with one
        // header, position 1 maps to coupon 0.
        CouponBean coupon = couponList.get(position - lv.getHeaderViewsCount());
        if (!TextUtils.isEmpty(coupon.getCoupon_edit_url())) {
            Intent intent = new Intent(getActivity(), MainWebViewActivity.class);
            intent.putExtra("WqbUrl", coupon.getCoupon_edit_url());
            // When the web view returns, onResume refreshes the list because isUpdate is already
            // true.
            startActivityForResult(intent, BC_REQUESTCODE);
        }
    }

    private static final int BC_REQUESTCODE = 1011;
}
