/*
 * ButterKnife binder for CustomerCareActivity: bind looks up the cmcare_tabl and cmcare_vp views
 * in source as required views, casts them to TabLayout and ViewPager and stores them in the
 * activity's fields.
 */
package net.calrolix.playticketbar.calrolix.contact.view;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

public class CustomerCareActivity$$ViewBinder<T extends CustomerCareActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mCmcareTabl = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.cmcare_tabl, "field 'mCmcareTabl'"), R.id.cmcare_tabl, "field 'mCmcareTabl'");
    target.mCmcareVp = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.cmcare_vp, "field 'mCmcareVp'"), R.id.cmcare_vp, "field 'mCmcareVp'");
  }

  /**
   * Clears both view fields so the activity holds no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.mCmcareTabl = null;
    target.mCmcareVp = null;
  }
}
