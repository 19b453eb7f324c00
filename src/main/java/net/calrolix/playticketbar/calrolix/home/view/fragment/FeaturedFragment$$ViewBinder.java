/*
 * Sets the recycler view and refresh container fields of a FeaturedFragment from its inflated
 * layout and clears them on unbind. FeaturedFragment checks refrshLl for null in its setters and
 * callbacks because unbind leaves it null.
 */
package net.calrolix.playticketbar.calrolix.home.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullToRefreshLayout;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullableRecyclerView;

public class FeaturedFragment$$ViewBinder<T extends net.calrolix.playticketbar.calrolix.home.view.fragment.FeaturedFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text names the field in the exception thrown if the view is missing or of the
        // wrong type.
        view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
        target.lv = finder.castView(view, R.id.lv, "field 'lv'");
        view = finder.findRequiredView(source, R.id.refrsh_ll, "field 'refrshLl'");
        target.refrshLl = finder.castView(view, R.id.refrsh_ll, "field 'refrshLl'");
    }

    @Override
    public void unbind(T target) {
        target.lv = null;
        target.refrshLl = null;
    }
}
