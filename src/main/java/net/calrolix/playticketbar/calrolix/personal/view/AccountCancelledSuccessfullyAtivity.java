/*
 * Confirmation screen shown after an account is cancelled. Both the title bar's left arrow and the
 * tv_know text start MainActivity and close this screen, so either one leaves the confirmation
 * behind. No presenter is used, and the layout comes from getContentId.
 */
package net.calrolix.playticketbar.calrolix.personal.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.ui.activity.MainActivity;

/**
 * 账号注销成功
 *
 * */
public  class AccountCancelledSuccessfullyAtivity extends BaseActivity{

    @Bind(R.id.tv_know)
    TextView tv_know;
    @Override
    public void bindView(Bundle savedInstanceState) {
        TitleManager.showDefaultTitle(this, "注销成功");

        // mTitleView is available here only after TitleManager.showDefaultTitle has set up the
        // title bar on the line above, so this order must be kept.
        mTitleView.findViewById(R.id.img_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts MainActivity first and then finishes this screen, so pressing back from
                // MainActivity does not return to the confirmation.
                Intent in = new Intent(AccountCancelledSuccessfullyAtivity.this,MainActivity.class);
                startActivity(in);
                finish();
            }
        });

        tv_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(AccountCancelledSuccessfullyAtivity.this,MainActivity.class);
                startActivity(in);
                finish();
            }
        });
    }

    @Override
    public int getContentId() {
        return R.layout.activity_account_cancel_success;
    }

    @Override
    public BasePresenter getPresenter() {
        // Returns null because this screen makes no requests.
        return null;
    }
}
