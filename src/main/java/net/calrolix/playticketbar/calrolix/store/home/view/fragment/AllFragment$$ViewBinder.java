/*
 * Looks up the required view with id lv in the source and stores it, cast to the refresh-and-load
 * list, in the fragment's lv field; unbind sets that field back to null.
 */
package net.calrolix.playticketbar.calrolix.store.home.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.refresh_load.listview.ListView_refresh_load;

public class AllFragment$$ViewBinder<T extends AllFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description in its message when the layout has no
        // view with id lv.
        view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
        target.lv = finder.<ListView_refresh_load>castView(view, R.id.lv, "field 'lv'");
    }

    @Override public void unbind(T target) {
        target.lv = null;
    }
}
