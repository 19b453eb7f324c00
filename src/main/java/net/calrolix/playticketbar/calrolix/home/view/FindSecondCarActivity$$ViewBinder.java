/*
 * Looks up the search field, refresh layout and list of FindSecondCarActivity by id, casting each
 * into its target field, and nulls those three fields on unbind.
 */
package net.calrolix.playticketbar.calrolix.home.view;

import android.view.View;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullToRefreshLayout;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullableListView;
import net.calrolix.playticketbar.calrolix.base.widget.ClearEditText;

public class FindSecondCarActivity$$ViewBinder<T extends FindSecondCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted description when the id is missing, so all three ids must
    // exist in the bound layout.
    view = finder.findRequiredView(source, R.id.edit_Find_searchAll, "field 'clearEditText'");
    target.clearEditText = finder.castView(view, R.id.edit_Find_searchAll, "field 'clearEditText'");
    view = finder.findRequiredView(source, R.id.find_searchAll_refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.find_searchAll_refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.find_searchAll_refresh_list, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, R.id.find_searchAll_refresh_list, "field 'mRecycleView'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the three fields are null, so code that runs later must not touch them.
    target.clearEditText = null;
    target.refreshView = null;
    target.mRecycleView = null;
  }
}
