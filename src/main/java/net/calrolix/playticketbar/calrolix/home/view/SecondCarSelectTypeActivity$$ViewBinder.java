/*
 * Binds the activity's vehicle-type list view: bind finds the required view, casts it to ListView
 * and stores it in the activity's field, and unbind sets that field back to null so the activity
 * stops holding the view.
 */
package net.calrolix.playticketbar.calrolix.home.view;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

public class SecondCarSelectTypeActivity$$ViewBinder<T extends SecondCarSelectTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when source has no such id, so binding stops here rather than leaving
    // the field null.
    view = finder.findRequiredView(source, R.id.lv_second_car_type, "field 'lv_second_car_type'");
    target.lv_second_car_type = (ListView) finder.castView(view, R.id.lv_second_car_type, "field 'lv_second_car_type'");
  }

  @Override public void unbind(T target) {
    target.lv_second_car_type = null;
  }
}
