package com.velvilor.browser.jsbridge;

/**
 * A title bar button a page asks for: "text" or "icon" type, and the JS handler its click calls.
 */
public class SPHybridButtonModel {
    private String text;
    private String icon;
    private String onClick;
    private String type;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getOnClick() {
        return onClick;
    }

    public void setOnClick(String onClick) {
        this.onClick = onClick;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
