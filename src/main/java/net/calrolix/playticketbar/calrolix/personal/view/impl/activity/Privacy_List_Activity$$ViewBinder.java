/*
 * Binds Privacy_List_Activity's list view and pull-to-refresh container into its fields by id;
 * unbind sets both to null.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import android.view.View;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

public class Privacy_List_Activity$$ViewBinder<T extends Privacy_List_Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.callerListView, "field 'callerListView'");
        target.callerListView = finder.castView(view, R.id.callerListView, "field 'callerListView'");
        view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
        target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    }

    @Override
    public void unbind(T target) {
        target.callerListView = null;
        target.refreshView = null;
    }
}
