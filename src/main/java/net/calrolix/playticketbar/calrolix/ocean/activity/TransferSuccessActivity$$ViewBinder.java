/*
 * Wires the five view fields of TransferSuccessActivity to their layout views through ButterKnife:
 * bind looks up each required view by id in the source and casts it into the matching target
 * field, and unbind sets the same five fields back to null so the activity no longer holds its
 * views.
 */
package net.calrolix.playticketbar.calrolix.ocean.activity;

import android.view.View;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

public class TransferSuccessActivity$$ViewBinder<T extends TransferSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's required lookup throws when no view with this id exists, and the error names
    // the field with the given description.
    view = finder.findRequiredView(source, R.id.tv_money_account, "field 'tv_money_account'");
    // castView infers its return type from the assignment, so each view is cast to the declared
    // type of its target field.
    target.tv_money_account = finder.castView(view, R.id.tv_money_account, "field 'tv_money_account'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tv_message'");
    target.tv_message = finder.castView(view, R.id.tv_message, "field 'tv_message'");
    view = finder.findRequiredView(source, R.id.rl_receivables, "field 'rl_receivables'");
    target.rl_receivables = finder.castView(view, R.id.rl_receivables, "field 'rl_receivables'");
    view = finder.findRequiredView(source, R.id.recharge, "field 'recharge'");
    target.recharge = finder.castView(view, R.id.recharge, "field 'recharge'");
    view = finder.findRequiredView(source, R.id.transfer_status, "field 'transfer_status'");
    target.transfer_status = finder.castView(view, R.id.transfer_status, "field 'transfer_status'");
  }

  @Override
  public void unbind(T target) {
    target.tv_money_account = null;
    target.tv_message = null;
    target.rl_receivables = null;
    target.recharge = null;
    target.transfer_status = null;
  }
}
