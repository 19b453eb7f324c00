/*
 * Binds OrderMatchFragment's seven view fields from its inflated layout and clears them again.
 * bind looks up each view by id in the source and casts it to the field's declared type. unbind
 * sets the same seven fields back to null.
 */
package net.calrolix.playticketbar.calrolix.order.fragment;

import android.view.View;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

public class OrderMatchFragment$$ViewBinder<T extends OrderMatchFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.refrsh_ll, "field 'refrshLl'");
    target.refrshLl = finder.castView(view, R.id.refrsh_ll, "field 'refrshLl'");
    view = finder.findRequiredView(source, R.id.tv_release_order, "field 'tv_release_order'");
    target.tv_release_order = finder.castView(view, R.id.tv_release_order, "field 'tv_release_order'");
    view = finder.findRequiredView(source, R.id.tv_order_screen, "field 'tv_order_screen'");
    target.tv_order_screen = finder.castView(view, R.id.tv_order_screen, "field 'tv_order_screen'");
    view = finder.findRequiredView(source, R.id.tv_release_empty_car, "field 'tv_release_empty_car'");
    target.tv_release_empty_car = finder.castView(view, R.id.tv_release_empty_car, "field 'tv_release_empty_car'");
    view = finder.findRequiredView(source, R.id.lv_left, "field 'lv_left'");
    target.lv_left = finder.castView(view, R.id.lv_left, "field 'lv_left'");
    view = finder.findRequiredView(source, R.id.refrsh_left, "field 'refrsh_left'");
    target.refrsh_left = finder.castView(view, R.id.refrsh_left, "field 'refrsh_left'");
  }

  @Override
  public void unbind(T target) {
    target.lv = null;
    target.refrshLl = null;
    target.tv_release_order = null;
    target.tv_order_screen = null;
    target.tv_release_empty_car = null;
    target.lv_left = null;
    target.refrsh_left = null;
  }
}
