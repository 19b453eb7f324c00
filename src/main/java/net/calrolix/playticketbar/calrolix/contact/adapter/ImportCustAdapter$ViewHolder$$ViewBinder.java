/*
 * Binds each ImportCustAdapter.ViewHolder field to the view with its id inside a contact row, and
 * clears those fields again. bind finds each id in source with findRequiredView and then casts it
 * to the field's declared type with castView. unbind sets the same six fields back to null, so the
 * holder drops its references to the row views.
 */
package net.calrolix.playticketbar.calrolix.contact.adapter;

import android.view.View;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

public class ImportCustAdapter$ViewHolder$$ViewBinder<T extends ImportCustAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not found in source, and the quoted field description
    // names the field in that failure.
    view = finder.findRequiredView(source, R.id.iv_selected1, "field 'mIvSelected'");
    target.mIvSelected = finder.castView(view, R.id.iv_selected1, "field 'mIvSelected'");
    view = finder.findRequiredView(source, R.id.fre_contact_icon, "field 'mFreContactIcon'");
    target.mFreContactIcon = finder.castView(view, R.id.fre_contact_icon, "field 'mFreContactIcon'");
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'mTvContact'");
    target.mTvContact = finder.castView(view, R.id.tv_contact, "field 'mTvContact'");
    view = finder.findRequiredView(source, R.id.tv_contact_dec, "field 'mTvContactDec'");
    target.mTvContactDec = finder.castView(view, R.id.tv_contact_dec, "field 'mTvContactDec'");
    view = finder.findRequiredView(source, R.id.iv_contact_vip, "field 'mIvContactVip'");
    target.mIvContactVip = finder.castView(view, R.id.iv_contact_vip, "field 'mIvContactVip'");
    // xian is declared as a plain View, so it is assigned directly and is not passed through
    // castView.
    view = finder.findRequiredView(source, R.id.xian, "field 'xian'");
    target.xian = view;
  }

  @Override
  public void unbind(T target) {
    target.mIvSelected = null;
    target.mFreContactIcon = null;
    target.mTvContact = null;
    target.mTvContactDec = null;
    target.mIvContactVip = null;
    target.xian = null;
  }
}
