/*
 * Wires the views and click handler of a HerdListActivity at bind time and clears them at unbind.
 * bind looks up four required views in the source, casts each to its field type and assigns it.
 * The img_right view also forwards its clicks to target.onClick. unbind nulls the same four
 * fields.
 */
package net.calrolix.playticketbar.calrolix.home.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.calrolix.playticketbar.R;

public class HerdListActivity$$ViewBinder<T extends HerdListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      target.mRecycleView = finder.castView((View) finder.findRequiredView(source, R.id.find_herdtype_list, "field 'mRecycleView'"), R.id.find_herdtype_list, "field 'mRecycleView'");
      target.refreshView = finder.castView((View) finder.findRequiredView(source, R.id.find_grouplist_yrefresh_view, "field 'refreshView'"), R.id.find_grouplist_yrefresh_view, "field 'refreshView'");
      target.searchView = finder.castView((View) finder.findRequiredView(source, R.id.edit_Find_searchherd, "field 'searchView'"), R.id.edit_Find_searchherd, "field 'searchView'");
      View view = (View) finder.findRequiredView(source, R.id.img_right, "field 'img_right' and method 'onClick'");
      target.img_right = finder.castView(view, R.id.img_right, "field 'img_right'");
    // A debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mRecycleView = null;
    target.refreshView = null;
    target.searchView = null;
    target.img_right = null;
  }
}
