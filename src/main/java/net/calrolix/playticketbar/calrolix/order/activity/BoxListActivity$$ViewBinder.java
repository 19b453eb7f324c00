/*
 * Looks up the search box, result list and close label in the given source by resource id, casts
 * each to its widget type and stores it in the matching field of a BoxListActivity; unbind clears
 * those fields again.
 */
package net.calrolix.playticketbar.calrolix.order.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

public class BoxListActivity$$ViewBinder<T extends BoxListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout that lacks any of the three ids stops binding with an
   * error that names the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.et_search = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'et_search'"), R.id.et_search, "field 'et_search'");
    target.total_listview = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.total_listview, "field 'total_listview'"), R.id.total_listview, "field 'total_listview'");
    target.tv_close = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_close, "field 'tv_close'"), R.id.tv_close, "field 'tv_close'");
  }

  /**
   * Nulling the three fields drops the activity's references to its views.
   */
  @Override public void unbind(T target) {
    target.et_search = null;
    target.total_listview = null;
    target.tv_close = null;
  }
}
