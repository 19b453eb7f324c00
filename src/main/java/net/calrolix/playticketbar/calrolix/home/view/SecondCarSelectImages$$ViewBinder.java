/*
 * Binds the activity's single GridView field from source by id, failing if it is missing, and sets
 * it to null on unbind.
 */
package net.calrolix.playticketbar.calrolix.home.view;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

public class SecondCarSelectImages$$ViewBinder<T extends SecondCarSelectImages> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The explicit GridView cast matches the field's declared type.
        target.second_car_seklect_recycler = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.second_car_seklect_recycler, "field 'second_car_seklect_recycler'"), R.id.second_car_seklect_recycler, "field 'second_car_seklect_recycler'");
    }

    @Override
    public void unbind(T target) {
        target.second_car_seklect_recycler = null;
    }
}
