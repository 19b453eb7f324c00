/*
 * Lets the user pick friends who are not yet customers and import them as customers in one
 * request. The friend list is loaded once, filtered, given first letters, sorted and shown under a
 * search header, and a second list shows matches for typed text. Tapping a row in either list
 * flips the contact's selected flag and adds or removes its avatar and id in two lists kept in
 * step; the avatars are shown in a horizontal strip and their count on the confirm button.
 * Confirming joins the ids into one comma string and sends it, closing the screen on success.
 */
package net.calrolix.playticketbar.calrolix.contact.view;

import android.content.Context;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.inter.OnRetryListener;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.sign.Sign;
import net.calrolix.playticketbar.calrolix.base.utils.PinyinComparator;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.base.widget.ClearEditText;
import net.calrolix.playticketbar.calrolix.contact.adapter.ImportCustAdapter;
import net.calrolix.playticketbar.calrolix.contact.adapter.RecycleAdapter;
import net.calrolix.playticketbar.calrolix.contact.bean.SortContactBean;
import net.calrolix.playticketbar.calrolix.contact.model.impl.ContactModel;
import net.calrolix.playticketbar.calrolix.contact.utils.ContactSearchUtils;

/*
 * 客户导入
 */
public class CustomerImportActivity extends BaseActivity implements  AdapterView.OnItemClickListener, View.OnClickListener,
        TextWatcher {
    @Bind(R.id.lv_importcustm)
    ListView mLvImportcustm; //客户数据
    @Bind(R.id.rv_improt)
    RecyclerView mRvImprot;  //显示选中客户的头像
    @Bind(R.id.bt_sure)
    Button mBtSure; //确定导入
    private RecycleAdapter mRecycleAdapter; //适配器

    /**
     * Kept in step with mselectedIDList: onItemClick adds to both on select and removes from both
     * on deselect, so the avatar count doubles as the selection count for the button label and for
     * importCutomer.
     */
    private List<String> mselectedIconList = new ArrayList<>();//导入选中客户图标数据（用来判断改成员是否被选中）
    private List<String> mselectedIDList = new ArrayList<>(); //导入选中客户所对应的ID
    private ArrayList<SortContactBean> mContactList = new ArrayList<>(); // 好友列表
    private ImportCustAdapter mImportCustAdapter; //导入客户的适配器
    @Bind(R.id.ct_seek)
    ClearEditText ctSeek; //搜索框
    @Bind(R.id.searchevent2)
    LinearLayout searchevent2;
    @Bind(R.id.tv_cancle)
    TextView tvCancle; //取消按钮

    @Bind(R.id.lv_search)
    ListView lvSearch; //搜搜客户获得的数据
    /**
     * Created on the first text change, wrapped around the search results list; later changes only
     * notify it.
     */
    private ImportCustAdapter adapter; //搜索结果的适配器
    private ArrayList<SortContactBean> mSearchCmList = new ArrayList<>(); //搜索结果
    @Bind(R.id.ll_search)
    LinearLayout llSearch; // 搜搜客户
    @Bind(R.id.ll_content)
    LinearLayout llContent; // 客户导入

    /**
     * Retrying only puts the page back into the loading state; it does not call getFriends again.
     */
    private OnRetryListener mOnRetryListener = new OnRetryListener() {
        @Override
        public void onRetry() {
            showExceptionPage(LoadingState.STATE_LOADING);
        }
    };

    /**
     * initView shows the loading page before initData starts the request, so the success or
     * failure callback is what later switches to the content page.
     */
    @Override
    public void bindView(Bundle savedInstanceState) {
        initView();
        initData();
    }

    private void initView() {
        showExceptionPage(LoadingState.STATE_LOADING);
        TitleManager.showDefaultTitle(this, "客户导入");
        View head = View.inflate(this, R.layout.searchevent, null);
        head.findViewById(R.id.rl_search).setOnClickListener(this);

        // The search header is added while the list has no adapter, and the real adapter is set
        // only once friends arrive, so the header is row 0 of the friend list.
        mLvImportcustm.addHeaderView(head);
        mLvImportcustm.setAdapter(null);
    }

    private void initData(){
        getFriends();//获取数据
        mLvImportcustm.setOnItemClickListener(this); //为列表设置点击事件
        lvSearch.setOnItemClickListener(this);
        tvCancle.setOnClickListener(this);
        ctSeek.addTextChangedListener(this);
    }
    /**
     * 点击事件
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //下标
        int position2 = -1;
        // Header rows shift positions, so they are subtracted: with one header, tapping position 3
        // gives contact index 2, while tapping the header itself gives -1 and the block below is
        // skipped.
        if (parent.getId() == R.id.lv_importcustm) {
            // 点击好友列表
            position2 = position-mLvImportcustm.getHeaderViewsCount();
        } else if (parent.getId() == R.id.lv_search) {
            // 搜索结果
            position2 = position-lvSearch.getHeaderViewsCount();

        }
        if (position2 >= 0) {
            SortContactBean contactBean = null;
            if (parent.getId() == R.id.lv_importcustm) {
                // 点击好友列表
                contactBean = mContactList.get(position2);
            } else if (parent.getId() == R.id.lv_search) {
                // 点击搜索结果
                contactBean = mSearchCmList.get(position2);
            }
            // 已是客户
            if (contactBean != null && contactBean.getIsCustomer() == 1) {
                // Contacts already marked as customers (isCustomer == 1) cannot be selected and
                // leave the lists untouched.
                return;
            }
            //切换成员的选中状态，并显示到Recycleview
            if (contactBean != null && !contactBean.isSelected()) {
                contactBean.setSelected(true);
                mselectedIconList.add(contactBean.getHeading());
                // The id is stored as a string, so the later remove(Object) matches by string
                // equality; user id 42 is stored as "42" and removed by another "42".
                mselectedIDList.add(contactBean.getUserId()+""); //这里是string 类型
            } else if (contactBean != null && contactBean.isSelected()) {
                contactBean.setSelected(false);
                // Removal is by value and drops the first equal entry; the id is removed only when
                // the avatar was found, which keeps the two lists the same length.
                if (mselectedIconList.contains(contactBean.getHeading())) {
                    mselectedIconList.remove(contactBean.getHeading());
                    mselectedIDList.remove(contactBean.getUserId()+"");
                }
            }
            // Only the list that was tapped is refreshed here; the friend list is refreshed again
            // when search is cancelled so selections made in search show up there.
            if (parent.getId() == R.id.lv_importcustm) {
                mImportCustAdapter.notifyDataSetChanged();
            } else if (parent.getId() == R.id.lv_search) {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
            if (mselectedIconList != null) {
                // A new layout manager and adapter are built on each tap, so the strip always
                // shows the current avatar list from the first item.
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//横向，不写默认为竖向
                mRvImprot.setLayoutManager(layoutManager);
                mRecycleAdapter = new RecycleAdapter(mContext, mselectedIconList);
                mRvImprot.setAdapter(mRecycleAdapter);
            }
            // The label carries the count only when something is selected, for example three picks
            // give "确定(3)".
            if (mselectedIconList.size() == 0) {
                mBtSure.setText("确定");
            } else {
                mBtSure.setText("确定" + "(" + mselectedIconList.size() + ")");
            }
        }
    }
    public void showExceptionPage(LoadingState state) {
        super.showExceptionPage(mOnRetryListener, state);
    }

    /**
     * 监听事件
     * @param v
     */
    @OnClick(R.id.bt_sure)
    @Override
    public void onClick(View v) {
        // bt_sure comes through the debounced binder listener, while rl_search (the list header)
        // and tv_cancle are wired to this method by hand.
        switch (v.getId()) { // 确定导入
            case R.id.bt_sure:
               importCutomer();
                break;
            case R.id.rl_search: //搜索客户
                // Opening search hides the friend list, focuses the search box and toggles the
                // soft keyboard so it appears.
                llContent.setVisibility(View.GONE);//内容隐藏
                llSearch.setVisibility(View.VISIBLE);//搜索显示
                ctSeek.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.tv_cancle: //取消搜索客户
                // Cancelling restores the friend list and clears the stored search results; the
                // keyboard is hidden with the root view's window token.
                llContent.setVisibility(View.VISIBLE);//内容显示
                llSearch.setVisibility(View.GONE);//搜索隐藏
                if (mImportCustAdapter != null) {
                    mImportCustAdapter.notifyDataSetChanged();
                }
                ctSeek.clearFocus();
                mSearchCmList.clear();
                //隐藏软件盘
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(mRootView.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                break;


        }
    }
    /**
     * 获取好友列表
     */
private void getFriends(){
    // The request has no parameters of its own; the empty map only goes through Sign.headerMap to
    // build the headers.
    Map<String, String> query = new HashMap<>();
    ContactModel.getInstance().getFriends(Sign.headerMap(query), new ApiCallBack<List<SortContactBean>>() {
        @Override
        public void onSucc(List<SortContactBean> data) {
            showContentPage();
            mContactList.clear();
            for (SortContactBean con : data) {
                // Entries without a true name, and the one whose user id is 10000, are left out of
                // the list.
                if (con.getTrueName() != null && (con.getUserId()) != 10000) {
                    con.setFirstLetter(con.getTrueName());
                    // Any first letter that is not one uppercase A to Z is replaced by "#", so
                    // every entry has a single-character group before sorting.
                    if (!con.getFirstLetter().matches("^[A-Z]$")) {
                        con.setFirstLetter("#");
                    }
                    mContactList.add(con);
                }
            }
            Collections.sort(mContactList, new PinyinComparator());
            if (mContactList != null && mContactList.size() != 0) {
                // The adapter is built on the first non-empty load and only notified afterwards,
                // since it holds mContactList itself, which was refilled in place.
                if (mImportCustAdapter == null) {
                    mImportCustAdapter = new ImportCustAdapter(CustomerImportActivity.this, mContactList);
                    mLvImportcustm.setAdapter(mImportCustAdapter);
                } else {
                    mImportCustAdapter.notifyDataSetChanged();
                }
            } else {
                // An empty result removes the adapter, leaving only the search header.
                mLvImportcustm.setAdapter(null);
            }
        }

        @Override
        public void onFail() {
            showContentPage();
            ToastUtils.showShort(CustomerImportActivity.this, "获取好友列表失败");
        }

        @Override
        public void onMessage(int code, String msg) {
            // Server messages only show a toast; the page is not switched away from loading here.
            ToastUtils.showShort(CustomerImportActivity.this, msg);
        }
    });
}
    /**
     * 导入客户
     */
   private void importCutomer(){
       // With nothing selected the user is asked to choose friends and no request is sent.
       if ((mselectedIDList.size() == 0) || mselectedIDList == null) {
           ToastUtils.showShort(mContext,"请选择好友");
       } else {
           LoadManager.showLoad(CustomerImportActivity.this, "正在导入...");
           // ArrayList.toString gives "[12, 34]"; stripping brackets and spaces and adding a comma
           // sends "12,34," as userIds.
           String importIDList = mselectedIDList.toString().replace("[", "")
                   .replace("]", "").replace(" ", "") + ",";
           Map<String, String> query = new HashMap<>();
           query.put("userIds",importIDList);
           // The same map is passed both to build the signed headers and as the request
           // parameters.
           ContactModel.getInstance().importCustomer(Sign.headerMap(query),query,
                   new ApiCallBack<String>() {
                       @Override
                       public void onSucc(String data) {
                           LoadManager.dismissLoad();
                           ToastUtils.showShort(CustomerImportActivity.this,"客户导入成功");
                           finish();
                       }

                       @Override
                       public void onFail() {
                           // A plain failure only hides the loading dialog; the selection stays so
                           // the user can confirm again.
                           LoadManager.dismissLoad();
                       }

                       @Override
                       public void onMessage(int code, String msg) {
                           LoadManager.dismissLoad();
                           ToastUtils.showShort(CustomerImportActivity.this, msg);
                       }
                   });
       }
   }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }
    /**
     * 根据输入内容搜索好友
     *
     * @param s
     * @param start
     * @param before
     * @param count
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 清空搜索结果数据，重新生成，防止重复添加
        mSearchCmList.clear();
        if (!TextUtils.isEmpty(s)) {
            // 获取、赋值到 搜索结果数据中
            mSearchCmList = ContactSearchUtils.searchContact(s.toString(), mContactList,
                    mSearchCmList);
        }
        // The empty view is attached only when a non-empty query finds nothing and the search box
        // has a hint.
        if (mSearchCmList != null) {
            if (mSearchCmList.size() == 0) {
                if (!TextUtils.isEmpty(s)) {
                    if (!TextUtils.isEmpty(ctSeek.getHint())) {
                        lvSearch.setEmptyView(findViewById(android.R.id.empty));
                    }
                }
            }
            // The adapter is created on the first change and bound to the list held at that
            // moment; later changes only notify it.
            if (adapter == null) {
                adapter = new ImportCustAdapter(this, mSearchCmList);
                lvSearch.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public int getContentId() {
        // Layout that holds every view bound by the view binder.
        return R.layout.activity_customerimport;
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter; this screen calls ContactModel directly.
        return null;
    }

}
