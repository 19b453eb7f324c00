/*
 * Attaches an EventApplyListActivity's sign-up list and its pull-to-refresh layout to the
 * activity's fields by id, casting each found view to the field's type. unbind clears both fields.
 * No click listeners are attached here.
 */
package net.calrolix.playticketbar.calrolix.home.view;

import android.view.View;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

public class EventApplyListActivity$$ViewBinder<T extends EventApplyListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.find_eventApply_list, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, R.id.find_eventApply_list, "field 'mRecycleView'");
    view = finder.findRequiredView(source, R.id.find_eventApply_refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.find_eventApply_refresh_view, "field 'refreshView'");
  }

  /**
   * Clears exactly the two fields set in bind, so the activity stops referencing those views.
   */
  @Override
  public void unbind(T target) {
    target.mRecycleView = null;
    target.refreshView = null;
  }
}
