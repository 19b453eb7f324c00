/*
 * Generated view binding for the card-editing screen: bind looks up each of the twelve views by
 * its id in the given source and stores it in the matching field of the target, and unbind clears
 * those same fields so the views can be released. bind must run before the target touches any of
 * these fields, and after unbind every field is null again.
 */
package net.calrolix.playticketbar.calrolix.contact.view;

import android.view.View;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.widget.ClearEditText;

public class ModifyCardActivity$$ViewBinder<T extends ModifyCardActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required, so a layout missing any of these ids, or holding one of the wrong
     * view type, stops binding with an error that names the field in its quoted description
     * string.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.frecoBig = finder.castView((View) finder.findRequiredView(source, R.id.freco_big, "field 'frecoBig'"), R.id.freco_big, "field 'frecoBig'");
        target.name = finder.castView((View) finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
        target.duty = finder.castView((View) finder.findRequiredView(source, R.id.duty, "field 'duty'"), R.id.duty, "field 'duty'");
        target.company = finder.castView((View) finder.findRequiredView(source, R.id.company, "field 'company'"), R.id.company, "field 'company'");
        target.phone = finder.castView((View) finder.findRequiredView(source, R.id.phone, "field 'phone'"), R.id.phone, "field 'phone'");
        target.phone2 = finder.castView((View) finder.findRequiredView(source, R.id.phone2, "field 'phone2'"), R.id.phone2, "field 'phone2'");
        target.tel1 = finder.castView((View) finder.findRequiredView(source, R.id.tel1, "field 'tel1'"), R.id.tel1, "field 'tel1'");
        target.tel2 = finder.castView((View) finder.findRequiredView(source, R.id.tel2, "field 'tel2'"), R.id.tel2, "field 'tel2'");
        target.fax = finder.castView((View) finder.findRequiredView(source, R.id.fax, "field 'fax'"), R.id.fax, "field 'fax'");
        target.address = finder.castView((View) finder.findRequiredView(source, R.id.address, "field 'address'"), R.id.address, "field 'address'");
        target.email1 = finder.castView((View) finder.findRequiredView(source, R.id.email1, "field 'email1'"), R.id.email1, "field 'email1'");
        target.website = finder.castView((View) finder.findRequiredView(source, R.id.website, "field 'website'"), R.id.website, "field 'website'");
    }

    /**
     * Nulls exactly the fields bind assigned, in the same order, so the target keeps no reference
     * to the old view hierarchy.
     */
    @Override
    public void unbind(T target) {
        target.frecoBig = null;
        target.name = null;
        target.duty = null;
        target.company = null;
        target.phone = null;
        target.phone2 = null;
        target.tel1 = null;
        target.tel2 = null;
        target.fax = null;
        target.address = null;
        target.email1 = null;
        target.website = null;
    }
}
