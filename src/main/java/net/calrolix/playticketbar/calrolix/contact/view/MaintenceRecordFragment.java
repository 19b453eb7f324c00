/*
 * Fragment that supplies the fra_mainrecord layout to BaseFragment and has its pull list bound by
 * id. It uses no presenter, so getPresenter returns null, and bindView works only with the
 * saved-state bundle it is given.
 */
package net.calrolix.playticketbar.calrolix.contact.view;

import android.os.Bundle;

import butterknife.Bind;

import net.calrolix.playticketbar.R;
import net.calrolix.playticketbar.calrolix.base.presenter.BasePresenter;
import net.calrolix.playticketbar.calrolix.base.refresh_load.PullableListView;
import net.calrolix.playticketbar.calrolix.base.view.BaseFragment;

public class MaintenceRecordFragment extends BaseFragment {

    @Bind(R.id.callerListView)
    PullableListView callerListView;

    @Override
    public void bindView(Bundle savedInstanceState) {
        savedInstanceState.getInt("flag");
    }



    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public int getContentId() {
        // BaseFragment inflates this layout, and callerListView is then bound from it by id.
        return R.layout.fra_mainrecord;
    }




}
