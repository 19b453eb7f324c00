/*
 * Binds the password-reset activity's widgets for ButterKnife. Each view is looked up by id in the
 * source and cast into the activity's package-visible field. The code button, the submit button
 * and the visibility icon also get debouncing click listeners that forward to the activity's
 * onClick overloads. unbind nulls every field that bind assigned, so the activity stops holding
 * those widgets.
 */
package net.calrolix.playticketbar.calrolix.login.view.impl;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.calrolix.playticketbar.R;

public class ForgetPsswordActivityView$$ViewBinder<T extends ForgetPsswordActivityView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so a missing
    // widget is reported by name at bind time.
    view = finder.findRequiredView(source, R.id.wq_phone, "field 'wqPhone'");
    target.wqPhone = finder.castView(view, R.id.wq_phone, "field 'wqPhone'");
    view = finder.findRequiredView(source, R.id.wq_authcode, "field 'wqAuthcode'");
    target.wqAuthcode = finder.castView(view, R.id.wq_authcode, "field 'wqAuthcode'");
    view = finder.findRequiredView(source, R.id.addAuthCode, "field 'addAuthCode' and method 'onClick'");
    target.addAuthCode = finder.castView(view, R.id.addAuthCode, "field 'addAuthCode'");
    // DebouncingOnClickListener drops rapid repeat clicks. This button and the submit button both
    // route to onClick(View), which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.wq_passNew, "field 'wqPassNew'");
    target.wqPassNew = finder.castView(view, R.id.wq_passNew, "field 'wqPassNew'");
    view = finder.findRequiredView(source, R.id.registerOK, "field 'registerOK' and method 'onClick'");
    target.registerOK = finder.castView(view, R.id.registerOK, "field 'registerOK'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.passwordshow, "field 'passwordshow' and method 'onClick'");
    target.passwordshow = finder.castView(view, R.id.passwordshow, "field 'passwordshow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        // The visibility icon calls the no-argument onClick overload, so it never goes through the
        // id switch.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After unbind, any further use of these fields by the activity would dereference null.
    target.wqPhone = null;
    target.wqAuthcode = null;
    target.addAuthCode = null;
    target.wqPassNew = null;
    target.registerOK = null;
    target.passwordshow = null;
  }
}
