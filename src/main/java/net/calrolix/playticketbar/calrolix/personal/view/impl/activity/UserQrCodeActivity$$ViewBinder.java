/*
 * Binds the business-card activity. It stores eight views in the activity's fields: the avatar,
 * name, profession, vip badge, yingxiangli, gaoyu, the QR image and the linear container. It hooks
 * the share button to the activity's onClick through a debounced listener. The share button is
 * never kept in a field, so unbind nulls only the eight stored views.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;

import net.calrolix.playticketbar.R;

public class UserQrCodeActivity$$ViewBinder<T extends UserQrCodeActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView casts the found view to the field's declared type; if the layout holds a different
    // widget type under this id, binding fails here instead of at first use.
    view = finder.findRequiredView(source, R.id.image_indicator, "field 'imageIndicator'");
    target.imageIndicator = finder.castView(view, R.id.image_indicator, "field 'imageIndicator'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.profession, "field 'profession'");
    target.profession = finder.castView(view, R.id.profession, "field 'profession'");
    view = finder.findRequiredView(source, R.id.vip, "field 'vip'");
    target.vip = finder.castView(view, R.id.vip, "field 'vip'");
    view = finder.findRequiredView(source, R.id.yingxiangli, "field 'yingxiangli'");
    target.yingxiangli = finder.castView(view, R.id.yingxiangli, "field 'yingxiangli'");
    view = finder.findRequiredView(source, R.id.gaoyu, "field 'gaoyu'");
    target.gaoyu = finder.castView(view, R.id.gaoyu, "field 'gaoyu'");
    view = finder.findRequiredView(source, R.id.img_show_code, "field 'imgShowCode'");
    target.imgShowCode = finder.castView(view, R.id.img_show_code, "field 'imgShowCode'");
    view = finder.findRequiredView(source, R.id.linear, "field 'linear'");
    target.linear = finder.castView(view, R.id.linear, "field 'linear'");
    // This lookup exists only to attach the listener, so its description names just the method.
    view = finder.findRequiredView(source, R.id.btn_shrae_userQercode, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  /**
   * Clearing the fields keeps the activity from holding views after unbind.
   */
  @Override public void unbind(T target) {
    target.imageIndicator = null;
    target.name = null;
    target.profession = null;
    target.vip = null;
    target.yingxiangli = null;
    target.gaoyu = null;
    target.imgShowCode = null;
    target.linear = null;
  }
}
