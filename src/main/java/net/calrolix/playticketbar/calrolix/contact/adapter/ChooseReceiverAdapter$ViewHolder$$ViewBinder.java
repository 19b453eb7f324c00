/*
 * Fills the view fields of a ChooseReceiverAdapter.ViewHolder from a row view and clears them
 * again. ButterKnife.bind(this, view) in the holder's constructor reaches bind, which looks up
 * each id in the source with findRequiredView. A row layout lacking any of the eight ids fails
 * there, with the quoted field name in the error text. castView then casts each found view to the
 * type of its field, and unbind is the reverse step that sets all eight fields back to null.
 */
package net.calrolix.playticketbar.calrolix.contact.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import net.calrolix.playticketbar.R;

public class ChooseReceiverAdapter$ViewHolder$$ViewBinder<T extends ChooseReceiverAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_selected1, "field 'mIvSelected'");
    target.mIvSelected = finder.castView(view, R.id.iv_selected1, "field 'mIvSelected'");
    view = finder.findRequiredView(source, R.id.fre_contact_icon, "field 'mFreContactIcon'");
    target.mFreContactIcon = finder.castView(view, R.id.fre_contact_icon, "field 'mFreContactIcon'");
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'mTvContact'");
    target.mTvContact = finder.castView(view, R.id.tv_contact, "field 'mTvContact'");
    view = finder.findRequiredView(source, R.id.tv_contact_dec, "field 'mTvContactDec'");
    target.mTvContactDec = finder.castView(view, R.id.tv_contact_dec, "field 'mTvContactDec'");
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'mTvBirthday'");
    target.mTvBirthday = finder.castView(view, R.id.tv_birthday, "field 'mTvBirthday'");
    view = finder.findRequiredView(source, R.id.iv_contact_vip, "field 'mIvContactVip'");
    target.mIvContactVip = finder.castView(view, R.id.iv_contact_vip, "field 'mIvContactVip'");
    view = finder.findRequiredView(source, R.id.iv_cake, "field 'mIvCake'");
    target.mIvCake = finder.castView(view, R.id.iv_cake, "field 'mIvCake'");
    // xian is declared as a plain View, so the found view is stored without castView.
    view = finder.findRequiredView(source, R.id.xian, "field 'xian'");
    target.xian = view;
  }

  @Override public void unbind(T target) {
    target.mIvSelected = null;
    target.mFreContactIcon = null;
    target.mTvContact = null;
    target.mTvContactDec = null;
    target.mTvBirthday = null;
    target.mIvContactVip = null;
    target.mIvCake = null;
    target.xian = null;
  }
}
