package com.velvilor.wallet.home.advert.widget;

import android.os.Handler;
import android.os.Looper;

import com.velvilor.wallet.home.bean.SPAdvertDetail;

/**
 * The advert shown on entering the wallet home; it closes by itself after a few seconds.
 */
public class SPEnterAdvertDialogFragment extends SPAdvertDialogFragment {
    private static final long SHOW_MILLIS = 5000;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mAutoClose = new Runnable() {
        @Override
        public void run() {
            dismissAllowingStateLoss();
        }
    };

    public static SPEnterAdvertDialogFragment newInstance(SPAdvertDetail detail, SPAdvertDialogListener listener) {
        SPEnterAdvertDialogFragment fragment = new SPEnterAdvertDialogFragment();
        fragment.setArguments(args(detail));
        fragment.mListener = listener;
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        mHandler.removeCallbacks(mAutoClose);
        mHandler.postDelayed(mAutoClose, SHOW_MILLIS);
    }

    /** Closes the advert and its timer. */
    public void dismissAndStopTime() {
        mHandler.removeCallbacks(mAutoClose);
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacks(mAutoClose);
        super.onDestroy();
    }
}
