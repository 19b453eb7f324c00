/*
 * Connects the identity-check screen's six widgets to the activity fields. bind looks each one up
 * by id in the given source and casts it to the field's type, and unbind clears the same six
 * fields again.
 */
package net.calrolix.playticketbar.calrolix.personal.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

public class ValidateIdentityActivity$$ViewBinder<T extends ValidateIdentityActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the layout lacks this id,
        // so every id bound below must exist in the source's layout.
        view = (View) finder.findRequiredView(source, R.id.addAuthCode, "field 'addAuthCode'");
    target.addAuthCode = finder.castView(view, R.id.addAuthCode, "field 'addAuthCode'");
    view = (View) finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = (View) finder.findRequiredView(source, R.id.submit, "field 'submit'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    view = (View) finder.findRequiredView(source, R.id.wq_authcode, "field 'wq_authcode'");
    target.wq_authcode = finder.castView(view, R.id.wq_authcode, "field 'wq_authcode'");
    view = (View) finder.findRequiredView(source, R.id.et_shenfenzheng, "field 'et_shenfenzheng'");
    target.et_shenfenzheng = finder.castView(view, R.id.et_shenfenzheng, "field 'et_shenfenzheng'");
    view = (View) finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the references lets the views be released once the activity is done with them,
        // and any field access after this point sees null.
        target.addAuthCode = null;
        target.et_phone = null;
        target.submit = null;
        target.wq_authcode = null;
        target.et_shenfenzheng = null;
        target.et_name = null;
    }
}
