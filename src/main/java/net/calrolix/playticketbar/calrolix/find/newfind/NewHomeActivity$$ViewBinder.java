/*
 * Binds NewHomeActivity's views once its layout exists. bind looks up each view by id through the
 * Finder and casts four of them into the activity's fields. It sends clicks on the title, the
 * search icon and both top-bar images to the single OnClick method. unbind clears the same four
 * fields, and those fields stay null until bind has run.
 */
package net.calrolix.playticketbar.calrolix.find.newfind;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullToRefreshLayout;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullableRecyclerView;

public class NewHomeActivity$$ViewBinder<T extends NewHomeActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text names the field and method in the error that findRequiredView raises
        // when the layout has no view with this id.
        view = finder.findRequiredView(source, R.id.txt_title, "field 'location' and method 'OnClick'");
        target.location = finder.castView(view, R.id.txt_title, "field 'location'");
        // DebouncingOnClickListener drops a click that lands in the same frame as an earlier one,
        // so a double tap does not run OnClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                    target.OnClick(p0);
            }
        });
        target.refreshView = finder.castView((View)finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'"), R.id.refresh_view, "field 'refreshView'");
        target.recycler = finder.castView((View)finder.findRequiredView(source, R.id.recycler, "field 'recycler'"), R.id.recycler, "field 'recycler'");
        view = finder.findRequiredView(source, R.id.contacts_search, "field 'contacts_search' and method 'OnClick'");
        target.contacts_search = finder.castView(view, R.id.contacts_search, "field 'contacts_search'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                    target.OnClick(p0);
            }
        });
        // img_left and img_right get only click handlers and no fields, so the activity finds them
        // through mRootView itself.
        view = finder.findRequiredView(source, R.id.img_left, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                    target.OnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_right, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                    target.OnClick(p0);
            }
        });
    }

    /**
     * Only the four fields are cleared, and the click listeners stay attached to their views.
     */
    @Override public void unbind(T target) {
        target.location = null;
        target.refreshView = null;
        target.recycler = null;
        target.contacts_search = null;
    }
}
