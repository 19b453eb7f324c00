package com.velvilor.wallet.framework.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import com.velvilor.wallet.framework.widget.virtualkeyboard.SPVirtualKeyboardView;

/**
 * Keeps an input above the in-app keyboard: a bottom spacer of the keyboard's height and a scroll
 * by that much while the keyboard shows.
 */
public class SPTransferScrollUtil {
    private static final float KEYBOARD_HEIGHT_DP = 216f;
    private final Activity mActivity;
    private int mSpaceHeight;

    public SPTransferScrollUtil(Activity activity) {
        mActivity = activity;
    }

    /** The space the in-app keyboard takes. */
    public void setSpaceHeight() {
        mSpaceHeight = (int) (KEYBOARD_HEIGHT_DP * mActivity.getResources().getDisplayMetrics().density);
    }

    public void setSpaceHeight(int height) {
        mSpaceHeight = height;
    }

    public int getSpaceHeight() {
        return mSpaceHeight;
    }

    public void setBottomSpace(View space, int height) {
        ViewGroup.LayoutParams lp = space.getLayoutParams();
        lp.height = Math.max(height, 0);
        space.setLayoutParams(lp);
    }

    public void scrollToPosition(final ScrollView scrollView, final int height) {
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo(0, Math.abs(height));
            }
        });
    }

    public void listenerVirtualKeyboardVisible(SPVirtualKeyboardView keyboard, ScrollView scrollView, int height) {
        listenerVirtualKeyboardVisible(keyboard, scrollView, height, null);
    }

    /** Scrolls back and empties the spacer when the keyboard hides. */
    public void listenerVirtualKeyboardVisible(final SPVirtualKeyboardView keyboard, final ScrollView scrollView,
                                               final int height, final View bottomSpace) {
        keyboard.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private int mLastVisibility = keyboard.getVisibility();

            @Override
            public void onGlobalLayout() {
                int visibility = keyboard.getVisibility();
                if (visibility == mLastVisibility) {
                    return;
                }
                mLastVisibility = visibility;
                if (visibility == View.VISIBLE) {
                    if (bottomSpace != null) {
                        setBottomSpace(bottomSpace, height);
                    }
                    scrollToPosition(scrollView, height);
                } else {
                    if (bottomSpace != null) {
                        setBottomSpace(bottomSpace, 0);
                    }
                    scrollToPosition(scrollView, 0);
                }
            }
        });
    }
}
