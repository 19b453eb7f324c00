/*
 * Connects the transfer-search screen's phone field, submit button and tips text to the activity's
 * fields. bind finds and casts each required view by id, and unbind sets the three fields back to
 * null. No click listener is set here, because the activity installs its own in bindView.
 */
package net.calrolix.playticketbar.calrolix.store.pay.view;

import android.view.View;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

public class SearchPeopleTransfer$$ViewBinder<T extends SearchPeopleTransfer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_searchtel, "field 'et_searchtel'");
    target.et_searchtel = finder.castView(view, R.id.et_searchtel, "field 'et_searchtel'");
    view = finder.findRequiredView(source, R.id.recharge, "field 'recharge'");
    target.recharge = finder.castView(view, R.id.recharge, "field 'recharge'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'");
    target.tv_tips = finder.castView(view, R.id.tv_tips, "field 'tv_tips'");
  }

  @Override public void unbind(T target) {
    target.et_searchtel = null;
    target.recharge = null;
    target.tv_tips = null;
  }
}
