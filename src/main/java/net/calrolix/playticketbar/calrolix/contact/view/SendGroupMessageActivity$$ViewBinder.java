/*
 * Wires the views of the SendGroupMessageActivity layout into that activity's fields and sends
 * their clicks to its two onClick methods. bind looks up each id in source, casts the view to the
 * field's type and stores it. The iv_emoji view calls the no-argument onClick; submit, iv_addpic,
 * ly_content and rl_choosef call onClick(View), which switches on the view id. unbind clears the
 * same fields so the activity stops holding views. bind must run after the layout has been set,
 * because every lookup here is a required one.
 */
package net.calrolix.playticketbar.calrolix.contact.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.calrolix.playticketbar.R;

import sj.keyboard.widget.EmoticonsEditText;

public class SendGroupMessageActivity$$ViewBinder<T extends SendGroupMessageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup carries a description naming the field or method it serves, so a view missing from
   * source or of the wrong type can be reported by name; a required lookup fails the bind rather
   * than leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_itemtype, "field 'mTvItemtype'");
    target.mTvItemtype = finder.castView(view, R.id.tv_itemtype, "field 'mTvItemtype'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_bless, "field 'mEtBless'");
    target.mEtBless = finder.castView(view, R.id.tv_bless, "field 'mEtBless'");
    // iv_emoji is the only view tied to the parameterless onClick, which opens or closes the
    // emoticon pop-up; the other click views go through onClick(View).
    view = finder.findRequiredView(source, R.id.iv_emoji, "field 'mIvEmoji' and method 'onClick'");
    target.mIvEmoji = finder.castView(view, R.id.iv_emoji, "field 'mIvEmoji'");
    // The debouncing listener drops a click that arrives before the previous one has been
    // dispatched, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sendtime, "field 'mTvSendtime'");
    target.mTvSendtime = finder.castView(view, R.id.tv_sendtime, "field 'mTvSendtime'");
    view = finder.findRequiredView(source, R.id.tv_birth, "field 'mTvBirth'");
    target.mTvBirth = finder.castView(view, R.id.tv_birth, "field 'mTvBirth'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'mIvArrow'");
    target.mIvArrow = finder.castView(view, R.id.iv_arrow, "field 'mIvArrow'");
    view = finder.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onClick'");
    target.mSubmit = finder.castView(view, R.id.submit, "field 'mSubmit'");
    // Submit also goes through the debouncing listener, which helps keep one tap from starting two
    // sends.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.emotionview_layout, "field 'mEmotionviewLayout'");
    target.mEmotionviewLayout = finder.castView(view, R.id.emotionview_layout, "field 'mEmotionviewLayout'");
    view = finder.findRequiredView(source, R.id.iv_addpic, "field 'mIvAddpic' and method 'onClick'");
    target.mIvAddpic = finder.castView(view, R.id.iv_addpic, "field 'mIvAddpic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_content, "field 'mLyContent' and method 'onClick'");
    target.mLyContent = finder.castView(view, R.id.ly_content, "field 'mLyContent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_repalbless, "field 'mTvRepalbless'");
    target.mTvRepalbless = finder.castView(view, R.id.tv_repalbless, "field 'mTvRepalbless'");
    view = finder.findRequiredView(source, R.id.rl_time, "field 'rlTime'");
    target.rlTime = finder.castView(view, R.id.rl_time, "field 'rlTime'");
    view = finder.findRequiredView(source, R.id.imgs, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.imgs, "field 'recyclerView'");
    // rl_choosef is bound only for its click and has no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.rl_choosef, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners stay on the views and still reference target
   * through their anonymous classes.
   */
  @Override public void unbind(T target) {
    target.mTvItemtype = null;
    target.mTvName = null;
    target.mEtBless = null;
    target.mIvEmoji = null;
    target.mTvSendtime = null;
    target.mTvBirth = null;
    target.mTvTime = null;
    target.mIvArrow = null;
    target.mSubmit = null;
    target.mEmotionviewLayout = null;
    target.mIvAddpic = null;
    target.mLyContent = null;
    target.mTvRepalbless = null;
    target.rlTime = null;
    target.recyclerView = null;
  }
}
