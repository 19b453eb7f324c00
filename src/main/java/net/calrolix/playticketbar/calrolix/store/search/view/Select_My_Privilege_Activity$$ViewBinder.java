/*
 * Binds the three views the coupon selection screen uses onto its fields and clears them again:
 * bind looks up each view by id in the source, casts it to the field's type and assigns it, and
 * unbind sets the same fields back to null.
 */
package net.calrolix.playticketbar.calrolix.store.search.view;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.refresh_load.listview.ListView_refresh_load;

public class Select_My_Privilege_Activity$$ViewBinder<T extends Select_My_Privilege_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at once when the layout lacks this id, rather than leaving the field
    // null.
    view = finder.findRequiredView(source, R.id.iv_select2, "field 'ivSelect2'");
    target.ivSelect2 = finder.castView(view, R.id.iv_select2, "field 'ivSelect2'");
    view = finder.findRequiredView(source, R.id.rl_nouse, "field 'rlNouse'");
    target.rlNouse = finder.castView(view, R.id.rl_nouse, "field 'rlNouse'");
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
  }

  @Override
  public void unbind(T target) {
    target.ivSelect2 = null;
    target.rlNouse = null;
    target.lv = null;
  }
}
