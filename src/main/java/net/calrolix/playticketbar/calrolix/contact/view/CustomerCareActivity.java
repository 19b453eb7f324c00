/*
 * Shows a customer-care screen with a TabLayout over a ViewPager of care fragments. On start it
 * shows a loading page and asks ContactModel whether the user runs a store; a non-empty "name,id"
 * reply adds a leading favorable-care tab that carries the store name and id, and a
 * permission-error reply builds only the birthday and festival tabs. Building runs in a fixed
 * order: initData fills the title and fragment lists, tabViewSetView creates the adapter from them
 * and links tabs to the pager, and resetTablayout sets each tab's text and custom view. A failure
 * shows an error page whose retry repeats the request.
 */
package net.calrolix.playticketbar.calrolix.contact.view;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.constant.LoadingState;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.inter.OnRetryListener;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.sign.Sign;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.base.view.BaseFragment;
import net.calrolix.playticketbar.calrolix.contact.adapter.CmCareVpAdapter;
import net.calrolix.playticketbar.calrolix.contact.bean.CouponBean;
import net.calrolix.playticketbar.calrolix.contact.bean.CustomerBean;
import net.calrolix.playticketbar.calrolix.contact.model.impl.ContactModel;

public class CustomerCareActivity extends BaseActivity {

    @Bind(R.id.cmcare_tabl)
    TabLayout mCmcareTabl;
    @Bind(R.id.cmcare_vp)
    ViewPager mCmcareVp;

    /**
     * Parallel lists: the title at index i belongs to the fragment at index i, and resetTablayout
     * walks titles by that index.
     */
    private List<String> mTitleList = new ArrayList<>();
    private List<BaseFragment> mFragmentList = new ArrayList<>();
    private CmCareVpAdapter mCmCareVpAdapter;


    /**
     * Icons in the same order as the tabs initData creates; tabViewSetView picks the three-icon
     * array when the store tab exists and the two-icon array when it does not.
     */
    private int[] IconImg3 = new int[]{R.drawable.favorablecare, R.drawable.birthdaycare, R.drawable.festivalcare};
    private int[] IconImg2 = new int[]{R.drawable.birthdaycare, R.drawable.festivalcare};

    private ArrayList<CustomerBean> mAllCustomerList = new ArrayList<>();
    private List<CustomerBean> selectedCmList;
    private CouponBean coupon;
    /**
     * Set true only by a non-empty reply; it stays false on the permission-error path.
     */
    private boolean isStore;
    private String storeName;
    private String storeId;

    @Override
    public int getContentId() {
        return R.layout.activity_customer_care;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        initView();

    }


    private void initView() {
        TitleManager.showDefaultTitle(this, "客户关怀");
        // The loading page stays up until getIsStore's callback swaps in the content or the error
        // page.
        showExceptionPage(mOnRetryListener, LoadingState.STATE_LOADING);
        getIsStore();

    }

    private OnRetryListener mOnRetryListener = new OnRetryListener() {
        @Override
        public void onRetry() {
            // Retry resets to the loading state and sends the same request again.
            showExceptionPage(mOnRetryListener, LoadingState.STATE_LOADING);
            getIsStore();
        }
    };


    private void getIsStore() {

        ContactModel.getInstance().getIsStore(Sign.headerMap(null), new ApiCallBack<String>() {
            @Override
            public void onSucc(String bean) {
                // The reply is split on commas, for example "Main,42" gives storeName "Main" and
                // storeId "42"; an empty reply changes nothing, leaving the loading page shown.
                if (!TextUtils.isEmpty(bean)) {
                    isStore = true;
                       String[] split = bean.split(",");
                        storeName = split[0];
                        storeId = split[1];
                    // Order matters: initData must fill the lists before tabViewSetView builds the
                    // adapter, and setupWithViewPager must create the tabs before resetTablayout
                    // addresses them.
                    showContentPage();
                    initData();
                    tabViewSetView();
                    resetTablayout();
                }

            }

            @Override
            public void onFail() {
                showExceptionPage(mOnRetryListener, LoadingState.STATE_ERROR);
            }

            @Override
            public void onMessage(int code, String message) {

                // A permission error builds the page with isStore still false, so only the two
                // general tabs appear; any other code leaves the current page as it is.
                if (code == Constant.PERMISSION_ERROR) {

                    showContentPage();
                    initData();
                    tabViewSetView();
                    resetTablayout();
                }
            }
        });
    }


    private void resetTablayout() {
        for (int i = 0; i < mTitleList.size(); i++) {
            // Relies on setupWithViewPager having created at least one tab per title.
            mCmcareTabl.getTabAt(i).setText(mTitleList.get(i));
        }

        for (int i = 0; i < mCmcareTabl.getTabCount(); i++) {
            TabLayout.Tab tabAt = mCmcareTabl.getTabAt(i);
            if (tabAt != null) {
                // Replaces each tab's default view with the adapter's view for that index.
                tabAt.setCustomView(mCmCareVpAdapter.getTabView(i));
            }
        }
    }

    private void tabViewSetView() {
        if (isStore) {
            mCmCareVpAdapter = new CmCareVpAdapter(getSupportFragmentManager(), mTitleList, mFragmentList, IconImg3, CustomerCareActivity.this);
        } else {
            mCmCareVpAdapter = new CmCareVpAdapter(getSupportFragmentManager(), mTitleList, mFragmentList, IconImg2, CustomerCareActivity.this);
        }
        mCmcareVp.setAdapter(mCmCareVpAdapter);
        mCmcareTabl.setupWithViewPager(mCmcareVp);
    }

    private void initData() {

        // getSerializableExtra returns null when the extra is absent, and the getters then hand
        // out null.
        selectedCmList = (List<CustomerBean>) getIntent().getSerializableExtra("selectedCmList");
        coupon = (CouponBean) getIntent().getSerializableExtra("accuratesend");
        //店长才有的
        if (isStore) {
            mTitleList.add("优惠关怀");

            FavorableFragment favorableFragment = new FavorableFragment();
            Bundle bundle = new Bundle();
            // FavorableFragment reads the store under the argument keys "storeName" and "storeId".
            bundle.putString("storeName", storeName);

            bundle.putString("storeId", storeId);

            favorableFragment.setArguments(bundle);
            mFragmentList.add(favorableFragment);

        }
        // Added in both cases, after the store tab when it exists, so these two tabs sit at
        // indices 0–1 or 1–2.
        mTitleList.add("生日关怀");
        mTitleList.add("节日关怀");
        BirthCareFragment birthCareFragment = new BirthCareFragment();
        FesCareFragment festivalCareFragment = new FesCareFragment();

        mFragmentList.add(birthCareFragment);
        mFragmentList.add(festivalCareFragment);

    }


    public List<CustomerBean> getselectedCmList() {
        return selectedCmList;
    }

    public CouponBean getCoupon() {
        return coupon;
    }


    @Override
    public BasePresenter getPresenter() {
        return null;
    }


}
