/*
 * Binds the activity's eleven view fields by layout id when `bind` runs, and clears them again in
 * `unbind`. The five tappable views (degree row, start row, end row, cancel, save) also get a
 * click listener. Each listener forwards the clicked view to `target.onClick`, which dispatches on
 * the view id. The activity's `@Bind` fields have no access modifier, and this class shares their
 * package, so it writes them directly.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.calrolix.playticketbar.R;

/**
 * T is bounded by the activity type so `bind` and `unbind` can read and write that activity's
 * package-private fields without a cast.
 */
public class Education_ExperienceActivity$$ViewBinder<T extends Education_ExperienceActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // `findRequiredView` fails, with the quoted description in its error, when the id is
        // absent from `source`. `castView` fails the same way when the found view is not the
        // declared widget type.
        view = (View) finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = (EditText) finder.castView(view, R.id.name, "field 'name'");
        view = (View) finder.findRequiredView(source, R.id.major, "field 'major'");
        target.major = (EditText) finder.castView(view, R.id.major, "field 'major'");
        view = (View) finder.findRequiredView(source, R.id.education, "field 'education'");
        target.education = (TextView) finder.castView(view, R.id.education, "field 'education'");
        // The description names both the field and `onClick` because this view is stored and also
        // wired to the activity's click handler.
        view = (View) finder.findRequiredView(source, R.id.educationOnclic, "field 'educationOnclic' and method 'onClick'");
        target.educationOnclic = (RelativeLayout) finder.castView(view, R.id.educationOnclic, "field 'educationOnclic'");
        // ButterKnife's `DebouncingOnClickListener` filters rapid repeat clicks before `doClick`
        // runs, so one tap reaches `target.onClick` once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.starTime, "field 'starTime'");
        target.starTime = (TextView) finder.castView(view, R.id.starTime, "field 'starTime'");
        view = (View) finder.findRequiredView(source, R.id.starTimeOnclic, "field 'starTimeOnclic' and method 'onClick'");
        target.starTimeOnclic = (RelativeLayout) finder.castView(view, R.id.starTimeOnclic, "field 'starTimeOnclic'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.endTime, "field 'endTime'");
        target.endTime = (TextView) finder.castView(view, R.id.endTime, "field 'endTime'");
        view = (View) finder.findRequiredView(source, R.id.endTimeOnclic, "field 'endTimeOnclic' and method 'onClick'");
        target.endTimeOnclic = (RelativeLayout) finder.castView(view, R.id.endTimeOnclic, "field 'endTimeOnclic'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.describe, "field 'describe'");
        target.describe = (EditText) finder.castView(view, R.id.describe, "field 'describe'");
        // `cancel` and `save` reuse the same `onClick` as the three rows; the activity tells them
        // apart only by `getId()`.
        view = (View) finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
        target.cancel = (Button) finder.castView(view, R.id.cancel, "field 'cancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.save, "field 'save' and method 'onClick'");
        target.save = (Button) finder.castView(view, R.id.save, "field 'save'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the eleven field references are cleared. The click listeners set in `bind` stay
        // attached to the views themselves.
        target.name = null;
        target.major = null;
        target.education = null;
        target.educationOnclic = null;
        target.starTime = null;
        target.starTimeOnclic = null;
        target.endTime = null;
        target.endTimeOnclic = null;
        target.describe = null;
        target.cancel = null;
        target.save = null;
    }
}
