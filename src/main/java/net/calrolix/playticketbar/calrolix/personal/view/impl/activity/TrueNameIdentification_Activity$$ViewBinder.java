/*
 * Binds the benefits-list activity. It stores the list view and the submit button in the
 * activity's fields and gives submit a debounced listener that calls the activity's no-argument
 * onClick. unbind nulls both fields.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.calrolix.playticketbar.R;

public class TrueNameIdentification_Activity$$ViewBinder<T extends TrueNameIdentification_Activity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    // The submit view is both a stored field and a click target, so this one lookup feeds the cast
    // below and the listener.
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.submit = null;
  }
}
