/*
 * Connects the activity's layout to its fields and sends its clicks to one handler. bind looks up
 * each id in source and casts the result to the type of the target field it is assigned to. Nine
 * of the views also get a debouncing click listener, and every one of these listeners calls
 * target.onClick. The share, sendMessage and edit ids get a listener but no field. unbind clears
 * the seventeen fields that bind set, so it must run after bind; it leaves the listeners on the
 * views.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;

import net.calrolix.playticketbar.R;

/**
 * T is bounded by the activity type so bind can assign the activity's fields directly. Those
 * fields must therefore stay non-private for this same-package class to compile.
 */
public class UserPersonDetailActivity$$ViewBinder<T extends net.calrolix.playticketbar.calrolix.personal.view.impl.activity.UserPersonDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is only used to name the field in the error ButterKnife raises when
    // the id is not found in source. A required view that is absent fails here rather than leaving
    // the field null.
    view = finder.findRequiredView(source, R.id.user_avator, "field 'userAvator'");
    // castView casts to the type of the field being assigned. A layout view of a different type
    // fails at this point.
    target.userAvator = finder.castView(view, R.id.user_avator, "field 'userAvator'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.user_tag, "field 'userTag'");
    target.userTag = finder.castView(view, R.id.user_tag, "field 'userTag'");
    view = finder.findRequiredView(source, R.id.vip, "field 'vip'");
    target.vip = finder.castView(view, R.id.vip, "field 'vip'");
    view = finder.findRequiredView(source, R.id.person_tag, "field 'personTag'");
    target.personTag = finder.castView(view, R.id.person_tag, "field 'personTag'");
    view = finder.findRequiredView(source, R.id.oneself, "field 'oneself'");
    target.oneself = finder.castView(view, R.id.oneself, "field 'oneself'");
    view = finder.findRequiredView(source, R.id.lookFriend, "field 'lookFriend'");
    target.lookFriend = finder.castView(view, R.id.lookFriend, "field 'lookFriend'");
    view = finder.findRequiredView(source, R.id.stranger, "field 'stranger'");
    target.stranger = finder.castView(view, R.id.stranger, "field 'stranger'");
    // The description names both the field and the method because the same view is stored and also
    // gets the click listener below.
    view = finder.findRequiredView(source, R.id.addFriend, "field 'addFriend' and method 'onClick'");
    target.addFriend = finder.castView(view, R.id.addFriend, "field 'addFriend'");
    // DebouncingOnClickListener drops a further tap that arrives before the previous one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // All nine listeners call the same method, which tells the buttons apart by view.getId().
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.remarks, "field 'remarks'");
    target.remarks = finder.castView(view, R.id.remarks, "field 'remarks'");
    view = finder.findRequiredView(source, R.id.influenceNumber, "field 'influenceNumber'");
    target.influenceNumber = finder.castView(view, R.id.influenceNumber, "field 'influenceNumber'");
    view = finder.findRequiredView(source, R.id.tab_left, "field 'tabLeft' and method 'onClick'");
    target.tabLeft = finder.castView(view, R.id.tab_left, "field 'tabLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_right, "field 'tabRight' and method 'onClick'");
    target.tabRight = finder.castView(view, R.id.tab_right, "field 'tabRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.editOneself, "field 'editOneself' and method 'onClick'");
    target.editOneself = finder.castView(view, R.id.editOneself, "field 'editOneself'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rapidContact, "field 'rapidContact' and method 'onClick'");
    target.rapidContact = finder.castView(view, R.id.rapidContact, "field 'rapidContact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.privacy, "field 'privacy' and method 'onClick'");
    target.privacy = finder.castView(view, R.id.privacy, "field 'privacy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // Only a click handler is attached here; no field receives this view, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.share, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.sendMessage, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.edit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Only fields are cleared; the views and their click listeners are left untouched.
   */
  @Override public void unbind(T target) {
    target.userAvator = null;
    target.userName = null;
    target.userTag = null;
    target.vip = null;
    target.personTag = null;
    target.oneself = null;
    target.lookFriend = null;
    target.stranger = null;
    target.addFriend = null;
    target.remarks = null;
    target.influenceNumber = null;
    target.tabLeft = null;
    target.tabRight = null;
    target.viewPager = null;
    target.editOneself = null;
    target.rapidContact = null;
    target.privacy = null;
  }
}
