/*
 * Looks up the settings screen's views in the inflated layout and hands them to a
 * System_StupActivity. It fills three view fields and sets click listeners on nine views, each of
 * which forwards to the single target.onClick, where the view id picks the action. Each listener
 * is a DebouncingOnClickListener, so rapid repeated taps are filtered before they reach the
 * activity. unbind only clears the three fields; the listeners stay on the views.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.calrolix.playticketbar.R;

/**
 * The type parameter lets the same binder serve subclasses of the activity, since every member it
 * touches is declared there.
 */
public class System_StupActivity$$ViewBinder<T extends System_StupActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // layout, so each of these ids must exist in every layout this activity inflates.
    view = finder.findRequiredView(source, R.id.charSize, "field 'charSize'");
    target.charSize = finder.castView(view, R.id.charSize, "field 'charSize'");
    // Accountbind is both stored in a field and clickable, so it is looked up once and the same
    // view is reused for the listener.
    view = finder.findRequiredView(source, R.id.Accountbind, "field 'Accountbind' and method 'onClick'");
    target.Accountbind = finder.castView(view, R.id.Accountbind, "field 'Accountbind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    // From here on the views are only wired for clicks and have no field on the activity, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.messager, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View v) {
         target.onClick(v);
       }
    });
    view = finder.findRequiredView(source, R.id.privacy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.AccountSecurity, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View v) {
         target.onClick(v);
       }
    });
    view = finder.findRequiredView(source, R.id.wipeCache, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View v) {
         target.onClick(v);
       }
    });
    view = finder.findRequiredView(source, R.id.inRegardTo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View v) {
         target.onClick(v);
       }
    });
    view = finder.findRequiredView(source, R.id.loginOut, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View v) {
         target.onClick(v);
       }
    });
    view = finder.findRequiredView(source, R.id.update_version, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
       @Override
       public void doClick(View v) {
         target.onClick(v);
       }
    });
    view = finder.findRequiredView(source, R.id.cancelAccount, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the three stored references are nulled, so a late reference through these fields after
   * unbinding hits null instead of a detached view.
   */
  @Override
  public void unbind(T target) {
    target.charSize = null;
    target.Accountbind = null;
    target.tv_content = null;
  }
}
