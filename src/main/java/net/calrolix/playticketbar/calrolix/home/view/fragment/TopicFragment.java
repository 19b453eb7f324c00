/*
 * A fragment that inflates layout_fragment_topic and gets a pull-to-refresh layout and a pullable
 * list bound into its two fields. It supplies no presenter, and its bindView is empty, so this
 * class sets no adapter, listener or data on either view.
 */
package net.calrolix.playticketbar.calrolix.home.view.fragment;

import android.os.Bundle;

import butterknife.Bind;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullToRefreshLayout;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullableListView;
import net.calrolix.playticketbar.calrolix.base.view.BaseFragment;

public class TopicFragment extends BaseFragment {
    @Bind(R.id.find_topic_refresh_view)
    PullToRefreshLayout find_topic_refresh_view;
    @Bind(R.id.find_topic_list)
    PullableListView find_topic_list;
    @Override
    public int getContentId() {
        return R.layout.layout_fragment_topic;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindView(Bundle savedInstanceState) {

    }
}
