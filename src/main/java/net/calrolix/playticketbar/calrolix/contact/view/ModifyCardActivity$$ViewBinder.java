package net.calrolix.playticketbar.calrolix.contact.view;

import android.view.View;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.widget.ClearEditText;

/**
 * Fills and clears the annotated view fields of ModifyCardActivity by their view ids.
 */
public class ModifyCardActivity$$ViewBinder<T extends ModifyCardActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.frecoBig = finder.castView((View) finder.findRequiredView(source, R.ViewIds.freco_big, "field 'frecoBig'"), R.ViewIds.freco_big, "field 'frecoBig'");
        target.name = finder.castView((View) finder.findRequiredView(source, R.ViewIds.name, "field 'name'"), R.ViewIds.name, "field 'name'");
        target.duty = finder.castView((View) finder.findRequiredView(source, R.ViewIds.duty, "field 'duty'"), R.ViewIds.duty, "field 'duty'");
        target.company = finder.castView((View) finder.findRequiredView(source, R.ViewIds.company, "field 'company'"), R.ViewIds.company, "field 'company'");
        target.phone = finder.castView((View) finder.findRequiredView(source, R.ViewIds.phone, "field 'phone'"), R.ViewIds.phone, "field 'phone'");
        target.phone2 = finder.castView((View) finder.findRequiredView(source, R.ViewIds.phone2, "field 'phone2'"), R.ViewIds.phone2, "field 'phone2'");
        target.tel1 = finder.castView((View) finder.findRequiredView(source, R.ViewIds.tel1, "field 'tel1'"), R.ViewIds.tel1, "field 'tel1'");
        target.tel2 = finder.castView((View) finder.findRequiredView(source, R.ViewIds.tel2, "field 'tel2'"), R.ViewIds.tel2, "field 'tel2'");
        target.fax = finder.castView((View) finder.findRequiredView(source, R.ViewIds.fax, "field 'fax'"), R.ViewIds.fax, "field 'fax'");
        target.address = finder.castView((View) finder.findRequiredView(source, R.ViewIds.address, "field 'address'"), R.ViewIds.address, "field 'address'");
        target.email1 = finder.castView((View) finder.findRequiredView(source, R.ViewIds.email1, "field 'email1'"), R.ViewIds.email1, "field 'email1'");
        target.website = finder.castView((View) finder.findRequiredView(source, R.ViewIds.website, "field 'website'"), R.ViewIds.website, "field 'website'");
    }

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
