/*
 * Connects the views of the group details layout to the activity's fields and click handler
 * through ButterKnife. bind looks up each required view by id in source, casts it to the field's
 * type and stores it on target. The two clickable views, the commit button and img_right, get
 * debouncing listeners that forward to target.onClick. unbind undoes the field assignments that
 * bind made.
 */
package net.calrolix.playticketbar.calrolix.home.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;

import net.calrolix.playticketbar.R;

public class HerdDetailsActivity$$ViewBinder<T extends net.calrolix.playticketbar.calrolix.home.view.HerdDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method because this one view feeds both.
    // findRequiredView fails with that text, rather than returning null, if the id is absent from
    // the layout.
    view = finder.findRequiredView(source, R.id.btn_addherd_commit, "field 'btn_addherd_commit' and method 'onClick'");
    target.btn_addherd_commit = finder.castView(view, R.id.btn_addherd_commit, "field 'btn_addherd_commit'");
    // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.img_findherdDetails_avator = finder.castView(finder.findRequiredView(source, R.id.img_findherdDetails_avator, "field 'img_findherdDetails_avator'"), R.id.img_findherdDetails_avator, "field 'img_findherdDetails_avator'");
    target.txt_hred_detail_number = finder.castView(finder.findRequiredView(source, R.id.txt_hred_detail_number, "field 'txt_hred_detail_number'"), R.id.txt_hred_detail_number, "field 'txt_hred_detail_number'");
    target.txt_hred_detail_area = finder.castView(finder.findRequiredView(source, R.id.txt_hred_detail_area, "field 'txt_hred_detail_area'"), R.id.txt_hred_detail_area, "field 'txt_hred_detail_area'");
    target.txt_hred_detail_type = finder.castView(finder.findRequiredView(source, R.id.txt_hred_detail_type, "field 'txt_hred_detail_type'"), R.id.txt_hred_detail_type, "field 'txt_hred_detail_type'");
    target.txt_herd_recommend_details = finder.castView(finder.findRequiredView(source, R.id.txt_herd_recommend_details, "field 'txt_herd_recommend_details'"), R.id.txt_herd_recommend_details, "field 'txt_herd_recommend_details'");
    target.txt_hred_detail_name = finder.castView(finder.findRequiredView(source, R.id.txt_hred_detail_name, "field 'txt_hred_detail_name'"), R.id.txt_hred_detail_name, "field 'txt_hred_detail_name'");
    target.recycler_groupmanager = finder.castView(finder.findRequiredView(source, R.id.recycler_groupmanager, "field 'recycler_groupmanager'"), R.id.recycler_groupmanager, "field 'recycler_groupmanager'");
    target.rl_herd_Group_manager = finder.castView(finder.findRequiredView(source, R.id.rl_herd_Group_manager, "field 'rl_herd_Group_manager'"), R.id.rl_herd_Group_manager, "field 'rl_herd_Group_manager'");
    // img_right is bound only for its click, so no field is set and unbind has nothing to clear
    // for it. The local view variable is reused here after the commit button.
    view = finder.findRequiredView(source, R.id.img_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners attached in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.btn_addherd_commit = null;
    target.img_findherdDetails_avator = null;
    target.txt_hred_detail_number = null;
    target.txt_hred_detail_area = null;
    target.txt_hred_detail_type = null;
    target.txt_herd_recommend_details = null;
    target.txt_hred_detail_name = null;
    target.recycler_groupmanager = null;
    target.rl_herd_Group_manager = null;
  }
}
