/*
 * Runs a caller-supplied background job on a shared thread pool and hands its outcome back on the
 * main thread. request queues a task that calls the listener's doInBackground. It then posts
 * either onSuccess with the returned object, or onFailure with REQUEST_ERROR_CODE and the thrown
 * exception, to a Handler bound to the main looper. One instance is shared through getInstance, so
 * every caller uses the same pool.
 */
package net.calrolix.playticketbar.server.network.async;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 在后台线程执行请求，在主线程回调结果
 */
public class AsyncTaskManager {
    public static final int REQUEST_ERROR_CODE = -999;
    private static AsyncTaskManager sInstance;
    /**
     * A cached pool starts threads as needed and reuses idle ones, so concurrent requests do not
     * queue behind each other.
     */
    private final ExecutorService mExecutor = Executors.newCachedThreadPool();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * synchronized keeps two concurrent first callers from creating two instances.
     */
    public static synchronized AsyncTaskManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AsyncTaskManager();
        }
        return sInstance;
    }

    public void request(final int requestCode, final OnDataListener listener) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // This call passes null as the id argument.
                    final Object result = listener.doInBackground(requestCode, null);
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(requestCode, result);
                        }
                    });
                } catch (final Exception e) {
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailure(requestCode, REQUEST_ERROR_CODE, e);
                        }
                    });
                }
            }
        });
    }
}
