/*
 * Account security screen that shows the user's mobile number and has two rows. s1 opens the phone
 * edit screen, and s2 opens the password reset screen with the current mobile number. Views are
 * bound with ButterKnife after super.onCreate, and the number is read again in every onResume.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.login.view.impl.ForgetPsswordActivityView;

/**
 * 账户安全
 */
public class Account_SecurityActivity extends BaseActivity {
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.s1)
    RelativeLayout s1;
    @Bind(R.id.s2)
    RelativeLayout s2;

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_account_security;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        TitleManager.showBlueTitle(this, "账户安全", null, -1, null, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills phone, s1 and s2 from the layout and attaches onClick to s1 and s2.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.s1, R.id.s2})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.s1:
                startActivity(new Intent(this, Edit_Phone_Activity.class));
                break;
            case R.id.s2:
                intent = new Intent(this, ForgetPsswordActivityView.class);
                // The current user's mobile number goes in the "phone" extra so the reset screen
                // receives it.
                intent.putExtra("phone", UserManager.getInstance().getUser().getMobile());
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading the number on each resume makes a number changed in Edit_Phone_Activity show
        // when the user returns; when no user is logged in the text is left as it was.
        if (UserManager.getInstance().isLogin()) {
            phone.setText(UserManager.getInstance().getUser().getMobile());
        }
    }
}
