/*
 * Links WithdrawCashDetail to its layout. bind stores the bank name, amount and balance text views
 * in the target's fields, and sets a debouncing listener on the subitm view that calls the
 * no-argument onClick(). The subitm view is not kept in a field, so unbind nulls only the three
 * text views.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity.bankcard;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.calrolix.playticketbar.R;

// Generated code from Butter Knife. Do not modify!
public class WithdrawCashDetail$$ViewBinder<T extends net.calrolix.playticketbar.calrolix.personal.view.impl.activity.bankcard.WithdrawCashDetail> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bankname, "field 'bankname'");
    target.bankname = finder.castView(view, R.id.bankname, "field 'bankname'");
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = finder.castView(view, R.id.money, "field 'money'");
    view = finder.findRequiredView(source, R.id.wanquanMoney, "field 'wanquanMoney'");
    target.wanquanMoney = finder.castView(view, R.id.wanquanMoney, "field 'wanquanMoney'");
    // The description names only the method, because this view is wired for clicks and never
    // assigned to a field.
    view = finder.findRequiredView(source, R.id.subitm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.bankname = null;
    target.money = null;
    target.wanquanMoney = null;
  }
}
