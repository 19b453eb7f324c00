/*
 * Shows the user's bank cards in a ListView, loaded through FriendModel.queryBankCardRequest.
 * bindView registers for EventBus, sets the title, creates the model and starts the first load,
 * and onDestroy unregisters. getRequest drives the page state: loading first, then the no-network,
 * error or content page. The retry listener attached to every exception page calls getRequest
 * again. EventMsg code 10021 reloads the list and code 1008613 opens AddBankCardOne.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity.bankcard;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.eventbus.EventMsg;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.inter.OnRetryListener;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.personal.adapter.BankListAdapter;
import net.calrolix.playticketbar.calrolix.personal.bean.BankCard;
import net.calrolix.playticketbar.calrolix.personal.model.FriendModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddBankCard extends BaseActivity {

    @Bind(R.id.bankList)
    ListView bankList;
    /**
     * Replaced by a new adapter on every successful load.
     */
    private BankListAdapter adpater;
    private FriendModel model;

    /**
     * Shared by every exception page shown through showExceptionPage(status), so a retry repeats
     * the full request, network check included.
     */
    private OnRetryListener mOnRetryListener = new OnRetryListener() {
        @Override
        public void onRetry() {
            getRequest();
        }
    };

    @Override
    public void bindView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        TitleManager.showDefaultTitle(this, "添加银行卡");
        // Must be created before getRequest runs, because getRequest uses it straight away.
        model = new FriendModel();
        getRequest();
    }

    private void getRequest(){
        // Loading is shown before the network check, which may then swap it for the no-network
        // page.
        showExceptionPage(LoadingState.STATE_LOADING);
        if (!NetWorkUtil.isNetWorkConnected(AddBankCard.this)) {
            ToastUtils.showShort(AddBankCard.this, getResources().getString(R.string.networkNo));
            showExceptionPage(LoadingState.STATE_NO_NET);
            return;
        }
        model.queryBankCardRequest(new ApiCallBack<List<BankCard>>() {
            @Override
            public void onSucc(List<BankCard> data) {
                // An extra BankCard(-1) is always appended, and the list is created when data is
                // null, so a successful load always yields at least one row; two cards from the
                // server give three rows.
                if(data != null){
                    data.add(new BankCard(-1));
                }else {
                    data = new ArrayList<BankCard>();
                    data.add(new BankCard(-1));
                }
                getData(data);
                showContentPage();
            }

            @Override
            public void onFail() {
                showExceptionPage(LoadingState.STATE_ERROR);
            }

            // The server's error message is not shown; both failure callbacks lead to the same
            // retryable error page.
            @Override
            public void onMessage(int errCode, String errMes) {
                showExceptionPage(LoadingState.STATE_ERROR);
            }
        });
    }

    private void showExceptionPage(LoadingState status) {
        showExceptionPage(mOnRetryListener, status);
    }

    /**
     * Builds an adapter only for a non-empty list; a null or empty list leaves the previous
     * adapter in place.
     */
    private void getData(List<BankCard> data) {
        if(data != null && data.size() > 0){
            adpater = new BankListAdapter(this,data);
            bankList.setAdapter(adpater);
        }
    }

    @Subscribe
    public void onMessageEvent(EventMsg msg) {
        if(msg.getCode() == 10021 ){
            getRequest();

        }else if(msg.getCode() == 1008613){
            Intent bankCard = new Intent(AddBankCard.this,AddBankCardOne.class);
            startActivity(bankCard);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from holding the destroyed activity and delivering events
        // to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_add_bank_card;
    }
}
