/*
 * Shared static constants: string keys whose values equal their names, integer status codes,
 * identical message strings and WebView action names. Each field is static final with a literal
 * initializer, so it is a compile-time constant. Java copies such values into the classes that use
 * them, so changing a value here also means recompiling those classes.
 */
package net.calrolix.playticketbar.calrolix.base.constant;

public class Constant {
    public final static String LOGINTRUE="LOGINTRUE";
    public final static String NEWMESSAGER="NEWMESSAGER";


    //sharepre
    public static final String SERVEURL="SERVEURL";
    public static final String HONGSERVEURL="HONGSERVEURL";
    public static final String SERVEURLNUMBER="SERVEURLNUMBER";
    public static final String VOICE="VOICE";
    public static final String SHAKE="SHAKE";

    /**
     * Use the name ADNROID exactly as spelled; its value is the lowercase platform name.
     */
    public static final String ADNROID="android";
    /**
     * LOCKSTORE (3001) and SHOW_PHOTO (2001) are outside the 1000s range of the status codes
     * below.
     */
    public static final int LOCKSTORE = 3001;

    /**
     * 用户被锁定
     */
    public static final int LOCKUSER = 1021;

    /**
     * 1000:正常，1001无操作权限，1002：必传参数不完整或无效，1003：请求数据错误或无效，1004：无效令牌。
     */
    public static final int SUCCESS=1000;
    public static final int PASSNEWANDOLD=1015;
    /**
     * ISAUTHENTICATION shares the value 1020 with PERMISSION_ERROR. Using both as case labels in
     * one switch will not compile, because the values are equal.
     */
    public static final int ISAUTHENTICATION=1020;
    /**
     * CODE_1001 through CODE_1013 all hold the same text, so only the numeric code tells results
     * apart.
     */
    public static final String CODE_1001="请求结果";
    public static final String CODE_1002="请求结果";
    public static final String CODE_1003="请求结果";
    public static final String CODE_1004="请求结果";
    public static final String CODE_1005="请求结果";
    public static final String CODE_1006="请求结果";
    public static final String CODE_1007="请求结果";
    public static final String CODE_1008="请求结果";
    public static final String CODE_1009="请求结果";
    public static final String CODE_1010="请求结果";
    public static final String CODE_1011="请求结果";
    public static final String CODE_1012="请求结果";
    public static final String CODE_1013="请求结果";

    public static final int INVOIDTOKEN=1004;
    public static final int ERRORPWD=1026;
    //错误状态码
    public static final int PERMISSION_ERROR=1020;
    //WebView调用
    public static final String NATIVE_WEBVIEW_CONFIG = "native_webview_config";
    /**
     * Some action values carry the native_ prefix and others do not, so callers must match the
     * exact literal, not a pattern built from the name.
     */
    public static final String NATIVE_SHARE = "share";
    public static final String NATIVE_CALL = "call";
    public static final String NATIVE_USERINFO = "userinfo";
    public static final String NATIVE_MEMBER = "native_member";
    public static final String NATIVE_STORE_HOME = "native_store_home"; // 首页跳转类型
    public static final String NATIVE_STORE_INFO = "store_info"; //商家首页 or 活动页面
    public static final String NATIVE_COUPON_QRCODE = "native_coupon_qrcode";
    public static final String NATIVE_PUSH = "native_push"; //推送
    public static final String NATIVE_PAY = "native_pay"; // 支付
    public static final String NATIVE_MAP_NAVIGATION = "native_map_navigation";
    public static final String NATIVE_UPLOAD_IMAGE = "upload_image";
    public static final String NATIVE_LOADING_SHOW = "native_loading_show";
    public static final String NATIVE_LOADING_DISMISS = "native_loading_dismiss";
    public static final String NATIVE_MENU_SHARE = "native_menu_share";
    public static final String NATIVE_MENU_ITEM = "native_menu_item";
    public static final String NATIVE_POP = "native_pop";

    public static final int SHOW_PHOTO=2001;
}
