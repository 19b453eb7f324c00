/*
 * ButterKnife binder for AllGroupAnnouncement. bind looks up R.id.refresh_view and R.id.recycler
 * in the source, then casts them into the refrshLl and lv fields. unbind clears both fields again.
 */
package net.calrolix.playticketbar.calrolix.ocean.activity;

import android.view.View;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullToRefreshLayout;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullableRecyclerView;

public class AllGroupAnnouncement$$ViewBinder<T extends net.calrolix.playticketbar.calrolix.ocean.activity.AllGroupAnnouncement> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout has no view with this id, so the layout must contain
    // both views.
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refrshLl'");
    target.refrshLl = (PullToRefreshLayout) finder.castView(view, R.id.refresh_view, "field 'refrshLl'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'lv'");
    target.lv = (PullableRecyclerView) finder.castView(view, R.id.recycler, "field 'lv'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to views that are no longer shown.
    target.refrshLl = null;
    target.lv = null;
  }
}
