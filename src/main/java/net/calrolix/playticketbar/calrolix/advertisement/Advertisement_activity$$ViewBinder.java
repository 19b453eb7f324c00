/*
 * Connects the advertisement screen's layout to its fields and click handler through Butter Knife.
 * bind finds three required views in the source, casts each into the matching field on the target,
 * and wires the advert container to onClick; unbind clears those fields.
 */
package net.calrolix.playticketbar.calrolix.advertisement;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.calrolix.playticketbar.R;

public class Advertisement_activity$$ViewBinder<T extends Advertisement_activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_image_view, "field 'myImageView'");
    target.myImageView = finder.castView(view, R.id.my_image_view, "field 'myImageView'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.advert, "field 'advert' and method 'onClick'");
    target.advert = finder.castView(view, R.id.advert, "field 'advert'");
    // The debouncing listener drops a click that arrives too soon after one already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.myImageView = null;
    target.time = null;
    target.advert = null;
  }
}
