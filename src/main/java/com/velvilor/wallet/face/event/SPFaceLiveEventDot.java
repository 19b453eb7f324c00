/*
 * Records two face-check analytics events that differ only by event name, sharing one helper that
 * packs the page, ticket, type and source into a map.
 */
package com.velvilor.wallet.face.event;

import android.content.Context;

import com.velvilor.wallet.framework.analysis_tool.SPAnalyUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Events of the face check offered on a risk answer.
 */
public final class SPFaceLiveEventDot {

    public static void showCatDialogFace(Context c, String page, String ticket, int type, String from) {
        event(c, "FaceDialogShow", page, ticket, type, from);
    }

    public static void catFaceAuth(Context c, String page, String ticket, int type, String from) {
        event(c, "FaceAuthClick", page, ticket, type, from);
    }

    /**
     * HashMap accepts null values, so a null page or ticket is sent as a null entry; type is boxed
     * to an Integer.
     */
    private static void event(Context c, String name, String page, String ticket, int type, String from) {
        Map<String, Object> props = new HashMap<>();
        props.put("page", page);
        props.put("ticket", ticket);
        props.put("type", type);
        props.put("from", from);
        SPAnalyUtils.addEvent(c, name, props, 3);
    }
}
