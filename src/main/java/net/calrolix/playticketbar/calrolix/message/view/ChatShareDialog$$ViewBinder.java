/*
 * Binds the share dialog's views and buttons. bind looks up four required views by id, casts them
 * and stores them in the dialog's fields. It gives both the cancel and ok buttons a listener that
 * calls the dialog's OnClick. unbind clears only the four view fields.
 */
package net.calrolix.playticketbar.calrolix.message.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;

import net.calrolix.playticketbar.R;

public class ChatShareDialog$$ViewBinder<T extends ChatShareDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted field name if the layout lacks the id, so a layout
    // change shows up here first.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.<TextView>castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.<SimpleDraweeView>castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.content, "field 'contentTv'");
    target.contentTv = finder.<TextView>castView(view, R.id.content, "field 'contentTv'");
    view = finder.findRequiredView(source, R.id.message, "field 'messageEdt'");
    target.messageEdt = finder.<EditText>castView(view, R.id.message, "field 'messageEdt'");
    // DebouncingOnClickListener drops repeat taps in quick succession, so a fast double tap on ok
    // runs OnClick once.
    view = finder.findRequiredView(source, R.id.cancel, "method 'OnClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ok, "method 'OnClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The click listeners stay on the views, and only these references are released.
    target.title = null;
    target.img = null;
    target.contentTv = null;
    target.messageEdt = null;
  }
}
