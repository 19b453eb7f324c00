/*
 * Serves a fixed list of fragments to a ViewPager and builds a tab view with a title and an icon
 * for each page. All three lists are read by the same position, and getCount takes its size from
 * the titles. Fragments and icons therefore need at least as many entries as there are titles.
 */
package net.calrolix.playticketbar.calrolix.contact.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.view.BaseFragment;

/**
 * Describe:带图标标签的fragment适配器
 *
 */
public class CmCareVpAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> mFragments;
    private List<String> mTitles;
    private int[] mIcon;
    private Context mContext;

    public CmCareVpAdapter(FragmentManager fm, List<String> titles, List<BaseFragment> fragments, int[] icons, Context context) {
        super(fm);

        this.mFragments = fragments;
        this.mTitles = titles;
        this.mIcon = icons;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mTitles.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }


    //提供自定义View
    public View getTabView(int position) {
        // The tab layout is inflated with no parent, so each call returns a new, unattached view
        // for the caller to place.
        View v = LayoutInflater.from(mContext).inflate(R.layout.cmcare_tab, null);
        TextView tv = (TextView) v.findViewById(R.id.tv_cmcare);
        tv.setText(mTitles.get(position));
        ImageView img = (ImageView) v.findViewById(R.id.iv_cmcare);
        img.setImageResource(mIcon[position]);
        return v;
    }

}
