/*
 * Copies the four views that OrderActivity marks with @Bind out of the inflated layout into its
 * fields, and sets them back to null in unbind.
 */
package net.calrolix.playticketbar.calrolix.order;

import android.view.View;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

public class OrderActivity$$ViewBinder<T extends OrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with an exception naming the quoted field if its id is missing, so the
    // layout must hold all four ids.
    view = finder.findRequiredView(source, R.id.vp_order, "field 'vp_order'");
    target.vp_order = finder.castView(view, R.id.vp_order, "field 'vp_order'");
    view = finder.findRequiredView(source, R.id.tv_order_order, "field 'tv_order_order'");
    target.tv_order_order = finder.castView(view, R.id.tv_order_order, "field 'tv_order_order'");
    view = finder.findRequiredView(source, R.id.tv_order_market, "field 'tv_order_market'");
    target.tv_order_market = finder.castView(view, R.id.tv_order_market, "field 'tv_order_market'");
    view = finder.findRequiredView(source, R.id.tv_order_match, "field 'tv_order_match'");
    target.tv_order_match = finder.castView(view, R.id.tv_order_match, "field 'tv_order_match'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views once it is unbound.
    target.vp_order = null;
    target.tv_order_order = null;
    target.tv_order_market = null;
    target.tv_order_match = null;
  }
}
