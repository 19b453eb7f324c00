/*
 * Binds BindAlipayActivity's name, cardNumber and submit fields to their views by resource id,
 * throwing when a view is missing. unbind sets the same three fields back to null.
 */
package net.calrolix.playticketbar.calrolix.ocean.activity;

import android.view.View;

public class BindAlipayActivity$$ViewBinder<T extends net.calrolix.playticketbar.calrolix.ocean.activity.BindAlipayActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, net.calrolix.playticketbar.R.id.name, "field 'name'");
    target.name = finder.castView(view, net.calrolix.playticketbar.R.id.name, "field 'name'");
    view = finder.findRequiredView(source, net.calrolix.playticketbar.R.id.cardNumber, "field 'cardNumber'");
    target.cardNumber = finder.castView(view, net.calrolix.playticketbar.R.id.cardNumber, "field 'cardNumber'");
    view = finder.findRequiredView(source, net.calrolix.playticketbar.R.id.submit, "field 'submit'");
    target.submit = finder.castView(view, net.calrolix.playticketbar.R.id.submit, "field 'submit'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.cardNumber = null;
    target.submit = null;
  }
}
