/*
 * Connects a SearchMoreActivity to its inflated layout. bind looks up five required views by
 * resource id, casts each into the matching target field and routes clicks on img_left to the
 * activity's onClick; unbind clears those fields again. The string passed with each lookup names
 * the field or method the view is for.
 */
package net.calrolix.playticketbar.calrolix.home.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.calrolix.playticketbar.R;

public class SearchMoreActivity$$ViewBinder<T extends net.calrolix.playticketbar.calrolix.home.view.SearchMoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, so any layout used with this
    // activity must contain all of these views.
    view = finder.findRequiredView(source, R.id.edit_Find_searchAll, "field 'clearEditText'");
    target.clearEditText = finder.castView(view, R.id.edit_Find_searchAll, "field 'clearEditText'");
    view = finder.findRequiredView(source, R.id.find_searchAll_refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.find_searchAll_refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.find_searchAll_refresh_list, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, R.id.find_searchAll_refresh_list, "field 'mRecycleView'");
    view = finder.findRequiredView(source, R.id.search_line, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.search_line, "field 'linearLayout'");
    view = finder.findRequiredView(source, R.id.search_content, "field 'searchContent'");
    target.searchContent = finder.castView(view, R.id.search_content, "field 'searchContent'");
    view = finder.findRequiredView(source, R.id.img_left, "method 'onClick'");
    // The debouncing listener drops repeated clicks that arrive in quick succession, so fast taps
    // on img_left do not run target.onClick several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the view fields are cleared; the click listener set in bind stays on its view.
   */
  @Override public void unbind(T target) {
    target.clearEditText = null;
    target.refreshView = null;
    target.mRecycleView = null;
    target.linearLayout = null;
    target.searchContent = null;
  }
}
