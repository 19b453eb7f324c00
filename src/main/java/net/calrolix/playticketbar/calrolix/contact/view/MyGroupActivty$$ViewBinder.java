/*
 * ButterKnife binder for MyGroupActivty. Bind finds each required list view by id in the source,
 * casts it into its field on the activity, and fails with the quoted field description if the view
 * is absent.
 */
package net.calrolix.playticketbar.calrolix.contact.view;

import android.view.View;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

public class MyGroupActivty$$ViewBinder<T extends net.calrolix.playticketbar.calrolix.contact.view.MyGroupActivty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_managergroup, "field 'mLvManagergroup'");
    target.mLvManagergroup = finder.castView(view, R.id.lv_managergroup, "field 'mLvManagergroup'");
    view = finder.findRequiredView(source, R.id.lv_addgroup, "field 'mLvAddgroup'");
    target.mLvAddgroup = finder.castView(view, R.id.lv_addgroup, "field 'mLvAddgroup'");
  }

  /**
   * Sets both fields back to null so the activity stops holding the views once unbound.
   */
  @Override public void unbind(T target) {
    target.mLvManagergroup = null;
    target.mLvAddgroup = null;
  }
}
