/*
 * Binds the add-friend activity's list view field from the layout by resource id, casting it to
 * ListView, and sets the field back to null on unbind.
 */
package net.calrolix.playticketbar.calrolix.contact.view;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

public class AddFriendsActivity$$ViewBinder<T extends net.calrolix.playticketbar.calrolix.contact.view.AddFriendsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.addfriend_lv, "field 'mAddfriendLv'");
    target.mAddfriendLv = (ListView) finder.castView(view, R.id.addfriend_lv, "field 'mAddfriendLv'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the reference lets the view be released once the activity is unbound.
    target.mAddfriendLv = null;
  }
}
