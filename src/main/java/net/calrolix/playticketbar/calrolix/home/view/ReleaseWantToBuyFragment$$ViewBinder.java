/*
 * Connects each view-typed field of ReleaseWantToBuyFragment to the view with the matching
 * resource id, and clears those fields again. bind walks the eight RelativeLayout rows, the eight
 * TextView value labels and the three EditText inputs in turn. It looks each one up under source
 * and casts it to the field's type. unbind sets the same nineteen fields back to null. The
 * fragment reads these fields in its setup, click and submit code, so bind has to complete before
 * any of that runs, and unbind should come only after it is done.
 */
package net.calrolix.playticketbar.calrolix.home.view;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

/**
 * Generic over T, so the same binder serves ReleaseWantToBuyFragment and any subclass; the fields
 * are assigned directly, which needs them non-private and in this package.
 */
public class ReleaseWantToBuyFragment$$ViewBinder<T extends ReleaseWantToBuyFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each step pairs findRequiredView, which locates the id inside source and fails with the
     * quoted field description when it is absent, with castView, which checks the view against the
     * field type; the first missing or wrongly typed view stops binding and leaves every later
     * field unset.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The eight tappable rows; the fragment registers itself as click listener on each one, so
        // all eight must resolve.
        target.re_second_car_type = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.re_second_car_type, "field 're_second_car_type'"), R.id.re_second_car_type, "field 're_second_car_type'");
        target.re_second_car_brand = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.re_second_car_brand, "field 're_second_car_brand'"), R.id.re_second_car_brand, "field 're_second_car_brand'");
        target.re_second_car_horsepower = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.re_second_car_horsepower, "field 're_second_car_horsepower'"), R.id.re_second_car_horsepower, "field 're_second_car_horsepower'");
        target.re_second_car_emission_standard = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.re_second_car_emission_standard, "field 're_second_car_emission_standard'"), R.id.re_second_car_emission_standard, "field 're_second_car_emission_standard'");
        target.re_second_car_drive_type = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.re_second_car_drive_type, "field 're_second_car_drive_type'"), R.id.re_second_car_drive_type, "field 're_second_car_drive_type'");
        target.re_second_car_year = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.re_second_car_year, "field 're_second_car_year'"), R.id.re_second_car_year, "field 're_second_car_year'");
        target.re_second_car_mileage = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.re_second_car_mileage, "field 're_second_car_mileage'"), R.id.re_second_car_mileage, "field 're_second_car_mileage'");
        target.re_second_car_price = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.re_second_car_price, "field 're_second_car_price'"), R.id.re_second_car_price, "field 're_second_car_price'");
        // Labels that receive the option picked for the matching row; their text is later sent as
        // request values.
        target.tv_second_car_type = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_second_car_type, "field 'tv_second_car_type'"), R.id.tv_second_car_type, "field 'tv_second_car_type'");
        target.tv_second_car_brand = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_second_car_brand, "field 'tv_second_car_brand'"), R.id.tv_second_car_brand, "field 'tv_second_car_brand'");
        target.tv_second_car_horsepower = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_second_car_horsepower, "field 'tv_second_car_horsepower'"), R.id.tv_second_car_horsepower, "field 'tv_second_car_horsepower'");
        target.tv_second_car_emission_standard = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_second_car_emission_standard, "field 'tv_second_car_emission_standard'"), R.id.tv_second_car_emission_standard, "field 'tv_second_car_emission_standard'");
        target.tv_second_car_drive_type = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_second_car_drive_type, "field 'tv_second_car_drive_type'"), R.id.tv_second_car_drive_type, "field 'tv_second_car_drive_type'");
        target.tv_second_car_year = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_second_car_year, "field 'tv_second_car_year'"), R.id.tv_second_car_year, "field 'tv_second_car_year'");
        target.tv_second_car_mileage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_second_car_mileage, "field 'tv_second_car_mileage'"), R.id.tv_second_car_mileage, "field 'tv_second_car_mileage'");
        target.tv_second_car_price = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_second_car_price, "field 'tv_second_car_price'"), R.id.tv_second_car_price, "field 'tv_second_car_price'");
        // Typed as EditText even though two of these ids carry the tv_ prefix; the cast follows
        // the declared field type, not the id name.
        target.tv_second_car_title = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.tv_second_car_title, "field 'tv_second_car_title'"), R.id.tv_second_car_title, "field 'tv_second_car_title'");
        target.tv_second_car_contact = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.tv_second_car_contact, "field 'tv_second_car_contact'"), R.id.tv_second_car_contact, "field 'tv_second_car_contact'");
        target.et_second_car_des = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_second_car_des, "field 'et_second_car_des'"), R.id.et_second_car_des, "field 'et_second_car_des'");
    }

    /**
     * Drops the view references so the fragment no longer holds its view hierarchy; after this,
     * any fragment code that touches these fields sees null.
     */
    @Override public void unbind(T target) {
        target.re_second_car_type = null;
        target.re_second_car_brand = null;
        target.re_second_car_horsepower = null;
        target.re_second_car_emission_standard = null;
        target.re_second_car_drive_type = null;
        target.re_second_car_year = null;
        target.re_second_car_mileage = null;
        target.re_second_car_price = null;
        target.tv_second_car_type = null;
        target.tv_second_car_brand = null;
        target.tv_second_car_horsepower = null;
        target.tv_second_car_emission_standard = null;
        target.tv_second_car_drive_type = null;
        target.tv_second_car_year = null;
        target.tv_second_car_mileage = null;
        target.tv_second_car_price = null;
        target.tv_second_car_title = null;
        target.tv_second_car_contact = null;
        target.et_second_car_des = null;
    }
}
