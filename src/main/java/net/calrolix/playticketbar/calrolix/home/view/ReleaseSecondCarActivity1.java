/*
 * Hosts two fragments in a ViewPager, one for selling a used car and one for a wanted-to-buy post,
 * with a tab for each kept in step with the page. The title's right-hand 发布 button calls
 * releaseInfo on the fragment for the current page, and that fragment does its own submitting.
 * bindView relies on the three @Bind fields already being set, because initView and initData use
 * them. The pager adapter writes each instance it attaches back into list and the fragment fields,
 * so releaseInfo reaches the fragment on screen.
 */
package net.calrolix.playticketbar.calrolix.home.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;

public class ReleaseSecondCarActivity1 extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    @Bind(R.id.release_second)
    TextView release_second;
    @Bind(R.id.want_to_buy)
    TextView want_to_buy;
    @Bind(R.id.viewpager_release)
    ViewPager viewpager_release;

    /**
     * The fragment for page 0; the adapter replaces it with the attached instance.
     */
    ReleaseSecondCarFragment releaseSecondCarFragment;
    /**
     * The fragment for page 1, despite its name; the adapter replaces it with the attached
     * instance.
     */
    ReleaseWantToBuyFragment releaseSecondCarFragment1;
    List<Fragment> list = new ArrayList<>();


    @Override
    public int getContentId() {
        return R.layout.activity_release_second_car1;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        TitleManager.showDefaultTitleRight(this, "出售二手车/求购二手车", "发布");
        // txt_right comes from the title layout set up by the previous call.
        findViewById(R.id.txt_right).setOnClickListener(this);
        initView();
        initData();
    }

    private void initData() {
        releaseSecondCarFragment = new ReleaseSecondCarFragment();
        releaseSecondCarFragment1 = new ReleaseWantToBuyFragment();
        // The order of these two adds fixes page 0 as selling and page 1 as wanted-to-buy.
        list.add(releaseSecondCarFragment);
        list.add(releaseSecondCarFragment1);

        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        viewpager_release.setAdapter(adapter);
        viewpager_release.setOnPageChangeListener(this);
        viewpager_release.setCurrentItem(0);
        // Page 0 starts selected, so its tab is activated by hand to match.
        release_second.setActivated(true);
    }

    private void initView() {
        release_second.setOnClickListener(this);
        want_to_buy.setOnClickListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Also fires when onClick calls setCurrentItem and the page changes, which keeps the tabs in
     * step either way.
     */
    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            release_second.setActivated(true);
            want_to_buy.setActivated(false);
        } else {
            release_second.setActivated(false);
            want_to_buy.setActivated(true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.release_second:
                release_second.setActivated(true);
                want_to_buy.setActivated(false);
                viewpager_release.setCurrentItem(0);
                break;
            case R.id.want_to_buy:
                release_second.setActivated(false);
                want_to_buy.setActivated(true);
                viewpager_release.setCurrentItem(1);
                break;
            case R.id.txt_right:
                // Any page other than 0 is the wanted-to-buy page, since the pager holds exactly
                // two.
                if (viewpager_release.getCurrentItem() == 0) {
                    releaseSecondCarFragment.releaseInfo();
                } else {
                    releaseSecondCarFragment1.releaseInfo();
                }

                break;
        }
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {


        public MyPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass reuses a fragment the FragmentManager already holds for this
            // position. Storing it here keeps releaseInfo aimed at that attached instance rather
            // than at the one created in initData.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            list.set(position, fragment);
            if (position == 0) {
                releaseSecondCarFragment = (ReleaseSecondCarFragment) fragment;
            } else {
                releaseSecondCarFragment1 = (ReleaseWantToBuyFragment) fragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }
    }
}
