/*
 * Keeps one process-wide list of the wallet's live activities, fed by lifecycle callbacks that
 * initialize registers on the host application; until initialize runs, the list stays empty.
 * Activities whose class name starts with "com.velvilor." are added when created and removed when
 * destroyed, so the list stays in creation order. finishAllWalletActivities and
 * getRelevantActivityByTaskId read that list, and a separate per-task map holds entry classes that
 * callers put and remove. Every access, including from the callbacks, locks the single instance.
 */
package com.velvilor.wallet.auth.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.SparseArray;

import com.velvilor.core.other.SPContextProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the wallet's open activities and, per task, the entry screen the wallet was started
 * with.
 */
public final class SPWalletTaskManager {
    /**
     * Created eagerly with the class, so getInstance never returns null.
     */
    private static final SPWalletTaskManager INSTANCE = new SPWalletTaskManager();
    /**
     * Oldest first. An entry stays here after finish() until onActivityDestroyed removes it.
     */
    private final List<Activity> mActivities = new ArrayList<>();
    /**
     * Keyed by task id; putting again for the same task replaces the earlier class.
     */
    private final SparseArray<Class> mEntryCls = new SparseArray<>();
    /**
     * Ensures the callbacks are registered once; a second registration would add each wallet
     * activity twice.
     */
    private boolean mInitialized;

    public static SPWalletTaskManager getInstance() {
        return INSTANCE;
    }

    /** Starts watching the host's activities; the wallet's are those of the com.velvilor packages. */
    public synchronized void initialize() {
        if (mInitialized) {
            return;
        }
        mInitialized = true;
        SPContextProvider.getInstance().getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // The host's own activities never enter the list. onActivityDestroyed removes
                // without this filter, but removing an activity that is not in the list changes
                // nothing.
                if (activity.getClass().getName().startsWith("com.velvilor.")) {
                    synchronized (SPWalletTaskManager.this) {
                        mActivities.add(activity);
                    }
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (SPWalletTaskManager.this) {
                    mActivities.remove(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public synchronized void finishAllWalletActivities() {
        // Loops over a copy, so the loop is not broken if the list changes while it runs.
        for (Activity a : new ArrayList<>(mActivities)) {
            a.finish();
        }
    }

    /** The newest wallet activity of the task, or null. */
    public synchronized Activity getRelevantActivityByTaskId(int taskId) {
        // Walks from newest to oldest. With the list [A in task 5, B in task 7, C in task 5] and
        // taskId 5, this returns C.
        for (int i = mActivities.size() - 1; i >= 0; i--) {
            if (mActivities.get(i).getTaskId() == taskId) {
                return mActivities.get(i);
            }
        }
        return null;
    }

    public synchronized void putTaskEntryCls(int taskId, Class cls) {
        mEntryCls.put(taskId, cls);
    }

    /**
     * Does nothing for a task that has no entry.
     */
    public synchronized void removeEntryClsByTask(int taskId) {
        mEntryCls.remove(taskId);
    }
}
