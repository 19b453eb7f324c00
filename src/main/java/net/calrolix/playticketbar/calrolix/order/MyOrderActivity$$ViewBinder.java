/*
 * Copies the three views that MyOrderActivity marks with @Bind out of the inflated layout into its
 * fields, and sets them back to null in unbind.
 */
package net.calrolix.playticketbar.calrolix.order;

import android.view.View;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

public class MyOrderActivity$$ViewBinder<T extends MyOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the quoted field if the id is absent, and
    // castView converts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_order_order, "field 'tv_order_order'");
    target.tv_order_order = finder.castView(view, R.id.tv_order_order, "field 'tv_order_order'");
    view = finder.findRequiredView(source, R.id.tv_order_user, "field 'tv_order_user'");
    target.tv_order_user = finder.castView(view, R.id.tv_order_user, "field 'tv_order_user'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  @Override
  public void unbind(T target) {
    target.tv_order_order = null;
    target.tv_order_user = null;
    target.viewpager = null;
  }
}
