/*
 * Fills the nine view fields of a ContactAdapter.ViewHolder from a contact row and clears them
 * again. The holder's constructor calls ButterKnife.bind, which reaches bind, and each id is
 * looked up with findRequiredView. A row layout missing any id, including iv_selected2, fails at
 * that point with the quoted field name in the error. castView then casts each found view to its
 * field's type, for example LinearLayout for contactLl and llfirstle, and unbind sets every field
 * back to null.
 */
package net.calrolix.playticketbar.calrolix.contact.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import net.calrolix.playticketbar.R;

public class ContactAdapter$ViewHolder$$ViewBinder<T extends ContactAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_firstle, "field 'tvFirstle'");
    target.tvFirstle = finder.castView(view, R.id.tv_firstle, "field 'tvFirstle'");
    view = finder.findRequiredView(source, R.id.fre_contact_icon, "field 'freContactIcon'");
    target.freContactIcon = finder.castView(view, R.id.fre_contact_icon, "field 'freContactIcon'");
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'tvContact'");
    target.tvContact = finder.castView(view, R.id.tv_contact, "field 'tvContact'");
    view = finder.findRequiredView(source, R.id.tv_contact_dec, "field 'tvContactDec'");
    target.tvContactDec = finder.castView(view, R.id.tv_contact_dec, "field 'tvContactDec'");
    view = finder.findRequiredView(source, R.id.iv_contact_vip, "field 'ivContactVip'");
    target.ivContactVip = finder.castView(view, R.id.iv_contact_vip, "field 'ivContactVip'");
    view = finder.findRequiredView(source, R.id.contact_ll, "field 'contactLl'");
    target.contactLl = finder.castView(view, R.id.contact_ll, "field 'contactLl'");
    view = finder.findRequiredView(source, R.id.xian, "field 'xian'");
    // xian is a plain View field, so no cast is needed.
    target.xian = view;
    view = finder.findRequiredView(source, R.id.ll_firstle, "field 'llfirstle'");
    target.llfirstle = finder.castView(view, R.id.ll_firstle, "field 'llfirstle'");
    view = finder.findRequiredView(source, R.id.iv_selected2, "field 'selected'");
    target.selected = finder.castView(view, R.id.iv_selected2, "field 'selected'");
  }

  /**
   * Nulls each of the nine references, so the holder no longer keeps the row's views.
   */
  @Override public void unbind(T target) {
    target.tvFirstle = null;
    target.freContactIcon = null;
    target.tvContact = null;
    target.tvContactDec = null;
    target.ivContactVip = null;
    target.contactLl = null;
    target.xian = null;
    target.llfirstle = null;
    target.selected = null;
  }
}
