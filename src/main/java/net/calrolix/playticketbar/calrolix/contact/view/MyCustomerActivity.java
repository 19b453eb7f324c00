/*
 * Shows the user's customers in two tabbed fragments, with a search mode and a popup menu of
 * customer tools. On start it shows a loading page, fills the shared list from the local database,
 * then replaces it from the server and rewrites the database on a background thread. Both
 * fragments get the same list after each load. Search filters that list into a second list shown
 * in a ListView, and long-pressing a result deletes the customer on the server, locally and in the
 * fragments. Coming back after the activity was stopped repeats the cache-then-network load.
 */
package net.calrolix.playticketbar.calrolix.contact.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.sign.Sign;
import net.calrolix.playticketbar.calrolix.base.utils.CustomDialog;
import net.calrolix.playticketbar.calrolix.base.utils.DialogOnclick;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.base.widget.ClearEditText;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.BaseViewHolder;
import net.calrolix.playticketbar.calrolix.base.widget.recycler.RecyclerAdapter;
import net.calrolix.playticketbar.calrolix.base.widget.stickyheader.LinearDivider;
import net.calrolix.playticketbar.calrolix.contact.adapter.CustomerAdapter;
import net.calrolix.playticketbar.calrolix.contact.adapter.MyCtmVPAdapter;
import net.calrolix.playticketbar.calrolix.contact.bean.CustomerBean;
import net.calrolix.playticketbar.calrolix.contact.bean.PopTextItem;
import net.calrolix.playticketbar.calrolix.contact.dbentity.CustomerEntity;
import net.calrolix.playticketbar.calrolix.contact.model.impl.ContactModel;
import net.calrolix.playticketbar.calrolix.contact.utils.ContactSearchUtils;
import net.calrolix.playticketbar.calrolix.contact.utils.CustomerDbUtils;
import net.calrolix.playticketbar.calrolix.personal.view.impl.activity.UserPersonDetailActivity;

/**
 * The activity is its own click, text-change and list-item listener, so all of these callbacks
 * arrive in the methods below.
 */
public class MyCustomerActivity extends BaseActivity implements View.OnClickListener,TextWatcher,AdapterView.OnItemClickListener,AdapterView.OnItemLongClickListener{
    @Bind(R.id.myctm_tabl)
    TabLayout mMyctmTabl;
    @Bind(R.id.myctm_vp)
    ViewPager mMyctmVp;
    @Bind(R.id.lv_search)
    ListView lvSearch;
    @Bind(R.id.ll_content)
    LinearLayout llContent;
    @Bind(R.id.tv_cancle)
    TextView tvCancle;
    @Bind(R.id.rl_search)
    RelativeLayout rlSearch;
    @Bind(R.id.ct_seek)
    ClearEditText ctSeek;
    @Bind(R.id.searchevent)
    RelativeLayout searchevent;
    @Bind(R.id.searchevent2)
    LinearLayout searchevent2;
    private List<String> mTitleList = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    private AllCustFragment mAllCustFragment;
    private AddCustFragment mAddCustFragment;
    private MyCtmVPAdapter mMyCtmVPAdapter;
    /**
     * Master list shared with both fragments by reference and passed to three of the popup's
     * target screens.
     */
    private ArrayList<CustomerBean> mAllCustomerList = new ArrayList<>();
    /**
     * Current search results; backs the CustomerAdapter, so clear it in place rather than
     * replacing it when the adapter must see the change.
     */
    private ArrayList<CustomerBean> mSearchCmList = new ArrayList<>();
    private ImageView mIv_add;
    /**
     * Created lazily on the first non-empty search, so it can be null in every path that refreshes
     * it.
     */
    private CustomerAdapter adapter;
    private Intent mIntent;
    /**
     * False until the first onStop, so onResume skips reloading on first launch, when initData
     * already schedules the load.
     */
    private boolean isFirst;
    
    @Override
    public int getContentId() {
        return R.layout.activity_mycustomer;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // initView must run first because it assigns customerDbUtils, which the delayed load in
        // initData uses.
        initView();
        initData();
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    private void initView() {
        // The loading page stays up until the cache or the server produces rows, or until an error
        // page replaces it.
        showExceptionPage(LoadingState.STATE_LOADING);
        //设置顶部标题
        TitleManager.showBlueTitle(this, "我的客户", null, -1, null, R.drawable.add);
        // Must be set before getCustemrCache runs or that method fails on a null field.
        customerDbUtils = CustomerDbUtils.getInstance();
        // img_right is the right-hand button of the title bar shown just above, so the lookup must
        // follow showBlueTitle.
        mIv_add = (ImageView) findViewById(R.id.img_right);
        mIv_add.setOnClickListener(this);
        ctSeek.addTextChangedListener(this);
        lvSearch.setOnItemClickListener(this);
        lvSearch.setOnItemLongClickListener(this);
        // This replaces the debounced listener the binder attached, so taps on the search bar
        // reach onClick directly.
        rlSearch.setOnClickListener(this);
        tvCancle.setOnClickListener(this);
    }

    private void initData() {
        mTitleList.add("全部客户");
        mTitleList.add("添加客户");
        mAllCustFragment = new AllCustFragment();
        mAddCustFragment = new AddCustFragment();
        mFragments.add(mAllCustFragment);
        mFragments.add(mAddCustFragment);
        mMyCtmVPAdapter = new MyCtmVPAdapter(getSupportFragmentManager(), mFragments, mTitleList);
        mMyctmVp.setAdapter(mMyCtmVPAdapter);
        // With only two pages, a limit of 3 keeps both fragments alive, so updateFragment can
        // always reach both.
        mMyctmVp.setOffscreenPageLimit(3);
        // The tabs take their labels from the pager adapter, built here from mTitleList.
        mMyctmTabl.setupWithViewPager(mMyctmVp);
        // Runs on the main thread after 100 ms. The cache load comes first so stored rows can show
        // before the network reply, which then overwrites them.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //获取缓存客户数据
                getCustemrCache();
                //获取所有客户
                getCustomerList();
            }
        },100);
    }
    /**
     * 获取客户列表
     */
    private void getCustomerList(){
        // No request parameters; Sign.headerMap derives the request headers from this empty map.
        Map<String,String> params = new HashMap<>();
        Map<String, String> headerMap = Sign.headerMap(params);
        ContactModel.getInstance().customerList(headerMap, new ApiCallBack<List<CustomerBean>>() {
            @Override
            public void onSucc(List<CustomerBean> bean) {
                // Success always leaves the loading page, even when the server returns no
                // customers.
                showContentPage();
                mAllCustomerList.clear();
                // With a null or empty reply, the master list ends empty but the fragments and the
                // database keep their previous contents.
                if (bean!=null&&bean.size()>0) {
                    mAllCustomerList.addAll(bean);
                    //更新数据库
                    updateCustomerDb(new ArrayList<CustomerBean>(mAllCustomerList));
                    //更新fragment
                    updateFragment();
                }
            }

            @Override
            public void onFail() {
                // customerEntities holds the last cache query, so the error page appears only when
                // no cached rows were shown; otherwise the cached content stays up.
                if (customerEntities == null || customerEntities.size() <= 0) {
                    showExceptionPage(LoadingState.STATE_ERROR);
                }
            }

            @Override
            public void onMessage(int code, String message) {
                if (customerEntities == null || customerEntities.size() <= 0) {
                    showExceptionPage(LoadingState.STATE_ERROR);
                }
            }
        });
    }

    private void updateFragment(){
        mAllCustFragment.UpdateAllC(mAllCustomerList);
        mAddCustFragment.updateHandAdd(mAllCustomerList);
    }

    /**
     * Replaces the whole table on a new thread: deleteAll, then one insert per non-null bean; the
     * parameter shadows the field.
     */
    private void updateCustomerDb( final ArrayList<CustomerBean> mAllCustomerList) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                customerDbUtils.deleteAll();
                // A null list only empties the table; null entries are skipped, so three beans
                // with one null give two rows.
                if (mAllCustomerList!=null) {
                    for (CustomerBean customerBean : mAllCustomerList) {
                        if (customerBean!=null) {
                            CustomerEntity customerEntity = new CustomerEntity(
                                    customerBean.getId(),
                                    customerBean.getUserId(),
                                    customerBean.getCustomerId(),
                                    customerBean.isSelect(),
                                    customerBean.getRealName(),
                                    customerBean.getCompany(),
                                    customerBean.getHeading(),
                                    customerBean.getMobile(),
                                    customerBean.getAuthStatus(),
                                    customerBean.getCustomerType(),
                                    customerBean.getFirstLetter(),
                                    customerBean.getBirthday());
                            customerDbUtils.insert(customerEntity);
                        }
                    }
                }
            }
        }).start();
    }
    
    private CustomerDbUtils customerDbUtils;
    private List<CustomerEntity> customerEntities;

    /**
     * Queries the database on the calling thread, which is the main thread in every caller here,
     * and rebuilds the master list field by field from the rows.
     */
    public void getCustemrCache(){
        mAllCustomerList.clear();
        customerEntities = customerDbUtils.queryAll();
        // With no cached rows, the list stays cleared, the fragments are not touched and the
        // current page stays as it was.
        if (customerEntities!=null&&customerEntities.size()>0) {
            showContentPage();
            for (CustomerEntity customerEntity : customerEntities) {
                CustomerBean customerBean = new CustomerBean(
                        customerEntity.getId(),
                        customerEntity.getUserId(),
                        customerEntity.getCustomerId(),
                        customerEntity.getIsSelect(),
                        customerEntity.getRealName(),
                        customerEntity.getCompany(),
                        customerEntity.getHeading(),
                        customerEntity.getMobile(),
                        customerEntity.getAuthStatus(),
                        customerEntity.getCustomerType(),
                        customerEntity.getFirstLetter(),
                        customerEntity.getBirthday());
                mAllCustomerList.add(customerBean);
            }
            //更新fragment
            updateFragment();
        }
    }
    
    public AddCustFragment getAddCustFragment() {
        return mAddCustFragment;
    }

    public AllCustFragment getAllCustFragment() {
        return mAllCustFragment;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads cache and server data on each return after the activity was stopped, so changes
        // made in screens opened from here show up.
        if (isFirst) {
            //获取缓存客户数据
            getCustemrCache();
            //获取所有客户
            getCustomerList();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        isFirst = true;
    }

    public void showExceptionPage(LoadingState state) {
        // Attaches the retry listener below, so an error page's retry runs onRetry.
        showExceptionPage(mOnRetryListener,state);
    }

    private OnRetryListener mOnRetryListener = new OnRetryListener() {
        @Override
        public void onRetry() {
            // Retry only refetches from the server; it does not re-read the cache.
            showExceptionPage(LoadingState.STATE_LOADING);
            getCustomerList();
        }
    };
    /**
     * The popup is built once on the first tap; isPopShow mirrors whether it is showing and is
     * flipped at every show or dismiss.
     */
    PopupWindow popupWindow = null;
    private boolean isPopShow = false;
    public void showPopWindow() {
        if (popupWindow==null) {
            LayoutInflater mInflater0 = LayoutInflater.from(mContext);
            View vPopWindow = mInflater0.inflate(R.layout.ly_popwindow, null, false);
            // The popup fills the screen, so a tap on its background dismisses it.
            vPopWindow.findViewById(R.id.pop_bg).setOnClickListener(new View.OnClickListener() {
    
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                    // Must stay paired with each dismiss; otherwise the next tap on img_right
                    // would call dismiss on a hidden popup instead of showing it.
                    isPopShow = !isPopShow;
                }
            });
            popupWindow = new PopupWindow(vPopWindow, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    
            PopTextItem importCm = new PopTextItem("客户导入");
            PopTextItem addCm = new PopTextItem("手动添加");
            PopTextItem care = new PopTextItem("客户关怀");
            PopTextItem massMes = new PopTextItem("群发消息");
            PopTextItem timeRemind = new PopTextItem("定时提醒");
            PopTextItem maintenceRecord = new PopTextItem("维护记录");
    
            // The order of this list sets the adapter positions 0 to 5 that the switch below maps
            // to screens.
            List<PopTextItem> popList = new ArrayList<>();
            popList.add(importCm);
            popList.add(addCm);
            popList.add(care);
            popList.add(massMes);
            popList.add(timeRemind);
            popList.add(maintenceRecord);
    
            RecyclerAdapter popAdapter = new RecyclerAdapter<PopTextItem>(mContext, R.layout.ly_poptextitem_view, popList) {
                @Override
                protected void convert(final BaseViewHolder helper, final PopTextItem popItem) {
                    helper.setText(R.id.pop_title, popItem.getText());
                    helper.setOnItemClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Example: tapping the third item (position 2) opens
                            // CustomerCareActivity with the master list as an extra; positions 3
                            // and 4 pass it too, and the others pass nothing.
                            switch (helper.getLayoutPosition()) {
                                case 0:
                                    startActivity(new Intent(mContext, CustomerImportActivity.class));
                                    break;
                                case 1:
                                    startActivity(new Intent(mContext, HandAddCmActivity.class));
                                    break;
                                case 2:
                                    Intent intent2 = new Intent(mContext,CustomerCareActivity.class);
                                    intent2.putExtra("mAllCustomerList",mAllCustomerList);
                                    startActivity(intent2);
                                    break;
                                case 3:
                                    Intent intent3 = new Intent(mContext,SendGroupMessageActivity.class);
                                    intent3.putExtra("mAllCustomerList",mAllCustomerList);
                                    startActivity(intent3);
                                    break;
                                case 4:
                                    Intent intent4 = new Intent(mContext,TimerActivity.class);
                                    intent4.putExtra("mAllCustomerList",mAllCustomerList);
                                    startActivity(intent4);
                                    break;
                                case 5:
                                    startActivity(new Intent(mContext, MaintenceRecordActivity.class));
                                    break;
                            }
                            // Any item tap closes the popup and flips the flag, keeping it in step
                            // with the popup's state.
                            popupWindow.dismiss();
                            isPopShow = !isPopShow;
                        }
                    });
                }
            };
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            LinearDivider linearDivider = new LinearDivider(mContext, 0, 0);
            RecyclerView recycler = (RecyclerView) vPopWindow.findViewById(R.id.recycler);
            recycler.setLayoutManager(linearLayoutManager);
            recycler.addItemDecoration(linearDivider);
            recycler.setAdapter(popAdapter);
    
            // Both branches anchor the popup below the title bar's right button, looked up in
            // mRootView.
            popupWindow.showAsDropDown(mRootView.findViewById(R.id.img_right));
        }else {
            popupWindow.showAsDropDown(mRootView.findViewById(R.id.img_right));
        }
    }
    
    @Override
    @OnClick(R.id.rl_search)
    public void onClick(View view) {
        switch (view.getId()) {
            // Toggle: when isPopShow is false the popup is shown and the flag becomes true; the
            // next tap dismisses it and the flag returns to false.
            case R.id.img_right:
                if(isPopShow){
                    popupWindow.dismiss();
                }else{
                    showPopWindow();
                }
                isPopShow = !isPopShow;
                break;
            case R.id.rl_search:
                // Enters search mode: swaps the two search bars, hides the tabbed content, shows
                // the result list and toggles the soft keyboard.
                searchevent.setVisibility(View.GONE);
                searchevent2.setVisibility(View.VISIBLE);
                llContent.setVisibility(View.GONE);
                lvSearch.setVisibility(View.VISIBLE);
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                ctSeek.setFocusable(true);
                ctSeek.setFocusableInTouchMode(true);
                break;
            // Leaves search mode by reversing those swaps, hiding the keyboard and emptying the
            // results; the typed text is not cleared here.
            case R.id.tv_cancle:
                searchevent.setVisibility(View.VISIBLE);
                searchevent2.setVisibility(View.GONE);
                llContent.setVisibility(View.VISIBLE);
                lvSearch.setVisibility(View.GONE);
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(mRootView.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                ctSeek.clearFocus();
                // Cleared in place so the adapter, which holds this list, shows no rows after
                // notifyDataSetChanged.
                mSearchCmList.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Acts only when the bean is in the master list, matched through CustomerBean's equals. It
     * removes the bean there, from the search results with an adapter refresh, and the matching
     * database row by id; the fragments are not told.
     */
    public void updateCmList(CustomerBean cmBean) {
        if(mAllCustomerList!=null&&mAllCustomerList.contains(cmBean)) {
            mAllCustomerList.remove(cmBean);
            if (mSearchCmList.contains(cmBean)){
                mSearchCmList.remove(cmBean);
                if (adapter!=null)
                    adapter.notifyDataSetChanged();
            }
            //删除表数据
            CustomerEntity customerEntity = customerDbUtils.queryById(""+cmBean.getId());
            if (customerEntity!=null) {
                customerDbUtils.delete(customerEntity);
            }
        }
        
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every keystroke; results are rebuilt from scratch against the master list each
        // time.
        mSearchCmList.clear();

        if(!TextUtils.isEmpty(s)) {
            //查询条件
            String searchKey = s.toString();
            // The search receives the cleared list and its return value replaces the field.
            mSearchCmList = ContactSearchUtils.search(searchKey, mAllCustomerList, mSearchCmList);
        }
        // For empty text the list stays cleared and only an existing adapter is refreshed, so the
        // result list shows nothing.
        if(mSearchCmList != null && !TextUtils.isEmpty(s)) {
            llContent.setVisibility(View.GONE);
            lvSearch.setVisibility(View.VISIBLE);
            if (mSearchCmList.size() == 0) {
                // The empty view is set the first time a query yields no match and stays set for
                // later queries.
                lvSearch.setEmptyView(findViewById(android.R.id.empty));
            }
            // The first non-empty query creates the adapter over mSearchCmList; later queries only
            // refresh it.
            if(adapter == null) {
                adapter = new CustomerAdapter(this,mSearchCmList);
                lvSearch.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        } else if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions index mSearchCmList, the list the adapter shows, so the list must not change
        // between display and tap.
        CustomerBean customerBean = mSearchCmList.get(position);
        // Type 1 opens the user profile with the userId as a string and resource "2"; type 2 opens
        // the detail screen for a manually added customer with its id.
        if(customerBean.getCustomerType() == 1) {
            mIntent = new Intent(this,UserPersonDetailActivity.class);
            mIntent.putExtra("userId",""+customerBean.getUserId());
            mIntent.putExtra("resource","2");
        }else if(customerBean.getCustomerType() == 2) {
            mIntent = new Intent(this,HandAddCmDetailsActivity.class);
            mIntent.putExtra("id",customerBean.getId()+"");

        }
        startActivity(mIntent);
    }
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        // Asks for confirmation first; deletion starts only from confirm, and returning true keeps
        // the long press from also firing a click.
        CustomDialog.showCustomMessageTile1(this,"提示", "确认删除", new DialogOnclick() {
            @Override
            public void confirm() {
                if (mSearchCmList.get(position)!=null) {
                    deleteCustomer(mSearchCmList.get(position));
                }
            }
    
            @Override
            public void cancel() {
    
            }
        });
        return true;
    }

    /**
     * 删除客户
     */
    private void deleteCustomer(final CustomerBean customerBean){
        // The same raw map goes both to Sign.headerMap and as the request body, so the headers
        // match the sent parameters.
        Map param = new HashMap<>();
        // ids is a comma-terminated list holding one id: id 42 gives "42,".
        param.put("ids",customerBean.getId()+",");
        ContactModel.getInstance().deleteCustomer(Sign.headerMap(param), param, new ApiCallBack<String>() {
            @Override
            public void onSucc(String bean) {
                // Local state changes only if the bean is still in the search results; the success
                // toast shows either way.
                if (mSearchCmList.contains(customerBean)) {
                    mSearchCmList.remove(customerBean);
                    adapter.notifyDataSetChanged();
                    //更新联系人
                    mAllCustomerList.remove(customerBean);
                    
                    //更新数据库
                    CustomerEntity customerEntity = customerDbUtils.queryById(""+customerBean.getId());
                    if (customerEntity!=null) {
                        customerDbUtils.delete(customerEntity);
                    }
                    
                    // The all-customers fragment always drops the bean; the added-customers
                    // fragment drops it only for type 2.
                    mAllCustFragment.removeAll(customerBean);
                    if (customerBean.getCustomerType() == 1) {
                    
                    } else if (customerBean.getCustomerType() == 2) {
                        mAddCustFragment.removeAdd(customerBean);
                    }
                }
                ToastUtils.showShort(mContext,"删除成功");
            }
    
            @Override
            public void onFail() {
                ToastUtils.showShort(mContext,"删除失败");
            }
    
            @Override
            public void onMessage(int code, String message) {
                // Shows the server's own message text instead of a fixed failure text.
                ToastUtils.showShort(mContext,message);
            }
        });
    }
}
