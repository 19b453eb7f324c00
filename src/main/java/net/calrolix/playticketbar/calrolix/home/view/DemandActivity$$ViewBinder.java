/*
 * Attaches a DemandActivity's views to its fields and sends clicks to its onClick. bind finds each
 * required view by id in the source and casts it into the matching field (list, refresh layout,
 * search box, category label). It also attaches debounced click listeners to two more views.
 * unbind clears only the four fields, so bind must run before those fields are read.
 */
package net.calrolix.playticketbar.calrolix.home.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.calrolix.playticketbar.R;

public class DemandActivity$$ViewBinder<T extends DemandActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.find_demand_list, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, R.id.find_demand_list, "field 'mRecycleView'");
    view = finder.findRequiredView(source, R.id.find_demand_refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.find_demand_refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.edit_Find_searchdemand, "field 'searchView'");
    target.searchView = finder.castView(view, R.id.edit_Find_searchdemand, "field 'searchView'");
    view = finder.findRequiredView(source, R.id.rbn_demand_allType, "field 'radioButton'");
    target.radioButton = finder.castView(view, R.id.rbn_demand_allType, "field 'radioButton'");
    // The reused local now holds click targets only. No field keeps these views, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.img_right, "method 'onClick'");
    // DebouncingOnClickListener forwards to doClick, and every forwarded click lands in the single
    // target.onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rbn_demand_allType1, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Nulling the fields drops the activity's references to the views; the click listeners stay
   * attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mRecycleView = null;
    target.refreshView = null;
    target.searchView = null;
    target.radioButton = null;
  }
}
