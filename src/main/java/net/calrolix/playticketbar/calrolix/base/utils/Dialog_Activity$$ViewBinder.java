/*
 * Binds Dialog_Activity's view fields from a ButterKnife Finder. Each id is looked up as a
 * required view, cast, and stored in the matching target field. The cancel and ok views also get
 * listeners that forward clicks to the target's onClick, which switches on the view id.
 */
package net.calrolix.playticketbar.calrolix.base.utils;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.calrolix.playticketbar.R;

public class Dialog_Activity$$ViewBinder<T extends Dialog_Activity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from source; the description string names
        // the field in that error.
        view = finder.findRequiredView(source, R.id.dialog_title, "field 'dialogTitle'");
        target.dialogTitle = finder.castView(view, R.id.dialog_title, "field 'dialogTitle'");
        view = finder.findRequiredView(source, R.id.dialog_message, "field 'dialogMessage'");
        target.dialogMessage = finder.castView(view, R.id.dialog_message, "field 'dialogMessage'");
        view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
        target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
        // DebouncingOnClickListener filters rapid repeated clicks before doClick forwards them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
        target.ok = finder.castView(view, R.id.ok, "field 'ok'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.centerXian, "field 'centerXian'");
        target.centerXian = view;
    }

    /**
     * Only the five references are cleared; the click listeners set in bind stay on the views.
     */
    @Override public void unbind(T target) {
        target.dialogTitle = null;
        target.dialogMessage = null;
        target.cancel = null;
        target.ok = null;
        target.centerXian = null;
    }
}
