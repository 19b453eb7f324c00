/*
 * Connects MyCallerActivity's two @Bind fields to views in its layout. bind looks up each required
 * view by resource id, casts it to the field's type and assigns it, and unbind clears both fields.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import android.view.View;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullToRefreshLayout;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullableListView;

public class MyCallerActivity$$ViewBinder<T extends MyCallerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is used in the error raised when the layout has no view with this id.
    view = (View) finder.findRequiredView(source, R.id.callerListView, "field 'callerListView'");
    target.callerListView = (PullableListView) finder.castView(view, R.id.callerListView, "field 'callerListView'");
    view = (View) finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = (PullToRefreshLayout) finder.castView(view, R.id.refresh_view, "field 'refreshView'");
  }

  @Override
  public void unbind(T target) {
    // Setting the fields to null drops the activity's references to its views.
    target.callerListView = null;
    target.refreshView = null;
  }
}
