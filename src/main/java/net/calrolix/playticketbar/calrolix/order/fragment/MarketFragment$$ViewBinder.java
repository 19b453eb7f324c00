/*
 * Connects the market fragment's view fields to its inflated layout. bind looks up each of eight
 * views by resource id in source and casts it into the matching field of target. unbind clears the
 * same eight fields so the fragment stops holding those views. bind must run before the fragment
 * touches any of these fields.
 */
package net.calrolix.playticketbar.calrolix.order.fragment;

import android.view.View;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

public class MarketFragment$$ViewBinder<T extends net.calrolix.playticketbar.calrolix.order.fragment.MarketFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView takes a field description for its error text, so a layout without this id
    // fails here instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.refrsh_ll, "field 'refrshLl'");
    target.refrshLl = finder.castView(view, R.id.refrsh_ll, "field 'refrshLl'");
    view = finder.findRequiredView(source, R.id.tv_order_all, "field 'tv_order_all'");
    target.tv_order_all = finder.castView(view, R.id.tv_order_all, "field 'tv_order_all'");
    view = finder.findRequiredView(source, R.id.tv_pingtai, "field 'tv_pingtai'");
    target.tv_pingtai = finder.castView(view, R.id.tv_pingtai, "field 'tv_pingtai'");
    view = finder.findRequiredView(source, R.id.tv_xianjin, "field 'tv_xianjin'");
    target.tv_xianjin = finder.castView(view, R.id.tv_xianjin, "field 'tv_xianjin'");
    view = finder.findRequiredView(source, R.id.tv_feidan, "field 'tv_feidan'");
    target.tv_feidan = finder.castView(view, R.id.tv_feidan, "field 'tv_feidan'");
    view = finder.findRequiredView(source, R.id.tv_daihuo, "field 'tv_daihuo'");
    target.tv_daihuo = finder.castView(view, R.id.tv_daihuo, "field 'tv_daihuo'");
    view = finder.findRequiredView(source, R.id.tv_empty_car, "field 'tv_empty_car'");
    target.tv_empty_car = finder.castView(view, R.id.tv_empty_car, "field 'tv_empty_car'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, in the same order, so the detached views can be released.
    target.lv = null;
    target.refrshLl = null;
    target.tv_order_all = null;
    target.tv_pingtai = null;
    target.tv_xianjin = null;
    target.tv_feidan = null;
    target.tv_daihuo = null;
    target.tv_empty_car = null;
  }
}
