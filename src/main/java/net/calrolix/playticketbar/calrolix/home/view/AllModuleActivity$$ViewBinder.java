/*
 * Binds and unbinds the gridview field of AllModuleActivity: bind looks up R.id.gridview in the
 * source and casts it to the field's type, and unbind sets the field back to null.
 */
package net.calrolix.playticketbar.calrolix.home.view;

import android.view.View;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.ui.widget.DemoGridView;

public class AllModuleActivity$$ViewBinder<T extends AllModuleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
  }

  @Override public void unbind(T target) {
    target.gridview = null;
  }
}
