/*
 * Binds and releases the seven view fields of ContactFragment. bind looks up each view by id in
 * source through the finder, which requires the view to exist, and then casts it to the field's
 * type. The quoted text names the field, so a failed lookup or cast reports which field it was.
 * unbind nulls the same seven fields, so the fragment holds no views once it has run.
 */
package net.calrolix.playticketbar.calrolix.contact.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.widget.ClearEditText;
import net.calrolix.playticketbar.calrolix.base.widget.QuickIndexBar;

public class ContactFragment$$ViewBinder<T extends ContactFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Fields are set one by one in this order, so a lookup or cast that throws leaves every later
   * field unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.contact_lv, "field 'contactLv'");
    target.contactLv = (ListView) finder.castView(view, R.id.contact_lv, "field 'contactLv'");
    view = finder.findRequiredView(source, R.id.qib, "field 'mQib'");
    target.mQib = (QuickIndexBar) finder.castView(view, R.id.qib, "field 'mQib'");
    view = finder.findRequiredView(source, R.id.ct_seek, "field 'ctSeek'");
    target.ctSeek = (ClearEditText) finder.castView(view, R.id.ct_seek, "field 'ctSeek'");
    view = finder.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle'");
    target.tvCancle = (TextView) finder.castView(view, R.id.tv_cancle, "field 'tvCancle'");
    view = finder.findRequiredView(source, R.id.lv_search, "field 'lvSearch'");
    target.lvSearch = (ListView) finder.castView(view, R.id.lv_search, "field 'lvSearch'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
    target.llSearch = (LinearLayout) finder.castView(view, R.id.ll_search, "field 'llSearch'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = (RelativeLayout) finder.castView(view, R.id.rl_content, "field 'rlContent'");
  }

  /**
   * Clears exactly the fields bind set. Anything that reads them after this call sees null.
   */
  @Override public void unbind(T target) {
    target.contactLv = null;
    target.mQib = null;
    target.ctSeek = null;
    target.tvCancle = null;
    target.lvSearch = null;
    target.llSearch = null;
    target.rlContent = null;
  }
}
