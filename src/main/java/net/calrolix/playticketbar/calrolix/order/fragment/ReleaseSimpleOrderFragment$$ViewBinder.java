/*
 * Fills a ReleaseSimpleOrderFragment's list and pull-layout fields from its layout through
 * ButterKnife, and clears them again on unbind.
 */
package net.calrolix.playticketbar.calrolix.order.fragment;

import android.view.View;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullToRefreshLayout;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullableRecyclerView;

public class ReleaseSimpleOrderFragment$$ViewBinder<T extends ReleaseSimpleOrderFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the layout, and castView types the
        // view for the field named in the message string.
        view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
        target.lv = (PullableRecyclerView) finder.castView(view, R.id.lv, "field 'lv'");
        view = finder.findRequiredView(source, R.id.refrsh_ll, "field 'refrshLl'");
        target.refrshLl = (PullToRefreshLayout) finder.castView(view, R.id.refrsh_ll, "field 'refrshLl'");
    }

    @Override
    public void unbind(T target) {
        // Nulling both fields drops the fragment's references to the layout's views once unbinding
        // happens.
        target.lv = null;
        target.refrshLl = null;
    }
}
