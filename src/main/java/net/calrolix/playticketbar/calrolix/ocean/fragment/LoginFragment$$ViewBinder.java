/*
 * Binds the eight views a LoginFragment declares and releases them again. bind finds each id under
 * the source through the finder and casts it to the field's type before assigning. unbind clears
 * the same fields, so the fragment keeps no view references after teardown. Each quoted
 * description names the field in any error the finder raises for that id.
 */
package net.calrolix.playticketbar.calrolix.ocean.fragment;

import android.view.View;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

/**
 * Typed on T so that a subclass of LoginFragment can reuse the same binding code for the inherited
 * fields.
 */
public class LoginFragment$$ViewBinder<T extends net.calrolix.playticketbar.calrolix.ocean.fragment.LoginFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, since each found view is assigned to its
    // field straight away.
    View view;
    // findRequiredView does not return null for an absent id, so each field is either set or
    // binding stops at that id.
    view = finder.findRequiredView(source, R.id.wq_user, "field 'wq_user'");
    target.wq_user = finder.castView(view, R.id.wq_user, "field 'wq_user'");
    view = finder.findRequiredView(source, R.id.wq_pass, "field 'wq_pass'");
    target.wq_pass = finder.castView(view, R.id.wq_pass, "field 'wq_pass'");
    view = finder.findRequiredView(source, R.id.passwordshow, "field 'passwordshow'");
    target.passwordshow = finder.castView(view, R.id.passwordshow, "field 'passwordshow'");
    view = finder.findRequiredView(source, R.id.tv_immediateregester, "field 'tv_immediateregester'");
    target.tv_immediateregester = finder.castView(view, R.id.tv_immediateregester, "field 'tv_immediateregester'");
    view = finder.findRequiredView(source, R.id.tv_forgetpsd, "field 'tv_forgetpsd'");
    target.tv_forgetpsd = finder.castView(view, R.id.tv_forgetpsd, "field 'tv_forgetpsd'");
    view = finder.findRequiredView(source, R.id.submit, "field 'submit'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    view = finder.findRequiredView(source, R.id.clear_user, "field 'clear_user'");
    target.clear_user = finder.castView(view, R.id.clear_user, "field 'clear_user'");
    view = finder.findRequiredView(source, R.id.iv_wechat_login, "field 'iv_wechat_login'");
    target.iv_wechat_login = finder.castView(view, R.id.iv_wechat_login, "field 'iv_wechat_login'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same eight fields that bind sets, in the same order, so the two lists must change
    // together.
    target.wq_user = null;
    target.wq_pass = null;
    target.passwordshow = null;
    target.tv_immediateregester = null;
    target.tv_forgetpsd = null;
    target.submit = null;
    target.clear_user = null;
    target.iv_wechat_login = null;
  }
}
