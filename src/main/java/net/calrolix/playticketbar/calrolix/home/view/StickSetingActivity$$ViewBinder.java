/*
 * Connects the stick-setting activity to its layout. Seven views are assigned to fields by id, and
 * two views, the back image and the title's right text, are routed to the activity's onClick.
 * Those clicks go through DebouncingOnClickListener, which suppresses rapid repeated clicks across
 * bound views. unbind clears the seven fields but leaves both click listeners on their views.
 */
package net.calrolix.playticketbar.calrolix.home.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.kyleduo.switchbutton.SwitchButton;

import net.calrolix.playticketbar.R;

public class StickSetingActivity$$ViewBinder<T extends net.calrolix.playticketbar.calrolix.home.view.StickSetingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.relative_not_stick, "field 'relative_not_stick'");
    target.relative_not_stick = finder.castView(view, R.id.relative_not_stick, "field 'relative_not_stick'");
    view = finder.findRequiredView(source, R.id.relative_stick, "field 'relative_stick'");
    target.relative_stick = finder.castView(view, R.id.relative_stick, "field 'relative_stick'");
    view = finder.findRequiredView(source, R.id.txt_stickcount_dynamic, "field 'txt_stickcount_dynamic'");
    target.txt_stickcount_dynamic = finder.castView(view, R.id.txt_stickcount_dynamic, "field 'txt_stickcount_dynamic'");
    // The field txt_stickcount_demand is bound to the id spelled txt_stickcunt_demand. The id must
    // keep that spelling to match the layout and R.
    view = finder.findRequiredView(source, R.id.txt_stickcunt_demand, "field 'txt_stickcount_demand'");
    target.txt_stickcount_demand = finder.castView(view, R.id.txt_stickcunt_demand, "field 'txt_stickcount_demand'");
    view = finder.findRequiredView(source, R.id.txt_stickcount_event, "field 'txt_stickcount_event'");
    target.txt_stickcount_event = finder.castView(view, R.id.txt_stickcount_event, "field 'txt_stickcount_event'");
    view = finder.findRequiredView(source, R.id.sb_not_sticks, "field 'sb_not_sticks'");
    target.sb_not_sticks = finder.castView(view, R.id.sb_not_sticks, "field 'sb_not_sticks'");
    view = finder.findRequiredView(source, R.id.sb_sticks, "field 'sb_sticks'");
    target.sb_sticks = finder.castView(view, R.id.sb_sticks, "field 'sb_sticks'");
    // The listener is attached to the found view without a cast, since only setOnClickListener is
    // needed. A missing img_left fails with the "method 'onClick'" description.
    view = finder.findRequiredView(source, R.id.img_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onClick(clicked);
      }
    });
    // txt_right gets the same routing, so onClick tells the two views apart by view id.
    view = finder.findRequiredView(source, R.id.txt_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.relative_not_stick = null;
    target.relative_stick = null;
    target.txt_stickcount_dynamic = null;
    target.txt_stickcount_demand = null;
    target.txt_stickcount_event = null;
    target.sb_not_sticks = null;
    target.sb_sticks = null;
  }
}
