/*
 * Binds the customer screen's views by resource id into fields of the target activity. Each view
 * is looked up as required and cast to the field's declared type. The search bar also gets a
 * debounced click listener that forwards to the target's onClick. unbind sets the same fields back
 * to null.
 */
package net.calrolix.playticketbar.calrolix.contact.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.calrolix.playticketbar.R;

/**
 * Every lookup is required, so the layout must contain all nine ids for bind to succeed.
 */
public class MyCustomerActivity$$ViewBinder<T extends MyCustomerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field, and the method too for rl_search, in the error
    // raised when the id is not found.
    view = finder.findRequiredView(source, R.id.myctm_tabl, "field 'mMyctmTabl'");
    target.mMyctmTabl = finder.castView(view, R.id.myctm_tabl, "field 'mMyctmTabl'");
    view = finder.findRequiredView(source, R.id.myctm_vp, "field 'mMyctmVp'");
    target.mMyctmVp = finder.castView(view, R.id.myctm_vp, "field 'mMyctmVp'");
    view = finder.findRequiredView(source, R.id.lv_search, "field 'lvSearch'");
    target.lvSearch = finder.castView(view, R.id.lv_search, "field 'lvSearch'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle'");
    target.tvCancle = finder.castView(view, R.id.tv_cancle, "field 'tvCancle'");
    view = finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onClick'");
    target.rlSearch = finder.castView(view, R.id.rl_search, "field 'rlSearch'");
    // A later setOnClickListener on this same view replaces this debounced listener.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.ct_seek, "field 'ctSeek'");
    target.ctSeek = finder.castView(view, R.id.ct_seek, "field 'ctSeek'");
    view = finder.findRequiredView(source, R.id.searchevent, "field 'searchevent'");
    target.searchevent = finder.castView(view, R.id.searchevent, "field 'searchevent'");
    view = finder.findRequiredView(source, R.id.searchevent2, "field 'searchevent2'");
    target.searchevent2 = finder.castView(view, R.id.searchevent2, "field 'searchevent2'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listener stays on the rl_search view.
    target.mMyctmTabl = null;
    target.mMyctmVp = null;
    target.lvSearch = null;
    target.llContent = null;
    target.tvCancle = null;
    target.rlSearch = null;
    target.ctSeek = null;
    target.searchevent = null;
    target.searchevent2 = null;
  }
}
