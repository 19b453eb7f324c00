/*
 * Points a PersonDetailHomeFragment's recyclerView at the RecyclerView with id recycler under
 * source, failing with a message naming the field if it is missing or of another type; unbind
 * clears the field.
 */
package net.calrolix.playticketbar.calrolix.find.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

public class PersonDetailHomeFragment$$ViewBinder<T extends PersonDetailHomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
    target.recyclerView = finder.<RecyclerView>castView(view, R.id.recycler, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
  }
}
