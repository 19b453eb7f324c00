/*
 * Connects the tv_know field of AccountCancelledSuccessfullyAtivity to its view. bind finds the
 * required view by id and casts it to TextView, and unbind clears the field again.
 */
package net.calrolix.playticketbar.calrolix.personal.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.calrolix.playticketbar.R;

public class AccountCancelledSuccessfullyAtivity$$ViewBinder<T extends AccountCancelledSuccessfullyAtivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the given field description if the layout has no view with
        // this id, so the layout must contain tv_know.
        target.tv_know = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_know, "field 'tv_know'"), R.id.tv_know, "field 'tv_know'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the field drops the activity's reference to the view once binding ends.
        target.tv_know = null;
    }
}
