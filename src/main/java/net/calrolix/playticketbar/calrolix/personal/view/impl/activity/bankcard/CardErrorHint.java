/*
 * Shows a fixed hint page for a card number that is invalid or does not exist: it inflates
 * activity_card_error_hint, sets a title that says so, and has no presenter or input handling.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity.bankcard;

import android.os.Bundle;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;

/**
 * Description：卡号不合法或不存在的提示页
 */
public class CardErrorHint extends BaseActivity {
    @Override
    public int getContentId() {
        return R.layout.activity_card_error_hint;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        TitleManager.showDefaultTitle(this,"提示（卡号不合法或不存在）");
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}
