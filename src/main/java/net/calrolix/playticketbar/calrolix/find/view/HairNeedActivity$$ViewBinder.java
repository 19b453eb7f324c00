/*
 * Connects HairNeedActivity's layout to its fields and click handling. bind looks up each required
 * view by id in source and casts it into the matching field on target. It sends clicks on four
 * views to target.onClick. unbind sets the same six fields back to null.
 */
package net.calrolix.playticketbar.calrolix.find.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.calrolix.playticketbar.R;

public class HairNeedActivity$$ViewBinder<T extends HairNeedActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Must run after the target's content view exists. findRequiredView throws when an id is
   * missing, and the quoted description names the field or method in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.need_classify, "field 'need_classify' and method 'onClick'");
    target.need_classify = finder.castView(view, R.id.need_classify, "field 'need_classify'");
    // DebouncingOnClickListener drops rapid repeat taps before they reach target.onClick, so a
    // double tap fires only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.demand_content = finder.castView((View) finder.findRequiredView(source, R.id.demand_content, "field 'demand_content'"), R.id.demand_content, "field 'demand_content'");
    target.demand_title_context = finder.castView((View) finder.findRequiredView(source, R.id.demand_title_context, "field 'demand_title_context'"), R.id.demand_title_context, "field 'demand_title_context'");
    view = finder.findRequiredView(source, R.id.txt_demandsetting_top, "field 'txt_demandsetting_top' and method 'onClick'");
    target.txt_demandsetting_top = finder.castView(view, R.id.txt_demandsetting_top, "field 'txt_demandsetting_top'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_commt_hairneed, "field 'btn_commt_hairneed' and method 'onClick'");
    target.btn_commt_hairneed = finder.castView(view, R.id.btn_commt_hairneed, "field 'btn_commt_hairneed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field recyclerView is bound to the id send_demand_photo, so the field name and the id
    // differ.
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.send_demand_photo, "field 'recyclerView'"), R.id.send_demand_photo, "field 'recyclerView'");
    ((View) finder.findRequiredView(source, R.id.img_left, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
      // img_left has no field, only a listener, so unbind has nothing to clear for it.
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the fields are nulled. The click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.need_classify = null;
    target.demand_content = null;
    target.demand_title_context = null;
    target.txt_demandsetting_top = null;
    target.btn_commt_hairneed = null;
    target.recyclerView = null;
  }
}
