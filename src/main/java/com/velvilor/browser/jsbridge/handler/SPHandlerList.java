/*
 * Defines the action names used on the H5 and native bridge as string constants. There is one
 * constant for each SPHybridInterface operation, plus AppAction, which has no matching interface
 * method.
 */
package com.velvilor.browser.jsbridge.handler;

public class SPHandlerList {
    /**
     * 弹窗
     */
    public static String ALERT = "Alert";

    /**
     * 下拉刷新
     */
    public static String DROP_DOWN_REFRESH = "DropDownRefresh";

    /**
     * 获取用户信息
     */
    public static String GET_USER_INFO = "GetUserInfo";

    /**
     * 获取钱包信息
     */
    public static String GET_WALLET_INFO = "GetWalletInfo";

    /**
     * 加载框
     */
    public static String LOADING = "Loading";

    /**
     * 登录
     */
    public static String LOGIN = "Login";

    /**
     * 支付
     */
    public static String PAY = "Pay";

    /**
     * 退出页面
     */
    public static String POP = "Pop";

    /**
     * 进入新页面
     */
    public static String PUSH = "Push";

    /**
     * 设置左侧按钮
     */
    public static String SET_LEFT_BTN = "SetLeftBtn";

    /**
     * 设置右侧按钮
     */
    public static String SET_RIGHT_BTN = "SetRightBtn";
    /**
     * 设置标题
     */
    public static String SET_TITLE = "SetTitle";

    /**
     * 应用快捷方式
     */
    public static String SHORT_CUT = "Shortcut";

    /**
     * Toast action name; SPToastHandler reads the message and delay fields for this kind of
     * request.
     */
    public static String TOAST = "Toast";

    /**
     * AppAction has no counterpart method on SPHybridInterface.
     */
    public static String APP_ACTION = "AppAction";
}
