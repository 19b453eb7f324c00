/*
 * Connects the fragment's layout to its fields. bind looks up each id under source through the
 * finder, casts the view to the field's type and stores it on target. For the clickable ids it
 * also installs a listener that forwards to target.onClick. unbind is the counterpart and clears
 * every view field so the fragment no longer holds the old views. bind must run once the layout
 * exists and before any field is read.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.calrolix.playticketbar.R;

public class UserFrament$$ViewBinder<T extends UserFrament> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent from the
    // layout, so a missing view fails at bind time rather than as a later null.
    view = finder.findRequiredView(source, R.id.image_indicator, "field 'imageIndicator'");
    // castView converts to the declared field type, here SimpleDraweeView, and fails with the same
    // description if the layout holds a different class.
    target.imageIndicator = finder.castView(view, R.id.image_indicator, "field 'imageIndicator'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.profession, "field 'profession'");
    target.profession = finder.castView(view, R.id.profession, "field 'profession'");
    view = finder.findRequiredView(source, R.id.vip, "field 'vip'");
    target.vip = finder.castView(view, R.id.vip, "field 'vip'");
    view = finder.findRequiredView(source, R.id.yingxiangli, "field 'yingxiangli'");
    target.yingxiangli = finder.castView(view, R.id.yingxiangli, "field 'yingxiangli'");
    view = finder.findRequiredView(source, R.id.gaoyu, "field 'gaoyu'");
    target.gaoyu = finder.castView(view, R.id.gaoyu, "field 'gaoyu'");
    // The description names both the field and the method because this one lookup serves the field
    // assignment and the listener below.
    view = finder.findRequiredView(source, R.id.personalData, "field 'personalData' and method 'onClick'");
    target.personalData = finder.castView(view, R.id.personalData, "field 'personalData'");
    // The debouncing wrapper ignores further clicks until the main thread re-enables it, so a fast
    // double tap starts one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view itself is passed on, so target.onClick has to tell the views apart by
        // id.
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.authentication, "field 'authentication' and method 'onClick'");
    target.authentication = finder.castView(view, R.id.authentication, "field 'authentication'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.myDynamicCondition, "field 'myDynamicCondition' and method 'onClick'");
    target.myDynamicCondition = finder.castView(view, R.id.myDynamicCondition, "field 'myDynamicCondition'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.myWallet, "field 'myWallet' and method 'onClick'");
    target.myWallet = finder.castView(view, R.id.myWallet, "field 'myWallet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.myCollect, "field 'myCollect' and method 'onClick'");
    target.myCollect = finder.castView(view, R.id.myCollect, "field 'myCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mySet, "field 'mySet' and method 'onClick'");
    target.mySet = finder.castView(view, R.id.mySet, "field 'mySet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.renzhengOk, "field 'renzhengOk'");
    target.renzhengOk = finder.castView(view, R.id.renzhengOk, "field 'renzhengOk'");
    view = finder.findRequiredView(source, R.id.myWallet2, "field 'myWallet2' and method 'onClick'");
    target.myWallet2 = finder.castView(view, R.id.myWallet2, "field 'myWallet2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // img_right gets only a listener and no field, so it has no entry in unbind.
    view = finder.findRequiredView(source, R.id.img_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners set in bind stay on the views and still reference
    // target.
    target.imageIndicator = null;
    target.name = null;
    target.profession = null;
    target.vip = null;
    target.yingxiangli = null;
    target.gaoyu = null;
    target.personalData = null;
    target.authentication = null;
    target.myDynamicCondition = null;
    target.myWallet = null;
    target.myCollect = null;
    target.mySet = null;
    target.renzhengOk = null;
    target.myWallet2 = null;
  }
}
