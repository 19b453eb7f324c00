/*
 * Connects a RechargeActivity's layout to its fields. bind looks up each of thirteen views by id
 * in source through the Finder, casts it to the field's type and stores it on the target. For six
 * of them (changOnclick, recharge, next, rl_ali, rl_wx, rl_up) it also installs a debouncing
 * listener that forwards the tap to target.onClick. unbind clears the same thirteen fields again.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.calrolix.playticketbar.R;

public class RechargeActivity$$ViewBinder<T extends RechargeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws with the quoted description when the id is absent from source,
        // and castView throws with it when the view is not of the field's type, so binding stops
        // at the first view that fails.
        target.moneyInto = finder.castView((View) finder.findRequiredView(source, R.id.moneyInto, "field 'moneyInto'"), R.id.moneyInto, "field 'moneyInto'");
        View changOnclickView = (View) finder.findRequiredView(source, R.id.changOnclick, "field 'changOnclick' and method 'onClick'");
        target.changOnclick = finder.castView(changOnclickView, R.id.changOnclick, "field 'changOnclick'");
        // DebouncingOnClickListener drops a second tap that arrives before the first has been
        // handled, so a quick double tap calls onClick once. The view is passed on so that onClick
        // can branch on its id.
        changOnclickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.monry = finder.castView((View) finder.findRequiredView(source, R.id.monry, "field 'monry'"), R.id.monry, "field 'monry'");
        View rechargeView = (View) finder.findRequiredView(source, R.id.recharge, "field 'recharge' and method 'onClick'");
        target.recharge = finder.castView(rechargeView, R.id.recharge, "field 'recharge'");
        rechargeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.aply = finder.castView((View) finder.findRequiredView(source, R.id.aply, "field 'aply'"), R.id.aply, "field 'aply'");
        View nextView = (View) finder.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
        target.next = finder.castView(nextView, R.id.next, "field 'next'");
        nextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // selePay gets no click listener here, because the activity sets its item listener itself.
        target.selePay = finder.castView((View) finder.findRequiredView(source, R.id.selePay, "field 'selePay'"), R.id.selePay, "field 'selePay'");
        View rlAliView = (View) finder.findRequiredView(source, R.id.rl_ali, "field 'rl_ali' and method 'onClick'");
        target.rl_ali = finder.castView(rlAliView, R.id.rl_ali, "field 'rl_ali'");
        rlAliView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View rlWxView = (View) finder.findRequiredView(source, R.id.rl_wx, "field 'rl_wx' and method 'onClick'");
        target.rl_wx = finder.castView(rlWxView, R.id.rl_wx, "field 'rl_wx'");
        rlWxView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View rlUpView = (View) finder.findRequiredView(source, R.id.rl_up, "field 'rl_up' and method 'onClick'");
        target.rl_up = finder.castView(rlUpView, R.id.rl_up, "field 'rl_up'");
        rlUpView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The three indicator images get no listener; the activity swaps their drawables when an
        // rl_ row is tapped.
        target.ali_select = finder.castView((View) finder.findRequiredView(source, R.id.ali_select, "field 'ali_select'"), R.id.ali_select, "field 'ali_select'");
        target.wx_select = finder.castView((View) finder.findRequiredView(source, R.id.wx_select, "field 'wx_select'"), R.id.wx_select, "field 'wx_select'");
        target.up_select = finder.castView((View) finder.findRequiredView(source, R.id.up_select, "field 'up_select'"), R.id.up_select, "field 'up_select'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here. The click listeners stay on the views and still refer
        // to target.
        target.moneyInto = null;
        target.changOnclick = null;
        target.monry = null;
        target.recharge = null;
        target.aply = null;
        target.next = null;
        target.selePay = null;
        target.rl_ali = null;
        target.rl_wx = null;
        target.rl_up = null;
        target.ali_select = null;
        target.wx_select = null;
        target.up_select = null;
    }
}
