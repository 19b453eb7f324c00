/*
 * Hosts two form fragments in a ViewPager, one for posting a job offer and one for posting a job
 * application, with a tab for each. Clicking a tab moves the pager, and selecting a page updates
 * which tab is activated. The title's right-hand button takes a parameter map from the fragment on
 * the current page and posts it through postUserfollowJobinfo behind a loading dialog. The
 * activity closes when the post succeeds. The pager adapter writes each fragment it instantiates
 * back into list and into the two fragment fields, so getMap is called on the instance the pager
 * actually shows.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.api.ApiManager;
import net.calrolix.playticketbar.calrolix.base.bean.BaseEntity;
import net.calrolix.playticketbar.calrolix.base.constant.Constant;
import net.calrolix.playticketbar.calrolix.base.inter.ApiCallBack;
import net.calrolix.playticketbar.calrolix.base.manager.AppManager;
import net.calrolix.playticketbar.calrolix.base.manager.LoadManager;
import net.calrolix.playticketbar.calrolix.base.manager.TitleManager;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.utils.ToastUtils;
import net.calrolix.playticketbar.calrolix.base.view.BaseActivity;
import net.calrolix.playticketbar.calrolix.home.view.fragment.ReleaseApplyFragment;
import net.calrolix.playticketbar.calrolix.home.view.fragment.ReleaseRecruitFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Describe:发布招聘/应屏
 */

public class ReleaseRecruitInfoActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    ViewPager viewPager;
    private TextView releaseRecruit, releaseApply, textView;

    /**
     * Index 0 is the job-offer fragment and index 1 the application fragment. getItem and getCount
     * read this list, and the tab and submit code rely on that order.
     */
    List<Fragment> list = new ArrayList<>();
    ReleaseRecruitFragment releaseRecruitFragment;
    ReleaseApplyFragment releaseApplyFragment;

    @Override
    public int getContentId() {
        return R.layout.activity_release_recruit;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // The title bar provides the txt_right view labelled 提交, which is looked up below and acts
        // as the submit button.
        TitleManager.showBlueTitle(this, "我要招人/我要找工作", null, -1, "提交", 0);
        releaseRecruitFragment = new ReleaseRecruitFragment();
        releaseApplyFragment = new ReleaseApplyFragment();
        viewPager = (ViewPager) findViewById(R.id.viewpager_release);
        releaseApply = (TextView) findViewById(R.id.release_apply);
        releaseRecruit = (TextView) findViewById(R.id.release_recruit);
        releaseApply.setOnClickListener(this);
        releaseRecruit.setOnClickListener(this);
        // The order of these two adds fixes the page positions.
        list.add(releaseRecruitFragment);
        list.add(releaseApplyFragment);

        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(this);
        // Page 0 starts selected, so its tab is activated by hand to match.
        viewPager.setCurrentItem(0);
        releaseRecruit.setActivated(true);
        textView = (TextView) findViewById(R.id.txt_right);
        textView.setOnClickListener(this);
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * ViewPager also calls this when setCurrentItem changes the page, so a tab click sets the
     * activated state twice with the same result.
     */
    @Override
    public void onPageSelected(int position) {
        if (position == 0) {  //我要招人
            releaseApply.setActivated(false);
            releaseRecruit.setActivated(true);
        } else {
            releaseApply.setActivated(true); //我要找工作
            releaseRecruit.setActivated(false);
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(android.view.View v) {
        switch (v.getId()) {
            case R.id.release_apply:
                releaseApply.setActivated(true);
                releaseRecruit.setActivated(false);
                viewPager.setCurrentItem(1);
                break;
            case R.id.release_recruit:
                releaseApply.setActivated(false);
                releaseRecruit.setActivated(true);
                viewPager.setCurrentItem(0);
                break;
            case R.id.txt_right:
                // The map starts empty, and one of the two branches always replaces it because the
                // pager has exactly two pages.
                Map<String, String> map = new HashMap<>();
                if (viewPager.getCurrentItem() == 0) {
                    map = releaseRecruitFragment.getMap();
                } else if (viewPager.getCurrentItem() == 1) {
                    map = releaseApplyFragment.getMap();
                }

                // A null map from the fragment's getMap stops the submission before any dialog or
                // request.
                if (map == null) {
                    return;
                }
                // Each of the three callbacks dismisses the dialog. The expired-token path in
                // postUserfollowJobinfo calls none of them.
                LoadManager.showLoad(mContext, "正在发布");
                postUserfollowJobinfo(map, new ApiCallBack<String>() {
                    @Override
                    public void onSucc(String data) {
                        ToastUtils.showLong(ReleaseRecruitInfoActivity.this, "发布成功");
                        LoadManager.dismissLoad();
                        // Closes only after a successful post. On failure the user stays on the
                        // form.
                        finish();
                    }

                    @Override
                    public void onFail() {
                        LoadManager.dismissLoad();
                        ToastUtils.showLong(ReleaseRecruitInfoActivity.this, "发布失败");
                    }

                    @Override
                    public void onMessage(int code, String msg) {
                        LoadManager.dismissLoad();
                        ToastUtils.showLong(ReleaseRecruitInfoActivity.this, "服务器错误");
                    }
                });

                break;
        }
    }

    /**
     * Serves fragments from list. instantiateItem keeps list and the two fields pointing at the
     * instances the FragmentManager actually attaches.
     */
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
            // FragmentPagerAdapter reuses a fragment the FragmentManager already holds for this
            // position, such as one restored after recreation, so that instance may differ from
            // the one created in bindView.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            list.set(position, fragment);
            // Any position other than 0 is treated as the application fragment; with two pages,
            // that means position 1.
            if (position == 0) {
                releaseRecruitFragment = (ReleaseRecruitFragment) fragment;
            } else {
                releaseApplyFragment = (ReleaseApplyFragment) fragment;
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

    /**
     * 发布自己的招聘信息
     */
    public void postUserfollowJobinfo(Map<String, String> map, final ApiCallBack<String> callBack) {
        ApiManager.postUserfollowJobinfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseEntity<String>>() {
                    @Override
                    public void call(BaseEntity<String> response) {

                        if (response.getCode() == Constant.SUCCESS) {

                            callBack.onSucc("提交成功");
                        } else if (response.getCode() == Constant.INVOIDTOKEN) {
                            AppManager.startLoninHome(response.getCode());
                        } else {
                            callBack.onMessage(response.getCode(), response.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                        callBack.onFail();
                    }
                });
    }
}
