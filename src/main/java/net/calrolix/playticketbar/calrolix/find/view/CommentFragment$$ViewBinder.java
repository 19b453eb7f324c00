/*
 * Binds CommentFragment's two annotated view fields. bind looks up refresh_view and recycler in
 * the given source, casts them and stores them on the target, and unbind sets both fields back to
 * null. findRequiredView raises an error naming the field when an id is absent from the layout.
 */
package net.calrolix.playticketbar.calrolix.find.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullToRefreshLayout;

public class CommentFragment$$ViewBinder<T extends CommentFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refresh_view, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
    }

    @Override public void unbind(T target) {
        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
