/*
 * Wraps a subclass's screen in one base layout: a title bar whose back and right buttons call
 * overridable handlers, above a content frame that the layout-id setContentView inflates into.
 * Dialogs, toasts and progress go to an SPActivityHelper made in onCreate and released in finish
 * and onDestroy. Multi-step screens register a fragment class per container id, and switchFragment
 * keeps one registered step visible, creating each fragment once and finding it again by a tag
 * built from its container id. jumpAction sends a URL string to the browser, to a mapped native
 * screen or to an intent action of this app.
 */
package com.velvilor.wallet.bizbase.ui;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvilor.core.appertizers.SPLog;
import com.velvilor.wallet.R;
import com.velvilor.wallet.bizbase.hybrid.util.SPRouteNativeMap;
import com.velvilor.wallet.bizbase.hybrid.util.SPWebUtil;
import com.velvilor.wallet.framework.widget.SPAlertDialog;

/**
 * Base of the wallet's screens: a title bar (back, title, right button) above the content,
 * dialogs through SPActivityHelper, and fragment steps by container id.
 */
public class SPBaseActivity extends Activity {
    /**
     * Made in onCreate, so the dialog, toast and progress methods work only after super.onCreate
     * has run.
     */
    private SPActivityHelper mHelper;
    /**
     * Outer layout of the title area; setStatusBar(true, color) paints it with the status bar
     * colour.
     */
    private LinearLayout mRoot;
    private View mTitleBar;
    private TextView mTitleLeft;
    private TextView mTitleContent;
    private LinearLayout mTitleRight;
    private ImageView mTitleRightImage;
    private TextView mTitleRightText;
    private View mTitleDivider;
    /**
     * Holds the subclass's layout and any step containers that switchFragment adds when the layout
     * has none.
     */
    private FrameLayout mContent;
    /** Fragment classes of the steps, by their container id. */
    private final SparseArray<Class<? extends Fragment>> mSteps = new SparseArray<>();
    /**
     * Stays 0 until the first switchFragment; switchFragment reads 0 as no step to hide.
     */
    private int mCurrentStep;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate and before any content is set, because Android accepts
        // window features only before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        mHelper = new SPActivityHelper(this);
        // Uses the super method because this class's own setContentView inflates into mContent,
        // which is still null at this point.
        super.setContentView(R.layout.wifipay_framework_activity_base);
        mRoot = (LinearLayout) findViewById(R.id.title_layout);
        mTitleBar = findViewById(R.id.layout_base_title);
        mTitleLeft = (TextView) findViewById(R.id.wifipay_title_left);
        mTitleContent = (TextView) findViewById(R.id.wifipay_title_content);
        mTitleRight = (LinearLayout) findViewById(R.id.wifipay_title_right);
        mTitleRightImage = (ImageView) findViewById(R.id.wifipay_title_right_image);
        mTitleRightText = (TextView) findViewById(R.id.wifipay_title_right_text);
        mTitleDivider = findViewById(R.id.wifipay_title_divider);
        mContent = (FrameLayout) findViewById(R.id.wifipay_base_content);
        // The click listeners ignore the boolean that the title handlers return; subclasses change
        // the behaviour by overriding the handlers.
        mTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTitleLeftClick();
            }
        });
        mTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTitleRightClick();
            }
        });
    }

    /** A layout with its own title row (a view tagged "own_title") hides the base title bar. */
    @Override
    public void setContentView(int layoutResID) {
        // Clears earlier content, so a second call replaces the layout rather than stacking it;
        // this also removes step containers that switchFragment added.
        mContent.removeAllViews();
        LayoutInflater.from(this).inflate(layoutResID, mContent, true);
        // The tag is searched only inside the layout just inflated; a match hides both the title
        // bar and its divider.
        if (mContent.findViewWithTag("own_title") != null) {
            setTitleBarVisibility(View.GONE);
        }
    }

    /**
     * Unlike the layout-id version, this does not look for the "own_title" tag, so the title bar
     * keeps its current visibility.
     */
    @Override
    public void setContentView(View view) {
        mContent.removeAllViews();
        mContent.addView(view);
    }

    /** The back button of the title bar: finishes the screen unless a subclass handles it. */
    public boolean onTitleLeftClick() {
        // Goes through any subclass override of onBackPressed; SPMoneySuccessActivity, for
        // example, sets its result code there.
        onBackPressed();
        return true;
    }

    /** The right button of the title bar; subclasses that show one handle it. */
    public boolean onTitleRightClick() {
        return false;
    }

    public void setTitleBarVisibility(int visibility) {
        // The divider follows the bar's visibility; setDriverVisibility changes the divider alone.
        mTitleBar.setVisibility(visibility);
        mTitleDivider.setVisibility(visibility);
    }

    public void setTitleContent(String title) {
        mTitleContent.setText(title);
    }

    public void setTitleContentColor(int color) {
        mTitleContent.setTextColor(color);
        // Also colours the back text so it matches the title.
        mTitleLeft.setTextColor(color);
    }

    public void setContentSize(int sp) {
        // The number is read in sp, the default unit of TextView.setTextSize.
        mTitleContent.setTextSize(sp);
    }

    public void setTitleBackgroundColor(int color) {
        mTitleBar.setBackgroundColor(color);
    }

    public void setTitleLeftText(String text) {
        mTitleLeft.setText(text);
    }

    public void setTitleLeftResource(int resId) {
        setTitleLeftResource(getResources().getDrawable(resId));
    }

    public void setTitleLeftResource(Drawable drawable) {
        // setCompoundDrawables draws with the drawable's own bounds, so these are first set to its
        // intrinsic size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mTitleLeft.setCompoundDrawables(drawable, null, null, null);
    }

    public void setTitleRightResource(int resId) {
        setTitleRightResource(getResources().getDrawable(resId));
    }

    public void setTitleRightResource(Drawable drawable) {
        // Image and text in the right part exclude each other: this shows the image and hides the
        // text, setRightBackText does the reverse, and both make the right part visible.
        mTitleRightImage.setImageDrawable(drawable);
        mTitleRightImage.setVisibility(View.VISIBLE);
        mTitleRightText.setVisibility(View.GONE);
        mTitleRight.setVisibility(View.VISIBLE);
    }

    public void setRightBackText(String text) {
        mTitleRightText.setText(text);
        mTitleRightText.setVisibility(View.VISIBLE);
        mTitleRightImage.setVisibility(View.GONE);
        mTitleRight.setVisibility(View.VISIBLE);
    }

    public void setTitleRightVisibility(int visibility) {
        mTitleRight.setVisibility(visibility);
    }

    /** The right part of the title bar, for extra views. */
    public ViewGroup getmTitleRight() {
        return mTitleRight;
    }

    public void setDriverVisibility(int visibility) {
        mTitleDivider.setVisibility(visibility);
    }

    /** Colours the status bar (Android 5 and later) and, when asked, the title area with it. */
    public void setStatusBar(boolean withTitle, int color) {
        // Window.setStatusBarColor exists from API 21; on older versions only the title area is
        // coloured, and only when withTitle is true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(color);
        }
        if (withTitle) {
            mRoot.setBackgroundColor(color);
        }
    }

    /**
     * Adds a fragment as the step shown in the container of the given id (the container is
     * created in the content area when the layout has none).
     */
    public void addFragment(int containerId, Class<? extends Fragment> cls, Bundle args) {
        // Replaces any class put earlier for the same id; switchFragment still reuses a fragment
        // already created under that id's tag.
        mSteps.put(containerId, cls);
        switchFragment(containerId, args);
    }

    /** Registers the fragment class of a step without showing it. */
    protected void registerFragment(int containerId, Class<? extends Fragment> cls) {
        mSteps.put(containerId, cls);
    }

    /**
     * Shows the step of the container id and hides the current one; a step shown before keeps
     * its fragment and gets the new arguments added to its own.
     */
    public void switchFragment(int containerId, Bundle args) {
        // An unregistered id is logged and ignored, and the current step stays shown.
        Class<? extends Fragment> cls = mSteps.get(containerId);
        if (cls == null) {
            SPLog.w("UI", "no step for container " + containerId);
            return;
        }
        // Lets a step work without a container in the layout: on first use, a full-size frame with
        // that id is added to the content area.
        if (findViewById(containerId) == null) {
            FrameLayout container = new FrameLayout(this);
            container.setId(containerId);
            mContent.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        // Steps are tagged with the decimal text of their container id, so the fragment of
        // container 12 is found under the tag "12".
        Fragment current = mCurrentStep == 0 ? null : getFragmentManager().findFragmentByTag(String.valueOf(mCurrentStep));
        // Switching to the step already shown hides neither the step nor its container.
        if (current != null && mCurrentStep != containerId) {
            ft.hide(current);
            // Hides the old step's container too, so that the new step's container is the one left
            // visible.
            findViewById(mCurrentStep).setVisibility(View.GONE);
        }
        Fragment target = getFragmentManager().findFragmentByTag(String.valueOf(containerId));
        // A step is instantiated once, through its no-argument constructor; if that constructor is
        // missing or not public, newInstance fails and an IllegalStateException is thrown.
        if (target == null) {
            try {
                target = cls.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("cannot create " + cls, e);
            }
            // A null bundle becomes an empty one, so a later switch to this step has a bundle to
            // merge new arguments into.
            target.setArguments(args == null ? new Bundle() : args);
            ft.add(containerId, target, String.valueOf(containerId));
        } else {
            // New arguments are merged with putAll, so equal keys are overwritten and the rest
            // kept; for example {a=1} followed by {a=2, b=3} leaves {a=2, b=3}.
            if (args != null && target.getArguments() != null) {
                target.getArguments().putAll(args);
            }
            ft.show(target);
        }
        // Makes the container visible again in case an earlier switch hid it.
        findViewById(containerId).setVisibility(View.VISIBLE);
        mCurrentStep = containerId;
        // Allowing state loss keeps a switch after onSaveInstanceState from throwing; executing
        // pending transactions right away means the fragment is added or shown before this method
        // returns.
        ft.commitAllowingStateLoss();
        getFragmentManager().executePendingTransactions();
    }

    /** The container id of the step shown now (0 for none). */
    protected int getCurrentStep() {
        return mCurrentStep;
    }

    /**
     * Opens what a home or settings entry points at: a web page, a wallet route (sdppay://) or an
     * action of this app.
     */
    public void jumpAction(String url, String appVersion) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Web addresses open in the browser through SPWebUtil and get no app version extra.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            SPWebUtil.startBrowser(this, url);
            return;
        }
        Intent intent;
        if (url.startsWith("sdppay://")) {
            // A wallet route with no mapped native class is dropped without a message.
            Class cls = SPRouteNativeMap.getNativeClass(url);
            if (cls == null) {
                return;
            }
            intent = new Intent(this, cls);
        } else {
            // Any other string is treated as an intent action: one action prefix is swapped for
            // another, and setPackage limits resolution to this app's own package.
            intent = new Intent(url.replace("com.wifipay.action", "com.openpay.action"));
            intent.setPackage(getPackageName());
        }
        // Both routed intents and action intents carry the caller's app version under
        // "APP_VERSION_KEY".
        intent.putExtra("APP_VERSION_KEY", appVersion);
        try {
            startActivity(intent);
        } catch (Exception e) {
            // A failure to start, such as no activity matching the action, is logged and the user
            // stays on this screen.
            SPLog.w("Exception", e);
        }
    }

    public void toast(String msg) {
        mHelper.toast(msg);
    }

    public void alert(String msg) {
        // A one-button alert with no title and no listener, labelled with the app's button string.
        mHelper.alert(null, msg, getString(R.string.wifipay_alert_btn_i_know), null, null, null);
    }

    public void alert(String msg, String positiveButton, SPAlertDialog.onPositiveListener positiveListener) {
        mHelper.alert(msg, positiveButton, positiveListener);
    }

    public void alert(String title, String msg, String positiveButton, SPAlertDialog.onPositiveListener positiveListener,
                      String negativeButton, SPAlertDialog.onNegativeListener negativeListener) {
        mHelper.alert(title, msg, positiveButton, positiveListener, negativeButton, negativeListener);
    }

    public void alert(String title, String msg, String positiveButton, SPAlertDialog.onPositiveListener positiveListener,
                      String negativeButton, SPAlertDialog.onNegativeListener negativeListener, boolean cancelable) {
        mHelper.alert(title, msg, positiveButton, positiveListener, negativeButton, negativeListener, cancelable);
    }

    public void alertView(String title, String positiveButton, SPAlertDialog.onPositiveListener positiveListener, View view) {
        mHelper.alertView(title, positiveButton, positiveListener, view);
    }

    public void alertView(String title, String msg, String positiveButton, SPAlertDialog.onPositiveListener positiveListener,
                          String negativeButton, SPAlertDialog.onNegativeListener negativeListener, boolean cancelable, View view) {
        mHelper.alertView(title, msg, positiveButton, positiveListener, negativeButton, negativeListener, cancelable, view);
    }

    public void showProgress() {
        mHelper.showProgress(null);
    }

    public void showPayProgress() {
        mHelper.showPayProgress();
    }

    public void dismissProgress() {
        mHelper.dismissProgress();
    }

    /**
     * Same as showProgress, just as hideLoading is the same as dismissProgress.
     */
    public void showLoading() {
        showProgress();
    }

    public void hideLoading() {
        dismissProgress();
    }

    @Override
    public void finish() {
        // The helper is released both here and in onDestroy, which covers screens that call finish
        // and screens destroyed without it.
        mHelper.finish();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // The helper's finish runs before the activity's own teardown, and its onDestroy after it.
        mHelper.finish();
        super.onDestroy();
        mHelper.onDestroy();
    }
}
