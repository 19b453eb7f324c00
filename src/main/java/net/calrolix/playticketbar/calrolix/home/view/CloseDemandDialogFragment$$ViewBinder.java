/*
 * Wires CloseDemandDialogFragment to its layout: bind fills select_other and rt_other_closeReason
 * from required views and routes clicks on the cancel button, the commit button and
 * rb_demand_close_five to target.onClick. unbind clears only the two fields, and the click
 * listeners stay on their views.
 */
package net.calrolix.playticketbar.calrolix.home.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.calrolix.playticketbar.R;

public class CloseDemandDialogFragment$$ViewBinder<T extends CloseDemandDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not found in the source, naming the field in the
    // message.
    view = finder.findRequiredView(source, R.id.select_other, "field 'select_other'");
    target.select_other = finder.castView(view, R.id.select_other, "field 'select_other'");
    view = finder.findRequiredView(source, R.id.rt_other_closeReason, "field 'rt_other_closeReason'");
    target.rt_other_closeReason = finder.castView(view, R.id.rt_other_closeReason, "field 'rt_other_closeReason'");
    // DebouncingOnClickListener drops clicks that arrive after an accepted click and before it
    // re-enables itself on the next main-thread pass, so a fast double tap reaches onClick once.
    view = finder.findRequiredView(source, R.id.btn_closedenamd_cancle, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_closedenamd_commit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_demand_close_five, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.select_other = null;
    target.rt_other_closeReason = null;
  }
}
