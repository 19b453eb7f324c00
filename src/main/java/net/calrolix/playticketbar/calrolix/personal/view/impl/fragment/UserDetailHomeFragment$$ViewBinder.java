/*
 * Binds the views of UserDetailHomeFragment's layout into its fields by resource id and wires four
 * edit icons to its single onClick method. bind looks up each id in the given source, casts the
 * view to the field's type and stores it on the target. unbind clears the same fields again.
 * ButterKnife runs bind from ButterKnife.bind(this, view) in the fragment's onCreateView and
 * unbind from ButterKnife.unbind in onDestroyView, so the fields are non-null only between those
 * two calls.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.calrolix.playticketbar.R;

public class UserDetailHomeFragment$$ViewBinder<T extends UserDetailHomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required: ButterKnife's findRequiredView fails with the quoted field
   * description when an id is absent from the inflated layout. A layout change that drops any of
   * these ids therefore breaks binding of the whole fragment.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is reused so that one lookup serves both the field assignment and the click
    // listener below.
    view = finder.findRequiredView(source, R.id.jobEdit, "field 'jobEdit' and method 'onClick'");
    target.jobEdit = finder.castView(view, R.id.jobEdit, "field 'jobEdit'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler are looked up and cast in one expression, so they need no local
    // variable.
    target.job = finder.castView((View) finder.findRequiredView(source, R.id.job, "field 'job'"), R.id.job, "field 'job'");
    target.listView1 = finder.castView((View) finder.findRequiredView(source, R.id.listView1, "field 'listView1'"), R.id.listView1, "field 'listView1'");
    view = finder.findRequiredView(source, R.id.educationEdit, "field 'educationEdit' and method 'onClick'");
    target.educationEdit = finder.castView(view, R.id.educationEdit, "field 'educationEdit'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.education = finder.castView((View) finder.findRequiredView(source, R.id.education, "field 'education'"), R.id.education, "field 'education'");
    target.listView2 = finder.castView((View) finder.findRequiredView(source, R.id.listView2, "field 'listView2'"), R.id.listView2, "field 'listView2'");
    view = finder.findRequiredView(source, R.id.moreEdit, "field 'moreEdit' and method 'onClick'");
    target.moreEdit = finder.castView(view, R.id.moreEdit, "field 'moreEdit'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.more = finder.castView((View) finder.findRequiredView(source, R.id.more, "field 'more'"), R.id.more, "field 'more'");
    target.listView3 = finder.castView((View) finder.findRequiredView(source, R.id.listView3, "field 'listView3'"), R.id.listView3, "field 'listView3'");
    view = finder.findRequiredView(source, R.id.introductionEdit, "field 'introductionEdit' and method 'onClick'");
    target.introductionEdit = finder.castView(view, R.id.introductionEdit, "field 'introductionEdit'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.introduction = finder.castView((View) finder.findRequiredView(source, R.id.introduction, "field 'introduction'"), R.id.introduction, "field 'introduction'");
    target.introductionText = finder.castView((View) finder.findRequiredView(source, R.id.introductionText, "field 'introductionText'"), R.id.introductionText, "field 'introductionText'");
    target.tv_moreEdit = finder.castView((View) finder.findRequiredView(source, R.id.tv_moreEdit, "field 'tv_moreEdit'"), R.id.tv_moreEdit, "field 'tv_moreEdit'");
    target.listView4 = finder.castView((View) finder.findRequiredView(source, R.id.listView4, "field 'listView4'"), R.id.listView4, "field 'listView4'");
  }

  /**
   * All fourteen fields bound above are nulled here. The click listeners stay on the detached
   * views, and later fragment code that touches these fields would throw NullPointerException.
   */
  @Override public void unbind(T target) {
    target.jobEdit = null;
    target.job = null;
    target.listView1 = null;
    target.educationEdit = null;
    target.education = null;
    target.listView2 = null;
    target.moreEdit = null;
    target.more = null;
    target.listView3 = null;
    target.introductionEdit = null;
    target.introduction = null;
    target.introductionText = null;
    target.tv_moreEdit = null;
    target.listView4 = null;
  }
}
