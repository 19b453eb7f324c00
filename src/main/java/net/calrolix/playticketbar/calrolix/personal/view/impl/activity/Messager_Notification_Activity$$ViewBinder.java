/*
 * Wires the notification settings screen to its layout: bind looks up the three switches and the
 * container by id and casts each into the matching field of the activity, and unbind clears those
 * fields. findRequiredView stops binding with an error naming the field if an id is missing from
 * the layout.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import android.view.View;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

public class Messager_Notification_Activity$$ViewBinder<T extends Messager_Notification_Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.reception, "field 'reception'");
        target.reception = finder.castView(view, R.id.reception, "field 'reception'");
        view = finder.findRequiredView(source, R.id.voice, "field 'voice'");
        target.voice = finder.castView(view, R.id.voice, "field 'voice'");
        view = finder.findRequiredView(source, R.id.shake, "field 'shake'");
        target.shake = finder.castView(view, R.id.shake, "field 'shake'");
        view = finder.findRequiredView(source, R.id.ver_sha, "field 'verSha'");
        target.verSha = finder.castView(view, R.id.ver_sha, "field 'verSha'");
    }

    @Override
    public void unbind(T target) {
        target.reception = null;
        target.voice = null;
        target.shake = null;
        target.verSha = null;
    }
}
