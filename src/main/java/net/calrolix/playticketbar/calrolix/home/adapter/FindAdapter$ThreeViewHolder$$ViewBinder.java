/*
 * Wires a ThreeViewHolder to its row view. bind resolves eight ids from the source via the finder,
 * casts each to TextView or SimpleDraweeView and assigns the matching field. unbind clears all
 * eight fields. It runs when the ThreeViewHolder constructor calls ButterKnife.bind, so the three
 * picture views are set before FindAdapter loads images into them.
 */
package net.calrolix.playticketbar.calrolix.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import net.calrolix.playticketbar.R;

public class FindAdapter$ThreeViewHolder$$ViewBinder<T extends FindAdapter.ThreeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // Each lookup is required; an id missing from the three-picture layout stops binding with an
    // error naming the field from the quoted description.
    target.tvContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
    target.frescoPic1 = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.fresco_pic1, "field 'frescoPic1'"), R.id.fresco_pic1, "field 'frescoPic1'");
    target.frescoPic2 = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.fresco_pic2, "field 'frescoPic2'"), R.id.fresco_pic2, "field 'frescoPic2'");
    target.frescoPic3 = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.fresco_pic3, "field 'frescoPic3'"), R.id.fresco_pic3, "field 'frescoPic3'");
    target.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    target.tvZan = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_zan, "field 'tvZan'"), R.id.tv_zan, "field 'tvZan'");
    target.tvComment = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'"), R.id.tv_comment, "field 'tvComment'");
    target.tvForward = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_forward, "field 'tvForward'"), R.id.tv_forward, "field 'tvForward'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields drops the holder's references to the row's views; the holder cannot be
    // used for display again until bind runs.
    target.tvContent = null;
    target.frescoPic1 = null;
    target.frescoPic2 = null;
    target.frescoPic3 = null;
    target.tvTime = null;
    target.tvZan = null;
    target.tvComment = null;
    target.tvForward = null;
  }
}
