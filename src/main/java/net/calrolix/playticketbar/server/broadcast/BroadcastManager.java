/*
 * Keeps at most one in-process receiver per action. getInstance lazily creates the single
 * instance, addAction registers through LocalBroadcastManager after dropping any earlier receiver
 * for that action, and destroy unregisters it.
 */
package net.calrolix.playticketbar.server.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 应用内广播：按 action 注册一个接收者，destroy 时注销
 */
public class BroadcastManager {
    private static BroadcastManager sInstance;
    private final Context mContext;
    private final Map<String, BroadcastReceiver> mReceivers = new HashMap<>();

    private BroadcastManager(Context context) {
        // Holding the application context keeps this long-lived singleton from holding on to an
        // Activity.
        mContext = context.getApplicationContext();
    }

    public static synchronized BroadcastManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new BroadcastManager(context);
        }
        return sInstance;
    }

    public void addAction(String action, BroadcastReceiver receiver) {
        // Adding a second receiver for an action replaces the first instead of leaving both
        // listening.
        destroy(action);
        mReceivers.put(action, receiver);
        LocalBroadcastManager.getInstance(mContext).registerReceiver(receiver, new IntentFilter(action));
    }

    public void destroy(String action) {
        BroadcastReceiver receiver = mReceivers.remove(action);
        // An action that was never added, or is already destroyed, finds nothing and is ignored.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(receiver);
        }
    }
}
