/*
 * Ties NewFriendHolder's thirteen view fields to their views by id. bind finds each required view
 * in source through the Finder. It casts every view except xian, which is stored as a plain View.
 * No click listeners are attached here, because NewFriendHolder sets its own button listeners each
 * time bindData runs. unbind clears all thirteen fields. Every lookup is required, so a layout
 * that lacks any of these ids fails when the row is created.
 */
package net.calrolix.playticketbar.calrolix.contact.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import net.calrolix.playticketbar.R;

public class NewFriendHolder$$ViewBinder<T extends NewFriendHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each description string names the field for the error raised when the id is missing.
        view = finder.findRequiredView(source, R.id.newf_freco_ic, "field 'newfFrecoIc'");
        target.newfFrecoIc = finder.castView(view, R.id.newf_freco_ic, "field 'newfFrecoIc'");
        view = finder.findRequiredView(source, R.id.newf_tv_name, "field 'newfTvName'");
        target.newfTvName = finder.castView(view, R.id.newf_tv_name, "field 'newfTvName'");
        view = finder.findRequiredView(source, R.id.newf_tv_firm, "field 'newfTvFirm'");
        target.newfTvFirm = finder.castView(view, R.id.newf_tv_firm, "field 'newfTvFirm'");
        view = finder.findRequiredView(source, R.id.newf_iv_isvip, "field 'newfIvIsvip'");
        target.newfIvIsvip = finder.castView(view, R.id.newf_iv_isvip, "field 'newfIvIsvip'");
        view = finder.findRequiredView(source, R.id.newf_tv_from, "field 'newfTvFrom'");
        target.newfTvFrom = finder.castView(view, R.id.newf_tv_from, "field 'newfTvFrom'");
        view = finder.findRequiredView(source, R.id.newf_bt_ignore, "field 'newfBtIgnore'");
        target.newfBtIgnore = finder.castView(view, R.id.newf_bt_ignore, "field 'newfBtIgnore'");
        view = finder.findRequiredView(source, R.id.newf_bt_agree, "field 'newfBtAgree'");
        target.newfBtAgree = finder.castView(view, R.id.newf_bt_agree, "field 'newfBtAgree'");
        view = finder.findRequiredView(source, R.id.newf_bt_add, "field 'newfBtAdd'");
        target.newfBtAdd = finder.castView(view, R.id.newf_bt_add, "field 'newfBtAdd'");
        view = finder.findRequiredView(source, R.id.newf_tv_isadded, "field 'newfTvIsadded'");
        target.newfTvIsadded = finder.castView(view, R.id.newf_tv_isadded, "field 'newfTvIsadded'");
        // tv_from holds the label text and newf_tv_from holds the value. These are two separate
        // views that NewFriendHolder sets on their own.
        view = finder.findRequiredView(source, R.id.tv_from, "field 'mTvFrom'");
        target.mTvFrom = finder.castView(view, R.id.tv_from, "field 'mTvFrom'");
        view = finder.findRequiredView(source, R.id.contact_ll, "field 'mContactLl'");
        target.mContactLl = finder.castView(view, R.id.contact_ll, "field 'mContactLl'");
        // xian needs no cast because the field is declared as a plain View.
        view = finder.findRequiredView(source, R.id.xian, "field 'xian'");
        target.xian = view;
        view = finder.findRequiredView(source, R.id.apply_time, "field 'applyTime'");
        target.applyTime = finder.castView(view, R.id.apply_time, "field 'applyTime'");
    }

    @Override
    public void unbind(T target) {
        // unbind only clears the holder's references; the listeners that bindData set stay on the
        // buttons.
        target.newfFrecoIc = null;
        target.newfTvName = null;
        target.newfTvFirm = null;
        target.newfIvIsvip = null;
        target.newfTvFrom = null;
        target.newfBtIgnore = null;
        target.newfBtAgree = null;
        target.newfBtAdd = null;
        target.newfTvIsadded = null;
        target.mTvFrom = null;
        target.mContactLl = null;
        target.xian = null;
        target.applyTime = null;
    }

}
