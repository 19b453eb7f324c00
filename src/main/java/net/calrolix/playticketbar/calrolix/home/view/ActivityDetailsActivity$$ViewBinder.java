/*
 * Connects ActivityDetailsActivity to its inflated layout. bind looks up each view by resource id
 * in source through the finder, casts it to the type of the matching field and stores it on the
 * target. For ten of the ids it also installs a click listener that forwards to target.onClick.
 * unbind later sets the same 29 fields back to null. bind must run after the layout exists and
 * before the activity reads any of these fields, and unbind leaves the click listeners on the
 * views.
 */
package net.calrolix.playticketbar.calrolix.home.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.widget.ExpandableTextView;

/**
 * Typed on T so the same binder can fill any subclass of ActivityDetailsActivity; the fields it
 * writes must stay non-private there for the direct assignments below to compile.
 */
public class ActivityDetailsActivity$$ViewBinder<T extends ActivityDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout without any one of these ids makes binding
   * fail at once, with the quoted text naming the field or method in the error, instead of leaving
   * a null field to fail later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each looked-up view in turn, so a listener can be attached to the view just
    // found before the next lookup overwrites it.
    View view;
    // castView turns the found View into the field's declared type, here a TextView, so the view
    // with this id in the layout has to be of that type or a subclass of it.
    view = finder.findRequiredView(source, R.id.txt_find_activity_detail_title, "field 'txt_find_activity_detail_title'");
    target.txt_find_activity_detail_title = finder.castView(view, R.id.txt_find_activity_detail_title, "field 'txt_find_activity_detail_title'");
    view = finder.findRequiredView(source, R.id.expand_event_content_text_view, "field 'expandableTextView'");
    target.expandableTextView = finder.castView(view, R.id.expand_event_content_text_view, "field 'expandableTextView'");
    view = finder.findRequiredView(source, R.id.expandable_text, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.expandable_text, "field 'contentTv'");
    view = finder.findRequiredView(source, R.id.txt_activity_detail_date, "field 'txt_activity_detail_date'");
    target.txt_activity_detail_date = finder.castView(view, R.id.txt_activity_detail_date, "field 'txt_activity_detail_date'");
    view = finder.findRequiredView(source, R.id.txt_activity_detail_people_count, "field 'txt_activity_detail_people_count'");
    target.txt_activity_detail_people_count = finder.castView(view, R.id.txt_activity_detail_people_count, "field 'txt_activity_detail_people_count'");
    view = finder.findRequiredView(source, R.id.txt_activity_detail_location, "field 'txt_activity_detail_location'");
    target.txt_activity_detail_location = finder.castView(view, R.id.txt_activity_detail_location, "field 'txt_activity_detail_location'");
    view = finder.findRequiredView(source, R.id.txt_activity_detail_signcount, "field 'txt_activity_detail_signcount'");
    target.txt_activity_detail_signcount = finder.castView(view, R.id.txt_activity_detail_signcount, "field 'txt_activity_detail_signcount'");
    view = finder.findRequiredView(source, R.id.txt_activity_detail_price, "field 'txt_activity_detail_price'");
    target.txt_activity_detail_price = finder.castView(view, R.id.txt_activity_detail_price, "field 'txt_activity_detail_price'");
    view = finder.findRequiredView(source, R.id.icon_activity_detail_free, "field 'icon_activity_detail_free'");
    target.icon_activity_detail_free = finder.castView(view, R.id.icon_activity_detail_free, "field 'icon_activity_detail_free'");
    // The field name carries a trailing 1 that the id lacks; the activity uses the field name and
    // the layout uses the id.
    view = finder.findRequiredView(source, R.id.img_avtiveSendUser_avator, "field 'img_avtiveSendUser_avator1'");
    target.img_avtiveSendUser_avator1 = finder.castView(view, R.id.img_avtiveSendUser_avator, "field 'img_avtiveSendUser_avator1'");
    view = finder.findRequiredView(source, R.id.txt_avtiveSendUser_username, "field 'txt_avtiveSendUser_username1'");
    target.txt_avtiveSendUser_username1 = finder.castView(view, R.id.txt_avtiveSendUser_username, "field 'txt_avtiveSendUser_username1'");
    view = finder.findRequiredView(source, R.id.txt_avtiveSendUser_company, "field 'txt_avtiveSendUser_company'");
    target.txt_avtiveSendUser_company = finder.castView(view, R.id.txt_avtiveSendUser_company, "field 'txt_avtiveSendUser_company'");
    // The description names both the field and the method because this view is stored and also
    // wired to onClick, so an error says which binding needed the view.
    view = finder.findRequiredView(source, R.id.btn_Event_submit, "field 'submitBn' and method 'onClick'");
    target.submitBn = finder.castView(view, R.id.btn_Event_submit, "field 'submitBn'");
    // DebouncingOnClickListener ignores repeat taps that come right after one it has just passed
    // on, then hands the view to target.onClick, which switches on view.getId() to pick the
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.praise, "field 'praiseBn' and method 'onClick'");
    target.praiseBn = finder.castView(view, R.id.praise, "field 'praiseBn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.praiseNum, "field 'praiseNum' and method 'onClick'");
    target.praiseNum = finder.castView(view, R.id.praiseNum, "field 'praiseNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.commentNum, "field 'commentNum' and method 'onClick'");
    target.commentNum = finder.castView(view, R.id.commentNum, "field 'commentNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shareNum, "field 'shareNum' and method 'onClick'");
    target.shareNum = finder.castView(view, R.id.shareNum, "field 'shareNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.praiseTvList, "field 'praiseTvList'");
    target.praiseTvList = finder.castView(view, R.id.praiseTvList, "field 'praiseTvList'");
    view = finder.findRequiredView(source, R.id.shareTvList, "field 'shareTvList'");
    target.shareTvList = finder.castView(view, R.id.shareTvList, "field 'shareTvList'");
    view = finder.findRequiredView(source, R.id.comments, "field 'commentsLinear'");
    target.commentsLinear = finder.castView(view, R.id.comments, "field 'commentsLinear'");
    view = finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.contentLayout = finder.castView(view, R.id.content_layout, "field 'contentLayout'");
    view = finder.findRequiredView(source, R.id.content, "field 'contentEdt'");
    target.contentEdt = finder.castView(view, R.id.content, "field 'contentEdt'");
    view = finder.findRequiredView(source, R.id.send, "field 'sendBn' and method 'onClick'");
    target.sendBn = finder.castView(view, R.id.send, "field 'sendBn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_layout, "field 'editLayout'");
    target.editLayout = finder.castView(view, R.id.edit_layout, "field 'editLayout'");
    view = finder.findRequiredView(source, R.id.emotionview_layout, "field 'emotionLayout'");
    target.emotionLayout = finder.castView(view, R.id.emotionview_layout, "field 'emotionLayout'");
    // A tap that reaches ActivityDetailsActivity.onClick through this listener matches no case
    // there; InitData later calls setOnClickListener on the same view, which replaces it with one
    // that opens the apply list.
    view = finder.findRequiredView(source, R.id.ll_joincount, "field 'll_joincount' and method 'onClick'");
    target.ll_joincount = finder.castView(view, R.id.ll_joincount, "field 'll_joincount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_event_picture, "field 'll_event_picture'");
    target.ll_event_picture = finder.castView(view, R.id.ll_event_picture, "field 'll_event_picture'");
    view = finder.findRequiredView(source, R.id.ll_isApply_event, "field 'll_isApply_event'");
    target.ll_isApply_event = finder.castView(view, R.id.ll_isApply_event, "field 'll_isApply_event'");
    view = finder.findRequiredView(source, R.id.ll_isNotApply_event, "field 'll_isNotApply_event'");
    target.ll_isNotApply_event = finder.castView(view, R.id.ll_isNotApply_event, "field 'll_isNotApply_event'");
    // Views bound only for a method get no field, so nothing for them appears in unbind; the
    // activity reaches img_right later through mRootView.findViewById to anchor its popup.
    view = finder.findRequiredView(source, R.id.img_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_Event_shares, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_NotEvent_shares, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the views themselves and the listeners set in bind stay as they
   * are. The activity must not read these fields after unbind, since each is null from then on.
   */
  @Override public void unbind(T target) {
    target.txt_find_activity_detail_title = null;
    target.expandableTextView = null;
    target.contentTv = null;
    target.txt_activity_detail_date = null;
    target.txt_activity_detail_people_count = null;
    target.txt_activity_detail_location = null;
    target.txt_activity_detail_signcount = null;
    target.txt_activity_detail_price = null;
    target.icon_activity_detail_free = null;
    target.img_avtiveSendUser_avator1 = null;
    target.txt_avtiveSendUser_username1 = null;
    target.txt_avtiveSendUser_company = null;
    target.submitBn = null;
    target.praiseBn = null;
    target.praiseNum = null;
    target.commentNum = null;
    target.shareNum = null;
    target.praiseTvList = null;
    target.shareTvList = null;
    target.commentsLinear = null;
    target.contentLayout = null;
    target.contentEdt = null;
    target.sendBn = null;
    target.editLayout = null;
    target.emotionLayout = null;
    target.ll_joincount = null;
    target.ll_event_picture = null;
    target.ll_isApply_event = null;
    target.ll_isNotApply_event = null;
  }
}
