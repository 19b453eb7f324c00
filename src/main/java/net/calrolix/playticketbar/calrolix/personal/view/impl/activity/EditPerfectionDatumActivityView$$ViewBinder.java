/*
 * Binds the edit-profile screen's layout views into the activity's fields and routes their taps to
 * the activity's single onClick handler. bind looks up each id in the source, casts it to the
 * declared widget type and stores it on the target. Eleven clickable ids get a debouncing listener
 * that forwards to target.onClick: six of them also fill a field, and five are click-only. unbind
 * clears the stored fields so the activity no longer holds them, but it leaves the click listeners
 * attached to the views.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;

import net.calrolix.playticketbar.R;

/**
 * Generic over T so the same binder serves EditPerfectionDatumActivityView or any subclass of it,
 * writing into the fields the subclass inherits.
 */
public class EditPerfectionDatumActivityView$$ViewBinder<T extends EditPerfectionDatumActivityView> implements ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView fails, quoting the description string, when an id is missing from the source,
   * and castView fails when the found view is not the requested widget type. A layout change that
   * drops or retypes one of these ids therefore breaks here, at bind time, rather than later when
   * the field is first used.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds each view that needs both a field and a click listener, so the listener is attached to
    // the same instance that was cast into the field.
    View view;
    target.img = finder.castView(finder.<ImageView>findRequiredView(source, R.id.img, "field 'img'"), R.id.img, "field 'img'");
    target.imageIndicator = finder.castView(finder.<SimpleDraweeView>findRequiredView(source, R.id.image_indicator, "field 'imageIndicator'"), R.id.image_indicator, "field 'imageIndicator'");
    target.name = finder.castView(finder.<EditText>findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
    target.sex = finder.castView(finder.<TextView>findRequiredView(source, R.id.sex, "field 'sex'"), R.id.sex, "field 'sex'");
    target.birthday = finder.castView(finder.<TextView>findRequiredView(source, R.id.birthday, "field 'birthday'"), R.id.birthday, "field 'birthday'");
    target.trade = finder.castView(finder.<TextView>findRequiredView(source, R.id.trade, "field 'trade'"), R.id.trade, "field 'trade'");
    target.fgfg = finder.castView(finder.<TextView>findRequiredView(source, R.id.fgfg, "field 'fgfg'"), R.id.fgfg, "field 'fgfg'");
    target.company = finder.castView(finder.<EditText>findRequiredView(source, R.id.company, "field 'company'"), R.id.company, "field 'company'");
    target.dfdf = finder.castView(finder.<TextView>findRequiredView(source, R.id.dfdf, "field 'dfdf'"), R.id.dfdf, "field 'dfdf'");
    target.zhiwei = finder.castView(finder.<EditText>findRequiredView(source, R.id.zhiwei, "field 'zhiwei'"), R.id.zhiwei, "field 'zhiwei'");
    target.area = finder.castView(finder.<TextView>findRequiredView(source, R.id.area, "field 'area'"), R.id.area, "field 'area'");
    target.native1 = finder.castView(finder.<TextView>findRequiredView(source, R.id.native1, "field 'native1'"), R.id.native1, "field 'native1'");
    target.phone = finder.castView(finder.<TextView>findRequiredView(source, R.id.phone, "field 'phone'"), R.id.phone, "field 'phone'");
    target.eamin = finder.castView(finder.<EditText>findRequiredView(source, R.id.eamin, "field 'eamin'"), R.id.eamin, "field 'eamin'");
    target.tel = finder.castView(finder.<EditText>findRequiredView(source, R.id.tel, "field 'tel'"), R.id.tel, "field 'tel'");
    // The description names both the field and the method, so an error for a missing rl_auth
    // reports both bindings that depend on it.
    view = finder.findRequiredView(source, R.id.rl_auth, "field 'rl_auth' and method 'onClick'");
    target.rl_auth = finder.castView(view, R.id.rl_auth, "field 'rl_auth'");
    // Every listener forwards to the one target.onClick, which tells the sources apart by view id.
    // The debouncing base ignores a repeat click until it re-enables itself, so a quick double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.headview, "field 'headview' and method 'onClick'");
    target.headview = finder.castView(view, R.id.headview, "field 'headview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.carNo = finder.castView(finder.<EditText>findRequiredView(source, R.id.carNo, "field 'carNo'"), R.id.carNo, "field 'carNo'");
    view = finder.findRequiredView(source, R.id.image_yingyezhizhao, "field 'image_yingyezhizhao' and method 'onClick'");
    target.image_yingyezhizhao = finder.castView(view, R.id.image_yingyezhizhao, "field 'image_yingyezhizhao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.image_yunyingxukezheng, "field 'image_yunyingxukezheng' and method 'onClick'");
    target.image_yunyingxukezheng = finder.castView(view, R.id.image_yunyingxukezheng, "field 'image_yunyingxukezheng'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.image_congyezigezhengr, "field 'image_congyezigezhengr' and method 'onClick'");
    target.image_congyezigezhengr = finder.castView(view, R.id.image_congyezigezhengr, "field 'image_congyezigezhengr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.image_mingpian, "field 'image_mingpian' and method 'onClick'");
    target.image_mingpian = finder.castView(view, R.id.image_mingpian, "field 'image_mingpian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These five ids have a click handler but no field, so they are looked up without being
    // stored, and unbind has nothing to clear for them.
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
   * Nulls all twenty-two fields that bind assigned. The click listeners set in bind stay on the
   * views and still reference target.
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
    target.zhiwei = null;
    target.area = null;
    target.native1 = null;
    target.phone = null;
    target.eamin = null;
    target.tel = null;
    target.rl_auth = null;
    target.headview = null;
    target.carNo = null;
    target.image_yingyezhizhao = null;
    target.image_yunyingxukezheng = null;
    target.image_congyezigezhengr = null;
    target.image_mingpian = null;
  }
}
