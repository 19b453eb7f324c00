/*
 * Looks up the view with id rcl in the source, casts it and stores it in the target's rcl field on
 * bind. On unbind it sets that field back to null so the target no longer holds the view.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

public class AccountBindActivity$$ViewBinder<T extends AccountBindActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rcl, "field 'rcl'");
    target.rcl = finder.castView(view, R.id.rcl, "field 'rcl'");
  }

  @Override
  public void unbind(T target) {
    target.rcl = null;
  }
}
