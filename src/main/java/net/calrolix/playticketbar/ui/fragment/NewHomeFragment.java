/*
 * Shows a home screen with a tab strip over a pager whose pages come from tab data fetched through
 * ContactModel. The base fragment asks for the layout id and the presenter, then calls bindView,
 * which attaches an adapter backed by mTabData and starts the tab request. On success the list is
 * refilled in place, the adapter is notified, and the strip is linked to the pager. Failures,
 * messages, clicks and page changes are all ignored.
 */
package net.calrolix.playticketbar.ui.fragment;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.StatusBarUtil;
import net.calrolix.playticketbar.calrolix.base.view.BaseFragment;
import net.calrolix.playticketbar.calrolix.contact.model.impl.ContactModel;
import net.calrolix.playticketbar.calrolix.home.bean.HomeTabBean;
import net.calrolix.playticketbar.calrolix.home.presenter.FindFragmentPresent;
import net.calrolix.playticketbar.calrolix.home.view.impl.IFindFragmentView;
import net.calrolix.playticketbar.ui.adapter.HomePagerAdapter;

public class NewHomeFragment extends BaseFragment implements IFindFragmentView, View.OnClickListener, ViewPager.OnPageChangeListener {


    @Bind(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @Bind(R.id.vp)
    ViewPager mVp;
    private PagerAdapter mPagerAdapter;
    /**
     * Starts empty, so the pager has no pages until tabs arrive. The success callback clears and
     * refills this same list.
     */
    private List<HomeTabBean> mTabData = new ArrayList<>();
    private FindFragmentPresent fragmentPresent;


    @Override
    public int getContentId() {
        return R.layout.fragment_new_home;
    }

    @Override
    public BasePresenter getPresenter() {
        // Kept as its concrete type while also being handed back to the base class.
        fragmentPresent = new FindFragmentPresent(getActivity());
        return fragmentPresent;
    }

    @Override
    public void bindView(Bundle bundle) {
        StatusBarUtil.setStatus(getActivity());
        mPagerAdapter = new HomePagerAdapter(getChildFragmentManager(), mTabData);
        mVp.setAdapter(mPagerAdapter);
        // Tapping a tab jumps straight to its page instead of animating across the pages between.
        mTabLayout.setSnapOnTabClick(true);
        // Runs last, so the adapter and the pager are ready before the callback uses them.
        getHomeTab();
    }


    /**
     * 获取首页tab数据
     */
    private void getHomeTab(){
        ContactModel.getInstance().getHomeTab(requireContext(), new ApiCallBack<List<HomeTabBean>>() {
            @Override
            public void onSucc(List<HomeTabBean> data) {
                // Null leaves the current tabs. An empty list removes every tab.
                if (data != null) {
                    NewHomeFragment.this.mTabData.clear();
                    NewHomeFragment.this.mTabData.addAll(data);
                    mPagerAdapter.notifyDataSetChanged();
                    // Keeps every page alive; with 5 tabs the limit is 5, so no page is destroyed
                    // while swiping.
                    mVp.setOffscreenPageLimit(mTabData.size());
                    // Linking after the refill lets the strip build its tabs from the filled
                    // adapter.
                    mTabLayout.setViewPager(mVp);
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

    @Override
    public void onClick(View view) {

    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
    @Override
    public void onPageSelected(int position) {

    }
    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
