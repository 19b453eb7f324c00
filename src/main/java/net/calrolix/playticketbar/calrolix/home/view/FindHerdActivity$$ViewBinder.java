/*
 * Binds FindHerdActivity's views once the layout exists. It finds the grid view and assigns it to
 * the target's field. It then attaches click listeners to the search row and to the right-hand
 * title image, and both listeners call the target's onClick, which tells them apart by view id.
 * Unbind clears only the grid field.
 */
package net.calrolix.playticketbar.calrolix.home.view;

import android.view.View;

public class FindHerdActivity$$ViewBinder<T extends net.calrolix.playticketbar.calrolix.home.view.FindHerdActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted description when the id is missing from source,
        // so the layout must contain this grid.
        target.mGridView = finder.castView((View) finder.findRequiredView(source, net.calrolix.playticketbar.R.id.findhred_gridview, "field 'mGridView'"), net.calrolix.playticketbar.R.id.findhred_gridview, "field 'mGridView'");
        ((View) finder.findRequiredView(source, net.calrolix.playticketbar.R.id.rl_search, "method 'onClick'")).setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View view
                    ) {
                        target.onClick(view);
                    }
                });
        ((View) finder.findRequiredView(source, net.calrolix.playticketbar.R.id.img_right, "method 'onClick'")).setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View view
                    ) {
                        target.onClick(view);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // The click listeners stay on their views after unbind; only the field reference is
        // released.
        target.mGridView = null;
    }
}
