/*
 * Connects SearchOrderActivity's refrshLl and lv fields to the views with ids refresh_view and
 * recycler, casting each one to its field's type. Both fields are set back to null on unbind.
 */
package net.calrolix.playticketbar.calrolix.find.view;

import android.view.View;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullToRefreshLayout;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullableRecyclerView;

public class SearchOrderActivity$$ViewBinder<T extends net.calrolix.playticketbar.calrolix.find.view.SearchOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both views are required, so a layout without either id makes bind fail with the quoted field
    // name.
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refrshLl'");
    target.refrshLl = finder.castView(view, R.id.refresh_view, "field 'refrshLl'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'lv'");
    target.lv = finder.castView(view, R.id.recycler, "field 'lv'");
  }

  @Override
  public void unbind(T target) {
    target.refrshLl = null;
    target.lv = null;
  }
}
