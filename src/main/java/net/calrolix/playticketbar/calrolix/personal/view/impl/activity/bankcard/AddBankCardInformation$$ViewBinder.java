/*
 * ButterKnife binder for AddBankCardInformation, run when that activity's onCreate calls
 * ButterKnife.bind(this). bind looks up sixteen required views by id and casts each one into the
 * activity's field of the same name. Five of them (banckType, clear, submit, timeSelect, tongyi)
 * get a debouncing click listener that forwards to the activity's single onClick, which switches
 * on the view id. unbind nulls the sixteen fields but leaves those listeners attached to the
 * views.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity.bankcard;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.calrolix.playticketbar.R;

public class AddBankCardInformation$$ViewBinder<T extends AddBankCardInformation> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each lookup, so each listener must be attached right after its own
    // lookup, before view is reassigned.
    View view;
    // findRequiredView fails with this description if the layout lacks the id, so every id bound
    // here must exist in the layout.
    view = finder.findRequiredView(source, R.id.banckType, "field 'banckType' and method 'onClick'");
    target.banckType = finder.castView(view, R.id.banckType, "field 'banckType'");
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // the current click, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // creditCard, phone, time and the other views bound only as fields get no listener here; the
    // activity's bindView sets up their visibility, watchers and text.
    view = finder.findRequiredView(source, R.id.creditCard, "field 'creditCard'");
    target.creditCard = finder.castView(view, R.id.creditCard, "field 'creditCard'");
    view = finder.findRequiredView(source, R.id.clear, "field 'clear' and method 'onClick'");
    target.clear = finder.castView(view, R.id.clear, "field 'clear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.timeSelect, "field 'timeSelect' and method 'onClick'");
    target.timeSelect = finder.castView(view, R.id.timeSelect, "field 'timeSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.nameType, "field 'nameType'");
    target.nameType = finder.castView(view, R.id.nameType, "field 'nameType'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = finder.castView(view, R.id.type, "field 'type'");
    view = finder.findRequiredView(source, R.id.identityCard, "field 'identityCard'");
    target.identityCard = finder.castView(view, R.id.identityCard, "field 'identityCard'");
    view = finder.findRequiredView(source, R.id.fistbank, "field 'fistbank'");
    target.fistbank = finder.castView(view, R.id.fistbank, "field 'fistbank'");
    // Clicks on tongyi toggle the activity's agreement flag, and the imageView field bound below
    // shows that state.
    view = finder.findRequiredView(source, R.id.tongyi, "field 'tongyi' and method 'onClick'");
    target.tongyi = finder.castView(view, R.id.tongyi, "field 'tongyi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_argee is bound only as a field; the activity sets its click listener itself in bindView.
    view = finder.findRequiredView(source, R.id.tv_argee, "field 'tv_argee'");
    target.tv_argee = finder.castView(view, R.id.tv_argee, "field 'tv_argee'");
    view = finder.findRequiredView(source, R.id.tv_bankname, "field 'tv_bankname'");
    target.tv_bankname = finder.castView(view, R.id.tv_bankname, "field 'tv_bankname'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the views be collected with the layout; any activity code that runs
    // after this sees nulls.
    target.banckType = null;
    target.creditCard = null;
    target.clear = null;
    target.submit = null;
    target.phone = null;
    target.time = null;
    target.timeSelect = null;
    target.nameType = null;
    target.imageView = null;
    target.name = null;
    target.type = null;
    target.identityCard = null;
    target.fistbank = null;
    target.tongyi = null;
    target.tv_argee = null;
    target.tv_bankname = null;
  }
}
