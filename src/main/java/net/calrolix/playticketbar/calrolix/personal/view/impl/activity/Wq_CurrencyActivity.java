/*
 * Shows the user's currency balance and a paged list of account transactions, loaded from
 * MoneyModel, and opens the recharge or withdrawal screens. The first load and any reload use the
 * no-argument jsonRequest, which drives full-page loading, empty, no-network and error states with
 * a retry. Pull-to-refresh and load-more use the paged jsonRequest, which moves the shared index
 * and rolls it back when a later page fails or is empty. Every successful response goes through
 * getData, which updates the balance, merges records into the list and sets the withdraw button's
 * visibility. A recharge result with request code 1111, or an event-bus message with code 1111,
 * reloads page one.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.eventbus.EventMsg;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.inter.OnRetryListener;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullToRefreshLayout;
import net.calrolix.playticketbar.calrolix.base.utils.MyListView;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.SharedPreferencesUtils;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.utils.Util;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.personal.adapter.TransactionAdapter;
import net.calrolix.playticketbar.calrolix.personal.bean.AccountDetailVO;
import net.calrolix.playticketbar.calrolix.personal.model.MoneyModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class Wq_CurrencyActivity extends BaseActivity {

    @Bind(R.id.moneyNumber)
    TextView moneyNumber;
    @Bind(R.id.withdraw)
    Button withdraw;
    @Bind(R.id.recharge)
    Button recharge;
    @Bind(R.id.listView)
    MyListView listView;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout refreshView;

    private MoneyModel model;
    private TransactionAdapter adapter;
    private List<AccountDetailVO.AccountDetailRecord> records;
    /**
     * Current page number, starting at 1. It is raised before a load-more request, reset to 1 on
     * refresh or reload, and lowered again when a later page fails or comes back empty. getData
     * reads it to decide whether to replace or append records.
     */
    private int index = 1;
    /**
     * Withdraw config value from the last response. onClick opens withdrawal directly on "T" and
     * goes through Util.isAuthentication on "F". It ignores the tap on null, an empty value or any
     * other value.
     */
    private String isWithdraw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // Pairs with the unregister in onDestroy so that onMessageEvent receives EventMsg posts
        // only while the activity lives.
        EventBus.getDefault().register(this);
        TitleManager.showBlueTitle(this, getResources().getString(R.string.wanquanbi),
                null, -1,
                null, 0);
        TextView txt_title = (TextView) findViewById(R.id.txt_title);

        txt_title.setFocusable(true);
        txt_title.setFocusableInTouchMode(true);
        txt_title.requestFocus();

        refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Resetting index first makes getData clear the old records and makes the callback
                // take the refresh branch rather than the load-more one.
                index = 1;
                jsonRequest(1);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Pre-increment: after page 1, index becomes 2 and page 2 is requested, so the
                // callback sees index > 1.
                jsonRequest(++index);
            }
        });

        model = new MoneyModel();
        records = new ArrayList<>();
        // The initial load always asks for page 1 with the full-page loading state.
        jsonRequest();
    }

    @Override
    public int getContentId() {
        return R.layout.activity_wq_currency;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    /*提现、充值按钮点击*/
    @OnClick({R.id.recharge, R.id.withdraw})
    public void onClick(View view) {
        switch (view.getId()) {
            //充值
            case R.id.recharge:
                Intent intent1 = new Intent(this, RechargeActivity.class);
                // Passes the balance as currently shown, and uses request code 1111 so that
                // onActivityResult reloads when this screen returns.
                intent1.putExtra("wanquanbi", moneyNumber.getText().toString())
                ;startActivityForResult(intent1, 1111);
                break;
            //提现
            case R.id.withdraw:
                // Before the first successful load isWithdraw is still null, so a tap on withdraw
                // does nothing.
                if (!TextUtils.isEmpty(isWithdraw)) {
                    if (isWithdraw.equals("T")) {
                        startActivity(new Intent(this, Withdraw_MoneyActivity.class));
                    } else if (isWithdraw.equals("F")) {
                        Util.isAuthentication(1, this, Withdraw_MoneyActivity.class, 1111);
                    }
                }
                break;
            default:
                break;
        }
    }

    /*网络请求*/
    private void jsonRequest() {
        // The loading page is shown first. With no network it is replaced by the no-network page
        // and no request is sent.
        showExceptionView(LoadingState.STATE_LOADING);
        if (!NetWorkUtil.isNetWorkConnected(this)) {
            showExceptionView(LoadingState.STATE_NO_NET);
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("pageNo", "1");
        map.put("pageSize", "20");
        map.put("balanceFlg", "1");
        model.retrieveAccountDetailsRequest(map, new ApiCallBack<AccountDetailVO>() {
            @Override
            public void onSucc(AccountDetailVO data) {
                // A non-null response shows the content page even when it has no records; only a
                // null response shows the empty state.
                if (data != null) {
                    getData(data);
                    showContentPage();
                } else {
                    showExceptionView(LoadingState.STATE_EMPTY);
                }
            }

            @Override
            public void onFail() {
                // Both failure callbacks show the error page, whose retry runs mOnRetryListener.
                showExceptionView(LoadingState.STATE_ERROR);
            }

            @Override
            public void onMessage(int code, String msg) {
                showExceptionView(LoadingState.STATE_ERROR);
            }
        });
    }

    private void jsonRequest(int pageNumber) {
        // Without network this only shows a toast; the request below is still sent.
        if (!NetWorkUtil.isNetWorkConnected(this)) {
            ToastUtils.showShort(this, getResources().getString(R.string.networkNo));
        }

        Map<String, String> map = new HashMap<>();
        map.put("pageNo", "" + pageNumber);
        map.put("pageSize", "20");
        map.put("balanceFlg", "1");
        model.retrieveAccountDetailsRequest(map, new ApiCallBack<AccountDetailVO>() {
            @Override
            public void onSucc(AccountDetailVO data) {
                // index > 1 means this is a load-more. An empty page rolls index back, for example
                // from 3 to 2, so the next load-more asks for page 3 again. loadmoreFinish gets 0
                // on data, 2 on nothing more, and 1 on failure.
                if (index > 1) {
                    if (data != null && data.getRecords() != null && data.getRecords().size() > 0) {
                        getData(data);
                        refreshView.loadmoreFinish(0);
                    } else {
                        index--;
                        ToastUtils.showShort(Wq_CurrencyActivity.this, getResources().getString(R.string.dataOver));
                        refreshView.loadmoreFinish(2);
                    }
                } else {
                    // On refresh the refresh indicator is finished with 0 even when data is null.
                    if (data != null)
                        getData(data);
                    refreshView.refreshFinish(0);
                }

                showContentPage();
            }

            @Override
            public void onFail() {
                // refreshFinish(1) runs for load-more failures too. For a later page, index is
                // also rolled back and load-more is finished with 1.
                refreshView.refreshFinish(1);
                if (index > 1) {
                    index--;
                    refreshView.loadmoreFinish(1);
                }
            }

            @Override
            public void onMessage(int code, String msg) {
                refreshView.refreshFinish(1);
                if (index > 1) {
                    index--;
                    refreshView.loadmoreFinish(1);
                }
            }
        });
    }

    /**
     * Retry from an exception page restarts the full page-1 load.
     */
    private OnRetryListener mOnRetryListener = new OnRetryListener() {
        @Override
        public void onRetry() {
            showExceptionView(LoadingState.STATE_LOADING);
            jsonRequest();
        }
    };

    private void showExceptionView(LoadingState state) {
        showExceptionPage(mOnRetryListener, state);
    }

    private void getData(AccountDetailVO data) {
        if (data != null) {
            moneyNumber.setText("" + data.getBalance());

            // The balance is also saved under the "wanquanbi" key in shared preferences, the same
            // string used as the recharge extra key.
            SharedPreferencesUtils.saveString(this, "wanquanbi", "" + data.getBalance());
        }

        // With no records the list is hidden but the records already held are kept. On page 1 the
        // old records are cleared before appending, so a refresh replaces them; later pages
        // append.
        if (data.getRecords() != null && data.getRecords().size() > 0) {
            if (index == 1)
                records.clear();
            records.addAll(data.getRecords());
            listView.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.GONE);
        }


        // The adapter is created once around the shared records list, so later calls only need
        // notifyDataSetChanged.
        if (adapter == null) {
            adapter = new TransactionAdapter(this, records);
            listView.setAdapter(adapter);
        } else
            adapter.notifyDataSetChanged();

        // Later pages trigger a second notifyDataSetChanged on top of the one in the else branch
        // above.
        if (index > 1) {
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
        isWithdraw = data.getWithDrawConfig().getValue();

        // When the authentication status is 3, the button shows only if the config value is "T".
        // For any other status it is always visible, and onClick then decides what happens on a
        // tap.
        if (UserManager.getInstance().getUser().getAuthenticationStatus() == 3) {
            if (data.getWithDrawConfig().getValue().equals("T")) {
                withdraw.setVisibility(View.VISIBLE);
            } else {
                withdraw.setVisibility(View.GONE);
            }
        } else {
            withdraw.setVisibility(View.VISIBLE);
        }

        listView.setFocusable(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is not checked: any return from request 1111 that carries an Intent
        // reloads from page 1. Setting index to 1 makes getData replace the records.
        if (requestCode == 1111 && data != null) {
            index = 1;
            jsonRequest();
        }
    }

    @Subscribe
    public void onMessageEvent(EventMsg msg) {
        switch (msg.getCode()) {
            // An EventMsg with code 1111 also reloads page 1; other codes are ignored.
            case 1111:
                index = 1;
                jsonRequest();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the register done in bindView.
        EventBus.getDefault().unregister(this);
    }
}
