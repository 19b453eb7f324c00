/*
 * Binds the customer import screen's views into the activity's package-visible fields and wires
 * the confirm button; ButterKnife calls bind when the activity is bound and unbind when it is
 * released. Each lookup is a required one, so a layout missing any listed id makes binding fail,
 * with the quoted field text in the message, and castView assigns each view as the type of its
 * field.
 */
package net.calrolix.playticketbar.calrolix.contact.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.widget.ClearEditText;

public class CustomerImportActivity$$ViewBinder<T extends net.calrolix.playticketbar.calrolix.contact.view.CustomerImportActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_importcustm, "field 'mLvImportcustm'");
    target.mLvImportcustm = finder.castView(view, R.id.lv_importcustm, "field 'mLvImportcustm'");
    view = finder.findRequiredView(source, R.id.rv_improt, "field 'mRvImprot'");
    target.mRvImprot = finder.castView(view, R.id.rv_improt, "field 'mRvImprot'");
    // The confirm button is looked up once for both its field and its click handler; the
    // debouncing listener passes clicks on to the activity's onClick, which switches on the
    // clicked id and starts the import.
    view = finder.findRequiredView(source, R.id.bt_sure, "field 'mBtSure' and method 'onClick'");
    target.mBtSure = finder.castView(view, R.id.bt_sure, "field 'mBtSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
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
   * Sets every field bound above back to null so the activity keeps no views after unbinding; the
   * click listener stays on the button view itself.
   */
  @Override
  public void unbind(T target) {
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
