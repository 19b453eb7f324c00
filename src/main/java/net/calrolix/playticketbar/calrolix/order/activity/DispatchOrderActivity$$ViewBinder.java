/*
 * Binds the dispatch screen's view fields to their layout views and releases them again. `bind`
 * looks up each required id through the finder, casts the view to the field's declared type and
 * stores it on the target. `unbind` nulls the same eleven fields so the activity no longer holds
 * its views. `bind` must run before the target reads any of these fields.
 */
package net.calrolix.playticketbar.calrolix.order.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

public class DispatchOrderActivity$$ViewBinder<T extends net.calrolix.playticketbar.calrolix.order.activity.DispatchOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The single `view` variable is reused for every lookup, since each result is cast and stored
    // on the target at once.
    View view;
    view = finder.findRequiredView(source, R.id.tv_zuoxiangsiji, "field 'tv_zuoxiangsiji'");
    // `castView` turns the generic `View` into the field's type, `TextView` or `EditText`. A
    // layout whose view has a different class fails here with the field named in the message.
    target.tv_zuoxiangsiji = finder.castView(view, R.id.tv_zuoxiangsiji, "field 'tv_zuoxiangsiji'");
    view = finder.findRequiredView(source, R.id.et_chepaihao, "field 'et_chepaihao'");
    target.et_chepaihao = finder.castView(view, R.id.et_chepaihao, "field 'et_chepaihao'");
    view = finder.findRequiredView(source, R.id.et_sijishouji, "field 'et_sijishouji'");
    target.et_sijishouji = finder.castView(view, R.id.et_sijishouji, "field 'et_sijishouji'");
    view = finder.findRequiredView(source, R.id.tv_weituofang, "field 'tv_weituofang'");
    target.tv_weituofang = finder.castView(view, R.id.tv_weituofang, "field 'tv_weituofang'");
    view = finder.findRequiredView(source, R.id.tv_weituolianxiren, "field 'tv_weituolianxiren'");
    target.tv_weituolianxiren = finder.castView(view, R.id.tv_weituolianxiren, "field 'tv_weituolianxiren'");
    view = finder.findRequiredView(source, R.id.tv_weituolianxishouji, "field 'tv_weituolianxishouji'");
    target.tv_weituolianxishouji = finder.castView(view, R.id.tv_weituolianxishouji, "field 'tv_weituolianxishouji'");
    view = finder.findRequiredView(source, R.id.tv_chengyunren, "field 'tv_chengyunren'");
    target.tv_chengyunren = finder.castView(view, R.id.tv_chengyunren, "field 'tv_chengyunren'");
    view = finder.findRequiredView(source, R.id.tv_chengyunrenlianxi, "field 'tv_chengyunrenlianxi'");
    target.tv_chengyunrenlianxi = finder.castView(view, R.id.tv_chengyunrenlianxi, "field 'tv_chengyunrenlianxi'");
    view = finder.findRequiredView(source, R.id.et_baikahao, "field 'et_baikahao'");
    target.et_baikahao = finder.castView(view, R.id.et_baikahao, "field 'et_baikahao'");
    view = finder.findRequiredView(source, R.id.tv_mendian, "field 'tv_mendian'");
    target.tv_mendian = finder.castView(view, R.id.tv_mendian, "field 'tv_mendian'");
    view = finder.findRequiredView(source, R.id.tv_baocun, "field 'tv_baocun'");
    target.tv_baocun = finder.castView(view, R.id.tv_baocun, "field 'tv_baocun'");
  }

  @Override
  public void unbind(T target) {
    // Setting null drops the references without touching the views themselves.
    target.tv_zuoxiangsiji = null;
    target.et_chepaihao = null;
    target.et_sijishouji = null;
    target.tv_weituofang = null;
    target.tv_weituolianxiren = null;
    target.tv_weituolianxishouji = null;
    target.tv_chengyunren = null;
    target.tv_chengyunrenlianxi = null;
    target.et_baikahao = null;
    target.tv_mendian = null;
    target.tv_baocun = null;
  }
}
