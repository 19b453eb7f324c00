/*
 * Connects the 26 view fields of ReleaseSecondCarActivity to the views of its inflated layout and
 * later lets them go. bind walks the fields in a fixed order. For each one it looks the view up by
 * resource id through the Finder, casts it to the field's declared type and assigns it on the
 * target. unbind sets the same fields back to null. Binding must happen before the activity
 * touches any of these fields, and after unbind each of them is null again.
 */
package net.calrolix.playticketbar.calrolix.home.view;

import android.view.View;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

/**
 * Generic over T, so one binder serves the activity and any subclass of it. ButterKnife.ViewBinder
 * is the contract the library calls for bind and unbind.
 */
public class ReleaseSecondCarActivity$$ViewBinder<T extends net.calrolix.playticketbar.calrolix.home.view.ReleaseSecondCarActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of steps first asks the finder for a view under source that must be present, then
   * casts it to the field's type. The quoted "field ..." text only names the field in the error
   * raised when the view is missing or has the wrong type. Because every lookup is required, a
   * layout lacking one of these ids stops binding at that point, and the fields after it stay
   * unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch local is reused for every lookup. It holds the uncast view only until the next
    // castView assigns the field.
    View view;
    // The six re_ rows bind as RelativeLayout fields. The activity registers click listeners on
    // them.
    view = finder.findRequiredView(source, R.id.re_second_car_type, "field 're_second_car_type'");
    target.re_second_car_type = finder.castView(view, R.id.re_second_car_type, "field 're_second_car_type'");
    view = finder.findRequiredView(source, R.id.re_second_car_year, "field 're_second_car_year'");
    target.re_second_car_year = finder.castView(view, R.id.re_second_car_year, "field 're_second_car_year'");
    view = finder.findRequiredView(source, R.id.re_second_car_brand, "field 're_second_car_brand'");
    target.re_second_car_brand = finder.castView(view, R.id.re_second_car_brand, "field 're_second_car_brand'");
    view = finder.findRequiredView(source, R.id.re_second_car_horsepower, "field 're_second_car_horsepower'");
    target.re_second_car_horsepower = finder.castView(view, R.id.re_second_car_horsepower, "field 're_second_car_horsepower'");
    view = finder.findRequiredView(source, R.id.re_second_car_emission_standard, "field 're_second_car_emission_standard'");
    target.re_second_car_emission_standard = finder.castView(view, R.id.re_second_car_emission_standard, "field 're_second_car_emission_standard'");
    view = finder.findRequiredView(source, R.id.re_second_car_drive_type, "field 're_second_car_drive_type'");
    target.re_second_car_drive_type = finder.castView(view, R.id.re_second_car_drive_type, "field 're_second_car_drive_type'");
    // These five bind to EditText fields in the activity, although four of them carry a tv_
    // prefix. castView takes its result type from the field being assigned.
    view = finder.findRequiredView(source, R.id.tv_second_car_mileage, "field 'tv_second_car_mileage'");
    target.tv_second_car_mileage = finder.castView(view, R.id.tv_second_car_mileage, "field 'tv_second_car_mileage'");
    view = finder.findRequiredView(source, R.id.tv_second_car_price, "field 'tv_second_car_price'");
    target.tv_second_car_price = finder.castView(view, R.id.tv_second_car_price, "field 'tv_second_car_price'");
    view = finder.findRequiredView(source, R.id.tv_second_car_title, "field 'tv_second_car_title'");
    target.tv_second_car_title = finder.castView(view, R.id.tv_second_car_title, "field 'tv_second_car_title'");
    view = finder.findRequiredView(source, R.id.tv_second_car_contact, "field 'tv_second_car_contact'");
    target.tv_second_car_contact = finder.castView(view, R.id.tv_second_car_contact, "field 'tv_second_car_contact'");
    view = finder.findRequiredView(source, R.id.et_second_car_des, "field 'et_second_car_des'");
    target.et_second_car_des = finder.castView(view, R.id.et_second_car_des, "field 'et_second_car_des'");
    view = finder.findRequiredView(source, R.id.second_car_select_image, "field 'second_car_select_image'");
    target.second_car_select_image = finder.castView(view, R.id.second_car_select_image, "field 'second_car_select_image'");
    view = finder.findRequiredView(source, R.id.im_second_car_show_image, "field 'im_second_car_show_image'");
    target.im_second_car_show_image = finder.castView(view, R.id.im_second_car_show_image, "field 'im_second_car_show_image'");
    view = finder.findRequiredView(source, R.id.tv_second_car_type, "field 'tv_second_car_type'");
    target.tv_second_car_type = finder.castView(view, R.id.tv_second_car_type, "field 'tv_second_car_type'");
    view = finder.findRequiredView(source, R.id.tv_second_car_year, "field 'tv_second_car_year'");
    target.tv_second_car_year = finder.castView(view, R.id.tv_second_car_year, "field 'tv_second_car_year'");
    view = finder.findRequiredView(source, R.id.tv_second_car_word, "field 'tv_second_car_word'");
    target.tv_second_car_word = finder.castView(view, R.id.tv_second_car_word, "field 'tv_second_car_word'");
    view = finder.findRequiredView(source, R.id.tv_second_car_horsepower, "field 'tv_second_car_horsepower'");
    target.tv_second_car_horsepower = finder.castView(view, R.id.tv_second_car_horsepower, "field 'tv_second_car_horsepower'");
    view = finder.findRequiredView(source, R.id.tv_second_car_emission_standard, "field 'tv_second_car_emission_standard'");
    target.tv_second_car_emission_standard = finder.castView(view, R.id.tv_second_car_emission_standard, "field 'tv_second_car_emission_standard'");
    view = finder.findRequiredView(source, R.id.tv_second_car_drive_type, "field 'tv_second_car_drive_type'");
    target.tv_second_car_drive_type = finder.castView(view, R.id.tv_second_car_drive_type, "field 'tv_second_car_drive_type'");
    view = finder.findRequiredView(source, R.id.tv_second_car_brand, "field 'tv_second_car_brand'");
    target.tv_second_car_brand = finder.castView(view, R.id.tv_second_car_brand, "field 'tv_second_car_brand'");
    // The six check boxes come in yes/no pairs. The activity keeps each pair from both being
    // checked through its onCheckedChanged handler.
    view = finder.findRequiredView(source, R.id.cb_second_car_isattach_yes, "field 'cb_second_car_isattach_yes'");
    target.cb_second_car_isattach_yes = finder.castView(view, R.id.cb_second_car_isattach_yes, "field 'cb_second_car_isattach_yes'");
    view = finder.findRequiredView(source, R.id.cb_second_car_isattach_no, "field 'cb_second_car_isattach_no'");
    target.cb_second_car_isattach_no = finder.castView(view, R.id.cb_second_car_isattach_no, "field 'cb_second_car_isattach_no'");
    view = finder.findRequiredView(source, R.id.cb_second_car_istransfer_yes, "field 'cb_second_car_istransfer_yes'");
    target.cb_second_car_istransfer_yes = finder.castView(view, R.id.cb_second_car_istransfer_yes, "field 'cb_second_car_istransfer_yes'");
    view = finder.findRequiredView(source, R.id.cb_second_car_istransfer_no, "field 'cb_second_car_istransfer_no'");
    target.cb_second_car_istransfer_no = finder.castView(view, R.id.cb_second_car_istransfer_no, "field 'cb_second_car_istransfer_no'");
    view = finder.findRequiredView(source, R.id.cb_second_car_isperiod_yes, "field 'cb_second_car_isperiod_yes'");
    target.cb_second_car_isperiod_yes = finder.castView(view, R.id.cb_second_car_isperiod_yes, "field 'cb_second_car_isperiod_yes'");
    view = finder.findRequiredView(source, R.id.cb_second_car_isperiod_no, "field 'cb_second_car_isperiod_no'");
    target.cb_second_car_isperiod_no = finder.castView(view, R.id.cb_second_car_isperiod_no, "field 'cb_second_car_isperiod_no'");
  }

  /**
   * Clears exactly the 26 fields set in bind, in the same order, so the activity stops referencing
   * the old view tree. Nothing here removes the listeners the activity attached.
   */
  @Override
  public void unbind(T target) {
    target.re_second_car_type = null;
    target.re_second_car_year = null;
    target.re_second_car_brand = null;
    target.re_second_car_horsepower = null;
    target.re_second_car_emission_standard = null;
    target.re_second_car_drive_type = null;
    target.tv_second_car_mileage = null;
    target.tv_second_car_price = null;
    target.tv_second_car_title = null;
    target.tv_second_car_contact = null;
    target.et_second_car_des = null;
    target.second_car_select_image = null;
    target.im_second_car_show_image = null;
    target.tv_second_car_type = null;
    target.tv_second_car_year = null;
    target.tv_second_car_word = null;
    target.tv_second_car_horsepower = null;
    target.tv_second_car_emission_standard = null;
    target.tv_second_car_drive_type = null;
    target.tv_second_car_brand = null;
    target.cb_second_car_isattach_yes = null;
    target.cb_second_car_isattach_no = null;
    target.cb_second_car_istransfer_yes = null;
    target.cb_second_car_istransfer_no = null;
    target.cb_second_car_isperiod_yes = null;
    target.cb_second_car_isperiod_no = null;
  }
}
