/*
 * Binds the currency screen's views into the activity's fields and routes clicks on the withdraw
 * and recharge buttons to the activity's single onClick handler, which tells the two apart by view
 * id. unbind clears every field that bind set.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullToRefreshLayout;
import net.calrolix.playticketbar.calrolix.base.utils.MyListView;

public class Wq_CurrencyActivity$$ViewBinder<T extends Wq_CurrencyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so each bound view must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.moneyNumber, "field 'moneyNumber'");
    target.moneyNumber = finder.castView(view, R.id.moneyNumber, "field 'moneyNumber'");
    view = finder.findRequiredView(source, R.id.withdraw, "field 'withdraw' and method 'onClick'");
    target.withdraw = finder.castView(view, R.id.withdraw, "field 'withdraw'");
    // DebouncingOnClickListener lets rapid repeat taps through only once before forwarding to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.recharge, "field 'recharge' and method 'onClick'");
    target.recharge = finder.castView(view, R.id.recharge, "field 'recharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to the views it no longer shows.
    target.moneyNumber = null;
    target.withdraw = null;
    target.recharge = null;
    target.listView = null;
    target.refreshView = null;
  }
}
