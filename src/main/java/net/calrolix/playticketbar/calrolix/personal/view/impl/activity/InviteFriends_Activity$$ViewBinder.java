/*
 * Binds the invite-friends screen's views into the activity. bind looks up each required view in
 * source by id and casts it into the matching target field. It also hooks the share button to
 * target.onClick() through a debouncing listener. unbind clears the four view fields again.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.calrolix.playticketbar.R;

public class InviteFriends_Activity$$ViewBinder<T extends net.calrolix.playticketbar.calrolix.personal.view.impl.activity.InviteFriends_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so each of these ids
    // must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.img_invite_code, "field 'imgInviteCode'");
    target.imgInviteCode = finder.castView(view, R.id.img_invite_code, "field 'imgInviteCode'");
    view = finder.findRequiredView(source, R.id.text_invite_code, "field 'textInviteCode'");
    target.textInviteCode = finder.castView(view, R.id.text_invite_code, "field 'textInviteCode'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.shareInvite, "method 'onClick'");
    // The debouncing listener ignores rapid repeat taps, so a quick double tap triggers one share
    // rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener stays attached to the share view.
    target.imgInviteCode = null;
    target.textInviteCode = null;
    target.content = null;
    target.name = null;
  }
}
