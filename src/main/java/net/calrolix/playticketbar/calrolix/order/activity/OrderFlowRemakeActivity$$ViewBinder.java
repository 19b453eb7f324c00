/*
 * ButterKnife binder for OrderFlowRemakeActivity: bind finds the required lv_listview view in the
 * source, casts it to the field's type and assigns it, and unbind sets the field back to null.
 */
package net.calrolix.playticketbar.calrolix.order.activity;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

public class OrderFlowRemakeActivity$$ViewBinder<T extends OrderFlowRemakeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.lv_listview = finder.castView(finder.findRequiredView(source, R.id.lv_listview, "field 'lv_listview'"), R.id.lv_listview, "field 'lv_listview'");
    }

    @Override
    public void unbind(T target) {
        target.lv_listview = null;
    }
}
