/*
 * Connects the detail screen's layout to its activity. bind looks up each required view by
 * resource id on the given source, casts it into the matching field of the target, and wires the
 * clickable views to the target's single OnClick(View) method through debouncing listeners. unbind
 * later clears every field that bind filled. bind must run after the layout is in place, because a
 * missing id or a view of the wrong type throws at once instead of leaving a field null.
 */
package net.calrolix.playticketbar.calrolix.find.view;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.widget.ExpandableTextView;
import net.calrolix.playticketbar.calrolix.base.widget.NineGridView;
import net.calrolix.playticketbar.calrolix.ocean.NoScrollViewPager;

/**
 * The type parameter lets the same binder fill a DynamicDetailActivity or any subclass, since it
 * touches only fields and OnClick declared there. Those members must stay non-private for the
 * direct assignments below to compile.
 */
public class DynamicDetailActivity$$ViewBinder<T extends DynamicDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object whose view tree finder searches. Lookups run in the order written, so the
   * first missing or mistyped view aborts binding and leaves every later field unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only appears in the error message if praise_layout is absent. It names both
    // the field and the click method, so the failure says what needed the view.
    view = finder.findRequiredView(source, R.id.praise_layout, "field 'praiseLayout' and method 'OnClick'");
    target.praiseLayout = finder.castView(view, R.id.praise_layout, "field 'praiseLayout'");
    // The listener captures target, so OnClick receives the clicked view and must tell
    // praise_layout apart from the other six clickable ids by the view's id.
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // praise and praise_layout are separate views: only the layout receives clicks, while praiseBn
    // is kept as a field with no listener.
    view = finder.findRequiredView(source, R.id.praise, "field 'praiseBn'");
    target.praiseBn = finder.castView(view, R.id.praise, "field 'praiseBn'");
    view = finder.findRequiredView(source, R.id.tab_bottom, "field 'tabBottom'");
    target.tabBottom = finder.castView(view, R.id.tab_bottom, "field 'tabBottom'");
    view = finder.findRequiredView(source, R.id.edit_layout, "field 'editLayout'");
    target.editLayout = finder.castView(view, R.id.edit_layout, "field 'editLayout'");
    view = finder.findRequiredView(source, R.id.user_avator, "field 'userAvatar'");
    target.userAvatar = finder.castView(view, R.id.user_avator, "field 'userAvatar'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.user_tag, "field 'userTag'");
    target.userTag = finder.castView(view, R.id.user_tag, "field 'userTag'");
    view = finder.findRequiredView(source, R.id.ver, "field 'ver'");
    target.ver = finder.castView(view, R.id.ver, "field 'ver'");
    view = finder.findRequiredView(source, R.id.expand_text_view, "field 'expandableTextView'");
    target.expandableTextView = finder.castView(view, R.id.expand_text_view, "field 'expandableTextView'");
    // contentTv comes from its own lookup on the whole source, independent of expandableTextView,
    // so both ids must exist somewhere in the tree.
    view = finder.findRequiredView(source, R.id.expandable_text, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.expandable_text, "field 'contentTv'");
    view = finder.findRequiredView(source, R.id.imgs, "field 'imgs'");
    target.imgs = finder.castView(view, R.id.imgs, "field 'imgs'");
    view = finder.findRequiredView(source, R.id.link, "field 'link'");
    target.link = finder.castView(view, R.id.link, "field 'link'");
    view = finder.findRequiredView(source, R.id.link_img, "field 'linkImg'");
    target.linkImg = finder.castView(view, R.id.link_img, "field 'linkImg'");
    view = finder.findRequiredView(source, R.id.link_title, "field 'linkTitle'");
    target.linkTitle = finder.castView(view, R.id.link_title, "field 'linkTitle'");
    view = finder.findRequiredView(source, R.id.link_sub_title, "field 'linkSubTitle'");
    target.linkSubTitle = finder.castView(view, R.id.link_sub_title, "field 'linkSubTitle'");
    view = finder.findRequiredView(source, R.id.share_layout, "field 'shareLayout'");
    target.shareLayout = finder.castView(view, R.id.share_layout, "field 'shareLayout'");
    view = finder.findRequiredView(source, R.id.share_user_name, "field 'shareUserName'");
    target.shareUserName = finder.castView(view, R.id.share_user_name, "field 'shareUserName'");
    view = finder.findRequiredView(source, R.id.share_user_tag, "field 'shareUserTag'");
    target.shareUserTag = finder.castView(view, R.id.share_user_tag, "field 'shareUserTag'");
    view = finder.findRequiredView(source, R.id.share_expandableview, "field 'shareExpandableView'");
    target.shareExpandableView = finder.castView(view, R.id.share_expandableview, "field 'shareExpandableView'");
    view = finder.findRequiredView(source, R.id.share_imgs, "field 'shareImgs'");
    target.shareImgs = finder.castView(view, R.id.share_imgs, "field 'shareImgs'");
    view = finder.findRequiredView(source, R.id.share_link_bg, "field 'shareLinkBg'");
    target.shareLinkBg = finder.castView(view, R.id.share_link_bg, "field 'shareLinkBg'");
    view = finder.findRequiredView(source, R.id.share_link_img, "field 'shareLinkImg'");
    target.shareLinkImg = finder.castView(view, R.id.share_link_img, "field 'shareLinkImg'");
    view = finder.findRequiredView(source, R.id.share_link_title, "field 'shareLinkTitle'");
    target.shareLinkTitle = finder.castView(view, R.id.share_link_title, "field 'shareLinkTitle'");
    view = finder.findRequiredView(source, R.id.share_link_sub_title, "field 'shareLinkSubTitle'");
    target.shareLinkSubTitle = finder.castView(view, R.id.share_link_sub_title, "field 'shareLinkSubTitle'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'appbar'");
    target.appbar = finder.castView(view, R.id.appbar, "field 'appbar'");
    // Field names need not follow ids: tab_left fills tabShare, tab_middle fills tabComment and
    // tab_right fills tabPraise, and each also goes to OnClick. Renaming an id here must be
    // matched in the layout.
    view = finder.findRequiredView(source, R.id.tab_left, "field 'tabShare' and method 'OnClick'");
    target.tabShare = finder.castView(view, R.id.tab_left, "field 'tabShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_middle, "field 'tabComment' and method 'OnClick'");
    target.tabComment = finder.castView(view, R.id.tab_middle, "field 'tabComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_right, "field 'tabPraise' and method 'OnClick'");
    target.tabPraise = finder.castView(view, R.id.tab_right, "field 'tabPraise'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    // The video views for the main post and for the shared block are all required lookups, so the
    // layout must contain all six whether or not they are visible.
    view = finder.findRequiredView(source, R.id.fl_msg_video, "field 'fl_msg_video'");
    target.fl_msg_video = finder.castView(view, R.id.fl_msg_video, "field 'fl_msg_video'");
    view = finder.findRequiredView(source, R.id.msg_video, "field 'msg_video'");
    target.msg_video = finder.castView(view, R.id.msg_video, "field 'msg_video'");
    view = finder.findRequiredView(source, R.id.video_play, "field 'video_play'");
    target.video_play = finder.castView(view, R.id.video_play, "field 'video_play'");
    view = finder.findRequiredView(source, R.id.share_fl_msg_video, "field 'share_fl_msg_video'");
    target.share_fl_msg_video = finder.castView(view, R.id.share_fl_msg_video, "field 'share_fl_msg_video'");
    view = finder.findRequiredView(source, R.id.share_msg_video, "field 'share_msg_video'");
    target.share_msg_video = finder.castView(view, R.id.share_msg_video, "field 'share_msg_video'");
    view = finder.findRequiredView(source, R.id.share_video_play, "field 'share_video_play'");
    target.share_video_play = finder.castView(view, R.id.share_video_play, "field 'share_video_play'");
    // tv_left, tv_middle and tv_right are plain fields with no listener, unlike the tab_left,
    // tab_middle and tab_right views above.
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tv_left'");
    target.tv_left = finder.castView(view, R.id.tv_left, "field 'tv_left'");
    view = finder.findRequiredView(source, R.id.tv_middle, "field 'tv_middle'");
    target.tv_middle = finder.castView(view, R.id.tv_middle, "field 'tv_middle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tv_right'");
    target.tv_right = finder.castView(view, R.id.tv_right, "field 'tv_right'");
    view = finder.findRequiredView(source, R.id.cl_view, "field 'cl_view'");
    target.cl_view = finder.castView(view, R.id.cl_view, "field 'cl_view'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.view_count, "field 'view_count'");
    target.view_count = finder.castView(view, R.id.view_count, "field 'view_count'");
    // The last three ids are click-only: each view is looked up just to attach the listener and no
    // field keeps it, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.img_right, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_lay, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.comment_layout, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * unbind only nulls the 41 fields set in bind. The click listeners stay on their views, so a
   * click that reaches OnClick after unbind would find these fields null.
   */
  @Override public void unbind(T target) {
    target.praiseLayout = null;
    target.praiseBn = null;
    target.tabBottom = null;
    target.editLayout = null;
    target.userAvatar = null;
    target.userName = null;
    target.userTag = null;
    target.ver = null;
    target.expandableTextView = null;
    target.contentTv = null;
    target.imgs = null;
    target.link = null;
    target.linkImg = null;
    target.linkTitle = null;
    target.linkSubTitle = null;
    target.shareLayout = null;
    target.shareUserName = null;
    target.shareUserTag = null;
    target.shareExpandableView = null;
    target.shareImgs = null;
    target.shareLinkBg = null;
    target.shareLinkImg = null;
    target.shareLinkTitle = null;
    target.shareLinkSubTitle = null;
    target.appbar = null;
    target.tabShare = null;
    target.tabComment = null;
    target.tabPraise = null;
    target.viewPager = null;
    target.fl_msg_video = null;
    target.msg_video = null;
    target.video_play = null;
    target.share_fl_msg_video = null;
    target.share_msg_video = null;
    target.share_video_play = null;
    target.tv_left = null;
    target.tv_middle = null;
    target.tv_right = null;
    target.cl_view = null;
    target.tv_time = null;
    target.view_count = null;
  }
}
