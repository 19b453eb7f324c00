/*
 * Copies seven views from an OrderDetailMoreActivity layout into that activity's fields, and
 * clears them again. bind looks up each id through the Finder, then casts the view to the field's
 * type. unbind nulls the same seven fields.
 */
package net.calrolix.playticketbar.calrolix.order.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.ocean.NoScrollViewPager;

public class OrderDetailMoreActivity$$ViewBinder<T extends net.calrolix.playticketbar.calrolix.order.activity.OrderDetailMoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description text names the field in the error that is raised when the id is not found in
    // the source.
    view = finder.findRequiredView(source, R.id.tv_xiangdan, "field 'tv_xiangdan'");
    // castView casts the view to the declared field type. A layout view of another type fails with
    // the same field description.
    target.tv_xiangdan = finder.castView(view, R.id.tv_xiangdan, "field 'tv_xiangdan'");
    view = finder.findRequiredView(source, R.id.tv_liucheng, "field 'tv_liucheng'");
    target.tv_liucheng = finder.castView(view, R.id.tv_liucheng, "field 'tv_liucheng'");
    view = finder.findRequiredView(source, R.id.tv_feiyong, "field 'tv_feiyong'");
    target.tv_feiyong = finder.castView(view, R.id.tv_feiyong, "field 'tv_feiyong'");
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line1 = finder.castView(view, R.id.line1, "field 'line1'");
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = finder.castView(view, R.id.line2, "field 'line2'");
    view = finder.findRequiredView(source, R.id.line3, "field 'line3'");
    target.line3 = finder.castView(view, R.id.line3, "field 'line3'");
    view = finder.findRequiredView(source, R.id.vp_order, "field 'vp_order'");
    target.vp_order = finder.castView(view, R.id.vp_order, "field 'vp_order'");
  }

  @Override
  public void unbind(T target) {
    target.tv_xiangdan = null;
    target.tv_liucheng = null;
    target.tv_feiyong = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;
    target.vp_order = null;
  }
}
