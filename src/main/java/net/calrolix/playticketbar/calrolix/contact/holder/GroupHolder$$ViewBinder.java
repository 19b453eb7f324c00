/*
 * Ties GroupHolder's four view fields to their views by id. bind finds each required view in
 * source through the Finder. It casts three of them to the field types and stores xian as a plain
 * View. It adds no click listeners, and unbind clears all four fields.
 */
package net.calrolix.playticketbar.calrolix.contact.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import net.calrolix.playticketbar.R;

public class GroupHolder$$ViewBinder<T extends GroupHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.freco_ic, "field 'mFrecoIc'");
        target.mFrecoIc = finder.castView(view, R.id.freco_ic, "field 'mFrecoIc'");
        view = finder.findRequiredView(source, R.id.tv_groupname, "field 'mTvGroupname'");
        target.mTvGroupname = finder.castView(view, R.id.tv_groupname, "field 'mTvGroupname'");
        view = finder.findRequiredView(source, R.id.xian, "field 'xian'");
        target.xian = view;
        // The field named imageView is filled from the view with id iv_selected2, and the error
        // text for a missing view names the field.
        view = finder.findRequiredView(source, R.id.iv_selected2, "field 'imageView'");
        target.imageView = finder.castView(view, R.id.iv_selected2, "field 'imageView'");
    }

    @Override
    public void unbind(T target) {
        target.mFrecoIc = null;
        target.mTvGroupname = null;
        target.xian = null;
        target.imageView = null;
    }

}
