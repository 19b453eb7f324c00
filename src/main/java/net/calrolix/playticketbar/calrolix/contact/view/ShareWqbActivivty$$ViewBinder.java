/*
 * Generated Butter Knife binder that links the share screen's six view fields to views in the
 * inflated layout, and later clears them. bind fills each field by its id, and unbind sets the
 * same fields back to null.
 */
package net.calrolix.playticketbar.calrolix.contact.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

public class ShareWqbActivivty$$ViewBinder<T extends ShareWqbActivivty> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws an exception naming the field when an id is missing, so all six ids
     * must exist in the layout. castView then converts each view to its field's type.
     */
    @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.choose, "field 'choose'");
    target.choose = finder.castView(view, R.id.choose, "field 'choose'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.choosegroup, "field 'choosegroup'");
    target.choosegroup = finder.castView(view, R.id.choosegroup, "field 'choosegroup'");
    view = finder.findRequiredView(source, R.id.choosestranger, "field 'choosestranger'");
    target.choosestranger = finder.castView(view, R.id.choosestranger, "field 'choosestranger'");
    view = finder.findRequiredView(source, R.id.bt_sure, "field 'bt_sure'");
    target.bt_sure = finder.castView(view, R.id.bt_sure, "field 'bt_sure'");
    view = finder.findRequiredView(source, R.id.rv_improt, "field 'rv_improt'");
    target.rv_improt = finder.castView(view, R.id.rv_improt, "field 'rv_improt'");
  }

    /**
     * Drops every view reference so the activity no longer holds its views after unbinding.
     */
    @Override
  public void unbind(T target) {
    target.choose = null;
    target.recyclerView = null;
    target.choosegroup = null;
    target.choosestranger = null;
    target.bt_sure = null;
    target.rv_improt = null;
  }
}
