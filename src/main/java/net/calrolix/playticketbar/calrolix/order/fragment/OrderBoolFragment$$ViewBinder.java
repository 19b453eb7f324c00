/*
 * Connects the fields of OrderBoolFragment to views in its layout and releases them again. bind
 * looks up six views by resource id in the given source and casts each one to its field's type.
 * unbind sets the same six fields back to null, so a field added to the fragment needs a line in
 * both methods.
 */
package net.calrolix.playticketbar.calrolix.order.fragment;

import android.view.View;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

public class OrderBoolFragment$$ViewBinder<T extends OrderBoolFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView and castView throw with the quoted field description if the id is
        // absent from the source or the view has another type, so a layout lacking any of these
        // ids fails at bind time.
        target.tv_take_over = finder.castView((View) finder.findRequiredView(source, R.id.tv_take_over, "field 'tv_take_over'"), R.id.tv_take_over, "field 'tv_take_over'");
        target.tv_dispatch = finder.castView((View) finder.findRequiredView(source, R.id.tv_dispatch, "field 'tv_dispatch'"), R.id.tv_dispatch, "field 'tv_dispatch'");
        target.tv_take_over_line = finder.castView((View) finder.findRequiredView(source, R.id.tv_take_over_line, "field 'tv_take_over_line'"), R.id.tv_take_over_line, "field 'tv_take_over_line'");
        target.tv_dispatch_line = finder.castView((View) finder.findRequiredView(source, R.id.tv_dispatch_line, "field 'tv_dispatch_line'"), R.id.tv_dispatch_line, "field 'tv_dispatch_line'");
        target.lv = finder.castView((View) finder.findRequiredView(source, R.id.lv, "field 'lv'"), R.id.lv, "field 'lv'");
        target.refrshLl = finder.castView((View) finder.findRequiredView(source, R.id.refrsh_ll, "field 'refrshLl'"), R.id.refrsh_ll, "field 'refrshLl'");
    }

    @Override
    public void unbind(T target) {
        target.tv_take_over = null;
        target.tv_dispatch = null;
        target.tv_take_over_line = null;
        target.tv_dispatch_line = null;
        target.lv = null;
        target.refrshLl = null;
    }
}
