/*
 * Wires the people-finder layout into FindPeopleActivity: bind looks up the refresh layout, list
 * and tab menu by id and casts each into its target field, then hooks the right title image and
 * the search entry to the target's single onClick. unbind nulls the three fields.
 */
package net.calrolix.playticketbar.calrolix.home.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullToRefreshLayout;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullableListView;
import net.calrolix.playticketbar.calrolix.home.DownMenu.ExpandTabView;

public class FindPeopleActivity$$ViewBinder<T extends net.calrolix.playticketbar.calrolix.home.view.FindPeopleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every id looked
    // up here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.find_people_refresh_view, "field 'mFindPeopelrefreshView'");
    target.mFindPeopelrefreshView = finder.castView(view, R.id.find_people_refresh_view, "field 'mFindPeopelrefreshView'");
    view = finder.findRequiredView(source, R.id.find_recommend_list, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, R.id.find_recommend_list, "field 'mRecycleView'");
    view = finder.findRequiredView(source, R.id.expandtab_view, "field 'ExpandTabView'");
    target.ExpandTabView = finder.castView(view, R.id.expandtab_view, "field 'ExpandTabView'");
    view = finder.findRequiredView(source, R.id.img_right, "method 'onClick'");
    // The debouncing listener filters out a rapid repeat click, so a quick double tap reaches
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.search_findpeople, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the click listeners set in bind stay attached to
    // their views.
    target.mFindPeopelrefreshView = null;
    target.mRecycleView = null;
    target.ExpandTabView = null;
  }
}
