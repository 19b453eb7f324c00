/*
 * Shows a two-page ViewPager of order fragments under a two-tab header and keeps the two in step.
 * initView fills mFragments and hands the list to the pager through fragmentPagerAdapter. It then
 * sets the starting state and registers this class as both click listener and page listener. A tap
 * on a header tab and a swipe both end in the same three changes: which tab text is activated,
 * which underline is visible and which page is current. Page 0 goes with the rl_release_simple tab
 * and page 1 with the rl_release_detailed tab.
 */
package net.calrolix.playticketbar.calrolix.order.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.order.fragment.MyOrderListFragment;
import net.calrolix.playticketbar.calrolix.order.fragment.ReleaseDetailedOrderFragment;

/**发布订单
 */
public class ReleaseOrderActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    @Bind(R.id.vp_release_order)
    ViewPager vp_release_order;

    @Bind(R.id.rl_release_simple)
    RelativeLayout rl_release_simple;

    @Bind(R.id.rl_release_detailed)
    RelativeLayout rl_release_detailed;

    @Bind(R.id.tv_release_detailed)
    TextView tv_release_detailed;

    @Bind(R.id.tv_release_simple)
    TextView tv_release_simple;

    @Bind(R.id.tv_simple_line)
    TextView tv_simple_line;
    @Bind(R.id.tv_detailed_line)
    TextView tv_detailed_line;


    /**
     * A fragment's position in this list is its page index: the first fragment added is page 0 and
     * the second is page 1.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    /**
     * Sets the title bar before initView runs, so the title is in place before the pager and
     * header are set up.
     */
    @Override
    public void bindView(Bundle savedInstanceState) {
        TitleManager.showDefaultTitle(this, "发单");
        initView();
    }

    @Override
    public int getContentId() {
        return R.layout.activity_release_order;
    }


    @Override
    public BasePresenter getPresenter() {
        return null;
    }
    /**
     * getItem and getCount read mFragments at call time, so the list must be filled before the
     * adapter is set on the pager. With an empty list the pager shows no pages.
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
    /**
     * Only the two tab containers register this listener, and any other view id falls through the
     * switch and changes nothing.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rl_release_detailed:
                tv_release_simple.setActivated(false);
                tv_release_detailed.setActivated(true);
                tv_simple_line.setVisibility(View.GONE);
                tv_detailed_line.setVisibility(View.VISIBLE);
                vp_release_order.setCurrentItem(1);
                break;

            case R.id.rl_release_simple:
                tv_release_simple.setActivated(true);
                tv_release_detailed.setActivated(false);
                tv_simple_line.setVisibility(View.VISIBLE);
                tv_detailed_line.setVisibility(View.GONE);
                vp_release_order.setCurrentItem(0);
                break;
        }

    }

    /**
     * The order of steps matters here. The fragments are added before setAdapter, and the header
     * is put in its page-0 state before the page listener is registered, so the tab text,
     * underline and page agree from the start.
     */
    private void initView() {

        mFragments.add( new ReleaseDetailedOrderFragment());
        mFragments.add( new MyOrderListFragment());

        vp_release_order.setAdapter(fragmentPagerAdapter);
        vp_release_order.setCurrentItem(0);
        tv_release_simple.setActivated(true);
        tv_release_detailed.setActivated(false);
        tv_simple_line.setVisibility(View.VISIBLE);
        tv_detailed_line.setVisibility(View.GONE);
        vp_release_order.setCurrentItem(0);
        vp_release_order.setOnPageChangeListener(this);

        rl_release_detailed.setOnClickListener(this);
        rl_release_simple.setOnClickListener(this);

    }

    /**
     * Scroll progress is ignored, and the header changes only once a page is selected.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Runs after a swipe and also after setCurrentItem moves the pager to a new page. For example,
     * a tap on rl_release_detailed sets item 1, and this method then runs with 1 and applies the
     * same header state again. Positions other than 0 and 1 leave the header as it is.
     */
    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                tv_release_simple.setActivated(true);
                tv_release_detailed.setActivated(false);
                tv_simple_line.setVisibility(View.VISIBLE);
                tv_detailed_line.setVisibility(View.GONE);
                vp_release_order.setCurrentItem(0);
                break;
            case 1:
                tv_release_simple.setActivated(false);
                tv_release_detailed.setActivated(true);
                tv_simple_line.setVisibility(View.GONE);
                tv_detailed_line.setVisibility(View.VISIBLE);
                vp_release_order.setCurrentItem(1);
                break;
            default:
                break;

        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
