/*
 * Base for fragments shown as steps of an SPBaseActivity; the host must be an SPBaseActivity,
 * since getBaseActivity casts to it. onCreateView only records the inflater and container, so a
 * subclass calls super, then setContentView, and returns the view it gets. Dialog, toast and
 * progress calls go to the host, step changes go to the host's switchFragment, and one runtime
 * permission request at a time is tracked together with its callback. Resume and hidden-state
 * changes are reported to the auto-tracking API.
 */
package com.velvilor.wallet.bizbase.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvilor.analytics.api.auto.SPAutoTrackApi;
import com.velvilor.wallet.bindcard.fragment.permissionCallBack;
import com.velvilor.wallet.framework.widget.SPAlertDialog;

/**
 * Base of the wallet's fragments: inflates its layout with setContentView, reaches the hosting
 * SPBaseActivity's dialogs and moves between the activity's steps with onSwitch.
 */
public class SPBaseFragment extends Fragment {
    private LayoutInflater mInflater;
    private ViewGroup mContainer;
    /**
     * The single pending permission request; calling getPermission again before an answer comes
     * replaces the earlier callback and code.
     */
    private permissionCallBack mPermissionCallBack;
    private int mPermissionRequestCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mInflater = inflater;
        mContainer = container;
        // A fragment that returns null here has no view, so subclasses return the view made by
        // setContentView instead.
        return null;
    }

    /** Inflates the fragment's layout; call it from onCreateView after super.onCreateView. */
    public View setContentView(int layoutResId) {
        // Falls back to the activity's inflater when onCreateView has not run yet.
        LayoutInflater inflater = mInflater != null ? mInflater : LayoutInflater.from(getActivity());
        // The container only supplies layout parameters; with attachToRoot false, the fragment
        // manager adds the returned view itself.
        return inflater.inflate(layoutResId, mContainer, false);
    }

    public SPBaseActivity getBaseActivity() {
        // Throws ClassCastException when the host is another kind of Activity, and returns null
        // once the fragment is detached.
        return (SPBaseActivity) getActivity();
    }

    /** Shows the hosting activity's step of the given container id with these arguments. */
    public void onSwitch(int containerId, Bundle args) {
        // Switching to this fragment's own container id shows it again, with args merged into its
        // arguments.
        getBaseActivity().switchFragment(containerId, args);
    }

    public void runOnUiThreadSafely(Runnable task) {
        Activity activity = getActivity();
        // The task is dropped when the fragment is detached (null activity) or the host is
        // finishing.
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(task);
        }
    }

    /** Asks for a runtime permission; the callback hears at once when it is already granted. */
    public void getPermission(String permission, permissionCallBack callBack, int requestCode) {
        // When the permission is already granted, the callback runs at once, synchronously, and
        // nothing is stored or requested.
        if (ContextCompat.checkSelfPermission(getActivity(), permission) == PackageManager.PERMISSION_GRANTED) {
            callBack.success();
            return;
        }
        mPermissionCallBack = callBack;
        mPermissionRequestCode = requestCode;
        // The answer comes back to onRequestPermissionsResult with the same request code.
        requestPermissions(new String[]{permission}, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A result with another code, or one arriving when no callback is pending, goes only to
        // super.
        if (requestCode == mPermissionRequestCode && mPermissionCallBack != null) {
            permissionCallBack callBack = mPermissionCallBack;
            // Cleared before the callback runs, so the callback can start a new request without
            // that request being wiped.
            mPermissionCallBack = null;
            // Only the first result is read, matching the single permission requested; an empty
            // result, as from an interrupted request, counts as failed.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callBack.success();
            } else {
                callBack.failed();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both resume and hidden changes are reported, because a step shown again by
        // switchFragment becomes visible through onHiddenChanged, not onResume.
        SPAutoTrackApi.trackFragmentResume(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SPAutoTrackApi.trackOnHiddenChanged(this, hidden);
    }

    public void toast(String msg) {
        getBaseActivity().toast(msg);
    }

    public void alert(String msg) {
        getBaseActivity().alert(msg);
    }

    public void alert(String title, String msg, String positiveButton, SPAlertDialog.onPositiveListener positiveListener,
                      String negativeButton, SPAlertDialog.onNegativeListener negativeListener) {
        getBaseActivity().alert(title, msg, positiveButton, positiveListener, negativeButton, negativeListener);
    }

    public void alertView(String title, String positiveButton, SPAlertDialog.onPositiveListener positiveListener, View view) {
        getBaseActivity().alertView(title, positiveButton, positiveListener, view);
    }

    public void alertView(String title, String msg, String positiveButton, SPAlertDialog.onPositiveListener positiveListener,
                          String negativeButton, SPAlertDialog.onNegativeListener negativeListener, boolean cancelable, View view) {
        getBaseActivity().alertView(title, msg, positiveButton, positiveListener, negativeButton, negativeListener, cancelable, view);
    }

    public void showProgress() {
        getBaseActivity().showProgress();
    }

    public void showPayProgress() {
        getBaseActivity().showPayProgress();
    }

    public void dismissProgress() {
        // Unlike the other pass-through methods, this checks for a host, so calling it after
        // detach does nothing.
        if (getBaseActivity() != null) {
            getBaseActivity().dismissProgress();
        }
    }
}
