/*
 * Stores, for each activity and screen name, a key-to-value map that page events send as business
 * properties. Activities are weak keys, so their entries go once the activity is collected, and
 * reads return a copy that callers may change freely. Screen names for fragments are built here as
 * "Activity|Fragment".
 */
package com.velvilor.analytics.helper;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Business properties that screens attach to their page, sent with the page's events.
 */
public final class SPDataCollectHelper {
    /**
     * WeakHashMap is not thread-safe, so both methods that touch it are synchronized.
     */
    private static final Map<Activity, Map<String, Map<String, String>>> PAGE_PROPS = new WeakHashMap<>();

    public static synchronized void addPageBizProperty(Activity activity, String screenName, String key, String value) {
        if (activity == null) {
            return;
        }
        Map<String, Map<String, String>> screens = PAGE_PROPS.get(activity);
        if (screens == null) {
            screens = new HashMap<>();
            PAGE_PROPS.put(activity, screens);
        }
        Map<String, String> props = screens.get(screenName);
        if (props == null) {
            props = new HashMap<>();
            screens.put(screenName, props);
        }
        // A second value for the same key replaces the first.
        props.put(key, value);
    }

    /** The properties added for the screen of the activity (empty when none). */
    public static synchronized Map<String, String> getPageBizProperties(Activity activity, String screenName) {
        Map<String, Map<String, String>> screens = activity == null ? null : PAGE_PROPS.get(activity);
        Map<String, String> props = screens == null ? null : screens.get(screenName);
        return props == null ? new HashMap<String, String>() : new HashMap<>(props);
    }

    /** "Activity|Fragment" names the page of a fragment. */
    public static String getFragmentScreenName(android.app.Fragment fragment) {
        return screenName(fragment.getActivity(), fragment.getClass());
    }

    public static String getFragmentScreenName(android.support.v4.app.Fragment fragment) {
        return screenName(fragment.getActivity(), fragment.getClass());
    }

    private static String screenName(Activity activity, Class<?> fragmentClass) {
        // Without an activity, as for a detached fragment, the name is only the fragment class:
        // "HomeFragment" instead of "MainActivity|HomeFragment".
        return (activity == null ? "" : activity.getClass().getSimpleName() + "|") + fragmentClass.getSimpleName();
    }
}
