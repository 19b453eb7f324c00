/*
 * Hosts three order pages in a NoScrollViewPager and moves between them from header buttons. The
 * constructor creates the three child fragments once. initView puts them into mFragments in a
 * fixed order (market 0, bool 1, system 2), wires the header and title clicks, and starts on page
 * 0 with both header buttons shown unselected. onClick moves the pager to page 1 or 2 and swaps
 * the highlight between order_bool and order_system, while img_left finishes the host activity.
 * The getters return the same child instances the pager shows.
 */
package net.calrolix.playticketbar.calrolix.order.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.view.BaseFragment;
import net.calrolix.playticketbar.calrolix.ocean.NoScrollViewPager;

public class OrderFragment extends BaseFragment implements View.OnClickListener {

    //头布局
    TextView order_bool;
    TextView order_system;
    ImageView order_search;
    ImageView order_share;
    ImageView img_left;

    @Bind(R.id.viewpager)
    NoScrollViewPager viewpager;
    /**
     * Backing list for the pager adapter; its order fixes the page indexes that onClick passes to
     * setCurrentItem.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    OrderMarketFragment orderMarketFragment;
    OrderBoolFragment orderBoolFragment;
    OrderSystemFarment orderSystemFarment;

    /**
     * The children are created here rather than in initView, so the getters return the same
     * instances for the life of this fragment, even before the view exists.
     */
    public OrderFragment() {
        orderMarketFragment = new OrderMarketFragment();
        orderBoolFragment = new OrderBoolFragment();
        orderSystemFarment = new OrderSystemFarment();
    }

    @Override
    public int getContentId() {
        return R.layout.fragment_order;
    }



    @Override
    protected int getTitleId() {
        return R.layout.lay_order_title;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        initView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_bool:
                // Index 1 is orderBoolFragment, per the order in initView. The other header button
                // is reset to a transparent background and white text, so only one button looks
                // selected.
                viewpager.setCurrentItem(1);
                order_bool.setBackground(getResources().getDrawable(R.drawable.shape_order_bool));
                order_bool.setTextColor(getResources().getColor(R.color.toptitle));
                order_system.setBackgroundColor(Color.TRANSPARENT);
                order_system.setTextColor(getResources().getColor(R.color.white));
                break;
            //系统
            case R.id.order_system:
                // Index 2 is orderSystemFarment; this case highlights order_system with the
                // shape_contacts drawable and resets order_bool.
                viewpager.setCurrentItem(2);
                order_system.setBackground(getResources().getDrawable(R.drawable.shape_contacts));
                order_system.setTextColor(getResources().getColor(R.color.toptitle));
                order_bool.setBackgroundColor(Color.TRANSPARENT);
                order_bool.setTextColor(getResources().getColor(R.color.white));
                break;
            //搜索
            case R.id.order_search:
                break;

            case R.id.img_left:
                // Ends the hosting activity instead of changing the page.
                getActivity().finish();
                break;
        }
    }

    public OrderMarketFragment getOrderMarketFragment() {
        return orderMarketFragment;
    }

    public OrderBoolFragment getOrderBoolFragment() {
        return orderBoolFragment;
    }

    public OrderSystemFarment getOrderSystemFarment() {
        return orderSystemFarment;
    }

    //初始化头部
    private void initView() {
        //头布局
        order_bool = mRootView.findViewById(R.id.order_bool);
        order_system = mRootView.findViewById(R.id.order_system);
        order_search = mRootView.findViewById(R.id.order_search);
        order_share = mRootView.findViewById(R.id.order_share);
        //点击事件
        order_bool.setOnClickListener(this);
        order_system.setOnClickListener(this);
        order_search.setOnClickListener(this);
        order_share.setOnClickListener(this);

        // img_left is looked up in mTitleView, not in mRootView like the header buttons above.
        img_left = mTitleView.findViewById(R.id.img_left);
        img_left.setOnClickListener(this);

        // A limit of 3 covers more than the two other pages, so all three children stay attached
        // while switching pages.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setScroll(false);
        // getItem and getCount read mFragments each time the pager asks, so the list must be
        // filled before setAdapter, as done below.
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        };
        // Clearing first keeps the list at three entries if initView runs again for the same
        // instance; without it, a second run would give six.
        mFragments.clear();
        mFragments.add(orderMarketFragment);
        mFragments.add(orderBoolFragment);
        mFragments.add(orderSystemFarment);
        viewpager.setAdapter(fragmentPagerAdapter);
        viewpager.setCurrentItem(0);

        // Both header buttons start unhighlighted because page 0 has no header button of its own
        // in onClick.
        order_bool.setBackgroundColor(Color.TRANSPARENT);
        order_bool.setTextColor(getResources().getColor(R.color.white));
        order_system.setBackgroundColor(Color.TRANSPARENT);
        order_system.setTextColor(getResources().getColor(R.color.white));
    }

}
