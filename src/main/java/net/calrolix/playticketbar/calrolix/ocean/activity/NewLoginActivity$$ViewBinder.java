/*
 * Binds NewLoginActivity's pager, its two tab layouts and the two tab indicator images onto the
 * activity's fields, and clears them in unbind. Each lookup is required and cast to the field's
 * type, so a missing id or a view of another type makes bind throw. unbind nulls every field bind
 * set, so the activity stops holding the views.
 */
package net.calrolix.playticketbar.calrolix.ocean.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

public class NewLoginActivity$$ViewBinder<T extends NewLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_login, "field 'vp_login'");
    target.vp_login = (ViewPager) finder.castView(view, R.id.vp_login, "field 'vp_login'");
    view = finder.findRequiredView(source, R.id.rl_login, "field 'rl_login'");
    target.rl_login = (RelativeLayout) finder.castView(view, R.id.rl_login, "field 'rl_login'");
    view = finder.findRequiredView(source, R.id.rl_register, "field 'rl_register'");
    target.rl_register = (RelativeLayout) finder.castView(view, R.id.rl_register, "field 'rl_register'");
    view = finder.findRequiredView(source, R.id.iv_login, "field 'iv_login'");
    target.iv_login = (ImageView) finder.castView(view, R.id.iv_login, "field 'iv_login'");
    view = finder.findRequiredView(source, R.id.iv_register, "field 'iv_register'");
    target.iv_register = (ImageView) finder.castView(view, R.id.iv_register, "field 'iv_register'");
  }

  @Override
  public void unbind(T target) {
    target.vp_login = null;
    target.rl_login = null;
    target.rl_register = null;
    target.iv_login = null;
    target.iv_register = null;
  }
}
