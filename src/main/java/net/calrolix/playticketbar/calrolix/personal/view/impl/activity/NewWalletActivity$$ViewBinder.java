/*
 * Implements the ButterKnife view binder for NewWalletActivity, copying views from the inflated
 * layout into the activity's package-visible fields. bind looks up each view by resource id in the
 * given source and casts it to the field's type. unbind sets the same nine fields back to null.
 * NewWalletActivity.bindView dereferences these fields, so bind has to run before it.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import android.view.View;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

public class NewWalletActivity$$ViewBinder<T extends net.calrolix.playticketbar.calrolix.personal.view.impl.activity.NewWalletActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is required: if an id is absent from the source, ButterKnife raises an error that
    // carries the quoted field description, and the fields after it stay unassigned.
    view = finder.findRequiredView(source, R.id.tv_wealth, "field 'tv_wealth'");
    target.tv_wealth = finder.castView(view, R.id.tv_wealth, "field 'tv_wealth'");
    view = finder.findRequiredView(source, R.id.im_zhenyan, "field 'im_zhenyan'");
    target.im_zhenyan = finder.castView(view, R.id.im_zhenyan, "field 'im_zhenyan'");
    view = finder.findRequiredView(source, R.id.tv_chongzhi, "field 'tv_chongzhi'");
    target.tv_chongzhi = finder.castView(view, R.id.tv_chongzhi, "field 'tv_chongzhi'");
    view = finder.findRequiredView(source, R.id.tv_tixian, "field 'tv_tixian'");
    target.tv_tixian = finder.castView(view, R.id.tv_tixian, "field 'tv_tixian'");
    view = finder.findRequiredView(source, R.id.ll_zhangdanmingxi, "field 'll_zhangdanmingxi'");
    target.ll_zhangdanmingxi = finder.castView(view, R.id.ll_zhangdanmingxi, "field 'll_zhangdanmingxi'");
    view = finder.findRequiredView(source, R.id.ll_yinhangka, "field 'll_yinhangka'");
    target.ll_yinhangka = finder.castView(view, R.id.ll_yinhangka, "field 'll_yinhangka'");
    view = finder.findRequiredView(source, R.id.ll_pengyou, "field 'll_pengyou'");
    target.ll_pengyou = finder.castView(view, R.id.ll_pengyou, "field 'll_pengyou'");
    view = finder.findRequiredView(source, R.id.ll_ninenine, "field 'll_ninenine'");
    target.ll_ninenine = finder.castView(view, R.id.ll_ninenine, "field 'll_ninenine'");
    view = finder.findRequiredView(source, R.id.ll_zichangaikuan, "field 'll_zichangaikuan'");
    target.ll_zichangaikuan = finder.castView(view, R.id.ll_zichangaikuan, "field 'll_zichangaikuan'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, so the activity stops pointing at views from a layout that
    // is being torn down; the fields must not be used after this call.
    target.tv_wealth = null;
    target.im_zhenyan = null;
    target.tv_chongzhi = null;
    target.tv_tixian = null;
    target.ll_zhangdanmingxi = null;
    target.ll_yinhangka = null;
    target.ll_pengyou = null;
    target.ll_ninenine = null;
    target.ll_zichangaikuan = null;
  }
}
