/*
 * Wires the eight view fields of BillDetailsActivity to their views by resource id and later
 * clears them. bind looks up each id in the source through the Finder's findRequiredView, which
 * throws when the view is missing, and then casts the view to the field's type. The quoted "field
 * '...'" text names the field in any failure message. unbind nulls the same eight fields so the
 * activity stops holding the views.
 */
package net.calrolix.playticketbar.calrolix.ocean.activity;

import android.view.View;

public class BillDetailsActivity$$ViewBinder<T extends net.calrolix.playticketbar.calrolix.ocean.activity.BillDetailsActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines is a lookup followed by a cast. A view whose type does not match its field
   * fails at the cast, naming that field.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, net.calrolix.playticketbar.R.id.bill_heading, "field 'bill_heading'");
    target.bill_heading = finder.castView(view, net.calrolix.playticketbar.R.id.bill_heading, "field 'bill_heading'");
    view = finder.findRequiredView(source, net.calrolix.playticketbar.R.id.bill_name, "field 'bill_name'");
    target.bill_name = finder.castView(view, net.calrolix.playticketbar.R.id.bill_name, "field 'bill_name'");
    view = finder.findRequiredView(source, net.calrolix.playticketbar.R.id.bill_account, "field 'bill_account'");
    target.bill_account = finder.castView(view, net.calrolix.playticketbar.R.id.bill_account, "field 'bill_account'");
    view = finder.findRequiredView(source, net.calrolix.playticketbar.R.id.bill_no, "field 'bill_no'");
    target.bill_no = finder.castView(view, net.calrolix.playticketbar.R.id.bill_no, "field 'bill_no'");
    view = finder.findRequiredView(source, net.calrolix.playticketbar.R.id.bill_time, "field 'bill_time'");
    target.bill_time = finder.castView(view, net.calrolix.playticketbar.R.id.bill_time, "field 'bill_time'");
    view = finder.findRequiredView(source, net.calrolix.playticketbar.R.id.bill_type, "field 'bill_type'");
    target.bill_type = finder.castView(view, net.calrolix.playticketbar.R.id.bill_type, "field 'bill_type'");
    view = finder.findRequiredView(source, net.calrolix.playticketbar.R.id.rl_type, "field 'rl_type'");
    target.rl_type = finder.castView(view, net.calrolix.playticketbar.R.id.rl_type, "field 'rl_type'");
    view = finder.findRequiredView(source, net.calrolix.playticketbar.R.id.im_right, "field 'im_right'");
    target.im_right = finder.castView(view, net.calrolix.playticketbar.R.id.im_right, "field 'im_right'");
  }

  /**
   * This must clear the same fields that bind fills. A field added to bind without a matching line
   * here keeps its view reference after unbinding.
   */
  @Override public void unbind(T target) {
    target.bill_heading = null;
    target.bill_name = null;
    target.bill_account = null;
    target.bill_no = null;
    target.bill_time = null;
    target.bill_type = null;
    target.rl_type = null;
    target.im_right = null;
  }
}
