/*
 * Connects a WithdrawDepositBankList_Activity to its layout: bind stores the bank list view and
 * the empty-state text view in the target's fields and sends debounced taps on the empty-state
 * view to target.onClick; unbind nulls both fields.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity.withdrawdeposit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.calrolix.playticketbar.R;

public class WithdrawDepositBankList_Activity$$ViewBinder<T extends WithdrawDepositBankList_Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;

        view = finder.findRequiredView(source, R.id.bankList, "field 'bankList'");
        target.bankList = finder.castView(view, R.id.bankList, "field 'bankList'");

        // The description names both the field and the method and appears in the error if the view
        // is absent from the layout.
        view = finder.findRequiredView(source, R.id.noBankCard, "field 'noBankCard' and method 'onClick'");
        target.noBankCard = finder.castView(view, R.id.noBankCard, "field 'noBankCard'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clicked) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {

        target.bankList = null;

        target.noBankCard = null;
    }
}
