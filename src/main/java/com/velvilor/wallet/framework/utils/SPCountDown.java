package com.velvilor.wallet.framework.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Counts down from total to 0, one step per interval, on the main thread.
 */
public class SPCountDown {
    private final int mTotal;
    private int mRemain;
    private long mInterval;
    private OnCountDownListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mRemain--;
            if (mListener != null) {
                mListener.onCountDownRun(mTotal, mRemain);
            }
            if (mRemain <= 0) {
                if (mListener != null) {
                    mListener.onCountDownFinished();
                }
            } else {
                mHandler.postDelayed(this, mInterval);
            }
        }
    };

    public SPCountDown(int total) {
        mTotal = total;
        mRemain = total;
    }

    public void setListener(OnCountDownListener listener) {
        mListener = listener;
    }

    public void runTime(long intervalMillis) {
        mInterval = intervalMillis;
        mHandler.removeCallbacks(mTick);
        mHandler.postDelayed(mTick, intervalMillis);
    }

    public void stopTime() {
        mHandler.removeCallbacks(mTick);
    }

    public interface OnCountDownListener {
        void onCountDownFinished();

        void onCountDownRun(int total, int remain);
    }
}
