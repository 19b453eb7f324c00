/*
 * Fills the seven view fields of a ReleaseOrderActivity target from a view source, and clears them
 * again. bind finds each view by its layout id through the ButterKnife Finder and then casts it to
 * the field's declared type. The quoted field name goes along with each call so that a missing
 * view or a wrong type is reported against that field. unbind sets the same seven fields back to
 * null, so bind must run before the activity touches them, and they must not be used after unbind.
 */
package net.calrolix.playticketbar.calrolix.order.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

public class ReleaseOrderActivity$$ViewBinder<T extends ReleaseOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view local is reused for every lookup. Each pair of lines is one lookup by id followed
    // by a cast into the matching target field, and the pairs do not depend on each other's order.
    view = (View) finder.findRequiredView(source, R.id.vp_release_order, "field 'vp_release_order'");
    target.vp_release_order = (ViewPager) finder.castView(view, R.id.vp_release_order, "field 'vp_release_order'");
    view = (View) finder.findRequiredView(source, R.id.rl_release_simple, "field 'rl_release_simple'");
    target.rl_release_simple = (RelativeLayout) finder.castView(view, R.id.rl_release_simple, "field 'rl_release_simple'");
    view = (View) finder.findRequiredView(source, R.id.rl_release_detailed, "field 'rl_release_detailed'");
    target.rl_release_detailed = (RelativeLayout) finder.castView(view, R.id.rl_release_detailed, "field 'rl_release_detailed'");
    view = (View) finder.findRequiredView(source, R.id.tv_release_detailed, "field 'tv_release_detailed'");
    target.tv_release_detailed = (TextView) finder.castView(view, R.id.tv_release_detailed, "field 'tv_release_detailed'");
    view = (View) finder.findRequiredView(source, R.id.tv_release_simple, "field 'tv_release_simple'");
    target.tv_release_simple = (TextView) finder.castView(view, R.id.tv_release_simple, "field 'tv_release_simple'");
    view = (View) finder.findRequiredView(source, R.id.tv_simple_line, "field 'tv_simple_line'");
    target.tv_simple_line = (TextView) finder.castView(view, R.id.tv_simple_line, "field 'tv_simple_line'");
    view = (View) finder.findRequiredView(source, R.id.tv_detailed_line, "field 'tv_detailed_line'");
    target.tv_detailed_line = (TextView) finder.castView(view, R.id.tv_detailed_line, "field 'tv_detailed_line'");
  }

  /**
   * Clears exactly the fields that bind assigned, so a field added to bind needs a matching null
   * assignment here.
   */
  @Override public void unbind(T target) {
    target.vp_release_order = null;
    target.rl_release_simple = null;
    target.rl_release_detailed = null;
    target.tv_release_detailed = null;
    target.tv_release_simple = null;
    target.tv_simple_line = null;
    target.tv_detailed_line = null;
  }
}
