/*
 * Builds the home screen's tab pages from a list of tab beans. The page count and titles come
 * straight from that list, and each tab's style string chooses which fragment fills the page and
 * what arguments it gets. Web pages also get the current user's id and token from the user
 * manager. getItemPosition reports every page as removed, so after notifyDataSetChanged the pager
 * re-instantiates its pages against the current list.
 */
package net.calrolix.playticketbar.ui.adapter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

import net.calrolix.playticketbar.calrolix.base.manager.UserManager;
import net.calrolix.playticketbar.calrolix.home.bean.HomeTabBean;
import net.calrolix.playticketbar.calrolix.home.view.fragment.FeaturedFragment;
import net.calrolix.playticketbar.calrolix.home.view.fragment.JobFragment;
import net.calrolix.playticketbar.calrolix.home.view.fragment.SecondCarFragment;
import net.calrolix.playticketbar.calrolix.home.view.fragment.VideoFragment;
import net.calrolix.playticketbar.calrolix.home.view.fragment.WebViewFragment;

public class HomePagerAdapter extends FragmentPagerAdapter {

    /**
     * The list is kept by reference. Positions index straight into it, so changes the caller makes
     * show up once the adapter is notified.
     */
    private List<HomeTabBean> mTabData;

    public HomePagerAdapter(FragmentManager fm, List<HomeTabBean> tabData) {
        super(fm);
        mTabData = tabData;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabData.get(position).getTitle();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE for every object makes the pager drop and rebuild all current
        // pages on each data change, even when a tab's position is unchanged.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        // Each comparison puts the literal first, so a null style does not throw. A null or
        // unmatched style falls through to the featured page.
        String style=mTabData.get(position).getStyle();
        if ("video".equals(style)) {
            VideoFragment videoFragment = new VideoFragment();
            Bundle bundle = new Bundle();
            bundle.putString("flag","2");
            videoFragment.setArguments(bundle);
            return videoFragment;

        }else if ("recruit".equals(style)){
            JobFragment jobFragment = new JobFragment();
            Bundle bundle = new Bundle();
            bundle.putString("flag","4");
            jobFragment.setArguments(bundle);
            return jobFragment;
        }else if ("secondhand".equals(style)){
            SecondCarFragment secondCarFragment = new SecondCarFragment();
            Bundle bundle = new Bundle();
            bundle.putString("flag","5");
            secondCarFragment.setArguments(bundle);
            return secondCarFragment;
        }else if ("H5".equals(style)) {
            // With no logged-in user, both values stay blank and the URL still carries the uid and
            // token parameters with nothing after the equals signs.
            String uid = "";
            String token="";
            if (UserManager.getInstance().getUser() != null) {
                uid = UserManager.getInstance().getUserId();
                token=UserManager.getInstance().getUser().getToken();
            }
            WebViewFragment webViewFragment = new WebViewFragment();
            Bundle bundle = new Bundle();
            // The query is appended with a question mark. For example, tab url u with uid 7 and
            // token abc becomes u?uid=7&token=abc.
            bundle.putString("WqbUrl",mTabData.get(position).getUrl() + "?uid=" + uid+"&token="+token);
            webViewFragment.setArguments(bundle);
            return webViewFragment;
        } else {
            FeaturedFragment featuredFragment = new FeaturedFragment();
            Bundle bundle = new Bundle();
            // The default page is configured from the tab's own chosen value and category id, not
            // from a fixed flag like the other pages.
            bundle.putString("flag",mTabData.get(position).getChosen());
            bundle.putString("cateId",mTabData.get(position).getCateId());
            featuredFragment.setArguments(bundle);
            return featuredFragment;
        }
    }

    @Override
    public int getCount() {
        return mTabData.size();
    }

}
