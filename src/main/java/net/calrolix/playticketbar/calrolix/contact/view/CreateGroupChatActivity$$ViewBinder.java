/*
 * Binds the activity's views once its layout exists. bind looks up each required view by resource
 * id in source through the Finder, casts it to the field's declared type and stores it on target.
 * unbind clears those same nine fields. The confirm button also gets a click listener that
 * forwards to target.onClick. The quoted field names are only the descriptions the Finder uses in
 * its error text when a view is missing.
 */
package net.calrolix.playticketbar.calrolix.contact.view;

import android.view.View;

public class CreateGroupChatActivity$$ViewBinder<T extends net.calrolix.playticketbar.calrolix.contact.view.CreateGroupChatActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each required lookup fails at bind time if the id is absent from the layout, so every id
        // here must exist in the inflated view.
        view = finder.findRequiredView(source, net.calrolix.playticketbar.R.id.lv_importcustm, "field '" + "mLvImportcustm" + "'");
        target.mLvImportcustm = finder.castView(view, net.calrolix.playticketbar.R.id.lv_importcustm, "field '" + "mLvImportcustm" + "'");
        view = finder.findRequiredView(source, net.calrolix.playticketbar.R.id.rv_improt, "field '" + "mRvImprot" + "'");
        target.mRvImprot = finder.castView(view, net.calrolix.playticketbar.R.id.rv_improt, "field '" + "mRvImprot" + "'");
        // The description names both the field and onClick because this one lookup backs both the
        // field and the listener set just below.
        view = finder.findRequiredView(source, net.calrolix.playticketbar.R.id.bt_sure, "field '" + "mBtSure" + "' and method 'onClick'");
        target.mBtSure = finder.castView(view, net.calrolix.playticketbar.R.id.bt_sure, "field '" + "mBtSure" + "'");
        // ButterKnife's debouncing listener drops a click that follows too soon after the previous
        // one, so rapid taps on confirm reach onClick only once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, net.calrolix.playticketbar.R.id.ct_seek, "field '" + "ctSeek" + "'");
        target.ctSeek = finder.castView(view, net.calrolix.playticketbar.R.id.ct_seek, "field '" + "ctSeek" + "'");
        view = finder.findRequiredView(source, net.calrolix.playticketbar.R.id.searchevent2, "field '" + "searchevent2" + "'");
        target.searchevent2 = finder.castView(view, net.calrolix.playticketbar.R.id.searchevent2, "field '" + "searchevent2" + "'");
        view = finder.findRequiredView(source, net.calrolix.playticketbar.R.id.tv_cancle, "field '" + "tvCancle" + "'");
        target.tvCancle = finder.castView(view, net.calrolix.playticketbar.R.id.tv_cancle, "field '" + "tvCancle" + "'");
        view = finder.findRequiredView(source, net.calrolix.playticketbar.R.id.lv_search, "field '" + "lvSearch" + "'");
        target.lvSearch = finder.castView(view, net.calrolix.playticketbar.R.id.lv_search, "field '" + "lvSearch" + "'");
        view = finder.findRequiredView(source, net.calrolix.playticketbar.R.id.ll_search, "field '" + "llSearch" + "'");
        target.llSearch = finder.castView(view, net.calrolix.playticketbar.R.id.ll_search, "field '" + "llSearch" + "'");
        view = finder.findRequiredView(source, net.calrolix.playticketbar.R.id.ll_content, "field '" + "llContent" + "'");
        target.llContent = finder.castView(view, net.calrolix.playticketbar.R.id.ll_content, "field '" + "llContent" + "'");
    }

    @Override
    public void unbind(T target) {
        // Nulls exactly the fields that bind set, so the activity stops holding its views; it only
        // makes sense after a matching bind.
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
