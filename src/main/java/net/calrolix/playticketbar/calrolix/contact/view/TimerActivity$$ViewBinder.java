/*
 * Connects TimerActivity's view fields and click handlers to its inflated layout. bind looks up
 * each id in the source, casts the view to the field's type and stores it on the target. The emoji
 * button is wired to the no-argument onClick(), while submit, ly_content and rl_choosef go to
 * onClick(View), which branches on the view id. unbind clears the fourteen field references so the
 * activity no longer holds its views.
 */
package net.calrolix.playticketbar.calrolix.contact.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.calrolix.playticketbar.R;

public class TimerActivity$$ViewBinder<T extends TimerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout lacks the id, so every id
    // used here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.tv_itemtype, "field 'mTvItemtype'");
    target.mTvItemtype = finder.castView(view, R.id.tv_itemtype, "field 'mTvItemtype'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_bless, "field 'mEtBless'");
    target.mEtBless = finder.castView(view, R.id.tv_bless, "field 'mEtBless'");
    view = finder.findRequiredView(source, R.id.iv_emoji, "field 'mIvEmoji' and method 'onClick'");
    target.mIvEmoji = finder.castView(view, R.id.iv_emoji, "field 'mIvEmoji'");
    // DebouncingOnClickListener drops repeat clicks that arrive before the first one is handled,
    // so a fast double tap toggles the emoticon popup only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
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
    // Passing p0 matters, because onClick(View) picks its branch from the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only stored as a field; the binder sets no listener on it.
    view = finder.findRequiredView(source, R.id.emotionview_layout, "field 'mEmotionviewLayout'");
    target.mEmotionviewLayout = finder.castView(view, R.id.emotionview_layout, "field 'mEmotionviewLayout'");
    view = finder.findRequiredView(source, R.id.iv_addpic, "field 'mIvAddpic'");
    target.mIvAddpic = finder.castView(view, R.id.iv_addpic, "field 'mIvAddpic'");
    view = finder.findRequiredView(source, R.id.ly_content, "field 'mLyContent' and method 'onClick'");
    target.mLyContent = finder.castView(view, R.id.ly_content, "field 'mLyContent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_repalbless, "field 'mTvRepalbless'");
    target.mTvRepalbless = finder.castView(view, R.id.tv_repalbless, "field 'mTvRepalbless'");
    view = finder.findRequiredView(source, R.id.rl_time, "field 'rlTime'");
    target.rlTime = finder.castView(view, R.id.rl_time, "field 'rlTime'");
    // rl_choosef gets a click handler but no field. rl_time above is kept only as a field and gets
    // its listener in initTimePV instead.
    view = finder.findRequiredView(source, R.id.rl_choosef, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Listeners set in bind stay on the views; only the field references are cleared.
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
  }
}
