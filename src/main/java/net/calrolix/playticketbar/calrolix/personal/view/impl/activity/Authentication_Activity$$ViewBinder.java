/*
 * Binds the eleven annotated view fields of Authentication_Activity to views found in the layout
 * and sends clicks on img1, img2, add, edit and next to its single onClick method. unbind clears
 * the same eleven fields.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;

import net.calrolix.playticketbar.R;

public class Authentication_Activity$$ViewBinder<T extends Authentication_Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView looks the id up in source and fails if the view is absent, using the quoted
   * description in the error. castView then casts it to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.imageIndicator = finder.castView(finder.findRequiredView(source, R.id.image_indicator, "field 'imageIndicator'"), R.id.image_indicator, "field 'imageIndicator'");
    target.gth = finder.castView(finder.findRequiredView(source, R.id.gth, "field 'gth'"), R.id.gth, "field 'gth'");
    target.autok = finder.castView(finder.findRequiredView(source, R.id.autok, "field 'autok'"), R.id.autok, "field 'autok'");
    target.name = finder.castView(finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
    target.text = finder.castView(finder.findRequiredView(source, R.id.text, "field 'text'"), R.id.text, "field 'text'");
    target.vip = finder.castView(finder.findRequiredView(source, R.id.vip, "field 'vip'"), R.id.vip, "field 'vip'");
    // The found view is kept in a local so it can both fill the field and receive the click
    // listener without a second lookup.
    view = finder.findRequiredView(source, R.id.img1, "field 'img1' and method 'onClick'");
    target.img1 = finder.castView(view, R.id.img1, "field 'img1'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open the
    // picker or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img2, "field 'img2' and method 'onClick'");
    target.img2 = finder.castView(view, R.id.img2, "field 'img2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.add, "field 'add' and method 'onClick'");
    target.add = finder.castView(view, R.id.add, "field 'add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.edit, "field 'edit' and method 'onClick'");
    target.edit = finder.castView(view, R.id.edit, "field 'edit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = finder.castView(view, R.id.next, "field 'next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the fields are nulled, so the activity stops referencing its views. The click listeners
   * stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.imageIndicator = null;
    target.gth = null;
    target.autok = null;
    target.name = null;
    target.text = null;
    target.vip = null;
    target.img1 = null;
    target.img2 = null;
    target.add = null;
    target.edit = null;
    target.next = null;
  }
}
