/*
 * Connects the publish-event screen's layout views to the activity's fields and sends clicks on
 * six of them to the activity's single onClick. bind looks up each view by id in source, casts it
 * to the field's type and assigns it. For the clickable ids it also attaches a
 * DebouncingOnClickListener that forwards to target.onClick, which then switches on the view id.
 * unbind clears every field that bind assigned, so it only makes sense after bind; it leaves the
 * click listeners on the views.
 */
package net.calrolix.playticketbar.calrolix.find.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.calrolix.playticketbar.R;

public class HairActivityActivity$$ViewBinder<T extends net.calrolix.playticketbar.calrolix.find.view.HairActivityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every id looked
    // up here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.activity_theme, "field 'mEditText_activityName'");
    target.mEditText_activityName = finder.castView(view, R.id.activity_theme, "field 'mEditText_activityName'");
    view = finder.findRequiredView(source, R.id.edit_activity_locationDetail, "field 'mEditText_locationDetail'");
    target.mEditText_locationDetail = finder.castView(view, R.id.edit_activity_locationDetail, "field 'mEditText_locationDetail'");
    // The description names both the field and the method because this one view is stored in a
    // field and also wired for clicks.
    view = finder.findRequiredView(source, R.id.edit_activity_time, "field 'mEditText_time' and method 'onClick'");
    target.mEditText_time = finder.castView(view, R.id.edit_activity_time, "field 'mEditText_time'");
    // Every clickable view gets its own listener, but all of them call the same target.onClick, so
    // which branch runs depends only on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_activity_district, "field 'mEditText_district' and method 'onClick'");
    target.mEditText_district = finder.castView(view, R.id.edit_activity_district, "field 'mEditText_district'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_activity_content, "field 'mEditText_content'");
    target.mEditText_content = finder.castView(view, R.id.edit_activity_content, "field 'mEditText_content'");
    view = finder.findRequiredView(source, R.id.edit_activity_money, "field 'mEditText_money'");
    target.mEditText_money = finder.castView(view, R.id.edit_activity_money, "field 'mEditText_money'");
    view = finder.findRequiredView(source, R.id.edit_activity_peoplenum, "field 'mEditText_peopleNum' and method 'onClick'");
    target.mEditText_peopleNum = finder.castView(view, R.id.edit_activity_peoplenum, "field 'mEditText_peopleNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_activity_stick_setting, "field 'edit_activity_stick_setting' and method 'onClick'");
    target.edit_activity_stick_setting = finder.castView(view, R.id.edit_activity_stick_setting, "field 'edit_activity_stick_setting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.sb_custom, "field 'switchButton'");
    target.switchButton = finder.castView(view, R.id.sb_custom, "field 'switchButton'");
    view = finder.findRequiredView(source, R.id.send_active_photo, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.send_active_photo, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ll_eventapply, "field 'll_eventapply'");
    target.ll_eventapply = finder.castView(view, R.id.ll_eventapply, "field 'll_eventapply'");
    // view_money is declared as a plain View, so it is assigned directly with no cast.
    view = finder.findRequiredView(source, R.id.view_money, "field 'view_money'");
    target.view_money = view;
    view = finder.findRequiredView(source, R.id.btn_commt_hairactivity, "field 'btn_commt_hairactivity' and method 'onClick'");
    target.btn_commt_hairactivity = finder.castView(view, R.id.btn_commt_hairactivity, "field 'btn_commt_hairactivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // img_left is bound only for its click, with no field, which is why unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.img_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls exactly the thirteen fields assigned in bind; img_left has no field and is absent.
   */
  @Override public void unbind(T target) {
    target.mEditText_activityName = null;
    target.mEditText_locationDetail = null;
    target.mEditText_time = null;
    target.mEditText_district = null;
    target.mEditText_content = null;
    target.mEditText_money = null;
    target.mEditText_peopleNum = null;
    target.edit_activity_stick_setting = null;
    target.switchButton = null;
    target.recyclerView = null;
    target.ll_eventapply = null;
    target.view_money = null;
    target.btn_commt_hairactivity = null;
  }
}
