package net.calrolix.playticketbar.calrolix.contact.view;

import android.view.View;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

/**
 * Binds seven views by id from the activity layout. Each one is required, so a missing id fails at
 * bind time instead of surfacing later as a null field.
 */
public class AddFdByPhoneActivity$$ViewBinder<T extends AddFdByPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.importcontact_lv, "field 'mImportcontactLv'");
    target.mImportcontactLv = finder.castView(view, R.id.importcontact_lv, "field 'mImportcontactLv'");
    view = finder.findRequiredView(source, R.id.qib, "field 'mQib'");
    target.mQib = finder.castView(view, R.id.qib, "field 'mQib'");
    view = finder.findRequiredView(source, R.id.ct_seek, "field 'ctSeek'");
    target.ctSeek = finder.castView(view, R.id.ct_seek, "field 'ctSeek'");
    view = finder.findRequiredView(source, R.id.lv_search, "field 'lvSearch'");
    target.lvSearch = finder.castView(view, R.id.lv_search, "field 'lvSearch'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
    view = finder.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle'");
    target.tvCancle = finder.castView(view, R.id.tv_cancle, "field 'tvCancle'");
  }

  /**
   * Clears every bound view reference on unbind, so the target no longer holds the views
   * afterwards.
   */
  @Override public void unbind(T target) {
    target.mImportcontactLv = null;
    target.mQib = null;
    target.ctSeek = null;
    target.lvSearch = null;
    target.llSearch = null;
    target.rlContent = null;
    target.tvCancle = null;
  }
}
