/*
 * Binds YearAuthenticationPay's views. bind looks up the amount text and the pay-method list by id
 * and casts them into the target's fields. It also puts a debounced click listener on the recharge
 * button that forwards to target.onClick. unbind clears the two fields.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity.bankcard;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.utils.MyListView;

public class YearAuthenticationPay$$ViewBinder<T extends YearAuthenticationPay> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.moneyInto, "field 'moneyInto'");
    target.moneyInto = finder.castView(view, R.id.moneyInto, "field 'moneyInto'");
    view = finder.findRequiredView(source, R.id.selePay, "field 'selePay'");
    target.selePay = finder.castView(view, R.id.selePay, "field 'selePay'");
    // The recharge view is only looked up to attach its listener and is never stored on the
    // target, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.recharge, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.moneyInto = null;
    target.selePay = null;
  }
}
