/*
 * Wires LoginActivity's view fields to the views in its inflated layout, so that the activity's
 * code can use them once binding has run. bind resolves each of the nineteen ids through the
 * Finder and writes the result straight into the matching field on the target. unbind sets those
 * same fields back to null. Because the binder assigns the fields directly, every bound field in
 * LoginActivity must stay non-private and keep its exact name and type.
 */
package net.calrolix.playticketbar.calrolix.login.view.impl;

import android.view.View;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

/**
 * The type bound T extends LoginActivity, so the binder also serves subclasses. Every id must
 * exist in whatever layout the activity inflates, because each lookup is a required one.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.wq_user_login = finder.castView((View) finder.findRequiredView(source, R.id.wq_user_login, "field 'wq_user_login'"), R.id.wq_user_login, "field 'wq_user_login'");
        target.wq_pass_login = finder.castView((View) finder.findRequiredView(source, R.id.wq_pass_login, "field 'wq_pass_login'"), R.id.wq_pass_login, "field 'wq_pass_login'");
        target.passwordshow_login = finder.castView((View) finder.findRequiredView(source, R.id.passwordshow_login, "field 'passwordshow_login'"), R.id.passwordshow_login, "field 'passwordshow_login'");
        target.tv_forgetpsd = finder.castView((View) finder.findRequiredView(source, R.id.tv_forgetpsd, "field 'tv_forgetpsd'"), R.id.tv_forgetpsd, "field 'tv_forgetpsd'");
        target.submit = finder.castView((View) finder.findRequiredView(source, R.id.submit, "field 'submit'"), R.id.submit, "field 'submit'");
        target.clear_user_login = finder.castView((View) finder.findRequiredView(source, R.id.clear_user_login, "field 'clear_user_login'"), R.id.clear_user_login, "field 'clear_user_login'");
        target.iv_wechat_login = finder.castView((View) finder.findRequiredView(source, R.id.iv_wechat_login, "field 'iv_wechat_login'"), R.id.iv_wechat_login, "field 'iv_wechat_login'");
        target.ll_login = finder.castView((View) finder.findRequiredView(source, R.id.ll_login, "field 'll_login'"), R.id.ll_login, "field 'll_login'");
        target.wq_user = finder.castView((View) finder.findRequiredView(source, R.id.wq_user, "field 'wq_user'"), R.id.wq_user, "field 'wq_user'");
        target.wq_pass = finder.castView((View) finder.findRequiredView(source, R.id.wq_pass, "field 'wq_pass'"), R.id.wq_pass, "field 'wq_pass'");
        target.wq_code = finder.castView((View) finder.findRequiredView(source, R.id.wq_code, "field 'wq_code'"), R.id.wq_code, "field 'wq_code'");
        target.addAuthCode = finder.castView((View) finder.findRequiredView(source, R.id.addAuthCode, "field 'addAuthCode'"), R.id.addAuthCode, "field 'addAuthCode'");
        target.register = finder.castView((View) finder.findRequiredView(source, R.id.register, "field 'register'"), R.id.register, "field 'register'");
        target.passwordshow = finder.castView((View) finder.findRequiredView(source, R.id.passwordshow, "field 'passwordshow'"), R.id.passwordshow, "field 'passwordshow'");
        target.clear_user = finder.castView((View) finder.findRequiredView(source, R.id.clear_user, "field 'clear_user'"), R.id.clear_user, "field 'clear_user'");
        target.tv_argee = finder.castView((View) finder.findRequiredView(source, R.id.tv_argee, "field 'tv_argee'"), R.id.tv_argee, "field 'tv_argee'");
        target.tv_agreement = finder.castView((View) finder.findRequiredView(source, R.id.tv_agreement, "field 'tv_agreement'"), R.id.tv_agreement, "field 'tv_agreement'");
        target.imageView = finder.castView((View) finder.findRequiredView(source, R.id.imageView, "field 'imageView'"), R.id.imageView, "field 'imageView'");
        target.ll_register = finder.castView((View) finder.findRequiredView(source, R.id.ll_register, "field 'll_register'"), R.id.ll_register, "field 'll_register'");
    }

    @Override
    public void unbind(T target) {
        target.wq_user_login = null;
        target.wq_pass_login = null;
        target.passwordshow_login = null;
        target.tv_forgetpsd = null;
        target.submit = null;
        target.clear_user_login = null;
        target.iv_wechat_login = null;
        target.ll_login = null;
        target.wq_user = null;
        target.wq_pass = null;
        target.wq_code = null;
        target.addAuthCode = null;
        target.register = null;
        target.passwordshow = null;
        target.clear_user = null;
        target.tv_argee = null;
        target.tv_agreement = null;
        target.imageView = null;
        target.ll_register = null;
    }
}
