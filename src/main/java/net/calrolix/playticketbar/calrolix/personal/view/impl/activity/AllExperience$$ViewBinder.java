/*
 * Binds the target's job and education edit buttons, its two list views and its two container
 * views by id. Clicks on both edit buttons go to target.onClick through debouncing listeners that
 * drop rapid repeat clicks. unbind sets all six fields back to null.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.utils.MyListView;

public class AllExperience$$ViewBinder<T extends AllExperience> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.jobEdit, "field 'jobEdit' and method 'onClick'");
    target.jobEdit = finder.castView(view, R.id.jobEdit, "field 'jobEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // castView returns the view typed for the field it is assigned to, here MyListView.
    view = finder.findRequiredView(source, R.id.listView1, "field 'listView1'");
    target.listView1 = finder.castView(view, R.id.listView1, "field 'listView1'");
    view = finder.findRequiredView(source, R.id.list1Lin, "field 'list1Lin'");
    // The container is assigned directly without castView because the target field is a plain
    // View.
    target.list1Lin = view;
    view = finder.findRequiredView(source, R.id.educationEdit, "field 'educationEdit' and method 'onClick'");
    target.educationEdit = finder.castView(view, R.id.educationEdit, "field 'educationEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.listView2, "field 'listView2'");
    target.listView2 = finder.castView(view, R.id.listView2, "field 'listView2'");
    view = finder.findRequiredView(source, R.id.list2Lin, "field 'list2Lin'");
    target.list2Lin = view;
  }

  @Override
  public void unbind(T target) {
    target.jobEdit = null;
    target.listView1 = null;
    target.list1Lin = null;
    target.educationEdit = null;
    target.listView2 = null;
    target.list2Lin = null;
  }
}
