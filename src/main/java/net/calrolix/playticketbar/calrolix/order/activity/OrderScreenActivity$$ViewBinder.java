/*
 * Connects the fourteen annotated TextView fields of OrderScreenActivity to views in an inflated
 * layout, and later disconnects them. bind looks up each id in the source through the Finder,
 * casts the view to the field's type and stores it on the target. unbind sets the same fields back
 * to null. The activity can only use these fields after bind has run, and they read null again
 * once unbind runs.
 */
package net.calrolix.playticketbar.calrolix.order.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

public class OrderScreenActivity$$ViewBinder<T extends OrderScreenActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView treats every view as mandatory, so a layout missing any of these ids makes
   * binding fail, and the quoted field description identifies which field it was. castView then
   * turns the plain View into the TextView the field expects. The order of the lookups has no
   * effect.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tv_all'");
    target.tv_all = finder.castView(view, R.id.tv_all, "field 'tv_all'");
    view = finder.findRequiredView(source, R.id.tv_today, "field 'tv_today'");
    target.tv_today = finder.castView(view, R.id.tv_today, "field 'tv_today'");
    view = finder.findRequiredView(source, R.id.tv_tomorrow, "field 'tv_tomorrow'");
    target.tv_tomorrow = finder.castView(view, R.id.tv_tomorrow, "field 'tv_tomorrow'");
    view = finder.findRequiredView(source, R.id.tv_houtian, "field 'tv_houtian'");
    target.tv_houtian = finder.castView(view, R.id.tv_houtian, "field 'tv_houtian'");
    view = finder.findRequiredView(source, R.id.tv_week, "field 'tv_week'");
    target.tv_week = finder.castView(view, R.id.tv_week, "field 'tv_week'");
    view = finder.findRequiredView(source, R.id.tv_month, "field 'tv_month'");
    target.tv_month = finder.castView(view, R.id.tv_month, "field 'tv_month'");
    view = finder.findRequiredView(source, R.id.tv_yewuleixing, "field 'tv_yewuleixing'");
    target.tv_yewuleixing = finder.castView(view, R.id.tv_yewuleixing, "field 'tv_yewuleixing'");
    view = finder.findRequiredView(source, R.id.tv_xiangxing, "field 'tv_xiangxing'");
    target.tv_xiangxing = finder.castView(view, R.id.tv_xiangxing, "field 'tv_xiangxing'");
    view = finder.findRequiredView(source, R.id.tv_pinxiangleixing, "field 'tv_pinxiangleixing'");
    target.tv_pinxiangleixing = finder.castView(view, R.id.tv_pinxiangleixing, "field 'tv_pinxiangleixing'");
    view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'tv_pay_type'");
    target.tv_pay_type = finder.castView(view, R.id.tv_pay_type, "field 'tv_pay_type'");
    view = finder.findRequiredView(source, R.id.tv_yunlicunzai, "field 'tv_yunlicunzai'");
    target.tv_yunlicunzai = finder.castView(view, R.id.tv_yunlicunzai, "field 'tv_yunlicunzai'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time'");
    target.tv_start_time = finder.castView(view, R.id.tv_start_time, "field 'tv_start_time'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time'");
    target.tv_end_time = finder.castView(view, R.id.tv_end_time, "field 'tv_end_time'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tv_commit'");
    target.tv_commit = finder.castView(view, R.id.tv_commit, "field 'tv_commit'");
  }

  /**
   * Drops every reference that bind stored, so the target no longer holds these views. img_left,
   * search and the two pickers are left alone because bind never set them.
   */
  @Override public void unbind(T target) {
    target.tv_all = null;
    target.tv_today = null;
    target.tv_tomorrow = null;
    target.tv_houtian = null;
    target.tv_week = null;
    target.tv_month = null;
    target.tv_yewuleixing = null;
    target.tv_xiangxing = null;
    target.tv_pinxiangleixing = null;
    target.tv_pay_type = null;
    target.tv_yunlicunzai = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_commit = null;
  }
}
