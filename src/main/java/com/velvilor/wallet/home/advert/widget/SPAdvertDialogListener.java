package com.velvilor.wallet.home.advert.widget;

/**
 * An advert dialog was shown, or its advert tapped (with the landing page).
 */
public interface SPAdvertDialogListener {
    void onShow();

    void onJump(String url);
}
