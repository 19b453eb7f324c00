/*
 * Looks up each required child view of an order fragment by resource id and stores it in the
 * matching field of the target, then clears those same fields on unbind. ButterKnife calls bind
 * once the fragment's layout has been inflated and unbind when the views go away. The fields are
 * therefore only usable between the two calls.
 */
package net.calrolix.playticketbar.calrolix.order.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullToRefreshLayout;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullableRecyclerView;

public class OrderSystemFarment$$ViewBinder<T extends net.calrolix.playticketbar.calrolix.order.fragment.OrderSystemFarment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks any of these ids fails binding at
   * once. The string argument only names the field in the error message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single scratch variable is reused for each lookup before castView narrows it to the
    // field's declared type.
    View view;
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tv_all'");
    target.tv_all = finder.castView(view, R.id.tv_all, "field 'tv_all'");
    view = finder.findRequiredView(source, R.id.tv_undispatch, "field 'tv_undispatch'");
    target.tv_undispatch = finder.castView(view, R.id.tv_undispatch, "field 'tv_undispatch'");
    view = finder.findRequiredView(source, R.id.tv_dispatch, "field 'tv_dispatch'");
    target.tv_dispatch = finder.castView(view, R.id.tv_dispatch, "field 'tv_dispatch'");
    view = finder.findRequiredView(source, R.id.tv_stopped, "field 'tv_stopped'");
    target.tv_stopped = finder.castView(view, R.id.tv_stopped, "field 'tv_stopped'");
    view = finder.findRequiredView(source, R.id.tv_complete, "field 'tv_complete'");
    target.tv_complete = finder.castView(view, R.id.tv_complete, "field 'tv_complete'");
    view = finder.findRequiredView(source, R.id.tv_all_line, "field 'tv_all_line'");
    target.tv_all_line = finder.castView(view, R.id.tv_all_line, "field 'tv_all_line'");
    view = finder.findRequiredView(source, R.id.tv_undispatch_line, "field 'tv_undispatch_line'");
    target.tv_undispatch_line = finder.castView(view, R.id.tv_undispatch_line, "field 'tv_undispatch_line'");
    view = finder.findRequiredView(source, R.id.tv_dispatch_line, "field 'tv_dispatch_line'");
    target.tv_dispatch_line = finder.castView(view, R.id.tv_dispatch_line, "field 'tv_dispatch_line'");
    view = finder.findRequiredView(source, R.id.tv_stopped_line, "field 'tv_stopped_line'");
    target.tv_stopped_line = finder.castView(view, R.id.tv_stopped_line, "field 'tv_stopped_line'");
    view = finder.findRequiredView(source, R.id.tv_complete_line, "field 'tv_complete_line'");
    target.tv_complete_line = finder.castView(view, R.id.tv_complete_line, "field 'tv_complete_line'");
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    // The resource id is refrsh_ll while the field is refrshLl, so the two names must be changed
    // together.
    view = finder.findRequiredView(source, R.id.refrsh_ll, "field 'refrshLl'");
    target.refrshLl = finder.castView(view, R.id.refrsh_ll, "field 'refrshLl'");
  }

  /**
   * Nulls the same twelve fields that bind assigns, so the fragment holds no view references after
   * teardown.
   */
  @Override
  public void unbind(T target) {
    target.tv_all = null;
    target.tv_undispatch = null;
    target.tv_dispatch = null;
    target.tv_stopped = null;
    target.tv_complete = null;
    target.tv_all_line = null;
    target.tv_undispatch_line = null;
    target.tv_dispatch_line = null;
    target.tv_stopped_line = null;
    target.tv_complete_line = null;
    target.lv = null;
    target.refrshLl = null;
  }
}
