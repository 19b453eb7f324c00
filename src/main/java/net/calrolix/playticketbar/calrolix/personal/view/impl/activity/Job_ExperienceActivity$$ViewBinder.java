/*
 * Binds the work-experience screen's views to the activity's fields and sends their clicks to the
 * activity's single onClick method. bind finds each required view by id in the given source and
 * casts it into the matching target field. It also attaches a click listener to each of the four
 * clickable views. unbind later clears the same seven fields.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.calrolix.playticketbar.R;

public class Job_ExperienceActivity$$ViewBinder<T extends Job_ExperienceActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One variable is reused for every lookup, so each setOnClickListener call attaches to the
        // view found just before it; a lookup and its listener must stay together.
        View view;
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.major, "field 'major'");
        target.major = finder.castView(view, R.id.major, "field 'major'");
        view = finder.findRequiredView(source, R.id.starTime, "field 'starTime'");
        target.starTime = finder.castView(view, R.id.starTime, "field 'starTime'");
        view = finder.findRequiredView(source, R.id.endTime, "field 'endTime'");
        target.endTime = finder.castView(view, R.id.endTime, "field 'endTime'");
        view = finder.findRequiredView(source, R.id.describe, "field 'describe'");
        target.describe = finder.castView(view, R.id.describe, "field 'describe'");
        view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
        target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
        // The debouncing listener ignores a rapid second tap, so a double tap reaches
        // target.onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.save, "field 'save' and method 'onClick'");
        target.save = finder.castView(view, R.id.save, "field 'save'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The two time rows only get click handling and have no field on the target, which is why
        // unbind leaves them alone.
        view = finder.findRequiredView(source, R.id.starTimeOnclic, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.endTimeOnclic, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.name = null;
        target.major = null;
        target.starTime = null;
        target.endTime = null;
        target.describe = null;
        target.cancel = null;
        target.save = null;
    }
}
