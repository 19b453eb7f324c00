/*
 * Looks up the three views behind MyDemandActivity's @Bind fields in the given source, casts each
 * to its field's type and assigns it to the target. unbind clears the same fields.
 * findRequiredView takes a field description, which ButterKnife puts in the exception it throws
 * when the id is missing from the layout.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import android.view.View;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullToRefreshLayout;
import net.calrolix.playticketbar.calrolix.base.utils.MyListView;

@SuppressWarnings("all")
public class MyDemandActivity$$ViewBinder<T extends MyDemandActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The refresh layout has to be found here as well, because MyDemandActivity attaches its
    // refresh and load-more listener to it.
    view = finder.findRequiredView(source, R.id.myDemand_refresh_view, "field 'refreshView'");
    target.refreshView = (PullToRefreshLayout) finder.castView(view, R.id.myDemand_refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.listview_myDemand, "field 'mRecycleView'");
    target.mRecycleView = (MyListView) finder.castView(view, R.id.listview_myDemand, "field 'mRecycleView'");
    view = finder.findRequiredView(source, R.id.listview_myDemand_end, "field 'mEndRecycleView'");
    target.mEndRecycleView = (MyListView) finder.castView(view, R.id.listview_myDemand_end, "field 'mEndRecycleView'");
  }

  @Override
  public void unbind(T target) {
    // These are the same three fields that bind sets, so after unbind the activity no longer holds
    // references to these views.
    target.refreshView = null;
    target.mRecycleView = null;
    target.mEndRecycleView = null;
  }
}
