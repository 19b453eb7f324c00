/*
 * Keeps one process-wide list of activities so they can all be finished at once; callers add and
 * remove entries themselves.
 */
package net.calrolix.playticketbar.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动流程中打开的页面，不同意隐私政策时一起关闭
 */
public class ActivityStackManager {

    private static ActivityStackManager instance;
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStackManager getInstance() {
        if (instance == null) {
            instance = new ActivityStackManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAllActivity() {
        // Iterating over a copy lets the list change during finish, e.g. when an activity removes
        // itself. The clear afterwards drops every reference.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
