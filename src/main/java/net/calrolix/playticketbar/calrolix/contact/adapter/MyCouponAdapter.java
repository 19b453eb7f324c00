/*
 * Shows one coupon row per CouponBean: title, value, price, minimum spend, validity range, and a
 * checkbox reflecting isSelected. getView inflates item_choosefav only when no recycled view is
 * given. It keeps the ButterKnife-bound ViewHolder in the tag and rewrites each text and the check
 * state from the bean at that position.
 */
package net.calrolix.playticketbar.calrolix.contact.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.contact.bean.CouponBean;

public class MyCouponAdapter extends BaseAdapter {
    private Context context;
    private List<CouponBean> couponBeanList;
    public MyCouponAdapter(Context context, List<CouponBean> couponBeanList){
        this.context = context;
        this.couponBeanList = couponBeanList;
    }
    @Override
    public int getCount() {
        return couponBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        return couponBeanList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the row id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null){
            view = View.inflate(context, R.layout.item_choosefav,null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) view.getTag();

        }
        CouponBean couponBean = couponBeanList.get(i);
        // Null entries still count in getCount and still get a row, but none of that row's views
        // are written.
        if (couponBean !=null){
            viewHolder.title.setText(couponBean.getTitle());
            viewHolder.couponValue.setText(couponBean.getCoupon_value());
            // Price and minimum spend are joined to fixed label text with no formatting. For
            // example, a limit_money of 100 becomes 满100元可用.
            viewHolder.couponPrice.setText("售价￥"+couponBean.getCoupon_price());
            viewHolder.limitMoney.setText("满"+couponBean.getLimit_money()+"元可用");
            // Start and end times are joined exactly as the bean returns them, with " - " between
            // them.
            viewHolder.useTime.setText(couponBean.getStart_time() +" - "+couponBean.getEnd_time());
            // Both branches set the state because a recycled row's checkbox keeps its previous
            // check.
            if (couponBean.isSelected()) {
                viewHolder.ivSelect.setChecked(true);
            } else {
                viewHolder.ivSelect.setChecked(false);
            }
        }
        return view;
    }
    static class ViewHolder {
        @Bind(R.id.coupon_value)
        TextView couponValue;
        @Bind(R.id.coupon_price)
        TextView couponPrice;
        @Bind(R.id.money)
        LinearLayout money;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.limit_money)
        TextView limitMoney;
        @Bind(R.id.use_time)
        TextView useTime;
        @Bind(R.id.iv_select)
        AppCompatCheckBox ivSelect;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
