/*
 * Connects the activity's views to its fields by looking each one up by id in the source and
 * casting it to the field's type. It also sends clicks on the confirm button to the activity's
 * onClick. bind must run before the activity reads any of these fields. unbind clears the same
 * nine fields so the activity stops holding the views.
 */
package net.calrolix.playticketbar.calrolix.contact.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.calrolix.playticketbar.R;

public class ChooseReceiverActivity$$ViewBinder<T extends ChooseReceiverActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source. The quoted text names the
    // field in that failure message.
    view = finder.findRequiredView(source, R.id.lv_importcustm, "field 'mLvImportcustm'");
    target.mLvImportcustm = finder.castView(view, R.id.lv_importcustm, "field 'mLvImportcustm'");
    view = finder.findRequiredView(source, R.id.rv_improt, "field 'mRvImprot'");
    target.mRvImprot = finder.castView(view, R.id.rv_improt, "field 'mRvImprot'");
    view = finder.findRequiredView(source, R.id.bt_sure, "field 'mBtSure' and method 'onClick'");
    target.mBtSure = finder.castView(view, R.id.bt_sure, "field 'mBtSure'");
    // The debouncing listener ignores a repeat click that arrives in the same burst as an earlier
    // one, so a double tap on the confirm button calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ct_seek, "field 'ctSeek'");
    target.ctSeek = finder.castView(view, R.id.ct_seek, "field 'ctSeek'");
    view = finder.findRequiredView(source, R.id.searchevent2, "field 'searchevent2'");
    target.searchevent2 = finder.castView(view, R.id.searchevent2, "field 'searchevent2'");
    view = finder.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle'");
    target.tvCancle = finder.castView(view, R.id.tv_cancle, "field 'tvCancle'");
    view = finder.findRequiredView(source, R.id.lv_search, "field 'lvSearch'");
    target.lvSearch = finder.castView(view, R.id.lv_search, "field 'lvSearch'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
  }

  /**
   * Nulls every field set in bind, in the same order, so the views can be released after the
   * activity's layout is torn down.
   */
  @Override public void unbind(T target) {
    target.mLvImportcustm = null;
    target.mRvImprot = null;
    target.mBtSure = null;
    target.ctSeek = null;
    target.searchevent2 = null;
    target.tvCancle = null;
    target.lvSearch = null;
    target.llSearch = null;
    target.llContent = null;
  }
}
