/*
 * Fills the eight view fields of an OrderMarketFragment from the source's view tree and clears
 * them again. bind fetches each id with findRequiredView and then casts it with castView to the
 * field's type; the quoted string names the field for the error raised when the id is absent.
 * unbind sets the same eight fields to null, so the fragment keeps no references to the views once
 * unbound.
 */
package net.calrolix.playticketbar.calrolix.order.fragment;

import android.view.View;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

public class OrderMarketFragment$$ViewBinder<T extends OrderMarketFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_order_all, "field 'tv_order_all'");
        target.tv_order_all = finder.castView(view, R.id.tv_order_all, "field 'tv_order_all'");
        view = finder.findRequiredView(source, R.id.tv_fadan, "field 'tv_fadan'");
        target.tv_fadan = finder.castView(view, R.id.tv_fadan, "field 'tv_fadan'");
        view = finder.findRequiredView(source, R.id.tv_empty_car, "field 'tv_empty_car'");
        target.tv_empty_car = finder.castView(view, R.id.tv_empty_car, "field 'tv_empty_car'");
        view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
        target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
        view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
        target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
        view = finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
        target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'");
        view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
        target.lv = finder.castView(view, R.id.lv, "field 'lv'");
        // The layout id refrsh_ll is stored in the field refrshLl; the description names the
        // field, not the id.
        view = finder.findRequiredView(source, R.id.refrsh_ll, "field 'refrshLl'");
        target.refrshLl = finder.castView(view, R.id.refrsh_ll, "field 'refrshLl'");
    }

    @Override
    public void unbind(T target) {
        // Nulls the same eight fields that bind filled; a field added to one method needs adding
        // to the other.
        target.tv_order_all = null;
        target.tv_fadan = null;
        target.tv_empty_car = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.lv = null;
        target.refrshLl = null;
    }
}
