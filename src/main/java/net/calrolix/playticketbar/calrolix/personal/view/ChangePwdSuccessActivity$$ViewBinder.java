/*
 * Connects the tv_know field of ChangePwdSuccessActivity to its view by id, and unbind sets the
 * field back to null.
 */
package net.calrolix.playticketbar.calrolix.personal.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

public class ChangePwdSuccessActivity$$ViewBinder<T extends ChangePwdSuccessActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The layout must contain tv_know, or findRequiredView fails.
        target.tv_know = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_know, "field 'tv_know'"), R.id.tv_know, "field 'tv_know'");
    }

    @Override
    public void unbind(T target) {
        target.tv_know = null;
    }
}
