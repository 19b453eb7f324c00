/*
 * Connects each view field of SecondCarShowActivity to the view with the matching layout id, and
 * later clears those fields. bind looks up each id in the given source, which for an activity is
 * its inflated content, then casts the view to the field's declared type. unbind sets the same 23
 * fields back to null. bind must run after the layout is in place and before any field is read,
 * and after unbind every field stays null until bind runs again.
 */
package net.calrolix.playticketbar.calrolix.home.view;

import android.view.View;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

/**
 * The type parameter lets a subclass of the activity be bound too, since every field is reached
 * through target and is package-visible on SecondCarShowActivity, which shares this package.
 */
public class SecondCarShowActivity$$ViewBinder<T extends SecondCarShowActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; its value only matters between a find and the cast
    // that follows it.
    View view;
    view = finder.findRequiredView(source, R.id.tv_image_num, "field 'tv_image_num'");
    target.tv_image_num = finder.castView(view, R.id.tv_image_num, "field 'tv_image_num'");
    view = finder.findRequiredView(source, R.id.second_car_viewPager, "field 'second_car_viewPager'");
    target.second_car_viewPager = finder.castView(view, R.id.second_car_viewPager, "field 'second_car_viewPager'");
    view = finder.findRequiredView(source, R.id.tv_second_car_show_headline, "field 'tv_second_car_show_headline'");
    target.tv_second_car_show_headline = finder.castView(view, R.id.tv_second_car_show_headline, "field 'tv_second_car_show_headline'");
    view = finder.findRequiredView(source, R.id.tv_second_car_show_type, "field 'tv_second_car_show_type'");
    target.tv_second_car_show_type = finder.castView(view, R.id.tv_second_car_show_type, "field 'tv_second_car_show_type'");
    view = finder.findRequiredView(source, R.id.tv_second_car_show_time, "field 'tv_second_car_show_time'");
    target.tv_second_car_show_time = finder.castView(view, R.id.tv_second_car_show_time, "field 'tv_second_car_show_time'");
    view = finder.findRequiredView(source, R.id.tv_second_car_show_price, "field 'tv_second_car_show_price'");
    target.tv_second_car_show_price = finder.castView(view, R.id.tv_second_car_show_price, "field 'tv_second_car_show_price'");
    view = finder.findRequiredView(source, R.id.tv_second_car_show_isperiod, "field 'tv_second_car_show_isperiod'");
    target.tv_second_car_show_isperiod = finder.castView(view, R.id.tv_second_car_show_isperiod, "field 'tv_second_car_show_isperiod'");
    view = finder.findRequiredView(source, R.id.tv_second_car_show_isattach, "field 'tv_second_car_show_isattach'");
    target.tv_second_car_show_isattach = finder.castView(view, R.id.tv_second_car_show_isattach, "field 'tv_second_car_show_isattach'");
    view = finder.findRequiredView(source, R.id.tv_second_car_show_istranfer, "field 'tv_second_car_show_istranfer'");
    target.tv_second_car_show_istranfer = finder.castView(view, R.id.tv_second_car_show_istranfer, "field 'tv_second_car_show_istranfer'");
    view = finder.findRequiredView(source, R.id.tv_second_car_show_mileage, "field 'tv_second_car_show_mileage'");
    target.tv_second_car_show_mileage = finder.castView(view, R.id.tv_second_car_show_mileage, "field 'tv_second_car_show_mileage'");
    view = finder.findRequiredView(source, R.id.tv_second_car_show_year, "field 'tv_second_car_show_year'");
    target.tv_second_car_show_year = finder.castView(view, R.id.tv_second_car_show_year, "field 'tv_second_car_show_year'");
    view = finder.findRequiredView(source, R.id.tv_second_car_show_des, "field 'tv_second_car_show_des'");
    target.tv_second_car_show_des = finder.castView(view, R.id.tv_second_car_show_des, "field 'tv_second_car_show_des'");
    view = finder.findRequiredView(source, R.id.tv_second_car_show_brand, "field 'tv_second_car_show_brand'");
    target.tv_second_car_show_brand = finder.castView(view, R.id.tv_second_car_show_brand, "field 'tv_second_car_show_brand'");
    view = finder.findRequiredView(source, R.id.tv_second_car_show_emission, "field 'tv_second_car_show_emission'");
    target.tv_second_car_show_emission = finder.castView(view, R.id.tv_second_car_show_emission, "field 'tv_second_car_show_emission'");
    view = finder.findRequiredView(source, R.id.tv_second_car_show_actuator, "field 'tv_second_car_show_actuator'");
    target.tv_second_car_show_actuator = finder.castView(view, R.id.tv_second_car_show_actuator, "field 'tv_second_car_show_actuator'");
    view = finder.findRequiredView(source, R.id.tv_second_car_show_horsepower, "field 'tv_second_car_show_horsepower'");
    target.tv_second_car_show_horsepower = finder.castView(view, R.id.tv_second_car_show_horsepower, "field 'tv_second_car_show_horsepower'");
    // The two contact rows are bound as RelativeLayouts; the activity attaches its click listener
    // to both after binding.
    view = finder.findRequiredView(source, R.id.rl_second_car_contact, "field 'rl_second_car_contact'");
    target.rl_second_car_contact = finder.castView(view, R.id.rl_second_car_contact, "field 'rl_second_car_contact'");
    view = finder.findRequiredView(source, R.id.rl_second_car_tel, "field 'rl_second_car_tel'");
    target.rl_second_car_tel = finder.castView(view, R.id.rl_second_car_tel, "field 'rl_second_car_tel'");
    view = finder.findRequiredView(source, R.id.fl_images, "field 'fl_images'");
    target.fl_images = finder.castView(view, R.id.fl_images, "field 'fl_images'");
    view = finder.findRequiredView(source, R.id.ll_buy_car_service, "field 'll_buy_car_service'");
    target.ll_buy_car_service = finder.castView(view, R.id.ll_buy_car_service, "field 'll_buy_car_service'");
    view = finder.findRequiredView(source, R.id.ll_contact_tel, "field 'll_contact_tel'");
    target.ll_contact_tel = finder.castView(view, R.id.ll_contact_tel, "field 'll_contact_tel'");
    // tv_time and tv_mileage are label views, separate from the value views
    // tv_second_car_show_time and tv_second_car_show_mileage; the activity rewrites these two
    // labels for category 2 entries.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_mileage, "field 'tv_mileage'");
    target.tv_mileage = finder.castView(view, R.id.tv_mileage, "field 'tv_mileage'");
  }

  @Override
  public void unbind(T target) {
    target.tv_image_num = null;
    target.second_car_viewPager = null;
    target.tv_second_car_show_headline = null;
    target.tv_second_car_show_type = null;
    target.tv_second_car_show_time = null;
    target.tv_second_car_show_price = null;
    target.tv_second_car_show_isperiod = null;
    target.tv_second_car_show_isattach = null;
    target.tv_second_car_show_istranfer = null;
    target.tv_second_car_show_mileage = null;
    target.tv_second_car_show_year = null;
    target.tv_second_car_show_des = null;
    target.tv_second_car_show_brand = null;
    target.tv_second_car_show_emission = null;
    target.tv_second_car_show_actuator = null;
    target.tv_second_car_show_horsepower = null;
    target.rl_second_car_contact = null;
    target.rl_second_car_tel = null;
    target.fl_images = null;
    target.ll_buy_car_service = null;
    target.ll_contact_tel = null;
    target.tv_time = null;
    target.tv_mileage = null;
  }
}
