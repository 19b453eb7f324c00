/*
 * Wires HairActivity's four views by id. It assigns each one to its field and routes every click
 * to target.onClick, which tells them apart by id. unbind nulls the same four fields.
 */
package net.calrolix.playticketbar.calrolix.find.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.calrolix.playticketbar.R;

public class HairActivity$$ViewBinder<T extends HairActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description if the id is missing from the layout,
        // and castView casts the view to the field's type.
        view = finder.findRequiredView(source, R.id.exit, "field 'exit' and method 'onClick'");
        target.exit = finder.castView(view, R.id.exit, "field 'exit'");
        // DebouncingOnClickListener ignores further clicks that arrive in quick succession and
        // then forwards the click to doClick with the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The same find, cast and click pattern repeats for each remaining view.
        view = finder.findRequiredView(source, R.id.hair_dynamic, "field 'hairDynamic' and method 'onClick'");
        target.hairDynamic = finder.castView(view, R.id.hair_dynamic, "field 'hairDynamic'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.hair_activity, "field 'hairActivity' and method 'onClick'");
        target.hairActivity = finder.castView(view, R.id.hair_activity, "field 'hairActivity'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.hair_need, "field 'hairNeed' and method 'onClick'");
        target.hairNeed = finder.castView(view, R.id.hair_need, "field 'hairNeed'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields releases the view references once the binding ends.
        target.exit = null;
        target.hairDynamic = null;
        target.hairActivity = null;
        target.hairNeed = null;
    }
}
