/*
 * Binds the search screen's views and click handlers onto a SearchActivity instance, and clears
 * them again on teardown. bind looks up each view by resource id in the given source, casts it to
 * the field's type and stores it on the target. Clickable views also get a debouncing listener
 * that forwards to the target's single onClick(View). Call bind before the activity reads any of
 * these fields; unbind is the matching teardown, and after it every view field it touches is null.
 */
package net.calrolix.playticketbar.calrolix.contact.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.calrolix.playticketbar.R;

/**
 * The type parameter accepts SearchActivity or any subclass, so one binder serves the whole
 * hierarchy and the fields can be assigned directly without a cast.
 */
public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder hides where views are looked up. Source is the object searched, typically the
   * activity itself. Steps run top to bottom, so if any required id is missing, binding stops at
   * that view and the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when the id is absent from the layout, and castView fails when the
    // view is not of the field's type. The quoted description is used only to name the field in
    // that failure's message.
    target.edit_Find_searchAll = finder.castView(finder.findRequiredView(source, R.id.edit_Find_searchAll, "field 'edit_Find_searchAll'"), R.id.edit_Find_searchAll, "field 'edit_Find_searchAll'");
    target.mylist_people_list = finder.castView(finder.findRequiredView(source, R.id.mylist_people_list, "field 'mylist_people_list'"), R.id.mylist_people_list, "field 'mylist_people_list'");
    target.mylist_group_list = finder.castView(finder.findRequiredView(source, R.id.mylist_group_list, "field 'mylist_group_list'"), R.id.mylist_group_list, "field 'mylist_group_list'");
    target.mylist_dynamics_list = finder.castView(finder.findRequiredView(source, R.id.mylist_dynamics_list, "field 'mylist_dynamics_list'"), R.id.mylist_dynamics_list, "field 'mylist_dynamics_list'");
    target.mylist_event_list = finder.castView(finder.findRequiredView(source, R.id.mylist_event_list, "field 'mylist_event_list'"), R.id.mylist_event_list, "field 'mylist_event_list'");
    // One local is reused for every view that needs both a field and a listener, so the same found
    // instance is stored and wired, rather than looking the id up twice.
    View view;
    view = finder.findRequiredView(source, R.id.txt_search_morepeople, "field 'txt_search_morepeople' and method 'onClick'");
    target.txt_search_morepeople = finder.castView(view, R.id.txt_search_morepeople, "field 'txt_search_morepeople'");
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous one
    // has finished its frame. A quick double tap therefore opens the next screen only once.
    // doClick just hands the view to the activity, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_search_moregroup, "field 'txt_search_moregroup' and method 'onClick'");
    target.txt_search_moregroup = finder.castView(view, R.id.txt_search_moregroup, "field 'txt_search_moregroup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_search_moredynamic, "field 'txt_search_moredynamic' and method 'onClick'");
    target.txt_search_moredynamic = finder.castView(view, R.id.txt_search_moredynamic, "field 'txt_search_moredynamic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_search_moreevent, "field 'txt_search_moreevent' and method 'onClick'");
    target.txt_search_moreevent = finder.castView(view, R.id.txt_search_moreevent, "field 'txt_search_moreevent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    target.ll_searchAll_findpeople = finder.castView(finder.findRequiredView(source, R.id.ll_searchAll_findpeople, "field 'll_searchAll_findpeople'"), R.id.ll_searchAll_findpeople, "field 'll_searchAll_findpeople'");
    target.ll_searchAll_findgroup = finder.castView(finder.findRequiredView(source, R.id.ll_searchAll_findgroup, "field 'll_searchAll_findgroup'"), R.id.ll_searchAll_findgroup, "field 'll_searchAll_findgroup'");
    target.ll_searchAll_finddynamic = finder.castView(finder.findRequiredView(source, R.id.ll_searchAll_finddynamic, "field 'll_searchAll_finddynamic'"), R.id.ll_searchAll_finddynamic, "field 'll_searchAll_finddynamic'");
    target.ll_searchAll_findevent = finder.castView(finder.findRequiredView(source, R.id.ll_searchAll_findevent, "field 'll_searchAll_findevent'"), R.id.ll_searchAll_findevent, "field 'll_searchAll_findevent'");
    // These two panes are the ones SearchActivity swaps: the category pane (activity_search) is
    // hidden and the scrollable result pane shown once a search result arrives.
    target.layout_search_result = finder.castView(finder.findRequiredView(source, R.id.layout_search_result, "field 'layout_search_result'"), R.id.layout_search_result, "field 'layout_search_result'");
    target.activity_search = finder.castView(finder.findRequiredView(source, R.id.activity_search, "field 'activity_search'"), R.id.activity_search, "field 'activity_search'");
    // The car and job category rows are kept as fields and also made clickable, unlike the four
    // category rows bound at the end.
    view = finder.findRequiredView(source, R.id.ll_search_car, "field 'll_search_car' and method 'onClick'");
    target.ll_search_car = finder.castView(view, R.id.ll_search_car, "field 'll_search_car'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_search_job, "field 'll_search_job' and method 'onClick'");
    target.ll_search_job = finder.castView(view, R.id.ll_search_job, "field 'll_search_job'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    target.ll_searchAll_findarticle = finder.castView(finder.findRequiredView(source, R.id.ll_searchAll_findarticle, "field 'll_searchAll_findarticle'"), R.id.ll_searchAll_findarticle, "field 'll_searchAll_findarticle'");
    target.mylist_article_list = finder.castView(finder.findRequiredView(source, R.id.mylist_article_list, "field 'mylist_article_list'"), R.id.mylist_article_list, "field 'mylist_article_list'");
    view = finder.findRequiredView(source, R.id.txt_article_morepeople, "field 'txt_article_morepeople' and method 'onClick'");
    target.txt_article_morepeople = finder.castView(view, R.id.txt_article_morepeople, "field 'txt_article_morepeople'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    target.ll_searchAll_findcar = finder.castView(finder.findRequiredView(source, R.id.ll_searchAll_findcar, "field 'll_searchAll_findcar'"), R.id.ll_searchAll_findcar, "field 'll_searchAll_findcar'");
    target.mylist_car_list = finder.castView(finder.findRequiredView(source, R.id.mylist_car_list, "field 'mylist_car_list'"), R.id.mylist_car_list, "field 'mylist_car_list'");
    view = finder.findRequiredView(source, R.id.txt_car_morepeople, "field 'txt_car_morepeople' and method 'onClick'");
    target.txt_car_morepeople = finder.castView(view, R.id.txt_car_morepeople, "field 'txt_car_morepeople'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    target.ll_searchAll_findjob = finder.castView(finder.findRequiredView(source, R.id.ll_searchAll_findjob, "field 'll_searchAll_findjob'"), R.id.ll_searchAll_findjob, "field 'll_searchAll_findjob'");
    target.mylist_job_list = finder.castView(finder.findRequiredView(source, R.id.mylist_job_list, "field 'mylist_job_list'"), R.id.mylist_job_list, "field 'mylist_job_list'");
    view = finder.findRequiredView(source, R.id.txt_job_morepeople, "field 'txt_job_morepeople' and method 'onClick'");
    target.txt_job_morepeople = finder.castView(view, R.id.txt_job_morepeople, "field 'txt_job_morepeople'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    // The people, group, dynamics and event category rows are bound only for clicks. No field
    // holds them, so the description names just the method, and unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.ll_search_people, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_search_group, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_search_dynamics, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_search_event, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  /**
   * Sets back to null every field that bind assigned, so the activity no longer holds its views.
   * The click listeners stay attached to the views themselves. Code in the activity must not read
   * these fields after this call, or it will hit a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.edit_Find_searchAll = null;
    target.mylist_people_list = null;
    target.mylist_group_list = null;
    target.mylist_dynamics_list = null;
    target.mylist_event_list = null;
    target.txt_search_morepeople = null;
    target.txt_search_moregroup = null;
    target.txt_search_moredynamic = null;
    target.txt_search_moreevent = null;
    target.ll_searchAll_findpeople = null;
    target.ll_searchAll_findgroup = null;
    target.ll_searchAll_finddynamic = null;
    target.ll_searchAll_findevent = null;
    target.layout_search_result = null;
    target.activity_search = null;
    target.ll_search_car = null;
    target.ll_search_job = null;
    target.ll_searchAll_findarticle = null;
    target.mylist_article_list = null;
    target.txt_article_morepeople = null;
    target.ll_searchAll_findcar = null;
    target.mylist_car_list = null;
    target.txt_car_morepeople = null;
    target.ll_searchAll_findjob = null;
    target.mylist_job_list = null;
    target.txt_job_morepeople = null;
  }
}
