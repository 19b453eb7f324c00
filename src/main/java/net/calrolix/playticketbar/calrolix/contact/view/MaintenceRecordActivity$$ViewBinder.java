/*
 * Wires MaintenceRecordActivity's views. bind finds the record list and the pull-to-refresh layout
 * by id, casts each one into the activity's field and fails if either is missing. unbind nulls
 * both fields.
 */
package net.calrolix.playticketbar.calrolix.contact.view;

import android.view.View;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

// Generated code from Butter Knife. Do not modify!
public class MaintenceRecordActivity$$ViewBinder<T extends net.calrolix.playticketbar.calrolix.contact.view.MaintenceRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.callerListView, "field 'callerListView'");
    target.callerListView = finder.castView(view, R.id.callerListView, "field 'callerListView'");
    // The local view variable is reused for the second lookup; only the field keeps each result.
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
  }

  @Override public void unbind(T target) {
    target.callerListView = null;
    target.refreshView = null;
  }
}
