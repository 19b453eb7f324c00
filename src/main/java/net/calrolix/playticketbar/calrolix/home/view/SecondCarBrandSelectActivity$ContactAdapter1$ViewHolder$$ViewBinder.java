/*
 * Fills one brand row's holder from its inflated item view. bind finds the letter label, the
 * letter header container and the brand name view by id, casts each one and stores it, failing
 * with the quoted field name if an id is missing. unbind nulls the same three fields, and
 * ButterKnife.bind in the holder's constructor runs bind.
 */
package net.calrolix.playticketbar.calrolix.home.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

public class SecondCarBrandSelectActivity$ContactAdapter1$ViewHolder$$ViewBinder<T extends SecondCarBrandSelectActivity.ContactAdapter1.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_firstle, "field 'tvFirstle'");
    target.tvFirstle = finder.castView(view, R.id.tv_firstle, "field 'tvFirstle'");
    view = finder.findRequiredView(source, R.id.ll_firstle, "field 'llfirstle'");
    target.llfirstle = finder.castView(view, R.id.ll_firstle, "field 'llfirstle'");
    view = finder.findRequiredView(source, R.id.second_car_brand_select, "field 'second_car_brand_select'");
    target.second_car_brand_select = finder.castView(view, R.id.second_car_brand_select, "field 'second_car_brand_select'");
  }

  @Override public void unbind(T target) {
    target.tvFirstle = null;
    target.llfirstle = null;
    target.second_car_brand_select = null;
  }
}
