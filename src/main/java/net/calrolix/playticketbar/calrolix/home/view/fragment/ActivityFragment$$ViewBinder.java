/*
 * Finds the refresh container and the list in an inflated ActivityFragment layout and stores them
 * in the fragment's fields. unbind sets both fields back to null. Any code that reads them after
 * unbind must therefore check for null.
 */
package net.calrolix.playticketbar.calrolix.home.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullToRefreshLayout;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullableListView;

public class ActivityFragment$$ViewBinder<T extends net.calrolix.playticketbar.calrolix.home.view.fragment.ActivityFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the ID is absent from the layout, so a missing view fails
        // here rather than leaving a null field. The quoted string names the field in that
        // exception.
        view = finder.findRequiredView(source, R.id.find_activity_refresh_view, "field 'find_activity_refresh_view'");
        target.find_activity_refresh_view = finder.castView(view, R.id.find_activity_refresh_view, "field 'find_activity_refresh_view'");
        view = finder.findRequiredView(source, R.id.find_activity_list, "field 'find_activity_list'");
        target.find_activity_list = finder.castView(view, R.id.find_activity_list, "field 'find_activity_list'");
    }

    @Override
    public void unbind(T target) {
        target.find_activity_refresh_view = null;
        target.find_activity_list = null;
    }
}
