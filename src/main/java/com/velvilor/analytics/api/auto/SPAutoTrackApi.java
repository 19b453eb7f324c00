/*
 * Turns UI callbacks into analytics events: each public track method fills a property map with the
 * page, the element's id name and type, and sends it through track. Fragment pages are named
 * "Activity|Fragment" by SPDataCollectHelper and carry the business properties stored under that
 * name. onFragmentViewCreated tags a fragment's view with the fragment's simple class name, so
 * later clicks inside it report that name as their page instead of the activity.
 */
package com.velvilor.analytics.api.auto;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.velvilor.analytics.api.SPTrackConstant;
import com.velvilor.analytics.helper.SPDataCollectHelper;
import com.velvilor.analytics.manager.SPTrackDataApi;
import com.velvilor.analytics.manager.SPTrackInfoManager;

import java.util.HashMap;
import java.util.Map;

/**
 * What screens report on their own: control clicks and fragment pages appearing and disappearing.
 */
public final class SPAutoTrackApi {

    public static void trackViewOnClick(View view) {
        if (view == null) {
            return;
        }
        Map<String, Object> props = new HashMap<>();
        props.put(SPTrackConstant.PROP_PAGE_ID, pageOf(view));
        props.put(SPTrackConstant.PROP_ELEMENT_ID, idName(view));
        props.put(SPTrackConstant.PROP_ELEMENT_TYPE, view.getClass().getSimpleName());
        // Text is read only from views that are not editors, so typed input is not sent; a
        // Button's label is, an EditText's content is not.
        if (view instanceof TextView && !(view instanceof EditText) && !view.onCheckIsTextEditor()) {
            props.put(SPTrackConstant.PROP_ELEMENT_CONTENT, ((TextView) view).getText());
        }
        if (view instanceof CompoundButton) {
            props.put(SPTrackConstant.PROP_ELEMENT_CHECKED, ((CompoundButton) view).isChecked());
        }
        track(SPTrackConstant.EVENT_TYPE_WIDGET_CLICK, props);
    }

    /**
     * Reports the AdapterView itself with the row position; the page comes only from the parent's
     * context, not from fragment tags.
     */
    public static void trackListView(AdapterView<?> parent, View view, int position) {
        Map<String, Object> props = new HashMap<>();
        props.put(SPTrackConstant.PROP_PAGE_ID, pageOf(parent.getContext()));
        props.put(SPTrackConstant.PROP_ELEMENT_ID, idName(parent));
        props.put(SPTrackConstant.PROP_ELEMENT_TYPE, parent.getClass().getSimpleName());
        props.put(SPTrackConstant.PROP_ELEMENT_POSITION, position);
        track(SPTrackConstant.EVENT_TYPE_WIDGET_CLICK, props);
    }

    public static void trackFragmentResume(Fragment fragment) {
        // Resuming a hidden fragment is not an appearance; trackOnHiddenChanged reports it once it
        // is shown.
        if (!fragment.isHidden()) {
            trackPage(fragment, SPTrackConstant.EVENT_TYPE_PAGE_APPEAR);
        }
    }

    public static void trackOnHiddenChanged(Fragment fragment, boolean hidden) {
        trackPage(fragment, hidden ? SPTrackConstant.EVENT_TYPE_PAGE_DISAPPEAR : SPTrackConstant.EVENT_TYPE_PAGE_APPEAR);
    }

    public static void trackFragmentSetUserVisibleHint(Fragment fragment, boolean visible) {
        // Hints that arrive before the fragment is resumed are not reported; trackFragmentResume
        // covers that moment.
        if (fragment.isResumed()) {
            trackPage(fragment, visible ? SPTrackConstant.EVENT_TYPE_PAGE_APPEAR : SPTrackConstant.EVENT_TYPE_PAGE_DISAPPEAR);
        }
    }

    public static void trackFragmentDestroy(Fragment fragment) {
        trackPage(fragment, SPTrackConstant.EVENT_TYPE_PAGE_DISAPPEAR);
    }

    /** Marks the fragment's views with its page, so their clicks are told apart from the activity's. */
    public static void onFragmentViewCreated(Fragment fragment, View view, Bundle savedInstanceState) {
        if (view != null) {
            view.setTag(SPTrackConstant.AUTO_TRACK_TAG_VIEW_FRAGMENT_NAME, fragment.getClass().getSimpleName());
        }
    }

    private static void trackPage(Fragment fragment, String eventType) {
        String screen = SPDataCollectHelper.getFragmentScreenName(fragment);
        Map<String, Object> props = new HashMap<>();
        props.put(SPTrackConstant.PROP_PAGE_ID, screen);
        props.put(SPTrackConstant.PROP_BIZ_EXTRA_PROPS, SPDataCollectHelper.getPageBizProperties(fragment.getActivity(), screen));
        track(eventType, props);
    }

    private static void track(String eventType, Map<String, Object> props) {
        // Events before initialization are dropped, not queued.
        if (SPTrackInfoManager.getInstance().isTrackInitialized()) {
            SPTrackDataApi.sharedInstance(SPTrackInfoManager.getInstance().getApplicationContext()).trackEvent(eventType, props);
        }
    }

    private static String pageOf(View view) {
        // Climbs from the view through its parents, and the first fragment tag found wins, so a
        // click in a nested fragment reports the innermost one. The loop stops when a parent is
        // not a View (null or the window root).
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            Object tag = ((View) v).getTag(SPTrackConstant.AUTO_TRACK_TAG_VIEW_FRAGMENT_NAME);
            if (tag instanceof String) {
                return (String) tag;
            }
        }
        return pageOf(view.getContext());
    }

    private static String pageOf(Context context) {
        // A context that is not an Activity, such as the application context, gives "".
        return context instanceof Activity ? context.getClass().getSimpleName() : "";
    }

    private static String idName(View view) {
        // Views without an id report ""; an id missing from the resources, such as one from
        // View.generateViewId, makes getResourceEntryName throw, and the number itself is sent
        // instead.
        if (view.getId() == View.NO_ID) {
            return "";
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return String.valueOf(view.getId());
        }
    }
}
