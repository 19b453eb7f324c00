/*
 * Connects the activity's layout to its fields. bind finds four required views by id in the
 * source, casts each one to its field's type and stores it on the target. It also gives the left
 * image button and the right title text a click listener that forwards to target.onClick. unbind
 * clears the same four fields and leaves the listeners on the views.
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

public class MainWebViewActivity$$ViewBinder<T extends MainWebViewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing from the layout; the quoted description names the
   * field, and the method when there is one, in that failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web_main_webview, "field 'web_main_webview'");
    target.web_main_webview = finder.castView(view, R.id.web_main_webview, "field 'web_main_webview'");
    view = finder.findRequiredView(source, R.id.img_webview_left, "field 'img_left' and method 'onClick'");
    target.img_left = finder.castView(view, R.id.img_webview_left, "field 'img_left'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.img_webview_right, "field 'img_right'");
    target.img_right = finder.castView(view, R.id.img_webview_right, "field 'img_right'");
    view = finder.findRequiredView(source, R.id.txt_webview_title_right, "field 'txt_right' and method 'onClick'");
    target.txt_right = finder.castView(view, R.id.txt_webview_title_right, "field 'txt_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Only the field references are nulled; no listener is removed here.
   */
  @Override public void unbind(T target) {
    target.web_main_webview = null;
    target.img_left = null;
    target.img_right = null;
    target.txt_right = null;
  }
}
