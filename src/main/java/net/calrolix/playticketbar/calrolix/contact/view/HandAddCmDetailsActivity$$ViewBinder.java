/*
 * Binds the activity's view fields and click handling to the inflated layout. bind looks up each
 * required view by id in source through the Finder, casts it and stores it in the matching field
 * on target. It then gives six selector views debounced click listeners that all forward to
 * target.onClick. unbind clears the fifteen view fields it filled.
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

/**
 * T is bounded to the activity so the binder can assign its package-level fields directly. Those
 * fields are only usable between bind and unbind.
 */
public class HandAddCmDetailsActivity$$ViewBinder<T extends HandAddCmDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each cast result goes straight into its field.
    View view;
    // findRequiredView throws when the id is absent from source. The quoted text names the field
    // in that error, so a layout missing any of these ids fails at bind time rather than later.
    view = (View) finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = (View) finder.findRequiredView(source, R.id.image_indicator, "field 'imageIndicator'");
    target.imageIndicator = finder.castView(view, R.id.image_indicator, "field 'imageIndicator'");
    view = (View) finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = (View) finder.findRequiredView(source, R.id.sex, "field 'sex'");
    target.sex = finder.castView(view, R.id.sex, "field 'sex'");
    view = (View) finder.findRequiredView(source, R.id.birthday, "field 'birthday'");
    target.birthday = finder.castView(view, R.id.birthday, "field 'birthday'");
    view = (View) finder.findRequiredView(source, R.id.trade, "field 'trade'");
    target.trade = finder.castView(view, R.id.trade, "field 'trade'");
    view = (View) finder.findRequiredView(source, R.id.fgfg, "field 'fgfg'");
    target.fgfg = finder.castView(view, R.id.fgfg, "field 'fgfg'");
    view = (View) finder.findRequiredView(source, R.id.company, "field 'company'");
    target.company = finder.castView(view, R.id.company, "field 'company'");
    view = (View) finder.findRequiredView(source, R.id.dfdf, "field 'dfdf'");
    target.dfdf = finder.castView(view, R.id.dfdf, "field 'dfdf'");
    // Here and for email below, the layout id differs from the field name. Renaming either side
    // means editing both the id and the field reference.
    view = (View) finder.findRequiredView(source, R.id.zhiwei, "field 'job'");
    target.job = finder.castView(view, R.id.zhiwei, "field 'job'");
    view = (View) finder.findRequiredView(source, R.id.area, "field 'area'");
    target.area = finder.castView(view, R.id.area, "field 'area'");
    view = (View) finder.findRequiredView(source, R.id.native1, "field 'native1'");
    target.native1 = finder.castView(view, R.id.native1, "field 'native1'");
    view = (View) finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = (View) finder.findRequiredView(source, R.id.eamin, "field 'email'");
    target.email = finder.castView(view, R.id.eamin, "field 'email'");
    view = (View) finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'");
    target.etRemark = finder.castView(view, R.id.et_remark, "field 'etRemark'");
    // Views bound only for clicks are not kept in fields. The lookup is needed just to attach the
    // listener.
    view = (View) finder.findRequiredView(source, R.id.headview, "method 'onClick'");
    // DebouncingOnClickListener drops a second tap that arrives before the first has been
    // dispatched, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // All six listeners call the same target.onClick, which tells the views apart by view id.
    view = (View) finder.findRequiredView(source, R.id.sexSelect, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.birthdaySelect, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.induSelect, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.selectAre, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.homeSelectAre, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the fifteen view fields are nulled. The click listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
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
    target.email = null;
    target.etRemark = null;
  }
}
