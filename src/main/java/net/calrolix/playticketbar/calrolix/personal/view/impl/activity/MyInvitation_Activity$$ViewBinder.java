/*
 * Looks up the four views behind MyInvitation_Activity's @Bind fields, casts each to its declared
 * type and assigns it to the target. unbind sets those fields back to null. findRequiredView is
 * given a field description, which ButterKnife uses in the exception it throws when a required id
 * is not in the layout.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullToRefreshLayout;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullableListView;

@SuppressWarnings("all")
public class MyInvitation_Activity$$ViewBinder<T extends MyInvitation_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // titleText and textLeft are the header texts that getData fills; callerListView and
    // refresh_view hold the paged invitation list.
    view = finder.findRequiredView(source, R.id.titleText, "field 'titleText'");
    target.titleText = (TextView) finder.castView(view, R.id.titleText, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.textLeft, "field 'textLeft'");
    target.textLeft = (TextView) finder.castView(view, R.id.textLeft, "field 'textLeft'");
    view = finder.findRequiredView(source, R.id.callerListView, "field 'callerListView'");
    target.callerListView = (PullableListView) finder.castView(view, R.id.callerListView, "field 'callerListView'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = (PullToRefreshLayout) finder.castView(view, R.id.refresh_view, "field 'refreshView'");
  }

  @Override
  public void unbind(T target) {
    // This clears exactly the four fields that bind assigned, so the activity keeps no view
    // references after unbind.
    target.titleText = null;
    target.textLeft = null;
    target.callerListView = null;
    target.refreshView = null;
  }
}
