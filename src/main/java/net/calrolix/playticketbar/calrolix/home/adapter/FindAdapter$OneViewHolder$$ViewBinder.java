/*
 * Connects a OneViewHolder to its row view. bind looks up each of six ids in the source through
 * the finder, casts the view to the field's type and stores it. unbind sets the same six fields
 * back to null. FindAdapter reaches it through ButterKnife.bind in the holder's constructor.
 */
package net.calrolix.playticketbar.calrolix.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import net.calrolix.playticketbar.R;

public class FindAdapter$OneViewHolder$$ViewBinder<T extends FindAdapter.OneViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView fails with the quoted field description if the id is absent, so the
    // one-picture row layout must contain all six views.
    target.tvContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
    target.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    target.tvZan = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_zan, "field 'tvZan'"), R.id.tv_zan, "field 'tvZan'");
    target.tvComment = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'"), R.id.tv_comment, "field 'tvComment'");
    target.tvForward = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_forward, "field 'tvForward'"), R.id.tv_forward, "field 'tvForward'");
    target.frescoPic = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.fresco_pic, "field 'frescoPic'"), R.id.fresco_pic, "field 'frescoPic'");
  }

  @Override public void unbind(T target) {
    target.tvContent = null;
    target.tvTime = null;
    target.tvZan = null;
    target.tvComment = null;
    target.tvForward = null;
    target.frescoPic = null;
  }
}
