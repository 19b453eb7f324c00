/*
 * Looks up AddBankCardOne's views by id, assigns four of them to the activity's fields, and routes
 * taps on the submit and mes views to its single onClick, which then tells them apart by view id.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity.bankcard;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.calrolix.playticketbar.R;

public class AddBankCardOne$$ViewBinder<T extends AddBankCardOne> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted description if the id is absent from the layout, so a
    // renamed id shows up at bind time rather than as a later null field.
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.cardNumber, "field 'cardNumber'");
    target.cardNumber = finder.castView(view, R.id.cardNumber, "field 'cardNumber'");
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    // The debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_about, "field 'tv_about'");
    target.tv_about = finder.castView(view, R.id.tv_about, "field 'tv_about'");
    // mes gets only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.mes, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.cardNumber = null;
    target.submit = null;
    target.tv_about = null;
  }
}
