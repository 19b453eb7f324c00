/*
 * Binds the four views of the mention screen's layout onto MentionGroupMemberActivity's fields,
 * and clears them again. bind looks up each view by id through the finder and casts it to the
 * field's type. unbind sets the same fields to null so the activity no longer holds the views.
 */
package net.calrolix.playticketbar.calrolix.ocean.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.server.pinyin.SideBar;

public class MentionGroupMemberActivity$$ViewBinder<T extends MentionGroupMemberActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each required lookup throws when its id is absent from the layout, and castView throws when
    // the view has another widget type. So the layout must contain all four ids with these types.
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (ListView) finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.group_dialog, "field 'group_dialog'");
    target.group_dialog = (TextView) finder.castView(view, R.id.group_dialog, "field 'group_dialog'");
    view = finder.findRequiredView(source, R.id.sidrbar, "field 'sidrbar'");
    target.sidrbar = (SideBar) finder.castView(view, R.id.sidrbar, "field 'sidrbar'");
    view = finder.findRequiredView(source, R.id.group_member_search, "field 'group_member_search'");
    target.group_member_search = (EditText) finder.castView(view, R.id.group_member_search, "field 'group_member_search'");
  }

  @Override
  public void unbind(T target) {
    target.listview = null;
    target.group_dialog = null;
    target.sidrbar = null;
    target.group_member_search = null;
  }
}
