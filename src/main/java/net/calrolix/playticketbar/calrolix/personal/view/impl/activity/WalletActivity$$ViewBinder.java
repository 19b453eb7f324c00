/*
 * Binds WalletActivity's layout to its fields and click handler through ButterKnife's Finder. bind
 * looks up four views and three clickable views by id. unbind clears the four view fields but
 * leaves the click listeners in place.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.calrolix.playticketbar.R;

public class WalletActivity$$ViewBinder<T extends WalletActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, so each of these ids must
    // exist in activity_wallet.
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");//绑定textView
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");//绑定ListView
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");//绑定RefreshView
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");//绑定scrollView
    view = finder.findRequiredView(source, R.id.paymentOnclick, "method 'onClick'");
    // All three clickable views share the activity's single onClick, which tells them apart by
    // view id. The debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {//绑定监听
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.wanQuanOnclick, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {//绑定监听
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.bankOnclick, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {//绑定监听
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Only the four field references are released here; the listeners set in bind stay attached to
   * their views.
   */
  @Override public void unbind(T target) {
    target.textView = null;//解绑
    target.listView = null;//解绑
    target.refreshView = null;//解绑
    target.scrollView = null;//解绑
  }
}
