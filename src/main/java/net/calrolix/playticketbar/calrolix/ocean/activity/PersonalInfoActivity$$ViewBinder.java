/*
 * Generated ButterKnife binder that looks up each view of PersonalInfoActivity by resource id,
 * casts it to the field's declared type and assigns it, while unbind clears the same fields. bind
 * needs the activity's layout to be in place, because every lookup is required.
 */
package net.calrolix.playticketbar.calrolix.ocean.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

/**
 * Bound to PersonalInfoActivity and its subclasses, and writes its package-visible fields
 * directly, so those fields cannot be private.
 */
public class PersonalInfoActivity$$ViewBinder<T extends PersonalInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each field takes two steps: find the view,
        // then cast it.
        View view;
        // findRequiredView throws when the id is not found in source, and the quoted field name
        // appears in that error; castView likewise reports a type mismatch.
        view = (View) finder.findRequiredView(source, R.id.iv_take_photo, "field 'iv_take_photo'");
        target.iv_take_photo = (ImageView) finder.castView(view, R.id.iv_take_photo, "field 'iv_take_photo'");
        view = (View) finder.findRequiredView(source, R.id.iv_header, "field 'iv_header'");
        target.iv_header = (ImageView) finder.castView(view, R.id.iv_header, "field 'iv_header'");
        view = (View) finder.findRequiredView(source, R.id.next, "field 'next'");
        target.next = (Button) finder.castView(view, R.id.next, "field 'next'");
        view = (View) finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
        target.et_name = (EditText) finder.castView(view, R.id.et_name, "field 'et_name'");
        // et_sex is bound as a TextView, so the layout view and the field's type must both stay
        // compatible with TextView.
        view = (View) finder.findRequiredView(source, R.id.et_sex, "field 'et_sex'");
        target.et_sex = (TextView) finder.castView(view, R.id.et_sex, "field 'et_sex'");
        view = (View) finder.findRequiredView(source, R.id.et_cardid, "field 'et_cardid'");
        target.et_cardid = (EditText) finder.castView(view, R.id.et_cardid, "field 'et_cardid'");
        view = (View) finder.findRequiredView(source, R.id.et_address, "field 'et_address'");
        target.et_address = (TextView) finder.castView(view, R.id.et_address, "field 'et_address'");
        view = (View) finder.findRequiredView(source, R.id.tv_job_type, "field 'tv_job_type'");
        target.tv_job_type = (TextView) finder.castView(view, R.id.tv_job_type, "field 'tv_job_type'");
        view = (View) finder.findRequiredView(source, R.id.rl_sex, "field 'rl_sex'");
        target.rl_sex = (RelativeLayout) finder.castView(view, R.id.rl_sex, "field 'rl_sex'");
        view = (View) finder.findRequiredView(source, R.id.rl_job_type, "field 'rl_job_type'");
        target.rl_job_type = (RelativeLayout) finder.castView(view, R.id.rl_job_type, "field 'rl_job_type'");
        view = (View) finder.findRequiredView(source, R.id.rl_address, "field 'rl_address'");
        target.rl_address = (RelativeLayout) finder.castView(view, R.id.rl_address, "field 'rl_address'");
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is nulled here; a field added to bind needs a matching line so
        // the activity keeps no view references after unbind.
        target.iv_take_photo = null;
        target.iv_header = null;
        target.next = null;
        target.et_name = null;
        target.et_sex = null;
        target.et_cardid = null;
        target.et_address = null;
        target.tv_job_type = null;
        target.rl_sex = null;
        target.rl_job_type = null;
        target.rl_address = null;
    }
}
