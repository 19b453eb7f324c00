/*
 * Base DialogFragment that shows itself with a commit allowed after state is saved, and forwards
 * lifecycle and visibility callbacks to the auto-tracking API after the framework's own handling.
 */
package com.velvilor.wallet.home.advert.widget;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;

import com.velvilor.analytics.api.auto.AutoDataInstrumented;
import com.velvilor.analytics.api.auto.SPAutoTrackApi;

public class SPBaseDialogFragment extends DialogFragment {

    //允许状态保存后提交
    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        // Committing the add with commitAllowingStateLoss avoids IllegalStateException when the
        // dialog is shown after the host saved its state; the add may be lost if that state is
        // later restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    @AutoDataInstrumented
    public void onDestroy() {
        // Calling super first lets tracking see the fragment after the framework has processed the
        // callback; each override below follows the same order.
        super.onDestroy();
        SPAutoTrackApi.trackFragmentDestroy(this);
    }

    @Override
    @AutoDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SPAutoTrackApi.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @AutoDataInstrumented
    public void onResume() {
        super.onResume();
        SPAutoTrackApi.trackFragmentResume(this);
    }

    @Override
    @AutoDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SPAutoTrackApi.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @AutoDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SPAutoTrackApi.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
