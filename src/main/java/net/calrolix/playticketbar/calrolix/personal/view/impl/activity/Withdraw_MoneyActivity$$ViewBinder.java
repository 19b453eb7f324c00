/*
 * Connects the withdrawal screen's layout to the fields and click handler of
 * Withdraw_MoneyActivity. bind looks up each view by resource id in the source, casts it to the
 * field's declared type and stores it on the target. It sends clicks on the selection row, the
 * submit button and the "all" view to the target's single onClick. unbind clears the same eleven
 * fields, so bind must run before the fields are read.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;

import net.calrolix.playticketbar.R;

public class Withdraw_MoneyActivity$$ViewBinder<T extends Withdraw_MoneyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. findRequiredView fails with an exception naming
        // the field when the id is missing from the layout, so the layout must contain every id
        // listed here.
        View view;
        view = finder.findRequiredView(source, R.id.im_banlogo, "field 'im_banlogo'");
        target.im_banlogo = finder.<SimpleDraweeView>castView(view, R.id.im_banlogo, "field 'im_banlogo'");
        view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tv_bank_name'");
        target.tv_bank_name = finder.<TextView>castView(view, R.id.tv_bank_name, "field 'tv_bank_name'");
        view = finder.findRequiredView(source, R.id.ll_bank, "field 'll_bank'");
        target.ll_bank = finder.<LinearLayout>castView(view, R.id.ll_bank, "field 'll_bank'");
        view = finder.findRequiredView(source, R.id.moneyOutName, "field 'moneyOutName'");
        target.moneyOutName = finder.<TextView>castView(view, R.id.moneyOutName, "field 'moneyOutName'");
        // This view fills a field and also receives a click listener. The description string names
        // both, so an error message says which binding failed.
        view = finder.findRequiredView(source, R.id.selectOnclic, "field 'selectOnclic' and method 'onClick'");
        target.selectOnclic = finder.<RelativeLayout>castView(view, R.id.selectOnclic, "field 'selectOnclic'");
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a fast double tap calls onClick once. The handler passes the clicked view
        // on, and the activity branches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.monryNumber, "field 'monryNumber'");
        target.monryNumber = finder.<EditText>castView(view, R.id.monryNumber, "field 'monryNumber'");
        view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
        target.submit = finder.<Button>castView(view, R.id.submit, "field 'submit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.MyWanquanbi, "field 'MyWanquanbi'");
        target.MyWanquanbi = finder.<TextView>castView(view, R.id.MyWanquanbi, "field 'MyWanquanbi'");
        view = finder.findRequiredView(source, R.id.exceedMoney, "field 'exceedMoney'");
        target.exceedMoney = finder.<TextView>castView(view, R.id.exceedMoney, "field 'exceedMoney'");
        view = finder.findRequiredView(source, R.id.showBalance, "field 'showBalance'");
        target.showBalance = finder.<RelativeLayout>castView(view, R.id.showBalance, "field 'showBalance'");
        view = finder.findRequiredView(source, R.id.instructions, "field 'instructions1'");
        target.instructions1 = finder.<TextView>castView(view, R.id.instructions, "field 'instructions1'");
        // The "all" view gets only a click listener and no field, which is why unbind has nothing
        // to clear for it.
        view = finder.findRequiredView(source, R.id.all, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields keeps the target from holding views after unbinding; the click
        // listeners stay attached to the views themselves.
        target.im_banlogo = null;
        target.tv_bank_name = null;
        target.ll_bank = null;
        target.moneyOutName = null;
        target.selectOnclic = null;
        target.monryNumber = null;
        target.submit = null;
        target.MyWanquanbi = null;
        target.exceedMoney = null;
        target.showBalance = null;
        target.instructions1 = null;
    }
}
