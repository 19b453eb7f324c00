/*
 * Binds the card-type screen's views. The two divider views are assigned as plain View and the two
 * lists are cast to their field type. unbind clears all four fields; no click listeners are
 * attached here, since the activity sets its own item listeners.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity.bankcard;

import android.view.View;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

public class SelectBankCardType$$ViewBinder<T extends SelectBankCardType> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line1 = view;
    view = finder.findRequiredView(source, R.id.cardType, "field 'cardType'");
    target.cardType = finder.castView(view, R.id.cardType, "field 'cardType'");
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = view;
    view = finder.findRequiredView(source, R.id.bankType, "field 'bankType'");
    target.bankType = finder.castView(view, R.id.bankType, "field 'bankType'");
  }

  @Override public void unbind(T target) {
    target.line1 = null;
    target.cardType = null;
    target.line2 = null;
    target.bankType = null;
  }
}
