/*
 * Fills the eight view fields of a ContactAdapter1.ViewHolder from a row view and clears them
 * again. bind is reached through ButterKnife.bind in the holder's constructor and looks up each id
 * with findRequiredView, so a layout lacking one fails there, naming the quoted field in the
 * error. castView casts each result to its field's type. contactLl is a RelativeLayout here, so
 * the contact_ll view in that layout must be one.
 */
package net.calrolix.playticketbar.calrolix.contact.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import net.calrolix.playticketbar.R;

public class ContactAdapter1$ViewHolder$$ViewBinder<T extends ContactAdapter1.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_firstle, "field 'tvFirstle'");
    target.tvFirstle = finder.castView(view, R.id.tv_firstle, "field 'tvFirstle'");
    view = finder.findRequiredView(source, R.id.ll_firstle, "field 'llfirstle'");
    target.llfirstle = finder.castView(view, R.id.ll_firstle, "field 'llfirstle'");
    view = finder.findRequiredView(source, R.id.fre_contact_icon, "field 'freContactIcon'");
    target.freContactIcon = finder.castView(view, R.id.fre_contact_icon, "field 'freContactIcon'");
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'tvContact'");
    target.tvContact = finder.castView(view, R.id.tv_contact, "field 'tvContact'");
    view = finder.findRequiredView(source, R.id.tv_contact_dec, "field 'tvContactDec'");
    target.tvContactDec = finder.castView(view, R.id.tv_contact_dec, "field 'tvContactDec'");
    view = finder.findRequiredView(source, R.id.iv_contact_vip, "field 'ivContactVip'");
    target.ivContactVip = finder.castView(view, R.id.iv_contact_vip, "field 'ivContactVip'");
    view = finder.findRequiredView(source, R.id.xian, "field 'xian'");
    // xian is kept as a plain View and needs no cast.
    target.xian = view;
    view = finder.findRequiredView(source, R.id.contact_ll, "field 'contactLl'");
    target.contactLl = finder.castView(view, R.id.contact_ll, "field 'contactLl'");
  }

  /**
   * Sets each of the eight fields back to null, releasing the row's views.
   */
  @Override public void unbind(T target) {
    target.tvFirstle = null;
    target.llfirstle = null;
    target.freContactIcon = null;
    target.tvContact = null;
    target.tvContactDec = null;
    target.ivContactVip = null;
    target.xian = null;
    target.contactLl = null;
  }
}
