/*
 * Connects each MyCouponAdapter.ViewHolder field to the view with its id in a coupon row, and
 * releases them again. bind looks up all seven ids with findRequiredView, which fails with the
 * quoted field description if an id is missing, and castView converts each result to the field's
 * type. unbind nulls the same seven fields so the holder no longer references the row views.
 */
package net.calrolix.playticketbar.calrolix.contact.adapter;

import android.view.View;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

public class MyCouponAdapter$ViewHolder$$ViewBinder<T extends MyCouponAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.coupon_value, "field 'couponValue'");
    target.couponValue = finder.castView(view, R.id.coupon_value, "field 'couponValue'");
    view = finder.findRequiredView(source, R.id.coupon_price, "field 'couponPrice'");
    target.couponPrice = finder.castView(view, R.id.coupon_price, "field 'couponPrice'");
    // money is a LinearLayout container, and castView yields that type here rather than a
    // TextView.
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = finder.castView(view, R.id.money, "field 'money'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.limit_money, "field 'limitMoney'");
    target.limitMoney = finder.castView(view, R.id.limit_money, "field 'limitMoney'");
    view = finder.findRequiredView(source, R.id.use_time, "field 'useTime'");
    target.useTime = finder.castView(view, R.id.use_time, "field 'useTime'");
    view = finder.findRequiredView(source, R.id.iv_select, "field 'ivSelect'");
    target.ivSelect = finder.castView(view, R.id.iv_select, "field 'ivSelect'");
  }

  @Override
  public void unbind(T target) {
    target.couponValue = null;
    target.couponPrice = null;
    target.money = null;
    target.title = null;
    target.limitMoney = null;
    target.useTime = null;
    target.ivSelect = null;
  }
}
