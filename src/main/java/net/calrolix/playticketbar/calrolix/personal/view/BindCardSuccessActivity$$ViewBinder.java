/*
 * Connects two TextView fields of BindCardSuccessActivity to views found by id. The card name view
 * and the completion button are looked up in bind and cleared again in unbind.
 */
package net.calrolix.playticketbar.calrolix.personal.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

public class BindCardSuccessActivity$$ViewBinder<T extends BindCardSuccessActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Both ids are required: if either view is missing from the layout, binding fails with the
        // quoted field description.
        target.tv_cardname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_cardname, "field 'tv_cardname'"), R.id.tv_cardname, "field 'tv_cardname'");
        target.tv_complete = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_complete, "field 'tv_complete'"), R.id.tv_complete, "field 'tv_complete'");
    }

    @Override
    public void unbind(T target) {
        // Both fields are set back to null so the activity stops holding the views after
        // unbinding.
        target.tv_cardname = null;
        target.tv_complete = null;
    }
}
