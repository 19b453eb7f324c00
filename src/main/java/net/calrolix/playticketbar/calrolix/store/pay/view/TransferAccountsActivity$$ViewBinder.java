/*
 * Connects the transfer activity's annotated view fields to views in its layout. bind finds each
 * of six required views by resource id in source, casts it to the field's declared type and stores
 * it on the target activity. unbind sets the same six fields back to null. bind must run before
 * the activity touches these fields.
 */
package net.calrolix.playticketbar.calrolix.store.pay.view;

import android.view.View;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

public class TransferAccountsActivity$$ViewBinder<T extends TransferAccountsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup fails if the id is missing, and the quoted field name is used in that
   * error message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tv_remark'");
    target.tv_remark = finder.castView(view, R.id.tv_remark, "field 'tv_remark'");
    view = finder.findRequiredView(source, R.id.recharge, "field 'recharge'");
    target.recharge = finder.castView(view, R.id.recharge, "field 'recharge'");
    view = finder.findRequiredView(source, R.id.et_money, "field 'et_money'");
    target.et_money = finder.castView(view, R.id.et_money, "field 'et_money'");
    view = finder.findRequiredView(source, R.id.user_avatar, "field 'user_avatar'");
    target.user_avatar = finder.castView(view, R.id.user_avatar, "field 'user_avatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_validate, "field 'tv_validate'");
    target.tv_validate = finder.castView(view, R.id.tv_validate, "field 'tv_validate'");
  }

  @Override
  public void unbind(T target) {
    target.tv_remark = null;
    target.recharge = null;
    target.et_money = null;
    target.user_avatar = null;
    target.tv_name = null;
    target.tv_validate = null;
  }
}
