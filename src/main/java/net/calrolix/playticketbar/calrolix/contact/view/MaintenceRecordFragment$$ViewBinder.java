/*
 * Wires MaintenceRecordFragment's single view. bind looks up the pull list by id, casts it into
 * callerListView and fails if it is missing. unbind nulls the field so the fragment stops
 * referencing the view.
 */
package net.calrolix.playticketbar.calrolix.contact.view;

import android.view.View;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

// Generated code from Butter Knife. Do not modify!
public class MaintenceRecordFragment$$ViewBinder<T extends net.calrolix.playticketbar.calrolix.contact.view.MaintenceRecordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.callerListView, "field 'callerListView'");
    target.callerListView = finder.castView(view, R.id.callerListView, "field 'callerListView'");
  }

  @Override public void unbind(T target) {
    target.callerListView = null;
  }
}
