/*
 * Binds the pull-to-refresh container and the list view of a MySecondCarActivity to its two
 * annotated fields by resource id, and sets both fields back to null on unbind.
 */
package net.calrolix.playticketbar.calrolix.home.view;

import android.view.View;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullToRefreshLayout;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullableRecyclerView;

public class MySecondCarActivity$$ViewBinder<T extends MySecondCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when the id is absent from the layout, and the quoted field name goes
    // into that failure's message. The cast then checks the view's type.
    target.refrshLl = (PullToRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_view, "field 'refrshLl'"), R.id.refresh_view, "field 'refrshLl'");
    target.lv = (PullableRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler, "field 'lv'"), R.id.recycler, "field 'lv'");
  }

  @Override
  public void unbind(T target) {
    target.refrshLl = null;
    target.lv = null;
  }
}
