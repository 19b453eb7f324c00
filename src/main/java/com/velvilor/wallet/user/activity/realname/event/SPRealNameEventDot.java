/*
 * Records analytics events for the real-name flow, putting the page where the tap happened into
 * the event's page property.
 */
package com.velvilor.wallet.user.activity.realname.event;

import android.content.Context;

import com.velvilor.wallet.framework.analysis_tool.SPAnalyUtils;

import java.util.HashMap;
import java.util.Map;

public final class SPRealNameEventDot {

    /** The not-real-named member tapped the real-name entry. */
    public static void catNoRealNameClick(Context c, String page) {
        Map<String, String> props = new HashMap<>();
        props.put("page", page);
        SPAnalyUtils.addEvent(c, "NoRealNameClick", props, 3);
    }
}
