/*
 * Connects a PaymentCodeActivity to its layout: bind looks up the play-amount, balance and exit
 * views by id, stores them in the target's fields and routes debounced exit taps to
 * target.onClick; unbind clears those three fields afterwards.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity.playpasword;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.calrolix.playticketbar.R;

public class PaymentCodeActivity$$ViewBinder<T extends PaymentCodeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;

        // findRequiredView fails, quoting the field description, if the id is missing, so each of
        // these views must exist in the layout.
        view = finder.findRequiredView(source, R.id.playMoney, "field 'playMoney1'");
        target.playMoney1 = finder.castView(view, R.id.playMoney, "field 'playMoney1'");

        view = finder.findRequiredView(source, R.id.balance, "field 'balance1'");
        target.balance1 = finder.castView(view, R.id.balance, "field 'balance1'");

        view = finder.findRequiredView(source, R.id.exit, "field 'exit' and method 'onClick'");
        target.exit = finder.castView(view, R.id.exit, "field 'exit'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clicked) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {

        target.playMoney1 = null;

        target.balance1 = null;

        target.exit = null;
    }
}
