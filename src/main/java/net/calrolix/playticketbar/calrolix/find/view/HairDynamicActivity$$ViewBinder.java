/*
 * Connects the activity's layout to its fields and its click handler. bind looks up each required
 * view by id, casts it to the field's type and stores it on the target. Each clickable view also
 * gets a debouncing listener, and every such listener forwards to the single target.onClick.
 * unbind clears the same thirteen fields, so every id must resolve in bind before the activity can
 * use them.
 */
package net.calrolix.playticketbar.calrolix.find.view;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;

import net.calrolix.playticketbar.R;

/**
 * T is bounded to HairDynamicActivity so this code can write the activity's package-visible fields
 * directly; those fields therefore cannot be private.
 */
public class HairDynamicActivity$$ViewBinder<T extends HairDynamicActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, so the layout must contain every
    // id listed here; the description string only goes into that error message.
    view = finder.findRequiredView(source, R.id.txt_right, "field 'txtRight' and method 'onClick'");
    target.txtRight = finder.castView(view, R.id.txt_right, "field 'txtRight'");
    // The debouncing wrapper drops a click that arrives while an earlier debounced click is still
    // pending, then passes the view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // contentView is declared as a plain View, so it needs only the lookup and no cast.
    target.contentView = finder.findRequiredView(source, R.id.content_view, "field 'contentView'");
    target.gridView = finder.castView(finder.findRequiredView(source, R.id.imgs, "field 'gridView'"), R.id.imgs, "field 'gridView'");
    target.expressionBn = finder.castView(finder.findRequiredView(source, R.id.expression, "field 'expressionBn'"), R.id.expression, "field 'expressionBn'");
    view = finder.findRequiredView(source, R.id.capture, "field 'captureBn' and method 'onClick'");
    target.captureBn = finder.castView(view, R.id.capture, "field 'captureBn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dynamicWords = finder.castView(finder.findRequiredView(source, R.id.dynamic_words, "field 'dynamicWords'"), R.id.dynamic_words, "field 'dynamicWords'");
    view = finder.findRequiredView(source, R.id.edit_dynamic_stick_setting, "field 'edit_dynamic_stick_setting' and method 'onClick'");
    target.edit_dynamic_stick_setting = finder.castView(view, R.id.edit_dynamic_stick_setting, "field 'edit_dynamic_stick_setting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shipin, "field 'shipinBn' and method 'onClick'");
    target.shipinBn = finder.castView(view, R.id.shipin, "field 'shipinBn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.paishe, "field 'paisheBn' and method 'onClick'");
    target.paisheBn = finder.castView(view, R.id.paishe, "field 'paisheBn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.frameLayout = finder.castView(finder.findRequiredView(source, R.id.fl_msg_video, "field 'frameLayout'"), R.id.fl_msg_video, "field 'frameLayout'");
    target.tv_videoTime = finder.castView(finder.findRequiredView(source, R.id.tv_videoTime, "field 'tv_videoTime'"), R.id.tv_videoTime, "field 'tv_videoTime'");
    target.sdv_msg_video = finder.castView(finder.findRequiredView(source, R.id.msg_video, "field 'sdv_msg_video'"), R.id.msg_video, "field 'sdv_msg_video'");
    view = finder.findRequiredView(source, R.id.video_play, "field 'ib_video_play' and method 'onClick'");
    target.ib_video_play = finder.castView(view, R.id.video_play, "field 'ib_video_play'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_left has no field and is looked up only to attach a listener, giving seven ids in all
    // whose clicks reach onClick.
    view = finder.findRequiredView(source, R.id.img_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the fields assigned in bind, dropping the activity's view references; the
   * listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.txtRight = null;
    target.contentView = null;
    target.gridView = null;
    target.expressionBn = null;
    target.captureBn = null;
    target.dynamicWords = null;
    target.edit_dynamic_stick_setting = null;
    target.shipinBn = null;
    target.paisheBn = null;
    target.frameLayout = null;
    target.tv_videoTime = null;
    target.sdv_msg_video = null;
    target.ib_video_play = null;
  }
}
