/*
 * ButterKnife binder for ReleaseEmptyCarActivity: bind finds seven required views in the source by
 * id, casts each to its field's type and assigns it, and unbind sets the same seven fields to
 * null.
 */
package net.calrolix.playticketbar.calrolix.order.activity;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

public class ReleaseEmptyCarActivity$$ViewBinder<T extends ReleaseEmptyCarActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with a message that names the field when the source lacks the id,
        // so each of these ids must exist in the layout the activity inflates.
        target.vp_release_order = finder.castView(finder.findRequiredView(source, R.id.vp_release_order, "field 'vp_release_order'"), R.id.vp_release_order, "field 'vp_release_order'");
        target.rl_release_simple = finder.castView(finder.findRequiredView(source, R.id.rl_release_simple, "field 'rl_release_simple'"), R.id.rl_release_simple, "field 'rl_release_simple'");
        target.rl_release_detailed = finder.castView(finder.findRequiredView(source, R.id.rl_release_detailed, "field 'rl_release_detailed'"), R.id.rl_release_detailed, "field 'rl_release_detailed'");
        target.tv_release_detailed = finder.castView(finder.findRequiredView(source, R.id.tv_release_detailed, "field 'tv_release_detailed'"), R.id.tv_release_detailed, "field 'tv_release_detailed'");
        target.tv_release_simple = finder.castView(finder.findRequiredView(source, R.id.tv_release_simple, "field 'tv_release_simple'"), R.id.tv_release_simple, "field 'tv_release_simple'");
        target.tv_simple_line = finder.castView(finder.findRequiredView(source, R.id.tv_simple_line, "field 'tv_simple_line'"), R.id.tv_simple_line, "field 'tv_simple_line'");
        target.tv_detailed_line = finder.castView(finder.findRequiredView(source, R.id.tv_detailed_line, "field 'tv_detailed_line'"), R.id.tv_detailed_line, "field 'tv_detailed_line'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field releases the activity's hold on the views. Each @Bind field needs a
        // matching line both here and in bind.
        target.vp_release_order = null;
        target.rl_release_simple = null;
        target.rl_release_detailed = null;
        target.tv_release_detailed = null;
        target.tv_release_simple = null;
        target.tv_simple_line = null;
        target.tv_detailed_line = null;
    }
}
