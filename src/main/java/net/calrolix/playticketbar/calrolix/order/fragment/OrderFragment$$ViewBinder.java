/*
 * Binds OrderFragment's viewpager field to the R.id.viewpager view, cast to NoScrollViewPager, and
 * sets it back to null in unbind; initView uses the field, so binding has to come first.
 */
package net.calrolix.playticketbar.calrolix.order.fragment;

import android.view.View;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.ocean.NoScrollViewPager;

public class OrderFragment$$ViewBinder<T extends OrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  @Override
  public void unbind(T target) {
    target.viewpager = null;
  }
}
