/*
 * Binds the payment-password screen's views. bind looks up each required view by id in source,
 * casts it to the target field's type and assigns it, and wires the submit button to the
 * activity's onClick. unbind clears the same six fields so the activity stops holding the views.
 * The quoted descriptions only label the field in the error raised when a required view is
 * missing.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity.bankcard;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.calrolix.playticketbar.R;

public class PaymentCode_Activity$$ViewBinder<T extends PaymentCode_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textleft, "field 'textleft'");
    target.textleft = finder.castView(view, R.id.textleft, "field 'textleft'");
    view = finder.findRequiredView(source, R.id.textcenter, "field 'textcenter'");
    target.textcenter = finder.castView(view, R.id.textcenter, "field 'textcenter'");
    view = finder.findRequiredView(source, R.id.payedit, "field 'payedit'");
    target.payedit = finder.castView(view, R.id.payedit, "field 'payedit'");
    view = finder.findRequiredView(source, R.id.keyboadd, "field 'keyboadd'");
    target.keyboadd = finder.castView(view, R.id.keyboadd, "field 'keyboadd'");
    view = finder.findRequiredView(source, R.id.subitm, "field 'subitm' and method 'onClick'");
    target.subitm = finder.castView(view, R.id.subitm, "field 'subitm'");
    // The debouncing listener drops rapid repeat clicks, so one tap on the submit button runs
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.activity_ayment_code, "field 'activityAymentCode'");
    target.activityAymentCode = finder.castView(view, R.id.activity_ayment_code, "field 'activityAymentCode'");
  }

  /**
   * Clears exactly the fields that bind assigned; the click listener set on the submit view is
   * left in place.
   */
  @Override public void unbind(T target) {
    target.textleft = null;
    target.textcenter = null;
    target.payedit = null;
    target.keyboadd = null;
    target.subitm = null;
    target.activityAymentCode = null;
  }
}
