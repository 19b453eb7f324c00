/*
 * Connects TongCitySearchActivity's search box, pull-to-refresh layout and list fields to views
 * looked up by id in the source, and sends taps on the back view to the activity's onClick. bind
 * must run before the activity touches those fields, and unbind nulls them again.
 */
package net.calrolix.playticketbar.calrolix.home.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullToRefreshLayout;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullableListView;
import net.calrolix.playticketbar.calrolix.base.widget.ClearEditText;

/**
 * <p>
 * {@linkplain TongCitySearchActivity$$ViewBinder ViewBinder} for {@link TongCitySearchActivity}.
 * </p>
 */
public class TongCitySearchActivity$$ViewBinder<T extends TongCitySearchActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws, naming the description string, when no view with that id
        // exists, so a layout that lacks any of these ids fails at bind time rather than later.
        view = finder.findRequiredView(source, R.id.edit_Find_searchAll, "field 'clearEditText'");
        target.clearEditText = finder.<ClearEditText>castView(view, R.id.edit_Find_searchAll, "field 'clearEditText'");
        view = finder.findRequiredView(source, R.id.find_searchTongCity_refresh_view, "field 'refreshView'");
        target.refreshView = finder.<PullToRefreshLayout>castView(view, R.id.find_searchTongCity_refresh_view, "field 'refreshView'");
        view = finder.findRequiredView(source, R.id.find_searchTongCity_refresh_list, "field 'mRecycleView'");
        target.mRecycleView = finder.<PullableListView>castView(view, R.id.find_searchTongCity_refresh_list, "field 'mRecycleView'");
        // img_left is looked up only for its listener; no field keeps it.
        view = finder.findRequiredView(source, R.id.img_left, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickTarget) {
                target.onClick(clickTarget);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listener stays on the back view.
        target.clearEditText = null;
        target.refreshView = null;
        target.mRecycleView = null;
    }
}
