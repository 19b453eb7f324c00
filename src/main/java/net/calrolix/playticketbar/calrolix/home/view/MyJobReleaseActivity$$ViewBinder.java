/*
 * Binds MyJobReleaseActivity's views. bind looks up the refresh layout and the recycler by id with
 * findRequiredView, which fails with the quoted field name if a view is missing. It then casts
 * each view into the target's field.
 */
package net.calrolix.playticketbar.calrolix.home.view;

import android.view.View;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullToRefreshLayout;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullableRecyclerView;

public class MyJobReleaseActivity$$ViewBinder<T extends MyJobReleaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refrshLl'");
    target.refrshLl = (PullToRefreshLayout) finder.castView(view, R.id.refresh_view, "field 'refrshLl'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'lv'");
    target.lv = (PullableRecyclerView) finder.castView(view, R.id.recycler, "field 'lv'");
  }

  @Override
  public void unbind(T target) {
    // Clears both references so the target no longer holds its views after unbinding.
    target.refrshLl = null;
    target.lv = null;
  }
}
