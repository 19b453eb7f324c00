/*
 * Wires the About screen's views to AboutActivity. imgLog and versionsNumber are stored in fields,
 * and versionsNumber plus five other views get click listeners that all forward to the single
 * target.onClick, which switches on the view id. unbind clears only the two stored fields, because
 * the other views are never kept.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.calrolix.playticketbar.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.imgLog, "field 'imgLog'");
    target.imgLog = finder.castView(view, R.id.imgLog, "field 'imgLog'");
    // One lookup serves both the field and the click listener, which is why the description names
    // both.
    view = (View) finder.findRequiredView(source, R.id.versionsNumber, "field 'versionsNumber' and method 'onClick'");
    target.versionsNumber = finder.castView(view, R.id.versionsNumber, "field 'versionsNumber'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so quick double taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
@Override
public void doClick(View v) {
        target.onClick(v);
        }
        });
        // These views are looked up only to attach a listener and are never stored, but a missing
        // id still makes binding fail.
        view = (View) finder.findRequiredView(source, R.id.versionUpdating, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
@Override
public void doClick(View v) {
        target.onClick(v);
        }
        });
        view = (View) finder.findRequiredView(source, R.id.functionIntroduction, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
@Override
public void doClick(View v) {
        target.onClick(v);
        }
        });
        view = (View) finder.findRequiredView(source, R.id.suggestionFeedback, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
@Override
public void doClick(View v) {
        target.onClick(v);
        }
        });
        view = (View) finder.findRequiredView(source, R.id.help, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
@Override
public void doClick(View v) {
        target.onClick(v);
        }
        });
        view = (View) finder.findRequiredView(source, R.id.txt_about_greeprivacy, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
@Override
public void doClick(View v) {
        target.onClick(v);
        }
        });
    }

    @Override
    public void unbind(T target) {
        target.imgLog = null;
        target.versionsNumber = null;

    }
}
