/*
 * Fills ShareFragment's refresh layout and recycler view by resource id, serving its ButterKnife
 * Bind annotations, and clears both fields again on unbind.
 */
package net.calrolix.playticketbar.calrolix.find.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullToRefreshLayout;

public class ShareFragment$$ViewBinder<T extends net.calrolix.playticketbar.calrolix.find.view.ShareFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout has no view with this id, and the quoted field name
    // appears in the message. castView then casts the view to the field's type.
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_view, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields after unbind keeps the fragment from holding the destroyed views.
    // ShareFragment's setRefresh and setLoadMore check for this null.
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
