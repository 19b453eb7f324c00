/*
 * Fills the four view fields of DynamicAllComment from its inflated layout and clears them again.
 * bind finds each view by resource ID through the ButterKnife Finder and casts it to the field's
 * type, and unbind sets the same four fields back to null so the activity stops holding those
 * views.
 */
package net.calrolix.playticketbar.calrolix.find.newfind;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullToRefreshLayout;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullableRecyclerView;

public class DynamicAllComment$$ViewBinder<T extends DynamicAllComment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup passes the ID twice, once to find the view and once to castView, and both
        // calls carry the quoted field name so a missing or wrongly typed view is reported by
        // field.
        target.recyclerView = (PullableRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'"), R.id.recycler, "field 'recyclerView'");
        target.refreshLayout = (PullToRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_view, "field 'refreshLayout'"), R.id.refresh_view, "field 'refreshLayout'");
        target.rl_root = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_root, "field 'rl_root'"), R.id.rl_root, "field 'rl_root'");
        target.editLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.edit_layout, "field 'editLayout'"), R.id.edit_layout, "field 'editLayout'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.refreshLayout = null;
        target.rl_root = null;
        target.editLayout = null;
    }
}
