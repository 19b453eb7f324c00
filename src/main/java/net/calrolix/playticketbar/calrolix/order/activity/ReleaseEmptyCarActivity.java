/*
 * Runs a two-page screen in which a ViewPager holds two fragments and a pair of header tabs shows
 * which page is current. initView fills mFragments, attaches the adapter and registers this
 * activity as the page-change listener and as the click listener of both headers. A header click
 * and a swipe end in the same state: the chosen header text is activated, its underline is shown
 * and the other underline is hidden. Page 0 pairs with the rl_release_simple header and page 1
 * with rl_release_detailed.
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
import net.calrolix.playticketbar.calrolix.order.fragment.EmptyCarFragment;
import net.calrolix.playticketbar.calrolix.order.fragment.ReleaseSimpleOrderFragment;

public class ReleaseEmptyCarActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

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
     * Order matters, because onClick and onPageSelected hard-code index 0 for the simple header
     * and index 1 for the detailed one.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    @Override
    public int getContentId() {
        return R.layout.activity_release_empty_car;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        TitleManager.showDefaultTitle(this,"空车设置");
        initView();
    }

    @Override
    public void onClick(View view) {
        // A click sets the highlight directly and then moves the pager. When the page actually
        // changes, the move also fires onPageSelected, which applies the same state again.
        switch (view.getId()){
            case R.id.rl_release_simple:
                tv_release_simple.setActivated(true);
                tv_release_detailed.setActivated(false);
                tv_simple_line.setVisibility(View.VISIBLE);
                tv_detailed_line.setVisibility(View.GONE);
                vp_release_order.setCurrentItem(0);
                break;
            case R.id.rl_release_detailed:
                tv_release_simple.setActivated(false);
                tv_release_detailed.setActivated(true);
                tv_simple_line.setVisibility(View.GONE);
                tv_detailed_line.setVisibility(View.VISIBLE);
                vp_release_order.setCurrentItem(1);
                break;
        }
    }

    /**
     * Reads mFragments on each call, so getCount reports whatever has been added by the time the
     * pager asks.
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

    private void initView() {
        // Both fragments are added before setAdapter, so the pager sees two pages as soon as the
        // adapter is attached.
        mFragments.add(new EmptyCarFragment());
        mFragments.add(new ReleaseSimpleOrderFragment());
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

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Fires after a swipe or after setCurrentItem changes the page. With two fragments, only
        // positions 0 and 1 can arrive here.
        switch (position){
            case 0:
                tv_release_simple.setActivated(true);
                tv_release_detailed.setActivated(false);
                tv_simple_line.setVisibility(View.VISIBLE);
                tv_detailed_line.setVisibility(View.GONE);
                // The pager is already on this page when this listener runs, so this call does not
                // change the page.
                vp_release_order.setCurrentItem(0);
                break;
            case 1:
                tv_release_simple.setActivated(false);
                tv_release_detailed.setActivated(true);
                tv_simple_line.setVisibility(View.GONE);
                tv_detailed_line.setVisibility(View.VISIBLE);
                vp_release_order.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


}
