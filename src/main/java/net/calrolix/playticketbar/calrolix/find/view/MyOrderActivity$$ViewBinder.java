/*
 * Connects MyOrderActivity's two annotated fields to views: bind looks up the refresh layout and
 * the recycler by id in source and casts each into its target field, and unbind sets both fields
 * back to null.
 */
package net.calrolix.playticketbar.calrolix.find.view;

import android.view.View;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullToRefreshLayout;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullableRecyclerView;

public class MyOrderActivity$$ViewBinder<T extends MyOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is not found, so the
    // layout must contain both views.
    view = (View) finder.findRequiredView(source, R.id.refresh_view, "field 'refrshLl'");
    target.refrshLl = (PullToRefreshLayout) finder.castView(view, R.id.refresh_view, "field 'refrshLl'");
    view = (View) finder.findRequiredView(source, R.id.recycler, "field 'lv'");
    target.lv = (PullableRecyclerView) finder.castView(view, R.id.recycler, "field 'lv'");
  }

  @Override
  public void unbind(T target) {
    target.refrshLl = null;
    target.lv = null;
  }
}
