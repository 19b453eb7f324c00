/*
 * Hosts a two-page ViewPager whose pages are switched by two header text tabs: page 0 is a
 * ContactsFragmentNew and page 1 a MobileContactsFragment. Setup runs once, from whichever of
 * bindView or setUserVisibleHint first sees the fragment visible while loadData is false. It fills
 * the page list, looks up the header views in mRootView, attaches the adapter and marks the friend
 * tab selected. Header taps and page swipes both restyle the tabs and swap the add icon, and the
 * add and search buttons forward to the child page. The adapter reads the shared list and writes
 * back the instances the FragmentManager returns, so the forwarding fields track the pages
 * actually shown.
 */
package net.calrolix.playticketbar.calrolix.contact.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.view.BaseFragment;
import net.calrolix.playticketbar.ui.fragment.ContactsFragmentNew;

public class ContactsFragment extends BaseFragment implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * Assigned by ContactsFragment$$ViewBinder.bind and nulled by its unbind.
     */
    @Bind(R.id.contacts_vp)
    ViewPager contacts_vp;
    private TextView friend,contacts ;
    private ImageView search,add;
    /**
     * Once-only guard shared by bindView and setUserVisibleHint, so the two identical setup blocks
     * never both run and the list never gets a second pair of pages.
     */
    private boolean loadData;
    //抽象的fragment 数据fragment 或mobileFragment
    List<Fragment> list=new ArrayList<>();

    /**
     * Targets for the add and search buttons; instantiateItem overwrites them with the live page
     * instances, which after a state restore may differ from the ones created during setup.
     */
    ContactsFragmentNew contactsFragmentNew;
    MobileContactsFragment mobileContactsFragment ;



    @Override
    protected int getTitleId() {
        return R.layout.lay_contacts_title;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        //getUserVisibleHint（）返回的是当前 fragment对用户是否可见。
        // 即当该 fragment 在 ViewPager 中是否是当前页面
        //重复加载 ，数据会重复
        if (getUserVisibleHint() && !loadData){
            contactsFragmentNew=new ContactsFragmentNew();
            mobileContactsFragment=new MobileContactsFragment();

            // This order fixes the page indices: instantiateItem casts position 0 to
            // ContactsFragmentNew and any other position to MobileContactsFragment, and onClick
            // relies on the same mapping.
            list.add(contactsFragmentNew);
            list.add(mobileContactsFragment);

            friend=(TextView)mRootView.findViewById(R.id.friend);
            contacts=(TextView)mRootView.findViewById(R.id.contacts);
            search=(ImageView)mRootView.findViewById(R.id.contacts_search);
            add=(ImageView)mRootView.findViewById(R.id.contacts_add);


            search.setOnClickListener(this);
            add.setOnClickListener(this);
            friend.setOnClickListener(this);
            contacts.setOnClickListener(this);

            // Child fragment manager, because the pages are nested inside this fragment rather
            // than the activity.
            MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getChildFragmentManager());
            contacts_vp.setAdapter(myPagerAdapter);
            contacts_vp.setOnPageChangeListener(this);

            // Start with the friend tab highlighted to match page 0, which the pager shows first
            // once the adapter is attached.
            friend.setBackground(getResources().getDrawable(R.drawable.shape_friend));
            friend.setTextColor(getResources().getColor(R.color.toptitle));

            // Set last, after the adapter is attached, so a later call from either entry point
            // skips setup.
            loadData = true;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // super runs first so getUserVisibleHint already reports the new value.
        super.setUserVisibleHint(isVisibleToUser);
        // Same setup as bindView, for the case where the fragment becomes visible after bindView
        // skipped setup because it was not yet the visible page.
        if (isVisibleToUser && !loadData){
            contactsFragmentNew=new ContactsFragmentNew();
            mobileContactsFragment=new MobileContactsFragment();

            list.add(contactsFragmentNew);
            list.add(mobileContactsFragment);

            friend=(TextView)mRootView.findViewById(R.id.friend);
            contacts=(TextView)mRootView.findViewById(R.id.contacts);
            search=(ImageView)mRootView.findViewById(R.id.contacts_search);
            add=(ImageView)mRootView.findViewById(R.id.contacts_add);


            search.setOnClickListener(this);
            add.setOnClickListener(this);
            friend.setOnClickListener(this);
            contacts.setOnClickListener(this);

            MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getChildFragmentManager());
            contacts_vp.setAdapter(myPagerAdapter);
            contacts_vp.setOnPageChangeListener(this);

            friend.setBackground(getResources().getDrawable(R.drawable.shape_friend));
            friend.setTextColor(getResources().getColor(R.color.toptitle));

            loadData = true;
        }
    }

    /**
     * Reads the outer list directly, so its page count is whatever the list holds when the pager
     * asks.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super returns the fragment already registered in the FragmentManager for this
            // position if there is one, otherwise it calls getItem; writing it back keeps list and
            // the fields pointing at that live instance.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            list.set(position, fragment);
            // Only positions 0 and 1 exist; any non-zero position is cast to
            // MobileContactsFragment.
            if (position == 0) {
                contactsFragmentNew = (ContactsFragmentNew) fragment;
            } else {
                mobileContactsFragment = (MobileContactsFragment) fragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // No page titles; the friend and contacts TextViews serve as the tabs.
            return null;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the header in step when the user swipes; it mirrors the friend and contacts
        // branches of onClick, so any style change must be made in both places.
        if (position==0){
            friend.setBackground(getResources().getDrawable(R.drawable.shape_friend));
            friend.setTextColor(getResources().getColor(R.color.toptitle));
            // Colour 0 is fully transparent ARGB, which clears the deselected tab's background.
            contacts.setBackgroundColor(0);
            contacts.setTextColor(getResources().getColor(R.color.white));
           contacts_vp.setCurrentItem(0);
            add.setImageDrawable(getResources().getDrawable(R.drawable.message_add));
            search.setVisibility(View.VISIBLE);


        }else if(position==1){
            // On page 1 the add button becomes a search button that calls
            // mobileContactsFragment.searchClick, and the separate search button is hidden.
            add.setImageDrawable(getResources().getDrawable(R.drawable.message_search));
            search.setVisibility(View.GONE);
            contacts.setBackground(getResources().getDrawable(R.drawable.shape_contacts));
            contacts.setTextColor(getResources().getColor(R.color.toptitle));
            friend.setBackgroundColor(0);
            friend.setTextColor(getResources().getColor(R.color.white));
            contacts_vp.setCurrentItem(1);

        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public int getContentId() {
        // Main content layout containing contacts_vp.
        return R.layout.fragment_contactsnew ;
    }

    @Override
    public void onClick(View view) {
        // A tab tap restyles the header and moves the pager, and a page change also fires
        // onPageSelected, which applies the same styling.
        switch (view.getId()){
            case R.id.friend:
                friend.setBackground(getResources().getDrawable(R.drawable.shape_friend));
                friend.setTextColor(getResources().getColor(R.color.toptitle));
                contacts.setBackgroundColor(0);
                contacts.setTextColor(getResources().getColor(R.color.white));
                contacts_vp.setCurrentItem(0);
                add.setImageDrawable(getResources().getDrawable(R.drawable.message_add));
                search.setVisibility(View.VISIBLE);
                break;
           case R.id.contacts:
               contacts.setBackground(getResources().getDrawable(R.drawable.shape_contacts));
               contacts.setTextColor(getResources().getColor(R.color.toptitle));
               friend.setBackgroundColor(0);
               friend.setTextColor(getResources().getColor(R.color.white));
               contacts_vp.setCurrentItem(1);
               add.setImageDrawable(getResources().getDrawable(R.drawable.message_search));
               search.setVisibility(View.GONE);
               break;
            case R.id.contacts_add:
                // The add button's action depends on the current page: a popup on page 0, a search
                // on page 1.
                if(contacts_vp.getCurrentItem()==0){
                    contactsFragmentNew.clickPopwindow();
                }else {
                    mobileContactsFragment.searchClick();
                }
                break;
            case R.id.contacts_search:
                // The search button is visible only while page 0 is selected, so it forwards to
                // contactsFragmentNew.
                contactsFragmentNew.clickSearch();
                break;
        }
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}
