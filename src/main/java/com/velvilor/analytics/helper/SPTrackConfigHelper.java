package com.velvilor.analytics.helper;

import android.text.TextUtils;

import com.velvilor.analytics.api.SPTrackConstant;
import com.velvilor.core.util.SPDeviceUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What is tracked and how it is sent. The range JSON maps an event type to its level
 * ({"ControlClick": 3, ...}); the strategy JSON gives per level the batch size on WIFI and on
 * mobile networks and the delay between rounds in ms ({"1": {"wifi": 50, "mobile": 20,
 * "interval": 30000}, ...}).
 */
public final class SPTrackConfigHelper {
    private static final int DEFAULT_BATCH = 50;
    private static final long DEFAULT_INTERVAL = 30000;
    private static JSONObject sRange = new JSONObject();
    private static JSONObject sStrategy = new JSONObject();

    public static synchronized void setTrackRangeJson(String json) {
        sRange = parse(json);
    }

    public static synchronized void setTrackStrategyJson(String json) {
        sStrategy = parse(json);
    }

    /** The level an event type is stored under: context 1, page events 2, everything else 3. */
    public static synchronized int getEventLevel(String eventType) {
        if (sRange.has(eventType)) {
            return sRange.optInt(eventType, 3);
        }
        if (SPTrackConstant.EVENT_TYPE_PAGE_CONTEXT.equals(eventType)) {
            return 1;
        }
        if (SPTrackConstant.EVENT_TYPE_PAGE_APPEAR.equals(eventType) || SPTrackConstant.EVENT_TYPE_PAGE_DISAPPEAR.equals(eventType)) {
            return 2;
        }
        return 3;
    }

    /**
     * type 0: how many of the dbCount stored events of the level go in the next batch on the
     * current network (0: none now); type 1: the delay before the next round, in ms.
     */
    public static synchronized int getConfigs(int level, int dbCount, int type) {
        JSONObject levelConfig = sStrategy.optJSONObject(String.valueOf(level));
        if (type == 1) {
            return (int) (levelConfig == null ? DEFAULT_INTERVAL : levelConfig.optLong("interval", DEFAULT_INTERVAL));
        }
        String net = SPDeviceUtil.getNetworkStateDesc();
        if ("NONE".equals(net)) {
            return 0;
        }
        int batch = levelConfig == null ? DEFAULT_BATCH
                : levelConfig.optInt("WIFI".equals(net) ? "wifi" : "mobile", DEFAULT_BATCH);
        return Math.min(batch, dbCount);
    }

    private static JSONObject parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return new JSONObject();
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
