/*
 * Shows the user's coupons in a paged, pull-to-refresh list with at most one row checked.
 * Confirming either returns that coupon to the caller or, when a city code was passed in, asks the
 * server to grant it for that city. bindView reads the extras and starts the first load. getCoupon
 * merges each page of 20 into couponList and checks the kept coupon again by id. isFirst decides
 * whether an empty or failed answer fills the screen or only ends a list spinner.
 */
package net.calrolix.playticketbar.calrolix.store.search.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.inter.OnRetryListener;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.refresh_load.listview.ListView_refresh_load;
import net.calrolix.playticketbar.calrolix.base.sign.Sign;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.contact.adapter.MyCouponAdapter;
import net.calrolix.playticketbar.calrolix.contact.bean.CouponBean;
import net.calrolix.playticketbar.calrolix.contact.model.impl.ContactModel;

/* 选择我的优惠*/
public class Select_My_Privilege_Activity extends BaseActivity implements ListView_refresh_load.IXListViewListener, AdapterView.OnItemClickListener, View.OnClickListener {
    /**
     * Result code set along with the chosen coupon under the "coupon" extra; the grant path
     * finishes without setting any result.
     */
    public static final int RESULTCODE_MYCOUPON=1001;
    @Bind(R.id.iv_select2)
    AppCompatCheckBox ivSelect2;
    @Bind(R.id.rl_nouse)
    RelativeLayout rlNouse;
    @Bind(R.id.lv)
    ListView_refresh_load lv;
    private List<CouponBean> couponList = new ArrayList<>();
    /**
     * Last page asked for by refresh or load-more; onLoadMore pre-increments it and
     * finishFailedLoad steps it back when that page fails.
     */
    private int page = 1;//页码
    /**
     * True until the first page with matching coupons is shown; while true, an empty or failed
     * answer shows a full-screen page with retry instead of ending a list spinner.
     */
    private boolean isFirst = true;
    private MyCouponAdapter myCouponAdapter;
    /**
     * Starts as the coupon the caller passed in, then becomes the last tapped row, or null once that
     * row is cleared. It is only sent back while pos is not -1.
     */
    private CouponBean couponBean;
    /**
     * When non-empty, only coupons priced exactly "0.00" are listed, and confirming grants the
     * coupon instead of returning it.
     */
    private String citycode;
    @Override
    public int getContentId() {
        return R.layout.activity_select_my_privilege;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        TitleManager.showDefaultTitleRight(this, "我的优惠券", "确定");
        showExceptionPage(mOnRetryListener, LoadingState.STATE_LOADING);
        citycode=getIntent().getStringExtra("citycode");
        System.out.println("citycode2:"+citycode);
        couponBean= (CouponBean) getIntent().getSerializableExtra("coupon");
        mRootView.findViewById(R.id.txt_right).setOnClickListener(this);
        lv.setPullLoadEnable(true);
        lv.setOnItemClickListener(this);
        lv.setXListViewListener(this);
        initData();
    }

    private  OnRetryListener mOnRetryListener = new OnRetryListener() {
        @Override
        public void onRetry() {
            // This listener is only attached to exception pages, which appear only while isFirst
            // is still true, so page 1 is again handled as the first load.
            showExceptionPage(mOnRetryListener, LoadingState.STATE_LOADING);
            getCoupon(1);
        }
    };
    private void initData() {
        getCoupon(1);
    }
    /**
     * The page parameter shadows the field, so the callbacks below see the page number that was
     * requested, not the field's current value.
     */
    private void getCoupon(final int page){
        Map<String, String> map = new HashMap<>();
        map.put("cur_page", page + "");
        // Page size is fixed at 20; the load-more end checks below test the raw server list, not
        // the price-filtered one.
        map.put("limit", "20");
        ContactModel.getInstance().getCouponList(Sign.headerMap(map), map, new ApiCallBack<List<CouponBean>>() {
            @Override
            public void onSucc(List<CouponBean> data) {
                if(data!=null) {
                    List<CouponBean> beans=new ArrayList<>();
                    if(!TextUtils.isEmpty(citycode)) {
                        for (CouponBean bean : data) {
                            // Exact string match: a price sent as "0" or "0.0" is dropped.
                            if (bean.getCoupon_price().equals("0.00")){//可免费发放的优惠券
                                beans.add(bean);
                            }
                        }
                    }else {
                        beans.addAll(data);
                    }
                    // isFirst stays true here, so a later refresh or retry is still handled as a
                    // first load.
                    if (isFirst && beans.size() <= 0) {
                        showExceptionPage(mOnRetryListener, LoadingState.STATE_EMPTY,"暂无优惠券");
                        return;
                    }
                    // A refresh replaces the list and forgets the selected index; couponBean is
                    // kept, so the id match below can check the same coupon again if it is still
                    // listed.
                    if (page == 1 && !isFirst) {
                        couponList.clear();
                        pos = -1;
                        lv.stopRefresh();
                    } else if (page > 1 && data.size() > 0) {
                        lv.stopLoadMore();
                    } else if (page > 1 && data.size() <= 0) {
                        lv.noMore();
                        return;
                    }
                    couponList.addAll(beans);
                    // Marks the first row whose id equals the kept coupon's id. Example: coupon id
                    // 7 arriving on page 2 at list index 25 gives pos 25.
                    if(couponBean!=null) {
                        for (int i = 0; i < couponList.size(); i++) {
                            if (couponList.get(i).getCoupon_id().equals(couponBean.getCoupon_id())) {
                                couponList.get(i).setSelected(true);
                                pos = i;
                                break;
                            }
                        }
                    }
                    setAdapter();
                    if (isFirst) {
                        isFirst = false;
                    }
                }
            }
            @Override
            public void onFail() {
                if (isFirst) {
                    showExceptionPage(mOnRetryListener, LoadingState.STATE_ERROR);
                } else {
                    // Here page is the requested page, so a failed refresh and a failed load-more
                    // each end their own spinner.
                    finishFailedLoad(page);
                }
            }

            @Override
            public void onMessage(int code, String message) {
                if (isFirst) {
                    showExceptionPage(mOnRetryListener, LoadingState.STATE_ERROR);
                } else {
                    finishFailedLoad(page);
                }
            }
        });
    }

    private void setAdapter() {
        // The adapter is built once from couponList; later pages and refreshes change that same
        // list in place and then only notify.
        if(myCouponAdapter==null) {
            myCouponAdapter = new MyCouponAdapter(this, couponList);
            lv.setAdapter(myCouponAdapter);
        }else {
            myCouponAdapter.notifyDataSetChanged();
        }
        showContentPage();
    }
    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        page = 1;
        getCoupon(1);
    }

    /**
     * 加载
     */
    @Override
    public void onLoadMore() {
        // Pre-increment: with page 1 shown, the first load-more requests page 2 and leaves the
        // field at 2.
        getCoupon(++page);
    }

    private void finishFailedLoad(int failedPage) {
        if (failedPage == 1) {
            lv.stopRefresh();
        } else {
            lv.stopLoadMore();
            // Steps the counter back only if no later request has moved it. Example: page 3 fails
            // while the field is still 3, so it becomes 2 and the next load-more asks for page 3
            // again.
            if (page == failedPage) {
                page--;
            }
        }
    }
    /**
     * Index in couponList of the one checked row, or -1 when none is checked; confirming requires
     * it to be set.
     */
    private int pos=-1;
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter position counts list headers, so they are subtracted; with one header,
        // tapping position 3 picks couponList index 2.
        couponBean =couponList.get(position-lv.getHeaderViewsCount());
        if(couponBean.isSelected()){
            couponBean.setSelected(false);
            couponBean=null;
            pos=-1;
        }else{
            // Unchecks the previous row first, so at most one coupon is selected at a time.
            if(pos!=-1){
                couponList.get(pos).setSelected(false);
            }
            couponBean.setSelected(true);
            pos=position-lv.getHeaderViewsCount();
        }
        myCouponAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        Intent i=new Intent();
        if(v.getId()==R.id.txt_right){
            if(pos==-1){
                ToastUtils.showShort(this,"请选择优惠券");
                return;
            }
            if(!TextUtils.isEmpty(citycode)) {
                grantCoupon();
                return;
            }
            i.putExtra("coupon", couponBean);
            setResult(RESULTCODE_MYCOUPON,i);
            finish();
        }
    }

    /**
     * 发放优惠券
     */
    private void grantCoupon(){
        // Every callback below dismisses this loading dialog; only a successful grant closes the
        // screen.
        LoadManager.showLoad(this,"正在发放优惠券...");
        Map<String, String> map = new HashMap<>();
        map.put("cityCode", citycode);
        map.put("couponId", couponBean.getCoupon_id());
        ContactModel.getInstance().grantcoupon(Sign.headerMap(map), map,
                new ApiCallBack<String>() {
                    @Override
                    public void onSucc(String data) {
                        ToastUtils.showShort(Select_My_Privilege_Activity.this,"发放成功！");
                        LoadManager.dismissLoad();
                        finish();
                    }
                    @Override
                    public void onFail() {
                        ToastUtils.showShort(Select_My_Privilege_Activity.this,"发放失败！");
                        LoadManager.dismissLoad();
                    }
                    @Override
                    public void onMessage(int code, String message) {
                        ToastUtils.showShort(Select_My_Privilege_Activity.this,message);
                        LoadManager.dismissLoad();
                    }
                });
    }
}
