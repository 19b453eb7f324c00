/*
 * Shows three order pages in a pager switched through the three tabs, with the tapped tab
 * activated and the other two deactivated. bindView fills mFragments, attaches the adapter and
 * wires the clicks; onClick maps each tab to its page index.
 */
package net.calrolix.playticketbar.calrolix.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.ocean.NoScrollViewPager;
import net.calrolix.playticketbar.calrolix.order.fragment.MarketFragment;
import net.calrolix.playticketbar.calrolix.order.fragment.OrderMarketFragment;
import net.calrolix.playticketbar.calrolix.order.fragment.OrderMatchFragment;

public class OrderActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.vp_order)
    NoScrollViewPager vp_order;
    @Bind(R.id.tv_order_order)
    TextView tv_order_order;
    @Bind(R.id.tv_order_market)
    TextView tv_order_market;
    @Bind(R.id.tv_order_match)
    TextView tv_order_match;
    /**
     * List position is the page index: 0 marketFragment, 1 orderMatchFragment, 2
     * OrderMarketFragment, as added in bindView.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    MarketFragment marketFragment = new MarketFragment();
    OrderMatchFragment orderMatchFragment = new OrderMatchFragment();
    OrderMarketFragment OrderMarketFragment = new OrderMarketFragment();
    /**
     * Created as a field initializer, but it reads mFragments on each call, so it sees the
     * fragments once bindView has added them.
     */
    FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

    };

    @Override
    public void bindView(Bundle savedInstanceState) {
        mFragments.add(marketFragment);
        mFragments.add(orderMatchFragment);
        mFragments.add(OrderMarketFragment);
        vp_order.setAdapter(fragmentPagerAdapter);
        // Page 0 is shown first, so tv_order_market starts activated to match.
        vp_order.setCurrentItem(0);
        // A limit of 3 is more than the two other pages, so all three fragments stay alive.
        vp_order.setOffscreenPageLimit(3);
        vp_order.setScroll(false);
        tv_order_market.setActivated(true);
        tv_order_order.setOnClickListener(this);
        tv_order_market.setOnClickListener(this);
        tv_order_match.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getContentId() {
        return R.layout.activity_order;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // Tabs map to pages out of layout order: market goes to 0, match to 1, and tv_order_order
        // to 2, the OrderMarketFragment page. Each case activates just the tapped tab.
        switch (v.getId()) {
            case R.id.tv_order_market:
                tv_order_order.setActivated(false);
                tv_order_market.setActivated(true);
                tv_order_match.setActivated(false);
                vp_order.setCurrentItem(0);
                break;
            case R.id.tv_order_match:
                vp_order.setCurrentItem(1);
                tv_order_order.setActivated(false);
                tv_order_market.setActivated(false);
                tv_order_match.setActivated(true);
                break;
            case R.id.tv_order_order:
                vp_order.setCurrentItem(2);
                tv_order_order.setActivated(true);
                tv_order_market.setActivated(false);
                tv_order_match.setActivated(false);
                break;
        }
    }
}
