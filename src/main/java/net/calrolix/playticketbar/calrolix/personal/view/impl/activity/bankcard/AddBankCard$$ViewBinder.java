/*
 * ButterKnife binder that finds the required bankList view in the source, casts it into
 * AddBankCard's bankList field, and sets that field back to null on unbind.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity.bankcard;

import android.view.View;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

public class AddBankCard$$ViewBinder<T extends AddBankCard> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the layout has no R.id.bankList view, findRequiredView fails with the given description.
    view = finder.findRequiredView(source, R.id.bankList, "field 'bankList'");
    target.bankList = finder.castView(view, R.id.bankList, "field 'bankList'");
  }

  @Override
  public void unbind(T target) {
    target.bankList = null;
  }
}
