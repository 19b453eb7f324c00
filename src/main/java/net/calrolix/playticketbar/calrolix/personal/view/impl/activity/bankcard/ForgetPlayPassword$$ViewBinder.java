/*
 * Binds ForgetPlayPassword's phone, code, ID-card and get-code views to its fields and sends taps
 * on the get-code and registerOK views to its shared onClick, which tells them apart by id; unbind
 * clears the four fields.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity.bankcard;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.calrolix.playticketbar.R;

public class ForgetPlayPassword$$ViewBinder<T extends ForgetPlayPassword> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field description, which names the
    // binding that broke.
    view = finder.findRequiredView(source, R.id.wq_phone, "field 'wqPhone'");
    target.wqPhone = finder.castView(view, R.id.wq_phone, "field 'wqPhone'");
    view = finder.findRequiredView(source, R.id.wq_authcode, "field 'wqAuthcode'");
    target.wqAuthcode = finder.castView(view, R.id.wq_authcode, "field 'wqAuthcode'");
    view = finder.findRequiredView(source, R.id.addAuthCode, "field 'addAuthCode' and method 'onClick'");
    target.addAuthCode = finder.castView(view, R.id.addAuthCode, "field 'addAuthCode'");
    // Debounced, so rapid repeat taps on the get-code view are dropped before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.identity_card, "field 'identityCard'");
    target.identityCard = finder.castView(view, R.id.identity_card, "field 'identityCard'");
    // registerOK is bound only for clicks and has no field, so unbind leaves it alone.
    view = finder.findRequiredView(source, R.id.registerOK, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.wqPhone = null;
    target.wqAuthcode = null;
    target.addAuthCode = null;
    target.identityCard = null;
  }
}
