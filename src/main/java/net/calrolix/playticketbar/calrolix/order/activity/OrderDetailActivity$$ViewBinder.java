/*
 * Binds the five action labels of the order detail layout to the same-named package-private fields
 * of OrderDetailActivity, and clears them again. bind looks up each id with findRequiredView,
 * which fails with an exception naming the field when the id is missing from source. castView then
 * stores each view as the field's TextView type. unbind nulls the same five fields.
 */
package net.calrolix.playticketbar.calrolix.order.activity;

import android.view.View;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_jiedan, "field 'tv_jiedan'");
    target.tv_jiedan = finder.castView(view, R.id.tv_jiedan, "field 'tv_jiedan'");
    view = finder.findRequiredView(source, R.id.tv_daoru, "field 'tv_daoru'");
    target.tv_daoru = finder.castView(view, R.id.tv_daoru, "field 'tv_daoru'");
    view = finder.findRequiredView(source, R.id.tv_jujue, "field 'tv_jujue'");
    target.tv_jujue = finder.castView(view, R.id.tv_jujue, "field 'tv_jujue'");
    view = finder.findRequiredView(source, R.id.tv_hulue, "field 'tv_hulue'");
    target.tv_hulue = finder.castView(view, R.id.tv_hulue, "field 'tv_hulue'");
    view = finder.findRequiredView(source, R.id.tv_chexiao, "field 'tv_chexiao'");
    target.tv_chexiao = finder.castView(view, R.id.tv_chexiao, "field 'tv_chexiao'");
  }

  /**
   * After this call the activity's fields are null, so its click code must not run again until
   * bind has run.
   */
  @Override public void unbind(T target) {
    target.tv_jiedan = null;
    target.tv_daoru = null;
    target.tv_jujue = null;
    target.tv_hulue = null;
    target.tv_chexiao = null;
  }
}
