/*
 * Wires Imager_Show's viewPager field to the view with id viewPager when bind runs, and clears it
 * in unbind. findRequiredView fails the bind with an error naming the field if the layout lacks
 * that view.
 */
package net.calrolix.playticketbar.calrolix.personal.view.showimg;

import android.view.View;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

public class Imager_Show$$ViewBinder<T extends Imager_Show> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
  }
}
