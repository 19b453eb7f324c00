/*
 * Lets the user pick receivers from a customer list. The list comes from the starting intent or,
 * in one mode, from a member list fetched through ContactModel. initData fills mAllCustmerList
 * according to the int "flag" extra. setAdapter then marks preselected entries, gathers every
 * selected entry into mselectedCmList, and shows those entries in a horizontal avatar strip above
 * the full ListView. Clicks in the full list or in the search list toggle an entry's select flag
 * and keep mselectedCmList, the strip and the button count in step. The confirm button either
 * opens CustomerCareActivity or returns the selection as a result.
 */
package net.calrolix.playticketbar.calrolix.contact.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.inter.OnRetryListener;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.sign.Sign;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.base.widget.ClearEditText;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.BaseViewHolder;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.RecyclerAdapter;
import net.calrolix.playticketbar.calrolix.contact.adapter.ChooseReceiverAdapter;
import net.calrolix.playticketbar.calrolix.contact.bean.CustomerBean;
import net.calrolix.playticketbar.calrolix.contact.bean.SortContactBean;
import net.calrolix.playticketbar.calrolix.contact.model.impl.ContactModel;
import net.calrolix.playticketbar.calrolix.contact.utils.ContactSearchUtils;

public class ChooseReceiverActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener, TextWatcher {
    @Bind(R.id.lv_importcustm)
    ListView mLvImportcustm;
    @Bind(R.id.rv_improt)
    RecyclerView mRvImprot;
    @Bind(R.id.bt_sure)
    Button mBtSure;
    @Bind(R.id.ct_seek)
    ClearEditText ctSeek;
    @Bind(R.id.searchevent2)
    LinearLayout searchevent2;
    @Bind(R.id.tv_cancle)
    TextView tvCancle;
    @Bind(R.id.lv_search)
    ListView lvSearch;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    @Bind(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Avatar strip fed from mselectedCmList; every change to the selection passes the whole list
     * back to it through onLoadSuccess.
     */
    private RecyclerAdapter<CustomerBean> mRecycleAdapter;
    /**
     * Adapter for the search results, created on the first text change over mSearchCmList. It
     * stays null until then, which is why onItemClick checks it.
     */
    private ChooseReceiverAdapter adapter;
    /**
     * Adapter for the full list. setAdapter creates it once; later calls only notify it.
     */
    private ChooseReceiverAdapter receiverAdapter;
    private List<CustomerBean> allcustomer;
    /**
     * Selected entries in the order they were chosen. The strip, the button label and the confirm
     * result all read this list.
     */
    private List<CustomerBean> mselectedCmList = new ArrayList<>();
    /**
     * Clicking one of these entries shows a toast and never selects it. It is only filled for
     * flags 1 and 2.
     */
    private List<CustomerBean> mHandAddCmList = new ArrayList<>();//手动添加的客户
    /**
     * onItemClick reads this list by position, so it must hold exactly what lvSearch shows.
     */
    private ArrayList<CustomerBean> mSearchCmList = new ArrayList<>();
    private ArrayList<CustomerBean> mAllCustmerList = new ArrayList<CustomerBean>();//所有导入的客户

    /**
     * Values 1 to 5 pick a branch in initData. With 3, confirming an empty selection is allowed.
     * Any other value leaves the list empty.
     */
    private int flag = -1; // mode passed in through the intent's "flag" extra

    public static final int RECEIVER_RESULTCODE = 2;
    /**
     * Preselected entries from the intent (flag 5 only). setAdapter matches them with contains, so
     * CustomerBean's equals decides which entries start checked.
     */
    private List<CustomerBean> selectedCmList;
    /**
     * Used by every exception page: it shows loading again and repeats the member fetch.
     */
    private OnRetryListener mOnRetryListener = new OnRetryListener() {
        @Override
        public void onRetry() {

            showExceptionPage(LoadingState.STATE_LOADING);
            getMemberList();
        }
    };

    @Override
    public int getContentId() {
        return R.layout.activity_customerimport;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    /**
     * initView must run first: setAdapter, called from initData, uses mRecycleAdapter, which
     * setRecycleViewAdapter creates.
     */
    @Override
    public void bindView(Bundle state) {
        initView();
        initData();
    }

    /**
     * The loading page stays up until setAdapter calls showContentPage.
     */
    private void initView() {

        TitleManager.showDefaultTitle(this, "选择接收人");
        showExceptionPage(LoadingState.STATE_LOADING);
        View searchevent = View.inflate(this, R.layout.searchevent, null);
        searchevent.findViewById(R.id.rl_search).setOnClickListener(this);
        ((TextView) searchevent.findViewById(R.id.tv_seek)).setText("搜索");
        // The search header takes position 0 in mLvImportcustm, so onItemClick subtracts the
        // header count. It is added before initData gives the list its adapter.
        mLvImportcustm.addHeaderView(searchevent);
        setRecycleViewAdapter();
        tvCancle.setOnClickListener(this);
        ctSeek.addTextChangedListener(this);
        lvSearch.setOnItemClickListener(this);
    }

    private void initData() {
        mAllCustmerList.clear();
        mHandAddCmList.clear();
        flag = getIntent().getIntExtra("flag", -1);
        // Both flags take a ready list from the intent under different keys, then record the
        // customerType 2 entries as not selectable.
        if (flag == 1 || flag == 2) {
            if (flag == 1) {
                allcustomer = (List<CustomerBean>) getIntent().getSerializableExtra("birthCm");
            } else if (flag == 2) {
                allcustomer = (List<CustomerBean>) getIntent().getSerializableExtra("allcustomer");
            }
            if (allcustomer != null) {
                mAllCustmerList.addAll(allcustomer);
                for (CustomerBean customerBean : mAllCustmerList) {
                    if (customerBean.getCustomerType() == 2) {
                        mHandAddCmList.add(customerBean);
                    }
                }
            }
        } else if (flag == 3) {
            allcustomer = (List<CustomerBean>) getIntent().getSerializableExtra("allcustomer");
            if (allcustomer != null) {
                mHandAddCmList.clear();
                mAllCustmerList.addAll(allcustomer);//获取所有客户
            }
        } else if (flag == 4 || flag == 5) {
       /* 将sortbean分装到customerbean 以统一*/
            if (flag == 4) {
                // This local list hides the field of the same name. Each SortContactBean is copied
                // into a CustomerBean so both lists use one type.
                List<SortContactBean> allcustomer = (List<SortContactBean>) getIntent().getSerializableExtra("allcustomer");
                if (allcustomer != null) {
                    for (SortContactBean sortContactBean : allcustomer) {

                        CustomerBean customerBean = new CustomerBean(sortContactBean.getUserId(), -1, -1, false, sortContactBean.getTrueName(), sortContactBean.getCompany(), sortContactBean.getHeading(), sortContactBean.getMobile(), sortContactBean.getAuthStatus(), -1, "", "");
                        mAllCustmerList.add(customerBean);
                    }
                }
            } else if (flag == 5) {
                // The fetch is asynchronous. The setAdapter call below runs at once over an empty
                // list, and onSucc calls setAdapter again when members arrive.
                selectedCmList = (List<CustomerBean>) getIntent().getSerializableExtra("selectedCmList");
                getMemberList();
            }

        }
        setAdapter();

    }

    private void setRecycleViewAdapter() {
        // Each strip item shows only the customer's heading image.
        mRecycleAdapter = new RecyclerAdapter<CustomerBean>(mContext, R.layout.item_recycleview) {
            @Override
            protected void convert(BaseViewHolder holder, CustomerBean bean) {
                holder.setImageUrl(R.id.freco_ic, bean.getHeading());
            }
        };

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvImprot.setLayoutManager(manager);
        mRvImprot.setAdapter(mRecycleAdapter);
    }

    /**
     * Rebuilds mselectedCmList from the select flags rather than adding to it. Example: three
     * entries with the second in selectedCmList; that entry is marked, the list holds one entry,
     * and the button reads "确定(1)".
     */
    private void setAdapter() {
        mselectedCmList.clear();
        for (CustomerBean customerBean : mAllCustmerList) {
            if (selectedCmList != null) {
                if (selectedCmList.contains(customerBean)) {
                    System.out.println(customerBean.getId() + "__" + customerBean.getRealName());
                    customerBean.setSelect(true);
                }
            }
            if (customerBean.isSelect()) {
                mselectedCmList.add(customerBean);

            }
        }
        mRecycleAdapter.onLoadSuccess(mselectedCmList, true, false);
        if (receiverAdapter == null) {
            receiverAdapter = new ChooseReceiverAdapter(this, mAllCustmerList, flag);
            mLvImportcustm.setAdapter(receiverAdapter);
        } else {
            receiverAdapter.notifyDataSetChanged();
        }
        selectNumbBt();
        showContentPage();
        // The click listener is set only after the adapter exists, so no click arrives before
        // receiverAdapter is ready.
        mLvImportcustm.setOnItemClickListener(this);
    }

    /**
     * Shows the selection count in brackets, and omits it when nothing is selected.
     */
    private void selectNumbBt() {

        if (mselectedCmList.size() == 0) {
            mBtSure.setText("确定");
        } else {
            mBtSure.setText("确定(" + mselectedCmList.size() + ")");
        }
    }


    /**
     * Clearing the list first keeps a retry from adding duplicates. In the response, entries with
     * a null trueName are dropped. An empty list shows an empty page with retry. A null response
     * changes nothing. Failures and server messages both show the error page with retry.
     */
    private void getMemberList() {
        HashMap<String, String> signParamsMap = new HashMap<>();

        mAllCustmerList.clear();
        ContactModel.getInstance().getMemberList(Sign.headerMap(signParamsMap), signParamsMap, new ApiCallBack<List<SortContactBean>>() {
            @Override
            public void onSucc(List<SortContactBean> sortContactBean) {
                if (sortContactBean != null) {
                    if (sortContactBean.size() <= 0) {
                        showExceptionPage(mOnRetryListener, LoadingState.STATE_EMPTY, "暂无会员");
                        return;
                    }
                    for (SortContactBean contactBean : sortContactBean) {
                        if (contactBean.getTrueName() != null) {
                            CustomerBean customerBean = new CustomerBean(contactBean.getUserId(), -1, -1, false, contactBean.getTrueName(), contactBean.getCompany(), contactBean.getHeading(), contactBean.getMobile(), contactBean.getAuthStatus(), -1, "", "");
                            mAllCustmerList.add(customerBean);
                        }
                    }
                    setAdapter();
                }
            }

            @Override
            public void onFail() {
                showExceptionPage(LoadingState.STATE_ERROR);
            }

            @Override
            public void onMessage(int code, String message) {
                showExceptionPage(LoadingState.STATE_ERROR);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        int index = -1;
        /*通过点击的view区分是哪个列表的view上的点击事件*/
        if (parent.getId() == R.id.lv_importcustm) {
            index = position - mLvImportcustm.getHeaderViewsCount();
        } else if (parent.getId() == R.id.lv_search) {
            index = position - lvSearch.getHeaderViewsCount();
        }
        CustomerBean selectedCm = null;
        if (index >= 0) {
            if (parent.getId() == R.id.lv_importcustm) {
                selectedCm = mAllCustmerList.get(index);
            } else if (parent.getId() == R.id.lv_search) {
                selectedCm = mSearchCmList.get(index);
            }
            // The not-selectable check runs before toggling, so these entries never change state.
            if (mHandAddCmList.contains(selectedCm)) {
                ToastUtils.showShort(this, "该客户未注册99路");
                return;
            } else if (selectedCm != null && !selectedCm.isSelect()) {
                selectedCm.setSelect(true);
                mselectedCmList.add(selectedCm);
                mRecycleAdapter.onLoadSuccess(mselectedCmList, true, false);
            } else if (selectedCm != null && selectedCm.isSelect()) {
                selectedCm.setSelect(false);
                if (mselectedCmList.contains(selectedCm)) {
                    mselectedCmList.remove(selectedCm);
                    mRecycleAdapter.onLoadSuccess(mselectedCmList, true, false);
                }
            }
            // Only the clicked list is refreshed here. The full list is refreshed again when the
            // search panel is cancelled.
            if (parent.getId() == R.id.lv_importcustm) {
                receiverAdapter.notifyDataSetChanged();
            } else if (parent.getId() == R.id.lv_search) {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
            selectNumbBt();
        }
    }

    /**
     * Routes every single-argument call through the retry listener, so each error or empty page
     * offers a retry.
     */
    public void showExceptionPage(LoadingState state) {
        showExceptionPage(mOnRetryListener, state);
    }

    @OnClick(R.id.bt_sure)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_sure:
                // Flag 3 may confirm with nothing selected. Every other flag requires at least one
                // receiver.
                if (mselectedCmList == null || (mselectedCmList.size() == 0 && flag != 3)) {
                    ToastUtils.showShort(this, "请选择接收人");
                    return;
                }
                // Flag 4 opens CustomerCareActivity with the selection. The other flags return it
                // to the caller under RECEIVER_RESULTCODE.
                if (flag == 4) {
                    Intent intent = new Intent(this, CustomerCareActivity.class);
                    intent.putExtra("selectedCmList", (Serializable) mselectedCmList);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("selectedCmList", (Serializable) mselectedCmList);
                    setResult(RECEIVER_RESULTCODE, intent);
                    finish();
                }
                break;
            // Swaps the content panel for the search panel and opens the keyboard on the search
            // field.
            case R.id.rl_search:
                llContent.setVisibility(View.GONE);
                llSearch.setVisibility(View.VISIBLE);
                ctSeek.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            // Restores the content panel and hides the keyboard. The notify call shows selections
            // made while searching.
            case R.id.tv_cancle:
                llContent.setVisibility(View.VISIBLE);
                llSearch.setVisibility(View.GONE);
                receiverAdapter.notifyDataSetChanged();
                ctSeek.clearFocus();
                InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm1.hideSoftInputFromWindow(ctSeek.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                break;
        }

    }

    /**
     * Nothing to do before the change; the search runs in onTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Each change clears the results and searches mAllCustmerList again. Empty text leaves the
     * results empty. When nothing matches a non-empty query and the field has a hint, the empty
     * view is attached.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        mSearchCmList.clear();
        if (!TextUtils.isEmpty(s)) {
            mSearchCmList = ContactSearchUtils.search(s.toString(), mAllCustmerList, mSearchCmList);
        }

        System.out.println("mSearchCmList:" + mSearchCmList.toString());
        if (mSearchCmList != null) {
            if (mSearchCmList.size() == 0 && !TextUtils.isEmpty(s) && !TextUtils.isEmpty(ctSeek.getHint())) {
                lvSearch.setEmptyView(this.findViewById(android.R.id.empty));
            }
            if (adapter == null) {
                adapter = new ChooseReceiverAdapter(this, mSearchCmList, flag);
                lvSearch.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Nothing to do after the change either; onTextChanged has already updated the results.
     */
    @Override
    public void afterTextChanged(Editable s) {

    }

}
