/*
 * Connects the eight view fields of CustomerAdapter's row holder to views in a row, and releases
 * them again. bind asks the finder for each view by its id under source; the finder requires the
 * view to be present. It then casts the view to the field's declared type, and the quoted field
 * name labels the field in the finder's error messages. unbind sets the same eight fields back to
 * null, so the holder no longer refers to the row's views.
 */
package net.calrolix.playticketbar.calrolix.contact.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import net.calrolix.playticketbar.R;

public class CustomerAdapter$ViewHolder$$ViewBinder<T extends CustomerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is scratch space, reused for each lookup until the cast result is stored in the
        // target.
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_firstle, "field 'tvFirstle'");
        target.tvFirstle = finder.castView(view, R.id.tv_firstle, "field 'tvFirstle'");
        view = (View) finder.findRequiredView(source, R.id.fre_contact_icon, "field 'freContactIcon'");
        target.freContactIcon = finder.castView(view, R.id.fre_contact_icon, "field 'freContactIcon'");
        view = (View) finder.findRequiredView(source, R.id.tv_contact, "field 'tvContact'");
        target.tvContact = finder.castView(view, R.id.tv_contact, "field 'tvContact'");
        view = (View) finder.findRequiredView(source, R.id.tv_contact_dec, "field 'tvContactDec'");
        target.tvContactDec = finder.castView(view, R.id.tv_contact_dec, "field 'tvContactDec'");
        view = (View) finder.findRequiredView(source, R.id.iv_contact_vip, "field 'ivContactVip'");
        target.ivContactVip = finder.castView(view, R.id.iv_contact_vip, "field 'ivContactVip'");
        view = (View) finder.findRequiredView(source, R.id.contact_ll, "field 'contactLl'");
        target.contactLl = finder.castView(view, R.id.contact_ll, "field 'contactLl'");
        // xian is declared as a plain View, so the found view is stored without a cast.
        target.xian = (View) finder.findRequiredView(source, R.id.xian, "field 'xian'");
        view = (View) finder.findRequiredView(source, R.id.ll_firstle, "field 'llfirstle'");
        target.llfirstle = finder.castView(view, R.id.ll_firstle, "field 'llfirstle'");
    }

    /**
     * Every field that bind sets must be nulled here, so a field added to bind needs a matching
     * line here.
     */
    @Override
    public void unbind(T target) {
        target.tvFirstle = null;
        target.freContactIcon = null;
        target.tvContact = null;
        target.tvContactDec = null;
        target.ivContactVip = null;
        target.contactLl = null;
        target.xian = null;
        target.llfirstle = null;
    }
}
