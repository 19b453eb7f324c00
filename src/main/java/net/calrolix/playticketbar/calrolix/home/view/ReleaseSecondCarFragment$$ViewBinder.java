/*
 * Copies views out of an inflated layout into the twenty-six package-visible fields of a
 * ReleaseSecondCarFragment, and later clears them. ButterKnife calls bind with a Finder and a
 * source to search by id, and calls unbind when the views are released. The fields assigned in
 * bind and the fields nulled in unbind match one for one. Every lookup is required, so if the
 * layout lacks any listed id, or holds it as another widget type, bind fails rather than leaving
 * that field null.
 */
package net.calrolix.playticketbar.calrolix.home.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

/**
 * The type parameter T lets one binder fill the fragment or any subclass of it, because the binder
 * writes only fields that the fragment declares with package access.
 */
public class ReleaseSecondCarFragment$$ViewBinder<T extends net.calrolix.playticketbar.calrolix.home.view.ReleaseSecondCarFragment> implements ButterKnife.ViewBinder<T> {

    /**
     * Each line asks the finder for a required view by id and then casts it to the field's
     * declared type. The quoted field name is used only in the error text when the lookup or the
     * cast fails. The order of the lines does not matter, because no line reads another field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // These six RelativeLayout rows are the tappable selector rows that the fragment later
        // registers with its click handler.
        target.re_second_car_type = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.re_second_car_type, "field 're_second_car_type'"), R.id.re_second_car_type, "field 're_second_car_type'");
        target.re_second_car_year = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.re_second_car_year, "field 're_second_car_year'"), R.id.re_second_car_year, "field 're_second_car_year'");
        target.re_second_car_brand = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.re_second_car_brand, "field 're_second_car_brand'"), R.id.re_second_car_brand, "field 're_second_car_brand'");
        target.re_second_car_horsepower = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.re_second_car_horsepower, "field 're_second_car_horsepower'"), R.id.re_second_car_horsepower, "field 're_second_car_horsepower'");
        target.re_second_car_emission_standard = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.re_second_car_emission_standard, "field 're_second_car_emission_standard'"), R.id.re_second_car_emission_standard, "field 're_second_car_emission_standard'");
        target.re_second_car_drive_type = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.re_second_car_drive_type, "field 're_second_car_drive_type'"), R.id.re_second_car_drive_type, "field 're_second_car_drive_type'");
        // These four are bound as EditText despite their tv prefix, so the layout must hold
        // editable fields under these ids or the cast fails.
        target.tv_second_car_mileage = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.tv_second_car_mileage, "field 'tv_second_car_mileage'"), R.id.tv_second_car_mileage, "field 'tv_second_car_mileage'");
        target.tv_second_car_price = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.tv_second_car_price, "field 'tv_second_car_price'"), R.id.tv_second_car_price, "field 'tv_second_car_price'");
        target.tv_second_car_title = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.tv_second_car_title, "field 'tv_second_car_title'"), R.id.tv_second_car_title, "field 'tv_second_car_title'");
        target.tv_second_car_contact = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.tv_second_car_contact, "field 'tv_second_car_contact'"), R.id.tv_second_car_contact, "field 'tv_second_car_contact'");
        target.et_second_car_des = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_second_car_des, "field 'et_second_car_des'"), R.id.et_second_car_des, "field 'et_second_car_des'");
        // second_car_select_image is the tap target that opens the picture screen.
        // im_second_car_show_image later receives the first picture returned from that screen.
        target.second_car_select_image = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.second_car_select_image, "field 'second_car_select_image'"), R.id.second_car_select_image, "field 'second_car_select_image'");
        target.im_second_car_show_image = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.im_second_car_show_image, "field 'im_second_car_show_image'"), R.id.im_second_car_show_image, "field 'im_second_car_show_image'");
        // These seven TextViews hold values set by dialogs, the year picker or the brand screen.
        // tv_second_car_word is the exception: it is the label that shows how many images were
        // chosen.
        target.tv_second_car_type = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_second_car_type, "field 'tv_second_car_type'"), R.id.tv_second_car_type, "field 'tv_second_car_type'");
        target.tv_second_car_year = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_second_car_year, "field 'tv_second_car_year'"), R.id.tv_second_car_year, "field 'tv_second_car_year'");
        target.tv_second_car_word = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_second_car_word, "field 'tv_second_car_word'"), R.id.tv_second_car_word, "field 'tv_second_car_word'");
        target.tv_second_car_horsepower = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_second_car_horsepower, "field 'tv_second_car_horsepower'"), R.id.tv_second_car_horsepower, "field 'tv_second_car_horsepower'");
        target.tv_second_car_emission_standard = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_second_car_emission_standard, "field 'tv_second_car_emission_standard'"), R.id.tv_second_car_emission_standard, "field 'tv_second_car_emission_standard'");
        target.tv_second_car_drive_type = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_second_car_drive_type, "field 'tv_second_car_drive_type'"), R.id.tv_second_car_drive_type, "field 'tv_second_car_drive_type'");
        target.tv_second_car_brand = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_second_car_brand, "field 'tv_second_car_brand'"), R.id.tv_second_car_brand, "field 'tv_second_car_brand'");
        // These are three yes/no CheckBox pairs. The fragment's check listener keeps the two boxes
        // in each pair from being checked together.
        target.cb_second_car_isattach_yes = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cb_second_car_isattach_yes, "field 'cb_second_car_isattach_yes'"), R.id.cb_second_car_isattach_yes, "field 'cb_second_car_isattach_yes'");
        target.cb_second_car_isattach_no = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cb_second_car_isattach_no, "field 'cb_second_car_isattach_no'"), R.id.cb_second_car_isattach_no, "field 'cb_second_car_isattach_no'");
        target.cb_second_car_istransfer_yes = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cb_second_car_istransfer_yes, "field 'cb_second_car_istransfer_yes'"), R.id.cb_second_car_istransfer_yes, "field 'cb_second_car_istransfer_yes'");
        target.cb_second_car_istransfer_no = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cb_second_car_istransfer_no, "field 'cb_second_car_istransfer_no'"), R.id.cb_second_car_istransfer_no, "field 'cb_second_car_istransfer_no'");
        target.cb_second_car_isperiod_yes = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cb_second_car_isperiod_yes, "field 'cb_second_car_isperiod_yes'"), R.id.cb_second_car_isperiod_yes, "field 'cb_second_car_isperiod_yes'");
        target.cb_second_car_isperiod_no = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cb_second_car_isperiod_no, "field 'cb_second_car_isperiod_no'"), R.id.cb_second_car_isperiod_no, "field 'cb_second_car_isperiod_no'");
    }

    /**
     * Nulling every field drops the fragment's references to the old view tree, so those views are
     * not kept alive after release. Any fragment code that touches these fields after unbind sees
     * null and would throw on use.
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
