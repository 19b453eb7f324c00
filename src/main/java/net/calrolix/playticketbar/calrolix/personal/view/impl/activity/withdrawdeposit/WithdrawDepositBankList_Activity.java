/*
 * Lets the user pick a bank card for a withdrawal and hands the choice back over EventBus. The
 * starting screen passes the cards as the Serializable extra "bankList"; bindView shows them in a
 * list or, when there are none, an empty-state view. Tapping a card posts event 10010 carrying it
 * and closes the screen. The title's right image and the empty-state view both start adding a
 * card, and event 10021 refetches the list from BankModel while the screen is registered between
 * bindView and onDestroy.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity.withdrawdeposit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.eventbus.EventMsg;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.personal.adapter.BankListSelectAdapter;
import net.calrolix.playticketbar.calrolix.personal.bean.BankListSelectBean;
import net.calrolix.playticketbar.calrolix.personal.model.BankModel;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.bankcard.AddBankCardOne;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.bankcard.PaymentCode_Activity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 选择银行卡
 */
public class WithdrawDepositBankList_Activity extends BaseActivity {

    @Bind(R.id.bankList)
    ListView bankList;
    @Bind(R.id.noBankCard)
    TextView noBankCard;
    private BankListSelectAdapter adapter;
    /**
     * Shared by the adapter and the item-click handler, so ListView positions index straight into
     * it; refreshes clear and refill this same list.
     */
    private List<BankListSelectBean.BankCardList> listBank = new ArrayList<>();
    private BankModel model;

    @Override
    public int getContentId() {
        return R.layout.activity_withdraw_deposit_bank_list;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        TitleManager.showDefaultTitleRightImg(this, "选择银行卡", R.drawable.add);
        findViewById(R.id.img_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 0 goes straight to the first add-card step; any other status first opens
                // PaymentCode_Activity with comInto "3". onClick below repeats the same rule.
                if (UserManager.getInstance().getUser().getSecretPasswordStatus() == 0) {
                    mContext.startActivity(new Intent(mContext, AddBankCardOne.class));
                } else {
                    Intent intent = new Intent(mContext, PaymentCode_Activity.class);
                    intent.putExtra("comInto", "3");
                    mContext.startActivity(intent);
                }
            }

        });
        // Unchecked cast of the extra; a missing extra becomes an empty list so later clear,
        // addAll and get calls have a list to work on.
        listBank = (List<BankListSelectBean.BankCardList>) getIntent().getSerializableExtra("bankList");
        if (listBank == null) {
            listBank = new ArrayList<>();
        }
        // Exactly one of the list and the empty-state view is visible; getRequest keeps the same
        // rule.
        if (listBank != null && listBank.size() > 0) {
            adapter = new BankListSelectAdapter(WithdrawDepositBankList_Activity.this, listBank);
            bankList.setAdapter(adapter);
            bankList.setVisibility(View.VISIBLE);
            noBankCard.setVisibility(View.GONE);
        } else {
            noBankCard.setVisibility(View.VISIBLE);
            bankList.setVisibility(View.GONE);
        }

        bankList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Subscribers receive the chosen BankCardList object itself under code 10010.
                EventBus.getDefault().post(new EventMsg(10010, listBank.get(position)));
                finish();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Subscribe
    public void onMessageEvent(EventMsg msg) {
        // getRequest reads model and this handler is its only caller, so model is always set
        // before a fetch; each 10021 event creates a fresh BankModel.
        if (msg.getCode() == 10021) {
            model = new BankModel();
            getRequest();
        }
        // Code 1008613 opens the first add-card step directly, without the payment-password branch
        // used by onClick.
        if (msg.getCode() == 1008613) {
            startActivity(new Intent(this, AddBankCardOne.class));
        }
    }


    /**
     * Pairs with the register in bindView; EventBus keeps a reference to the subscriber until
     * unregister runs.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销事件总线
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.noBankCard)
    public void onClick() {
        if (UserManager.getInstance().getUser().getSecretPasswordStatus() == 0) {
            mContext.startActivity(new Intent(mContext, AddBankCardOne.class));
        } else {
            Intent intent = new Intent(mContext, PaymentCode_Activity.class);
            intent.putExtra("comInto", "3");
            mContext.startActivity(intent);
        }

    }

    private void getRequest() {
        // Without a network only a toast is shown; the list and its visibility stay as they were.
        if (!NetWorkUtil.isNetWorkConnected(this)) {
            ToastUtils.showShort(this, getResources().getString(R.string.networkNo));
            return;

        }
        model.initAddUserWithdraw(new ApiCallBack<BankListSelectBean>() {
            @Override
            public void onSucc(BankListSelectBean bean) {
                if (bean != null) {
                    // A non-empty response replaces listBank's contents in place and sets a fresh
                    // adapter on it; a null bean or empty card list switches to the empty-state
                    // view.
                    if (bean.getBankCardList() != null && bean.getBankCardList().size() > 0) {
                        listBank.clear();
                        listBank.addAll(bean.getBankCardList());
                        adapter = new BankListSelectAdapter(WithdrawDepositBankList_Activity.this, listBank);
                        bankList.setAdapter(adapter);
                        bankList.setVisibility(View.VISIBLE);
                        noBankCard.setVisibility(View.GONE);
                    } else {
                        noBankCard.setVisibility(View.VISIBLE);
                        bankList.setVisibility(View.GONE);
                    }

                } else {
                    noBankCard.setVisibility(View.VISIBLE);
                    bankList.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail() {

            }

            @Override
            public void onMessage(int code, String message) {

            }
        });
    }
}
