/*
 * Shared string and int constants for the tracking code. The track_-prefixed keys come first, then
 * the property names, event type names and message type names, then four int tag values and the
 * two server addresses. The first group uses snake_case values with a track_ prefix, while the
 * property names are mostly camelCase.
 */
package com.velvilor.analytics.api;

/**
 * 常量统一维护
 */
public class SPTrackConstant {

    /**
     * Values in this group begin with track_, unlike the PROP_ values below, so similarly named
     * pairs such as ELEMENT_ID and PROP_ELEMENT_ID still hold different strings.
     */
    public static final String ELEMENT_CONTENT = "track_element_content";
    public static final String ELEMENT_ID = "track_element_id";
    public static final String ELEMENT_POSITION = "track_element_position";
    public static final String ELEMENT_VIEWPATH = "track_element_viewpath";
    public static final String ELEMENT_TYPE = "track_element_type";
    /**
     * KEY_PAGE_CUSTOM_BIZ_PROP and PAGE_BIZ_EXTRAS hold different strings, so they address
     * separate entries.
     */
    public static final String KEY_PAGE_CUSTOM_BIZ_PROP = "track_page_custom_biz_prop";
    public static final String PAGE_REFERENCE = "track_page_reference";
    public static final String PAGE_INSTANCE_HASHCODE = "track_page_instance_hashcode";
    public static final String PAGE_BIZ_EXTRAS = "track_page_biz_extras";
    public static final String SCREEN_NAME = "track_screen_name";
    /**
     * The value is track_title, not a string built from the constant's name.
     */
    public static final String EVENT_SCAN_PAGE_TITLE = "track_title";

    public static final String PROP_DHID = "dhid";
    public static final String PROP_UHID = "uhid";
    public static final String PROP_ONE_ID = "oneid";
    public static final String PROP_ANDROID_ID = "androidId";
    public static final String PROP_IMEI = "imei";
    public static final String PROP_IMSI = "imsi";
    public static final String PROP_MAC = "mac";
    public static final String PROP_DEVICE_MODEL = "deviceModel";
    public static final String PROP_DEVICE_BRAND = "deviceBrand";
    public static final String PROP_DEVICE_WIDTH_HEIGHT = "deviceWidthHeight";
    public static final String PROP_OS_VERSION = "osVersion";
    public static final String PROP_NORTH_LAT = "northLat";
    public static final String PROP_EAST_LNG = "eastLng";
    public static final String PROP_SDK_VERSION = "sdkVersion";
    public static final String PROP_MESSAGE_TYPE = "messageType";
    public static final String PROP_COMMON_INFO = "commonInfo";
    public static final String PROP_PLATFORM = "platform";
    public static final String PROP_NET_TYPE = "netType";
    public static final String PROP_APP_CHANNEL = "appChannel";
    public static final String PROP_APP_VERSION_NAME = "appVersionName";
    public static final String PROP_OS = "os";
    public static final String PROP_APP_VERSION_CODE = "appVersionCode";
    public static final String PROP_APPLET_ID = "appletId";
    public static final String PROP_SESSION_ID = "sessionId";
    public static final String PROP_PROPERTIES = "properties";
    public static final String PROP_PAGE_TITLE = "pageTitle";
    public static final String PROP_PAGE_REF = "pageRef";
    public static final String PROP_PAGE_ID = "pageId";
    public static final String PROP_BIZ_EXTRA_PROPS = "bizExtraProps";
    public static final String PROP_EVENT_TYPE = "eventType";
    /**
     * The only PROP_ value in snake_case; code matching on it must use track_time, not a camelCase
     * form.
     */
    public static final String PROP_TRACK_TIME = "track_time";
    public static final String PROP_PAGE_SESSION = "pageSession";
    public static final String PROP_ELEMENT_ID = "elementId";
    public static final String PROP_ELEMENT_CONTENT = "elementContent";
    public static final String PROP_ELEMENT_CHECKED = "elementChecked";
    public static final String PROP_ELEMENT_TYPE = "elementType";
    public static final String PROP_ELEMENT_POSITION = "elementPosition";
    public static final String PROP_APP_ID = "appId";
    public static final String PROP_MEMBER_ID = "memberId";
    public static final String TAG_TRACK = "TRACK";
    /**
     * In one case the event type value differs from its constant name: EVENT_TYPE_WIDGET_CLICK
     * holds ControlClick.
     */
    public static final String EVENT_TYPE_PAGE_CONTEXT = "PageContext";
    public static final String EVENT_TYPE_PAGE_APPEAR = "PageAppear";
    public static final String EVENT_TYPE_PAGE_DISAPPEAR = "PageDisappear";
    public static final String EVENT_TYPE_WIDGET_CLICK = "ControlClick";
    public static final String PROP_OPERATOR = "operator";
    public static final String MESSAGE_TYPE_CONTEXT_LOG = "contextLog";
    public static final String MESSAGE_TYPE_EVENT_LOG = "eventLog";

    /**
     * Four consecutive int values, each one greater than the last; changing one to equal another
     * would give two names the same value.
     */
    public final static int AUTO_TRACK_TAG_VIEW_PAGE_HASHCODE = 0x7ffffc14;
    public final static int AUTO_TRACK_TAG_VIEW_ONCLICK_TIMESTAMP = 0x7ffffc15;
    public final static int AUTO_TRACK_TAG_VIEW_FRAGMENT_NAME = 0x7ffffc16;
    public final static int AUTO_TRACK_TAG_VIEW_PROPERTIES = 0x7ffffc17;

    // 测试环境埋点url
    public static String TRACK_SERVER_URL_TEST = "https://track-gateway-test.example/rest/message";
    // 正式环境埋点url
    public static String TRACK_SERVER_URL_PROD = "https://track-gateway.example/rest/message";
}
