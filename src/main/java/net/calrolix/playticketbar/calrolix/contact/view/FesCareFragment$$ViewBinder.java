/*
 * Looks up each view the fragment uses in the inflated layout, casts it into the matching field of
 * the target, and attaches click listeners for the ids that have handlers. bind has to run before
 * the fragment reads any of these fields, and unbind clears the same sixteen fields afterwards.
 * The listener for iv_emoji calls the no-argument onClick(). The listeners for submit, iv_addpic,
 * ly_content and rl_choosef call onClick(View), which chooses its action by view id.
 */
package net.calrolix.playticketbar.calrolix.contact.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.calrolix.playticketbar.R;

/**
 * The type parameter lets bind and unbind write straight to the fragment's package-visible fields
 * without reflection.
 */
public class FesCareFragment$$ViewBinder<T extends net.calrolix.playticketbar.calrolix.contact.view.FesCareFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup. Each setOnClickListener call relies on it still holding the
    // view found just above, so a find, its cast and its listener must stay together in that
    // order.
    View view;
    // findRequiredView fails with an error if the id is absent from the source. The quoted text
    // names the field or method in that error.
    view = finder.findRequiredView(source, R.id.tv_itemtype, "field 'mTvItemtype'");
    target.mTvItemtype = finder.castView(view, R.id.tv_itemtype, "field 'mTvItemtype'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    // The tv_bless id is cast into mEtBless, so that layout element must be an EmoticonsEditText
    // or the cast fails.
    view = finder.findRequiredView(source, R.id.tv_bless, "field 'mEtBless'");
    target.mEtBless = finder.castView(view, R.id.tv_bless, "field 'mEtBless'");
    view = finder.findRequiredView(source, R.id.iv_emoji, "field 'mIvEmoji' and method 'onClick'");
    target.mIvEmoji = finder.castView(view, R.id.iv_emoji, "field 'mIvEmoji'");
    // The debouncing listener drops a repeat click that arrives before the listener is re-enabled,
    // so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on because onClick(View) switches on its id to pick the
        // action.
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.emotionview_layout, "field 'mEmotionviewLayout'");
    target.mEmotionviewLayout = finder.castView(view, R.id.emotionview_layout, "field 'mEmotionviewLayout'");
    view = finder.findRequiredView(source, R.id.iv_addpic, "field 'mIvAddpic' and method 'onClick'");
    target.mIvAddpic = finder.castView(view, R.id.iv_addpic, "field 'mIvAddpic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_content, "field 'mLyContent' and method 'onClick'");
    target.mLyContent = finder.castView(view, R.id.ly_content, "field 'mLyContent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_repalbless, "field 'mTvRepalbless'");
    target.mTvRepalbless = finder.castView(view, R.id.tv_repalbless, "field 'mTvRepalbless'");
    view = finder.findRequiredView(source, R.id.rl_choosef, "field 'rlChoosef' and method 'onClick'");
    target.rlChoosef = finder.castView(view, R.id.rl_choosef, "field 'rlChoosef'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_time, "field 'rlTime'");
    target.rlTime = finder.castView(view, R.id.rl_time, "field 'rlTime'");
    // The imgs id fills the recyclerView field, which shows the selected images.
    view = finder.findRequiredView(source, R.id.imgs, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.imgs, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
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
    target.rlChoosef = null;
    target.rlTime = null;
    target.recyclerView = null;
  }
}
