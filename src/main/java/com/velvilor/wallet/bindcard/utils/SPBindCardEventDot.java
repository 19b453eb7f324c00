/*
 * Builds the analytics events of the bind-card flow. Each public step method passes its own fixed
 * event name to event(), which always records the page and the source and may add extra key and
 * value pairs, then hands the map to SPAnalyUtils.addEvent with the level argument 3.
 * getBindCardSource gives the text that callers pass as source.
 */
package com.velvilor.wallet.bindcard.utils;

import android.content.Context;

import com.velvilor.wallet.framework.analysis_tool.SPAnalyUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The bind-card flow's events, each with the page and the binding's source.
 */
public final class SPBindCardEventDot {

    /** Who binds for what: "tokenAppId|scene|version|merchant". */
    public static String getBindCardSource(String tokenAppId, String scene, String version, String merchantId) {
        // Plain string joining, so a null part becomes "null". For example, ("a1", "deposit", "2",
        // "m9") gives "a1|deposit|2|m9".
        return tokenAppId + "|" + scene + "|" + version + "|" + merchantId;
    }

    public static void nextStep1(Context c, String page, String source) {
        event(c, "BindCardNext1", page, source);
    }

    public static void nextStep2(Context c, String page, String source) {
        event(c, "BindCardNext2", page, source);
    }

    public static void checkCardBin(Context c, String page, String source) {
        event(c, "BindCardCheckBin", page, source);
    }

    public static void checkCardBinResult(Context c, String page, String code, String message, String source) {
        event(c, "BindCardCheckBinResult", page, source, "code", code, "message", message);
    }

    public static void preSign(Context c, String page, String source) {
        event(c, "BindCardPreSign", page, source);
    }

    public static void presignResult(Context c, String page, String code, String message, String source) {
        event(c, "BindCardPreSignResult", page, source, "code", code, "message", message);
    }

    public static void bindCardOcr(Context c, String page, String source) {
        event(c, "BindCardOcr", page, source);
    }

    private static void event(Context c, String name, String page, String source, String... more) {
        Map<String, String> props = new HashMap<>();
        props.put("page", page);
        props.put("source", source);
        // The extras are read as key, value, key, value. With an odd count, the last key has no
        // partner and is dropped, because the loop needs both i and i + 1. A null code or message
        // is kept as a null value in the HashMap.
        for (int i = 0; i + 1 < more.length; i += 2) {
            props.put(more[i], more[i + 1]);
        }
        SPAnalyUtils.addEvent(c, name, props, 3);
    }
}
