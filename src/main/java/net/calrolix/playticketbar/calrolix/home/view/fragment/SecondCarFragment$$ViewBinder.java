/*
 * Connects SecondCarFragment's two annotated fields to views in its inflated layout: bind looks up
 * the pullable recycler view and the pull-to-refresh layout by id, and reports the quoted field
 * name if either is missing. unbind nulls both, so the fragment holds no views after its view is
 * destroyed.
 */
package net.calrolix.playticketbar.calrolix.home.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullToRefreshLayout;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullableRecyclerView;

public class SecondCarFragment$$ViewBinder<T extends SecondCarFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.lv = (PullableRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.lv, "field 'lv'"), R.id.lv, "field 'lv'");
        target.refrshLl = (PullToRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refrsh_ll, "field 'refrshLl'"), R.id.refrsh_ll, "field 'refrshLl'");
    }

    @Override
    public void unbind(T target) {
        target.lv = null;
        target.refrshLl = null;
    }
}
