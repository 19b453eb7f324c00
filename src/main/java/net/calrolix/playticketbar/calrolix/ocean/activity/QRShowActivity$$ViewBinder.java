/*
 * Binds QRShowActivity's group avatar, QR code image and group name views onto its fields, and
 * nulls them in unbind. Each view is required and cast to its field's type, so a missing id or a
 * mismatched widget type makes bind throw.
 */
package net.calrolix.playticketbar.calrolix.ocean.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.server.widget.SelectableRoundedImageView;

public class QRShowActivity$$ViewBinder<T extends QRShowActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.group_erweimaicon, "field 'group_erweimaicon'");
    target.group_erweimaicon = (SelectableRoundedImageView) finder.castView(view, R.id.group_erweimaicon, "field 'group_erweimaicon'");
    view = finder.findRequiredView(source, R.id.im_erweima, "field 'im_erweima'");
    target.im_erweima = (ImageView) finder.castView(view, R.id.im_erweima, "field 'im_erweima'");
    view = finder.findRequiredView(source, R.id.groupname, "field 'groupname'");
    target.groupname = (TextView) finder.castView(view, R.id.groupname, "field 'groupname'");
  }

  @Override
  public void unbind(T target) {
    target.group_erweimaicon = null;
    target.im_erweima = null;
    target.groupname = null;
  }
}
