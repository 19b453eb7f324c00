/*
 * Shows the wallet balance and a paged list of account records, loaded through MoneyModel.
 * bindView sets up pull-to-refresh and asks for the first page. The no-argument jsonRequest drives
 * full-screen loading, no-network and error pages, while jsonRequest(int) serves pull gestures and
 * only closes the refresh and load-more indicators. Both feed getData, which shows and stores the
 * balance and merges records into the list shared with the adapter. The index field holds the
 * current page and is read by the refresh listener, the callbacks and getData.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.inter.OnRetryListener;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.refresh_load.ObservableScrollView;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullToRefreshLayout;
import net.calrolix.playticketbar.calrolix.base.utils.MyListView;
import net.calrolix.playticketbar.calrolix.base.utils.MyShowPopWindow;
import net.calrolix.playticketbar.calrolix.base.utils.NetWorkUtil;
import net.calrolix.playticketbar.calrolix.base.utils.SharedPreferencesUtils;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.personal.adapter.TransactionAdapter;
import net.calrolix.playticketbar.calrolix.personal.bean.AccountDetailVO;
import net.calrolix.playticketbar.calrolix.personal.bean.PopWindowItmBean;
import net.calrolix.playticketbar.calrolix.personal.model.MoneyModel;
import net.calrolix.playticketbar.calrolix.personal.view.ValidateIdentityActivity;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.bankcard.AddBankCard;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.bankcard.AddBankCardOne;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.bankcard.PaymentCode_Activity;

/**
 * 我的钱包
 */
public class WalletActivity extends BaseActivity {
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.listView)
    MyListView listView;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @Bind(R.id.scrollView)
    ObservableScrollView scrollView;
    /**
     * Page number of the last page loaded. Load-more raises it before the request and lowers it
     * again on an empty page or a failure, so it stays on the last page that really arrived.
     */
    private int index = 1;


    private MoneyModel model;
    /**
     * The same list object is handed to the adapter, so it is changed in place and never replaced.
     */
    private List<AccountDetailVO.AccountDetailRecord> accountRecords;
    private TransactionAdapter adapter;
    private MyShowPopWindow myShowPopWindow;
    /**
     * Reused by right(), which clears it before refilling.
     */
    private List<PopWindowItmBean> popDataList = new ArrayList<PopWindowItmBean>();

    @Override
    public int getContentId() {
        return R.layout.activity_wallet;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // Clicking the title's right image shows the password popup built in right(); the icon is
        // set GONE at the end of this block.
        TitleManager.showDefaultTitleRightImg(this, "账单明细", R.drawable.sandian);
        final ImageView rightText = (ImageView) findViewById(R.id.img_right);
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myShowPopWindow.showPopupWindow(rightText);
            }
        });
        rightText.setFocusable(true);
        rightText.setFocusableInTouchMode(true);
        rightText.requestFocus();
        rightText.setVisibility(View.GONE);

        refreshView.setDownPull(true);
        refreshView.setUpPull(true);

        // 刷新加载数据监听
        refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Pull-down goes back to page 1, so getData clears the old records before adding
                // new ones.
                index = 1;
                jsonRequest(index);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Pre-increment sends the new page number and keeps it in index; for example,
                // after page 2 a pull-up asks for page 3.
                jsonRequest(++index);
            }
        });

        model = new MoneyModel();
        accountRecords = new ArrayList<>();

        // The first load uses the variant with full-screen loading and error pages, while index is
        // still 1.
        jsonRequest();
    }


    /**
     * 异常加载提示
     */
    private OnRetryListener mOnRetryListener = new OnRetryListener() {
        @Override
        public void onRetry() {
            // Retry shows the loading page again and repeats the page-1 request.
            showExceptionView(LoadingState.STATE_LOADING);
            jsonRequest();
        }
    };

    // 请求数据
    private void jsonRequest() {
        // The loading page goes up first. With no network it is replaced by the no-network page,
        // which offers a retry, and no request is sent.
        showExceptionView(LoadingState.STATE_LOADING);
        if (!NetWorkUtil.isNetWorkConnected(this)) {
            ToastUtils.showShort(this, getResources().getString(R.string.networkNo));
            showExceptionView(LoadingState.STATE_NO_NET);
            return;
        }
        Map<String, String> map = new HashMap<>();
        // Always page 1 with 20 records; balanceFlg is sent as "1".
        map.put("pageNo", "1");
        map.put("pageSize", "20");
        map.put("balanceFlg", "1");
        model.retrieveAccountDetailsRequest(map, new ApiCallBack<AccountDetailVO>() {
            @Override
            public void onSucc(AccountDetailVO data) {
                // Success fills in the data and then swaps to the content page. Both failure
                // callbacks show the error page, whose retry calls back into this method.
                getData(data);
                showContentPage();

            }

            @Override
            public void onFail() {
                showExceptionView(LoadingState.STATE_ERROR);

            }

            @Override
            public void onMessage(int code, String msg) {
                showExceptionView(LoadingState.STATE_ERROR);

            }
        });
    }

    /**
     * 显示异常页面
     */
    private void showExceptionView(LoadingState state) {
        // Every exception page gets the same retry listener.
        showExceptionPage(mOnRetryListener, state);
    }

    /**
     * Used by the pull gestures; instead of exception pages it closes the pull indicators. With no
     * network it only shows a toast and still sends the request.
     */
    private void jsonRequest(int i) {
        if (!NetWorkUtil.isNetWorkConnected(this)) {
            ToastUtils.showShort(this, getResources().getString(R.string.networkNo));
        }
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", String.valueOf(i));
        map.put("pageSize", "20");
        map.put("balanceFlg", "1");
        model.retrieveAccountDetailsRequest(map, new ApiCallBack<AccountDetailVO>() {
            @Override
            public void onSucc(AccountDetailVO data) {
                // index above 1 means this answers a load-more. For an empty page, index goes back
                // by one so the next pull-up asks for the same page again; for example, 3 becomes
                // 2, a toast appears and loadmoreFinish gets 2. A non-empty page is appended and
                // loadmoreFinish gets 0.
                if (index > 1) {
                    if (data.getRecords() != null && data.getRecords().size() > 0) {
                        getData(data);
                        refreshView.loadmoreFinish(0);
                    } else {
                        index--;
                        ToastUtils.showShort(WalletActivity.this, getResources().getString(R.string.dataOver));
                        refreshView.loadmoreFinish(2);
                    }
                } else {

                    // Refresh path: with index 1, getData replaces the records; if the response
                    // has none, the list is hidden.
                    getData(data);

                    refreshView.refreshFinish(0);
                }
                showContentPage();

            }

            @Override
            public void onFail() {
                // Failure closes the refresh indicator with 1 in either case; for a load-more it
                // also moves index back and closes the load-more indicator with 1.
                refreshView.refreshFinish(1);
                if (index > 1) {
                    index--;
                    refreshView.loadmoreFinish(1);
                }
            }

            @Override
            public void onMessage(int code, String msg) {
                // Handled the same as onFail; code and msg are not used.
                refreshView.refreshFinish(1);
                if (index > 1) {
                    index--;
                    refreshView.loadmoreFinish(1);
                }
            }
        });

    }

    @OnClick({R.id.paymentOnclick, R.id.wanQuanOnclick, R.id.bankOnclick})
    public void onClick(View view) {
        Intent intent;
        // The payment entry only shows a toast; the other two start screens without asking for a
        // result.
        switch (view.getId()) {
            case R.id.paymentOnclick://支付
                ToastUtils.showShort(this, "功能正在开发中...");
                break;
            case R.id.wanQuanOnclick://万券币
                intent = new Intent(this, Wq_CurrencyActivity.class);
                startActivity(intent);
                break;
            case R.id.bankOnclick://银行卡
                intent = new Intent(this, AddBankCard.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 获取数据
     *
     * @param data
     */
    private void getData(AccountDetailVO data) {
        // Null data changes nothing here. The balance is shown and saved as text under the key
        // "wanquanbi".
        if (data != null) {
            textView.setText(data.getBalance() + "");
            SharedPreferencesUtils.saveString(this, "wanquanbi", data.getBalance() + "");
            //判断是否有账单
            if (data.getRecords() != null && data.getRecords().size() > 0) {
                /**  账单明细  **/
                if (index == 1) {
                    // Clearing depends on index, not on the page that was requested, so a page-1
                    // request only replaces the records while index is 1.
                    accountRecords.clear();
                }
                accountRecords.addAll(data.getRecords());
                // An empty response hides the list but leaves the records already held.
                listView.setVisibility(View.VISIBLE);
            } else {
                //无账单
                listView.setVisibility(View.GONE);
            }
            // The adapter is made on the first call, bound to accountRecords, and only notified
            // after that.
            if (adapter == null) {
                adapter = new TransactionAdapter(WalletActivity.this, accountRecords);
                listView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            if (index > 1) {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
        // This runs even when data is null.
        listView.setFocusable(false);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result for request code 1111 that carries an Intent reloads the page; index is
        // reset so getData replaces the records.
        if (requestCode == 1111) {
            if (data != null) {
                //刷新数据
                index = 1;
                jsonRequest();
            }

        }
    }


    private void right() {
        // The Short status is unboxed when compared with 0; 0 picks the set-password items, and
        // any other value picks the change-password items.
        Short passType = UserManager.getInstance().getUser().getSecretPasswordStatus();
        popDataList.clear();
        if (passType == 0) {
            popDataList.add(new PopWindowItmBean(R.drawable.icon_pay, "设置支付密码"));
            popDataList.add(new PopWindowItmBean(0, "忘记支付密码"));
        } else {
            popDataList.add(new PopWindowItmBean(0, "修改支付密码"));
            popDataList.add(new PopWindowItmBean(0, "忘记支付密码"));

        }
        // Both lists have two entries in the same order, so position 0 is set or change and
        // position 1 is forget.
        myShowPopWindow = new MyShowPopWindow(this, popDataList, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 opens the screen that matches the same passType the items were built
                // from. Any click closes the popup.
                if (position == 0) {
                    // 未设置支付密码时去设置，否则修改支付密码
                    if (passType == 0) {
                        startActivity(new Intent(mContext, AddBankCardOne.class));
                    } else {
                        Intent intent = new Intent(WalletActivity.this, PaymentCode_Activity.class);
                        intent.putExtra("comInto", "2");
                        startActivity(intent);
                    }
                } else if (position == 1) {
                    // 忘记支付密码
                    Intent intent = new Intent(WalletActivity.this, ValidateIdentityActivity.class);
                    startActivity(intent);
                }
                myShowPopWindow.dismiss();
            }
        }, 6, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public BasePresenter getPresenter() {
        // No presenter is supplied; requests go through the model field directly.
        return null;
    }
}
