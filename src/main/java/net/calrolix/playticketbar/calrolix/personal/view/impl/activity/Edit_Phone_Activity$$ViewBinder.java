/*
 * Puts the edit-phone screen's four views into the activity's fields, looking each one up by id
 * and casting it. Clicks on the auth-code view and the confirm view both go to the activity's
 * single onClick, which tells them apart by view id. unbind clears the same four fields so the
 * activity stops holding the views.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.calrolix.playticketbar.R;

public class Edit_Phone_Activity$$ViewBinder<T extends Edit_Phone_Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the layout lacks this id, and the quoted text names the field
        // in that error.
        view = finder.findRequiredView(source, R.id.wq_phone, "field 'wqPhone'");
        target.wqPhone = finder.castView(view, R.id.wq_phone, "field 'wqPhone'");
        view = finder.findRequiredView(source, R.id.wq_authcode, "field 'wqAuthcode'");
        target.wqAuthcode = finder.castView(view, R.id.wq_authcode, "field 'wqAuthcode'");
        view = finder.findRequiredView(source, R.id.addAuthCode, "field 'addAuthCode' and method 'onClick'");
        target.addAuthCode = finder.castView(view, R.id.addAuthCode, "field 'addAuthCode'");
        // The debouncing listener ignores a second tap that lands before the first has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.registerOK, "field 'registerOK' and method 'onClick'");
        target.registerOK = finder.castView(view, R.id.registerOK, "field 'registerOK'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.wqPhone = null;
        target.wqAuthcode = null;
        target.addAuthCode = null;
        target.registerOK = null;
    }
}
