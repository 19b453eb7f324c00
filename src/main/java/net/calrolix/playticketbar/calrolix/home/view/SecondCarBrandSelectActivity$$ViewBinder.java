/*
 * Wires the brand-select activity's three layout views into its fields. bind looks each view up by
 * id in the given source, casts it to the field's type and assigns it. ButterKnife's
 * findRequiredView fails with an error naming the field, given as the last argument, when the id
 * is absent, so the layout must contain all three ids.
 */
package net.calrolix.playticketbar.calrolix.home.view;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.server.pinyin.SideBar;

public class SecondCarBrandSelectActivity$$ViewBinder<T extends SecondCarBrandSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.select_second_car_brand_listview, "field 'select_second_car_brand_listview'");
    target.select_second_car_brand_listview = finder.castView(view, R.id.select_second_car_brand_listview, "field 'select_second_car_brand_listview'");
    view = finder.findRequiredView(source, R.id.second_car_group_dialog, "field 'second_car_group_dialog'");
    target.second_car_group_dialog = finder.castView(view, R.id.second_car_group_dialog, "field 'second_car_group_dialog'");
    view = finder.findRequiredView(source, R.id.second_car_sidrbar, "field 'second_car_sidrbar'");
    target.second_car_sidrbar = finder.castView(view, R.id.second_car_sidrbar, "field 'second_car_sidrbar'");
  }

  /**
   * Sets each bound field back to null so the activity no longer holds the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.select_second_car_brand_listview = null;
    target.second_car_group_dialog = null;
    target.second_car_sidrbar = null;
  }
}
