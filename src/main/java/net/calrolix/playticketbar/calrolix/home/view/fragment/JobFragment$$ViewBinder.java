/*
 * Binds JobFragment's lv and refrshLl fields to the views with matching ids in source, and clears
 * both in unbind. JobFragment's onDestroyView reaches unbind through ButterKnife.unbind.
 */
package net.calrolix.playticketbar.calrolix.home.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullToRefreshLayout;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullableRecyclerView;

public class JobFragment$$ViewBinder<T extends JobFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so a layout
    // that lacks either view cannot bind.
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.refrsh_ll, "field 'refrshLl'");
    target.refrshLl = finder.castView(view, R.id.refrsh_ll, "field 'refrshLl'");
  }

  @Override
  public void unbind(T target) {
    target.lv = null;
    target.refrshLl = null;
  }
}
