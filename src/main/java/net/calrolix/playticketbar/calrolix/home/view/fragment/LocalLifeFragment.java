/*
 * Provides a fragment whose layout holds a list inside a pull-to-refresh container, both set by
 * the matching view binder. It returns its layout resource and a null presenter. bindView is
 * empty, so no adapter, listener or data is set up here.
 */
package net.calrolix.playticketbar.calrolix.home.view.fragment;

import android.os.Bundle;

import butterknife.Bind;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullToRefreshLayout;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullableListView;
import net.calrolix.playticketbar.calrolix.base.view.BaseFragment;

public class LocalLifeFragment extends BaseFragment {
    @Bind(R.id.find_loacllife_refresh_view)
    PullToRefreshLayout find_loacllife_refresh_view;
    @Bind(R.id.find_loacllife_list)
    PullableListView find_loacllife_list;

    @Override
    public int getContentId() {
        return R.layout.layout_fragment_loacllife;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
    }

}
