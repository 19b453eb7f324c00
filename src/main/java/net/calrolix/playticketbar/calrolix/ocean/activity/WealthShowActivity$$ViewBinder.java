/*
 * Looks up each of the activity's nine views by resource id in the source, casts it to the type of
 * the matching field and assigns it; unbind sets the same nine fields back to null. bind has to
 * run before the activity reads any of these fields, and after unbind every one of them is null
 * again.
 */
package net.calrolix.playticketbar.calrolix.ocean.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.refresh_load.ObservableScrollView;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullToRefreshLayout;
import net.calrolix.playticketbar.calrolix.base.utils.MyListView;

/**
 * The type parameter is bounded by WealthShowActivity so the binder can assign that class's
 * package-visible fields directly.
 */
public class WealthShowActivity$$ViewBinder<T extends net.calrolix.playticketbar.calrolix.ocean.activity.WealthShowActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error Butter Knife raises when the id is absent from
    // the inflated layout; castView uses the same text if the view has the wrong type.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (MyListView) finder.castView(view, R.id.listView, "field 'listView'");
    // The field refrshLl is bound to the view with id refresh_view, so the field name and the id
    // differ here.
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refrshLl'");
    target.refrshLl = (PullToRefreshLayout) finder.castView(view, R.id.refresh_view, "field 'refrshLl'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = (ObservableScrollView) finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.tv_all_money, "field 'tv_all_money'");
    target.tv_all_money = (TextView) finder.castView(view, R.id.tv_all_money, "field 'tv_all_money'");
    view = finder.findRequiredView(source, R.id.tv_userful_money, "field 'tv_userful_money'");
    target.tv_userful_money = (TextView) finder.castView(view, R.id.tv_userful_money, "field 'tv_userful_money'");
    view = finder.findRequiredView(source, R.id.tv_frozen_money, "field 'tv_frozen_money'");
    target.tv_frozen_money = (TextView) finder.castView(view, R.id.tv_frozen_money, "field 'tv_frozen_money'");
    view = finder.findRequiredView(source, R.id.im_show_list, "field 'im_show_list'");
    target.im_show_list = (ImageView) finder.castView(view, R.id.im_show_list, "field 'im_show_list'");
    view = finder.findRequiredView(source, R.id.im_show_money, "field 'im_show_money'");
    target.im_show_money = (ImageView) finder.castView(view, R.id.im_show_money, "field 'im_show_money'");
    view = finder.findRequiredView(source, R.id.tv_list_name, "field 'tv_list_name'");
    target.tv_list_name = (TextView) finder.castView(view, R.id.tv_list_name, "field 'tv_list_name'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field set in bind, so the activity stops holding references to views from the
    // torn-down layout.
    target.listView = null;
    target.refrshLl = null;
    target.scrollView = null;
    target.tv_all_money = null;
    target.tv_userful_money = null;
    target.tv_frozen_money = null;
    target.im_show_list = null;
    target.im_show_money = null;
    target.tv_list_name = null;
  }
}
