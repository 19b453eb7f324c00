/*
 * Wires the share dialog's views into its fields and back out. bind looks up each id in source
 * with findRequiredView, casts it to the field's type with castView and assigns it to target. The
 * cancel and ok views also get click listeners that forward to target.onClick. unbind clears all
 * ten fields again. The fragment calls bind after inflating its layout and unbind when its view is
 * destroyed.
 */
package net.calrolix.playticketbar.calrolix.base.share.View;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;

import net.calrolix.playticketbar.R;

public class ShareHomeAndSharFriendView$$ViewBinder<T extends ShareHomeAndSharFriendView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when the id is missing from the layout,
    // so every id bound here must exist in the inflated layout; castView likewise fails if the
    // view's class does not fit the field.
    view = (View) finder.findRequiredView(source, R.id.dialog_title, "field 'dialogTitle'");
    target.dialogTitle = (TextView) finder.castView(view, R.id.dialog_title, "field 'dialogTitle'");
    view = (View) finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = (SimpleDraweeView) finder.castView(view, R.id.image, "field 'image'");
    view = (View) finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
    view = (View) finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = (EditText) finder.castView(view, R.id.content, "field 'content'");
    view = (View) finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = (Button) finder.castView(view, R.id.cancel, "field 'cancel'");
    // The debouncing listener drops extra clicks that arrive together with the first one, so a
    // fast double tap on a button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
    target.ok = (Button) finder.castView(view, R.id.ok, "field 'ok'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.profession, "field 'profession'");
    target.profession = (TextView) finder.castView(view, R.id.profession, "field 'profession'");
    view = (View) finder.findRequiredView(source, R.id.vip, "field 'vip'");
    target.vip = (ImageView) finder.castView(view, R.id.vip, "field 'vip'");
    view = (View) finder.findRequiredView(source, R.id.context, "field 'context'");
    target.context = (TextView) finder.castView(view, R.id.context, "field 'context'");
    // xian is a plain View field, so no cast is needed.
    view = (View) finder.findRequiredView(source, R.id.xian, "field 'xian'");
    target.xian = view;
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the destroyed view hierarchy be freed while the fragment instance
    // lives on.
    target.dialogTitle = null;
    target.image = null;
    target.name = null;
    target.content = null;
    target.cancel = null;
    target.ok = null;
    target.profession = null;
    target.vip = null;
    target.context = null;
    target.xian = null;
  }
}
