/*
 * Holds one event from a web page as read-only strings, plus one int. With no setters and no
 * constructor, values can only come from a tool that writes fields directly, so each field name
 * has to match its key in the JSON.
 */
package net.calrolix.playticketbar.calrolix.personal.view.impl.activity.find;

/**
 * 网页通过 JS 发来的事件（JSON）：动作、回调函数、分享内容、跳转链接等
 */
public class ShareEventBean {
    private String action;
    private String func;
    private String title;
    private String content;
    private String thumb;
    private String url;
    private String userId;
    private String code;
    private String number;
    private String data;
    /**
     * reload arrives as text, not a boolean, so callers must compare the string themselves.
     */
    private String reload;
    /**
     * This is the only numeric field; its underscored name matches the JSON key, so renaming it
     * breaks the mapping.
     */
    private int back_skip;

    public String getAction() {
        return action;
    }

    public String getFunc() {
        return func;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getThumb() {
        return thumb;
    }

    public String getUrl() {
        return url;
    }

    public String getUserId() {
        return userId;
    }

    public String getCode() {
        return code;
    }

    public String getNumber() {
        return number;
    }

    public String getData() {
        return data;
    }

    public String getReload() {
        return reload;
    }

    public int getBack_skip() {
        return back_skip;
    }

}
