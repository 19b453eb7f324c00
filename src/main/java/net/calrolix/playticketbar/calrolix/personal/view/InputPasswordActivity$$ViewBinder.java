/*
 * Binds InputPasswordActivity's two view fields: bind looks up each id through the ButterKnife
 * Finder, casts it and assigns it, and unbind sets both fields back to null.
 */
package net.calrolix.playticketbar.calrolix.personal.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jungly.gridpasswordview.GridPasswordView;

import net.calrolix.playticketbar.R;

public class InputPasswordActivity$$ViewBinder<T extends InputPasswordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description names the target field in the error ButterKnife raises when this
        // id is absent from the bound layout.
        view = finder.findRequiredView(source, R.id.pswView, "field 'gridPasswordView'");
        target.gridPasswordView = finder.castView(view, R.id.pswView, "field 'gridPasswordView'");
        view = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'");
        target.tv_tips = finder.castView(view, R.id.tv_tips, "field 'tv_tips'");
    }

    @Override
    public void unbind(T target) {
        target.gridPasswordView = null;
        target.tv_tips = null;
    }
}
