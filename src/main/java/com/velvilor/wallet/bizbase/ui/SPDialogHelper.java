/*
 * Shows toasts, alert dialogs and one reusable loading dialog for a single activity. The alert
 * overloads all end in SPAlertDialog's full constructor, with cancelable true, no key listener and
 * no custom view as defaults, and every alert is shown through showAlert. The loading dialog is
 * created on first use, and later shows only update its message.
 */
package com.velvilor.wallet.bizbase.ui;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.velvilor.wallet.R;
import com.velvilor.wallet.bizbase.other.SPHostAppInfoHelper;
import com.velvilor.wallet.framework.widget.SPAlertDialog;
import com.velvilor.wallet.framework.widget.SPLoading;

/**
 * Toasts, alerts and the one progress dialog of a wallet screen.
 */
public class SPDialogHelper {
    private final Activity mActivity;
    /**
     * Created on the first showLoading and kept, so repeated shows update one dialog instead of
     * stacking new ones.
     */
    private SPLoading mLoading;

    public SPDialogHelper(Activity activity) {
        mActivity = activity;
    }

    public void toast(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    public void toastLong(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_LONG).show();
    }

    public void alert(String title, String msg, String positiveButton, SPAlertDialog.onPositiveListener positiveListener,
                      String negativeButton, SPAlertDialog.onNegativeListener negativeListener) {
        // The six-argument form makes the alert cancelable by default.
        alert(title, msg, positiveButton, positiveListener, negativeButton, negativeListener, true);
    }

    public void alert(String title, String msg, String positiveButton, SPAlertDialog.onPositiveListener positiveListener,
                      String negativeButton, SPAlertDialog.onNegativeListener negativeListener, boolean cancelable) {
        alert(title, msg, positiveButton, positiveListener, negativeButton, negativeListener, null, cancelable);
    }

    public void alert(String title, String msg, String positiveButton, SPAlertDialog.onPositiveListener positiveListener,
                      String negativeButton, SPAlertDialog.onNegativeListener negativeListener,
                      SPAlertDialog.onKeyListener keyListener, boolean cancelable) {
        // Builds a new dialog on each call; earlier alerts are not tracked, so two calls show two
        // dialogs.
        showAlert(new SPAlertDialog(mActivity, title, msg, positiveButton, positiveListener, negativeButton, negativeListener, keyListener, null), cancelable);
    }

    public void alertView(String title, String msg, String positiveButton, SPAlertDialog.onPositiveListener positiveListener,
                          String negativeButton, SPAlertDialog.onNegativeListener negativeListener, boolean cancelable, View view) {
        // Same as alert, but with a custom view and no key listener.
        showAlert(new SPAlertDialog(mActivity, title, msg, positiveButton, positiveListener, negativeButton, negativeListener, null, view), cancelable);
    }

    public void showProgressDialog(String content) {
        showLoading(content);
    }

    /** Progress with the host's loading text, if it gave one. */
    public void showPayProgressDialog() {
        // When the host text is empty, showLoading falls back to the default loading string.
        showLoading(SPHostAppInfoHelper.getLoadingText());
    }

    public void dismissDialog() {
        // Does nothing when the loading dialog was never created or is not showing.
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

    private void showLoading(String content) {
        // Nothing is created or shown for an activity that is finishing.
        if (mActivity.isFinishing()) {
            return;
        }
        if (mLoading == null) {
            mLoading = new SPLoading(mActivity);
        }
        // A null or "" content shows the default loading string; any other text replaces the
        // message, even on a dialog that is already showing.
        mLoading.setMessage(TextUtils.isEmpty(content) ? mActivity.getString(R.string.wifipay_loading) : content);
        // A dialog that is already showing is left open, with only its text changed.
        if (!mLoading.isShowing()) {
            mLoading.show(true);
        }
    }

    private void showAlert(Dialog dialog, boolean cancelable) {
        if (mActivity.isFinishing()) {
            return;
        }
        dialog.setCancelable(cancelable);
        // A touch outside does not dismiss the dialog, even when cancelable lets the back key do
        // so.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
