/*
 * Connects VerifyPhoneBank to its layout. bind finds each required view by id and stores the code
 * input, the two link texts and the phone label in the target's fields. The listeners on doNotGet,
 * addAuthCode and submit all forward to the same onClick(View), which switches on the view id;
 * submit gets a listener but no field. unbind nulls exactly the four fields that bind set, so the
 * two methods must be kept in step when a binding changes.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity.bankcard;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.calrolix.playticketbar.R;

// Generated code from Butter Knife. Do not modify!
public class VerifyPhoneBank$$ViewBinder<T extends net.calrolix.playticketbar.calrolix.personal.view.impl.activity.bankcard.VerifyPhoneBank> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from the inflated
    // layout, so each of these ids must exist in it.
    view = finder.findRequiredView(source, R.id.wq_authcode, "field 'wqAuthcode'");
    target.wqAuthcode = finder.castView(view, R.id.wq_authcode, "field 'wqAuthcode'");
    view = finder.findRequiredView(source, R.id.doNotGet, "field 'doNotGet' and method 'onClick'");
    target.doNotGet = finder.castView(view, R.id.doNotGet, "field 'doNotGet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.addAuthCode, "field 'addAuthCode' and method 'onClick'");
    target.addAuthCode = finder.castView(view, R.id.addAuthCode, "field 'addAuthCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.phone, "field 'phoneShow'");
    target.phoneShow = finder.castView(view, R.id.phone, "field 'phoneShow'");
    view = finder.findRequiredView(source, R.id.submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.wqAuthcode = null;
    target.doNotGet = null;
    target.addAuthCode = null;
    target.phoneShow = null;
  }
}
