package net.calrolix.playticketbar.calrolix.contact.view;

import android.view.View;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

/**
 * Fills mAllLv and mQib from the layout. findRequiredView fails when an id is absent, so both ids
 * must exist in the inflated layout.
 */
public class AddCustFragment$$ViewBinder<T extends AddCustFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.all_lv, "field 'mAllLv'");
    target.mAllLv = finder.castView(view, R.id.all_lv, "field 'mAllLv'");
    view = finder.findRequiredView(source, R.id.qib, "field 'mQib'");
    target.mQib = finder.castView(view, R.id.qib, "field 'mQib'");
  }

  /**
   * Drops the view references when the target is unbound.
   */
  @Override public void unbind(T target) {
    target.mAllLv = null;
    target.mQib = null;
  }
}
