/*
 * Per-activity helper built around one Activity. Its toasts, alerts and progress dialogs go
 * through a single SPDialogHelper, and it releases view resources on destroy. onDestroy resets a
 * framework text cache by reflection, then walks the content view tree and detaches drawables so
 * they stop referring to the activity. Two static helpers start an activity with clear-top flags
 * and finish an activity that receives that flag.
 */
package com.velvilor.wallet.bizbase.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvilor.wallet.framework.widget.SPAlertDialog;

import java.lang.reflect.Array;
import java.lang.reflect.Field;

public class SPActivityHelper {
    private Activity mActivity;
    /**
     * Created in the constructor; the toast, alert and progress methods below only forward to it.
     */
    private SPDialogHelper mDialogHelper;

    public SPActivityHelper(Activity context) {
        mActivity = context;
        mDialogHelper = new SPDialogHelper(context);
    }

    /**
     * The value passed as resultCode is used as the request code of startActivityForResult.
     */
    public static void startActivityClearTop(@NonNull Activity from, @NonNull Class cls, Bundle bundle, int resultCode) {
        Intent intent = new Intent(from, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }

        // If cls already runs in the task, the activities above it are finished and the existing
        // instance gets the intent in onNewIntent instead of a new one being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        from.startActivityForResult(intent, resultCode);
    }

    public static void checkClearTop(@NonNull Activity activity, @NonNull Intent intent) {
        // Finishes the activity for any intent carrying FLAG_ACTIVITY_CLEAR_TOP, such as one
        // started by startActivityClearTop.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            activity.finish();
        }
    }

    public void onDestroy() {
        try {
            // reset the TextLine cache so it does not keep references to this activity
            Class mClass = Class.forName("android.text.TextLine");
            Field field = mClass.getDeclaredField("sCached");
            field.setAccessible(true);
            // Replaces the static cache with a new array of three nulls.
            field.set(null, Array.newInstance(mClass, 3));
        } catch (Throwable throwable) {
            // A failed reflection step is only printed, so view recycling below still runs.
            throwable.printStackTrace();
        }

        finalizeRecycle();
    }

    public void finish() {
        mDialogHelper.dismissDialog();
    }

    /**
     * Starts at the first child of the content frame, which is the root of the layout set through
     * setContentView.
     */
    private void finalizeRecycle() {
        ViewGroup viewGroup = (ViewGroup) mActivity.findViewById(android.R.id.content);
        View content = viewGroup.getChildAt(0);
        recycleView(content);
    }

    /**
     * Depth-first: children are cleared before their parent, and a null child simply ends that
     * branch.
     */
    private void recycleView(View view) {
        if (view == null) {
            return;
        }

        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int itemCount = group.getChildCount();
            for (int i = 0; i < itemCount; i++) {
                View nextview = group.getChildAt(i);
                recycleView(nextview);
            }
        }

        Drawable viewBackground = view.getBackground();
        if (viewBackground != null) {
            // Clearing the callback drops the drawable's link back to this view, so a drawable
            // shared elsewhere does not keep the view alive.
            viewBackground.setCallback(null);
        }
        view.setBackgroundDrawable(null);

        view.destroyDrawingCache();

        if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            Drawable imageBackGround = imageView.getDrawable();
            if (imageBackGround != null) {
                imageBackGround.setCallback(null);
            }

            imageView.setImageDrawable(null);
        } else if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setCompoundDrawables(null, null, null, null);
        }
    }

    protected void onNewIntent(Intent intent) {

    }

    public void toast(String msg) {
        mDialogHelper.toast(msg);
    }

    public void toastLong(String msg) {
        mDialogHelper.toastLong(msg);
    }

    public void alert(String title, String msg, String positiveButton, SPAlertDialog.onPositiveListener positiveListener, String negativeButton, SPAlertDialog.onNegativeListener negativeListener) {
        mDialogHelper.alert(title, msg, positiveButton, positiveListener, negativeButton, negativeListener);
    }

    public void alert(String title, String msg, String positiveButton, SPAlertDialog.onPositiveListener positiveListener, String negativeButton, SPAlertDialog.onNegativeListener negativeListener, boolean cancelable) {
        mDialogHelper.alert(title, msg, positiveButton, positiveListener, negativeButton, negativeListener, cancelable);
    }

    public void alert(String title, String msg, String positiveButton, SPAlertDialog.onPositiveListener positiveListener, String negativeButton, SPAlertDialog.onNegativeListener negativeListener, SPAlertDialog.onKeyListener keyListener, boolean cancelable) {
        mDialogHelper.alert(title, msg, positiveButton, positiveListener, negativeButton, negativeListener, keyListener, cancelable);
    }

    /**
     * Single-button form with no title and no negative button.
     */
    public void alert(String msg, String positiveButton, SPAlertDialog.onPositiveListener positiveListener) {
        alert(null, msg, positiveButton, positiveListener, null, null);
    }

    public void dismissProgress() {
        mDialogHelper.dismissDialog();
    }

    public void showProgress(String content) {
        mDialogHelper.showProgressDialog(content);
    }

    public void alertView(String title, String positiveButton, SPAlertDialog.onPositiveListener positiveListener, View view) {
        // Non-cancelable dialog with a custom view and no message or negative button.
        alertView(title, null, positiveButton, positiveListener, null, null, false, view);
    }

    public void alertView(String title, String msg, String positiveButton, SPAlertDialog.onPositiveListener positiveListener, String negativeButton, SPAlertDialog.onNegativeListener negativeListener, boolean cancelable, View view) {
        mDialogHelper.alertView(title, msg, positiveButton, positiveListener, negativeButton, negativeListener, cancelable, view);
    }


    public void onSaveInstanceState(Bundle outState) {

    }

    public void onStart() {
    }

    public void showPayProgress() {
        if (mDialogHelper != null) {
            mDialogHelper.showPayProgressDialog();
        }
    }


}
