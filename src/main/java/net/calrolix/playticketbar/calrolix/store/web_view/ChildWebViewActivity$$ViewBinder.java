/*
 * Generated Butter Knife binder for ChildWebViewActivity: bind looks up each required view in the
 * source by id, casts it into the matching activity field, and gives img_left a debouncing click
 * listener that forwards to onClick; unbind nulls the same four fields.
 */
package net.calrolix.playticketbar.calrolix.store.web_view;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.calrolix.playticketbar.R;

public class ChildWebViewActivity$$ViewBinder<T extends ChildWebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web_child_webview, "field 'web_child_webview'");
    target.web_child_webview = finder.castView(view, R.id.web_child_webview, "field 'web_child_webview'");
    // The description names both the field and the click method, so the error for a missing view
    // points at both.
    view = finder.findRequiredView(source, R.id.img_left, "field 'img_left' and method 'onClick'");
    target.img_left = finder.castView(view, R.id.img_left, "field 'img_left'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.img_right, "field 'img_right'");
    target.img_right = finder.castView(view, R.id.img_right, "field 'img_right'");
    // The txt_right field is bound to the txt_title_right id, not to an id of the same name.
    view = finder.findRequiredView(source, R.id.txt_title_right, "field 'txt_right'");
    target.txt_right = finder.castView(view, R.id.txt_title_right, "field 'txt_right'");
  }

  @Override public void unbind(T target) {
    target.web_child_webview = null;
    target.img_left = null;
    target.img_right = null;
    target.txt_right = null;
  }
}
