/*
 * Binds the code field of Invitation_CodeActivity. It sends clicks on next to the activity's
 * no-argument onClick, debounced so that rapid repeats are dropped. unbind clears the field.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.calrolix.playticketbar.R;

public class Invitation_CodeActivity$$ViewBinder<T extends Invitation_CodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_Code, "field 'textCode'");
    target.textCode = finder.castView(view, R.id.text_Code, "field 'textCode'");
    view = finder.findRequiredView(source, R.id.next, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.textCode = null;
  }
}
