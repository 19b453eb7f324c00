/*
 * Keeps one static progress dialog: show replaces any visible dialog with a new non-cancelable
 * one, and dismiss closes it and clears the reference.
 */
package net.calrolix.playticketbar.server.widget;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * 加载中对话框：同一时间只显示一个
 */
public class LoadDialog {
    private static ProgressDialog sDialog;

    public static void show(Context context, String message) {
        // Nothing is shown for an Activity that is already finishing.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (sDialog != null && sDialog.isShowing()) {
            sDialog.dismiss();
        }
        sDialog = new ProgressDialog(context);
        sDialog.setMessage(message);
        sDialog.setCancelable(false);
        sDialog.show();
    }

    public static void dismiss(Context context) {
        if (sDialog != null && sDialog.isShowing()) {
            sDialog.dismiss();
        }
        sDialog = null;
    }
}
