/*
 * Looks up the customer list view and its letter index bar in the given source by resource id,
 * casts each to its field type, and nulls both fields on unbind.
 */
package net.calrolix.playticketbar.calrolix.contact.view;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.widget.QuickIndexBar;

public class AllCustFragment$$ViewBinder<T extends net.calrolix.playticketbar.calrolix.contact.view.AllCustFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.all_lv, "field 'mAllLv'");
    target.mAllLv = (ListView) finder.castView(view, R.id.all_lv, "field 'mAllLv'");
    // Both views are required: a missing id makes findRequiredView throw, so the layout must hold
    // both all_lv and qib.
    view = finder.findRequiredView(source, R.id.qib, "field 'mQib'");
    target.mQib = (QuickIndexBar) finder.castView(view, R.id.qib, "field 'mQib'");
  }

  @Override
  public void unbind(T target) {
    target.mAllLv = null;
    target.mQib = null;
  }
}
