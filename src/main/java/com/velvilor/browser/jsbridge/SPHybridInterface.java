package com.velvilor.browser.jsbridge;

import org.json.JSONObject;

/**
 * 约定H5 与 Native交互接口
 */
public interface SPHybridInterface {
    /**
     * title           标题
     * message         内容
     * leftButtonText  左边按钮文字
     * rightButtonText 右边按钮文字
     *
     * @param title
     * @param message
     * @param leftButtonText
     * @param rightButtonText
     */
    public void alert(String title, String message, String leftButtonText, String rightButtonText);

    /**
     * 下拉刷新
     *
     * @param open
     * @param onDropDownRefresh
     * @param show
     */
    public void dropDownRefresh(int open, String onDropDownRefresh, int show);

    /**
     * 获取用户信息
     */
    public void getUserInfo();

    /**
     * 获取钱包信息
     */
    public void getWalletInfo();

    /**
     * 加载框
     */
    public void loading(boolean show);

    /**
     * 登录
     */
    public void login();

    /**
     * 支付
     *
     * @param payData
     */
    public void pay(JSONObject payData);

    /**
     * 退出页面
     *
     * @param index
     */
    public void pop(int index);

    /**
     * 进入新页面
     *
     * @param url
     * @param title
     * @param params
     * @param finish
     */
    public void push(String url, String title, String params, boolean finish);

    /**
     * 设置左侧按钮
     */
    public void setLeftBtn(SPHybridButtonModel buttonModel);

    /**
     * 设置右侧按钮
     */
    public void setRightBtn(SPHybridButtonModel buttonModel);


    /**
     * The hide value is passed through unchanged; SPSetTitleHandler sends 0 when the field is
     * absent.
     */
    public void setTitle(int hide, String title);

    /**
     * Parameter order is action, title, iconUrl, params. SPShortcutHandler reads iconUrl before
     * title, so keep both orders aligned when editing either side.
     */
    public void shortcut(String action, String title, String iconUrl, String params);

    /**
     * 提示ui
     *
     * @param message
     * @param duration
     */
    public void toast(String message, int duration);
}
