/*
 * ButterKnife binder that finds the new-friend list view by id, casts it into NewFriendActivity's
 * field, and fails with the quoted field description if it is absent. Unbind sets the field back
 * to null.
 */
package net.calrolix.playticketbar.calrolix.contact.view;

import android.view.View;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

public class NewFriendActivity$$ViewBinder<T extends net.calrolix.playticketbar.calrolix.contact.view.NewFriendActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.newfriend_lv, "field 'newfriendLv'");
    target.newfriendLv = finder.castView(view, R.id.newfriend_lv, "field 'newfriendLv'");
  }

  @Override public void unbind(T target) {
    target.newfriendLv = null;
  }
}
