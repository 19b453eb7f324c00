/*
 * ButterKnife binding for VideoFragment. bind finds the required lv and refrsh_ll views in the
 * source and casts them into the fragment's fields. unbind sets both back to null, which the
 * fragment's null checks on refrshLl rely on.
 */
package net.calrolix.playticketbar.calrolix.home.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

public class VideoFragment$$ViewBinder<T extends VideoFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
        target.lv = finder.castView(view, R.id.lv, "field 'lv'");
        view = finder.findRequiredView(source, R.id.refrsh_ll, "field 'refrshLl'");
        target.refrshLl = finder.castView(view, R.id.refrsh_ll, "field 'refrshLl'");
    }

    @Override
    public void unbind(T target) {
        target.lv = null;
        target.refrshLl = null;
    }
}
