/*
 * Shows a withdrawal summary from the AddUserWithdrawBean extra "withdrawDetail": the bank name
 * with card number, the amount and the remaining balance. The title's left image, the hardware
 * back key and the submit button each post an EventMsg with code 1111 before finishing, and submit
 * also opens BindCardSuccessActivity.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity.bankcard;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.eventbus.EventMsg;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.personal.bean.AddUserWithdrawBean;
import net.calrolix.playticketbar.calrolix.personal.view.BindCardSuccessActivity;

import org.greenrobot.eventbus.EventBus;

//提现详情
public class WithdrawCashDetail extends BaseActivity {
    @Bind(R.id.bankname)
    TextView bankname;
    @Bind(R.id.money)
    TextView money;
    @Bind(R.id.wanquanMoney)
    TextView wanquanMoney;
    private AddUserWithdrawBean withdrawDetail;

    @Override
    public int getContentId() {
        return R.layout.activity_withdraw_cash_detail;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        TitleManager.showDefaultTitle(this, "提现详情");
        findViewById(R.id.img_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventMsg(1111));
                finish();
            }
        });
        // This requires the "withdrawDetail" extra. The amounts are turned into text by
        // concatenating them with an empty string.
        withdrawDetail = (AddUserWithdrawBean) getIntent().getSerializableExtra("withdrawDetail");
        bankname.setText(withdrawDetail.getBankName() + "(" + withdrawDetail.getCardNo() + ")");
        money.setText(withdrawDetail.getAmout() + "");
        wanquanMoney.setText(withdrawDetail.getAccountBlance() + "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.subitm)
    public void onClick() {
        EventBus.getDefault().post(new EventMsg(1111));
        // finish only marks the activity to close, so the success screen below is still started,
        // with "充值成功" as its label.
        finish();
        Intent verifyPhoneIntent = new Intent(mContext, BindCardSuccessActivity.class);
        verifyPhoneIntent.putExtra("cardname", "充值成功");
        mContext.startActivity(verifyPhoneIntent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here so that it posts the same event as the title button. Every other
        // key returns false without reaching the superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new EventMsg(1111));
            finish();
            return true;
        }
        return false;
    }
}
