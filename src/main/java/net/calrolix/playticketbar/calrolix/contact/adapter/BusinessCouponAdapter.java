/*
 * Lists CouponBean rows in the item_choosefav layout and prefixes each coupon title with storeName
 * when storeName is not null. The layout is inflated, and the select icon hidden, only for a new
 * view. Every text field is written again on each call, so a recycled row never keeps text from
 * the coupon it showed before.
 */
package net.calrolix.playticketbar.calrolix.contact.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.contact.bean.CouponBean;

/**
 * The coupons of one store (storeId, shown under storeName): title, value, sale price, minimum
 * spend and validity. Rows are not selectable, so the check box stays hidden.
 */
public class BusinessCouponAdapter extends BaseAdapter {
    private Context context;
    private List<CouponBean> couponList;
    private String storeId;
    private String storeName;

    public BusinessCouponAdapter(Context context, List<CouponBean> couponList, String storeId, String storeName) {
        this.context = context;
        this.couponList = couponList;
        this.storeId = storeId;
        this.storeName = storeName;
    }

    @Override
    public int getCount() {
        // couponList must not be null. It is read live, so after the list changes,
        // notifyDataSetChanged shows the new rows.
        return couponList.size();
    }

    @Override
    public Object getItem(int i) {
        return couponList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = View.inflate(context, R.layout.item_choosefav, null);
            // Hiding the icon once is enough, because nothing here shows it again and recycled
            // views keep it hidden.
            view.findViewById(R.id.iv_select).setVisibility(View.GONE);
        }
        // Example: storeName "Tea" and title "10 off" give "Tea 10 off"; a null storeName shows
        // only "10 off". The start and end times are joined with " - ".
        CouponBean couponBean = couponList.get(i);
        ((TextView) view.findViewById(R.id.title)).setText(storeName == null ? couponBean.getTitle() : storeName + " " + couponBean.getTitle());
        ((TextView) view.findViewById(R.id.coupon_value)).setText(couponBean.getCoupon_value());
        ((TextView) view.findViewById(R.id.coupon_price)).setText("售价￥" + couponBean.getCoupon_price());
        ((TextView) view.findViewById(R.id.limit_money)).setText("满" + couponBean.getLimit_money() + "元可用");
        ((TextView) view.findViewById(R.id.use_time)).setText(couponBean.getStart_time() + " - " + couponBean.getEnd_time());
        return view;
    }
}
