/*
 * Wires the payment-choice screen's views into the activity. bind looks up each required view by
 * id, casts it into the matching field, and gives the pay button a click listener that calls the
 * activity's onClick. unbind clears the four fields so the activity no longer holds its views.
 */
package net.calrolix.playticketbar.calrolix.store.pay.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.calrolix.playticketbar.R;

public class Pay_Choice_Way_Activity$$ViewBinder<T extends Pay_Choice_Way_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.moneyName, "field 'moneyName'");
    target.moneyName = finder.castView(view, R.id.moneyName, "field 'moneyName'");
    view = finder.findRequiredView(source, R.id.moneyInto, "field 'moneyInto'");
    target.moneyInto = finder.castView(view, R.id.moneyInto, "field 'moneyInto'");
    view = finder.findRequiredView(source, R.id.selePay, "field 'selePay'");
    target.selePay = finder.castView(view, R.id.selePay, "field 'selePay'");
    view = finder.findRequiredView(source, R.id.recharge, "field 'recharge' and method 'onClick'");
    target.recharge = finder.castView(view, R.id.recharge, "field 'recharge'");
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a double
    // tap on the pay button starts only one payment flow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.moneyName = null;
    target.moneyInto = null;
    target.selePay = null;
    target.recharge = null;
  }
}
