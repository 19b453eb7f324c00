/*
 * Attaches the five TextView fields of RecordAdapter.ViewHolder to their views in a record row,
 * and detaches them again. For each id, findRequiredView looks it up in source and fails with the
 * quoted field description if it is absent, and castView converts the view to a TextView. unbind
 * sets all five fields back to null.
 */
package net.calrolix.playticketbar.calrolix.contact.adapter;

import android.view.View;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

public class RecordAdapter$ViewHolder$$ViewBinder<T extends RecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // source is the row view passed to ButterKnife.bind in the ViewHolder constructor.
    view = finder.findRequiredView(source, R.id.tv_rctype, "field 'tvRctype'");
    target.tvRctype = finder.castView(view, R.id.tv_rctype, "field 'tvRctype'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_rvsize, "field 'tvRvsize'");
    target.tvRvsize = finder.castView(view, R.id.tv_rvsize, "field 'tvRvsize'");
    view = finder.findRequiredView(source, R.id.tv_receivers, "field 'tvReceivers'");
    target.tvReceivers = finder.castView(view, R.id.tv_receivers, "field 'tvReceivers'");
  }

  @Override
  public void unbind(T target) {
    target.tvRctype = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvRvsize = null;
    target.tvReceivers = null;
  }
}
