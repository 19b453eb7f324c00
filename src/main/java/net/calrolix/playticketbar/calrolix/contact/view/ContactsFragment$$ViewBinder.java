/*
 * ButterKnife binder for ContactsFragment: bind looks up the view with id contacts_vp in source as
 * a required view, casts it to ViewPager and stores it in contacts_vp, and unbind sets that field
 * back to null.
 */
package net.calrolix.playticketbar.calrolix.contact.view;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

public class ContactsFragment$$ViewBinder<T extends ContactsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.contacts_vp = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.contacts_vp, "field 'contacts_vp'"), R.id.contacts_vp, "field 'contacts_vp'");
  }

  @Override public void unbind(T target) {
    target.contacts_vp = null;
  }
}
