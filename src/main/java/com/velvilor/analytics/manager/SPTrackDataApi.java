/*
 * Singleton event recorder on the application context. trackEvent takes the level from
 * SPTrackConfigHelper unless one is given, turns each property value into a string, adds the event
 * type and time, then wraps them with a message type and the common info. The resulting JSON goes
 * to SPTrackMessages.getInstance for that level, while addTrackEvent only asks SPTrackMessages to
 * send the level's stored events.
 */
package com.velvilor.analytics.manager;

import android.content.Context;
import android.os.Build;

import com.velvilor.analytics.api.SPTrackApi;
import com.velvilor.analytics.api.SPTrackConstant;
import com.velvilor.analytics.api.SPTrackOption;
import com.velvilor.analytics.helper.SPTrackConfigHelper;
import com.velvilor.core.util.SPDeviceUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Builds event messages (common device and user information plus the event's properties) and
 * hands them to SPTrackMessages for storage and upload. Nothing is recorded before
 * SPTrackApi.initTrack.
 */
public final class SPTrackDataApi {
    private static SPTrackDataApi sInstance;
    private final Context mContext;

    private SPTrackDataApi(Context context) {
        // Keeping the application context stops the shared instance from holding the first
        // caller's activity.
        mContext = context.getApplicationContext();
    }

    public static synchronized SPTrackDataApi sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new SPTrackDataApi(context);
        }
        return sInstance;
    }

    /** Starts sending what is stored for the level. */
    public void addTrackEvent(int level) {
        SPTrackMessages.getInstance(mContext).enqueueEventMessage(level);
    }

    /** Records one event of the type with its properties, at the level the range config gives. */
    public void trackEvent(String eventType, Map<String, ?> properties) {
        trackEvent(eventType, properties, SPTrackConfigHelper.getEventLevel(eventType));
    }

    /** Records one event of the type with its properties at the given level (1 to 4). */
    public void trackEvent(String eventType, Map<String, ?> properties, int level) {
        // Checked here as well as in SPAutoTrackApi.track, so direct callers are also dropped
        // before initialization.
        if (!SPTrackInfoManager.getInstance().isTrackInitialized()) {
            return;
        }
        try {
            JSONObject props = new JSONObject();
            if (properties != null) {
                for (Map.Entry<String, ?> e : properties.entrySet()) {
                    // Values are sent as strings (position 3 becomes "3", true becomes "true") and
                    // null becomes JSON null. A property under the event type or time key is
                    // overwritten by the next two puts.
                    props.put(e.getKey(), e.getValue() == null ? JSONObject.NULL : String.valueOf(e.getValue()));
                }
            }
            props.put(SPTrackConstant.PROP_EVENT_TYPE, eventType);
            props.put(SPTrackConstant.PROP_TRACK_TIME, System.currentTimeMillis());
            JSONObject message = new JSONObject();
            // Only page context events are sent as context logs; every other type is an event log.
            message.put(SPTrackConstant.PROP_MESSAGE_TYPE, SPTrackConstant.EVENT_TYPE_PAGE_CONTEXT.equals(eventType)
                    ? SPTrackConstant.MESSAGE_TYPE_CONTEXT_LOG : SPTrackConstant.MESSAGE_TYPE_EVENT_LOG);
            message.put(SPTrackConstant.PROP_COMMON_INFO, commonInfo());
            message.put(SPTrackConstant.PROP_PROPERTIES, props);
            SPTrackMessages.getInstance(mContext).enqueueEventMessage(level, message);
        } catch (JSONException e) {
            // A JSONException is rethrown unchecked, so it reaches the caller of trackEvent
            // instead of being swallowed.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Rebuilt for each event, so the network type and provider values are those at the time of the
     * event.
     */
    private JSONObject commonInfo() throws JSONException {
        SPTrackInfoManager info = SPTrackInfoManager.getInstance();
        SPTrackOption option = info.getTrackOption();
        SPTrackApi.SPTrackInfoProvider p = info.getTrackInfoProvider();
        JSONObject c = new JSONObject();
        c.put(SPTrackConstant.PROP_APP_ID, option.appId);
        c.put(SPTrackConstant.PROP_APPLET_ID, option.appletId);
        c.put(SPTrackConstant.PROP_SDK_VERSION, option.sdkVersion);
        c.put(SPTrackConstant.PROP_SESSION_ID, info.getGlobalSessionId());
        c.put(SPTrackConstant.PROP_PLATFORM, "Android");
        c.put(SPTrackConstant.PROP_OS_VERSION, Build.VERSION.RELEASE);
        c.put(SPTrackConstant.PROP_DEVICE_MODEL, Build.MODEL);
        c.put(SPTrackConstant.PROP_DEVICE_BRAND, Build.BRAND);
        c.put(SPTrackConstant.PROP_NET_TYPE, SPDeviceUtil.getNetworkStateDesc());
        // Without an info provider, the user, device identifier, channel and location keys are
        // left out of the message.
        if (p != null) {
            c.put(SPTrackConstant.PROP_UHID, p.getUhid());
            c.put(SPTrackConstant.PROP_MEMBER_ID, p.getMemberId());
            c.put(SPTrackConstant.PROP_DHID, p.getDhid());
            c.put(SPTrackConstant.PROP_ONE_ID, p.getOneId());
            c.put(SPTrackConstant.PROP_ANDROID_ID, p.getAndroidId());
            c.put(SPTrackConstant.PROP_IMEI, p.getIMEI());
            c.put(SPTrackConstant.PROP_IMSI, p.getIMSI());
            c.put(SPTrackConstant.PROP_MAC, p.getMacAddress());
            c.put(SPTrackConstant.PROP_APP_CHANNEL, p.getChannel());
            c.put(SPTrackConstant.PROP_NORTH_LAT, p.getLatitude());
            c.put(SPTrackConstant.PROP_EAST_LNG, p.getLongitude());
        }
        return c;
    }
}
