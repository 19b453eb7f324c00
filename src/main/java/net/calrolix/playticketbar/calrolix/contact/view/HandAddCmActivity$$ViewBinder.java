/*
 * Connects HandAddCmActivity's @Bind fields and its @OnClick handler to the views of the inflated
 * layout. bind looks up each id in source through the ButterKnife Finder, casts the view to the
 * field's declared widget type and stores it on target. It then attaches a debouncing click
 * listener to each of six clickable rows, and every listener forwards to target.onClick with the
 * clicked view. unbind later clears the fifteen field references, while the click listeners stay
 * attached to their views.
 */
package net.calrolix.playticketbar.calrolix.contact.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;

import net.calrolix.playticketbar.R;

public class HandAddCmActivity$$ViewBinder<T extends HandAddCmActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout lacking any of these ids makes binding fail at
   * that id instead of leaving a null field. The quoted description names the field or method in
   * that failure message.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.<ImageView>castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.image_indicator, "field 'imageIndicator'");
    target.imageIndicator = finder.<SimpleDraweeView>castView(view, R.id.image_indicator, "field 'imageIndicator'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.<EditText>castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.sex, "field 'sex'");
    target.sex = finder.<TextView>castView(view, R.id.sex, "field 'sex'");
    view = finder.findRequiredView(source, R.id.birthday, "field 'birthday'");
    target.birthday = finder.<TextView>castView(view, R.id.birthday, "field 'birthday'");
    view = finder.findRequiredView(source, R.id.trade, "field 'trade'");
    target.trade = finder.<TextView>castView(view, R.id.trade, "field 'trade'");
    view = finder.findRequiredView(source, R.id.fgfg, "field 'fgfg'");
    target.fgfg = finder.<TextView>castView(view, R.id.fgfg, "field 'fgfg'");
    view = finder.findRequiredView(source, R.id.company, "field 'company'");
    target.company = finder.<EditText>castView(view, R.id.company, "field 'company'");
    view = finder.findRequiredView(source, R.id.dfdf, "field 'dfdf'");
    target.dfdf = finder.<TextView>castView(view, R.id.dfdf, "field 'dfdf'");
    // The layout id zhiwei is bound to the field job, so this line has to stay matched to the
    // @Bind(R.id.zhiwei) on job in the activity.
    view = finder.findRequiredView(source, R.id.zhiwei, "field 'job'");
    target.job = finder.<EditText>castView(view, R.id.zhiwei, "field 'job'");
    view = finder.findRequiredView(source, R.id.area, "field 'area'");
    target.area = finder.<TextView>castView(view, R.id.area, "field 'area'");
    view = finder.findRequiredView(source, R.id.native1, "field 'native1'");
    target.native1 = finder.<TextView>castView(view, R.id.native1, "field 'native1'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.<EditText>castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.eamin, "field 'eamin'");
    target.eamin = finder.<EditText>castView(view, R.id.eamin, "field 'eamin'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'");
    target.etRemark = finder.<EditText>castView(view, R.id.et_remark, "field 'etRemark'");

    // All six listeners call the same target.onClick, which switches on v.getId().
    // DebouncingOnClickListener drops further clicks that arrive before the current click's reset
    // has been posted back, so a quick double tap opens a single dialog or picker.
    view = finder.findRequiredView(source, R.id.headview, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.sexSelect, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.birthdaySelect, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.induSelect, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.selectAre, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.homeSelectAre, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the field references are cleared, so the activity stops holding the views. The listeners
   * set in bind keep referencing target until the views themselves are released.
   */
  @Override public void unbind(T target) {
    target.img = null;
    target.imageIndicator = null;
    target.name = null;
    target.sex = null;
    target.birthday = null;
    target.trade = null;
    target.fgfg = null;
    target.company = null;
    target.dfdf = null;
    target.job = null;
    target.area = null;
    target.native1 = null;
    target.phone = null;
    target.eamin = null;
    target.etRemark = null;
  }
}
