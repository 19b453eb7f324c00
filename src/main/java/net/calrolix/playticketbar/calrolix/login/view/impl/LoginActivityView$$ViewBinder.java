/*
 * Binds the login layout's views into the fields of a LoginActivityView and routes clicks on the
 * register, forgot-password, submit and show-password views to the target's single onClick(View).
 * bind must run before the target touches those fields, and unbind clears them again.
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

public class LoginActivityView$$ViewBinder<T extends LoginActivityView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup, so every cast and listener below applies to the view
    // fetched just before it.
    View view;
    // findRequiredView fails with an error that includes the quoted description when the id is
    // absent from source, so a layout without one of these ids fails here at bind time.
    view = finder.findRequiredView(source, R.id.wq_user, "field 'wqUser'");
    target.wqUser = finder.castView(view, R.id.wq_user, "field 'wqUser'");
    view = finder.findRequiredView(source, R.id.wq_pass, "field 'wqPass'");
    target.wqPass = finder.castView(view, R.id.wq_pass, "field 'wqPass'");
    view = finder.findRequiredView(source, R.id.registerNew, "field 'registerNew' and method 'onClick'");
    target.registerNew = finder.castView(view, R.id.registerNew, "field 'registerNew'");
    // ButterKnife's debouncing listener drops rapid repeated clicks, so a quick double tap reaches
    // onClick once; onClick tells the four views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.forgetPassword, "field 'forgetPassword' and method 'onClick'");
    target.forgetPassword = finder.castView(view, R.id.forgetPassword, "field 'forgetPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.passwordshow, "field 'passwordshow' and method 'onClick'");
    target.passwordshow = finder.castView(view, R.id.passwordshow, "field 'passwordshow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the field references are nulled; the click listeners set in bind stay attached to the
   * views.
   */
  @Override
  public void unbind(T target) {
    target.wqUser = null;
    target.wqPass = null;
    target.registerNew = null;
    target.forgetPassword = null;
    target.submit = null;
    target.passwordshow = null;
  }
}
