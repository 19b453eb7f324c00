/*
 * Wires WebActivity's webView field to the view with id webView when bind runs, and clears it in
 * unbind. findRequiredView fails the bind with an error naming the field if the layout lacks that
 * view.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity.find;

import android.view.View;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

public class WebActivity$$ViewBinder<T extends WebActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.webView = null;
  }
}
