/*
 * Wires LocalActivity's views from its layout. bind looks up the subscribe button, the list and
 * the empty-state layout by id, and fails if any is missing. It routes subscribe taps to the
 * activity's onClick. unbind clears the three fields so the activity stops referencing the views.
 */
package net.calrolix.playticketbar.calrolix.contact.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.calrolix.playticketbar.R;

// Generated code from Butter Knife. Do not modify!
public class LocalActivity$$ViewBinder<T extends net.calrolix.playticketbar.calrolix.contact.view.LocalActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.subscribe, "field 'subscribe' and method 'onClick'");
    target.subscribe = finder.castView(view, R.id.subscribe, "field 'subscribe'");
    // DebouncingOnClickListener drops rapid repeat taps before forwarding one to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rc = finder.castView((View) finder.findRequiredView(source, R.id.rc, "field 'rc'"), R.id.rc, "field 'rc'");
    target.llEmpty = finder.castView((View) finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'"), R.id.ll_empty, "field 'llEmpty'");
  }

  @Override public void unbind(T target) {
    target.subscribe = null;
    target.rc = null;
    target.llEmpty = null;
  }
}
