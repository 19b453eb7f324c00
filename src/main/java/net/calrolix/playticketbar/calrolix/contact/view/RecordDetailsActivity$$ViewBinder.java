/*
 * Fills the view fields of a RecordDetailsActivity from its layout and clears them again. bind
 * finds each view by resource id in the given source, casts it to the field's declared type and
 * stores it on the target. unbind sets the same nine fields back to null so the target stops
 * holding the views. Each field set in bind has a matching clear in unbind.
 */
package net.calrolix.playticketbar.calrolix.contact.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import net.calrolix.playticketbar.R;

public class RecordDetailsActivity$$ViewBinder<T extends RecordDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description when the id is not in the
        // source, so a layout missing any of these ids fails here at bind time. castView then
        // casts the view to the field's type, for example TextView for tvRctype or
        // SimpleDraweeView for freco1.
        target.tvRctype = finder.castView(finder.<View>findRequiredView(source, R.id.tv_rctype, "field 'tvRctype'"), R.id.tv_rctype, "field 'tvRctype'");
        target.tvTime = finder.castView(finder.<View>findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
        target.tvContent = finder.castView(finder.<View>findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
        target.freco1 = finder.castView(finder.<View>findRequiredView(source, R.id.freco_1, "field 'freco1'"), R.id.freco_1, "field 'freco1'");
        target.freco2 = finder.castView(finder.<View>findRequiredView(source, R.id.freco_2, "field 'freco2'"), R.id.freco_2, "field 'freco2'");
        target.freco3 = finder.castView(finder.<View>findRequiredView(source, R.id.freco_3, "field 'freco3'"), R.id.freco_3, "field 'freco3'");
        target.tvRvsize = finder.castView(finder.<View>findRequiredView(source, R.id.tv_rvsize, "field 'tvRvsize'"), R.id.tv_rvsize, "field 'tvRvsize'");
        target.tvReceivers = finder.castView(finder.<View>findRequiredView(source, R.id.tv_receivers, "field 'tvReceivers'"), R.id.tv_receivers, "field 'tvReceivers'");
        target.llImage = finder.castView(finder.<View>findRequiredView(source, R.id.ll_image, "field 'llImage'"), R.id.ll_image, "field 'llImage'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field bound above; any field added to bind needs a matching null assignment
        // here.
        target.tvRctype = null;
        target.tvTime = null;
        target.tvContent = null;
        target.freco1 = null;
        target.freco2 = null;
        target.freco3 = null;
        target.tvRvsize = null;
        target.tvReceivers = null;
        target.llImage = null;
    }
}
