/*
 * Connects each bound view field of ChooseGroupActivity to its view. bind finds every view by
 * resource id in the source, casts it to the field's type and stores it on the target. unbind
 * clears the same nine fields, so the activity holds no view references afterwards.
 */
package net.calrolix.playticketbar.calrolix.contact.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.widget.ClearEditText;
import net.calrolix.playticketbar.calrolix.base.widget.QuickIndexBar;

public class ChooseGroupActivity$$ViewBinder<T extends ChooseGroupActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails when the id is not in the inflated layout, and castView fails
        // when the view has a different type. The quoted field name is the text used in that
        // error, so it has to match the field being set.
        target.contactLv = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.contact_lv,
                "field 'contactLv'"), R.id.contact_lv, "field 'contactLv'");
        target.mQib = (QuickIndexBar) finder.castView((View) finder.findRequiredView(source, R.id.qib, "field 'mQib'"),
                R.id.qib, "field 'mQib'");
        target.ctSeek = (ClearEditText) finder.castView((View) finder.findRequiredView(source, R.id.ct_seek,
                "field 'ctSeek'"), R.id.ct_seek, "field 'ctSeek'");
        target.tvCancle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_cancle,
                "field 'tvCancle'"), R.id.tv_cancle, "field 'tvCancle'");
        target.lvSearch = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_search,
                "field 'lvSearch'"), R.id.lv_search, "field 'lvSearch'");
        target.llSearch = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_search,
                "field 'llSearch'"), R.id.ll_search, "field 'llSearch'");
        target.rlContent = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_content,
                "field 'rlContent'"), R.id.rl_content, "field 'rlContent'");
        target.bt_sure = (Button) finder.castView((View) finder.findRequiredView(source, R.id.bt_sure, "field 'bt_sure'"),
                R.id.bt_sure, "field 'bt_sure'");
        target.rv_improt = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_improt,
                "field 'rv_improt'"), R.id.rv_improt, "field 'rv_improt'");
    }

    /**
     * Only meaningful after bind. Setting each field back to null lets the views be collected with
     * the activity. Any use of these fields after this point throws NullPointerException.
     */
    @Override
    public void unbind(T target) {
        target.contactLv = null;
        target.mQib = null;
        target.ctSeek = null;
        target.tvCancle = null;
        target.lvSearch = null;
        target.llSearch = null;
        target.rlContent = null;
        target.bt_sure = null;
        target.rv_improt = null;
    }
}
