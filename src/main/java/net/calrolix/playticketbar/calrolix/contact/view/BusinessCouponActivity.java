/*
 * Hosts a tabbed coupon list for one store, with a title-bar action that opens a web page for
 * adding a coupon. Four AllFragment pages share the store name and differ only in their status
 * argument. bindView sets up the title bar, then init reads the store id, url and name from the
 * launching intent and builds the pages. MyFragmentPagerAdapter matches pages and titles by index,
 * and the tab strip is tied to the pager.
 */
package net.calrolix.playticketbar.calrolix.contact.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.store.home.view.PagerSlidingTabStrip;
import net.calrolix.playticketbar.calrolix.store.home.view.fragment.AllFragment;
import net.calrolix.playticketbar.calrolix.store.web_view.MainWebViewActivity;

public class BusinessCouponActivity extends BaseActivity implements View.OnClickListener {


    private PagerSlidingTabStrip tabs;
    private ViewPager viewpager;
    /**
     * Tab titles in page order: the title at index i belongs to the page whose status argument is
     * i.
     */
    private final String[] titles = {"全部", "进行中", "未开始", "已结束"};
    private String store_id;
    private List<Fragment> pages = new ArrayList<>();
    private String url;
    private String storeName;
    private static final int BC_REQUESTCODE = 1010;

    @Override
    public void bindView(Bundle savedInstanceState) {

        TitleManager.showDefaultTitleRight(this, "优惠券", "添加");
        // The right-hand title view is looked up by id and routed to this activity's onClick.
        findViewById(R.id.txt_right).setOnClickListener(this);
        init();
    }

    @Override
    public int getContentId() {
        return R.layout.activity_mybusiness_coupon;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.txt_right:
                // Without a url from the intent, the action does nothing.
                if (!TextUtils.isEmpty(url)) {

                    Intent intent = new Intent(BusinessCouponActivity.this, MainWebViewActivity.class);
                    intent.putExtra("WqbUrl", url);
                    startActivityForResult(intent, BC_REQUESTCODE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns the store id read in init; it is null before init runs or when the intent had no
     * such extra.
     */
    public String getStoreId() {

        return store_id;
    }


    private void init() {

        // A missing extra comes back as null; storeName is passed to every page unchanged.
        store_id = getIntent().getStringExtra("store_id");
        url = getIntent().getStringExtra("url");
        storeName = getIntent().getStringExtra("storeName");

        //ViewPager页
        viewpager = (ViewPager) mRootView.findViewById(R.id.viewPager);
        pages = new ArrayList<>();

        AllFragment f1 = new AllFragment();
        Bundle bd1 = new Bundle();
        // Status strings "0" to "3" go to pages one to four, matching the order of titles.
        bd1.putString("status", "0");
        bd1.putString("storeName", storeName);
        f1.setArguments(bd1);

        AllFragment f2 = new AllFragment();
        Bundle bd2 = new Bundle();
        bd2.putString("status", "1");
        bd2.putString("storeName", storeName);
        f2.setArguments(bd2);

        AllFragment f3 = new AllFragment();
        Bundle bd3 = new Bundle();
        bd3.putString("status", "2");
        bd3.putString("storeName", storeName);
        f3.setArguments(bd3);

        AllFragment f4 = new AllFragment();
        Bundle bd4 = new Bundle();
        bd4.putString("status", "3");
        bd4.putString("storeName", storeName);
        f4.setArguments(bd4);

        pages.add(f1);
        pages.add(f2);
        pages.add(f3);
        pages.add(f4);

        // The pager gets the support fragment manager along with the shared pages list and titles
        // array.
        viewpager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), pages, titles));

        viewpager.setCurrentItem(0);

        // With four pages, a limit of three keeps every page alive whichever tab is shown, so
        // switching tabs does not recreate them.
        viewpager.setOffscreenPageLimit(3);     //设置4个Fragment缓存
        //关联PagerSlidingTabStrip与ViewPager
        tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        tabs.setViewPager(viewpager);

    }

    /**
     * Serves a fixed list of prebuilt fragments, with titles matched by position; titles must be
     * at least as long as the list, or getPageTitle throws.
     */
    public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> list;//Fragment集合
        private String[] titles;//标题数组

        public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> list, String[] titles) {
            super(fm);
            this.list = list;
            this.titles = titles;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            // The page count comes from the list, not from the titles.
            return list.size();
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

    }
}
