/*
 * Binds the target's phone text view and its s1 and s2 layouts by id. Clicks on s1 and s2 go to
 * target.onClick through debouncing listeners that drop rapid repeat clicks. unbind sets all three
 * fields back to null.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.calrolix.playticketbar.R;

public class Account_SecurityActivity$$ViewBinder<T extends Account_SecurityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    // The description string names both the field and the click method, so a missing view reports
    // which binding it broke.
    view = finder.findRequiredView(source, R.id.s1, "field 's1' and method 'onClick'");
    target.s1 = finder.castView(view, R.id.s1, "field 's1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.s2, "field 's2' and method 'onClick'");
    target.s2 = finder.castView(view, R.id.s2, "field 's2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.phone = null;
    target.s1 = null;
    target.s2 = null;
  }
}
